/*
 * Wraps the view tree inflated from the include_phone_removeappliance_popup layout and exposes its
 * two image buttons, four text views, one image view and its RelativeLayout root as typed final
 * fields. Callers either use one of the two inflate overloads, both of which end in bind, or call
 * bind directly on a tree that already holds this layout. bind looks up each child by its R.id in
 * a fixed order and builds the object only when all are found. The first absent view stops the
 * search and is reported in a NullPointerException.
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

public final class IncludePhoneRemoveappliancePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityApp02SettingsRemoveImagebuttonCancel;

  @NonNull
  public final ImageButton activityApp02SettingsRemoveImagebuttonConfirm;

  /**
   * Holds the same object as rootView: bind casts the root itself into this field instead of
   * looking it up by id.
   */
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
  public final ImageView activitySettingsHugeBox;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private IncludePhoneRemoveappliancePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityApp02SettingsRemoveImagebuttonCancel,
      @NonNull ImageButton activityApp02SettingsRemoveImagebuttonConfirm,
      @NonNull RelativeLayout activityApp02SettingsRemovePopup,
      @NonNull TextView activityApp02SettingsRemoveText,
      @NonNull TextView activityApp02SettingsRemoveTextTxtCancel,
      @NonNull TextView activityApp02SettingsRemoveTitle,
      @NonNull TextView activityApp02SettingsRemoveTxtConfirm,
      @NonNull ImageView activitySettingsHugeBox) {
    this.rootView = rootView;
    this.activityApp02SettingsRemoveImagebuttonCancel = activityApp02SettingsRemoveImagebuttonCancel;
    this.activityApp02SettingsRemoveImagebuttonConfirm = activityApp02SettingsRemoveImagebuttonConfirm;
    this.activityApp02SettingsRemovePopup = activityApp02SettingsRemovePopup;
    this.activityApp02SettingsRemoveText = activityApp02SettingsRemoveText;
    this.activityApp02SettingsRemoveTextTxtCancel = activityApp02SettingsRemoveTextTxtCancel;
    this.activityApp02SettingsRemoveTitle = activityApp02SettingsRemoveTitle;
    this.activityApp02SettingsRemoveTxtConfirm = activityApp02SettingsRemoveTxtConfirm;
    this.activitySettingsHugeBox = activitySettingsHugeBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static IncludePhoneRemoveappliancePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneRemoveappliancePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning this layout's own root; with true it would
    // return parent, and bind would search the wrong view. Parent is still passed so that the
    // root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.include_phone_removeappliance_popup, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneRemoveappliancePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and falls to the throw below, with id still holding
    // the lookup that failed. For example, if only the cancel text is absent, the two image
    // buttons and the main text have been found and id is
    // R.id.activity_app_02_settings_remove_text_txt_cancel.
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

      // Needs no lookup and cannot trigger the break; a root of another type makes this cast throw
      // ClassCastException instead of the missing-view error.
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

      id = R.id.activity_settings_huge_box;
      ImageView activitySettingsHugeBox = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsHugeBox == null) {
        break missingId;
      }

      return new IncludePhoneRemoveappliancePopupBinding((RelativeLayout) rootView,
          activityApp02SettingsRemoveImagebuttonCancel, activityApp02SettingsRemoveImagebuttonConfirm,
          activityApp02SettingsRemovePopup, activityApp02SettingsRemoveText,
          activityApp02SettingsRemoveTextTxtCancel, activityApp02SettingsRemoveTitle,
          activityApp02SettingsRemoveTxtConfirm, activitySettingsHugeBox);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
