/*
 * Wraps the cell_washerdt_steam_category_spinner layout, whose root is a FrameLayout, and exposes
 * its one required TextView. inflate creates the view tree and hands it to bind, which finds
 * cell_category_text under the root. bind throws a NullPointerException with the resource name if
 * that view is missing, and otherwise builds the binding.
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
 * A view binding for layout {@code cell_washerdt_steam_category_spinner.xml}.
 */
public final class CellWasherdtSteamCategorySpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView cellCategoryText;

  private CellWasherdtSteamCategorySpinnerBinding(@NonNull final FrameLayout rootView,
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
  public static CellWasherdtSteamCategorySpinnerBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Null parent and no attaching: the root view gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherdtSteamCategorySpinnerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attachToRoot false gives matching layout params without attaching.
    // Attaching is done by addView, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.cell_washerdt_steam_category_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWasherdtSteamCategorySpinnerBinding bind(@NonNull final View rootView) {
    final TextView cellCategoryText;
    int id_cellCategoryText = R.id.cell_category_text;
    cellCategoryText = ViewBindings.findChildViewById(rootView, id_cellCategoryText);

    if (cellCategoryText == null) {
      String missingId = rootView.getResources().getResourceName(id_cellCategoryText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // A root that is not a FrameLayout makes this cast throw a ClassCastException.
    return new CellWasherdtSteamCategorySpinnerBinding((FrameLayout) rootView, cellCategoryText);
  }
}
