/*
 * Wraps the dishwasher_material_time_picker layout, a LinearLayout root holding two
 * NautilusMaterialNumberPicker views, startDelayHours and startDelayMins. A caller either inflates
 * the layout, which hands the new root to bind, or passes an existing view straight to bind. Bind
 * finds both pickers by id and throws a NullPointerException naming the first id it cannot find.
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
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusMaterialNumberPicker;

public final class DishwasherMaterialTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NautilusMaterialNumberPicker startDelayHours;

  @NonNull
  public final NautilusMaterialNumberPicker startDelayMins;

  private DishwasherMaterialTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NautilusMaterialNumberPicker startDelayHours,
      @NonNull NautilusMaterialNumberPicker startDelayMins) {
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
  public static DishwasherMaterialTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishwasherMaterialTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. Parent is still passed so the root's layout attributes are resolved against it.
    // Attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dishwasher_material_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishwasherMaterialTimePickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Hours are looked up before minutes. A null breaks out of this block past the return, so only
    // the first missing id is reported.
    missingId: {
      id = R.id.start_delay_hours;
      NautilusMaterialNumberPicker startDelayHours = ViewBindings.findChildViewById(rootView, id);
      if (startDelayHours == null) {
        break missingId;
      }

      id = R.id.start_delay_mins;
      NautilusMaterialNumberPicker startDelayMins = ViewBindings.findChildViewById(rootView, id);
      if (startDelayMins == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both pickers are found, so a root of another
      // class throws ClassCastException here.
      return new DishwasherMaterialTimePickerBinding((LinearLayout) rootView, startDelayHours,
          startDelayMins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
