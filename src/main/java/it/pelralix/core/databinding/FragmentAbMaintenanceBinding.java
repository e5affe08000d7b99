/*
 * Binds the fragment_ab_maintenance layout, which exposes six FrameLayout containers: error,
 * levels, maintenance, self check-up, zeligMaintenanceContainer and zeligSubscriptionContainer.
 * Unlike the other view bindings here, the root is held as a plain View and passed through without
 * a cast, so the layout's root may be of any view type. bind resolves the containers in
 * declaration order and throws NullPointerException naming the first one not found. inflate always
 * routes its tree through bind.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentAbMaintenanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FrameLayout levelsContainer;

  @NonNull
  public final FrameLayout maintenanceContainer;

  @NonNull
  public final FrameLayout selfCheckupContainer;

  @NonNull
  public final FrameLayout zeligMaintenanceContainer;

  @NonNull
  public final FrameLayout zeligSubscriptionContainer;

  private FragmentAbMaintenanceBinding(@NonNull View rootView,
      @NonNull FrameLayout errorContainer, @NonNull FrameLayout levelsContainer,
      @NonNull FrameLayout maintenanceContainer, @NonNull FrameLayout selfCheckupContainer,
      @NonNull FrameLayout zeligMaintenanceContainer,
      @NonNull FrameLayout zeligSubscriptionContainer) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.levelsContainer = levelsContainer;
    this.maintenanceContainer = maintenanceContainer;
    this.selfCheckupContainer = selfCheckupContainer;
    this.zeligMaintenanceContainer = zeligMaintenanceContainer;
    this.zeligSubscriptionContainer = zeligSubscriptionContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ab_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the shared throw, with id still set to that
    // view's id.
    missingId: {
      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.levels_container;
      FrameLayout levelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelsContainer == null) {
        break missingId;
      }

      id = R.id.maintenance_container;
      FrameLayout maintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceContainer == null) {
        break missingId;
      }

      id = R.id.self_checkup_container;
      FrameLayout selfCheckupContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfCheckupContainer == null) {
        break missingId;
      }

      // These two ids are camel case, unlike the snake case ids above, and must match the names in
      // the layout exactly.
      id = R.id.zeligMaintenanceContainer;
      FrameLayout zeligMaintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (zeligMaintenanceContainer == null) {
        break missingId;
      }

      id = R.id.zeligSubscriptionContainer;
      FrameLayout zeligSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (zeligSubscriptionContainer == null) {
        break missingId;
      }

      // rootView is not cast, so any root type is accepted once all six containers exist.
      return new FragmentAbMaintenanceBinding(rootView, errorContainer, levelsContainer,
          maintenanceContainer, selfCheckupContainer, zeligMaintenanceContainer,
          zeligSubscriptionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
