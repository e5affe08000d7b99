/*
 * Binds the cell_nfc_mostused_entry layout, a TableRow holding four text views for cycles, name,
 * temperature and temperature colour, exposed as final fields. Both inflate overloads inflate the
 * row, attach it if requested, and delegate to bind. bind finds each child in a fixed order and
 * throws with the first missing view's resource name. The notemp variant of this binding declares
 * the same cycles and name ids, minus the two temperature views.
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

/**
 * Instances come only from bind, which passes views it has already checked to the private
 * constructor.
 */
public final class CellNfcMostusedEntryBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView nfcCellMostusedItemCycles;

  @NonNull
  public final TextView nfcCellMostusedItemName;

  @NonNull
  public final TextView nfcCellMostusedItemTemp;

  @NonNull
  public final TextView nfcCellMostusedItemTempcolor;

  private CellNfcMostusedEntryBinding(@NonNull TableRow rootView,
      @NonNull TextView nfcCellMostusedItemCycles, @NonNull TextView nfcCellMostusedItemName,
      @NonNull TextView nfcCellMostusedItemTemp, @NonNull TextView nfcCellMostusedItemTempcolor) {
    this.rootView = rootView;
    this.nfcCellMostusedItemCycles = nfcCellMostusedItemCycles;
    this.nfcCellMostusedItemName = nfcCellMostusedItemName;
    this.nfcCellMostusedItemTemp = nfcCellMostusedItemTemp;
    this.nfcCellMostusedItemTempcolor = nfcCellMostusedItemTempcolor;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcMostusedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcMostusedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself, so bind gets a TableRow rather than the parent.
    // A true attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.cell_nfc_mostused_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcMostusedEntryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The four lookups run in order. If both the cycles and tempcolor views are missing, the
    // message names nfc_cell_mostused_item_cycles, since that check breaks first.
    missingId: {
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

      id = R.id.nfc_cell_mostused_item_temp;
      TextView nfcCellMostusedItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (nfcCellMostusedItemTemp == null) {
        break missingId;
      }

      // The temperature colour view is checked last, so its id appears in the message only when
      // the three earlier views were all found.
      id = R.id.nfc_cell_mostused_item_tempcolor;
      TextView nfcCellMostusedItemTempcolor = ViewBindings.findChildViewById(rootView, id);
      if (nfcCellMostusedItemTempcolor == null) {
        break missingId;
      }

      // The layout's root must be a TableRow, or this cast throws ClassCastException after every
      // child was found.
      return new CellNfcMostusedEntryBinding((TableRow) rootView, nfcCellMostusedItemCycles,
          nfcCellMostusedItemName, nfcCellMostusedItemTemp, nfcCellMostusedItemTempcolor);
    }
    // The id left by the failed check is resolved to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
