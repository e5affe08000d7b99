/*
 * Holds typed references to every required view of the oven recipe detail screen, whose root is a
 * ScrollView, so fragment code can set labels, images, the steps list and the keep-heat and
 * cooking controls directly. The inflate overloads create the layout and hand it to bind, and bind
 * also accepts a tree inflated elsewhere. bind looks up twenty-two views in a fixed order and
 * either builds an instance holding all of them or throws, so no field of a returned binding is
 * null. Every reference is final and assigned once in the private constructor.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentOvenRecipeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ScrollView, so the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout caloriesContainer;

  @NonNull
  public final Button cookButton;

  @NonNull
  public final TextView cookingValueLabel;

  @NonNull
  public final ImageView ingredientsImageview;

  @NonNull
  public final TextView ingredientsLabel;

  @NonNull
  public final TextView kcal;

  @NonNull
  public final LinearLayout keepheatArea;

  /**
   * Typed as TextView, so it holds text rather than child views, unlike the LinearLayout
   * containers around it.
   */
  @NonNull
  public final TextView keepheatContainer;

  @NonNull
  public final TextView keepheatTemperature;

  @NonNull
  public final LinearLayout keepheatTemperatureContainer;

  /**
   * minusButton and plusButton are RelativeLayouts rather than Buttons, so only View-level calls
   * such as setOnClickListener apply to them.
   */
  @NonNull
  public final RelativeLayout minusButton;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final RelativeLayout plusButton;

  @NonNull
  public final TextView preparationLabel;

  @NonNull
  public final TextView programValueLabel;

  @NonNull
  public final ImageView recipeImageView;

  /**
   * A CardView, while cookButton is an actual Button. bind requires both.
   */
  @NonNull
  public final CardView startButton;

  /**
   * Shows nothing until the caller gives it an adapter and a layout manager; bind only locates it.
   */
  @NonNull
  public final RecyclerView stepsRecyclerView;

  @NonNull
  public final TextView tagsLabel;

  @NonNull
  public final TextView temperatureValueLabel;

  @NonNull
  public final TextView timeValueLabel;

  @NonNull
  public final TextView unitLabel;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. The
   * parameter order must match the constructor call at the end of bind, because many arguments
   * share a type and a swap would still compile.
   */
  private FragmentOvenRecipeDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout caloriesContainer, @NonNull Button cookButton,
      @NonNull TextView cookingValueLabel, @NonNull ImageView ingredientsImageview,
      @NonNull TextView ingredientsLabel, @NonNull TextView kcal,
      @NonNull LinearLayout keepheatArea, @NonNull TextView keepheatContainer,
      @NonNull TextView keepheatTemperature,
      @NonNull LinearLayout keepheatTemperatureContainer, @NonNull RelativeLayout minusButton,
      @NonNull TextView nameLabel, @NonNull RelativeLayout plusButton,
      @NonNull TextView preparationLabel, @NonNull TextView programValueLabel,
      @NonNull ImageView recipeImageView, @NonNull CardView startButton,
      @NonNull RecyclerView stepsRecyclerView, @NonNull TextView tagsLabel,
      @NonNull TextView temperatureValueLabel, @NonNull TextView timeValueLabel,
      @NonNull TextView unitLabel) {
    this.rootView = rootView;
    this.caloriesContainer = caloriesContainer;
    this.cookButton = cookButton;
    this.cookingValueLabel = cookingValueLabel;
    this.ingredientsImageview = ingredientsImageview;
    this.ingredientsLabel = ingredientsLabel;
    this.kcal = kcal;
    this.keepheatArea = keepheatArea;
    this.keepheatContainer = keepheatContainer;
    this.keepheatTemperature = keepheatTemperature;
    this.keepheatTemperatureContainer = keepheatTemperatureContainer;
    this.minusButton = minusButton;
    this.nameLabel = nameLabel;
    this.plusButton = plusButton;
    this.preparationLabel = preparationLabel;
    this.programValueLabel = programValueLabel;
    this.recipeImageView = recipeImageView;
    this.startButton = startButton;
    this.stepsRecyclerView = stepsRecyclerView;
    this.tagsLabel = tagsLabel;
    this.temperatureValueLabel = temperatureValueLabel;
    this.timeValueLabel = timeValueLabel;
    this.unitLabel = unitLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvenRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // size attributes are not applied as params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvenRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added explicitly below, and only when asked.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_oven_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvenRecipeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step checks one required ID. The first null result breaks out of the block and skips
    // construction, so only the earliest missing view is reported. If both kcal and unitLabel were
    // absent, the message would name kcal, because its lookup runs earlier.
    missingId: {
      id = R.id.calories_container;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when the ID is absent. The result is assigned to the declared type without a check,
      // so a view of a different class under this ID throws ClassCastException here.
      LinearLayout caloriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (caloriesContainer == null) {
        break missingId;
      }

      id = R.id.cookButton;
      Button cookButton = ViewBindings.findChildViewById(rootView, id);
      if (cookButton == null) {
        break missingId;
      }

      id = R.id.cookingValueLabel;
      TextView cookingValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (cookingValueLabel == null) {
        break missingId;
      }

      id = R.id.ingredientsImageview;
      ImageView ingredientsImageview = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsImageview == null) {
        break missingId;
      }

      id = R.id.ingredientsLabel;
      TextView ingredientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsLabel == null) {
        break missingId;
      }

      id = R.id.kcal;
      TextView kcal = ViewBindings.findChildViewById(rootView, id);
      if (kcal == null) {
        break missingId;
      }

      id = R.id.keepheat_area;
      LinearLayout keepheatArea = ViewBindings.findChildViewById(rootView, id);
      if (keepheatArea == null) {
        break missingId;
      }

      id = R.id.keepheat_container;
      TextView keepheatContainer = ViewBindings.findChildViewById(rootView, id);
      if (keepheatContainer == null) {
        break missingId;
      }

      id = R.id.keepheat_temperature;
      TextView keepheatTemperature = ViewBindings.findChildViewById(rootView, id);
      if (keepheatTemperature == null) {
        break missingId;
      }

      id = R.id.keepheat_temperature_container;
      LinearLayout keepheatTemperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (keepheatTemperatureContainer == null) {
        break missingId;
      }

      id = R.id.minusButton;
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

      id = R.id.preparationLabel;
      TextView preparationLabel = ViewBindings.findChildViewById(rootView, id);
      if (preparationLabel == null) {
        break missingId;
      }

      id = R.id.programValueLabel;
      TextView programValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (programValueLabel == null) {
        break missingId;
      }

      id = R.id.recipeImageView;
      ImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.startButton;
      CardView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stepsRecyclerView;
      RecyclerView stepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagsLabel;
      TextView tagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagsLabel == null) {
        break missingId;
      }

      id = R.id.temperatureValueLabel;
      TextView temperatureValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValueLabel == null) {
        break missingId;
      }

      id = R.id.timeValueLabel;
      TextView timeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeValueLabel == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast throws ClassCastException if
      // the passed root is not a ScrollView.
      return new FragmentOvenRecipeDetailBinding((ScrollView) rootView, caloriesContainer, cookButton,
          cookingValueLabel, ingredientsImageview, ingredientsLabel, kcal, keepheatArea,
          keepheatContainer, keepheatTemperature, keepheatTemperatureContainer, minusButton,
          nameLabel, plusButton, preparationLabel, programValueLabel, recipeImageView, startButton,
          stepsRecyclerView, tagsLabel, temperatureValueLabel, timeValueLabel, unitLabel);
    }
    // Turns the failing numeric ID into its full resource name, for example one ending in id/kcal,
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
