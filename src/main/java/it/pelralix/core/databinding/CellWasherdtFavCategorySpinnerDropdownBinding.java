/*
 * Inflates or wraps a layout whose root is a FrameLayout and exposes its one required TextView,
 * cell_category_text, as a public field. Both inflate overloads end in bind, which looks the text
 * view up under the root. If the view is absent, bind throws a NullPointerException naming the
 * missing id, so a returned binding always holds non-null views.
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

/**
 * A view binding for layout {@code cell_washerdt_fav_category_spinner_dropdown.xml}.
 */
public final class CellWasherdtFavCategorySpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView cellCategoryText;

  private CellWasherdtFavCategorySpinnerDropdownBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView cellCategoryText) {
    this.rootView = rootView;
    this.cellCategoryText = cellCategoryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWasherdtFavCategorySpinnerDropdownBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root that gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherdtFavCategorySpinnerDropdownBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. The addView call below does the attaching, so parent must be non-null
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.cell_washerdt_fav_category_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWasherdtFavCategorySpinnerDropdownBinding bind(@NonNull final View rootView) {
    final TextView cellCategoryText;
    int id_cellCategoryText = R.id.cell_category_text;
    cellCategoryText = ViewBindings.findChildViewById(rootView, id_cellCategoryText);

    if (cellCategoryText == null) {
      String missingId = rootView.getResources().getResourceName(id_cellCategoryText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The cast requires rootView to be a FrameLayout; any other root type fails with a
    // ClassCastException.
    return new CellWasherdtFavCategorySpinnerDropdownBinding((FrameLayout) rootView, cellCategoryText);
  }
}
