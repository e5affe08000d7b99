/*
 * Gives typed access to the views of the cell_nfc_programs_header layout: a RelativeLayout root,
 * which doubles as cellNfcProgramContainer, plus an icon and a text. The inflate overloads create
 * the tree and pass it to bind, and bind can also wrap an existing one. bind casts the root, then
 * checks the two child IDs in order and throws with the name of the first one absent.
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

public final class CellNfcProgramsHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view stored in cellNfcProgramContainer.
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
   * Reached only through bind, after both children have been found.
   */
  private CellNfcProgramsHeaderBinding(@NonNull RelativeLayout rootView,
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
  public static CellNfcProgramsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcProgramsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here, so inflate returns the header's root rather than the
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.cell_nfc_programs_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcProgramsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup and happens outside the null checks. If the root is not a
      // RelativeLayout, ClassCastException is thrown and no child is searched.
      RelativeLayout cellNfcProgramContainer = (RelativeLayout) rootView;

      id = R.id.cell_nfc_program_icon;
      // The search covers the root's descendants only. If the icon is missing, id stays at
      // R.id.cell_nfc_program_icon and the text is never looked up.
      ImageView cellNfcProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramIcon == null) {
        break missingId;
      }

      id = R.id.cell_nfc_program_text;
      TextView cellNfcProgramText = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramText == null) {
        break missingId;
      }

      return new CellNfcProgramsHeaderBinding((RelativeLayout) rootView, cellNfcProgramContainer,
          cellNfcProgramIcon, cellNfcProgramText);
    }
    // The ID of the first absent child is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
