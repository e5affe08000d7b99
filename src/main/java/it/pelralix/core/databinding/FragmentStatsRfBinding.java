/*
 * Holds typed references to the views of the fragment_stats_rf layout: an empty-state TextView, a
 * floating action button, the stats RecyclerView and a tutorial overlay with its image. It looks
 * up the same five ids in the same order as FragmentStatsBinding and differs only in the layout it
 * inflates. inflate builds the tree and delegates to bind. bind returns a complete binding or
 * throws for the first missing id.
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

public final class FragmentStatsRfBinding implements ViewBinding {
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
   * Private constructor: bind creates instances only after every lookup succeeds, so all fields
   * are non-null.
   */
  private FragmentStatsRfBinding(@NonNull RelativeLayout rootView, @NonNull TextView noStatsFound,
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
  public static FragmentStatsRfBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsRfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_stats_rf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsRfBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path reports the id that was not found.
    int id;
    missingId: {
      id = R.id.no_stats_found;
      TextView noStatsFound = ViewBindings.findChildViewById(rootView, id);
      if (noStatsFound == null) {
        break missingId;
      }

      id = R.id.statistic_synch;
      FloatingActionButton statisticSynch = ViewBindings.findChildViewById(rootView, id);
      if (statisticSynch == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. Example: if stats_list and tutorial_layer are
      // both missing, only stats_list appears in the message.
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

      // The layout root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragmentStatsRfBinding((RelativeLayout) rootView, noStatsFound, statisticSynch,
          statsList, tutorialLayer, tutorialSyncPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
