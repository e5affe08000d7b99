/*
 * Wraps the cell_create_program_spinner_button layout, whose LinearLayout root holds a Spinner and
 * a Button, and exposes them with the root as final fields. The inflate overloads inflate the
 * layout and hand its root to bind. bind finds the Spinner and then the Button by id, and either
 * constructs the binding or throws naming the first id not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellCreateProgramSpinnerButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner cellCreateProgramSpinner;

  @NonNull
  public final Button cellCreateProgramStepperButton;

  /**
   * Same object as rootView; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout cellNfcProgramContainer;

  private CellCreateProgramSpinnerButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner cellCreateProgramSpinner, @NonNull Button cellCreateProgramStepperButton,
      @NonNull LinearLayout cellNfcProgramContainer) {
    this.rootView = rootView;
    this.cellCreateProgramSpinner = cellCreateProgramSpinner;
    this.cellCreateProgramStepperButton = cellCreateProgramStepperButton;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCreateProgramSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCreateProgramSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_create_program_spinner_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCreateProgramSpinnerButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the failure path below reports the view that caused the
      // break. A missing Spinner is reported even if the Button is also missing.
      id = R.id.cell_create_program_spinner;
      Spinner cellCreateProgramSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramSpinner == null) {
        break missingId;
      }

      id = R.id.cell_create_program_stepper_button;
      Button cellCreateProgramStepperButton = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepperButton == null) {
        break missingId;
      }

      // The root cast happens only after both children were found, so a non-LinearLayout root with
      // both ids present fails here with ClassCastException.
      LinearLayout cellNfcProgramContainer = (LinearLayout) rootView;

      return new CellCreateProgramSpinnerButtonBinding((LinearLayout) rootView,
          cellCreateProgramSpinner, cellCreateProgramStepperButton, cellNfcProgramContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
