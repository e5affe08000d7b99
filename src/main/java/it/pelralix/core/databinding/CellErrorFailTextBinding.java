/*
 * Binds the cell_error_fail_text layout, whose single required child is a TextView looked up by
 * nfc_error_text_explanation under a RelativeLayout root. inflate creates the tree and calls bind,
 * which either returns a complete binding or throws.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellErrorFailTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nfcErrorTextExplanation;

  private CellErrorFailTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nfcErrorTextExplanation) {
    this.rootView = rootView;
    this.nfcErrorTextExplanation = nfcErrorTextExplanation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellErrorFailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellErrorFailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_error_fail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellErrorFailTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nfc_error_text_explanation;
      TextView nfcErrorTextExplanation = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorTextExplanation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new CellErrorFailTextBinding((RelativeLayout) rootView, nfcErrorTextExplanation);
    }
    // Only reached when the explanation view is missing, so the message always carries
    // nfc_error_text_explanation's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
