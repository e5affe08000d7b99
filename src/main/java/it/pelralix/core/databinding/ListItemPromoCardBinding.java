/*
 * Wraps the list_item_promo_card layout, whose CardView root doubles as the cardPromo field, plus
 * a required button, description text, image and title text. The inflate overloads build the views
 * and delegate to bind, which looks the four children up by ID and throws a NullPointerException
 * naming the first one missing. Only bind constructs the class, so every field is set once and is
 * non-null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ListItemPromoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final TextView cardDesc;

  @NonNull
  public final ImageView cardIv;

  @NonNull
  public final CardView cardPromo;

  @NonNull
  public final TextView cardTitle;

  private ListItemPromoCardBinding(@NonNull CardView rootView, @NonNull Button cardButton,
      @NonNull TextView cardDesc, @NonNull ImageView cardIv, @NonNull CardView cardPromo,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.cardDesc = cardDesc;
    this.cardIv = cardIv;
    this.cardPromo = cardPromo;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true it
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_promo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromoCardBinding bind(@NonNull View rootView) {
    // Lookups run in the order card_button, card_desc, card_iv, card_title, and id keeps the last
    // ID tried, so after a break it names the first absent child.
    int id;
    missingId: {
      id = R.id.card_button;
      Button cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.card_desc;
      TextView cardDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.card_iv;
      ImageView cardIv = ViewBindings.findChildViewById(rootView, id);
      if (cardIv == null) {
        break missingId;
      }

      // cardPromo is not searched for by ID; it is the root itself, so cardPromo and getRoot() are
      // the same object, and a root that is not a CardView throws ClassCastException here, before
      // card_title is checked.
      CardView cardPromo = (CardView) rootView;

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the earlier cast at cardPromo has already
      // ensured the type.
      return new ListItemPromoCardBinding((CardView) rootView, cardButton, cardDesc, cardIv,
          cardPromo, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
