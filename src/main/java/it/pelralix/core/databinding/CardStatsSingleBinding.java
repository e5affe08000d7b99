/*
 * Binds the card_stats_single view tree to typed fields: two text views and a card view under a
 * RelativeLayout root. inflate produces the tree and passes it to bind, and bind also accepts a
 * tree inflated elsewhere. bind looks up the value text, the title text and the card in that order
 * and returns a binding only if all three exist.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardStatsSingleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root, so only a RelativeLayout root can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardSingleValueText;

  @NonNull
  public final TextView cardSingleValueTitle;

  @NonNull
  public final CardView cardView;

  private CardStatsSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardSingleValueText, @NonNull TextView cardSingleValueTitle,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardSingleValueText = cardSingleValueText;
    this.cardSingleValueTitle = cardSingleValueTitle;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView attaches at most once; a true
    // flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.card_stats_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsSingleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Here the texts are looked up before the card, so when several are missing the first in this
    // order is reported; for example, with the value text and card both absent the message names
    // card_single_value_text.
    missingId: {
      id = R.id.card_single_value_text;
      TextView cardSingleValueText = ViewBindings.findChildViewById(rootView, id);
      if (cardSingleValueText == null) {
        break missingId;
      }

      id = R.id.card_single_value_title;
      TextView cardSingleValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSingleValueTitle == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new CardStatsSingleBinding((RelativeLayout) rootView, cardSingleValueText,
          cardSingleValueTitle, cardView);
    }
    // The exception names the id that stopped the lookups, with the resource name in place of the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
