/*
 * Binds the oven recipes screen, a LinearLayout holding an auto-complete search field, a CardView
 * used as a filter control, a ListView and a RecyclerView. The inflate overloads create the layout
 * and pass it to bind, which requires all four views and throws if any one is absent. A returned
 * instance therefore always has every field set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentOvenRecipesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AutoCompleteTextView shows suggestions only after the caller sets an adapter on it.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final CardView filterButton;

  @NonNull
  public final ListView ovenListviewRecipe;

  /**
   * Both this RecyclerView and the ListView above must exist in the layout, even if a screen only
   * fills one of them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOvenRecipesBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull CardView filterButton,
      @NonNull ListView ovenListviewRecipe, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.filterButton = filterButton;
    this.ovenListviewRecipe = ovenListviewRecipe;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvenRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvenRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only on request. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_oven_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvenRecipesBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.filter_button;
      CardView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.oven_listview_recipe;
      ListView ovenListviewRecipe = ViewBindings.findChildViewById(rootView, id);
      if (ovenListviewRecipe == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new FragmentOvenRecipesBinding((LinearLayout) rootView, autoCompleteTextView,
          filterButton, ovenListviewRecipe, recyclerView);
    }
    // For example, if only recycler_view is absent, the first three lookups succeed, id ends as
    // R.id.recycler_view, and the message ends with id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
