/*
 * Wraps the include_phone_washer_readonly_popup_container layout so callers get its OK
 * ImageButton, CheckBox, OK-button RelativeLayout, two TextViews and ImageView as typed final
 * fields, plus the RelativeLayout root. Both inflate overloads build the layout and hand the root
 * to bind, which looks up the six children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The
 * activityShowSelectedWasherReadonlyPopupcontainer field is the root itself, not a child, so it is
 * the same object that getRoot returns. Instances come only from bind through the private
 * constructor and never change afterwards.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneWasherReadonlyPopupContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityShowSelectedWasherReadonlyPopupOkImagebutton;

  @NonNull
  public final RelativeLayout activityShowSelectedWasherReadonlyPopupcontainer;

  @NonNull
  public final CheckBox readonyPopupCheckbox;

  @NonNull
  public final RelativeLayout readonyPopupOkButtonContainer;

  @NonNull
  public final TextView readonyPopupOkButtonContainerText;

  @NonNull
  public final TextView readonyPopupText;

  @NonNull
  public final ImageView redonlyPopupImage;

  /**
   * Private, so every instance comes from bind with all seven references already checked non-null.
   */
  private IncludePhoneWasherReadonlyPopupContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityShowSelectedWasherReadonlyPopupOkImagebutton,
      @NonNull RelativeLayout activityShowSelectedWasherReadonlyPopupcontainer,
      @NonNull CheckBox readonyPopupCheckbox,
      @NonNull RelativeLayout readonyPopupOkButtonContainer,
      @NonNull TextView readonyPopupOkButtonContainerText, @NonNull TextView readonyPopupText,
      @NonNull ImageView redonlyPopupImage) {
    this.rootView = rootView;
    this.activityShowSelectedWasherReadonlyPopupOkImagebutton = activityShowSelectedWasherReadonlyPopupOkImagebutton;
    this.activityShowSelectedWasherReadonlyPopupcontainer = activityShowSelectedWasherReadonlyPopupcontainer;
    this.readonyPopupCheckbox = readonyPopupCheckbox;
    this.readonyPopupOkButtonContainer = readonyPopupOkButtonContainer;
    this.readonyPopupOkButtonContainerText = readonyPopupOkButtonContainerText;
    this.readonyPopupText = readonyPopupText;
    this.redonlyPopupImage = redonlyPopupImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneWasherReadonlyPopupContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneWasherReadonlyPopupContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params for the
    // root; attachment is left to the next step.
    View root = inflater.inflate(R.layout.include_phone_washer_readonly_popup_container, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneWasherReadonlyPopupContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_show_selected_washer_readonly_popup_ok_imagebutton;
      // findChildViewById looks below the root only, so a view carrying the root's own id would
      // not be found this way; the root is taken by a cast instead.
      ImageButton activityShowSelectedWasherReadonlyPopupOkImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedWasherReadonlyPopupOkImagebutton == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, after the OK
      // button lookup has succeeded.
      RelativeLayout activityShowSelectedWasherReadonlyPopupcontainer = (RelativeLayout) rootView;

      // The ids here are spelled readony and redonly; they must match the layout's ids exactly, or
      // the lookup returns null and bind throws.
      id = R.id.readony_popup_checkbox;
      CheckBox readonyPopupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (readonyPopupCheckbox == null) {
        break missingId;
      }

      id = R.id.readony_popup_ok_button_container;
      RelativeLayout readonyPopupOkButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (readonyPopupOkButtonContainer == null) {
        break missingId;
      }

      id = R.id.readony_popup_ok_button_container_text;
      TextView readonyPopupOkButtonContainerText = ViewBindings.findChildViewById(rootView, id);
      if (readonyPopupOkButtonContainerText == null) {
        break missingId;
      }

      id = R.id.readony_popup_text;
      TextView readonyPopupText = ViewBindings.findChildViewById(rootView, id);
      if (readonyPopupText == null) {
        break missingId;
      }

      id = R.id.redonly_popup_image;
      ImageView redonlyPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (redonlyPopupImage == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new IncludePhoneWasherReadonlyPopupContainerBinding((RelativeLayout) rootView,
          activityShowSelectedWasherReadonlyPopupOkImagebutton,
          activityShowSelectedWasherReadonlyPopupcontainer, readonyPopupCheckbox,
          readonyPopupOkButtonContainer, readonyPopupOkButtonContainerText, readonyPopupText,
          redonlyPopupImage);
    }
    // id still names the lookup that broke out; getResourceName gives the package:type/entry form
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
