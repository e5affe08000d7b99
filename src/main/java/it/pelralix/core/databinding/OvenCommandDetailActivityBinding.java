/*
 * Binds the oven_command_detail_activity layout: a CoordinatorLayout root and seventeen required
 * child views, among them a SwitchCompat, an AutofitTextView from an outside library, buttons and
 * several LinearLayout containers. inflate creates the tree and passes its root to bind, which
 * resolves the seventeen children by id one after another. It either wraps them with the root or
 * throws at the first missing one. Because lookups stop at the first gap, restoring one missing id
 * in the layout can expose the next missing one on the following run.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class OvenCommandDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView arrowTemperature;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final TextView cavityName;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView delayStart;

  @NonNull
  public final TextView delayStartAction;

  @NonNull
  public final LinearLayout delayStartContainer;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout durationContainer;

  @NonNull
  public final LinearLayout ovenProgramNotSupported;

  @NonNull
  public final SwitchCompat preHeat;

  @NonNull
  public final AutofitTextView programName;

  @NonNull
  public final RelativeLayout programNameContainer;

  @NonNull
  public final Button startAction;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final LinearLayout temperatureContainer;

  /**
   * Takes the root plus the seventeen children in the same order as the fields. bind passes them
   * by position and several share a type, so swapping two TextView arguments would still compile
   * but mix up the fields.
   */
  private OvenCommandDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView arrowTemperature,
      @NonNull LinearLayout bottomControls, @NonNull TextView cavityName,
      @NonNull ImageButton close, @NonNull TextView delayStart, @NonNull TextView delayStartAction,
      @NonNull LinearLayout delayStartContainer, @NonNull TextView duration,
      @NonNull LinearLayout durationContainer, @NonNull LinearLayout ovenProgramNotSupported,
      @NonNull SwitchCompat preHeat, @NonNull AutofitTextView programName,
      @NonNull RelativeLayout programNameContainer, @NonNull Button startAction,
      @NonNull TextView temperature, @NonNull LinearLayout temperatureContainer) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.arrowTemperature = arrowTemperature;
    this.bottomControls = bottomControls;
    this.cavityName = cavityName;
    this.close = close;
    this.delayStart = delayStart;
    this.delayStartAction = delayStartAction;
    this.delayStartContainer = delayStartContainer;
    this.duration = duration;
    this.durationContainer = durationContainer;
    this.ovenProgramNotSupported = ovenProgramNotSupported;
    this.preHeat = preHeat;
    this.programName = programName;
    this.programNameContainer = programNameContainer;
    this.startAction = startAction;
    this.temperature = temperature;
    this.temperatureContainer = temperatureContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenCommandDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root stays outside any hierarchy until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenCommandDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but a non-null parent still lets it build layout params,
    // so the root keeps its layout_ attributes once added below.
    View root = inflater.inflate(R.layout.oven_command_detail_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenCommandDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable lives outside the block so that the code after it can report which lookup
    // failed; a successful run returns from inside and never reaches that code.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.arrow_temperature;
      ImageView arrowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (arrowTemperature == null) {
        break missingId;
      }

      id = R.id.bottom_controls;
      LinearLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.cavity_name;
      TextView cavityName = ViewBindings.findChildViewById(rootView, id);
      if (cavityName == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delay_start;
      TextView delayStart = ViewBindings.findChildViewById(rootView, id);
      if (delayStart == null) {
        break missingId;
      }

      id = R.id.delay_start_action;
      TextView delayStartAction = ViewBindings.findChildViewById(rootView, id);
      if (delayStartAction == null) {
        break missingId;
      }

      id = R.id.delay_start_container;
      LinearLayout delayStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (delayStartContainer == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_container;
      LinearLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.oven_program_not_supported;
      LinearLayout ovenProgramNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (ovenProgramNotSupported == null) {
        break missingId;
      }

      id = R.id.pre_heat;
      // The assignment fixes the type as SwitchCompat, so a view of another type under pre_heat
      // throws ClassCastException, not the missing-view error.
      SwitchCompat preHeat = ViewBindings.findChildViewById(rootView, id);
      if (preHeat == null) {
        break missingId;
      }

      id = R.id.program_name;
      AutofitTextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.program_name_container;
      RelativeLayout programNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (programNameContainer == null) {
        break missingId;
      }

      id = R.id.start_action;
      Button startAction = ViewBindings.findChildViewById(rootView, id);
      if (startAction == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperature_container;
      LinearLayout temperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (temperatureContainer == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list exactly. The
      // CoordinatorLayout cast runs only after all seventeen lookups and throws ClassCastException
      // on any other root type.
      return new OvenCommandDetailActivityBinding((CoordinatorLayout) rootView, arrowIcon,
          arrowTemperature, bottomControls, cavityName, close, delayStart, delayStartAction,
          delayStartContainer, duration, durationContainer, ovenProgramNotSupported, preHeat,
          programName, programNameContainer, startAction, temperature, temperatureContainer);
    }
    // For example, if every view but temperature_container is present, all sixteen earlier checks
    // pass, id ends as R.id.temperature_container, and the message ends with
    // id/temperature_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
