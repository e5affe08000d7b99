/*
 * Wraps the card_helponline layout so callers get its root RelativeLayout and three required child
 * views as typed final fields instead of looking them up by id. Both inflate overloads end in
 * bind, and bind resolves every child before the private constructor runs, so an instance never
 * holds a null view.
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

public final class CardHelponlineBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardSingleValueText;

  @NonNull
  public final TextView cardSingleValueTitle;

  @NonNull
  public final CardView cardView;

  private CardHelponlineBinding(@NonNull RelativeLayout rootView,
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
  public static CardHelponlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHelponlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_helponline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHelponlineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, checked in the order text, title, card.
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

      // Throws ClassCastException if the root is not a RelativeLayout, even after every child was
      // found.
      return new CardHelponlineBinding((RelativeLayout) rootView, cardSingleValueText,
          cardSingleValueTitle, cardView);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
