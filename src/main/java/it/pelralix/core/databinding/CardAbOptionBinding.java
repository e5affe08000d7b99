/*
 * Binds the card_ab_option layout with the same fields and lookup order as
 * CardAbAssistedOptionBinding, but against a different layout. inflate inflates the layout and
 * passes the root to bind, which casts the root to CardView for optionCard, then looks up the
 * image, the linear layout and the text by id. A binding is returned only when all three children
 * exist; otherwise the first missing id is reported in a NullPointerException.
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

public final class CardAbOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind derives both from the root.
   */
  @NonNull
  public final CardView optionCard;

  @NonNull
  public final ImageView optionCardImageView;

  @NonNull
  public final LinearLayout optionCardLinearLayout;

  @NonNull
  public final TextView optionCardTextView;

  private CardAbOptionBinding(@NonNull CardView rootView, @NonNull CardView optionCard,
      @NonNull ImageView optionCardImageView, @NonNull LinearLayout optionCardLinearLayout,
      @NonNull TextView optionCardTextView) {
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
  public static CardAbOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAbOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; in either case the inflated card, not the
    // parent, goes on to bind.
    View root = inflater.inflate(R.layout.card_ab_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAbOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a wrong root type fails with ClassCastException
      // before any id is checked.
      CardView optionCard = (CardView) rootView;

      id = R.id.option_card_imageView;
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

      return new CardAbOptionBinding((CardView) rootView, optionCard, optionCardImageView,
          optionCardLinearLayout, optionCardTextView);
    }
    // id holds the first of the three children that was absent, and getResourceName turns it into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
