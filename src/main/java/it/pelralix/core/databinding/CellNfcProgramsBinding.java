/*
 * Gives typed access to the views of the cell_nfc_programs layout: a card, two CandyButtonWithIcon
 * buttons, a description, an icon inside its container, a title, and a TextView with the ID row.
 * The root is a RelativeLayout that also serves as cellNfcProgramContainer. The inflate overloads
 * create the tree and pass it to bind, and bind wraps it after confirming each of eight child IDs.
 * The first ID not found stops the checks and is reported by name in a NullPointerException, so a
 * returned instance holds no null field.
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

public final class CellNfcProgramsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view held in cellNfcProgramContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CandyButtonWithIcon cellNfcProgramButton0;

  @NonNull
  public final CandyButtonWithIcon cellNfcProgramButton1;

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
   * Looked up under R.id.row as a TextView, and checked last in bind.
   */
  @NonNull
  public final TextView row;

  /**
   * Private, so construction happens only in bind, after every view has been found.
   */
  private CellNfcProgramsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CandyButtonWithIcon cellNfcProgramButton0,
      @NonNull CandyButtonWithIcon cellNfcProgramButton1,
      @NonNull RelativeLayout cellNfcProgramContainer, @NonNull TextView cellNfcProgramDescr,
      @NonNull ImageView cellNfcProgramIcon, @NonNull RelativeLayout cellNfcProgramIconContainer,
      @NonNull TextView cellNfcProgramTitle, @NonNull TextView row) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cellNfcProgramButton0 = cellNfcProgramButton0;
    this.cellNfcProgramButton1 = cellNfcProgramButton1;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
    this.cellNfcProgramDescr = cellNfcProgramDescr;
    this.cellNfcProgramIcon = cellNfcProgramIcon;
    this.cellNfcProgramIconContainer = cellNfcProgramIconContainer;
    this.cellNfcProgramTitle = cellNfcProgramTitle;
    this.row = row;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the cell's root, which bind needs; with true
    // it would return the parent. A given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.cell_nfc_programs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root is appended as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcProgramsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches the root's descendants but not the root itself. A miss here
      // leaves id at R.id.card_view for the report below.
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

      // This binding has only two buttons, so the container cast comes right after button_1. If
      // the root is not a RelativeLayout, ClassCastException is thrown instead of the missing-view
      // message.
      RelativeLayout cellNfcProgramContainer = (RelativeLayout) rootView;

      id = R.id.cell_nfc_program_descr;
      // Description text is specific to this cell. If the two buttons are found but this view is
      // absent, the report names cell_nfc_program_descr.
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

      id = R.id.row;
      TextView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root is passed twice, as rootView and as
      // cellNfcProgramContainer.
      return new CellNfcProgramsBinding((RelativeLayout) rootView, cardView, cellNfcProgramButton0,
          cellNfcProgramButton1, cellNfcProgramContainer, cellNfcProgramDescr, cellNfcProgramIcon,
          cellNfcProgramIconContainer, cellNfcProgramTitle, row);
    }
    // id still holds the first ID that failed. With everything up to the title present but row
    // absent, the message names the row resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
