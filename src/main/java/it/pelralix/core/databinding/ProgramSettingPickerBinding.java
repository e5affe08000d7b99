/*
 * Binds the program_setting_picker layout: a LinearLayout root with two ImageViews, four TextViews
 * and a nested LinearLayout, all required. inflate creates the tree and calls bind, which resolves
 * the seven children in declaration order and stops at the first absent one. The holder cannot
 * change once built, and callers reach the views through its public fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ProgramSettingPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decrease;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final TextView measureUnit;

  /**
   * number, numberLess and numberPlus are three distinct TextViews; each is found by its own id,
   * and none is derived from another.
   */
  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberLess;

  @NonNull
  public final TextView numberPlus;

  /**
   * Typed as LinearLayout, so a view with id scrollview of another class makes bind fail with
   * ClassCastException at assignment.
   */
  @NonNull
  public final LinearLayout scrollview;

  private ProgramSettingPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decrease, @NonNull ImageView increase, @NonNull TextView measureUnit,
      @NonNull TextView number, @NonNull TextView numberLess, @NonNull TextView numberPlus,
      @NonNull LinearLayout scrollview) {
    this.rootView = rootView;
    this.decrease = decrease;
    this.increase = increase;
    this.measureUnit = measureUnit;
    this.number = number;
    this.numberLess = numberLess;
    this.numberPlus = numberPlus;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramSettingPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramSettingPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // the optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.program_setting_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramSettingPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seven lookups run in the order decrease, increase, measure_unit, number, number_less,
    // number_plus, scrollview. If increase and number are both missing, the break happens at
    // increase and number is never searched.
    missingId: {
      id = R.id.decrease;
      ImageView decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.measure_unit;
      TextView measureUnit = ViewBindings.findChildViewById(rootView, id);
      if (measureUnit == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_less;
      TextView numberLess = ViewBindings.findChildViewById(rootView, id);
      if (numberLess == null) {
        break missingId;
      }

      id = R.id.number_plus;
      TextView numberPlus = ViewBindings.findChildViewById(rootView, id);
      if (numberPlus == null) {
        break missingId;
      }

      id = R.id.scrollview;
      LinearLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new ProgramSettingPickerBinding((LinearLayout) rootView, decrease, increase,
          measureUnit, number, numberLess, numberPlus, scrollview);
    }
    // getResourceName turns the stored integer id into its package-qualified resource name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
