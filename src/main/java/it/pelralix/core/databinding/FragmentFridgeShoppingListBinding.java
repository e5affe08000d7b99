/*
 * Binds the shopping list layout to typed fields. Its ConstraintLayout root holds an add button, a
 * recycler view and a text container. Either inflate overload or a direct bind call leads to the
 * same three checks, after which the instance holds the views unchanged.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.pelralix.core.R;

public final class FragmentFridgeShoppingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addListButton;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout textViewContainer;

  private FragmentFridgeShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addListButton, @NonNull RecyclerView recycleView,
      @NonNull LinearLayout textViewContainer) {
    this.rootView = rootView;
    this.addListButton = addListButton;
    this.recycleView = recycleView;
    this.textViewContainer = textViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params taken from a parent and stays
   * detached.
   */
  @NonNull
  public static FragmentFridgeShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches only on request, so bind always gets the same root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fridge_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeShoppingListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order is add_list_button, recycle_view, text_view_container. A layout missing only
    // text_view_container passes two lookups and then reports that id.
    missingId: {
      id = R.id.add_list_button;
      FloatingActionButton addListButton = ViewBindings.findChildViewById(rootView, id);
      if (addListButton == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.text_view_container;
      LinearLayout textViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainer == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // three views have been found.
      return new FragmentFridgeShoppingListBinding((ConstraintLayout) rootView, addListButton,
          recycleView, textViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
