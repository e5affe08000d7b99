/*
 * Holds typed references to the views of the card_vacuum_stats_graph layout: a title, a card, a
 * graph container, a pie chart, a legend table with two nested legend bindings, and a detail
 * button. Callers either inflate the layout through an inflate method or pass an inflated view to
 * bind. Both paths end in bind, which looks up each view by id and throws at the first one it
 * cannot find. The returned object only stores the references.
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

import com.github.mikephil.charting.charts.PieChart;

import it.pelralix.core.R;

public final class CardVacuumStatsGraphBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot. bind casts the passed view to RelativeLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardSingleValueTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout graphContainer;

  @NonNull
  public final TableLayout legend;

  /**
   * A nested binding over the view with id legend_item_1, so callers reach its parts through that
   * binding rather than through a raw View. legendItem2 is built the same way from legend_item_2.
   */
  @NonNull
  public final VacuumGraphLegendBinding legendItem1;

  @NonNull
  public final VacuumGraphLegendBinding legendItem2;

  @NonNull
  public final PieChart piechart;

  @NonNull
  public final TextView showDetailButton;

  private CardVacuumStatsGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardSingleValueTitle, @NonNull CardView cardView,
      @NonNull RelativeLayout graphContainer, @NonNull TableLayout legend,
      @NonNull VacuumGraphLegendBinding legendItem1, @NonNull VacuumGraphLegendBinding legendItem2,
      @NonNull PieChart piechart, @NonNull TextView showDetailButton) {
    this.rootView = rootView;
    this.cardSingleValueTitle = cardSingleValueTitle;
    this.cardView = cardView;
    this.graphContainer = graphContainer;
    this.legend = legend;
    this.legendItem1 = legendItem1;
    this.legendItem2 = legendItem2;
    this.piechart = piechart;
    this.showDetailButton = showDetailButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVacuumStatsGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVacuumStatsGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching. parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_vacuum_stats_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVacuumStatsGraphBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in a fixed order and the first failure wins. If both card_view and piechart were
    // absent, the search stops at card_view and only that name reaches the message.
    missingId: {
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
      // Fetched as a plain View because the value only feeds the nested binding on the next step.
      View legendItem1 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem1 == null) {
        break missingId;
      }
      VacuumGraphLegendBinding binding_legendItem1 = VacuumGraphLegendBinding.bind(legendItem1);

      id = R.id.legend_item_2;
      View legendItem2 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem2 == null) {
        break missingId;
      }
      VacuumGraphLegendBinding binding_legendItem2 = VacuumGraphLegendBinding.bind(legendItem2);

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.show_detail_button;
      TextView showDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (showDetailButton == null) {
        break missingId;
      }

      return new CardVacuumStatsGraphBinding((RelativeLayout) rootView, cardSingleValueTitle,
          cardView, graphContainer, legend, binding_legendItem1, binding_legendItem2, piechart,
          showDetailButton);
    }
    // id still holds the value that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
