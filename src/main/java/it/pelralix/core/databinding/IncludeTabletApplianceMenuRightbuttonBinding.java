/*
 * Gives typed access to the right-hand appliance menu button layout, a RelativeLayout root holding
 * an ImageButton and its TextView caption. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the object only when both are present; otherwise it throws, naming the id
 * that was missing.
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

public final class IncludeTabletApplianceMenuRightbuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton applianceMenuRightButton;

  @NonNull
  public final TextView applianceMenuRightButtonText;

  private IncludeTabletApplianceMenuRightbuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton applianceMenuRightButton,
      @NonNull TextView applianceMenuRightButtonText) {
    this.rootView = rootView;
    this.applianceMenuRightButton = applianceMenuRightButton;
    this.applianceMenuRightButtonText = applianceMenuRightButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletApplianceMenuRightbuttonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletApplianceMenuRightbuttonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can apply to the root, and attachToRoot stays
    // false. Attaching happens just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_tablet_appliance_menu_rightbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletApplianceMenuRightbuttonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leads to a message naming the first child that
    // was not found. For example, if the button is found but the text is not, the message names
    // appliance_menu_right_button_text.
    missingId: {
      id = R.id.appliance_menu_right_button;
      ImageButton applianceMenuRightButton = ViewBindings.findChildViewById(rootView, id);
      if (applianceMenuRightButton == null) {
        break missingId;
      }

      id = R.id.appliance_menu_right_button_text;
      TextView applianceMenuRightButtonText = ViewBindings.findChildViewById(rootView, id);
      if (applianceMenuRightButtonText == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a RelativeLayout.
      return new IncludeTabletApplianceMenuRightbuttonBinding((RelativeLayout) rootView,
          applianceMenuRightButton, applianceMenuRightButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
