/*
 * Binds the oven_cycle_double_cavity_settings layout to typed references for its cavity container
 * and recipe button, so callers reach them without repeated ID lookups. Both inflate overloads
 * inflate the layout and hand the root to bind, and bind can also be called on a view inflated
 * elsewhere; bind resolves each required child before the private constructor runs, so no instance
 * has a null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenCycleDoubleCavitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cavityContainer;

  @NonNull
  public final Button recipeButton;

  private OvenCycleDoubleCavitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cavityContainer, @NonNull Button recipeButton) {
    this.rootView = rootView;
    this.cavityContainer = cavityContainer;
    this.recipeButton = recipeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenCycleDoubleCavitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenCycleDoubleCavitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the parent supply layout parameters without
    // adding the view; the addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.oven_cycle_double_cavity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenCycleDoubleCavitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so breaking out on the first null lookup leaves that ID for the
    // message below; a missing recipe button gives a name of the form package:id/recipe_button.
    missingId: {
      id = R.id.cavity_container;
      LinearLayout cavityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cavityContainer == null) {
        break missingId;
      }

      id = R.id.recipe_button;
      Button recipeButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeButton == null) {
        break missingId;
      }

      return new OvenCycleDoubleCavitySettingsBinding((LinearLayout) rootView, cavityContainer,
          recipeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
