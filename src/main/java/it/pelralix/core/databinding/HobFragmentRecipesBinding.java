/*
 * Binds the recipes layout, a LinearLayout root holding one ListView. Either inflate overload
 * builds the layout and passes the root to bind. bind looks up the list by id and either returns a
 * binding holding both views or throws a NullPointerException naming the missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class HobFragmentRecipesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ovenListviewRecipe;

  private HobFragmentRecipesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView ovenListviewRecipe) {
    this.rootView = rootView;
    this.ovenListviewRecipe = ovenListviewRecipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HobFragmentRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobFragmentRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built unattached and added afterwards, so a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.hob_fragment_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobFragmentRecipesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // With a single lookup, the only id that can be reported is oven_listview_recipe.
    missingId: {
      id = R.id.oven_listview_recipe;
      ListView ovenListviewRecipe = ViewBindings.findChildViewById(rootView, id);
      if (ovenListviewRecipe == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new HobFragmentRecipesBinding((LinearLayout) rootView, ovenListviewRecipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
