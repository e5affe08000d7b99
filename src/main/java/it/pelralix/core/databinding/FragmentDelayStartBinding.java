/*
 * Binds the views of the fragment_delay_start layout, where the user picks a delayed wash start.
 * Hours and minutes come from two stepper controls, next to labels, a suggestion hint block, and
 * start and back buttons with their captions. inflate produces the tree and bind looks up fourteen
 * required views in sequence, failing on the first missing one with an exception naming its id.
 * frameLayout1 is the one view that may be absent: it is looked up without updating id or
 * breaking, so it reaches the field as null when missing. Callers must check it before use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyStepperView;

public final class FragmentDelayStartBinding implements ViewBinding {
  /**
   * The layout's root here is a RelativeLayout, so bind casts to that type rather than to
   * ConstraintLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton fragmentDelayBackImagebutton;

  @NonNull
  public final TextView fragmentDelayBackText;

  @NonNull
  public final RelativeLayout fragmentDelayHintContainer;

  @NonNull
  public final TextView fragmentDelayHoursTxt;

  @NonNull
  public final TextView fragmentDelayMinsTxt;

  @NonNull
  public final TextView fragmentDelayStartByTxt;

  @NonNull
  public final ImageButton fragmentDelayStartImagebutton;

  @NonNull
  public final TextView fragmentDelayStartText;

  /**
   * Both steppers share the CandyStepperView type, so the hours and minutes instances are told
   * apart only by their ids in bind.
   */
  @NonNull
  public final CandyStepperView fragmentDelayStepperHours;

  @NonNull
  public final CandyStepperView fragmentDelayStepperMins;

  @NonNull
  public final TextView fragmentDelaySuggestionHintTxt;

  @NonNull
  public final TextView fragmentDelaySuggestionTextTxt;

  @NonNull
  public final TextView fragmentDelaySuggestionTitleTxt;

  /**
   * The only nullable field; every other view is guaranteed non-null once bind returns.
   */
  @Nullable
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView imageView1;

  /**
   * Parameter order must match the call at the end of bind exactly, since many neighbouring
   * parameters share a type.
   */
  private FragmentDelayStartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton fragmentDelayBackImagebutton,
      @NonNull TextView fragmentDelayBackText,
      @NonNull RelativeLayout fragmentDelayHintContainer,
      @NonNull TextView fragmentDelayHoursTxt,
      @NonNull TextView fragmentDelayMinsTxt,
      @NonNull TextView fragmentDelayStartByTxt,
      @NonNull ImageButton fragmentDelayStartImagebutton,
      @NonNull TextView fragmentDelayStartText,
      @NonNull CandyStepperView fragmentDelayStepperHours,
      @NonNull CandyStepperView fragmentDelayStepperMins,
      @NonNull TextView fragmentDelaySuggestionHintTxt,
      @NonNull TextView fragmentDelaySuggestionTextTxt,
      @NonNull TextView fragmentDelaySuggestionTitleTxt,
      @Nullable FrameLayout frameLayout1,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.fragmentDelayBackImagebutton = fragmentDelayBackImagebutton;
    this.fragmentDelayBackText = fragmentDelayBackText;
    this.fragmentDelayHintContainer = fragmentDelayHintContainer;
    this.fragmentDelayHoursTxt = fragmentDelayHoursTxt;
    this.fragmentDelayMinsTxt = fragmentDelayMinsTxt;
    this.fragmentDelayStartByTxt = fragmentDelayStartByTxt;
    this.fragmentDelayStartImagebutton = fragmentDelayStartImagebutton;
    this.fragmentDelayStartText = fragmentDelayStartText;
    this.fragmentDelayStepperHours = fragmentDelayStepperHours;
    this.fragmentDelayStepperMins = fragmentDelayStepperMins;
    this.fragmentDelaySuggestionHintTxt = fragmentDelaySuggestionHintTxt;
    this.fragmentDelaySuggestionTextTxt = fragmentDelaySuggestionTextTxt;
    this.fragmentDelaySuggestionTitleTxt = fragmentDelaySuggestionTitleTxt;
    this.frameLayout1 = frameLayout1;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelayStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped; use the three-argument form when
    // a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelayStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment, when asked for, happens in one place below; a
    // true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_delay_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelayStartBinding bind(@NonNull View rootView) {
    int id;
    // All required lookups share this labeled block; a break jumps straight to the error path with
    // id set to the view that was absent.
    missingId: {
      // The first failure wins: if both back controls are missing, only
      // fragment_delay_back_imagebutton is reported.
      id = R.id.fragment_delay_back_imagebutton;
      ImageButton fragmentDelayBackImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayBackImagebutton == null) {
        break missingId;
      }

      id = R.id.fragment_delay_back_text;
      TextView fragmentDelayBackText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayBackText == null) {
        break missingId;
      }

      id = R.id.fragment_delay_hint_container;
      RelativeLayout fragmentDelayHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayHintContainer == null) {
        break missingId;
      }

      id = R.id.fragment_delay_hours_txt;
      TextView fragmentDelayHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayHoursTxt == null) {
        break missingId;
      }

      id = R.id.fragment_delay_mins_txt;
      TextView fragmentDelayMinsTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayMinsTxt == null) {
        break missingId;
      }

      id = R.id.fragment_delay_start_by_txt;
      TextView fragmentDelayStartByTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayStartByTxt == null) {
        break missingId;
      }

      id = R.id.fragment_delay_start_imagebutton;
      ImageButton fragmentDelayStartImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayStartImagebutton == null) {
        break missingId;
      }

      id = R.id.fragment_delay_start_text;
      TextView fragmentDelayStartText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayStartText == null) {
        break missingId;
      }

      // The generic lookup casts at assignment, so a stepper id bound to another widget class
      // throws ClassCastException rather than returning null.
      id = R.id.fragment_delay_stepper_hours;
      CandyStepperView fragmentDelayStepperHours = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayStepperHours == null) {
        break missingId;
      }

      id = R.id.fragment_delay_stepper_mins;
      CandyStepperView fragmentDelayStepperMins = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayStepperMins == null) {
        break missingId;
      }

      id = R.id.fragment_delay_suggestion_hint_txt;
      TextView fragmentDelaySuggestionHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelaySuggestionHintTxt == null) {
        break missingId;
      }

      id = R.id.fragment_delay_suggestion_text_txt;
      TextView fragmentDelaySuggestionTextTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelaySuggestionTextTxt == null) {
        break missingId;
      }

      id = R.id.fragment_delay_suggestion_title_txt;
      TextView fragmentDelaySuggestionTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelaySuggestionTitleTxt == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, R.id.frameLayout1);

      // id is reassigned here because the optional lookup above never touched it; the error path
      // therefore still names imageView1 if it is the one missing.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Fifteen positional arguments, nine of them TextViews; a misordered argument compiles but
      // binds the wrong view to a field.
      return new FragmentDelayStartBinding((RelativeLayout) rootView, fragmentDelayBackImagebutton,
          fragmentDelayBackText, fragmentDelayHintContainer, fragmentDelayHoursTxt,
          fragmentDelayMinsTxt, fragmentDelayStartByTxt, fragmentDelayStartImagebutton,
          fragmentDelayStartText, fragmentDelayStepperHours, fragmentDelayStepperMins,
          fragmentDelaySuggestionHintTxt, fragmentDelaySuggestionTextTxt,
          fragmentDelaySuggestionTitleTxt, frameLayout1, imageView1);
    }
    // Resolves the int id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
