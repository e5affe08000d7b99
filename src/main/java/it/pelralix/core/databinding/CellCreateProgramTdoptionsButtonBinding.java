/*
 * Wraps the cell_create_program_tdoptions_button layout, exposing a stepper button, three check
 * boxes and a text view as typed fields alongside the LinearLayout root. inflate inflates the
 * layout and passes the root to bind. bind looks up the five children in a fixed order and builds
 * the binding only if all are present; otherwise it throws with the first missing id. The root is
 * exposed twice, through getRoot and through cellNfcProgramContainer.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellCreateProgramTdoptionsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tdmode cell's binding looks up this same stepper button id as well. Each binding searches
   * only under its own root, so the shared id does not clash between cells.
   */
  @NonNull
  public final Button cellCreateProgramStepperButton;

  @NonNull
  public final CheckBox cellCreateProgramTdoptionsAnticrease;

  @NonNull
  public final CheckBox cellCreateProgramTdoptionsHybrid;

  @NonNull
  public final CheckBox cellCreateProgramTdoptionsIron;

  @NonNull
  public final TextView cellCreateProgramTdoptionsNooptions;

  @NonNull
  public final LinearLayout cellNfcProgramContainer;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup succeeded.
   */
  private CellCreateProgramTdoptionsButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button cellCreateProgramStepperButton,
      @NonNull CheckBox cellCreateProgramTdoptionsAnticrease,
      @NonNull CheckBox cellCreateProgramTdoptionsHybrid,
      @NonNull CheckBox cellCreateProgramTdoptionsIron,
      @NonNull TextView cellCreateProgramTdoptionsNooptions,
      @NonNull LinearLayout cellNfcProgramContainer) {
    this.rootView = rootView;
    this.cellCreateProgramStepperButton = cellCreateProgramStepperButton;
    this.cellCreateProgramTdoptionsAnticrease = cellCreateProgramTdoptionsAnticrease;
    this.cellCreateProgramTdoptionsHybrid = cellCreateProgramTdoptionsHybrid;
    this.cellCreateProgramTdoptionsIron = cellCreateProgramTdoptionsIron;
    this.cellCreateProgramTdoptionsNooptions = cellCreateProgramTdoptionsNooptions;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCreateProgramTdoptionsButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then called on it.
   * The inflater is never told to attach, so the view is added at most once.
   */
  @NonNull
  public static CellCreateProgramTdoptionsButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_create_program_tdoptions_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast at the end throws ClassCastException otherwise, but
   * only after all five lookups have succeeded.
   */
  @NonNull
  public static CellCreateProgramTdoptionsButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order. With both hybrid and iron missing, the break happens at hybrid
    // and the message names only cell_create_program_tdoptions_hybrid.
    missingId: {
      id = R.id.cell_create_program_stepper_button;
      Button cellCreateProgramStepperButton = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepperButton == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdoptions_anticrease;
      CheckBox cellCreateProgramTdoptionsAnticrease = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdoptionsAnticrease == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdoptions_hybrid;
      CheckBox cellCreateProgramTdoptionsHybrid = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdoptionsHybrid == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdoptions_iron;
      CheckBox cellCreateProgramTdoptionsIron = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdoptionsIron == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdoptions_nooptions;
      TextView cellCreateProgramTdoptionsNooptions = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdoptionsNooptions == null) {
        break missingId;
      }

      // The container field is the root itself, not a separate child, so no lookup or null check
      // is needed.
      LinearLayout cellNfcProgramContainer = (LinearLayout) rootView;

      return new CellCreateProgramTdoptionsButtonBinding((LinearLayout) rootView,
          cellCreateProgramStepperButton, cellCreateProgramTdoptionsAnticrease,
          cellCreateProgramTdoptionsHybrid, cellCreateProgramTdoptionsIron,
          cellCreateProgramTdoptionsNooptions, cellNfcProgramContainer);
    }
    // Only a break reaches this point. The value left in id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
