/*
 * Binds the fragment_ab_program_options layout: a LinearLayout root with an options title and
 * RecyclerView, plus a steam level title and RecyclerView. bind fetches the four children in that
 * order. It either returns a fully populated binding or throws NullPointerException with the
 * resource name of the first absent view. inflate always inflates detached and then calls bind.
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

public final class FragmentAbProgramOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot() with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionsTitle;

  @NonNull
  public final RecyclerView programOptionsRecyclerView;

  @NonNull
  public final TextView steamLevelTitle;

  @NonNull
  public final RecyclerView steamOptionsRecyclerView;

  private FragmentAbProgramOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionsTitle, @NonNull RecyclerView programOptionsRecyclerView,
      @NonNull TextView steamLevelTitle, @NonNull RecyclerView steamOptionsRecyclerView) {
    this.rootView = rootView;
    this.optionsTitle = optionsTitle;
    this.programOptionsRecyclerView = programOptionsRecyclerView;
    this.steamLevelTitle = steamLevelTitle;
    this.steamOptionsRecyclerView = steamOptionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbProgramOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbProgramOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own view.
    // attachToParent then decides whether addView runs, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ab_program_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbProgramOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips the constructor call.
    missingId: {
      id = R.id.options_title;
      TextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = R.id.program_options_recyclerView;
      RecyclerView programOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.steam_level_title;
      TextView steamLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (steamLevelTitle == null) {
        break missingId;
      }

      id = R.id.steam_options_recyclerView;
      RecyclerView steamOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (steamOptionsRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of a different
      // type.
      return new FragmentAbProgramOptionsBinding((LinearLayout) rootView, optionsTitle,
          programOptionsRecyclerView, steamLevelTitle, steamOptionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name, for example
    // one ending in steam_options_recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
