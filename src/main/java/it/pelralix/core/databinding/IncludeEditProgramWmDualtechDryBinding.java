/*
 * Binds the views of the include_edit_program_wm_dualtech_dry layout into typed final fields,
 * either by inflating the layout or by taking an already inflated root. Both inflate overloads end
 * in bind. It looks up each id under the root in a fixed order, wraps the nested soil, spin, temp
 * and switchSteam views and the three start controls in their own binding classes, and stops at
 * the first required view it cannot find. The three start-related bindings are optional and stay
 * null when their ids are absent, so callers must null-check them. Every other field is non-null
 * once a binding is returned.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeEditProgramWmDualtechDryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dryGroup;

  @NonNull
  public final Spinner drySpinner;

  @NonNull
  public final TextView dryText;

  @NonNull
  public final TextView editProgramName;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * Wraps the nested view with id soil in its own binding, built by
   * IncludeWasherSteppertexticonBinding.bind; spin and temp use the same binding type.
   */
  @NonNull
  public final IncludeWasherSteppertexticonBinding soil;

  @NonNull
  public final IncludeWasherSteppertexticonBinding spin;

  /**
   * Null when the root holds no view with id start_button; unlike the required views, its absence
   * does not make bind throw.
   */
  @Nullable
  public final IncludeTabletStartbuttonBinding startButton;

  /**
   * Null when no startdelay_button view is present, with the same optional handling as
   * startButton.
   */
  @Nullable
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  /**
   * Null when no startdelaycontainer view is present; all three start controls may be missing
   * together without error.
   */
  @Nullable
  public final IncludePhoneStartstartdelayBinding startdelaycontainer;

  @NonNull
  public final IncludeWasherSteamOnoffBinding switchSteam;

  @NonNull
  public final Spinner switchSteamSpinner;

  @NonNull
  public final TextView switchSteamText;

  @NonNull
  public final IncludeWasherSteppertexticonBinding temp;

  /**
   * Private, so instances come only from bind, which has already checked every argument marked
   * non-null.
   */
  private IncludeEditProgramWmDualtechDryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dryGroup, @NonNull Spinner drySpinner, @NonNull TextView dryText,
      @NonNull TextView editProgramName, @NonNull LinearLayout optionsContainer,
      @NonNull IncludeWasherSteppertexticonBinding soil,
      @NonNull IncludeWasherSteppertexticonBinding spin,
      @Nullable IncludeTabletStartbuttonBinding startButton,
      @Nullable IncludeTabletDelaybuttonBinding startdelayButton,
      @Nullable IncludePhoneStartstartdelayBinding startdelaycontainer,
      @NonNull IncludeWasherSteamOnoffBinding switchSteam, @NonNull Spinner switchSteamSpinner,
      @NonNull TextView switchSteamText, @NonNull IncludeWasherSteppertexticonBinding temp) {
    this.rootView = rootView;
    this.dryGroup = dryGroup;
    this.drySpinner = drySpinner;
    this.dryText = dryText;
    this.editProgramName = editProgramName;
    this.optionsContainer = optionsContainer;
    this.soil = soil;
    this.spin = spin;
    this.startButton = startButton;
    this.startdelayButton = startdelayButton;
    this.startdelaycontainer = startdelaycontainer;
    this.switchSteam = switchSteam;
    this.switchSteamSpinner = switchSteamSpinner;
    this.switchSteamText = switchSteamText;
    this.temp = temp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditProgramWmDualtechDryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditProgramWmDualtechDryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for it, but never attaches here; with
    // attach true, inflate would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.include_edit_program_wm_dualtech_dry, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEditProgramWmDualtechDryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in this order, so if several required views are missing, only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.dry_group;
      LinearLayout dryGroup = ViewBindings.findChildViewById(rootView, id);
      if (dryGroup == null) {
        break missingId;
      }

      id = R.id.dry_spinner;
      Spinner drySpinner = ViewBindings.findChildViewById(rootView, id);
      if (drySpinner == null) {
        break missingId;
      }

      id = R.id.dry_text;
      TextView dryText = ViewBindings.findChildViewById(rootView, id);
      if (dryText == null) {
        break missingId;
      }

      id = R.id.edit_program_name;
      TextView editProgramName = ViewBindings.findChildViewById(rootView, id);
      if (editProgramName == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.soil;
      View soil = ViewBindings.findChildViewById(rootView, id);
      if (soil == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later ids are looked
      // up, so any exception from its bind surfaces ahead of later missing views.
      IncludeWasherSteppertexticonBinding binding_soil = IncludeWasherSteppertexticonBinding.bind(soil);

      id = R.id.spin;
      View spin = ViewBindings.findChildViewById(rootView, id);
      if (spin == null) {
        break missingId;
      }
      IncludeWasherSteppertexticonBinding binding_spin = IncludeWasherSteppertexticonBinding.bind(spin);

      // Optional lookup: a missing start_button gives a null binding instead of a break, and the
      // next lookup overwrites id.
      id = R.id.start_button;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletStartbuttonBinding binding_startButton;
      if (startButton != null) {
        binding_startButton = IncludeTabletStartbuttonBinding.bind(startButton);
      } else {
        binding_startButton = null;
      }

      id = R.id.startdelay_button;
      View startdelayButton = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletDelaybuttonBinding binding_startdelayButton;
      if (startdelayButton != null) {
        binding_startdelayButton = IncludeTabletDelaybuttonBinding.bind(startdelayButton);
      } else {
        binding_startdelayButton = null;
      }

      id = R.id.startdelaycontainer;
      View startdelaycontainer = ViewBindings.findChildViewById(rootView, id);
      IncludePhoneStartstartdelayBinding binding_startdelaycontainer;
      if (startdelaycontainer != null) {
        binding_startdelaycontainer = IncludePhoneStartstartdelayBinding.bind(startdelaycontainer);
      } else {
        binding_startdelaycontainer = null;
      }

      // Required again: from here a missing view breaks out as for the earlier ids.
      id = R.id.switch_steam;
      View switchSteam = ViewBindings.findChildViewById(rootView, id);
      if (switchSteam == null) {
        break missingId;
      }
      IncludeWasherSteamOnoffBinding binding_switchSteam = IncludeWasherSteamOnoffBinding.bind(switchSteam);

      id = R.id.switch_steam_spinner;
      Spinner switchSteamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (switchSteamSpinner == null) {
        break missingId;
      }

      id = R.id.switch_steam_text;
      TextView switchSteamText = ViewBindings.findChildViewById(rootView, id);
      if (switchSteamText == null) {
        break missingId;
      }

      id = R.id.temp;
      View temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }
      IncludeWasherSteppertexticonBinding binding_temp = IncludeWasherSteppertexticonBinding.bind(temp);

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new IncludeEditProgramWmDualtechDryBinding((RelativeLayout) rootView, dryGroup,
          drySpinner, dryText, editProgramName, optionsContainer, binding_soil, binding_spin,
          binding_startButton, binding_startdelayButton, binding_startdelaycontainer,
          binding_switchSteam, switchSteamSpinner, switchSteamText, binding_temp);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means no instance ever has a null required
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
