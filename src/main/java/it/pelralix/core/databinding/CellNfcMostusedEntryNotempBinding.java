/*
 * Binds the cell_nfc_mostused_entry_notemp layout, a TableRow holding only the cycles and name
 * text views, exposed as final fields. The inflate overloads inflate the row, attach it on
 * request, and pass it to bind. bind returns an instance only when both children are present, and
 * otherwise throws with the missing view's resource name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellNfcMostusedEntryNotempBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView nfcCellMostusedItemCycles;

  @NonNull
  public final TextView nfcCellMostusedItemName;

  private CellNfcMostusedEntryNotempBinding(@NonNull TableRow rootView,
      @NonNull TextView nfcCellMostusedItemCycles, @NonNull TextView nfcCellMostusedItemName) {
    this.rootView = rootView;
    this.nfcCellMostusedItemCycles = nfcCellMostusedItemCycles;
    this.nfcCellMostusedItemName = nfcCellMostusedItemName;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcMostusedEntryNotempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcMostusedEntryNotempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row itself. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_nfc_mostused_entry_notemp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcMostusedEntryNotempBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Cycles is looked up first, so when both views are absent, its id is the one reported.
      id = R.id.nfc_cell_mostused_item_cycles;
      TextView nfcCellMostusedItemCycles = ViewBindings.findChildViewById(rootView, id);
      if (nfcCellMostusedItemCycles == null) {
        break missingId;
      }

      id = R.id.nfc_cell_mostused_item_name;
      TextView nfcCellMostusedItemName = ViewBindings.findChildViewById(rootView, id);
      if (nfcCellMostusedItemName == null) {
        break missingId;
      }

      // A root that is not a TableRow makes this cast throw ClassCastException.
      return new CellNfcMostusedEntryNotempBinding((TableRow) rootView, nfcCellMostusedItemCycles,
          nfcCellMostusedItemName);
    }
    // getResourceName turns the kept numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
