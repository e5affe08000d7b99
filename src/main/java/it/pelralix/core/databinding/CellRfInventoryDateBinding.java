/*
 * Binds the cell_rf_inventory_date layout. inflate creates the tree from that layout and passes
 * its root to bind, which finds seven required children by id, among them a CandyButtonWithIcon
 * and two LinearLayouts, and stores them with the FrameLayout root. If a child is not found,
 * binding stops with a NullPointerException carrying that child's resource name, so a caller
 * either gets every field set or no instance at all.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class CellRfInventoryDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final CandyButtonWithIcon dateItemConfirm;

  @NonNull
  public final TextView dateItemDisclaimer;

  @NonNull
  public final TextView datePlace;

  @NonNull
  public final LinearLayout sectionContent;

  /**
   * Reachable only through bind. Argument order matches field order, so swapping two views of the
   * same type, such as the TextViews or the two LinearLayouts, would still compile but point the
   * fields at the wrong widgets.
   */
  private CellRfInventoryDateBinding(@NonNull FrameLayout rootView, @NonNull TextView backButton,
      @NonNull CardView cardView, @NonNull LinearLayout dateContainer,
      @NonNull CandyButtonWithIcon dateItemConfirm, @NonNull TextView dateItemDisclaimer,
      @NonNull TextView datePlace, @NonNull LinearLayout sectionContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardView = cardView;
    this.dateContainer = dateContainer;
    this.dateItemConfirm = dateItemConfirm;
    this.dateItemDisclaimer = dateItemDisclaimer;
    this.datePlace = datePlace;
    this.sectionContent = sectionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfInventoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfInventoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the result is the inflated root itself. When
    // attachToParent is true, the root is added to parent afterwards, and the parent's layout
    // params apply either way.
    View root = inflater.inflate(R.layout.cell_rf_inventory_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfInventoryDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, back_button through section_content. If date_place is absent,
    // the first five are found, id is left at R.id.date_place, and section_content is never
    // searched.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_item_confirm;
      CandyButtonWithIcon dateItemConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dateItemConfirm == null) {
        break missingId;
      }

      id = R.id.date_item_disclaimer;
      TextView dateItemDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (dateItemDisclaimer == null) {
        break missingId;
      }

      id = R.id.date_place;
      TextView datePlace = ViewBindings.findChildViewById(rootView, id);
      if (datePlace == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      return new CellRfInventoryDateBinding((FrameLayout) rootView, backButton, cardView,
          dateContainer, dateItemConfirm, dateItemDisclaimer, datePlace, sectionContent);
    }
    // Converts the failing int id to its full resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
