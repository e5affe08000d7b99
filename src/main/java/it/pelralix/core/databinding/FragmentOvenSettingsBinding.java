/*
 * Binds the oven settings layout, a ConstraintLayout holding two containers: a LinearLayout and a
 * FrameLayout. The inflate overloads build the tree and delegate to bind, which returns an
 * instance only when both containers are found and throws otherwise.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentOvenSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final FrameLayout recipeSettings;

  private FragmentOvenSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull FrameLayout recipeSettings) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.recipeSettings = recipeSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only on request. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_oven_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvenSettingsBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so after a break the error names the missing container.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // Searches only below the root. A match of a different view class throws ClassCastException
      // when the result is assigned.
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.recipeSettings;
      FrameLayout recipeSettings = ViewBindings.findChildViewById(rootView, id);
      if (recipeSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout.
      return new FragmentOvenSettingsBinding((ConstraintLayout) rootView, fragmentContainer,
          recipeSettings);
    }
    // For example, a layout lacking recipeSettings yields a message ending in id/recipeSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
