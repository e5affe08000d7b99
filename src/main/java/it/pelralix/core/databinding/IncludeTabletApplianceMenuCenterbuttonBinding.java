/*
 * Wraps the include_tablet_appliance_menu_centerbutton layout, giving callers its ImageButton and
 * TextView plus the RelativeLayout root through getRoot. Both inflate overloads build the layout
 * and pass the root to bind, which looks up the two children in order and throws a
 * NullPointerException naming the first missing id. Unlike bindings with a container field, the
 * root is not exposed as a named field; it is only cast when the binding is built.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletApplianceMenuCenterbuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton applianceMenuCenterButton;

  @NonNull
  public final TextView applianceMenuCenterButtonText;

  /**
   * Private, so bind alone creates instances, each with both views non-null.
   */
  private IncludeTabletApplianceMenuCenterbuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton applianceMenuCenterButton,
      @NonNull TextView applianceMenuCenterButtonText) {
    this.rootView = rootView;
    this.applianceMenuCenterButton = applianceMenuCenterButton;
    this.applianceMenuCenterButtonText = applianceMenuCenterButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletApplianceMenuCenterbuttonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletApplianceMenuCenterbuttonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root; attachment is handled below.
    View root = inflater.inflate(R.layout.include_tablet_appliance_menu_centerbutton, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletApplianceMenuCenterbuttonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appliance_menu_center_button;
      // findChildViewById searches below the root, not the root itself.
      ImageButton applianceMenuCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (applianceMenuCenterButton == null) {
        break missingId;
      }

      id = R.id.appliance_menu_center_button_text;
      TextView applianceMenuCenterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (applianceMenuCenterButtonText == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new IncludeTabletApplianceMenuCenterbuttonBinding((RelativeLayout) rootView,
          applianceMenuCenterButton, applianceMenuCenterButtonText);
    }
    // id still holds the failed lookup's id, turned into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
