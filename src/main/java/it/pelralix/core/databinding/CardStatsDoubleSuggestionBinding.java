/*
 * Connects the card_stats_double_suggestion layout to typed references. inflate builds the view
 * tree and hands its root to bind, which looks up eleven required IDs in a fixed order and builds
 * an instance from them. The four legend entries are found as plain views and each is passed to
 * IncludeNfcGraphLegendBinding.bind, so the fields hold nested bindings. Compared with
 * CardStatsDoubleGraphBinding, this binding adds eco_tip_title and a fourth legend entry. The
 * first missing ID throws NullPointerException naming it, and a root that is not a RelativeLayout
 * fails bind's cast.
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

public final class CardStatsDoubleSuggestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView ecoTip;

  @NonNull
  public final TextView ecoTipTitle;

  /**
   * Typed as RelativeLayout, so graph_container in this layout must be a compatible class or
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout graphContainer;

  @NonNull
  public final TableLayout legend;

  /**
   * This field and the next three hold nested bindings for legend_item_1 to legend_item_4, created
   * in bind from the views with those IDs.
   */
  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem1;

  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem2;

  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem3;

  @NonNull
  public final IncludeNfcGraphLegendBinding legendItem4;

  /**
   * PieChart from the charting library imported above; the layout must declare piechart with this
   * class.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final TextView tempText;

  private CardStatsDoubleSuggestionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView ecoTip, @NonNull TextView ecoTipTitle,
      @NonNull RelativeLayout graphContainer, @NonNull TableLayout legend,
      @NonNull IncludeNfcGraphLegendBinding legendItem1,
      @NonNull IncludeNfcGraphLegendBinding legendItem2,
      @NonNull IncludeNfcGraphLegendBinding legendItem3,
      @NonNull IncludeNfcGraphLegendBinding legendItem4, @NonNull PieChart piechart,
      @NonNull TextView tempText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ecoTip = ecoTip;
    this.ecoTipTitle = ecoTipTitle;
    this.graphContainer = graphContainer;
    this.legend = legend;
    this.legendItem1 = legendItem1;
    this.legendItem2 = legendItem2;
    this.legendItem3 = legendItem3;
    this.legendItem4 = legendItem4;
    this.piechart = piechart;
    this.tempText = tempText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsDoubleSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is always false here. This way
    // bind receives the inflated root rather than the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.card_stats_double_suggestion, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleSuggestionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches under rootView, not rootView itself, and returns null if no
      // view carries the ID.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.eco_tip;
      TextView ecoTip = ViewBindings.findChildViewById(rootView, id);
      if (ecoTip == null) {
        break missingId;
      }

      id = R.id.eco_tip_title;
      TextView ecoTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (ecoTipTitle == null) {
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
      // Held as a plain View because it only serves as the root for the nested bind. If it is
      // absent, the error names legend_item_1 and no nested binding is created.
      View legendItem1 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem1 == null) {
        break missingId;
      }
      // Runs before legend_item_2 is looked up, so an exception raised here ends the walk before
      // the later IDs are checked.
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
      // The fourth nested binding is created last among the legend entries.
      IncludeNfcGraphLegendBinding binding_legendItem4 = IncludeNfcGraphLegendBinding.bind(legendItem4);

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

      // Runs only after all eleven lookups succeed.
      return new CardStatsDoubleSuggestionBinding((RelativeLayout) rootView, cardView, ecoTip,
          ecoTipTitle, graphContainer, legend, binding_legendItem1, binding_legendItem2,
          binding_legendItem3, binding_legendItem4, piechart, tempText);
    }
    // For example, if legend_item_4 is absent, id holds that ID and its full resource name is
    // reported, while piechart and temp_text are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
