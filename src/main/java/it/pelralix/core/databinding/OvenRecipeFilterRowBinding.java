/*
 * Gives typed access to one filter row: the row's CardView root, a background LinearLayout, an
 * image and a title. inflate creates the row from its layout and hands it to bind. bind fills the
 * card field from the root itself and finds the other three views by ID. It throws at the first
 * one absent, so every field of a returned binding is set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenRecipeFilterRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView title;

  private OvenRecipeFilterRowBinding(@NonNull CardView rootView, @NonNull LinearLayout background,
      @NonNull CardView card, @NonNull ImageView imageview, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.card = card;
    this.imageview = imageview;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenRecipeFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenRecipeFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oven_recipe_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenRecipeFilterRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The card field is the root view itself, found by a cast rather than an ID lookup, so card
      // and getRoot return the same object. A root that is not a CardView throws
      // ClassCastException here, after background is found but before imageview is searched for.
      CardView card = (CardView) rootView;

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot and once as the public
      // card field.
      return new OvenRecipeFilterRowBinding((CardView) rootView, background, card, imageview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
