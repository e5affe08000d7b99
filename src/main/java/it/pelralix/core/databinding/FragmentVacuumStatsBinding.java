/*
 * View binding for fragment_vacuum_stats that holds the root RelativeLayout, a TextView, a
 * LinearLayout container and a RecyclerView. inflate creates the layout detached, attaches it to
 * the parent when asked, and passes it to bind. bind checks the three ids in order and constructs
 * the binding only when all are present; the first missing one becomes a NullPointerException
 * carrying its resource name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentVacuumStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noStatsFound;

  @NonNull
  public final LinearLayout noStatsFoundContainer;

  @NonNull
  public final RecyclerView statsList;

  private FragmentVacuumStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noStatsFound, @NonNull LinearLayout noStatsFoundContainer,
      @NonNull RecyclerView statsList) {
    this.rootView = rootView;
    this.noStatsFound = noStatsFound;
    this.noStatsFoundContainer = noStatsFoundContainer;
    this.statsList = statsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacuumStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacuumStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that root is the RelativeLayout that bind casts; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vacuum_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacuumStatsBinding bind(@NonNull View rootView) {
    // Declared before the block so that a break leaves the failing id here for the error message.
    int id;
    missingId: {
      id = R.id.no_stats_found;
      TextView noStatsFound = ViewBindings.findChildViewById(rootView, id);
      if (noStatsFound == null) {
        // The first failing lookup ends the block, so later ids are not checked.
        break missingId;
      }

      id = R.id.no_stats_found_container;
      LinearLayout noStatsFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (noStatsFoundContainer == null) {
        break missingId;
      }

      id = R.id.stats_list;
      RecyclerView statsList = ViewBindings.findChildViewById(rootView, id);
      if (statsList == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a view of another type fails here with
      // ClassCastException.
      return new FragmentVacuumStatsBinding((RelativeLayout) rootView, noStatsFound,
          noStatsFoundContainer, statsList);
    }
    // Example: if stats_list is missing, id equals R.id.stats_list and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
