/*
 * Binds the statistics screen layout to six FrameLayout slots, each found by id under the inflated
 * root. Both inflate overloads lead into bind. bind looks up every slot in a fixed order and
 * either returns a binding that holds all six or throws naming the first id it could not find. The
 * constructor is private, so callers read the public fields and getRoot and never build an
 * instance themselves.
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

public final class FragmentNautilusStatisticsBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind accepts any root without a cast, unlike the card-rooted
   * bindings in this package.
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

  @NonNull
  public final FrameLayout temperatureUsageContainer;

  private FragmentNautilusStatisticsBinding(@NonNull View rootView,
      @NonNull FrameLayout consumptionContainer, @NonNull FrameLayout ecoIndexContainer,
      @NonNull FrameLayout generalStatsContainer, @NonNull FrameLayout loadPercentageContainer,
      @NonNull FrameLayout mostUsedProgramsContainer,
      @NonNull FrameLayout temperatureUsageContainer) {
    this.rootView = rootView;
    this.consumptionContainer = consumptionContainer;
    this.ecoIndexContainer = ecoIndexContainer;
    this.generalStatsContainer = generalStatsContainer;
    this.loadPercentageContainer = loadPercentageContainer;
    this.mostUsedProgramsContainer = mostUsedProgramsContainer;
    this.temperatureUsageContainer = temperatureUsageContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, because inflating with
    // true would return the parent instead of the new root, and bind needs the root. Passing
    // parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.fragment_nautilus_statistics, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with parent null this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.consumption_container;
      // The lookups run in this order, so when several slots are absent the exception names
      // consumption_container first, then eco_index_container, and so on.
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

      id = R.id.temperature_usage_container;
      FrameLayout temperatureUsageContainer = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUsageContainer == null) {
        break missingId;
      }

      return new FragmentNautilusStatisticsBinding(rootView, consumptionContainer,
          ecoIndexContainer, generalStatsContainer, loadPercentageContainer,
          mostUsedProgramsContainer, temperatureUsageContainer);
    }
    // Reached only through a break, when id still holds the last id tried. For example, if
    // general_stats_container is absent, the message names that resource and the later slots are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
