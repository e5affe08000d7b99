/*
 * Gives the maintenance screen typed references to six FrameLayout slots, each found by ID, under
 * a root kept as a plain View. Inflating creates the root and passes it to bind. Bind looks up the
 * six slots in a fixed order and builds the binding only if all exist. Otherwise it throws, naming
 * the first absent one. Because the root is never cast, any View type at the top of the layout is
 * accepted, and getRoot returns it as a View.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * ViewBinding class for the fragment_nautilus_maintenance.xml layout
 */

public final class FragmentNautilusMaintenanceBinding implements ViewBinding {

  //*******************************************************************************
  //** Members
  //*******************************************************************************
  @NonNull
  private final View rootView;

  /**
   * One of the six required slots, as are the fields below it. Each must exist under the root or
   * bind throws.
   */
  @NonNull
  public final FrameLayout autcleanContainer;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FrameLayout levelsContainer;

  @NonNull
  public final FrameLayout maintenanceContainer;

  @NonNull
  public final FrameLayout selfCheckupContainer;

  @NonNull
  public final FrameLayout tabsContainer;

  //*******************************************************************************
  //** Constructor
  //*******************************************************************************
  private FragmentNautilusMaintenanceBinding(@NonNull View rootView,
      @NonNull FrameLayout autcleanContainer, @NonNull FrameLayout errorContainer,
      @NonNull FrameLayout levelsContainer, @NonNull FrameLayout maintenanceContainer,
      @NonNull FrameLayout selfCheckupContainer, @NonNull FrameLayout tabsContainer) {
    // Stores the root uncast, so its static type here is only View.
    this.rootView = rootView;
    this.autcleanContainer = autcleanContainer;
    this.errorContainer = errorContainer;
    this.levelsContainer = levelsContainer;
    this.maintenanceContainer = maintenanceContainer;
    this.selfCheckupContainer = selfCheckupContainer;
    this.tabsContainer = tabsContainer;
  }

  //*******************************************************************************
  //** Getters
  //*******************************************************************************
  @Override
  @NonNull
  public View getRoot() {
    // Returns a plain View, so a caller needing a layout-specific type must cast it.
    return rootView;
  }

  //*******************************************************************************
  //** Static methods
  //*******************************************************************************
  @NonNull
  public static FragmentNautilusMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the new view, then attaches by hand. A true attach flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_nautilus_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusMaintenanceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view
    int id;
    missingId: {
      // Slots are checked in this order, ending with tabs_container. If error_container and
      // levels_container are both absent, only error_container is named.
      id = R.id.autclean_container;
      FrameLayout autcleanContainer = ViewBindings.findChildViewById(rootView, id);
      if (autcleanContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.levels_container;
      FrameLayout levelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelsContainer == null) {
        break missingId;
      }

      id = R.id.maintenance_container;
      FrameLayout maintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceContainer == null) {
        break missingId;
      }

      id = R.id.self_checkup_container;
      FrameLayout selfCheckupContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfCheckupContainer == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      FrameLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      // The root goes in without a cast, unlike the other bindings, so no ClassCastException can
      // arise here.
      return new FragmentNautilusMaintenanceBinding(rootView, autcleanContainer, errorContainer,
          levelsContainer, maintenanceContainer, selfCheckupContainer, tabsContainer);
    }
    // Only a failed slot lookup reaches this point, and its resource name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
