/*
 * Binds the cell_include_nfc_promo layout, a LinearLayout root with a title TextView and a text
 * TextView. Both inflate paths end in bind, which looks the two children up in turn and throws on
 * the first absent one, so a returned binding always has both fields set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellIncludeNfcPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellIncludePromoText;

  @NonNull
  public final TextView cellIncludePromoTitle;

  private CellIncludeNfcPromoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellIncludePromoText, @NonNull TextView cellIncludePromoTitle) {
    this.rootView = rootView;
    this.cellIncludePromoText = cellIncludePromoText;
    this.cellIncludePromoTitle = cellIncludePromoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellIncludeNfcPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellIncludeNfcPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_include_nfc_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellIncludeNfcPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked after the text, so when both are missing the exception names
      // cell_include_promo_text.
      id = R.id.cell_include_promo_text;
      TextView cellIncludePromoText = ViewBindings.findChildViewById(rootView, id);
      if (cellIncludePromoText == null) {
        break missingId;
      }

      id = R.id.cell_include_promo_title;
      TextView cellIncludePromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellIncludePromoTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means the root of the inflated or passed-in tree must be a
      // LinearLayout, or a ClassCastException is thrown.
      return new CellIncludeNfcPromoBinding((LinearLayout) rootView, cellIncludePromoText,
          cellIncludePromoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
