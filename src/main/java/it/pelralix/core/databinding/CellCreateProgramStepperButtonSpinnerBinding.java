/*
 * Wraps the cell_create_program_stepper_button_spinner layout, a LinearLayout root holding a
 * Button and a Spinner, exposed with the root as final fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the button, then the spinner, and constructs the
 * binding only if both exist. Otherwise it throws a NullPointerException naming the first absent
 * id.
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

public final class CellCreateProgramStepperButtonSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cellCreateProgramStepperButton;

  @NonNull
  public final Spinner cellCreateProgramStepperSpinner;

  /**
   * Same object as rootView; the constructor receives the cast root for both.
   */
  @NonNull
  public final LinearLayout cellNfcProgramContainer;

  private CellCreateProgramStepperButtonSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull Button cellCreateProgramStepperButton,
      @NonNull Spinner cellCreateProgramStepperSpinner,
      @NonNull LinearLayout cellNfcProgramContainer) {
    this.rootView = rootView;
    this.cellCreateProgramStepperButton = cellCreateProgramStepperButton;
    this.cellCreateProgramStepperSpinner = cellCreateProgramStepperSpinner;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCreateProgramStepperButtonSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and its layout params are not
    // derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCreateProgramStepperButtonSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not parent. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.cell_create_program_stepper_button_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCreateProgramStepperButtonSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The Button is looked up before the Spinner, so when both are missing the error names the
      // button's id.
      id = R.id.cell_create_program_stepper_button;
      Button cellCreateProgramStepperButton = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepperButton == null) {
        break missingId;
      }

      id = R.id.cell_create_program_stepper_spinner;
      Spinner cellCreateProgramStepperSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepperSpinner == null) {
        break missingId;
      }

      // The root is cast only after both children were found; a non-LinearLayout root then fails
      // with ClassCastException.
      LinearLayout cellNfcProgramContainer = (LinearLayout) rootView;

      return new CellCreateProgramStepperButtonSpinnerBinding((LinearLayout) rootView,
          cellCreateProgramStepperButton, cellCreateProgramStepperSpinner,
          cellNfcProgramContainer);
    }
    // Reached only by break; converts the id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
