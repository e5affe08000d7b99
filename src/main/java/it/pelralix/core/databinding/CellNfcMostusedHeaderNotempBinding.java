/*
 * Binds the cell_nfc_mostused_header_notemp layout, which exposes only its TableRow root and has
 * no child fields. The inflate overloads inflate and optionally attach the row, then call bind,
 * which only checks the root and casts it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class CellNfcMostusedHeaderNotempBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private CellNfcMostusedHeaderNotempBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcMostusedHeaderNotempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcMostusedHeaderNotempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_nfc_mostused_header_notemp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcMostusedHeaderNotempBinding bind(@NonNull View rootView) {
    // Although the parameter is annotated NonNull, a null root is rejected here with a
    // NullPointerException whose message is rootView. Without this check, the cast below would
    // pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any view of class TableRow is accepted. Any other class throws
    // ClassCastException.
    return new CellNfcMostusedHeaderNotempBinding((TableRow) rootView);
  }
}
