/*
 * Binds the nfc_statistics_temperature_fragment layout to typed fields. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind finds seven required descendants
 * by ID and hands them, with the root cast to CardView, to the private constructor. Every instance
 * therefore comes out of bind with all eight references set, and the final fields are never
 * replaced. A tree that lacks any listed ID makes bind throw instead of returning a binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import lecho.lib.hellocharts.view.PieChartView;

public final class NfcStatisticsTemperatureFragmentBinding implements ViewBinding {
  /**
   * Top view of the bound tree. bind casts it to CardView, so a layout whose top element is
   * another type fails there with ClassCastException.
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

  /**
   * Found under R.id.temperatures_chart. The unchecked lookup result is assigned to a PieChartView
   * local, so the layout must declare that class there or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PieChartView temperaturesChart;

  @NonNull
  public final LinearLayout temperaturesChartContainerLinearLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private NfcStatisticsTemperatureFragmentBinding(@NonNull CardView rootView,
      @NonNull LinearLayout chartKeysContainer, @NonNull TextView notEnoughDataMessage,
      @NonNull TextView notes, @NonNull LinearLayout notesContainer,
      @NonNull PieChartView temperaturesChart,
      @NonNull LinearLayout temperaturesChartContainerLinearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.chartKeysContainer = chartKeysContainer;
    this.notEnoughDataMessage = notEnoughDataMessage;
    this.notes = notes;
    this.notesContainer = notesContainer;
    this.temperaturesChart = temperaturesChart;
    this.temperaturesChartContainerLinearLayout = temperaturesChartContainerLinearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater does not turn the root's layout_ attributes into layout
   * parameters; they are set only when some container adds the view.
   */
  @NonNull
  public static NfcStatisticsTemperatureFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout parameters for the root.
   * Attaching is done by hand with addView, so attachToParent true needs a non-null parent,
   * otherwise the call throws.
   */
  @NonNull
  public static NfcStatisticsTemperatureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_statistics_temperature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcStatisticsTemperatureFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves this block with id still holding the ID just tried. Later IDs are
    // never looked up, so only the first missing one in this order is reported.
    missingId: {
      id = R.id.chart_keys_container;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // ID.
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

      // Reached only when all seven lookups found a view. For example, if R.id.notes is absent but
      // the two IDs before it exist, the block is left with id equal to R.id.notes and the message
      // below names that resource.
      return new NfcStatisticsTemperatureFragmentBinding((CardView) rootView, chartKeysContainer,
          notEnoughDataMessage, notes, notesContainer, temperaturesChart,
          temperaturesChartContainerLinearLayout, title);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
