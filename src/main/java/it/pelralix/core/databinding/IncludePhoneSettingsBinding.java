/*
 * Binds the include_phone_settings layout: a LinearLayout root holding two included copies of the
 * white-button layout, under the ids check_button and setting_button. Each copy is found by id as
 * a plain View and handed to IncludePhoneWhitebuttonBinding.bind, so both fields are nested
 * bindings rather than widgets. Any view that the nested bind requires must therefore exist inside
 * each copy. The inflate overloads end in bind, and a missing include stops binding with a
 * NullPointerException naming its id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludePhoneWhitebuttonBinding checkButton;

  @NonNull
  public final IncludePhoneWhitebuttonBinding settingButton;

  private IncludePhoneSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludePhoneWhitebuttonBinding checkButton,
      @NonNull IncludePhoneWhitebuttonBinding settingButton) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.settingButton = settingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_phone_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_button;
      View checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }
      // Runs before setting_button is looked up, so a fault inside the check button's copy
      // surfaces from the nested bind even when setting_button is also missing.
      IncludePhoneWhitebuttonBinding binding_checkButton = IncludePhoneWhitebuttonBinding.bind(checkButton);

      id = R.id.setting_button;
      View settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }
      IncludePhoneWhitebuttonBinding binding_settingButton = IncludePhoneWhitebuttonBinding.bind(settingButton);

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new IncludePhoneSettingsBinding((LinearLayout) rootView, binding_checkButton,
          binding_settingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
