/*
 * Binds the statistics screen layout to typed references for its seven FrameLayout containers. A
 * caller either uses an inflate overload, which creates the layout and hands the new root to bind,
 * or passes an already inflated root straight to bind. bind looks up each container by id and
 * stops at the first required one it cannot find, throwing with that id's resource name. The tank
 * stats container is the one exception: it may be absent, and then its field is null. Once built,
 * the object only holds the views and keeps no other state.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentBiancaStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as a plain View, unlike the card bindings, so bind accepts
   * any root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout consumptionContainer;

  @NonNull
  public final FrameLayout ecoIndexContainer;

  @NonNull
  public final FrameLayout generalStatsContainer;

  @NonNull
  public final FrameLayout loadPercentageContainer;

  @NonNull
  public final FrameLayout mostUsedProgramsContainer;

  /**
   * This field is null when the layout in use has no view with the tank stats id, so callers must
   * check it before use. Every other container is certain to be non-null once bind has returned.
   */
  @Nullable
  public final FrameLayout tankStatsContainer;

  @NonNull
  public final FrameLayout temperatureUsageContainer;

  private FragmentBiancaStatisticsBinding(@NonNull View rootView,
      @NonNull FrameLayout consumptionContainer, @NonNull FrameLayout ecoIndexContainer,
      @NonNull FrameLayout generalStatsContainer, @NonNull FrameLayout loadPercentageContainer,
      @NonNull FrameLayout mostUsedProgramsContainer, @Nullable FrameLayout tankStatsContainer,
      @NonNull FrameLayout temperatureUsageContainer) {
    this.rootView = rootView;
    this.consumptionContainer = consumptionContainer;
    this.ecoIndexContainer = ecoIndexContainer;
    this.generalStatsContainer = generalStatsContainer;
    this.loadPercentageContainer = loadPercentageContainer;
    this.mostUsedProgramsContainer = mostUsedProgramsContainer;
    this.tankStatsContainer = tankStatsContainer;
    this.temperatureUsageContainer = temperatureUsageContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiancaStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout root itself; with
    // true it would return the parent, and bind would get the wrong view. Passing parent still
    // lets the root take layout params from it, and attaching is then done by hand. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bianca_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id before searching, so a break out of this labeled block
    // leaves id holding the first missing view in check order. For example, if both the eco index
    // and load percentage containers are missing, only the eco index id is reported.
    missingId: {
      id = R.id.consumption_container;
      FrameLayout consumptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionContainer == null) {
        break missingId;
      }

      id = R.id.eco_index_container;
      FrameLayout ecoIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (ecoIndexContainer == null) {
        break missingId;
      }

      id = R.id.general_stats_container;
      FrameLayout generalStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalStatsContainer == null) {
        break missingId;
      }

      id = R.id.load_percentage_container;
      FrameLayout loadPercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadPercentageContainer == null) {
        break missingId;
      }

      id = R.id.most_used_programs_container;
      FrameLayout mostUsedProgramsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedProgramsContainer == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      FrameLayout tankStatsContainer = ViewBindings.findChildViewById(rootView, R.id.tank_stats_container);

      // The optional lookup above never writes id, so a failure here reports the temperature
      // container and not the tank stats one.
      id = R.id.temperature_usage_container;
      FrameLayout temperatureUsageContainer = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUsageContainer == null) {
        break missingId;
      }

      return new FragmentBiancaStatisticsBinding(rootView, consumptionContainer, ecoIndexContainer,
          generalStatsContainer, loadPercentageContainer, mostUsedProgramsContainer,
          tankStatsContainer, temperatureUsageContainer);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
