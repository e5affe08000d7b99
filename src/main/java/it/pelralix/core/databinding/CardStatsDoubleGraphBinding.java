/*
 * Connects the card_stats_double_graph layout to typed references. inflate builds the view tree
 * and passes its root to bind, which finds nine required children by ID in a fixed order and
 * builds an instance from them. The three legend entries are looked up as plain views and each is
 * passed to IncludeNfcGraphLegendBinding.bind, so the instance stores those nested bindings rather
 * than the views. The first missing ID ends the walk with a NullPointerException that names it.
 * The root must be a RelativeLayout because of the cast in bind.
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

public final class CardStatsDoubleGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView ecoTip;

  /**
   * Typed as RelativeLayout, so graph_container in the layout must be a compatible class or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout graphContainer;

  @NonNull
  public final TableLayout legend;

  /**
   * This field and the next two are bindings built from the views with IDs legend_item_1 to
   * legend_item_3; they are not the views themselves.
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

  private CardStatsDoubleGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView ecoTip,
      @NonNull RelativeLayout graphContainer, @NonNull TableLayout legend,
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
  public static CardStatsDoubleGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout parameters. Attaching is done manually below, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.card_stats_double_graph, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleGraphBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_view;
      // findChildViewById looks among rootView's descendants and yields null if none has the ID.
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
      // Fetched as a plain View because it only serves as the root for the nested bind. If the ID
      // is absent, the nested bind is skipped and the error names legend_item_1.
      View legendItem1 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem1 == null) {
        break missingId;
      }
      // Runs before legend_item_2 is looked up, so any exception raised here surfaces before the
      // later IDs are checked.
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

      // Runs only once all nine lookups succeed.
      return new CardStatsDoubleGraphBinding((RelativeLayout) rootView, cardView, ecoTip,
          graphContainer, legend, binding_legendItem1, binding_legendItem2, binding_legendItem3,
          piechart, tempText);
    }
    // For example, if piechart is absent, id is R.id.piechart and the message ends with its full
    // resource name; temp_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
