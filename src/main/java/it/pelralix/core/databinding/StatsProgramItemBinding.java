/*
 * Binds the stats_program_item layout, a LinearLayout root, to three child views: two
 * AutofitTextView fields and one plain View. Both inflate overloads pass the root to bind. bind
 * looks up the three ids in order and constructs the binding only if all exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class StatsProgramItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AutofitTextView is from the me.grantland.widget library. The layout must use that class at the
   * cycle and cycle_name ids.
   */
  @NonNull
  public final AutofitTextView cycle;

  @NonNull
  public final AutofitTextView cycleName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View temperatureIndicator;

  private StatsProgramItemBinding(@NonNull LinearLayout rootView, @NonNull AutofitTextView cycle,
      @NonNull AutofitTextView cycleName, @NonNull View temperatureIndicator) {
    this.rootView = rootView;
    this.cycle = cycle;
    this.cycleName = cycleName;
    this.temperatureIndicator = temperatureIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching happens below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.stats_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsProgramItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The ids are checked in the order cycle, cycle_name, temperature_indicator. If cycle_name and
    // temperature_indicator are both missing, id holds R.id.cycle_name at the break, so that is
    // the one reported.
    missingId: {
      id = R.id.cycle;
      AutofitTextView cycle = ViewBindings.findChildViewById(rootView, id);
      if (cycle == null) {
        break missingId;
      }

      id = R.id.cycle_name;
      AutofitTextView cycleName = ViewBindings.findChildViewById(rootView, id);
      if (cycleName == null) {
        break missingId;
      }

      id = R.id.temperature_indicator;
      View temperatureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (temperatureIndicator == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or a ClassCastException is thrown.
      return new StatsProgramItemBinding((LinearLayout) rootView, cycle, cycleName,
          temperatureIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
