/*
 * Binds the eco index card to its parts: a CardView holding a column chart from the hellocharts
 * library, a delay settings text, a legend text, an icon and a title. inflate builds the layout
 * and passes its root to bind, and bind can also be called on an existing root. bind resolves the
 * five children in order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it packs them with the root into a new holder whose fields are all final.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public final class FragmentBiancaStatsEcoIndexBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The load card binding uses the same column_chart_view id. Because bind searches only beneath
   * the root it is given, each binding finds the chart inside its own card.
   */
  @NonNull
  public final ColumnChartView columnChartView;

  @NonNull
  public final TextView delaySettings;

  @NonNull
  public final TextView legendText;

  @NonNull
  public final ImageView statsEcoIndexIImageView;

  @NonNull
  public final TextView title;

  private FragmentBiancaStatsEcoIndexBinding(@NonNull CardView rootView,
      @NonNull ColumnChartView columnChartView, @NonNull TextView delaySettings,
      @NonNull TextView legendText, @NonNull ImageView statsEcoIndexIImageView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.columnChartView = columnChartView;
    this.delaySettings = delaySettings;
    this.legendText = legendText;
    this.statsEcoIndexIImageView = statsEcoIndexIImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiancaStatsEcoIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsEcoIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this card's root and not the parent.
    // Attaching happens explicitly, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_eco_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsEcoIndexBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break reports the first missing view in the order
    // chart, delay settings, legend, icon, title.
    missingId: {
      id = R.id.column_chart_view;
      ColumnChartView columnChartView = ViewBindings.findChildViewById(rootView, id);
      if (columnChartView == null) {
        break missingId;
      }

      id = R.id.delay_settings;
      TextView delaySettings = ViewBindings.findChildViewById(rootView, id);
      if (delaySettings == null) {
        break missingId;
      }

      id = R.id.legend_text;
      TextView legendText = ViewBindings.findChildViewById(rootView, id);
      if (legendText == null) {
        break missingId;
      }

      id = R.id.stats_eco_index_i_imageView;
      ImageView statsEcoIndexIImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsEcoIndexIImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws a ClassCastException.
      return new FragmentBiancaStatsEcoIndexBinding((CardView) rootView, columnChartView,
          delaySettings, legendText, statsEcoIndexIImageView, title);
    }
    // Maps the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
