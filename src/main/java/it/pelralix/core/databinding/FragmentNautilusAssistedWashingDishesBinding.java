/*
 * Gives the assisted dish washing fragment a typed reference to its one RecyclerView under a
 * LinearLayout root. Inflating creates the root and hands it to bind. Bind finds the RecyclerView
 * by ID and throws, naming the ID, if it is absent. Once built, the binding keeps the same two
 * views for its whole life.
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

/**
 * ViewBinding class for the fragment_nautilus_assisted_washing_dishes.xml layout
 */
public final class FragmentNautilusAssistedWashingDishesBinding implements ViewBinding {

  //*******************************************************************************
  //** Members
  //*******************************************************************************
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single required child, found under the root by its layout ID.
   */
  @NonNull
  public final RecyclerView clothingContainerRecyclerView;

  //*******************************************************************************
  //** Constructor
  //*******************************************************************************
  private FragmentNautilusAssistedWashingDishesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView clothingContainerRecyclerView) {
    this.rootView = rootView;
    this.clothingContainerRecyclerView = clothingContainerRecyclerView;
  }

  //*******************************************************************************
  //** Getters
  //*******************************************************************************
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout that bind cast and searched, and the view to place on screen.
    return rootView;
  }

  //*******************************************************************************
  //** Static methods
  //*******************************************************************************
  @NonNull
  public static FragmentNautilusAssistedWashingDishesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusAssistedWashingDishesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps root as the inflated view while still building
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_nautilus_assisted_washing_dishes, parent, false);
    // When this is true, a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusAssistedWashingDishesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view
    int id;
    missingId: {
      // The block either returns a complete binding or breaks with this ID still in id.
      id = R.id.clothing_container_recyclerView;
      RecyclerView clothingContainerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clothingContainerRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentNautilusAssistedWashingDishesBinding((LinearLayout) rootView,
          clothingContainerRecyclerView);
    }
    // Resolves the absent view's ID to a name, so the NullPointerException points at the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
