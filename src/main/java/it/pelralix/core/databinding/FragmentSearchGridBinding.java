/*
 * Holds typed references to the views of the fragment_search_grid layout: a progress bar, a
 * RecyclerView, the custom search widget, its container and a favorite icon. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order and either builds an instance or throws. Fields never change after
 * construction, and getRoot returns the LinearLayout that bind received.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.microwave.widget.SearchView;

public final class FragmentSearchGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchView search;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView searchFavorite;

  /**
   * Private so that bind is the only way to create an instance, which means every field was found
   * and is non-null.
   */
  private FragmentSearchGridBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview,
      @NonNull SearchView search, @NonNull LinearLayout searchContainer,
      @NonNull ImageView searchFavorite) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.search = search;
    this.searchContainer = searchContainer;
    this.searchFavorite = searchFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout params and the view is added by hand below. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGridBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that, after a break, the exception names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_favorite;
      ImageView searchFavorite = ViewBindings.findChildViewById(rootView, id);
      if (searchFavorite == null) {
        break missingId;
      }

      // Casting throws a ClassCastException if the root view is not a LinearLayout.
      return new FragmentSearchGridBinding((LinearLayout) rootView, progressBar, recyclerview,
          search, searchContainer, searchFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the progress bar is found but the recyclerview is not, id still holds
    // R.id.recyclerview and the message ends with "id/recyclerview"; the later ids are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
