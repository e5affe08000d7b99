/*
 * Wraps the cell_create_program_tdchecker_button layout, a LinearLayout root holding a Button, two
 * titled groups of CheckBoxes and a nested LinearLayout, and exposes all of them and the root as
 * final fields. One group has three boxes suffixed Aa, Ps and Xd; the other has four boxes
 * numbered 0 to 3. Both inflate overloads end in bind, which resolves the eleven children one by
 * one in field order. It constructs the binding only if every child is found; the first absent id
 * stops the search and is reported in a NullPointerException.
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

public final class CellCreateProgramTdcheckerButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to cellNfcProgramContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cellCreateProgramStepperButton;

  @NonNull
  public final CheckBox cellCreateProgramTdcheckersButtonDryLevelAa;

  @NonNull
  public final CheckBox cellCreateProgramTdcheckersButtonDryLevelPs;

  @NonNull
  public final CheckBox cellCreateProgramTdcheckersButtonDryLevelXd;

  @NonNull
  public final TextView cellCreateProgramTdcheckersButtonDryLeveltitle;

  /**
   * Found by id under the root, so it is a separate view from rootView, unlike
   * cellNfcProgramContainer.
   */
  @NonNull
  public final LinearLayout cellCreateProgramTdcheckersButtonDryTimeContainer;

  @NonNull
  public final TextView cellCreateProgramTdcheckersButtonDryTimetitle;

  /**
   * The four dry-time boxes are independent CheckBox fields. This class does not link their
   * checked states, so as far as the binding goes any combination of them can be checked.
   */
  @NonNull
  public final CheckBox cellCreateProgramTdcheckersButtonDrytime0;

  @NonNull
  public final CheckBox cellCreateProgramTdcheckersButtonDrytime1;

  @NonNull
  public final CheckBox cellCreateProgramTdcheckersButtonDrytime2;

  @NonNull
  public final CheckBox cellCreateProgramTdcheckersButtonDrytime3;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout cellNfcProgramContainer;

  /**
   * Parameter order mirrors the field order and the lookup order in bind. Swapping two CheckBox
   * arguments would still compile but would bind the wrong boxes to the fields.
   */
  private CellCreateProgramTdcheckerButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button cellCreateProgramStepperButton,
      @NonNull CheckBox cellCreateProgramTdcheckersButtonDryLevelAa,
      @NonNull CheckBox cellCreateProgramTdcheckersButtonDryLevelPs,
      @NonNull CheckBox cellCreateProgramTdcheckersButtonDryLevelXd,
      @NonNull TextView cellCreateProgramTdcheckersButtonDryLeveltitle,
      @NonNull LinearLayout cellCreateProgramTdcheckersButtonDryTimeContainer,
      @NonNull TextView cellCreateProgramTdcheckersButtonDryTimetitle,
      @NonNull CheckBox cellCreateProgramTdcheckersButtonDrytime0,
      @NonNull CheckBox cellCreateProgramTdcheckersButtonDrytime1,
      @NonNull CheckBox cellCreateProgramTdcheckersButtonDrytime2,
      @NonNull CheckBox cellCreateProgramTdcheckersButtonDrytime3,
      @NonNull LinearLayout cellNfcProgramContainer) {
    this.rootView = rootView;
    this.cellCreateProgramStepperButton = cellCreateProgramStepperButton;
    this.cellCreateProgramTdcheckersButtonDryLevelAa = cellCreateProgramTdcheckersButtonDryLevelAa;
    this.cellCreateProgramTdcheckersButtonDryLevelPs = cellCreateProgramTdcheckersButtonDryLevelPs;
    this.cellCreateProgramTdcheckersButtonDryLevelXd = cellCreateProgramTdcheckersButtonDryLevelXd;
    this.cellCreateProgramTdcheckersButtonDryLeveltitle = cellCreateProgramTdcheckersButtonDryLeveltitle;
    this.cellCreateProgramTdcheckersButtonDryTimeContainer = cellCreateProgramTdcheckersButtonDryTimeContainer;
    this.cellCreateProgramTdcheckersButtonDryTimetitle = cellCreateProgramTdcheckersButtonDryTimetitle;
    this.cellCreateProgramTdcheckersButtonDrytime0 = cellCreateProgramTdcheckersButtonDrytime0;
    this.cellCreateProgramTdcheckersButtonDrytime1 = cellCreateProgramTdcheckersButtonDrytime1;
    this.cellCreateProgramTdcheckersButtonDrytime2 = cellCreateProgramTdcheckersButtonDrytime2;
    this.cellCreateProgramTdcheckersButtonDrytime3 = cellCreateProgramTdcheckersButtonDrytime3;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCreateProgramTdcheckerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCreateProgramTdcheckerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, not parent; parent
    // only supplies layout params. Attaching is done below when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cell_create_program_tdchecker_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCreateProgramTdcheckerButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The button is searched first, so when several views are missing the message always names
      // the earliest one in this sequence.
      id = R.id.cell_create_program_stepper_button;
      Button cellCreateProgramStepperButton = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepperButton == null) {
        break missingId;
      }

      // Each CheckBox lookup writes its id before searching. If drytime_2 is missing, the button,
      // the three level boxes, both titles, the container, drytime_0 and drytime_1 have already
      // been found. They are discarded, and id still holds drytime_2's id for the message.
      id = R.id.cell_create_program_tdcheckers_button_dry_level_aa;
      CheckBox cellCreateProgramTdcheckersButtonDryLevelAa = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDryLevelAa == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdcheckers_button_dry_level_ps;
      CheckBox cellCreateProgramTdcheckersButtonDryLevelPs = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDryLevelPs == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdcheckers_button_dry_level_xd;
      CheckBox cellCreateProgramTdcheckersButtonDryLevelXd = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDryLevelXd == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdcheckers_button_dry_leveltitle;
      TextView cellCreateProgramTdcheckersButtonDryLeveltitle = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDryLeveltitle == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout, so a view with this id but another type throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.cell_create_program_tdcheckers_button_dry_time_container;
      LinearLayout cellCreateProgramTdcheckersButtonDryTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDryTimeContainer == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdcheckers_button_dry_timetitle;
      TextView cellCreateProgramTdcheckersButtonDryTimetitle = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDryTimetitle == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdcheckers_button_drytime_0;
      CheckBox cellCreateProgramTdcheckersButtonDrytime0 = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDrytime0 == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdcheckers_button_drytime_1;
      CheckBox cellCreateProgramTdcheckersButtonDrytime1 = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDrytime1 == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdcheckers_button_drytime_2;
      CheckBox cellCreateProgramTdcheckersButtonDrytime2 = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDrytime2 == null) {
        break missingId;
      }

      id = R.id.cell_create_program_tdcheckers_button_drytime_3;
      CheckBox cellCreateProgramTdcheckersButtonDrytime3 = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTdcheckersButtonDrytime3 == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed; a non-LinearLayout root fails here
      // with ClassCastException.
      LinearLayout cellNfcProgramContainer = (LinearLayout) rootView;

      // The cast root is passed twice, once as rootView and once as cellNfcProgramContainer.
      return new CellCreateProgramTdcheckerButtonBinding((LinearLayout) rootView,
          cellCreateProgramStepperButton, cellCreateProgramTdcheckersButtonDryLevelAa,
          cellCreateProgramTdcheckersButtonDryLevelPs, cellCreateProgramTdcheckersButtonDryLevelXd,
          cellCreateProgramTdcheckersButtonDryLeveltitle, cellCreateProgramTdcheckersButtonDryTimeContainer,
          cellCreateProgramTdcheckersButtonDryTimetitle, cellCreateProgramTdcheckersButtonDrytime0,
          cellCreateProgramTdcheckersButtonDrytime1, cellCreateProgramTdcheckersButtonDrytime2,
          cellCreateProgramTdcheckersButtonDrytime3, cellNfcProgramContainer);
    }
    // Reached only when a lookup broke out; the resource name lets the message identify the view
    // by its layout id rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
