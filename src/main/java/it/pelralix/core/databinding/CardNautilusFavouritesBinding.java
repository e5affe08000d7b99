/*
 * Wraps the card_nautilus_favourites layout, whose root is a CardView, exposing it as getRoot and
 * as favouriteCard together with title and description text views. Inflate always finishes in
 * bind, and bind checks both text views before the private constructor runs, so no field of a
 * returned binding is null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardNautilusFavouritesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final CardView favouriteCard;

  @NonNull
  public final TextView title;

  private CardNautilusFavouritesBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull CardView favouriteCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.favouriteCard = favouriteCard;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNautilusFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and leaves it unattached, so the caller must insert it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNautilusFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.card_nautilus_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNautilusFavouritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root cast, so a missing description is reported as missing even when
      // the root is not a CardView.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root view itself is the favourite card.
      CardView favouriteCard = (CardView) rootView;

      // Reached only after the cast succeeds, so a non-CardView root with a description present
      // throws ClassCastException here instead of a missing-view error.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardNautilusFavouritesBinding((CardView) rootView, description, favouriteCard,
          title);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
