/*
 * Holds typed references to the views of the oven_program_alert_dialog layout, so callers can
 * reach them without their own lookups. The inflate overloads build the view tree and hand it to
 * bind. bind can also wrap a tree that was inflated elsewhere. Both paths end in the private
 * constructor, so every instance has all 19 view fields filled. bind checks each required id in a
 * fixed order and throws on the first one it cannot find, naming it, instead of returning a partly
 * filled object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenProgramAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once in the constructor and cannot be null, because bind
   * throws before construction when any lookup fails.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout actionsContainerLinearLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout modeContainer;

  /**
   * The view under pre_heat must be a SwitchCompat or a subclass. The lookup in bind assigns it to
   * this type, so a view of another class there fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final SwitchCompat preHeat;

  @NonNull
  public final LinearLayout preHeatContainer;

  @NonNull
  public final TextView program;

  @NonNull
  public final TextView programLabel;

  @NonNull
  public final TextView recipe;

  @NonNull
  public final TextView recipeTitle;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final LinearLayout temperatureContainer;

  @NonNull
  public final TextView temperatureLabel;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private OvenProgramAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull LinearLayout actionContainer, @NonNull LinearLayout actionsContainerLinearLayout,
      @NonNull TextView cancelButton, @NonNull ImageButton dismiss, @NonNull TextView duration,
      @NonNull TextView durationLabel, @NonNull TextView message,
      @NonNull LinearLayout modeContainer, @NonNull SwitchCompat preHeat,
      @NonNull LinearLayout preHeatContainer, @NonNull TextView program,
      @NonNull TextView programLabel, @NonNull TextView recipe, @NonNull TextView recipeTitle,
      @NonNull TextView temperature, @NonNull LinearLayout temperatureContainer,
      @NonNull TextView temperatureLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.actionContainer = actionContainer;
    this.actionsContainerLinearLayout = actionsContainerLinearLayout;
    this.cancelButton = cancelButton;
    this.dismiss = dismiss;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.message = message;
    this.modeContainer = modeContainer;
    this.preHeat = preHeat;
    this.preHeatContainer = preHeatContainer;
    this.program = program;
    this.programLabel = programLabel;
    this.recipe = recipe;
    this.recipeTitle = recipeTitle;
    this.temperature = temperature;
    this.temperatureContainer = temperatureContainer;
    this.temperatureLabel = temperatureLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenProgramAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so the
    // layout_ attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenProgramAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that match it. Attaching is left as
    // false here so the inflater returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.oven_program_alert_dialog, parent, false);
    // Attaching is done by hand after inflation, so a caller asking for it must supply a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenProgramAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id holding the id it was searching for and jumps past the return.
    // The code after this block therefore reports exactly the first missing view in this order.
    missingId: {
      // The lookups search the views under rootView. The order here only decides which id is named
      // when several are absent.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actions_container_linearLayout;
      LinearLayout actionsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_label;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.mode_container;
      LinearLayout modeContainer = ViewBindings.findChildViewById(rootView, id);
      if (modeContainer == null) {
        break missingId;
      }

      id = R.id.pre_heat;
      SwitchCompat preHeat = ViewBindings.findChildViewById(rootView, id);
      if (preHeat == null) {
        break missingId;
      }

      id = R.id.pre_heat_container;
      LinearLayout preHeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (preHeatContainer == null) {
        break missingId;
      }

      id = R.id.program;
      TextView program = ViewBindings.findChildViewById(rootView, id);
      if (program == null) {
        break missingId;
      }

      id = R.id.program_label;
      TextView programLabel = ViewBindings.findChildViewById(rootView, id);
      if (programLabel == null) {
        break missingId;
      }

      id = R.id.recipe;
      TextView recipe = ViewBindings.findChildViewById(rootView, id);
      if (recipe == null) {
        break missingId;
      }

      id = R.id.recipe_title;
      TextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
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

      id = R.id.temperature_label;
      TextView temperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed. The cast requires the bound root to be a
      // LinearLayout, so a tree with another root class throws ClassCastException here.
      return new OvenProgramAlertDialogBinding((LinearLayout) rootView, action, actionContainer,
          actionsContainerLinearLayout, cancelButton, dismiss, duration, durationLabel, message,
          modeContainer, preHeat, preHeatContainer, program, programLabel, recipe, recipeTitle,
          temperature, temperatureContainer, temperatureLabel, title);
    }
    // getResourceName turns the integer id into its package:type/entry name. For example, if
    // action through dismiss are found but duration is not, id still equals R.id.duration and the
    // message ends with id/duration after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
