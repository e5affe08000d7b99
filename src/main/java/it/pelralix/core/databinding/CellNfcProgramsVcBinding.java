/*
 * Binds the views of the cell_nfc_programs_vc layout to final typed fields so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order and throws on the first one it
 * cannot find; a complete set goes to the private constructor. The root must be a RelativeLayout,
 * and it fills both rootView and cellNfcProgramContainer, so those two fields hold the same
 * object.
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
public final class CellNfcProgramsVcBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is exactly the view that bind received.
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
   * Not looked up by id: bind stores the root itself here, because findChildViewById only searches
   * below the root and would never return it.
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

  @NonNull
  public final TextView row;

  @NonNull
  public final TextView selectedForYou;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments can be
   * null.
   */
  private CellNfcProgramsVcBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CandyButtonWithIcon cellNfcProgramButton0,
      @NonNull CandyButtonWithIcon cellNfcProgramButton1,
      @NonNull RelativeLayout cellNfcProgramContainer, @NonNull TextView cellNfcProgramDescr,
      @NonNull ImageView cellNfcProgramIcon,
      @NonNull RelativeLayout cellNfcProgramIconContainer, @NonNull TextView cellNfcProgramTitle,
      @NonNull TextView row, @NonNull TextView selectedForYou) {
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
    this.selectedForYou = selectedForYou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcProgramsVcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // its layout_ attributes take effect only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcProgramsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout parameters from it,
    // and the view is added by hand only when asked; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_nfc_programs_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcProgramsVcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches every descendant of rootView and returns null when no view has
      // this id or rootView is not a ViewGroup.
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

      // This cast throws ClassCastException when the layout's root is not a RelativeLayout; it
      // runs after the first three lookups and before the rest.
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

      id = R.id.row;
      TextView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.selected_for_you;
      TextView selectedForYou = ViewBindings.findChildViewById(rootView, id);
      if (selectedForYou == null) {
        break missingId;
      }

      // Reached only when all nine lookups have found their views; the root is cast once more to
      // fill rootView.
      return new CellNfcProgramsVcBinding((RelativeLayout) rootView, cardView,
          cellNfcProgramButton0, cellNfcProgramButton1, cellNfcProgramContainer, cellNfcProgramDescr,
          cellNfcProgramIcon, cellNfcProgramIconContainer, cellNfcProgramTitle, row,
          selectedForYou);
    }
    // id still holds the last value tried, which is the missing one; a missing selected_for_you,
    // for example, yields a message ending in :id/selected_for_you.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here as a whole, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
