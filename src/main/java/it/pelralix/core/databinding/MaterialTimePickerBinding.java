/*
 * Wraps the material_time_picker layout: a LinearLayout root holding two AbMaterialNumberPicker
 * views, one for start-delay hours and one for start-delay minutes. The inflate overloads create
 * the hierarchy and delegate to bind, which finds both pickers by ID or throws a
 * NullPointerException naming the first one missing. A binding therefore always holds both
 * pickers.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbMaterialNumberPicker;

public final class MaterialTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbMaterialNumberPicker startDelayHours;

  @NonNull
  public final AbMaterialNumberPicker startDelayMins;

  private MaterialTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AbMaterialNumberPicker startDelayHours,
      @NonNull AbMaterialNumberPicker startDelayMins) {
    this.rootView = rootView;
    this.startDelayHours = startDelayHours;
    this.startDelayMins = startDelayMins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.material_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialTimePickerBinding bind(@NonNull View rootView) {
    // start_delay_hours is checked before start_delay_mins, so when both are absent the message
    // names the hours picker.
    int id;
    missingId: {
      id = R.id.start_delay_hours;
      // The lookup is typed by the assignment, so a view with this ID that is not an
      // AbMaterialNumberPicker fails with ClassCastException rather than the missing-ID exception.
      AbMaterialNumberPicker startDelayHours = ViewBindings.findChildViewById(rootView, id);
      if (startDelayHours == null) {
        break missingId;
      }

      id = R.id.start_delay_mins;
      AbMaterialNumberPicker startDelayMins = ViewBindings.findChildViewById(rootView, id);
      if (startDelayMins == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, after both pickers are found.
      return new MaterialTimePickerBinding((LinearLayout) rootView, startDelayHours, startDelayMins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
