/*
 * Wraps the include_tablet_appliance_menu_leftbutton layout, giving callers its ImageButton and
 * TextView plus the RelativeLayout root through getRoot. Both inflate overloads build the layout
 * and pass the root to bind, which looks up the two children in order and throws a
 * NullPointerException naming the first id it cannot find. The root is not exposed as a named
 * field; it is only cast when the binding is built.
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

public final class IncludeTabletApplianceMenuLeftbuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton applianceMenuLeftButton;

  @NonNull
  public final TextView applianceMenuLeftButtonText;

  /**
   * Private, so every instance comes from bind with both views checked non-null.
   */
  private IncludeTabletApplianceMenuLeftbuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton applianceMenuLeftButton,
      @NonNull TextView applianceMenuLeftButtonText) {
    this.rootView = rootView;
    this.applianceMenuLeftButton = applianceMenuLeftButton;
    this.applianceMenuLeftButtonText = applianceMenuLeftButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletApplianceMenuLeftbuttonBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletApplianceMenuLeftbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attaching happens
    // below.
    View root = inflater.inflate(R.layout.include_tablet_appliance_menu_leftbutton, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletApplianceMenuLeftbuttonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appliance_menu_left_button;
      // If both views are missing, the message names appliance_menu_left_button, as it is looked
      // up first.
      ImageButton applianceMenuLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (applianceMenuLeftButton == null) {
        break missingId;
      }

      id = R.id.appliance_menu_left_button_text;
      TextView applianceMenuLeftButtonText = ViewBindings.findChildViewById(rootView, id);
      if (applianceMenuLeftButtonText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new IncludeTabletApplianceMenuLeftbuttonBinding((RelativeLayout) rootView,
          applianceMenuLeftButton, applianceMenuLeftButtonText);
    }
    // id is the failed lookup's id, given in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
