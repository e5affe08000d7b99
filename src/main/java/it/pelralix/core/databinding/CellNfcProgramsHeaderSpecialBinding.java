/*
 * Gives typed access to the views of the cell_nfc_programs_header_special layout. It has the same
 * three fields, the same child IDs and the same lookup order as the plain header binding, and
 * differs only in the layout it inflates. The inflate overloads build the tree and call bind; bind
 * casts the root to serve as cellNfcProgramContainer, then confirms the icon and text. It throws,
 * naming the first ID that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellNfcProgramsHeaderSpecialBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to cellNfcProgramContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cellNfcProgramContainer;

  @NonNull
  public final ImageView cellNfcProgramIcon;

  @NonNull
  public final TextView cellNfcProgramText;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private CellNfcProgramsHeaderSpecialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellNfcProgramContainer, @NonNull ImageView cellNfcProgramIcon,
      @NonNull TextView cellNfcProgramText) {
    this.rootView = rootView;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
    this.cellNfcProgramIcon = cellNfcProgramIcon;
    this.cellNfcProgramText = cellNfcProgramText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcProgramsHeaderSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcProgramsHeaderSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here, so inflate returns the special header's root; a given
    // parent still supplies the root's layout parameters. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.cell_nfc_programs_header_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcProgramsHeaderSpecialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // If the root is not a RelativeLayout, this cast throws ClassCastException before either
      // lookup runs.
      RelativeLayout cellNfcProgramContainer = (RelativeLayout) rootView;

      id = R.id.cell_nfc_program_icon;
      ImageView cellNfcProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramIcon == null) {
        break missingId;
      }

      id = R.id.cell_nfc_program_text;
      // Reached only if the icon was found. A missing text leaves id at R.id.cell_nfc_program_text
      // for the report.
      TextView cellNfcProgramText = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramText == null) {
        break missingId;
      }

      return new CellNfcProgramsHeaderSpecialBinding((RelativeLayout) rootView,
          cellNfcProgramContainer, cellNfcProgramIcon, cellNfcProgramText);
    }
    // Reports the first missing child by resource name; for example, an absent icon yields a
    // message naming cell_nfc_program_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
