/*
 * Wraps the hob_fragment_recipe_detail layout, whose root is a ScrollView. Its thirteen required
 * children are text labels, two images, two RelativeLayout controls, a calories container and a
 * RecyclerView for steps. inflate produces the tree and bind resolves every child in a fixed
 * order, failing with the first missing id. All children are held in final public fields, so the
 * binding stays fixed once built. Callers fill the labels and wire the controls through these
 * fields, with getRoot giving the ScrollView.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class HobFragmentRecipeDetailBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so the whole detail layout scrolls as one unit.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout caloriesContainer;

  @NonNull
  public final TextView caloriesValueLabel;

  @NonNull
  public final TextView cookingValueLabel;

  @NonNull
  public final ImageView ingredientsImageView;

  @NonNull
  public final TextView ingredientsLabel;

  /**
   * minusButton and plusButton are RelativeLayout containers rather than Button widgets, so click
   * listeners go on these layouts.
   */
  @NonNull
  public final RelativeLayout minusButton;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final RelativeLayout plusButton;

  @NonNull
  public final TextView preparationValueLabel;

  @NonNull
  public final ImageView recipeImageView;

  /**
   * The steps list is a RecyclerView, so it stays empty until a caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView stepsRecyclerView;

  @NonNull
  public final TextView tipsLabel;

  @NonNull
  public final TextView unitLabel;

  private HobFragmentRecipeDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout caloriesContainer, @NonNull TextView caloriesValueLabel,
      @NonNull TextView cookingValueLabel, @NonNull ImageView ingredientsImageView,
      @NonNull TextView ingredientsLabel, @NonNull RelativeLayout minusButton,
      @NonNull TextView nameLabel, @NonNull RelativeLayout plusButton,
      @NonNull TextView preparationValueLabel, @NonNull ImageView recipeImageView,
      @NonNull RecyclerView stepsRecyclerView, @NonNull TextView tipsLabel,
      @NonNull TextView unitLabel) {
    this.rootView = rootView;
    this.caloriesContainer = caloriesContainer;
    this.caloriesValueLabel = caloriesValueLabel;
    this.cookingValueLabel = cookingValueLabel;
    this.ingredientsImageView = ingredientsImageView;
    this.ingredientsLabel = ingredientsLabel;
    this.minusButton = minusButton;
    this.nameLabel = nameLabel;
    this.plusButton = plusButton;
    this.preparationValueLabel = preparationValueLabel;
    this.recipeImageView = recipeImageView;
    this.stepsRecyclerView = stepsRecyclerView;
    this.tipsLabel = tipsLabel;
    this.unitLabel = unitLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HobFragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobFragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done afterwards by addView, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.hob_fragment_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobFragmentRecipeDetailBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The lookups run in the same order as the constructor arguments, which decides what is
    // reported. If both tipsLabel and unitLabel are missing, tipsLabel comes first and is the one
    // named in the error.
    missingId: {
      // The first id uses underscores (calories_container) while the others do not; the lookup
      // uses the id exactly as declared.
      id = R.id.calories_container;
      LinearLayout caloriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (caloriesContainer == null) {
        break missingId;
      }

      id = R.id.caloriesValueLabel;
      TextView caloriesValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueLabel == null) {
        break missingId;
      }

      id = R.id.cookingValueLabel;
      TextView cookingValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (cookingValueLabel == null) {
        break missingId;
      }

      id = R.id.ingredientsImageView;
      ImageView ingredientsImageView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsImageView == null) {
        break missingId;
      }

      id = R.id.ingredientsLabel;
      TextView ingredientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsLabel == null) {
        break missingId;
      }

      id = R.id.minusButton;
      // findChildViewById only checks that a view with this id exists in the tree. The assignment
      // to RelativeLayout then needs the view to be of that type.
      RelativeLayout minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.plusButton;
      RelativeLayout plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.preparationValueLabel;
      TextView preparationValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (preparationValueLabel == null) {
        break missingId;
      }

      id = R.id.recipeImageView;
      ImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.stepsRecyclerView;
      RecyclerView stepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipsLabel;
      TextView tipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipsLabel == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws. The arguments must stay in constructor
      // order, because several are of the same type and swapping two TextViews would still
      // compile.
      return new HobFragmentRecipeDetailBinding((ScrollView) rootView, caloriesContainer,
          caloriesValueLabel, cookingValueLabel, ingredientsImageView, ingredientsLabel, minusButton,
          nameLabel, plusButton, preparationValueLabel, recipeImageView, stepsRecyclerView, tipsLabel,
          unitLabel);
    }
    // Reached only through a break, so the message names the single id whose lookup returned null
    // and stopped the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
