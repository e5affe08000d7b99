/*
 * Gives typed access to the views of the cell_nfc_mywdprograms layout. Its fields match the
 * three-button card, icon and title cell of the my-programs binding, plus a second TextView,
 * cellNfcProgramType. The inflate overloads create the tree and hand it to bind, and bind can also
 * wrap a tree the caller already has. bind checks eight child IDs in turn and throws on the first
 * one absent, so every field of a returned instance is non-null. cellNfcProgramContainer is the
 * root view itself rather than a separate child.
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

public final class CellNfcMywdprogramsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CandyButtonWithIcon cellNfcProgramButton0;

  @NonNull
  public final CandyButtonWithIcon cellNfcProgramButton1;

  @NonNull
  public final CandyButtonWithIcon cellNfcProgramButton2;

  @NonNull
  public final RelativeLayout cellNfcProgramContainer;

  @NonNull
  public final ImageView cellNfcProgramIcon;

  @NonNull
  public final RelativeLayout cellNfcProgramIconContainer;

  @NonNull
  public final TextView cellNfcProgramTitle;

  /**
   * Found under R.id.cell_nfc_program_type, and checked last in bind, after the title.
   */
  @NonNull
  public final TextView cellNfcProgramType;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private CellNfcMywdprogramsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CandyButtonWithIcon cellNfcProgramButton0,
      @NonNull CandyButtonWithIcon cellNfcProgramButton1,
      @NonNull CandyButtonWithIcon cellNfcProgramButton2,
      @NonNull RelativeLayout cellNfcProgramContainer, @NonNull ImageView cellNfcProgramIcon,
      @NonNull RelativeLayout cellNfcProgramIconContainer, @NonNull TextView cellNfcProgramTitle,
      @NonNull TextView cellNfcProgramType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cellNfcProgramButton0 = cellNfcProgramButton0;
    this.cellNfcProgramButton1 = cellNfcProgramButton1;
    this.cellNfcProgramButton2 = cellNfcProgramButton2;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
    this.cellNfcProgramIcon = cellNfcProgramIcon;
    this.cellNfcProgramIconContainer = cellNfcProgramIconContainer;
    this.cellNfcProgramTitle = cellNfcProgramTitle;
    this.cellNfcProgramType = cellNfcProgramType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcMywdprogramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root starts with no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcMywdprogramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the cell's own root rather than
    // the parent. A non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.cell_nfc_mywdprograms, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when asking for attachment; the root is added after
      // inflation, as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcMywdprogramsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.card_view;
      // Each lookup searches below rootView and skips the root itself. id is updated before every
      // lookup, so it always names the view that was last sought.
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

      id = R.id.cell_nfc_program_button_2;
      CandyButtonWithIcon cellNfcProgramButton2 = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramButton2 == null) {
        break missingId;
      }

      // The root acts as the container, so it is cast instead of being looked up. A root that is
      // not a RelativeLayout throws ClassCastException here, before the icon lookup runs.
      RelativeLayout cellNfcProgramContainer = (RelativeLayout) rootView;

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

      id = R.id.cell_nfc_program_type;
      // This ID exists only in this binding among the my-programs cells. If it is absent after the
      // title is found, the message names cell_nfc_program_type.
      TextView cellNfcProgramType = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcProgramType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; rootView and cellNfcProgramContainer receive
      // the same object.
      return new CellNfcMywdprogramsBinding((RelativeLayout) rootView, cardView,
          cellNfcProgramButton0, cellNfcProgramButton1, cellNfcProgramButton2,
          cellNfcProgramContainer, cellNfcProgramIcon, cellNfcProgramIconContainer,
          cellNfcProgramTitle, cellNfcProgramType);
    }
    // Converts the ID of the first missing view into its resource name for the exception message.
    // For example, if only the icon is missing, the message names cell_nfc_program_icon, and
    // icon_container, title and type are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
