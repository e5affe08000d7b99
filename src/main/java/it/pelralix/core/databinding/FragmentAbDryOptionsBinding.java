/*
 * Binds the fragment_ab_dry_options layout: a LinearLayout root that holds dry-level and
 * time-level tabs, titles and two RecyclerViews. inflate creates the tree and passes it to bind,
 * which looks up the eight required children in a fixed order and builds the holder. If any lookup
 * fails, bind throws NullPointerException naming the first missing id instead of returning a
 * partial binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentAbDryOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dryLevel;

  @NonNull
  public final LinearLayout dryLevelTab;

  @NonNull
  public final TextView dryLevelTitle;

  @NonNull
  public final RecyclerView dryOptionsRecyclerView;

  @NonNull
  public final TextView timeDryLevelTitle;

  @NonNull
  public final RecyclerView timeDryOptionsRecyclerView;

  @NonNull
  public final TextView timeLevel;

  @NonNull
  public final LinearLayout timeLevelTab;

  private FragmentAbDryOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView dryLevel,
      @NonNull LinearLayout dryLevelTab, @NonNull TextView dryLevelTitle,
      @NonNull RecyclerView dryOptionsRecyclerView, @NonNull TextView timeDryLevelTitle,
      @NonNull RecyclerView timeDryOptionsRecyclerView, @NonNull TextView timeLevel,
      @NonNull LinearLayout timeLevelTab) {
    this.rootView = rootView;
    this.dryLevel = dryLevel;
    this.dryLevelTab = dryLevelTab;
    this.dryLevelTitle = dryLevelTitle;
    this.dryOptionsRecyclerView = dryOptionsRecyclerView;
    this.timeDryLevelTitle = timeDryLevelTitle;
    this.timeDryOptionsRecyclerView = timeDryOptionsRecyclerView;
    this.timeLevel = timeLevel;
    this.timeLevelTab = timeLevelTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbDryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbDryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. Attaching is
    // done by addView, so the returned root is always the layout's own view and never the parent.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ab_dry_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbDryOptionsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that after a break it holds the id of the view that was not
    // found.
    int id;
    // The labeled block acts as a shared failure exit: every null check breaks to the throw below,
    // leaving one return on the success path.
    missingId: {
      id = R.id.dry_level;
      // Searches the views below rootView, not rootView itself.
      TextView dryLevel = ViewBindings.findChildViewById(rootView, id);
      if (dryLevel == null) {
        break missingId;
      }

      id = R.id.dry_level_tab;
      LinearLayout dryLevelTab = ViewBindings.findChildViewById(rootView, id);
      if (dryLevelTab == null) {
        break missingId;
      }

      id = R.id.dry_level_title;
      TextView dryLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dryLevelTitle == null) {
        break missingId;
      }

      id = R.id.dry_options_recyclerView;
      RecyclerView dryOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dryOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeDry_level_title;
      TextView timeDryLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeDryLevelTitle == null) {
        break missingId;
      }

      id = R.id.timeDry_options_recyclerView;
      RecyclerView timeDryOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeDryOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.time_level;
      TextView timeLevel = ViewBindings.findChildViewById(rootView, id);
      if (timeLevel == null) {
        break missingId;
      }

      id = R.id.time_level_tab;
      LinearLayout timeLevelTab = ViewBindings.findChildViewById(rootView, id);
      if (timeLevelTab == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding a view of another type
      // throws ClassCastException.
      return new FragmentAbDryOptionsBinding((LinearLayout) rootView, dryLevel, dryLevelTab,
          dryLevelTitle, dryOptionsRecyclerView, timeDryLevelTitle, timeDryOptionsRecyclerView,
          timeLevel, timeLevelTab);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string. If only the
    // time level tab is absent, the message ends in id/time_level_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
