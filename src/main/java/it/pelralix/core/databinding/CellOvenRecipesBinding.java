/*
 * Binds a LinearLayout cell whose only required child is the recipeTxt text view. The inflate
 * overloads delegate to bind. bind throws a NullPointerException naming the id when that child is
 * absent, and otherwise casts the root and returns the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellOvenRecipesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recipeTxt;

  private CellOvenRecipesBinding(@NonNull LinearLayout rootView, @NonNull TextView recipeTxt) {
    this.rootView = rootView;
    this.recipeTxt = recipeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOvenRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOvenRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_oven_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOvenRecipesBinding bind(@NonNull View rootView) {
    // With a single required view, no labelled block is needed; the check throws directly at the
    // failing lookup with the resource name of recipe_txt.
    int id = R.id.recipe_txt;
    TextView recipeTxt = ViewBindings.findChildViewById(rootView, id);
    if (recipeTxt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only when recipe_txt exists; the root must be a LinearLayout or the cast throws
    // ClassCastException.
    return new CellOvenRecipesBinding((LinearLayout) rootView, recipeTxt);
  }
}
