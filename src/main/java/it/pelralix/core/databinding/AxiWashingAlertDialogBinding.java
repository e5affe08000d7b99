/*
 * Binds the axi_washing_alert_dialog layout to typed references for a dialog. The dialog has a
 * title, a message, and program, temperature, spin and options values, each paired with a label.
 * It also has an action text inside an actions container and a dismiss image button. inflate turns
 * the layout into views and passes the root to bind, which resolves thirteen ids in alphabetical
 * order and throws on the first one missing. The returned object holds only final references, so
 * its views stay fixed for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class AxiWashingAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout actionsContainerLinearLayout;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView options;

  @NonNull
  public final TextView optionsLabel;

  @NonNull
  public final TextView program;

  @NonNull
  public final TextView programLabel;

  @NonNull
  public final TextView spin;

  @NonNull
  public final TextView spinLabel;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureLabel;

  @NonNull
  public final TextView title;

  /**
   * All fourteen arguments are the root plus the views bind has already found non-null, passed in
   * the order it checked them.
   */
  private AxiWashingAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull LinearLayout actionsContainerLinearLayout, @NonNull ImageButton dismiss,
      @NonNull TextView message, @NonNull TextView options, @NonNull TextView optionsLabel,
      @NonNull TextView program, @NonNull TextView programLabel, @NonNull TextView spin,
      @NonNull TextView spinLabel, @NonNull TextView temperature,
      @NonNull TextView temperatureLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.actionsContainerLinearLayout = actionsContainerLinearLayout;
    this.dismiss = dismiss;
    this.message = message;
    this.options = options;
    this.optionsLabel = optionsLabel;
    this.program = program;
    this.programLabel = programLabel;
    this.spin = spin;
    this.spinLabel = spinLabel;
    this.temperature = temperature;
    this.temperatureLabel = temperatureLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxiWashingAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog root carries no container layout parameters until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxiWashingAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axi_washing_alert_dialog, parent, false);
    // Only reached when attachToParent is true; parent must then be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view tree inflated elsewhere, provided every id below is found under rootView.
   */
  @NonNull
  public static AxiWashingAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup a single exit, so all thirteen checks share the
    // one exception path after it.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actions_container_linearLayout;
      LinearLayout actionsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_label;
      TextView optionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionsLabel == null) {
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

      id = R.id.spin;
      TextView spin = ViewBindings.findChildViewById(rootView, id);
      if (spin == null) {
        break missingId;
      }

      id = R.id.spin_label;
      TextView spinLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinLabel == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperature_label;
      TextView temperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLabel == null) {
        break missingId;
      }

      // title is the last check, so reaching the return below means all thirteen lookups
      // succeeded.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AxiWashingAlertDialogBinding((LinearLayout) rootView, action,
          actionsContainerLinearLayout, dismiss, message, options, optionsLabel, program,
          programLabel, spin, spinLabel, temperature, temperatureLabel, title);
    }
    // For a missing spin_label, for instance, id was last set to R.id.spin_label, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
