/*
 * Binds the cell_nfc_mostused_header layout, exposing its TableRow root and one header text view.
 * The inflate overloads inflate the row, attach it when asked, and call bind. bind checks the
 * single child and throws if it is missing.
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

public final class CellNfcMostusedHeaderBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView headerTemp;

  private CellNfcMostusedHeaderBinding(@NonNull TableRow rootView,
      @NonNull TextView headerTemp) {
    this.rootView = rootView;
    this.headerTemp = headerTemp;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcMostusedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcMostusedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_nfc_mostused_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcMostusedHeaderBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if is enough and no labelled block is needed to track
    // which id failed.
    int id = R.id.header_temp;
    TextView headerTemp = ViewBindings.findChildViewById(rootView, id);
    if (headerTemp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a TableRow, or this cast throws ClassCastException.
    return new CellNfcMostusedHeaderBinding((TableRow) rootView, headerTemp);
  }
}
