/*
 * Holds typed references to the views of the fragment_bianca_stats_maintenance layout, whose root
 * is a CardView. Both inflate overloads funnel into bind, which looks up twelve child views by id
 * in a fixed order and passes them to the private constructor, so an instance exists only when
 * every one was found. If any lookup fails, bind stops at that view and throws with its resource
 * name, and the remaining views are never looked up.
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
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

import me.grantland.widget.AutofitTextView;

public final class FragmentBiancaStatsMaintenanceBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * All view fields are final and set once in the constructor, and bind never passes null for any
   * of them, so callers can use them without null checks.
   */
  @NonNull
  public final AutofitTextView checkupInfo;

  @NonNull
  public final AbProgressBar checkupMaintenance;

  @NonNull
  public final LinearLayout checkupMaintenanceText;

  @NonNull
  public final LinearLayout filterCleanTop;

  @NonNull
  public final AutofitTextView filterCleaningInfo;

  @NonNull
  public final AbProgressBar filterMaintenance;

  @NonNull
  public final AbProgressBar limestoneMaintenance;

  @NonNull
  public final LinearLayout limestoneTop;

  @NonNull
  public final AutofitTextView resistanceCleaningInfo;

  @NonNull
  public final AutofitTextView startCheckup;

  @NonNull
  public final AutofitTextView startMaintenance;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBiancaStatsMaintenanceBinding(@NonNull CardView rootView,
      @NonNull AutofitTextView checkupInfo, @NonNull AbProgressBar checkupMaintenance,
      @NonNull LinearLayout checkupMaintenanceText, @NonNull LinearLayout filterCleanTop,
      @NonNull AutofitTextView filterCleaningInfo, @NonNull AbProgressBar filterMaintenance,
      @NonNull AbProgressBar limestoneMaintenance, @NonNull LinearLayout limestoneTop,
      @NonNull AutofitTextView resistanceCleaningInfo, @NonNull AutofitTextView startCheckup,
      @NonNull AutofitTextView startMaintenance, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkupInfo = checkupInfo;
    this.checkupMaintenance = checkupMaintenance;
    this.checkupMaintenanceText = checkupMaintenanceText;
    this.filterCleanTop = filterCleanTop;
    this.filterCleaningInfo = filterCleaningInfo;
    this.filterMaintenance = filterMaintenance;
    this.limestoneMaintenance = limestoneMaintenance;
    this.limestoneTop = limestoneTop;
    this.resistanceCleaningInfo = resistanceCleaningInfo;
    this.startCheckup = startCheckup;
    this.startMaintenance = startMaintenance;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentBiancaStatsMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build LayoutParams for the
    // root from the layout's attributes, while attachment is left to the explicit addView below.
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsMaintenanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets each failed lookup break out past the return straight to the throw
    // below, with id still holding the id of the view that was not found. For example, if
    // checkup_info exists but checkup_maintenance does not, the break at the second check leaves
    // id equal to R.id.checkup_maintenance and the message names that entry.
    missingId: {
      id = R.id.checkup_info;
      AutofitTextView checkupInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkupInfo == null) {
        break missingId;
      }

      id = R.id.checkup_maintenance;
      AbProgressBar checkupMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (checkupMaintenance == null) {
        break missingId;
      }

      id = R.id.checkup_maintenance_text;
      LinearLayout checkupMaintenanceText = ViewBindings.findChildViewById(rootView, id);
      if (checkupMaintenanceText == null) {
        break missingId;
      }

      id = R.id.filterCleanTop;
      LinearLayout filterCleanTop = ViewBindings.findChildViewById(rootView, id);
      if (filterCleanTop == null) {
        break missingId;
      }

      id = R.id.filter_cleaning_info;
      AutofitTextView filterCleaningInfo = ViewBindings.findChildViewById(rootView, id);
      if (filterCleaningInfo == null) {
        break missingId;
      }

      id = R.id.filter_maintenance;
      AbProgressBar filterMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (filterMaintenance == null) {
        break missingId;
      }

      id = R.id.limestone_maintenance;
      AbProgressBar limestoneMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (limestoneMaintenance == null) {
        break missingId;
      }

      id = R.id.limestoneTop;
      LinearLayout limestoneTop = ViewBindings.findChildViewById(rootView, id);
      if (limestoneTop == null) {
        break missingId;
      }

      id = R.id.resistance_cleaning_info;
      AutofitTextView resistanceCleaningInfo = ViewBindings.findChildViewById(rootView, id);
      if (resistanceCleaningInfo == null) {
        break missingId;
      }

      id = R.id.start_checkup;
      AutofitTextView startCheckup = ViewBindings.findChildViewById(rootView, id);
      if (startCheckup == null) {
        break missingId;
      }

      id = R.id.start_maintenance;
      AutofitTextView startMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (startMaintenance == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a CardView; any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new FragmentBiancaStatsMaintenanceBinding((CardView) rootView, checkupInfo,
          checkupMaintenance, checkupMaintenanceText, filterCleanTop, filterCleaningInfo,
          filterMaintenance, limestoneMaintenance, limestoneTop, resistanceCleaningInfo,
          startCheckup, startMaintenance, title);
    }
    // getResourceName turns the numeric id back into its full resource name, in package:type/entry
    // form, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
