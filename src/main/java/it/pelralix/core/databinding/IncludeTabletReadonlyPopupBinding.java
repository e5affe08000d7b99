/*
 * Binds the views of the include_tablet_readonly_popup layout to typed final fields, so callers
 * reach the popup's OK image button, check box, texts, image and OK-button container without doing
 * their own lookups. Both inflate overloads end in bind. bind checks each required child in a
 * fixed order and builds the instance only once all of them are found. A missing child stops
 * construction with an exception naming its id. The root RelativeLayout is stored twice, as
 * rootView and as the container field, and both hold the same object.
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

public final class IncludeTabletReadonlyPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same reference here and to
   * activityShowSelectedWasherReadonlyPopupcontainer.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private IncludeTabletReadonlyPopupBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeTabletReadonlyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletReadonlyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view afterwards, so parent still supplies layout
    // params. When attachToParent is true, parent must not be null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.include_tablet_readonly_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletReadonlyPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and skips the return, landing on the throw below. id always
    // holds the id tried last, so the message names the first view found missing.
    missingId: {
      id = R.id.activity_show_selected_washer_readonly_popup_ok_imagebutton;
      ImageButton activityShowSelectedWasherReadonlyPopupOkImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedWasherReadonlyPopupOkImagebutton == null) {
        break missingId;
      }

      // Not looked up, because this container is the root itself. The cast is unchecked: a root of
      // another type throws ClassCastException.
      RelativeLayout activityShowSelectedWasherReadonlyPopupcontainer = (RelativeLayout) rootView;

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

      return new IncludeTabletReadonlyPopupBinding((RelativeLayout) rootView,
          activityShowSelectedWasherReadonlyPopupOkImagebutton,
          activityShowSelectedWasherReadonlyPopupcontainer, readonyPopupCheckbox,
          readonyPopupOkButtonContainer, readonyPopupOkButtonContainerText, readonyPopupText,
          redonlyPopupImage);
    }
    // Example: if readony_popup_checkbox is absent, id still holds R.id.readony_popup_checkbox,
    // the message ends with "...:id/readony_popup_checkbox", and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
