/*
 * Gives typed access to the include_tablet_washer_icon_container layout, and the only view it
 * exposes is the root. The inflate overloads inflate that layout and pass its root to bind. bind
 * checks the root for null and casts it, so getRoot and the public field return the same
 * RelativeLayout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class IncludeTabletWasherIconContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityShowSelectedApplianceApplianceimageContainer;

  private IncludeTabletWasherIconContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityShowSelectedApplianceApplianceimageContainer) {
    this.rootView = rootView;
    this.activityShowSelectedApplianceApplianceimageContainer = activityShowSelectedApplianceApplianceimageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletWasherIconContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletWasherIconContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned, not the parent, because attaching is deferred to the check
    // below.
    View root = inflater.inflate(R.layout.include_tablet_washer_icon_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletWasherIconContainerBinding bind(@NonNull View rootView) {
    // Nothing is searched by ID here, so besides a null argument the only failure is a
    // ClassCastException when the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout activityShowSelectedApplianceApplianceimageContainer = (RelativeLayout) rootView;

    return new IncludeTabletWasherIconContainerBinding((RelativeLayout) rootView,
        activityShowSelectedApplianceApplianceimageContainer);
  }
}
