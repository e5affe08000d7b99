/*
 * Binds the nautilus_washing_alert_dialog layout, rooted at a LinearLayout, to nine typed child
 * fields: a dismiss ImageButton, an actions container LinearLayout, and seven TextViews for
 * action, title, message, program and options, the last two with their labels. The no-parent
 * inflate delegates to the three-argument one, which inflates detached, adds the root to parent
 * when asked and hands it to bind. bind checks the children in a fixed order. It either returns a
 * binding holding all of them or throws an exception naming the first missing id.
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

public final class NautilusWashingAlertDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the passed view to that
   * type.
   */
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
  public final TextView title;

  private NautilusWashingAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull LinearLayout actionsContainerLinearLayout, @NonNull ImageButton dismiss,
      @NonNull TextView message, @NonNull TextView options, @NonNull TextView optionsLabel,
      @NonNull TextView program, @NonNull TextView programLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.actionsContainerLinearLayout = actionsContainerLinearLayout;
    this.dismiss = dismiss;
    this.message = message;
    this.options = options;
    this.optionsLabel = optionsLabel;
    this.program = program;
    this.programLabel = programLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusWashingAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusWashingAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog layout itself. Attaching is done
    // separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.nautilus_washing_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusWashingAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the throw below. id keeps the last id tried, which
    // is the missing one.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast fails with ClassCastException if the view given to
      // bind is not a LinearLayout.
      return new NautilusWashingAlertDialogBinding((LinearLayout) rootView, action,
          actionsContainerLinearLayout, dismiss, message, options, optionsLabel, program,
          programLabel, title);
    }
    // Builds the message from the resource name of the missing id; for example, when only title is
    // absent, the message names the title id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
