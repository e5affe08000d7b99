/*
 * Gives the maintenance fragment a typed reference to its one required child, a RecyclerView,
 * alongside the RelativeLayout root. Both inflate overloads create the root and then pass it to
 * bind. Bind performs the single lookup and throws, naming the ID, if it fails.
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

/**
 * ViewBinding class for the fragment_maintenance.xml layout
 */

public final class FragmentMaintenanceBinding implements ViewBinding {

  //*******************************************************************************
  //** Members
  //*******************************************************************************
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only required child. The binding cannot be built unless this list is found under the root.
   */
  @NonNull
  public final RecyclerView maintenanceList;

  //*******************************************************************************
  //** Constructor
  //*******************************************************************************
  private FragmentMaintenanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView maintenanceList) {
    this.rootView = rootView;
    this.maintenanceList = maintenanceList;
  }

  //*******************************************************************************
  //** Getters
  //*******************************************************************************
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  //*******************************************************************************
  //** Static methods
  //*******************************************************************************
  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new view itself. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view
    int id;
    // With one lookup the block exits either by returning the binding or by breaking with the
    // list's ID.
    missingId: {
      id = R.id.maintenance_list;
      RecyclerView maintenanceList = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout.
      return new FragmentMaintenanceBinding((RelativeLayout) rootView, maintenanceList);
    }
    // The lookup failed, so this builds the NullPointerException message from the list's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
