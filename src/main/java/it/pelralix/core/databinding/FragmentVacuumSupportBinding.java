/*
 * View binding for fragment_vacuum_support that holds the root RelativeLayout and a single
 * required RecyclerView. inflate creates the layout detached, adds it to the parent if requested,
 * and calls bind. bind finds the list by id and returns the binding; if the list is absent, it
 * throws a NullPointerException naming that id.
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

public final class FragmentVacuumSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView caresList;

  private FragmentVacuumSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView caresList) {
    this.rootView = rootView;
    this.caresList = caresList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacuumSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, since the parent is null and attach is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacuumSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the layout's RelativeLayout; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vacuum_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacuumSupportBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id is always R.id.cares_list whenever the error path runs.
    missingId: {
      id = R.id.cares_list;
      RecyclerView caresList = ViewBindings.findChildViewById(rootView, id);
      if (caresList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout.
      return new FragmentVacuumSupportBinding((RelativeLayout) rootView, caresList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
