/*
 * Wraps the list_item_fridge_tip_category layout: a FrameLayout root plus a required CardView,
 * ImageView and TextView. The inflate overloads create the views from the layout resource and
 * delegate to bind, which looks each child up by ID, stops at the first one not found and throws a
 * NullPointerException naming it. Only bind builds instances, so a binding always holds non-null
 * references to every child.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ListItemFridgeTipCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ListItemFridgeTipCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContainer, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFridgeTipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFridgeTipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below, and attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_fridge_tip_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFridgeTipCategoryBinding bind(@NonNull View rootView) {
    // Children are checked in the order cardContainer, image, title; if more than one is missing,
    // only the first in that order is reported, for example R.id.image when both image and title
    // are absent.
    int id;
    missingId: {
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type passes every lookup and then
      // fails with ClassCastException.
      return new ListItemFridgeTipCategoryBinding((FrameLayout) rootView, cardContainer, image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
