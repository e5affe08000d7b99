/*
 * Gives typed access to a simple alert dialog: title, message, action text with two containers, a
 * cancel text with its own container, and a dismiss button. inflate builds the dialog's tree from
 * its layout and calls bind. bind looks up the eight child views by ID in a fixed order, then
 * either returns a binding with all of them set or throws a NullPointerException naming the first
 * one absent.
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

/**
 * Only bind can create an instance, since the constructor is private. The final fields keep one
 * binding tied to one view tree.
 */
public final class OvenSimpleAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout actionsContainerLinearLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout cancelButtonContainer;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private OvenSimpleAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull LinearLayout actionContainer, @NonNull LinearLayout actionsContainerLinearLayout,
      @NonNull TextView cancelButton, @NonNull LinearLayout cancelButtonContainer,
      @NonNull ImageButton dismiss, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.actionContainer = actionContainer;
    this.actionsContainerLinearLayout = actionsContainerLinearLayout;
    this.cancelButton = cancelButton;
    this.cancelButtonContainer = cancelButtonContainer;
    this.dismiss = dismiss;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenSimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenSimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attachToRoot false, which applies the parent's layout
    // parameters but still returns the dialog's own root for bind. Passing true for attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.oven_simple_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenSimpleAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the first missing view and
    // no later lookups run. For example, if cancel_button_container is absent, the search stops
    // before dismiss, message and title, and the error names cancel_button_container.
    missingId: {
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

      id = R.id.cancel_button_container;
      LinearLayout cancelButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonContainer == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException here, not
      // the missing-view error.
      return new OvenSimpleAlertDialogBinding((LinearLayout) rootView, action, actionContainer,
          actionsContainerLinearLayout, cancelButton, cancelButtonContainer, dismiss, message,
          title);
    }
    // The failing ID is turned into its resource name so the message reads as a layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
