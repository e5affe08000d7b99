/*
 * Binds one row of the nautilus_hardness_item layout: a LinearLayout root with four TextViews and
 * a RadioButton, each found by ID and kept in a public final field. inflate inflates the row
 * without attaching, adds it to the parent only on request, and passes it to bind. bind builds the
 * holder only when all five children are present; otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NautilusHardnessItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deutchDegreesRange;

  @NonNull
  public final TextView evaluation;

  @NonNull
  public final TextView frenchDegreesRange;

  @NonNull
  public final RadioButton hardnessRadioButton;

  @NonNull
  public final TextView useSalt;

  private NautilusHardnessItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deutchDegreesRange, @NonNull TextView evaluation,
      @NonNull TextView frenchDegreesRange, @NonNull RadioButton hardnessRadioButton,
      @NonNull TextView useSalt) {
    this.rootView = rootView;
    this.deutchDegreesRange = deutchDegreesRange;
    this.evaluation = evaluation;
    this.frenchDegreesRange = frenchDegreesRange;
    this.hardnessRadioButton = hardnessRadioButton;
    this.useSalt = useSalt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusHardnessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusHardnessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation here never attaches, a parent passed in only supplies layout params; the
    // row is added to it only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.nautilus_hardness_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusHardnessItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.deutch_degrees_range;
      // Lookups run in the order deutch_degrees_range, evaluation, french_degrees_range,
      // hardness_radio_button, use_salt. For instance, with evaluation absent the message names
      // evaluation and the last three are never searched. Each result is cast to its declared type
      // on assignment.
      TextView deutchDegreesRange = ViewBindings.findChildViewById(rootView, id);
      if (deutchDegreesRange == null) {
        break missingId;
      }

      id = R.id.evaluation;
      TextView evaluation = ViewBindings.findChildViewById(rootView, id);
      if (evaluation == null) {
        break missingId;
      }

      id = R.id.french_degrees_range;
      TextView frenchDegreesRange = ViewBindings.findChildViewById(rootView, id);
      if (frenchDegreesRange == null) {
        break missingId;
      }

      id = R.id.hardness_radio_button;
      RadioButton hardnessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (hardnessRadioButton == null) {
        break missingId;
      }

      id = R.id.use_salt;
      TextView useSalt = ViewBindings.findChildViewById(rootView, id);
      if (useSalt == null) {
        break missingId;
      }

      // All five children resolved; the cast assumes the row's root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new NautilusHardnessItemBinding((LinearLayout) rootView, deutchDegreesRange,
          evaluation, frenchDegreesRange, hardnessRadioButton, useSalt);
    }
    // The full package:id/name form of the ID left in id by the break goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
