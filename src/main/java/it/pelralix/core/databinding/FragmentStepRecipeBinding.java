/*
 * Holds typed references to the views of the fragment_step_recipe layout: power and time
 * TextViews, the step_cooking container, a description TextView and a RoundedImageView. It uses
 * the same ids, order and field types as FragmentStepBinding but inflates a different layout
 * resource. inflate builds the tree and passes its root to bind. bind either returns a fully
 * populated binding or throws for the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.microwave.widget.RoundedImageView;

public final class FragmentStepRecipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cookingPower;

  @NonNull
  public final TextView cookingTime;

  @NonNull
  public final LinearLayout stepCooking;

  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final RoundedImageView stepImage;

  /**
   * Private; bind is the only caller and invokes it only after all five lookups have succeeded.
   */
  private FragmentStepRecipeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cookingPower, @NonNull TextView cookingTime,
      @NonNull LinearLayout stepCooking, @NonNull TextView stepDescription,
      @NonNull RoundedImageView stepImage) {
    this.rootView = rootView;
    this.cookingPower = cookingPower;
    this.cookingTime = cookingTime;
    this.stepCooking = stepCooking;
    this.stepDescription = stepDescription;
    this.stepImage = stepImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added to parent below only on request; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_step_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepRecipeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the failure path still knows
    // which view was missing.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null result ends the search. Example: if
      // cookingTime and step_image are both missing, only cookingTime is reported.
      id = R.id.cookingPower;
      TextView cookingPower = ViewBindings.findChildViewById(rootView, id);
      if (cookingPower == null) {
        break missingId;
      }

      id = R.id.cookingTime;
      TextView cookingTime = ViewBindings.findChildViewById(rootView, id);
      if (cookingTime == null) {
        break missingId;
      }

      id = R.id.step_cooking;
      LinearLayout stepCooking = ViewBindings.findChildViewById(rootView, id);
      if (stepCooking == null) {
        break missingId;
      }

      id = R.id.step_description;
      TextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.step_image;
      RoundedImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      // The cast requires the root of fragment_step_recipe to be a FrameLayout.
      return new FragmentStepRecipeBinding((FrameLayout) rootView, cookingPower, cookingTime,
          stepCooking, stepDescription, stepImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, which ends in id/ followed by the
    // missing view's id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
