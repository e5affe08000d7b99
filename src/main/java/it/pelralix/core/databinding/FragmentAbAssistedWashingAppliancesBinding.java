/*
 * Binds the fragment_ab_assisted_washing_appliances layout: a LinearLayout root holding one
 * RecyclerView. inflate builds the views and passes the root to bind, which finds the list by ID
 * and constructs the binding. The binding keeps no state besides the two references.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentAbAssistedWashingAppliancesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionsContainer;

  /**
   * Private, so instances only come from bind after its null check.
   */
  private FragmentAbAssistedWashingAppliancesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionsContainer) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbAssistedWashingAppliancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only lends layout parameters, then calls addView when
   * asked. In that case parent must be non-null.
   */
  @NonNull
  public static FragmentAbAssistedWashingAppliancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ab_assisted_washing_appliances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast below throws ClassCastException. The ID is
   * searched only under rootView, so other layouts with the same ID do not interfere.
   */
  @NonNull
  public static FragmentAbAssistedWashingAppliancesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.options_container;
      RecyclerView optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      return new FragmentAbAssistedWashingAppliancesBinding((LinearLayout) rootView,
          optionsContainer);
    }
    // Reached only when the RecyclerView was not found, so id is R.id.options_container and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
