/*
 * Gives typed access to the views of the cell_nfc_myprograms layout: a card, three
 * CandyButtonWithIcon buttons, an icon inside its own container, and a title, all under a
 * RelativeLayout root. Both inflate overloads build the view tree and pass it to bind, and a
 * caller can also pass an existing tree to bind directly. bind looks up each child by ID in a
 * fixed order and throws at the first one that is absent, so a returned instance never holds a
 * null field. The root also serves as cellNfcProgramContainer, so those two references are the
 * same view.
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

public final class CellNfcMyprogramsBinding implements ViewBinding {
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
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private CellNfcMyprogramsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CandyButtonWithIcon cellNfcProgramButton0,
      @NonNull CandyButtonWithIcon cellNfcProgramButton1,
      @NonNull CandyButtonWithIcon cellNfcProgramButton2,
      @NonNull RelativeLayout cellNfcProgramContainer, @NonNull ImageView cellNfcProgramIcon,
      @NonNull RelativeLayout cellNfcProgramIconContainer, @NonNull TextView cellNfcProgramTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cellNfcProgramButton0 = cellNfcProgramButton0;
    this.cellNfcProgramButton1 = cellNfcProgramButton1;
    this.cellNfcProgramButton2 = cellNfcProgramButton2;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
    this.cellNfcProgramIcon = cellNfcProgramIcon;
    this.cellNfcProgramIconContainer = cellNfcProgramIconContainer;
    this.cellNfcProgramTitle = cellNfcProgramTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcMyprogramsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcMyprogramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attachment here is
    // always false. When attachment is true, LayoutInflater returns the parent instead of the
    // inflated root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.cell_nfc_myprograms, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The root is appended as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcMyprogramsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.card_view;
      // The lookup searches the views beneath the root, not the root itself. If card_view is
      // absent, id still holds R.id.card_view when the block exits.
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

      // The root itself is the container, so no lookup is needed. If the layout's root is not a
      // RelativeLayout, this cast fails with ClassCastException rather than the missing-view
      // message.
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

      // Reached only when all seven lookups succeed. The same root is passed both as rootView and
      // as cellNfcProgramContainer.
      return new CellNfcMyprogramsBinding((RelativeLayout) rootView, cardView, cellNfcProgramButton0,
          cellNfcProgramButton1, cellNfcProgramButton2, cellNfcProgramContainer, cellNfcProgramIcon,
          cellNfcProgramIconContainer, cellNfcProgramTitle);
    }
    // id holds the last ID tried, which is the first one missing. For example, if card_view and
    // button_0 are found but button_1 is absent, the message names cell_nfc_program_button_1, and
    // the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
