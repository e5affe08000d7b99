/*
 * Wraps the cell_create_program_stepper_button layout, a LinearLayout root containing an
 * NFCStepperView and a Button, exposed with the root as final fields. Inflation always goes
 * through bind, which resolves the stepper first and the button second. It returns a new binding
 * only when both are present, and otherwise throws with the resource name of the first absent id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.NFCStepperView;

public final class CellCreateProgramStepperButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NFCStepperView cellCreateProgramStepper;

  @NonNull
  public final Button cellCreateProgramStepperButton;

  /**
   * Same instance as rootView, since bind passes the cast root twice.
   */
  @NonNull
  public final LinearLayout cellNfcProgramContainer;

  private CellCreateProgramStepperButtonBinding(@NonNull LinearLayout rootView,
      @NonNull NFCStepperView cellCreateProgramStepper,
      @NonNull Button cellCreateProgramStepperButton,
      @NonNull LinearLayout cellNfcProgramContainer) {
    this.rootView = rootView;
    this.cellCreateProgramStepper = cellCreateProgramStepper;
    this.cellCreateProgramStepperButton = cellCreateProgramStepperButton;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCreateProgramStepperButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCreateProgramStepperButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind expects,
    // instead of parent. Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_create_program_stepper_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCreateProgramStepperButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cell_create_program_stepper;
      // The NFCStepperView type is enforced only by the implicit cast on assignment, so a view
      // with this id but another type throws ClassCastException instead of breaking out.
      NFCStepperView cellCreateProgramStepper = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepper == null) {
        break missingId;
      }

      id = R.id.cell_create_program_stepper_button;
      Button cellCreateProgramStepperButton = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepperButton == null) {
        break missingId;
      }

      // Cast only after both lookups succeed; a root that is not a LinearLayout fails here rather
      // than at the start.
      LinearLayout cellNfcProgramContainer = (LinearLayout) rootView;

      return new CellCreateProgramStepperButtonBinding((LinearLayout) rootView,
          cellCreateProgramStepper, cellCreateProgramStepperButton, cellNfcProgramContainer);
    }
    // Only reached via break, with id still holding the lookup that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
