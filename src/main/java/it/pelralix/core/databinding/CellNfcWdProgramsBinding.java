/*
 * Gives typed access to the views of the cell_nfc_wd_programs layout: a card, two
 * CandyButtonWithIcon buttons, an icon in its own container, and title, type, description and row
 * texts. Both inflate overloads end in bind. bind resolves nine ids in order, stops at the first
 * missing one and reports it by resource name, and passes a complete set to the private
 * constructor. The RelativeLayout root serves as both rootView and cellNfcProgramContainer.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

@SuppressWarnings("all")
public final class CellNfcWdProgramsBinding implements ViewBinding {
  /**
   * The only way to reach this is getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CandyButtonWithIcon cellNfcProgramButton0;

  @NonNull
  public final CandyButtonWithIcon cellNfcProgramButton1;

  /**
   * Set from the root by a cast rather than by id, since findChildViewById looks only at
   * descendants.
   */
  @NonNull
  public final RelativeLayout cellNfcProgramContainer;

  @NonNull
  public final TextView cellNfcProgramDescr;

  @NonNull
  public final ImageView cellNfcProgramIcon;

  @NonNull
  public final RelativeLayout cellNfcProgramIconContainer;

  @NonNull
  public final TextView cellNfcProgramTitle;

  /**
   * The only TextView here beyond title, description and row; bind checks it between the title and
   * row lookups.
   */
  @NonNull
  public final TextView cellNfcProgramType;

  @NonNull
  public final TextView row;

  /**
   * Only bind calls this, after every reference has been confirmed non-null.
   */
  private CellNfcWdProgramsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CandyButtonWithIcon cellNfcProgramButton0,
      @NonNull CandyButtonWithIcon cellNfcProgramButton1,
      @NonNull RelativeLayout cellNfcProgramContainer, @NonNull TextView cellNfcProgramDescr,
      @NonNull ImageView cellNfcProgramIcon,
      @NonNull RelativeLayout cellNfcProgramIconContainer, @NonNull TextView cellNfcProgramTitle,
      @NonNull TextView cellNfcProgramType, @NonNull TextView row) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cellNfcProgramButton0 = cellNfcProgramButton0;
    this.cellNfcProgramButton1 = cellNfcProgramButton1;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
    this.cellNfcProgramDescr = cellNfcProgramDescr;
    this.cellNfcProgramIcon = cellNfcProgramIcon;
    this.cellNfcProgramIconContainer = cellNfcProgramIconContainer;
    this.cellNfcProgramTitle = cellNfcProgramTitle;
    this.cellNfcProgramType = cellNfcProgramType;
    this.row = row;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcWdProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until a
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcWdProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; attaching is done
    // separately so that bind always receives the cell's own root. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.cell_nfc_wd_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcWdProgramsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      // Returns null when no descendant has this id or the root is not a ViewGroup; a view of the
      // wrong class fails at this assignment instead.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cell_nfc_program_button_0;
      CandyButtonWithIcon cellNfcProgramButton0 = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramButton0 == null) {
        break missingId;
      }

      id = R.id.cell_nfc_program_button_1;
      CandyButtonWithIcon cellNfcProgramButton1 = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramButton1 == null) {
        break missingId;
      }

      // The cast happens after the first three lookups, so a root that is not a RelativeLayout
      // fails here with ClassCastException, not through the missing-view path.
      RelativeLayout cellNfcProgramContainer = (RelativeLayout) rootView;

      id = R.id.cell_nfc_program_descr;
      TextView cellNfcProgramDescr = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramDescr == null) {
        break missingId;
      }

      id = R.id.cell_nfc_program_icon;
      ImageView cellNfcProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramIcon == null) {
        break missingId;
      }

      id = R.id.cell_nfc_program_icon_container;
      RelativeLayout cellNfcProgramIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramIconContainer == null) {
        break missingId;
      }

      id = R.id.cell_nfc_program_title;
      TextView cellNfcProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramTitle == null) {
        break missingId;
      }

      // The type text is checked after the title and before the row, so with both the type and row
      // missing, the error names the type.
      id = R.id.cell_nfc_program_type;
      TextView cellNfcProgramType = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramType == null) {
        break missingId;
      }

      id = R.id.row;
      TextView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned views.
      return new CellNfcWdProgramsBinding((RelativeLayout) rootView, cardView, cellNfcProgramButton0,
          cellNfcProgramButton1, cellNfcProgramContainer, cellNfcProgramDescr, cellNfcProgramIcon,
          cellNfcProgramIconContainer, cellNfcProgramTitle, cellNfcProgramType, row);
    }
    // id still holds the failed lookup's value; a missing cell_nfc_program_type, for example,
    // produces a message ending in :id/cell_nfc_program_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
