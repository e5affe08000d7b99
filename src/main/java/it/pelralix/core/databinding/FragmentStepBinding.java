/*
 * Holds typed references to the views of the fragment_step layout: power and time TextViews, the
 * step_cooking container, a description TextView and a RoundedImageView. inflate builds the tree
 * and passes its root to bind. bind finds the five children by id in a fixed order, so a returned
 * binding always has every field set. Otherwise bind throws for the first id it cannot find.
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

public final class FragmentStepBinding implements ViewBinding {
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
   * Only bind calls this constructor, after confirming that each view exists.
   */
  private FragmentStepBinding(@NonNull FrameLayout rootView, @NonNull TextView cookingPower,
      @NonNull TextView cookingTime, @NonNull LinearLayout stepCooking,
      @NonNull TextView stepDescription, @NonNull RoundedImageView stepImage) {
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
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView after inflation; a true attachToParent with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id, so the exception after a break names the absent view.
    int id;
    missingId: {
      // Ids in this layout mix camelCase (cookingPower, cookingTime) and snake_case (step_cooking,
      // step_description, step_image), and the fields are camelCase either way.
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
      // RoundedImageView is a custom widget class; a view of another type under step_image causes
      // a ClassCastException.
      RoundedImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentStepBinding((FrameLayout) rootView, cookingPower, cookingTime, stepCooking,
          stepDescription, stepImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if step_image alone is missing, the first four lookups succeed and the message ends
    // with "id/step_image".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
