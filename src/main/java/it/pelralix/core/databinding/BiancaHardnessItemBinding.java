/*
 * Gives typed access to the five views of the bianca_hardness_item layout: three plain texts, one
 * autofit text and a radio button. inflate creates the hierarchy and passes its root to bind. bind
 * resolves each ID in order and either returns a binding with all fields set or throws naming the
 * first ID it could not find. The root must be a LinearLayout, because bind casts it.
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

import me.grantland.widget.AutofitTextView;

public final class BiancaHardnessItemBinding implements ViewBinding {
  /**
   * Private, so only getRoot exposes the item's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autocleaning;

  /**
   * The spelling deutch is part of the ID; renaming this field requires renaming
   * deutch_degrees_range in the layout as well.
   */
  @NonNull
  public final AutofitTextView deutchDegreesRange;

  @NonNull
  public final TextView evaluation;

  @NonNull
  public final TextView frenchDegreesRange;

  /**
   * Each item carries its own RadioButton, so any one-of-many selection across items depends on
   * how callers manage these buttons.
   */
  @NonNull
  public final RadioButton hardnessRadioButton;

  /**
   * Private; bind is the only caller and supplies references it has already checked for null.
   */
  private BiancaHardnessItemBinding(@NonNull LinearLayout rootView, @NonNull TextView autocleaning,
      @NonNull AutofitTextView deutchDegreesRange, @NonNull TextView evaluation,
      @NonNull TextView frenchDegreesRange, @NonNull RadioButton hardnessRadioButton) {
    this.rootView = rootView;
    this.autocleaning = autocleaning;
    this.deutchDegreesRange = deutchDegreesRange;
    this.evaluation = evaluation;
    this.frenchDegreesRange = frenchDegreesRange;
    this.hardnessRadioButton = hardnessRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaHardnessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaHardnessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; returning the unattached root lets bind
    // search the item itself.
    View root = inflater.inflate(R.layout.bianca_hardness_item, parent, false);
    // Requires a non-null parent whenever attaching is requested, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaHardnessItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The checks follow field order, so if autocleaning and evaluation were both absent the
    // exception would name autocleaning.
    missingId: {
      id = R.id.autocleaning;
      TextView autocleaning = ViewBindings.findChildViewById(rootView, id);
      if (autocleaning == null) {
        break missingId;
      }

      id = R.id.deutch_degrees_range;
      AutofitTextView deutchDegreesRange = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all five lookups returned views.
      return new BiancaHardnessItemBinding((LinearLayout) rootView, autocleaning,
          deutchDegreesRange, evaluation, frenchDegreesRange, hardnessRadioButton);
    }
    // getResourceName turns the failed ID into a package-qualified type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
