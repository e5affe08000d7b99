/*
 * Binds the card_ab_most_used layout: a CardView root with two TextViews, description and title.
 * inflate inflates the layout and passes the root to bind; bind looks up the two text views by id,
 * takes the card from the root, and throws at the first text view that is absent. A returned
 * instance always has all three views set and never changes.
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

public final class CardAbMostUsedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  /**
   * Refers to the root card itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CardView favouriteCard;

  @NonNull
  public final TextView title;

  private CardAbMostUsedBinding(@NonNull CardView rootView, @NonNull TextView description,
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
  public static CardAbMostUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAbMostUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent, and it is attached only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.card_ab_most_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAbMostUsedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast runs after description is found; if the root is not a CardView, this throws
      // ClassCastException before title is checked.
      CardView favouriteCard = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardAbMostUsedBinding((CardView) rootView, description, favouriteCard, title);
    }
    // Only description and title can lead here, and id names whichever of them was searched for
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
