/*
 * Gives the image cropper fragment typed, ready-made references to its views, so callers do not
 * repeat ID lookups. Both inflate overloads end in bind. Bind looks up seven required children by
 * ID in a fixed order and calls the private constructor only after every lookup succeeds. The
 * bottom toolbar is stored as a nested binding built from the view it finds, not as a plain view.
 * All fields are final, so a binding keeps the same views for its whole life, and getRoot returns
 * the RelativeLayout the lookups ran against.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.clickwash.ui.view.ClickWashLoader;
import it.pelralix.clickwash.ui.view.CropImageView;
import it.pelralix.core.R;

/**
 * ViewBinding class for the fragment_image_cropper.xml layout
 */

public final class FragmentImageCropperBinding implements ViewBinding {

  //*******************************************************************************
  //** Members
  //*******************************************************************************
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the toolbar subtree, so the toolbar's own children are reached
   * through it rather than looked up here.
   */
  @NonNull
  public final ViewBottomToolbarCropPictureBinding bottomToolbar;

  @NonNull
  public final ClickWashLoader clickWashLoader;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final ProgressBar spinner;

  //*******************************************************************************
  //** Constructor
  //*******************************************************************************
  private FragmentImageCropperBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewBottomToolbarCropPictureBinding bottomToolbar,
      @NonNull ClickWashLoader clickWashLoader, @NonNull CropImageView cropImageView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout mainContainer,
      @NonNull RelativeLayout previewContainer, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.clickWashLoader = clickWashLoader;
    this.cropImageView = cropImageView;
    this.imageView = imageView;
    this.mainContainer = mainContainer;
    this.previewContainer = previewContainer;
    this.spinner = spinner;
  }

  //*******************************************************************************
  //** Getters
  //*******************************************************************************
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  //*******************************************************************************
  //** Static methods
  //*******************************************************************************
  @NonNull
  public static FragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new view rather than the parent. The
    // parent is still passed so layout params from the XML root are built for it.
    View root = inflater.inflate(R.layout.fragment_image_cropper, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCropperBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view
    int id;
    // A failed lookup leaves this labelled block with id still holding that view's ID, and the
    // code after the block uses it. A full pass returns from inside and never reaches that code.
    missingId: {
      id = R.id.bottom_toolbar;
      View bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to the nested binding's own bind, so the stored field is that
      // binding and not the raw view.
      ViewBottomToolbarCropPictureBinding binding_bottomToolbar = ViewBottomToolbarCropPictureBinding.bind(bottomToolbar);

      id = R.id.click_wash_loader;
      ClickWashLoader clickWashLoader = ViewBindings.findChildViewById(rootView, id);
      if (clickWashLoader == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.preview_container;
      RelativeLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new FragmentImageCropperBinding((RelativeLayout) rootView, binding_bottomToolbar,
          clickWashLoader, cropImageView, imageView, mainContainer, previewContainer, spinner);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
