/*
 * Binds the fragment_ab_assisted_washing_clothing layout: a LinearLayout root and one RecyclerView
 * found by ID. Either inflate overload builds the views and calls bind. bind checks the single
 * lookup, then calls the private constructor, which only stores both references.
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

public final class FragmentAbAssistedWashingClothingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null: bind throws instead of constructing when this view is missing.
   */
  @NonNull
  public final RecyclerView clothingContainerRecyclerView;

  private FragmentAbAssistedWashingClothingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView clothingContainerRecyclerView) {
    this.rootView = rootView;
    this.clothingContainerRecyclerView = clothingContainerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so no container layout parameters are applied and the caller must attach the
   * root itself.
   */
  @NonNull
  public static FragmentAbAssistedWashingClothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after bind's input is built, not by the inflater. A null parent
   * with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static FragmentAbAssistedWashingClothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ab_assisted_washing_clothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains clothing_container_recyclerView. The cast requires the root to
   * be a LinearLayout.
   */
  @NonNull
  public static FragmentAbAssistedWashingClothingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.clothing_container_recyclerView;
      RecyclerView clothingContainerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clothingContainerRecyclerView == null) {
        break missingId;
      }

      return new FragmentAbAssistedWashingClothingBinding((LinearLayout) rootView,
          clothingContainerRecyclerView);
    }
    // Only one lookup exists, so a failure here always names clothing_container_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
