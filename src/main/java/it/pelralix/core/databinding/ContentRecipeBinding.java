/*
 * Binds the recipe content layout, exposing a view pager with its page indicator, cooking type,
 * quantity and time texts, and two icon, action and list groups for info and ingredients.
 * Inflating goes through the inflate overloads, which forward the layout root to bind. Bind
 * resolves eleven children in a fixed order and builds an instance only when all are found.
 * Otherwise it throws naming the first missing id. Each field is therefore non-null and fixed once
 * construction succeeds.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import it.pelralix.core.R;
import it.pelralix.core.microwave.widget.AnimationLinearLayout;
import it.pelralix.core.microwave.widget.BulletList;
import it.pelralix.core.microwave.widget.PagerIndicator;

public final class ContentRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the generic container id and typed as ViewPager. Any other view type with that id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ViewPager container;

  @NonNull
  public final TextView cookingType;

  /**
   * Expected to be a RelativeLayout here, while the cooking binding accepts any View for the same
   * id name. A layout change must keep the type matching this field.
   */
  @NonNull
  public final RelativeLayout infoAction;

  @NonNull
  public final ImageView infoIcon;

  /**
   * The info list is an AnimationLinearLayout in this layout, while ingredientsList is a
   * BulletList. The two lists are not interchangeable.
   */
  @NonNull
  public final AnimationLinearLayout infoList;

  @NonNull
  public final RelativeLayout ingredientsAction;

  @NonNull
  public final ImageView ingredientsIcon;

  @NonNull
  public final BulletList ingredientsList;

  /**
   * Only bound here. Linking it to the container pager is done by code that uses this binding.
   */
  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView time;

  private ContentRecipeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager container,
      @NonNull TextView cookingType, @NonNull RelativeLayout infoAction,
      @NonNull ImageView infoIcon, @NonNull AnimationLinearLayout infoList,
      @NonNull RelativeLayout ingredientsAction, @NonNull ImageView ingredientsIcon,
      @NonNull BulletList ingredientsList, @NonNull PagerIndicator pagerIndicator,
      @NonNull TextView quantity, @NonNull TextView time) {
    this.rootView = rootView;
    this.container = container;
    this.cookingType = cookingType;
    this.infoAction = infoAction;
    this.infoIcon = infoIcon;
    this.infoList = infoList;
    this.ingredientsAction = ingredientsAction;
    this.ingredientsIcon = ingredientsIcon;
    this.ingredientsList = ingredientsList;
    this.pagerIndicator = pagerIndicator;
    this.quantity = quantity;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, placing the returned root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that inflate returns the layout root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.content_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecipeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first. If every view is missing, the exception names container.
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cooking_type;
      TextView cookingType = ViewBindings.findChildViewById(rootView, id);
      if (cookingType == null) {
        break missingId;
      }

      // Assigning id before every lookup keeps the failure report accurate. If all views up to
      // infoIcon exist but infoList does not, id holds infoList when the block is left.
      id = R.id.infoAction;
      RelativeLayout infoAction = ViewBindings.findChildViewById(rootView, id);
      if (infoAction == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoList;
      AnimationLinearLayout infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.ingredientsAction;
      RelativeLayout ingredientsAction = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsAction == null) {
        break missingId;
      }

      id = R.id.ingredientsIcon;
      ImageView ingredientsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsIcon == null) {
        break missingId;
      }

      id = R.id.ingredientsList;
      BulletList ingredientsList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsList == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Built only after all eleven children are found. The root cast assumes a LinearLayout, and
      // any other root type throws ClassCastException.
      return new ContentRecipeBinding((LinearLayout) rootView, container, cookingType, infoAction,
          infoIcon, infoList, ingredientsAction, ingredientsIcon, ingredientsList, pagerIndicator,
          quantity, time);
    }
    // Turns the first missing id into its resource name, which the NullPointerException then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
