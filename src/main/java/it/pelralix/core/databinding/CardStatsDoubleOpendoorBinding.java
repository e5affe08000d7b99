/*
 * Connects the card_stats_double_opendoor layout to typed references. inflate creates the view
 * tree and passes the root to bind, which finds four required children by ID in order and stores
 * them in a new instance. A missing ID throws NullPointerException naming it, and a root that is
 * not a RelativeLayout fails bind's cast.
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

public final class CardStatsDoubleOpendoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView ecoResult;

  @NonNull
  public final TextView ecoTip;

  @NonNull
  public final TextView tempText;

  private CardStatsDoubleOpendoorBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView ecoResult, @NonNull TextView ecoTip,
      @NonNull TextView tempText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ecoResult = ecoResult;
    this.ecoTip = ecoTip;
    this.tempText = tempText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsDoubleOpendoorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleOpendoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is manual so that bind always
    // receives the root itself.
    View root = inflater.inflate(R.layout.card_stats_double_opendoor, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleOpendoorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches rootView's descendants and yields null on no match.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.eco_result;
      TextView ecoResult = ViewBindings.findChildViewById(rootView, id);
      if (ecoResult == null) {
        break missingId;
      }

      id = R.id.eco_tip;
      TextView ecoTip = ViewBindings.findChildViewById(rootView, id);
      if (ecoTip == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new CardStatsDoubleOpendoorBinding((RelativeLayout) rootView, cardView, ecoResult,
          ecoTip, tempText);
    }
    // For example, if eco_tip is absent, its resource name is reported and temp_text is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
