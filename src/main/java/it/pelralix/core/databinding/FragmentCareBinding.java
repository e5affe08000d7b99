/*
 * Wraps the fragment_care layout, whose RelativeLayout root holds a single RecyclerView; inflate
 * delegates to bind, which returns a binding only if cares_list is found and otherwise throws
 * naming it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentCareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView caresList;

  /**
   * Only bind calls this, with caresList already checked for null.
   */
  private FragmentCareBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView caresList) {
    this.rootView = rootView;
    this.caresList = caresList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply LayoutParams; a true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // With one lookup, the only way to reach the throw is a missing cares_list, so the message
    // always names that id.
    missingId: {
      id = R.id.cares_list;
      RecyclerView caresList = ViewBindings.findChildViewById(rootView, id);
      if (caresList == null) {
        break missingId;
      }

      return new FragmentCareBinding((RelativeLayout) rootView, caresList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
