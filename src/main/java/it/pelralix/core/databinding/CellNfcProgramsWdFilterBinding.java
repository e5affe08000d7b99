/*
 * Holds typed references to the views of the cell_nfc_programs_wd_filter layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind, which resolves six children by id.
 * bind stops at the first child that is absent and throws with its resource name; otherwise it
 * hands the views to the private constructor. The root is stored twice, as rootView and as
 * cellNfcProgramContainer.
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

@SuppressWarnings("all")
public final class CellNfcProgramsWdFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; apart from the child references, the binding keeps no other state.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellNfcFilterContainer;

  @NonNull
  public final TextView cellNfcFilterText;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout cellNfcProgramContainer;

  /**
   * The three CheckBox fields and the Button are all required, so bind rejects a layout that lacks
   * any one of them.
   */
  @NonNull
  public final CheckBox cellWdFilterDryer;

  @NonNull
  public final Button cellWdFilterResetFilter;

  @NonNull
  public final CheckBox cellWdFilterWasher;

  @NonNull
  public final CheckBox cellWdFilterWasherDryer;

  private CellNfcProgramsWdFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellNfcFilterContainer, @NonNull TextView cellNfcFilterText,
      @NonNull LinearLayout cellNfcProgramContainer, @NonNull CheckBox cellWdFilterDryer,
      @NonNull Button cellWdFilterResetFilter, @NonNull CheckBox cellWdFilterWasher,
      @NonNull CheckBox cellWdFilterWasherDryer) {
    this.rootView = rootView;
    this.cellNfcFilterContainer = cellNfcFilterContainer;
    this.cellNfcFilterText = cellNfcFilterText;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
    this.cellWdFilterDryer = cellWdFilterDryer;
    this.cellWdFilterResetFilter = cellWdFilterResetFilter;
    this.cellWdFilterWasher = cellWdFilterWasher;
    this.cellWdFilterWasherDryer = cellWdFilterWasherDryer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcProgramsWdFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcProgramsWdFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; addView runs only when
    // attachToParent is true, and in that case parent has to be non-null.
    View root = inflater.inflate(R.layout.cell_nfc_programs_wd_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcProgramsWdFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cell_nfc_filter_container;
      // The result's type is inferred from this variable, so a view of another class under this id
      // fails with ClassCastException at this assignment rather than returning null.
      LinearLayout cellNfcFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcFilterContainer == null) {
        break missingId;
      }

      id = R.id.cell_nfc_filter_text;
      TextView cellNfcFilterText = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcFilterText == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence, so a root that is not a LinearLayout
      // throws ClassCastException even when every later view exists.
      LinearLayout cellNfcProgramContainer = (LinearLayout) rootView;

      id = R.id.cell_wd_filter_dryer;
      CheckBox cellWdFilterDryer = ViewBindings.findChildViewById(rootView, id);
      if (cellWdFilterDryer == null) {
        break missingId;
      }

      id = R.id.cell_wd_filter_reset_filter;
      Button cellWdFilterResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (cellWdFilterResetFilter == null) {
        break missingId;
      }

      id = R.id.cell_wd_filter_washer;
      CheckBox cellWdFilterWasher = ViewBindings.findChildViewById(rootView, id);
      if (cellWdFilterWasher == null) {
        break missingId;
      }

      id = R.id.cell_wd_filter_washer_dryer;
      CheckBox cellWdFilterWasherDryer = ViewBindings.findChildViewById(rootView, id);
      if (cellWdFilterWasherDryer == null) {
        break missingId;
      }

      // Reached only when all six lookups have found their views.
      return new CellNfcProgramsWdFilterBinding((LinearLayout) rootView, cellNfcFilterContainer,
          cellNfcFilterText, cellNfcProgramContainer, cellWdFilterDryer, cellWdFilterResetFilter,
          cellWdFilterWasher, cellWdFilterWasherDryer);
    }
    // getResourceName turns the failing id into its package:type/entry name; it throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
