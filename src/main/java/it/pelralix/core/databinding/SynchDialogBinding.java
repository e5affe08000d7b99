/*
 * Gives typed access to the synch_dialog layout: a confirm Button, an explanation TextView and an
 * android.widget.Switch under a RelativeLayout root. Inflation in either overload goes through
 * bind. bind resolves the three children once and stores them in final fields, so callers wire
 * listeners and read state from the fields. A missing child raises a NullPointerException naming
 * its resource, and a root of another type fails at the cast.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class SynchDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final Switch synchSwitch;

  private SynchDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
      @NonNull TextView explanationText, @NonNull Switch synchSwitch) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.explanationText = explanationText;
    this.synchSwitch = synchSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.synch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynchDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If confirm_button is found but explanation_text is not, explanation_text is the id reported,
    // and synch_switch is never searched.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.synch_switch;
      Switch synchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (synchSwitch == null) {
        break missingId;
      }

      // The cast runs last, so a non-RelativeLayout root shows up as ClassCastException only after
      // all three children resolve.
      return new SynchDialogBinding((RelativeLayout) rootView, confirmButton, explanationText,
          synchSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
