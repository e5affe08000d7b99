/*
 * Inflates or wraps a favourites cell layout with a RelativeLayout root and collects nine required
 * descendants: two ImageViews, a plain View, two RelativeLayouts, three TextViews and a
 * ScrollView. bind resolves them one at a time in the order card_bottom, card_top, cell_container,
 * delete_button, fav_description, fav_subtitle, fav_title, fav_title_container, scrollview. It
 * stops at the first id it cannot find with a NullPointerException naming that id. The constructor
 * runs only when all nine are present, so every public field of a returned binding is non-null,
 * and callers reach the views through these final fields and the root through getRoot.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * A view binding for layout {@code cell_washerdt_favouritescell.xml}.
 */
public final class CellWasherdtFavouritescellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final ImageView cardBottom;

  @SuppressWarnings("unused")
  @NonNull
  public final ImageView cardTop;

  /**
   * Typed as plain View, so the layout may use any view class for cell_container and this binding
   * accepts it without a type mismatch.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final View cellContainer;

  /**
   * The delete_button element must be a RelativeLayout. The generic lookup result is cast on
   * assignment, so any other view class would make bind throw a ClassCastException.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final RelativeLayout deleteButton;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView favDescription;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView favSubtitle;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView favTitle;

  @SuppressWarnings("unused")
  @NonNull
  public final RelativeLayout favTitleContainer;

  @SuppressWarnings("unused")
  @NonNull
  public final ScrollView scrollview;

  /**
   * Private, so instances come only from bind, after each of the nine views has been checked for
   * null.
   */
  private CellWasherdtFavouritescellBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView cardBottom, @NonNull final ImageView cardTop,
      @NonNull final View cellContainer, @NonNull final RelativeLayout deleteButton,
      @NonNull final TextView favDescription, @NonNull final TextView favSubtitle,
      @NonNull final TextView favTitle, @NonNull final RelativeLayout favTitleContainer,
      @NonNull final ScrollView scrollview) {
    this.rootView = rootView;
    this.cardBottom = cardBottom;
    this.cardTop = cardTop;
    this.cellContainer = cellContainer;
    this.deleteButton = deleteButton;
    this.favDescription = favDescription;
    this.favSubtitle = favSubtitle;
    this.favTitle = favTitle;
    this.favTitleContainer = favTitleContainer;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWasherdtFavouritescellBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching. The caller adds
    // getRoot to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherdtFavouritescellBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only. The root is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.cell_washerdt_favouritescell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWasherdtFavouritescellBinding bind(@NonNull final View rootView) {
    // Each lookup follows the same pattern: resolve the id, search under rootView, and throw with
    // the resource name on null. A layout lacking both card_bottom and scrollview therefore
    // reports card_bottom only.
    final ImageView cardBottom;
    int id_cardBottom = R.id.card_bottom;
    cardBottom = ViewBindings.findChildViewById(rootView, id_cardBottom);

    if (cardBottom == null) {
      String missingId = rootView.getResources().getResourceName(id_cardBottom);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final ImageView cardTop;
    int id_cardTop = R.id.card_top;
    cardTop = ViewBindings.findChildViewById(rootView, id_cardTop);

    if (cardTop == null) {
      String missingId = rootView.getResources().getResourceName(id_cardTop);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final View cellContainer;
    int id_cellContainer = R.id.cell_container;
    cellContainer = ViewBindings.findChildViewById(rootView, id_cellContainer);

    if (cellContainer == null) {
      String missingId = rootView.getResources().getResourceName(id_cellContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final RelativeLayout deleteButton;
    int id_deleteButton = R.id.delete_button;
    deleteButton = ViewBindings.findChildViewById(rootView, id_deleteButton);

    if (deleteButton == null) {
      String missingId = rootView.getResources().getResourceName(id_deleteButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final TextView favDescription;
    int id_favDescription = R.id.fav_description;
    favDescription = ViewBindings.findChildViewById(rootView, id_favDescription);

    if (favDescription == null) {
      String missingId = rootView.getResources().getResourceName(id_favDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final TextView favSubtitle;
    int id_favSubtitle = R.id.fav_subtitle;
    favSubtitle = ViewBindings.findChildViewById(rootView, id_favSubtitle);

    if (favSubtitle == null) {
      String missingId = rootView.getResources().getResourceName(id_favSubtitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final TextView favTitle;
    int id_favTitle = R.id.fav_title;
    favTitle = ViewBindings.findChildViewById(rootView, id_favTitle);

    if (favTitle == null) {
      String missingId = rootView.getResources().getResourceName(id_favTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final RelativeLayout favTitleContainer;
    int id_favTitleContainer = R.id.fav_title_container;
    favTitleContainer = ViewBindings.findChildViewById(rootView, id_favTitleContainer);

    if (favTitleContainer == null) {
      String missingId = rootView.getResources().getResourceName(id_favTitleContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final ScrollView scrollview;
    int id_scrollview = R.id.scrollview;
    scrollview = ViewBindings.findChildViewById(rootView, id_scrollview);

    if (scrollview == null) {
      String missingId = rootView.getResources().getResourceName(id_scrollview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The cast requires a RelativeLayout root and runs only after all nine lookups have succeeded.
    return new CellWasherdtFavouritescellBinding((RelativeLayout) rootView, cardBottom, cardTop, cellContainer, deleteButton, favDescription, favSubtitle, favTitle, favTitleContainer, scrollview);
  }
}
