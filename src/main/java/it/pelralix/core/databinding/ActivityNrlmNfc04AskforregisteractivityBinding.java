/*
 * Binds the ask-for-register screen's view tree to typed, non-null fields. Either inflate overload
 * builds the tree from layout activity_nrlm_nfc_04_askforregisteractivity and passes it to bind.
 * bind looks up the nine required descendants by id and then calls the private constructor. The
 * fields are final and are fixed once the binding is built.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlmNfc04AskforregisteractivityBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout, reached only through getRoot; the public fields are its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView askTitle1;

  @NonNull
  public final TextView askTitle2;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final ImageView bgimage;

  @NonNull
  public final Button closeButtonBar;

  @NonNull
  public final TextView nrlmNfc0101NotNowButtonText;

  @NonNull
  public final TextView nrlmNfc0101YesButtonText;

  @NonNull
  public final RelativeLayout nrlmNfc04AskregisterNotnow;

  @NonNull
  public final RelativeLayout nrlmNfc04AskregisterProceed;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument before
   * this runs.
   */
  private ActivityNrlmNfc04AskforregisteractivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView askTitle1, @NonNull TextView askTitle2, @NonNull LinearLayout bar,
      @NonNull ImageView bgimage, @NonNull Button closeButtonBar,
      @NonNull TextView nrlmNfc0101NotNowButtonText, @NonNull TextView nrlmNfc0101YesButtonText,
      @NonNull RelativeLayout nrlmNfc04AskregisterNotnow,
      @NonNull RelativeLayout nrlmNfc04AskregisterProceed) {
    this.rootView = rootView;
    this.askTitle1 = askTitle1;
    this.askTitle2 = askTitle2;
    this.bar = bar;
    this.bgimage = bgimage;
    this.closeButtonBar = closeButtonBar;
    this.nrlmNfc0101NotNowButtonText = nrlmNfc0101NotNowButtonText;
    this.nrlmNfc0101YesButtonText = nrlmNfc0101YesButtonText;
    this.nrlmNfc04AskregisterNotnow = nrlmNfc04AskregisterNotnow;
    this.nrlmNfc04AskregisterProceed = nrlmNfc04AskregisterProceed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc04AskforregisteractivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc04AskforregisteractivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false makes this return the layout's
    // own root, which bind then needs to receive.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_04_askforregisteractivity, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException;
    // attaching happens before bind, so a later bind failure leaves root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc04AskforregisteractivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the last id looked up, and each failed lookup breaks to the code after this block,
    // which reports that id. The order is fixed, so if ask_title2 and bar are both absent, only
    // ask_title2 is named.
    missingId: {
      id = R.id.ask_title1;
      TextView askTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (askTitle1 == null) {
        break missingId;
      }

      id = R.id.ask_title2;
      TextView askTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (askTitle2 == null) {
        break missingId;
      }

      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bgimage;
      ImageView bgimage = ViewBindings.findChildViewById(rootView, id);
      if (bgimage == null) {
        break missingId;
      }

      id = R.id.close_button_bar;
      Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBar == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_notNow_button_text;
      TextView nrlmNfc0101NotNowButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101NotNowButtonText == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_yes_button_text;
      TextView nrlmNfc0101YesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101YesButtonText == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_04_askregister_notnow;
      RelativeLayout nrlmNfc04AskregisterNotnow = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc04AskregisterNotnow == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_04_askregister_proceed;
      RelativeLayout nrlmNfc04AskregisterProceed = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc04AskregisterProceed == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityNrlmNfc04AskforregisteractivityBinding((RelativeLayout) rootView,
          askTitle1, askTitle2, bar, bgimage, closeButtonBar, nrlmNfc0101NotNowButtonText,
          nrlmNfc0101YesButtonText, nrlmNfc04AskregisterNotnow, nrlmNfc04AskregisterProceed);
    }
    // getResourceName turns the missing numeric id into its resource name, so the thrown message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
