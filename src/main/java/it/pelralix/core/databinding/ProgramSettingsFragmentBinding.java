/*
 * Binds the program_settings_fragment layout, a ConstraintLayout root with a back area, a confirm
 * button, a label, an AbSettingsPicker and a RelativeLayout toolbar. Both inflate overloads pass
 * the new tree to bind. bind resolves the five children once and returns a holder of final
 * references, or throws for the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbSettingsPicker;

public final class ProgramSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView settingLabel;

  /**
   * settingPicker is the project's AbSettingsPicker widget. The layout must declare that class for
   * this id, since any other class fails the typed assignment in bind.
   */
  @NonNull
  public final AbSettingsPicker settingPicker;

  /**
   * toolbar here is a plain RelativeLayout, not the appcompat Toolbar used by
   * OvenStatisticsActivityBinding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ProgramSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout back, @NonNull Button confirm, @NonNull TextView settingLabel,
      @NonNull AbSettingsPicker settingPicker, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.settingLabel = settingLabel;
    this.settingPicker = settingPicker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and then added by hand, so the value passed to bind is always
    // the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.program_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramSettingsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run back, confirm, setting_label, setting_picker, toolbar in that order. For example,
    // a layout lacking only toolbar passes four lookups and then breaks with id set to
    // R.id.toolbar.
    missingId: {
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.setting_label;
      TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      id = R.id.setting_picker;
      AbSettingsPicker settingPicker = ViewBindings.findChildViewById(rootView, id);
      if (settingPicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ProgramSettingsFragmentBinding((ConstraintLayout) rootView, back, confirm,
          settingLabel, settingPicker, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
