/*
 * Binds the eco-index card: a hellocharts ColumnChartView, description and legend texts, an inner
 * LinearLayout, an image and a title. bind searches six ids in a fixed order below the root, then
 * casts the root to CardView. The first missing id stops the search and is reported by resource
 * name in a NullPointerException. inflate only creates the view tree and passes it to bind, so
 * both entry points apply the same checks.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public final class FragmentNautilusStatsEcoIndexBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ColumnChartView columnChartView;

  @NonNull
  public final TextView description;

  /**
   * The id name eco_index_container is a FrameLayout in the statistics layout and a LinearLayout
   * here; each binding searches only under its own root, so the two types do not collide.
   */
  @NonNull
  public final LinearLayout ecoIndexContainer;

  @NonNull
  public final TextView legendText;

  @NonNull
  public final ImageView statsEcoIndexIImageView;

  @NonNull
  public final TextView title;

  private FragmentNautilusStatsEcoIndexBinding(@NonNull CardView rootView,
      @NonNull ColumnChartView columnChartView, @NonNull TextView description,
      @NonNull LinearLayout ecoIndexContainer, @NonNull TextView legendText,
      @NonNull ImageView statsEcoIndexIImageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.columnChartView = columnChartView;
    this.description = description;
    this.ecoIndexContainer = ecoIndexContainer;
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
  public static FragmentNautilusStatsEcoIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusStatsEcoIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the card, not the parent, comes back; layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_nautilus_stats_eco_index, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusStatsEcoIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.column_chart_view;
      // The order of the lookups decides which id the exception names: with both description and
      // title absent, description is reported because it is checked second.
      ColumnChartView columnChartView = ViewBindings.findChildViewById(rootView, id);
      if (columnChartView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eco_index_container;
      LinearLayout ecoIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (ecoIndexContainer == null) {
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

      // A root that is not a CardView makes this cast throw ClassCastException after all six
      // lookups have succeeded.
      return new FragmentNautilusStatsEcoIndexBinding((CardView) rootView, columnChartView,
          description, ecoIndexContainer, legendText, statsEcoIndexIImageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
