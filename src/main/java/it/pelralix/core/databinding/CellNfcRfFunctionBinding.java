/*
 * Maps the cell_nfc_rf_function layout onto final fields: a card, two CandyButtonWithIcon buttons,
 * an icon inside its own container, and title, description and row texts. inflate creates the view
 * tree and passes it to bind. bind checks eight ids in a fixed order, and the first one it cannot
 * find ends the search with a NullPointerException naming that id. The RelativeLayout root is
 * reused as cellNfcProgramContainer, so that field and getRoot return the same view.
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
public final class CellNfcRfFunctionBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, typed as RelativeLayout.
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
   * Holds the root again; bind fills it with a cast, because the child search never returns the
   * root itself.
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

  /**
   * Takes views that bind has already checked, so it does no validation of its own.
   */
  private CellNfcRfFunctionBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CandyButtonWithIcon cellNfcProgramButton0,
      @NonNull CandyButtonWithIcon cellNfcProgramButton1,
      @NonNull RelativeLayout cellNfcProgramContainer, @NonNull TextView cellNfcProgramDescr,
      @NonNull ImageView cellNfcProgramIcon,
      @NonNull RelativeLayout cellNfcProgramIconContainer, @NonNull TextView cellNfcProgramTitle,
      @NonNull TextView row) {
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
  public static CellNfcRfFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the new view detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcRfFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately means the returned root is always
    // the inflated cell and never the parent.
    View root = inflater.inflate(R.layout.cell_nfc_rf_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcRfFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      // The search skips rootView itself and covers all of its descendants; it yields null for a
      // missing id or a root that is not a ViewGroup.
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

      // The cast fails with ClassCastException when the root is another view type, and it comes
      // before the lookups for the description, icon, icon container, title and row.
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

      // Only reachable once all eight lookups have returned non-null views.
      return new CellNfcRfFunctionBinding((RelativeLayout) rootView, cardView,
          cellNfcProgramButton0, cellNfcProgramButton1, cellNfcProgramContainer, cellNfcProgramDescr,
          cellNfcProgramIcon, cellNfcProgramIconContainer, cellNfcProgramTitle, row);
    }
    // The message holds the full resource name of the id that failed; a missing row, for example,
    // ends in :id/row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
