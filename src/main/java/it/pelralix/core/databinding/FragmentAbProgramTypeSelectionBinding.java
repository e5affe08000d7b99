/*
 * Gives typed access to the three selectable entries of the fragment_ab_program_type_selection
 * layout: dryer, washer and washer-dryer, each a RelativeLayout paired with an ImageView. inflate
 * builds the layout and passes its root to bind. bind finds six views by id and hands them to the
 * private constructor, so the fields are final and non-null once construction succeeds.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentAbProgramTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * typeDryer, typeWasher and typeWasherDryer are the RelativeLayout fields. Each has a matching
   * ImageView field whose id adds the suffix _imageView.
   */
  @NonNull
  public final RelativeLayout typeDryer;

  @NonNull
  public final ImageView typeDryerImageView;

  @NonNull
  public final RelativeLayout typeWasher;

  @NonNull
  public final RelativeLayout typeWasherDryer;

  @NonNull
  public final ImageView typeWasherDryerImageView;

  @NonNull
  public final ImageView typeWasherImageView;

  /**
   * Parameter order must match the call in bind. The three ImageView parameters share a type, so a
   * swap would compile yet bind the wrong image to a field.
   */
  private FragmentAbProgramTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout typeDryer, @NonNull ImageView typeDryerImageView,
      @NonNull RelativeLayout typeWasher, @NonNull RelativeLayout typeWasherDryer,
      @NonNull ImageView typeWasherDryerImageView, @NonNull ImageView typeWasherImageView) {
    this.rootView = rootView;
    this.typeDryer = typeDryer;
    this.typeDryerImageView = typeDryerImageView;
    this.typeWasher = typeWasher;
    this.typeWasherDryer = typeWasherDryer;
    this.typeWasherDryerImageView = typeWasherDryerImageView;
    this.typeWasherImageView = typeWasherImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbProgramTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbProgramTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its LayoutParams but never attached by the inflater.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ab_program_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbProgramTypeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order listed, so when several views are missing the exception names the
    // first; for example, type_dryer is reported before type_washer.
    missingId: {
      id = R.id.type_dryer;
      RelativeLayout typeDryer = ViewBindings.findChildViewById(rootView, id);
      if (typeDryer == null) {
        break missingId;
      }

      id = R.id.type_dryer_imageView;
      ImageView typeDryerImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeDryerImageView == null) {
        break missingId;
      }

      id = R.id.type_washer;
      RelativeLayout typeWasher = ViewBindings.findChildViewById(rootView, id);
      if (typeWasher == null) {
        break missingId;
      }

      id = R.id.type_washer_dryer;
      RelativeLayout typeWasherDryer = ViewBindings.findChildViewById(rootView, id);
      if (typeWasherDryer == null) {
        break missingId;
      }

      id = R.id.type_washer_dryer_imageView;
      ImageView typeWasherDryerImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeWasherDryerImageView == null) {
        break missingId;
      }

      id = R.id.type_washer_imageView;
      ImageView typeWasherImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeWasherImageView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, and it is applied only
      // after all six lookups succeed.
      return new FragmentAbProgramTypeSelectionBinding((LinearLayout) rootView, typeDryer,
          typeDryerImageView, typeWasher, typeWasherDryer, typeWasherDryerImageView,
          typeWasherImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
