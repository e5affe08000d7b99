/*
 * Binds the cell_washerdt_fav_category_spinner layout, a FrameLayout root holding a single
 * TextView, cell_category_text. Both inflate methods hand the inflated root to bind, which returns
 * the object or throws an exception naming the missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellWasherdtFavCategorySpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cellCategoryText;

  private CellWasherdtFavCategorySpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cellCategoryText) {
    this.rootView = rootView;
    this.cellCategoryText = cellCategoryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type, so callers need no cast to treat the root as a layout.
    return rootView;
  }

  @NonNull
  public static CellWasherdtFavCategorySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherdtFavCategorySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; when attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.cell_washerdt_fav_category_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWasherdtFavCategorySpinnerBinding bind(@NonNull View rootView) {
    // With only one required view, the check is done inline, without a labeled block. A missing
    // cell_category_text throws a NullPointerException whose message carries that id's resource
    // name.
    int id = R.id.cell_category_text;
    TextView cellCategoryText = ViewBindings.findChildViewById(rootView, id);
    if (cellCategoryText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout only after the text view is found; a root of another type
    // fails with ClassCastException.
    return new CellWasherdtFavCategorySpinnerBinding((FrameLayout) rootView, cellCategoryText);
  }
}
