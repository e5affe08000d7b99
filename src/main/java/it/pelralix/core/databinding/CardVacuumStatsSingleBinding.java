/*
 * Holds typed references to the views of the card_vacuum_stats_single layout: an action button
 * frame, a value text, a title, a sub text and a card. inflate creates the layout, adds it to a
 * parent if asked, then hands it to bind. bind finds each view by id below the root and either
 * builds the object or throws, naming the first id it could not find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardVacuumStatsSingleBinding implements ViewBinding {
  /**
   * The root of the layout as inflated. bind assumes it is a RelativeLayout and casts it without
   * checking.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cardActionButton;

  @NonNull
  public final TextView cardSingleValueText;

  @NonNull
  public final TextView cardSingleValueTitle;

  @NonNull
  public final TextView cardSubText;

  @NonNull
  public final CardView cardView;

  private CardVacuumStatsSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cardActionButton, @NonNull TextView cardSingleValueText,
      @NonNull TextView cardSingleValueTitle, @NonNull TextView cardSubText,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardActionButton = cardActionButton;
    this.cardSingleValueText = cardSingleValueText;
    this.cardSingleValueTitle = cardSingleValueTitle;
    this.cardSubText = cardSubText;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVacuumStatsSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the addView step in the three-argument form is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVacuumStatsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attaching is left to the
    // explicit addView step. Inflating with attachToRoot true would return the parent instead of
    // the new view, and bind must receive the inflated root itself.
    View root = inflater.inflate(R.layout.card_vacuum_stats_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVacuumStatsSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Views are checked in the order card_action_button, card_single_value_text,
    // card_single_value_title, card_sub_text, card_view. A layout lacking the second and fourth
    // reports only card_single_value_text.
    missingId: {
      id = R.id.card_action_button;
      FrameLayout cardActionButton = ViewBindings.findChildViewById(rootView, id);
      if (cardActionButton == null) {
        break missingId;
      }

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

      id = R.id.card_sub_text;
      TextView cardSubText = ViewBindings.findChildViewById(rootView, id);
      if (cardSubText == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new CardVacuumStatsSingleBinding((RelativeLayout) rootView, cardActionButton,
          cardSingleValueText, cardSingleValueTitle, cardSubText, cardView);
    }
    // id is whatever the last assignment left. Because each assignment is followed at once by its
    // check, that is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
