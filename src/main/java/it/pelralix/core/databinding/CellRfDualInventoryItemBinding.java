/*
 * Binds a RelativeLayout row with a date text, a name text and a remove icon, and exposes the root
 * a second time as cellNfcProgramContainer. The inflate overloads delegate to bind. bind takes the
 * container straight from the root, then looks up the three children in order. It throws a
 * NullPointerException naming the first missing id.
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

public final class CellRfDualInventoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both; changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout cellNfcProgramContainer;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView removeIcon;

  private CellRfDualInventoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellNfcProgramContainer, @NonNull TextView itemDate,
      @NonNull TextView itemName, @NonNull ImageView removeIcon) {
    this.rootView = rootView;
    this.cellNfcProgramContainer = cellNfcProgramContainer;
    this.itemDate = itemDate;
    this.itemName = itemName;
    this.removeIcon = removeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfDualInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfDualInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_rf_dual_inventory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfDualInventoryItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root itself is this container, and the child lookups search only beneath the root, so
      // the container is taken by a cast instead. A root that is not a RelativeLayout throws
      // ClassCastException here, before any child is checked.
      RelativeLayout cellNfcProgramContainer = (RelativeLayout) rootView;

      // From here on, id is reset before each lookup so a break reports the right view. If
      // item_date exists but item_name is missing, the message names item_name and remove_icon is
      // never searched.
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the container.
      return new CellRfDualInventoryItemBinding((RelativeLayout) rootView,
          cellNfcProgramContainer, itemDate, itemName, removeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
