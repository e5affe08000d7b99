/*
 * Wraps the card_stats_double_dutyrf layout, giving typed access to its root RelativeLayout, a
 * card, a CandyDutyRFBarView and six text views. Both inflate overloads delegate to bind, which
 * looks up all eight children in a fixed order and calls the private constructor only when every
 * one is present. The first child that cannot be found stops the sequence and is named in the
 * thrown exception, so a returned binding never carries a null view.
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
import it.pelralix.core.customviews.CandyDutyRFBarView;

public final class CardStatsDoubleDutyrfBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the app's CandyDutyRFBarView, so the layout element with this id must be of that
   * class or a subclass.
   */
  @NonNull
  public final CandyDutyRFBarView dutybar;

  @NonNull
  public final TextView ecoResult;

  @NonNull
  public final TextView ecoTip;

  @NonNull
  public final TextView levelHigh;

  @NonNull
  public final TextView levelLow;

  @NonNull
  public final TextView levelMedium;

  @NonNull
  public final TextView tempText;

  private CardStatsDoubleDutyrfBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CandyDutyRFBarView dutybar, @NonNull TextView ecoResult, @NonNull TextView ecoTip,
      @NonNull TextView levelHigh, @NonNull TextView levelLow, @NonNull TextView levelMedium,
      @NonNull TextView tempText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dutybar = dutybar;
    this.ecoResult = ecoResult;
    this.ecoTip = ecoTip;
    this.levelHigh = levelHigh;
    this.levelLow = levelLow;
    this.levelMedium = levelMedium;
    this.tempText = tempText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsDoubleDutyrfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleDutyrfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_stats_double_dutyrf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleDutyrfBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so on a break id still holds the view that was
    // missing when the throw code runs.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dutybar;
      // A view with this id of some other class fails this assignment with ClassCastException
      // rather than being reported as missing.
      CandyDutyRFBarView dutybar = ViewBindings.findChildViewById(rootView, id);
      if (dutybar == null) {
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

      // The three level texts are checked high, low, medium, so that is the order in which they
      // would be reported missing.
      id = R.id.level_high;
      TextView levelHigh = ViewBindings.findChildViewById(rootView, id);
      if (levelHigh == null) {
        break missingId;
      }

      id = R.id.level_low;
      TextView levelLow = ViewBindings.findChildViewById(rootView, id);
      if (levelLow == null) {
        break missingId;
      }

      id = R.id.level_medium;
      TextView levelMedium = ViewBindings.findChildViewById(rootView, id);
      if (levelMedium == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all eight
      // children were found.
      return new CardStatsDoubleDutyrfBinding((RelativeLayout) rootView, cardView, dutybar, ecoResult,
          ecoTip, levelHigh, levelLow, levelMedium, tempText);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
