/*
 * Gives typed, non-null access to the six required views of the inventory list layout, which has a
 * ConstraintLayout root. Inflating through either overload and binding an existing view both go
 * through bind. bind checks the children in a fixed order and fails on the first one it cannot
 * find. The instance keeps these references unchanged, so a caller reaches the recycler view, the
 * tab layout and the add button from one object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public final class FragmentFridgeInventoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addListButton;

  @NonNull
  public final LinearLayout containerSelectorContainer;

  @NonNull
  public final TabLayout fridgeTabLayout;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final TextView headerProduct;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentFridgeInventoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addListButton,
      @NonNull LinearLayout containerSelectorContainer, @NonNull TabLayout fridgeTabLayout,
      @NonNull TextView headerDate, @NonNull TextView headerProduct,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.addListButton = addListButton;
    this.containerSelectorContainer = containerSelectorContainer;
    this.fridgeTabLayout = fridgeTabLayout;
    this.headerDate = headerDate;
    this.headerProduct = headerProduct;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, and the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment happens below and only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_fridge_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeInventoryListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from add_list_button to recycle_view. If a layout lacks both header_date and
    // recycle_view, only header_date is reported, because the block is left at that point.
    missingId: {
      id = R.id.add_list_button;
      FloatingActionButton addListButton = ViewBindings.findChildViewById(rootView, id);
      if (addListButton == null) {
        break missingId;
      }

      id = R.id.container_selector_container;
      LinearLayout containerSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectorContainer == null) {
        break missingId;
      }

      id = R.id.fridge_tab_layout;
      TabLayout fridgeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTabLayout == null) {
        break missingId;
      }

      id = R.id.header_date;
      TextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.header_product;
      TextView headerProduct = ViewBindings.findChildViewById(rootView, id);
      if (headerProduct == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check. A root of another type throws
      // ClassCastException even when all six children were found.
      return new FragmentFridgeInventoryListBinding((ConstraintLayout) rootView, addListButton,
          containerSelectorContainer, fridgeTabLayout, headerDate, headerProduct, recycleView);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name, so the thrown
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
