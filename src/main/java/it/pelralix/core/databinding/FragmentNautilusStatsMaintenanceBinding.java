/*
 * Binds the maintenance card: two info texts, two custom progress bars, a checkup button and a
 * title. bind fetches the six children in order, casts the root to CardView and returns them. If
 * any child is missing, it reports the first missing id by resource name through a
 * NullPointerException. The inflate overloads only build the tree and defer to bind, so a layout
 * change that drops any of these ids makes every entry point throw.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusProgressBar;

public final class FragmentNautilusStatsMaintenanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView filterCleaningInfo;

  /**
   * filterMaintenance and limestoneMaintenance share the NautilusProgressBar type and differ only
   * by id, so swapping their ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final NautilusProgressBar filterMaintenance;

  @NonNull
  public final NautilusProgressBar limestoneMaintenance;

  @NonNull
  public final TextView resistanceCleaningInfo;

  @NonNull
  public final Button startCheckup;

  @NonNull
  public final TextView title;

  private FragmentNautilusStatsMaintenanceBinding(@NonNull CardView rootView,
      @NonNull TextView filterCleaningInfo, @NonNull NautilusProgressBar filterMaintenance,
      @NonNull NautilusProgressBar limestoneMaintenance,
      @NonNull TextView resistanceCleaningInfo, @NonNull Button startCheckup,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.filterCleaningInfo = filterCleaningInfo;
    this.filterMaintenance = filterMaintenance;
    this.limestoneMaintenance = limestoneMaintenance;
    this.resistanceCleaningInfo = resistanceCleaningInfo;
    this.startCheckup = startCheckup;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusStatsMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusStatsMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the card is what bind receives; parent, when given, still
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nautilus_stats_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusStatsMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.filter_cleaning_info;
      TextView filterCleaningInfo = ViewBindings.findChildViewById(rootView, id);
      if (filterCleaningInfo == null) {
        break missingId;
      }

      id = R.id.filter_maintenance;
      // If filter_maintenance exists but is another view type, the implicit cast on this
      // assignment throws ClassCastException rather than breaking out.
      NautilusProgressBar filterMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (filterMaintenance == null) {
        break missingId;
      }

      id = R.id.limestone_maintenance;
      NautilusProgressBar limestoneMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (limestoneMaintenance == null) {
        break missingId;
      }

      id = R.id.resistance_cleaning_info;
      TextView resistanceCleaningInfo = ViewBindings.findChildViewById(rootView, id);
      if (resistanceCleaningInfo == null) {
        break missingId;
      }

      id = R.id.start_checkup;
      // The button is only looked up here; no click handling is set in this class, so callers
      // register it after binding.
      Button startCheckup = ViewBindings.findChildViewById(rootView, id);
      if (startCheckup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CardView.
      return new FragmentNautilusStatsMaintenanceBinding((CardView) rootView, filterCleaningInfo,
          filterMaintenance, limestoneMaintenance, resistanceCleaningInfo, startCheckup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
