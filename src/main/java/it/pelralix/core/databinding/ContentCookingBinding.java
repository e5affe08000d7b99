/*
 * Binds the cooking content layout and exposes its recipe link, power and time texts, expandable
 * text with its action area, and the info icon, action and bullet list. The inflate overloads
 * inflate the layout and delegate to bind. Bind resolves all ten children in a fixed order and
 * returns an instance only when every one is found, otherwise throwing with the first missing id.
 * Unlike some sibling layouts, no field here aliases the root; rootView is reachable only through
 * getRoot.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.microwave.widget.BulletList;
import it.pelralix.core.microwave.widget.ExpandableTextView;

public final class ContentCookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cookingGotoRecipe;

  @NonNull
  public final TextView cookingPower;

  @NonNull
  public final LinearLayout cookingRecipeLayout;

  /**
   * Typed as ExpandableTextView. A plain TextView with this id makes bind throw ClassCastException
   * on assignment.
   */
  @NonNull
  public final ExpandableTextView cookingText;

  @NonNull
  public final TextView cookingTextAction;

  @NonNull
  public final LinearLayout cookingTextActionLayout;

  @NonNull
  public final TextView cookingTime;

  /**
   * Typed as plain View, so any view type with this id passes. The recipe layout binding types the
   * same id name as RelativeLayout.
   */
  @NonNull
  public final View infoAction;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Typed as BulletList here, while the recipe layout's view with the same id name is an
   * AnimationLinearLayout. The id constant is shared, but the expected type depends on which
   * binding does the lookup.
   */
  @NonNull
  public final BulletList infoList;

  private ContentCookingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cookingGotoRecipe, @NonNull TextView cookingPower,
      @NonNull LinearLayout cookingRecipeLayout, @NonNull ExpandableTextView cookingText,
      @NonNull TextView cookingTextAction, @NonNull LinearLayout cookingTextActionLayout,
      @NonNull TextView cookingTime, @NonNull View infoAction, @NonNull ImageView infoIcon,
      @NonNull BulletList infoList) {
    this.rootView = rootView;
    this.cookingGotoRecipe = cookingGotoRecipe;
    this.cookingPower = cookingPower;
    this.cookingRecipeLayout = cookingRecipeLayout;
    this.cookingText = cookingText;
    this.cookingTextAction = cookingTextAction;
    this.cookingTextActionLayout = cookingTextActionLayout;
    this.cookingTime = cookingTime;
    this.infoAction = infoAction;
    this.infoIcon = infoIcon;
    this.infoList = infoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root comes back for bind. A true attachToParent
    // adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.content_cooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches beneath the root only. Setting id first means that, for example, a
      // missing cookingTime with all earlier views present reports cookingTime.
      id = R.id.cookingGotoRecipe;
      TextView cookingGotoRecipe = ViewBindings.findChildViewById(rootView, id);
      if (cookingGotoRecipe == null) {
        break missingId;
      }

      id = R.id.cookingPower;
      TextView cookingPower = ViewBindings.findChildViewById(rootView, id);
      if (cookingPower == null) {
        break missingId;
      }

      id = R.id.cookingRecipeLayout;
      LinearLayout cookingRecipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookingRecipeLayout == null) {
        break missingId;
      }

      id = R.id.cookingText;
      ExpandableTextView cookingText = ViewBindings.findChildViewById(rootView, id);
      if (cookingText == null) {
        break missingId;
      }

      id = R.id.cookingTextAction;
      TextView cookingTextAction = ViewBindings.findChildViewById(rootView, id);
      if (cookingTextAction == null) {
        break missingId;
      }

      id = R.id.cookingTextActionLayout;
      LinearLayout cookingTextActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookingTextActionLayout == null) {
        break missingId;
      }

      id = R.id.cookingTime;
      TextView cookingTime = ViewBindings.findChildViewById(rootView, id);
      if (cookingTime == null) {
        break missingId;
      }

      // Lookups of id names shared with other layouts match only views inside this root, so views
      // of the same id elsewhere on screen are not picked up.
      id = R.id.infoAction;
      View infoAction = ViewBindings.findChildViewById(rootView, id);
      if (infoAction == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoList;
      BulletList infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast assumes a LinearLayout.
      return new ContentCookingBinding((LinearLayout) rootView, cookingGotoRecipe, cookingPower,
          cookingRecipeLayout, cookingText, cookingTextAction, cookingTextActionLayout, cookingTime,
          infoAction, infoIcon, infoList);
    }
    // id is the first of the ten in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
