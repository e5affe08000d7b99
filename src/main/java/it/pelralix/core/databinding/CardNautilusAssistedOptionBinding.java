/*
 * Wraps the card_nautilus_assisted_option layout, whose root is itself a CardView, exposing that
 * root twice (as getRoot and as optionCard) together with an image, a LinearLayout and a text
 * view. Both inflate overloads end in bind. Bind casts the root first and then resolves the three
 * children before the private constructor runs, so a returned binding has no null field.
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

public final class CardNautilusAssistedOptionBinding implements ViewBinding {
  /**
   * Refers to the same object as optionCard; both are set from the one root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the root itself in bind rather than by an id lookup, so it can never be reported
   * as missing.
   */
  @NonNull
  public final CardView optionCard;

  @NonNull
  public final ImageView optionCardImageView;

  @NonNull
  public final LinearLayout optionCardLinearLayout;

  @NonNull
  public final TextView optionCardTextView;

  private CardNautilusAssistedOptionBinding(@NonNull CardView rootView,
      @NonNull CardView optionCard, @NonNull ImageView optionCardImageView,
      @NonNull LinearLayout optionCardLinearLayout, @NonNull TextView optionCardTextView) {
    this.rootView = rootView;
    this.optionCard = optionCard;
    this.optionCardImageView = optionCardImageView;
    this.optionCardLinearLayout = optionCardLinearLayout;
    this.optionCardTextView = optionCardTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNautilusAssistedOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNautilusAssistedOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_nautilus_assisted_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNautilusAssistedOptionBinding bind(@NonNull View rootView) {
    // The root view itself is the option card.
    CardView optionCard = (CardView) rootView;

    // The cast above runs before this block, so a root that is not a CardView throws
    // ClassCastException before any child is checked.
    int id;
    missingId: {
      id = R.id.option_card_imageView;
      // Returns null when no view beneath the root carries this id, which ends the block through
      // the break.
      ImageView optionCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionCardImageView == null) {
        break missingId;
      }

      id = R.id.option_card_linearLayout;
      LinearLayout optionCardLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionCardLinearLayout == null) {
        break missingId;
      }

      id = R.id.option_card_textView;
      TextView optionCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionCardTextView == null) {
        break missingId;
      }

      // The second cast of the same root repeats the one that already succeeded above, so it
      // cannot fail here.
      return new CardNautilusAssistedOptionBinding((CardView) rootView, optionCard,
          optionCardImageView, optionCardLinearLayout, optionCardTextView);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
