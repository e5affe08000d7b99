/*
 * Connects the card_stats_double_graph_td layout to typed references through the same
 * inflate-then-bind path as the other card bindings. bind checks nine required IDs in order and
 * wraps the three legend entries in IncludeNfcGraphLegendBinding instances through that class's
 * bind. It then passes everything to the private constructor, which only stores it. This type
 * differs from CardStatsDoubleGraphBinding in one field: graph_container is typed as LinearLayout
 * here, so that layout must declare it as a LinearLayout or a subclass. A missing ID raises
 * NullPointerException naming it, and a root that is not a RelativeLayout raises
 * ClassCastException.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import it.pelralix.core.R;

public final class CardStatsDoubleGraphTdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView ecoTip;

  /**
   * LinearLayout here, where CardStatsDoubleGraphBinding uses RelativeLayout for the same ID. A
   * view of another class assigned in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout graphContainer;

  @NonNull
  public final TableLayout legend;

  /**
   * This field and the next two hold nested bindings for legend_item_1 to legend_item_3, built in
   * bind from the found views.
   */
  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem1;

  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem2;

  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem3;

  @NonNull
  public final PieChart piechart;

  @NonNull
  public final TextView tempText;

  private CardStatsDoubleGraphTdBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView ecoTip,
      @NonNull LinearLayout graphContainer, @NonNull TableLayout legend,
      @NonNull IncludeNfcGraphLegendBinding legendItem1,
      @NonNull IncludeNfcGraphLegendBinding legendItem2,
      @NonNull IncludeNfcGraphLegendBinding legendItem3, @NonNull PieChart piechart,
      @NonNull TextView tempText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ecoTip = ecoTip;
    this.graphContainer = graphContainer;
    this.legend = legend;
    this.legendItem1 = legendItem1;
    this.legendItem2 = legendItem2;
    this.legendItem3 = legendItem3;
    this.piechart = piechart;
    this.tempText = tempText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsDoubleGraphTdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleGraphTdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is always false here. The
    // root itself therefore reaches bind instead of the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.card_stats_double_graph_td, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleGraphTdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches under rootView, excluding rootView itself, and returns null
      // when no match exists.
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
      // The generic result is checked against LinearLayout at this assignment.
      LinearLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.legend;
      TableLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.legend_item_1;
      // Held as a plain View because it only feeds the nested bind. Absence skips that bind and
      // reports legend_item_1.
      View legendItem1 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem1 == null) {
        break missingId;
      }
      // Runs before the next lookup, so an exception raised here stops the walk at this point.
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

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      // Reached only when every one of the nine lookups found its view.
      return new CardStatsDoubleGraphTdBinding((RelativeLayout) rootView, cardView, ecoTip,
          graphContainer, legend, binding_legendItem1, binding_legendItem2, binding_legendItem3,
          piechart, tempText);
    }
    // id names the lookup that failed. For example, if legend_item_3 is absent, its resource name
    // is reported, and piechart and temp_text go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
