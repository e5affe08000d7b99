/*
 * Binds the general stats layout to two AutofitTextView fields, one for total cycles and one for
 * total time. Its root is a LinearLayout, not a card. inflate creates the layout and passes its
 * root to bind. bind finds both children and throws a NullPointerException naming the first
 * missing id; otherwise it wraps them.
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

public final class FragmentBiancaStatsGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AutofitTextView comes from the me.grantland.widget package. The layout must declare that class
   * for these ids, or the lookup's implicit cast throws.
   */
  @NonNull
  public final AutofitTextView totalCycles;

  @NonNull
  public final AutofitTextView totalTime;

  private FragmentBiancaStatsGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView totalCycles, @NonNull AutofitTextView totalTime) {
    this.rootView = rootView;
    this.totalCycles = totalCycles;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiancaStatsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it directly. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Total cycles is checked before total time, so if both are missing only total_cycles is
    // reported.
    missingId: {
      id = R.id.total_cycles;
      AutofitTextView totalCycles = ViewBindings.findChildViewById(rootView, id);
      if (totalCycles == null) {
        break missingId;
      }

      id = R.id.total_time;
      AutofitTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws a ClassCastException.
      return new FragmentBiancaStatsGeneralBinding((LinearLayout) rootView, totalCycles, totalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
