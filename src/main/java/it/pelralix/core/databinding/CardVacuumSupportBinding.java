/*
 * Binds the card_vacuum_support layout, whose root is itself a CardView, to typed references for
 * that card, a support icon and a support label. Inflating goes through bind. bind takes the card
 * from the root by cast, looks up the two children by id, and throws if either is missing.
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

public final class CardVacuumSupportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final TextView supportLabel;

  private CardVacuumSupportBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView supportIcon, @NonNull TextView supportLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.supportIcon = supportIcon;
    this.supportLabel = supportLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVacuumSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVacuumSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_vacuum_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVacuumSupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The card is the root, not a child, so it is cast rather than searched for.
      // findChildViewById looks only among the root's descendants and would not return the root. A
      // root that is not a CardView fails here with ClassCastException before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.support_icon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.support_label;
      TextView supportLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportLabel == null) {
        break missingId;
      }

      return new CardVacuumSupportBinding((CardView) rootView, cardView, supportIcon, supportLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
