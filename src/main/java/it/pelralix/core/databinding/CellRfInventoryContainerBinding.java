/*
 * Binds the cell_rf_inventory_container layout to typed view references. inflate builds the tree
 * from that layout and passes its root to bind. bind finds five required children by id and either
 * wraps them with the FrameLayout root in a new instance or throws, naming the first id it could
 * not find. After that, callers reach the views through the public final fields and getRoot, and
 * no view is looked up again.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellRfInventoryContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout sectionContent;

  @NonNull
  public final Button sectoinContainerFreezerButton;

  @NonNull
  public final Button sectoinContainerFridgeButton;

  /**
   * Private, so instances come only from bind after every child has been found, and the final
   * fields can never hold null.
   */
  private CellRfInventoryContainerBinding(@NonNull FrameLayout rootView, @NonNull TextView backButton,
      @NonNull CardView cardView, @NonNull LinearLayout sectionContent,
      @NonNull Button sectoinContainerFreezerButton, @NonNull Button sectoinContainerFridgeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardView = cardView;
    this.sectionContent = sectionContent;
    this.sectoinContainerFreezerButton = sectoinContainerFreezerButton;
    this.sectoinContainerFridgeButton = sectoinContainerFridgeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfInventoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root gets no layout params from a
    // container and is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfInventoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // forced off here so inflate returns the layout's own root rather than the parent, and the
    // optional addView happens separately.
    View root = inflater.inflate(R.layout.cell_rf_inventory_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfInventoryContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if back_button is found but card_view is not, id equals R.id.card_view when the
    // block breaks, and the three later lookups are skipped.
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

      id = R.id.section_content;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.sectoin_container_freezer_button;
      Button sectoinContainerFreezerButton = ViewBindings.findChildViewById(rootView, id);
      if (sectoinContainerFreezerButton == null) {
        break missingId;
      }

      id = R.id.sectoin_container_fridge_button;
      Button sectoinContainerFridgeButton = ViewBindings.findChildViewById(rootView, id);
      if (sectoinContainerFridgeButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new CellRfInventoryContainerBinding((FrameLayout) rootView, backButton, cardView,
          sectionContent, sectoinContainerFreezerButton, sectoinContainerFridgeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
