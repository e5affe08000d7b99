/*
 * Binds the card_vacuum_support_detail layout, a CardView root holding a support icon and a
 * support label, to typed fields. It follows the support card binding with a different layout
 * resource. The same ids are looked up, so code holding either binding reads supportIcon and
 * supportLabel the same way.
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

public final class CardVacuumSupportDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Always the root itself, because bind passes the same cast view as both rootView and cardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final TextView supportLabel;

  private CardVacuumSupportDetailBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static CardVacuumSupportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVacuumSupportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the support card. Inflating with attachToRoot false
    // keeps the new card as the return value even when a parent is given.
    View root = inflater.inflate(R.layout.card_vacuum_support_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVacuumSupportDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Cast first, so a root of the wrong type fails with ClassCastException before any id lookup
      // runs.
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

      return new CardVacuumSupportDetailBinding((CardView) rootView, cardView, supportIcon,
          supportLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
