/*
 * Binds the welcome screen's inflated view tree to typed, final fields, following the same
 * inflate-then-bind path as the other screen bindings. Most views are required: bind checks them
 * in a fixed order and, at the first one absent, throws a NullPointerException naming its
 * resource. The two LinearLayout containers and the ScrollView are optional; bind looks them up
 * but stores null when they are absent instead of failing. Callers therefore must null-check those
 * three fields before use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityOotb03WelcomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts the supplied root to
   * RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityOotb02ImageCandylogo;

  @NonNull
  public final ImageButton activityOotb03ButtonNotnow;

  @NonNull
  public final TextView activityOotb03ButtonNotnowText;

  @NonNull
  public final ImageButton activityOotb03ButtonYesstart;

  @NonNull
  public final TextView activityOotb03ButtonYesstartText;

  @NonNull
  public final TextView activityOotb03LblCongrats;

  @NonNull
  public final TextView activityOotb03LblUsername;

  @NonNull
  public final TextView activityOotb03LblWannaproceed;

  @NonNull
  public final TextView activityOotb03LblWelcome;

  /**
   * May be null when the inflated layout lacks this container; callers must check before use,
   * unlike the non-null fields around it.
   */
  @Nullable
  public final LinearLayout activityOotb03WelcomeContainer;

  @Nullable
  public final LinearLayout activityOotb03WelcomePart1Container;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  @Nullable
  public final ScrollView scrollView1;

  private ActivityOotb03WelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityOotb02ImageCandylogo,
      @NonNull ImageButton activityOotb03ButtonNotnow,
      @NonNull TextView activityOotb03ButtonNotnowText,
      @NonNull ImageButton activityOotb03ButtonYesstart,
      @NonNull TextView activityOotb03ButtonYesstartText,
      @NonNull TextView activityOotb03LblCongrats, @NonNull TextView activityOotb03LblUsername,
      @NonNull TextView activityOotb03LblWannaproceed, @NonNull TextView activityOotb03LblWelcome,
      @Nullable LinearLayout activityOotb03WelcomeContainer,
      @Nullable LinearLayout activityOotb03WelcomePart1Container, @NonNull ImageView imageView1,
      @NonNull ImageView imageView3, @Nullable ScrollView scrollView1) {
    this.rootView = rootView;
    this.activityOotb02ImageCandylogo = activityOotb02ImageCandylogo;
    this.activityOotb03ButtonNotnow = activityOotb03ButtonNotnow;
    this.activityOotb03ButtonNotnowText = activityOotb03ButtonNotnowText;
    this.activityOotb03ButtonYesstart = activityOotb03ButtonYesstart;
    this.activityOotb03ButtonYesstartText = activityOotb03ButtonYesstartText;
    this.activityOotb03LblCongrats = activityOotb03LblCongrats;
    this.activityOotb03LblUsername = activityOotb03LblUsername;
    this.activityOotb03LblWannaproceed = activityOotb03LblWannaproceed;
    this.activityOotb03LblWelcome = activityOotb03LblWelcome;
    this.activityOotb03WelcomeContainer = activityOotb03WelcomeContainer;
    this.activityOotb03WelcomePart1Container = activityOotb03WelcomePart1Container;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOotb03WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when non-null, supplies layout parameters; attachToParent true also adds the root
   * to it and so needs a non-null parent.
   */
  @NonNull
  public static ActivityOotb03WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so the inflater returns the new root itself, which bind
    // requires; any adding to the parent happens right after.
    View root = inflater.inflate(R.layout.activity_ootb_03_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root containing every required id; an absent optional container or
   * ScrollView leaves the matching field null instead of failing.
   */
  @NonNull
  public static ActivityOotb03WelcomeBinding bind(@NonNull View rootView) {
    // Each required lookup records its ID so a missing view can be reported by resource name.
    int id;
    // A break from this labelled block skips the return and reaches the error report below, with
    // id set to the view that was missing.
    missingId: {
      id = R.id.activity_ootb_02_image_candylogo;
      ImageView activityOotb02ImageCandylogo = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb02ImageCandylogo == null) {
        break missingId;
      }

      id = R.id.activity_ootb_03_button_notnow;
      ImageButton activityOotb03ButtonNotnow = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb03ButtonNotnow == null) {
        break missingId;
      }

      id = R.id.activity_ootb_03_button_notnow_text;
      TextView activityOotb03ButtonNotnowText = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb03ButtonNotnowText == null) {
        break missingId;
      }

      id = R.id.activity_ootb_03_button_yesstart;
      ImageButton activityOotb03ButtonYesstart = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb03ButtonYesstart == null) {
        break missingId;
      }

      id = R.id.activity_ootb_03_button_yesstart_text;
      TextView activityOotb03ButtonYesstartText = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb03ButtonYesstartText == null) {
        break missingId;
      }

      id = R.id.activity_ootb_03_lbl_congrats;
      TextView activityOotb03LblCongrats = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb03LblCongrats == null) {
        break missingId;
      }

      id = R.id.activity_ootb_03_lbl_username;
      TextView activityOotb03LblUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb03LblUsername == null) {
        break missingId;
      }

      id = R.id.activity_ootb_03_lbl_wannaproceed;
      TextView activityOotb03LblWannaproceed = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb03LblWannaproceed == null) {
        break missingId;
      }

      id = R.id.activity_ootb_03_lbl_welcome;
      TextView activityOotb03LblWelcome = ViewBindings.findChildViewById(rootView, id);
      if (activityOotb03LblWelcome == null) {
        break missingId;
      }

      // Optional views: absent in some layout variants.
      LinearLayout activityOotb03WelcomeContainer = ViewBindings.findChildViewById(rootView,
          R.id.activity_ootb_03_welcome_container);

      // Neither optional lookup assigns id, so a later failure still reports correctly: imageView1
      // and imageView3 each set id before their own check.
      LinearLayout activityOotb03WelcomePart1Container = ViewBindings.findChildViewById(rootView,
          R.id.activity_ootb_03_welcome_part1_container);

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Also optional and also leaves id untouched; a missing ScrollView simply yields a null
      // scrollView1 field.
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, R.id.scrollView1);

      // The cast throws ClassCastException if the root is not a RelativeLayout; the optional
      // values pass through unchanged, null included.
      return new ActivityOotb03WelcomeBinding((RelativeLayout) rootView,
          activityOotb02ImageCandylogo, activityOotb03ButtonNotnow, activityOotb03ButtonNotnowText,
          activityOotb03ButtonYesstart, activityOotb03ButtonYesstartText, activityOotb03LblCongrats,
          activityOotb03LblUsername, activityOotb03LblWannaproceed, activityOotb03LblWelcome,
          activityOotb03WelcomeContainer, activityOotb03WelcomePart1Container, imageView1,
          imageView3, scrollView1);
    }
    // Only required views can reach this point; for example, a missing imageView3 leaves id as
    // R.id.imageView3 and the message ends with its package:id/imageView3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
