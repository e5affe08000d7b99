/*
 * Binds the fragment_ab_favourite layout, whose LinearLayout root must contain
 * favourites_recyclerView. inflate builds the tree and bind looks that view up, throwing
 * NullPointerException with the resource name when it is absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentAbFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favouritesRecyclerView;

  private FragmentAbFavouriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favouritesRecyclerView) {
    this.rootView = rootView;
    this.favouritesRecyclerView = favouritesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and added to parent only on request, so parent may be
    // null unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ab_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbFavouriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favourites_recyclerView;
      RecyclerView favouritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favouritesRecyclerView == null) {
        break missingId;
      }

      // Reached only once the RecyclerView was found; the root cast assumes a LinearLayout.
      return new FragmentAbFavouriteBinding((LinearLayout) rootView, favouritesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
