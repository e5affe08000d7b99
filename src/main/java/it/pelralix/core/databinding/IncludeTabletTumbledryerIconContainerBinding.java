/*
 * Binds the include_tablet_tumbledryer_icon_container layout, whose only bound view is its
 * RelativeLayout root. The inflate overloads create the view and call bind. bind checks the root
 * for null and casts it, with no child lookups, so no missing-id error can occur. rootView and
 * activityShowSelectedApplianceApplianceimageContainer hold the same object.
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

public final class IncludeTabletTumbledryerIconContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityShowSelectedApplianceApplianceimageContainer;

  private IncludeTabletTumbledryerIconContainerBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeTabletTumbledryerIconContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the view stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletTumbledryerIconContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.include_tablet_tumbledryer_icon_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletTumbledryerIconContainerBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds. Without this check a null root would produce a binding
    // whose fields and getRoot are all null; instead it throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout; the same reference fills both
    // constructor arguments.
    RelativeLayout activityShowSelectedApplianceApplianceimageContainer = (RelativeLayout) rootView;

    return new IncludeTabletTumbledryerIconContainerBinding((RelativeLayout) rootView,
        activityShowSelectedApplianceApplianceimageContainer);
  }
}
