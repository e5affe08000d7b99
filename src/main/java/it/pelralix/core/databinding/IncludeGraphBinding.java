/*
 * Wraps the include_graph layout, whose root is the app's GraphView, and returns it typed from
 * getRoot so callers need no cast. bind checks only that the view is not null before casting it,
 * so a root of any other type fails with ClassCastException.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.GraphView;

public final class IncludeGraphBinding implements ViewBinding {
  @NonNull
  private final GraphView rootView;

  private IncludeGraphBinding(@NonNull GraphView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GraphView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.include_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGraphBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeGraphBinding((GraphView) rootView);
  }
}
