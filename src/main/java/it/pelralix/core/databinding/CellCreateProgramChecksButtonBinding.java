/*
 * Binds the cell_create_program_checks_button layout, a LinearLayout row holding a check box and a
 * button, to typed fields. bind finds the check box and then the button by id, and throws naming
 * the first one missing. The row itself is exposed both as the root and as
 * cellNfcProgramContainer.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellCreateProgramChecksButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cellCreateProgramCheckerCheck;

  @NonNull
  public final Button cellCreateProgramStepperButton;

  /**
   * The same object as rootView, assigned from the root by cast rather than found by id.
   */
  @NonNull
  public final LinearLayout cellNfcProgramContainer;

  private CellCreateProgramChecksButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cellCreateProgramCheckerCheck,
      @NonNull Button cellCreateProgramStepperButton,
      @NonNull LinearLayout cellNfcProgramContainer) {
    this.rootView = rootView;
    this.cellCreateProgramCheckerCheck = cellCreateProgramCheckerCheck;
    this.cellCreateProgramStepperButton = cellCreateProgramStepperButton;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCreateProgramChecksButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCreateProgramChecksButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, the addView below adds the root, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_create_program_checks_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCreateProgramChecksButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cell_create_program_checker_check;
      CheckBox cellCreateProgramCheckerCheck = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramCheckerCheck == null) {
        break missingId;
      }

      id = R.id.cell_create_program_stepper_button;
      Button cellCreateProgramStepperButton = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepperButton == null) {
        break missingId;
      }

      // Cast only after both child lookups succeed, so a missing child is reported before a root
      // of the wrong type could raise ClassCastException.
      LinearLayout cellNfcProgramContainer = (LinearLayout) rootView;

      return new CellCreateProgramChecksButtonBinding((LinearLayout) rootView,
          cellCreateProgramCheckerCheck, cellCreateProgramStepperButton, cellNfcProgramContainer);
    }
    // For a row lacking the button, the check box lookup passes and id is left at
    // cell_create_program_stepper_button, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
