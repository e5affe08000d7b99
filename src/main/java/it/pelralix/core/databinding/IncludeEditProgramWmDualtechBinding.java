/*
 * Binds the views of the include_edit_program_wm_dualtech layout, whose root is a RelativeLayout,
 * into final fields. Soil, spin and temp are three separate includes of the same stepper layout,
 * each with its own nested binding, and the steam switch is a further required include. The start
 * button, delay button and start/delay container includes are optional and may be null. Both
 * inflate overloads funnel into bind, which builds the holder only once every required view is
 * found and otherwise throws with the missing view's name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeEditProgramWmDualtechBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editProgramName;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * soil, spin and temp share one binding type but wrap different include roots, found through
   * different ids, so their child views are distinct.
   */
  @NonNull
  public final IncludeWasherSteppertexticonBinding soil;

  @NonNull
  public final IncludeWasherSteppertexticonBinding spin;

  /**
   * Null when the layout lacks a start_button include, because bind builds this nested binding
   * only for a found root.
   */
  @Nullable
  public final IncludeTabletStartbuttonBinding startButton;

  @Nullable
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  @Nullable
  public final IncludePhoneStartstartdelayBinding startdelaycontainer;

  /**
   * Required nested binding for the steam on/off include; switchSteamText is a separate required
   * TextView found directly under the root.
   */
  @NonNull
  public final IncludeWasherSteamOnoffBinding switchSteam;

  @NonNull
  public final TextView switchSteamText;

  @NonNull
  public final IncludeWasherSteppertexticonBinding temp;

  private IncludeEditProgramWmDualtechBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editProgramName, @NonNull LinearLayout optionsContainer,
      @NonNull IncludeWasherSteppertexticonBinding soil,
      @NonNull IncludeWasherSteppertexticonBinding spin,
      @Nullable IncludeTabletStartbuttonBinding startButton,
      @Nullable IncludeTabletDelaybuttonBinding startdelayButton,
      @Nullable IncludePhoneStartstartdelayBinding startdelaycontainer,
      @NonNull IncludeWasherSteamOnoffBinding switchSteam, @NonNull TextView switchSteamText,
      @NonNull IncludeWasherSteppertexticonBinding temp) {
    this.rootView = rootView;
    this.editProgramName = editProgramName;
    this.optionsContainer = optionsContainer;
    this.soil = soil;
    this.spin = spin;
    this.startButton = startButton;
    this.startdelayButton = startdelayButton;
    this.startdelaycontainer = startdelaycontainer;
    this.switchSteam = switchSteam;
    this.switchSteamText = switchSteamText;
    this.temp = temp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditProgramWmDualtechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditProgramWmDualtechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true; a null parent in that case
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.include_edit_program_wm_dualtech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEditProgramWmDualtechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup writes its id first, so after a break id names the first missing
    // required view in this order; optional includes never change id.
    missingId: {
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
      // A required include is checked at its root before the nested bind runs; a missing root
      // breaks out here and never reaches the nested bind.
      View soilView = ViewBindings.findChildViewById(rootView, id);
      if (soilView == null) {
        break missingId;
      }
      IncludeWasherSteppertexticonBinding soil = IncludeWasherSteppertexticonBinding.bind(soilView);

      id = R.id.spin;
      View spinView = ViewBindings.findChildViewById(rootView, id);
      if (spinView == null) {
        break missingId;
      }
      IncludeWasherSteppertexticonBinding spin = IncludeWasherSteppertexticonBinding.bind(spinView);

      // The optional includes are looked up with inline ids and bound only when found; an absent
      // one becomes null without stopping the remaining lookups.
      View startButtonView = ViewBindings.findChildViewById(rootView, R.id.start_button);
      IncludeTabletStartbuttonBinding startButton = startButtonView == null ? null : IncludeTabletStartbuttonBinding.bind(startButtonView);

      View startdelayButtonView = ViewBindings.findChildViewById(rootView, R.id.startdelay_button);
      IncludeTabletDelaybuttonBinding startdelayButton = startdelayButtonView == null ? null : IncludeTabletDelaybuttonBinding.bind(startdelayButtonView);

      View startdelaycontainerView = ViewBindings.findChildViewById(rootView, R.id.startdelaycontainer);
      IncludePhoneStartstartdelayBinding startdelaycontainer = startdelaycontainerView == null ? null : IncludePhoneStartstartdelayBinding.bind(startdelaycontainerView);

      id = R.id.switch_steam;
      View switchSteamView = ViewBindings.findChildViewById(rootView, id);
      if (switchSteamView == null) {
        break missingId;
      }
      IncludeWasherSteamOnoffBinding switchSteam = IncludeWasherSteamOnoffBinding.bind(switchSteamView);

      id = R.id.switch_steam_text;
      TextView switchSteamText = ViewBindings.findChildViewById(rootView, id);
      if (switchSteamText == null) {
        break missingId;
      }

      id = R.id.temp;
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }
      IncludeWasherSteppertexticonBinding temp = IncludeWasherSteppertexticonBinding.bind(tempView);

      // The cast requires a RelativeLayout root; another type throws ClassCastException even when
      // every view was found.
      return new IncludeEditProgramWmDualtechBinding((RelativeLayout) rootView, editProgramName,
          optionsContainer, soil, spin, startButton, startdelayButton, startdelaycontainer,
          switchSteam, switchSteamText, temp);
    }
    // Only a break reaches here; getResourceName maps the failed id to its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
