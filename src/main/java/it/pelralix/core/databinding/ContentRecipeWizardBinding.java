/*
 * Binds the views of the content_recipe_wizard layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * or bind is called directly on a tree that is already inflated. bind finds fifteen required child
 * views by ID and builds the object through the private constructor. If any of them is absent,
 * bind throws instead of returning a partial binding, so every public field of a returned instance
 * is non-null. The root must be a LinearLayout, because bind casts it to one.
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

public final class ContentRecipeWizardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It stays private and is exposed through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView caloriesImage;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final ImageView doseImage;

  @NonNull
  public final TextView doseValue;

  @NonNull
  public final RelativeLayout infoAction;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final AnimationLinearLayout infoList;

  @NonNull
  public final RelativeLayout ingredientsAction;

  @NonNull
  public final ImageView ingredientsIcon;

  @NonNull
  public final BulletList ingredientsList;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final LinearLayout stepsContainer;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores the references.
   */
  private ContentRecipeWizardBinding(@NonNull LinearLayout rootView, @NonNull ImageView caloriesImage,
      @NonNull TextView caloriesValue, @NonNull ImageView doseImage, @NonNull TextView doseValue,
      @NonNull RelativeLayout infoAction, @NonNull ImageView infoIcon,
      @NonNull AnimationLinearLayout infoList, @NonNull RelativeLayout ingredientsAction,
      @NonNull ImageView ingredientsIcon, @NonNull BulletList ingredientsList,
      @NonNull PagerIndicator pagerIndicator, @NonNull LinearLayout stepsContainer,
      @NonNull ImageView timeImage, @NonNull TextView timeValue, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.caloriesImage = caloriesImage;
    this.caloriesValue = caloriesValue;
    this.doseImage = doseImage;
    this.doseValue = doseValue;
    this.infoAction = infoAction;
    this.infoIcon = infoIcon;
    this.infoList = infoList;
    this.ingredientsAction = ingredientsAction;
    this.ingredientsIcon = ingredientsIcon;
    this.ingredientsList = ingredientsList;
    this.pagerIndicator = pagerIndicator;
    this.stepsContainer = stepsContainer;
    this.timeImage = timeImage;
    this.timeValue = timeValue;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ContentRecipeWizardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecipeWizardBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With false the
    // inflater returns the new layout root, whereas with true it would return parent, and bind
    // needs the layout root. When a parent is given, it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.content_recipe_wizard, parent, false);
    // Attaching is done by hand here instead; attachToParent true with a null parent throws
    // NullPointerException from this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException if rootView
   * or a found view is not of its field's type.
   */
  @NonNull
  public static ContentRecipeWizardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the failing ID, so the
    // code after the block knows which view was missing; reaching the return inside means all
    // lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing view is
      // reported even when several are absent; for example, if both time_image and viewPager were
      // missing, the message names time_image.
      id = R.id.calories_image;
      ImageView caloriesImage = ViewBindings.findChildViewById(rootView, id);
      if (caloriesImage == null) {
        break missingId;
      }

      id = R.id.calories_value;
      TextView caloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValue == null) {
        break missingId;
      }

      id = R.id.dose_image;
      ImageView doseImage = ViewBindings.findChildViewById(rootView, id);
      if (doseImage == null) {
        break missingId;
      }

      id = R.id.dose_value;
      TextView doseValue = ViewBindings.findChildViewById(rootView, id);
      if (doseValue == null) {
        break missingId;
      }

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

      id = R.id.steps_container;
      LinearLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.time_image;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; the root itself is not looked up by
      // ID.
      return new ContentRecipeWizardBinding((LinearLayout) rootView, caloriesImage, caloriesValue,
          doseImage, doseValue, infoAction, infoIcon, infoList, ingredientsAction, ingredientsIcon,
          ingredientsList, pagerIndicator, stepsContainer, timeImage, timeValue, viewPager);
    }
    // getResourceName turns the numeric ID into its readable package:id/name form, e.g. the
    // id/time_image entry for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout that lacks a required view fails at bind time
    // instead of when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
