/*
 * Wraps the cell_nfc_spinner_tdmode layout, whose whole tree is one TextView, so rootView and text
 * refer to the same object. inflate builds the view and bind only casts it; there are no child
 * lookups and no missing-view path.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

@SuppressWarnings("all")
public final class CellNfcSpinnerTdmodeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private CellNfcSpinnerTdmodeBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNfcSpinnerTdmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNfcSpinnerTdmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_nfc_spinner_tdmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNfcSpinnerTdmodeBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException named rootView; the
    // annotation alone does not stop a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new CellNfcSpinnerTdmodeBinding((TextView) rootView, text);
  }
}
