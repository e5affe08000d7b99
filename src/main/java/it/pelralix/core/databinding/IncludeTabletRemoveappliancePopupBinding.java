/*
 * Binds the include_tablet_removeappliance_popup layout: cancel and confirm image buttons, their
 * caption texts, a title, a body text, an image, and the root RelativeLayout. The inflate
 * overloads create the view and hand it to bind. bind finds each child by id in a fixed order and
 * throws as soon as one is missing, so a returned binding has every field non-null.
 * activityApp02SettingsRemovePopup and rootView are the same object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletRemoveappliancePopupBinding implements ViewBinding {
  /**
   * The same reference as activityApp02SettingsRemovePopup; getRoot exposes it under the
   * ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityApp02SettingsRemoveImagebuttonCancel;

  @NonNull
  public final ImageButton activityApp02SettingsRemoveImagebuttonConfirm;

  @NonNull
  public final RelativeLayout activityApp02SettingsRemovePopup;

  @NonNull
  public final TextView activityApp02SettingsRemoveText;

  @NonNull
  public final TextView activityApp02SettingsRemoveTextTxtCancel;

  @NonNull
  public final TextView activityApp02SettingsRemoveTitle;

  @NonNull
  public final TextView activityApp02SettingsRemoveTxtConfirm;

  @NonNull
  public final ImageView imageView3;

  /**
   * Reached only from bind, after all seven child lookups have succeeded.
   */
  private IncludeTabletRemoveappliancePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityApp02SettingsRemoveImagebuttonCancel,
      @NonNull ImageButton activityApp02SettingsRemoveImagebuttonConfirm,
      @NonNull RelativeLayout activityApp02SettingsRemovePopup,
      @NonNull TextView activityApp02SettingsRemoveText,
      @NonNull TextView activityApp02SettingsRemoveTextTxtCancel,
      @NonNull TextView activityApp02SettingsRemoveTitle,
      @NonNull TextView activityApp02SettingsRemoveTxtConfirm, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.activityApp02SettingsRemoveImagebuttonCancel = activityApp02SettingsRemoveImagebuttonCancel;
    this.activityApp02SettingsRemoveImagebuttonConfirm = activityApp02SettingsRemoveImagebuttonConfirm;
    this.activityApp02SettingsRemovePopup = activityApp02SettingsRemovePopup;
    this.activityApp02SettingsRemoveText = activityApp02SettingsRemoveText;
    this.activityApp02SettingsRemoveTextTxtCancel = activityApp02SettingsRemoveTextTxtCancel;
    this.activityApp02SettingsRemoveTitle = activityApp02SettingsRemoveTitle;
    this.activityApp02SettingsRemoveTxtConfirm = activityApp02SettingsRemoveTxtConfirm;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletRemoveappliancePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is attached nowhere; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletRemoveappliancePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate; the view is added by hand below. A true flag
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.include_tablet_removeappliance_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletRemoveappliancePopupBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the throw below. The order of
    // lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.activity_app_02_settings_remove_imagebutton_cancel;
      ImageButton activityApp02SettingsRemoveImagebuttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveImagebuttonCancel == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_imagebutton_confirm;
      ImageButton activityApp02SettingsRemoveImagebuttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveImagebuttonConfirm == null) {
        break missingId;
      }

      // The popup container is the root view, so it needs no lookup; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout activityApp02SettingsRemovePopup = (RelativeLayout) rootView;

      id = R.id.activity_app_02_settings_remove_text;
      TextView activityApp02SettingsRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveText == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_text_txt_cancel;
      TextView activityApp02SettingsRemoveTextTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveTextTxtCancel == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_title;
      TextView activityApp02SettingsRemoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveTitle == null) {
        break missingId;
      }

      id = R.id.activity_app_02_settings_remove_txt_confirm;
      TextView activityApp02SettingsRemoveTxtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityApp02SettingsRemoveTxtConfirm == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      return new IncludeTabletRemoveappliancePopupBinding((RelativeLayout) rootView,
          activityApp02SettingsRemoveImagebuttonCancel,
          activityApp02SettingsRemoveImagebuttonConfirm, activityApp02SettingsRemovePopup,
          activityApp02SettingsRemoveText, activityApp02SettingsRemoveTextTxtCancel,
          activityApp02SettingsRemoveTitle, activityApp02SettingsRemoveTxtConfirm, imageView3);
    }
    // getResourceName turns the last id tried into a readable name. Example: with
    // activity_app_02_settings_remove_title missing, the confirm, cancel and text lookups before
    // it succeeded, and the message names that title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
