/*
 * Binds the fragment_clickwash_camera2_preview layout under a ConstraintLayout root: a
 * Camera2Preview, a mask ImageView, a RelativeLayout container and an included bottom toolbar
 * exposed as its own ViewBottomToolbarTakePictureBinding. bind resolves these by id in order and
 * throws naming the first id it cannot find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.clickwash.ui.view.Camera2Preview;
import it.pelralix.core.R;

public final class FragmentClickwashCamera2PreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included toolbar view, not the view itself; the
   * toolbar's own views are reached through this object.
   */
  @NonNull
  public final ViewBottomToolbarTakePictureBinding bottomToolbar;

  @NonNull
  public final ImageView maskImageView;

  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final Camera2Preview texture;

  private FragmentClickwashCamera2PreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBottomToolbarTakePictureBinding bottomToolbar,
      @NonNull ImageView maskImageView, @NonNull RelativeLayout previewContainer,
      @NonNull Camera2Preview texture) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.maskImageView = maskImageView;
    this.previewContainer = previewContainer;
    this.texture = texture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClickwashCamera2PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClickwashCamera2PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the root is attached by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clickwash_camera2_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClickwashCamera2PreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break here skips the return and reaches the throw with id holding the lookup that came
    // back null. If mask_image_view is missing, the toolbar has already been found and bound, and
    // the message names mask_image_view.
    missingId: {
      id = R.id.bottom_toolbar;
      View bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to ViewBottomToolbarTakePictureBinding.bind before the
      // remaining lookups; anything that call throws propagates directly instead of going through
      // the missingId path.
      ViewBottomToolbarTakePictureBinding binding_bottomToolbar = ViewBottomToolbarTakePictureBinding.bind(bottomToolbar);

      id = R.id.mask_image_view;
      ImageView maskImageView = ViewBindings.findChildViewById(rootView, id);
      if (maskImageView == null) {
        break missingId;
      }

      id = R.id.preview_container;
      RelativeLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.texture;
      Camera2Preview texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentClickwashCamera2PreviewBinding((ConstraintLayout) rootView,
          binding_bottomToolbar, maskImageView, previewContainer, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
