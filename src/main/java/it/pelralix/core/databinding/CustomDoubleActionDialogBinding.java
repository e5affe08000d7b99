/*
 * Exposes the views of the custom_double_action_dialog layout: a title, a message and two buttons,
 * negativeAction and positiveAction, under a LinearLayout root. inflate creates the layout and
 * calls bind. bind locates message, negative_action, positive_action and title in that order. It
 * either returns a fully populated binding or throws NullPointerException naming the first absent
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CustomDoubleActionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeAction;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final TextView title;

  private CustomDoubleActionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull Button negativeAction, @NonNull Button positiveAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDoubleActionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDoubleActionDialogBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, or it would return parent and bind would search and cast
    // the wrong view; attaching happens below when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.custom_double_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDoubleActionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If both buttons were missing, the break after negative_action fires first, so only that ID
    // appears in the exception.
    missingId: {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; it is cast rather than looked up.
      return new CustomDoubleActionDialogBinding((LinearLayout) rootView, message, negativeAction,
          positiveAction, title);
    }
    // The failing ID is turned into its package:id/name form, e.g. the id/title entry when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
