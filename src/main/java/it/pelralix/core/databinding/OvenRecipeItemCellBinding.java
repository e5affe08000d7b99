/*
 * Gives typed access to one recipe cell: its CardView root, a category label, an image and a
 * recipe title. inflate creates the cell from its layout and passes it to bind. bind finds the
 * three children by ID in a fixed order, reuses the root as the recipeItemRootLayout field, and
 * throws at the first missing view, so a returned binding never holds a null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenRecipeItemCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryRecipe;

  @NonNull
  public final ImageView image;

  /**
   * Holds the same object as the private rootView, so setting properties through this field also
   * changes what getRoot returns.
   */
  @NonNull
  public final CardView recipeItemRootLayout;

  @NonNull
  public final TextView recipeTitle;

  private OvenRecipeItemCellBinding(@NonNull CardView rootView, @NonNull TextView categoryRecipe,
      @NonNull ImageView image, @NonNull CardView recipeItemRootLayout,
      @NonNull TextView recipeTitle) {
    this.rootView = rootView;
    this.categoryRecipe = categoryRecipe;
    this.image = image;
    this.recipeItemRootLayout = recipeItemRootLayout;
    this.recipeTitle = recipeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenRecipeItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenRecipeItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oven_recipe_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenRecipeItemCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.category_recipe;
      TextView categoryRecipe = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecipe == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken by casting the root, not by an ID search, so this step cannot break to the
      // missing-view path. A root of another type throws ClassCastException instead, after
      // category_recipe and image have already been found.
      CardView recipeItemRootLayout = (CardView) rootView;

      id = R.id.recipe_title;
      TextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      // The root appears twice in the call: once behind getRoot and once as recipeItemRootLayout.
      return new OvenRecipeItemCellBinding((CardView) rootView, categoryRecipe, image,
          recipeItemRootLayout, recipeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
