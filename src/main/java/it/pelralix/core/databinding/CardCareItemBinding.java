/*
 * Wraps the card_care_item layout: a CardView root with an icon ImageView and a label TextView,
 * plus the root exposed again as cardView. inflate inflates the layout and hands the root to bind;
 * bind casts the root, finds the icon and then the label by id, and throws on the first one that
 * is absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardCareItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, so changes through either one affect the same card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView careCardIcon;

  @NonNull
  public final TextView careCardLabel;

  private CardCareItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView careCardIcon, @NonNull TextView careCardLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.careCardIcon = careCardIcon;
    this.careCardLabel = careCardLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated card even when it is attached; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_care_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCareItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.care_card_icon;
      ImageView careCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (careCardIcon == null) {
        break missingId;
      }

      id = R.id.care_card_label;
      TextView careCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (careCardLabel == null) {
        break missingId;
      }

      return new CardCareItemBinding((CardView) rootView, cardView, careCardIcon, careCardLabel);
    }
    // Reached only if the icon or the label is absent; id holds whichever one was searched for
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
