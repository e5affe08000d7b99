/*
 * Gives typed access to the views of the cell_nfc_programs_plus layout: a RelativeLayout root,
 * which is also cellNfcProgramContainer, and one CandyButtonWithIcon. The inflate overloads create
 * the tree and call bind. bind casts the root, checks the single child ID, and either returns the
 * binding or throws a NullPointerException naming that ID.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class CellNfcProgramsPlusBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view as cellNfcProgramContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cellNfcProgramContainer;

  @NonNull
  public final CandyButtonWithIcon cellNfcProgramPlusIcon;

  /**
   * Only bind calls this, once the plus button has been found.
   */
  private CellNfcProgramsPlusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellNfcProgramContainer,
      @NonNull CandyButtonWithIcon cellNfcProgramPlusIcon) {
    this.rootView = rootView;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
    this.cellNfcProgramPlusIcon = cellNfcProgramPlusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcProgramsPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcProgramsPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here, so inflate returns this cell's root, which bind needs.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cell_nfc_programs_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcProgramsPlusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast precedes the lookup; a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view message.
      RelativeLayout cellNfcProgramContainer = (RelativeLayout) rootView;

      id = R.id.cell_nfc_program_plus_icon;
      // This is the only required child, so a miss here always produces a message naming
      // cell_nfc_program_plus_icon.
      CandyButtonWithIcon cellNfcProgramPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramPlusIcon == null) {
        break missingId;
      }

      return new CellNfcProgramsPlusBinding((RelativeLayout) rootView, cellNfcProgramContainer,
          cellNfcProgramPlusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
