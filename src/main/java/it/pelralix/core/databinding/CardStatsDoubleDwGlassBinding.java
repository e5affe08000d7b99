/*
 * Connects the card_stats_double_dw_glass layout to typed view references. Both inflate overloads
 * build the view tree and pass its root to bind; callers that already hold an inflated root can
 * call bind directly. bind looks up eight required children by ID in a fixed order and hands them
 * to the private constructor, so every instance holds a reference for each field. The root must be
 * a RelativeLayout because bind casts it. A child that has the right ID but a different class
 * fails with ClassCastException at its assignment, not with the missing-view error.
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
import it.pelralix.core.customviews.DWWaterConsumptionView;

public final class CardStatsDoubleDwGlassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dwDish;

  @NonNull
  public final DWWaterConsumptionView dwDishGlass;

  @NonNull
  public final TextView dwHand;

  @NonNull
  public final DWWaterConsumptionView dwHandGlass;

  @NonNull
  public final TextView dwProgramDescr;

  @NonNull
  public final TextView dwProgramLabel;

  @NonNull
  public final TextView tempText;

  private CardStatsDoubleDwGlassBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView dwDish,
      @NonNull DWWaterConsumptionView dwDishGlass, @NonNull TextView dwHand,
      @NonNull DWWaterConsumptionView dwHandGlass, @NonNull TextView dwProgramDescr,
      @NonNull TextView dwProgramLabel, @NonNull TextView tempText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dwDish = dwDish;
    this.dwDishGlass = dwDishGlass;
    this.dwHand = dwHand;
    this.dwHandGlass = dwHandGlass;
    this.dwProgramDescr = dwProgramDescr;
    this.dwProgramLabel = dwProgramLabel;
    this.tempText = tempText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsDoubleDwGlassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleDwGlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate the root's layout parameters from it.
    // Attaching is always false here and is done by hand below, so bind receives the layout root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.card_stats_double_dw_glass, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload never
      // reaches this line with true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleDwGlassBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_view;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, and returns
      // null when no view has the ID.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dw_dish;
      TextView dwDish = ViewBindings.findChildViewById(rootView, id);
      if (dwDish == null) {
        break missingId;
      }

      id = R.id.dw_dish_glass;
      DWWaterConsumptionView dwDishGlass = ViewBindings.findChildViewById(rootView, id);
      if (dwDishGlass == null) {
        break missingId;
      }

      id = R.id.dw_hand;
      TextView dwHand = ViewBindings.findChildViewById(rootView, id);
      if (dwHand == null) {
        break missingId;
      }

      id = R.id.dw_hand_glass;
      DWWaterConsumptionView dwHandGlass = ViewBindings.findChildViewById(rootView, id);
      if (dwHandGlass == null) {
        break missingId;
      }

      id = R.id.dw_program_descr;
      TextView dwProgramDescr = ViewBindings.findChildViewById(rootView, id);
      if (dwProgramDescr == null) {
        break missingId;
      }

      id = R.id.dw_program_label;
      TextView dwProgramLabel = ViewBindings.findChildViewById(rootView, id);
      if (dwProgramLabel == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is another ViewGroup type.
      return new CardStatsDoubleDwGlassBinding((RelativeLayout) rootView, cardView, dwDish,
          dwDishGlass, dwHand, dwHandGlass, dwProgramDescr, dwProgramLabel, tempText);
    }
    // id still holds the failed lookup. For example, if dw_hand is absent, the message carries
    // that ID's full package:type/entry resource name, and dw_hand_glass and the lookups after it
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
