/*
 * Binds the list_item_fridge_food_category layout, a FrameLayout holding a CardView container with
 * an image and a title. inflate creates the item view and passes it to bind, which looks up the
 * three children and wraps them with the root in one binding object. Any missing child stops
 * binding with an exception naming it.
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

public final class ListItemFridgeFoodCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same cardContainer ID as the drink selection item, so both item layouts expose
   * matching field names.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ListItemFridgeFoodCategoryBinding(@NonNull FrameLayout rootView,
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
  public static ListItemFridgeFoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFridgeFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent is applied by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_fridge_food_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFridgeFoodCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cardContainer, image, title; id always names the lookup in progress, so the
    // exception reports the first absent one.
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

      return new ListItemFridgeFoodCategoryBinding((FrameLayout) rootView, cardContainer, image,
          title);
    }
    // Builds the message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
