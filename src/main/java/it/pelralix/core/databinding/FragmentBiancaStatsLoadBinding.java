/*
 * Binds the load card layout to its parts: a CardView holding a hellocharts column chart, a
 * legend, a load info text, a not-enough-data message, an icon and a title. inflate creates the
 * layout and passes the root to bind. bind resolves all six children in order and throws a
 * NullPointerException naming the first missing one; otherwise it returns them with the root. The
 * not-enough-data message is required like every other field, so the layout must always contain
 * it, whatever data is later shown.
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

public final class FragmentBiancaStatsLoadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The eco index binding uses the same column_chart_view id. Lookups are scoped to this root, so
   * the chart resolved here is the one inside this card.
   */
  @NonNull
  public final ColumnChartView columnChartView;

  @NonNull
  public final TextView legendText;

  @NonNull
  public final TextView loadInfo;

  /**
   * Required regardless of the data shown, so bind throws if the layout omits it.
   */
  @NonNull
  public final TextView notEnoughDataMessage;

  @NonNull
  public final ImageView statsLoadIImageView;

  @NonNull
  public final TextView title;

  private FragmentBiancaStatsLoadBinding(@NonNull CardView rootView,
      @NonNull ColumnChartView columnChartView, @NonNull TextView legendText,
      @NonNull TextView loadInfo, @NonNull TextView notEnoughDataMessage,
      @NonNull ImageView statsLoadIImageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.columnChartView = columnChartView;
    this.legendText = legendText;
    this.loadInfo = loadInfo;
    this.notEnoughDataMessage = notEnoughDataMessage;
    this.statsLoadIImageView = statsLoadIImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiancaStatsLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the card root rather than the parent, and that
    // root is what bind needs. A manual attach with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsLoadBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order. A break leaves id set to the first one that returned null,
    // for example not_enough_data_message if that view is absent even though the chart, legend and
    // load info were found.
    missingId: {
      id = R.id.column_chart_view;
      ColumnChartView columnChartView = ViewBindings.findChildViewById(rootView, id);
      if (columnChartView == null) {
        break missingId;
      }

      id = R.id.legend_text;
      TextView legendText = ViewBindings.findChildViewById(rootView, id);
      if (legendText == null) {
        break missingId;
      }

      id = R.id.load_info;
      TextView loadInfo = ViewBindings.findChildViewById(rootView, id);
      if (loadInfo == null) {
        break missingId;
      }

      id = R.id.not_enough_data_message;
      TextView notEnoughDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughDataMessage == null) {
        break missingId;
      }

      id = R.id.stats_load_i_imageView;
      ImageView statsLoadIImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsLoadIImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new FragmentBiancaStatsLoadBinding((CardView) rootView, columnChartView, legendText,
          loadInfo, notEnoughDataMessage, statsLoadIImageView, title);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
