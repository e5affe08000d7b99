/*
 * Inflates or wraps a grid item layout with a LinearLayout root and holds three required children:
 * the ImageViews icon and selected, and the TextView text. Both inflate overloads delegate to
 * bind, which checks the children in the order icon, selected, text. It throws on the first one
 * missing, so the exception names only that first absent id. The binding keeps no other state, and
 * its fields are fixed once built.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * A view binding for layout {@code cell_washerdt_favourites_gridprogramitem.xml}.
 */
public final class CellWasherdtFavouritesGridprogramitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final ImageView icon;

  @SuppressWarnings("unused")
  @NonNull
  public final ImageView selected;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView text;

  private CellWasherdtFavouritesGridprogramitemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView icon, @NonNull final ImageView selected,
      @NonNull final TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.selected = selected;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWasherdtFavouritesGridprogramitemBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherdtFavouritesGridprogramitemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.cell_washerdt_favourites_gridprogramitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWasherdtFavouritesGridprogramitemBinding bind(@NonNull final View rootView) {
    final ImageView icon;
    int id_icon = R.id.icon;
    icon = ViewBindings.findChildViewById(rootView, id_icon);

    // getResourceName turns the int id into its full resource name, of the form package:id/icon,
    // so the message points at the layout element instead of a bare number.
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(id_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final ImageView selected;
    int id_selected = R.id.selected;
    selected = ViewBindings.findChildViewById(rootView, id_selected);

    if (selected == null) {
      String missingId = rootView.getResources().getResourceName(id_selected);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final TextView text;
    int id_text = R.id.text;
    text = ViewBindings.findChildViewById(rootView, id_text);

    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // Casting requires a LinearLayout root. The checks above run first, so a wrong root type only
    // shows up after all three children were found.
    return new CellWasherdtFavouritesGridprogramitemBinding((LinearLayout) rootView, icon, selected, text);
  }
}
