/*
 * Binds the custom_double_action_switch_dialog layout, which adds a SwitchCompat with its own
 * label and container to the title, message and two action buttons. The inflate overloads inflate
 * the layout detached and hand its root to bind, attaching it to parent afterwards only when
 * asked. bind resolves the seven child views in a fixed order and throws NullPointerException with
 * the first missing view's resource name. Otherwise it returns a binding whose fields are all
 * non-null. getRoot returns the LinearLayout root that the layout must have.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CustomDoubleActionSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat dialogSwitchCompat;

  @NonNull
  public final LinearLayout dialogSwitchContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeAction;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final TextView switchMessage;

  @NonNull
  public final TextView title;

  /**
   * Only stores the views; null checks are done by bind, the one caller of this private
   * constructor.
   */
  private CustomDoubleActionSwitchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat dialogSwitchCompat, @NonNull LinearLayout dialogSwitchContainer,
      @NonNull TextView message, @NonNull Button negativeAction, @NonNull Button positiveAction,
      @NonNull TextView switchMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.dialogSwitchCompat = dialogSwitchCompat;
    this.dialogSwitchContainer = dialogSwitchContainer;
    this.message = message;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.switchMessage = switchMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDoubleActionSwitchDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDoubleActionSwitchDialogBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the inflater would otherwise return parent and
    // bind would not receive the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_double_action_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDoubleActionSwitchDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break exits with id holding the failed ID; the code after the block runs only on
    // failure.
    missingId: {
      // The switch is looked up before its container, so a layout missing both reports
      // dialog_switchCompat.
      id = R.id.dialog_switchCompat;
      SwitchCompat dialogSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchCompat == null) {
        break missingId;
      }

      id = R.id.dialog_switch_container;
      LinearLayout dialogSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_action;
      Button negativeAction = ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.positive_action;
      Button positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.switch_message;
      TextView switchMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and raises ClassCastException for any other root
      // type.
      return new CustomDoubleActionSwitchDialogBinding((LinearLayout) rootView, dialogSwitchCompat,
          dialogSwitchContainer, message, negativeAction, positiveAction, switchMessage, title);
    }
    // getResourceName gives the package:id/name form, e.g. the id/switch_message entry when only
    // that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
