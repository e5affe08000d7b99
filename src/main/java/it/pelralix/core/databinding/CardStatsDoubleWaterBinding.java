/*
 * Holds typed references to the card_stats_double_water view tree: card, tip text, graph
 * container, legend table, five legend rows, temperature text and a WaterConsumptionView. Each
 * legend row is an included layout and is exposed as a nested IncludeNfcGraphLegendBinding rather
 * than as a plain View. inflate builds the tree and delegates to bind; bind finds the eleven
 * children in a fixed order, wraps the legend rows as it reaches them, and creates the binding
 * only after every lookup has succeeded.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.WaterConsumptionView;

public final class CardStatsDoubleWaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView ecoTip;

  @NonNull
  public final RelativeLayout graphContainer;

  @NonNull
  public final TableLayout legend;

  /**
   * Nested binding made from the view found under legend_item_1; the other four legend fields
   * follow the same pattern with ids 2 to 5.
   */
  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem1;

  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem2;

  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem3;

  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem4;

  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem5;

  @NonNull
  public final TextView tempText;

  /**
   * findChildViewById returns its result under the caller's type, so a view of another class under
   * this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final WaterConsumptionView watergraph;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private CardStatsDoubleWaterBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView ecoTip, @NonNull RelativeLayout graphContainer, @NonNull TableLayout legend,
      @NonNull IncludeNfcGraphLegendBinding legendItem1,
      @NonNull IncludeNfcGraphLegendBinding legendItem2,
      @NonNull IncludeNfcGraphLegendBinding legendItem3,
      @NonNull IncludeNfcGraphLegendBinding legendItem4,
      @NonNull IncludeNfcGraphLegendBinding legendItem5, @NonNull TextView tempText,
      @NonNull WaterConsumptionView watergraph) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ecoTip = ecoTip;
    this.graphContainer = graphContainer;
    this.legend = legend;
    this.legendItem1 = legendItem1;
    this.legendItem2 = legendItem2;
    this.legendItem3 = legendItem3;
    this.legendItem4 = legendItem4;
    this.legendItem5 = legendItem5;
    this.tempText = tempText;
    this.watergraph = watergraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsDoubleWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches the root, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.card_stats_double_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleWaterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first missing child breaks out of this block, skipping the return, and the code after it
    // reports the id held at that moment.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.eco_tip;
      TextView ecoTip = ViewBindings.findChildViewById(rootView, id);
      if (ecoTip == null) {
        break missingId;
      }

      id = R.id.graph_container;
      RelativeLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.legend;
      TableLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.legend_item_1;
      // The included row is found as a plain View and checked for null before
      // IncludeNfcGraphLegendBinding.bind sees it; if that nested bind throws, the exception comes
      // from it and not from the throw below.
      View legendItem1 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem1 == null) {
        break missingId;
      }
      IncludeNfcGraphLegendBinding binding_legendItem1 = IncludeNfcGraphLegendBinding.bind(legendItem1);

      id = R.id.legend_item_2;
      View legendItem2 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem2 == null) {
        break missingId;
      }
      IncludeNfcGraphLegendBinding binding_legendItem2 = IncludeNfcGraphLegendBinding.bind(legendItem2);

      id = R.id.legend_item_3;
      View legendItem3 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem3 == null) {
        break missingId;
      }
      IncludeNfcGraphLegendBinding binding_legendItem3 = IncludeNfcGraphLegendBinding.bind(legendItem3);

      id = R.id.legend_item_4;
      View legendItem4 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem4 == null) {
        break missingId;
      }
      IncludeNfcGraphLegendBinding binding_legendItem4 = IncludeNfcGraphLegendBinding.bind(legendItem4);

      // A missing fifth row stops the search here, so temp_text and watergraph are never looked up
      // and the message names legend_item_5.
      id = R.id.legend_item_5;
      View legendItem5 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem5 == null) {
        break missingId;
      }
      IncludeNfcGraphLegendBinding binding_legendItem5 = IncludeNfcGraphLegendBinding.bind(legendItem5);

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.watergraph;
      WaterConsumptionView watergraph = ViewBindings.findChildViewById(rootView, id);
      if (watergraph == null) {
        break missingId;
      }

      // The root is cast only at this point, after all eleven lookups; a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new CardStatsDoubleWaterBinding((RelativeLayout) rootView, cardView, ecoTip,
          graphContainer, legend, binding_legendItem1, binding_legendItem2, binding_legendItem3,
          binding_legendItem4, binding_legendItem5, tempText, watergraph);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
