/*
 * Binds the include_phone_settings_td layout: a RelativeLayout root with an included white-button
 * layout under check_button, plus two RelativeLayouts and an ImageView. Only check_button is
 * wrapped in a nested IncludePhoneWhitebuttonBinding. Here setting_button is a plain
 * RelativeLayout, whereas IncludePhoneSettingsBinding wraps the same id in a nested binding. bind
 * checks check_button, setting_button, synch_button and synch_button_icon in that order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneSettingsTdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludePhoneWhitebuttonBinding checkButton;

  @NonNull
  public final RelativeLayout settingButton;

  @NonNull
  public final RelativeLayout synchButton;

  @NonNull
  public final ImageView synchButtonIcon;

  private IncludePhoneSettingsTdBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludePhoneWhitebuttonBinding checkButton,
      @NonNull RelativeLayout settingButton, @NonNull RelativeLayout synchButton,
      @NonNull ImageView synchButtonIcon) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.settingButton = settingButton;
    this.synchButton = synchButton;
    this.synchButtonIcon = synchButtonIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneSettingsTdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneSettingsTdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets this layout's root; addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_phone_settings_td, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneSettingsTdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_button;
      View checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }
      // The nested bind may itself throw for a view missing inside the included layout, before any
      // later id here is checked.
      IncludePhoneWhitebuttonBinding binding_checkButton = IncludePhoneWhitebuttonBinding.bind(checkButton);

      id = R.id.setting_button;
      // The generic result is assigned without an explicit cast, so a view of another type under
      // this id throws ClassCastException here instead of the missing-view error.
      RelativeLayout settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.synch_button;
      RelativeLayout synchButton = ViewBindings.findChildViewById(rootView, id);
      if (synchButton == null) {
        break missingId;
      }

      id = R.id.synch_button_icon;
      ImageView synchButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (synchButtonIcon == null) {
        break missingId;
      }

      return new IncludePhoneSettingsTdBinding((RelativeLayout) rootView, binding_checkButton,
          settingButton, synchButton, synchButtonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
