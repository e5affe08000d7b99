/*
 * Holds typed references to the views of the fragment_stats layout: an empty-state TextView, a
 * Material floating action button, the stats RecyclerView and a tutorial overlay with its image.
 * inflate produces the view tree and passes its root to bind. bind resolves the five children by
 * id in a fixed order. If all are found it wraps them in an immutable binding; otherwise it
 * throws, naming the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.pelralix.core.R;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noStatsFound;

  @NonNull
  public final FloatingActionButton statisticSynch;

  @NonNull
  public final RecyclerView statsList;

  @NonNull
  public final LinearLayout tutorialLayer;

  @NonNull
  public final ImageView tutorialSyncPlace;

  /**
   * Reachable only from bind, so all fields are guaranteed non-null after construction.
   */
  private FragmentStatsBinding(@NonNull RelativeLayout rootView, @NonNull TextView noStatsFound,
      @NonNull FloatingActionButton statisticSynch, @NonNull RecyclerView statsList,
      @NonNull LinearLayout tutorialLayer, @NonNull ImageView tutorialSyncPlace) {
    this.rootView = rootView;
    this.noStatsFound = noStatsFound;
    this.statisticSynch = statisticSynch;
    this.statsList = statsList;
    this.tutorialLayer = tutorialLayer;
    this.tutorialSyncPlace = tutorialSyncPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root; attaching is
    // done afterwards, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so it still names the failing view after a break.
    int id;
    missingId: {
      id = R.id.no_stats_found;
      TextView noStatsFound = ViewBindings.findChildViewById(rootView, id);
      if (noStatsFound == null) {
        break missingId;
      }

      id = R.id.statistic_synch;
      // FloatingActionButton comes from the Material components library; a view of another type
      // under this id causes a ClassCastException here.
      FloatingActionButton statisticSynch = ViewBindings.findChildViewById(rootView, id);
      if (statisticSynch == null) {
        break missingId;
      }

      id = R.id.stats_list;
      RecyclerView statsList = ViewBindings.findChildViewById(rootView, id);
      if (statsList == null) {
        break missingId;
      }

      id = R.id.tutorial_layer;
      LinearLayout tutorialLayer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayer == null) {
        break missingId;
      }

      id = R.id.tutorial_sync_place;
      ImageView tutorialSyncPlace = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSyncPlace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentStatsBinding((RelativeLayout) rootView, noStatsFound, statisticSynch,
          statsList, tutorialLayer, tutorialSyncPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if no_stats_found is missing, the block exits on the first lookup and the message
    // ends with "id/no_stats_found"; no other ids are checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
