/*
 * Wraps one inflated cell_create_program_tdmode_button layout and exposes its views as typed final
 * fields, so callers do not need their own findViewById lookups. Both inflate overloads end in
 * bind. bind looks up ten child views by id in a fixed order, casts the root to LinearLayout and
 * hands everything to the private constructor. A binding therefore exists only when every view was
 * found; otherwise bind throws with the first id it could not find. The object holds view
 * references and keeps no other state.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellCreateProgramTdmodeButtonBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot. The same object is also exposed publicly as
   * cellNfcProgramContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cellCreateProgramStepperButton;

  @NonNull
  public final Button cellCreateProgramTdmodeDryselector;

  @NonNull
  public final LinearLayout cellCreateProgramTdmodeMainselector;

  @NonNull
  public final TextView cellCreateProgramTdmodeNomode;

  @NonNull
  public final Button cellCreateProgramTdmodeRapidoselector;

  @NonNull
  public final RelativeLayout cellCreateProgramTdmodeSpecificselector;

  @NonNull
  public final Button cellCreateProgramTdmodeSpecificselectorClose;

  @NonNull
  public final Spinner cellCreateProgramTdmodeSpecificselectorSpinner;

  @NonNull
  public final TextView cellCreateProgramTdmodeSpecificselectorTitle;

  @NonNull
  public final Button cellCreateProgramTdmodeTimeselector;

  /**
   * This is not a child view: bind fills it with the root itself, so this field and getRoot()
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout cellNfcProgramContainer;

  /**
   * Private, so instances come only from bind, which has already checked every child view for
   * null. Each reference is stored as given.
   */
  private CellCreateProgramTdmodeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button cellCreateProgramStepperButton,
      @NonNull Button cellCreateProgramTdmodeDryselector,
      @NonNull LinearLayout cellCreateProgramTdmodeMainselector,
      @NonNull TextView cellCreateProgramTdmodeNomode,
      @NonNull Button cellCreateProgramTdmodeRapidoselector,
      @NonNull RelativeLayout cellCreateProgramTdmodeSpecificselector,
      @NonNull Button cellCreateProgramTdmodeSpecificselectorClose,
      @NonNull Spinner cellCreateProgramTdmodeSpecificselectorSpinner,
      @NonNull TextView cellCreateProgramTdmodeSpecificselectorTitle,
      @NonNull Button cellCreateProgramTdmodeTimeselector,
      @NonNull LinearLayout cellNfcProgramContainer) {
    this.rootView = rootView;
    this.cellCreateProgramStepperButton = cellCreateProgramStepperButton;
    this.cellCreateProgramTdmodeDryselector = cellCreateProgramTdmodeDryselector;
    this.cellCreateProgramTdmodeMainselector = cellCreateProgramTdmodeMainselector;
    this.cellCreateProgramTdmodeNomode = cellCreateProgramTdmodeNomode;
    this.cellCreateProgramTdmodeRapidoselector = cellCreateProgramTdmodeRapidoselector;
    this.cellCreateProgramTdmodeSpecificselector = cellCreateProgramTdmodeSpecificselector;
    this.cellCreateProgramTdmodeSpecificselectorClose = cellCreateProgramTdmodeSpecificselectorClose;
    this.cellCreateProgramTdmodeSpecificselectorSpinner = cellCreateProgramTdmodeSpecificselectorSpinner;
    this.cellCreateProgramTdmodeSpecificselectorTitle = cellCreateProgramTdmodeSpecificselectorTitle;
    this.cellCreateProgramTdmodeTimeselector = cellCreateProgramTdmodeTimeselector;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
  }

  /**
   * Satisfies ViewBinding by returning the top-level view that callers add to a hierarchy or set
   * as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached. This is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static CellCreateProgramTdmodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from it, while the false
   * flag stops the inflater from attaching. Attaching is done here with addView when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static CellCreateProgramTdmodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_create_program_tdmode_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, and the views are looked up under the new root either way.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example a reused cell. The root must
   * be a LinearLayout, or the casts at the end throw ClassCastException.
   */
  @NonNull
  public static CellCreateProgramTdmodeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed.
    // Example: if the stepper button is found but the dry selector is not, the block exits with id
    // equal to R.id.cell_create_program_tdmode_dryselector, and the later eight lookups are
    // skipped.
    missingId: {
      id = R.id.cell_create_program_stepper_button;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      Button cellCreateProgramStepperButton = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepperButton == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdmode_dryselector;
      Button cellCreateProgramTdmodeDryselector = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdmodeDryselector == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdmode_mainselector;
      LinearLayout cellCreateProgramTdmodeMainselector = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdmodeMainselector == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdmode_nomode;
      TextView cellCreateProgramTdmodeNomode = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdmodeNomode == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdmode_rapidoselector;
      Button cellCreateProgramTdmodeRapidoselector = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdmodeRapidoselector == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdmode_specificselector;
      RelativeLayout cellCreateProgramTdmodeSpecificselector = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdmodeSpecificselector == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdmode_specificselector_close;
      Button cellCreateProgramTdmodeSpecificselectorClose = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdmodeSpecificselectorClose == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdmode_specificselector_spinner;
      Spinner cellCreateProgramTdmodeSpecificselectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdmodeSpecificselectorSpinner == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdmode_specificselector_title;
      TextView cellCreateProgramTdmodeSpecificselectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdmodeSpecificselectorTitle == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdmode_timeselector;
      Button cellCreateProgramTdmodeTimeselector = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdmodeTimeselector == null) {
        break missingId;
      }

      // This step needs no lookup and cannot fail; the container is the root view under a second
      // name.
      LinearLayout cellNfcProgramContainer = (LinearLayout) rootView;

      return new CellCreateProgramTdmodeButtonBinding((LinearLayout) rootView,
          cellCreateProgramStepperButton, cellCreateProgramTdmodeDryselector,
          cellCreateProgramTdmodeMainselector, cellCreateProgramTdmodeNomode,
          cellCreateProgramTdmodeRapidoselector, cellCreateProgramTdmodeSpecificselector,
          cellCreateProgramTdmodeSpecificselectorClose,
          cellCreateProgramTdmodeSpecificselectorSpinner,
          cellCreateProgramTdmodeSpecificselectorTitle, cellCreateProgramTdmodeTimeselector,
          cellNfcProgramContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
