/*
 * Holds typed references to the eight child views of the fragment_bianca_stats_temperature layout,
 * including a hellocharts PieChartView, under a CardView root. The inflate overloads delegate to
 * bind, which resolves the views by id in a fixed sequence and constructs the binding only when
 * none is null; a missing view ends the sequence with an exception that names it.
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

import lecho.lib.hellocharts.view.PieChartView;

public final class FragmentBiancaStatsTemperatureBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout chartKeysContainer;

  @NonNull
  public final TextView notEnoughDataMessage;

  @NonNull
  public final TextView notes;

  @NonNull
  public final LinearLayout notesContainer;

  @NonNull
  public final ImageView statsTemperatureIImageView;

  /**
   * Typed as PieChartView, so the view found under temperatures_chart must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final PieChartView temperaturesChart;

  @NonNull
  public final LinearLayout temperaturesChartContainerLinearLayout;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private FragmentBiancaStatsTemperatureBinding(@NonNull CardView rootView,
      @NonNull LinearLayout chartKeysContainer, @NonNull TextView notEnoughDataMessage,
      @NonNull TextView notes, @NonNull LinearLayout notesContainer,
      @NonNull ImageView statsTemperatureIImageView, @NonNull PieChartView temperaturesChart,
      @NonNull LinearLayout temperaturesChartContainerLinearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.chartKeysContainer = chartKeysContainer;
    this.notEnoughDataMessage = notEnoughDataMessage;
    this.notes = notes;
    this.notesContainer = notesContainer;
    this.statsTemperatureIImageView = statsTemperatureIImageView;
    this.temperaturesChart = temperaturesChart;
    this.temperaturesChartContainerLinearLayout = temperaturesChartContainerLinearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiancaStatsTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for LayoutParams; attachment happens through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsTemperatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every break jumps to the code after this block, where id still names the failed lookup. For
    // instance, if notes_container is absent, chart_keys_container, not_enough_data_message and
    // notes are found first, then the break leaves id as R.id.notes_container and the later views
    // are skipped.
    missingId: {
      id = R.id.chart_keys_container;
      LinearLayout chartKeysContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartKeysContainer == null) {
        break missingId;
      }

      id = R.id.not_enough_data_message;
      TextView notEnoughDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughDataMessage == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_container;
      LinearLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.stats_temperature_i_imageView;
      ImageView statsTemperatureIImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsTemperatureIImageView == null) {
        break missingId;
      }

      id = R.id.temperatures_chart;
      PieChartView temperaturesChart = ViewBindings.findChildViewById(rootView, id);
      if (temperaturesChart == null) {
        break missingId;
      }

      id = R.id.temperatures_chart_container_linearLayout;
      LinearLayout temperaturesChartContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperaturesChartContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a CardView root; a different root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new FragmentBiancaStatsTemperatureBinding((CardView) rootView, chartKeysContainer,
          notEnoughDataMessage, notes, notesContainer, statsTemperatureIImageView, temperaturesChart,
          temperaturesChartContainerLinearLayout, title);
    }
    // Converts the saved id to its resource name so the NullPointerException message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
