/*
 * Holds typed references to the views of the fragment_clickwash_camera_preview layout, so callers
 * need no per-view lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds the required children by id, wraps the bottom toolbar in its own nested binding, and
 * stores everything in final fields. A missing view stops binding with an exception that names its
 * id.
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

import it.pelralix.core.R;

public final class FragmentClickwashCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View: the toolbar's children are reached through this object.
   */
  @NonNull
  public final ViewBottomToolbarTakePictureBinding bottomToolbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView maskImageView;

  @NonNull
  public final RelativeLayout previewContainer;

  private FragmentClickwashCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBottomToolbarTakePictureBinding bottomToolbar,
      @NonNull RelativeLayout container, @NonNull ImageView maskImageView,
      @NonNull RelativeLayout previewContainer) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.container = container;
    this.maskImageView = maskImageView;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClickwashCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClickwashCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the next step.
    View root = inflater.inflate(R.layout.fragment_clickwash_camera_preview, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClickwashCameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id holding
    // the first view found missing, in the order below.
    missingId: {
      id = R.id.bottom_toolbar;
      View bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws its own exception if the
      // toolbar lacks its views.
      ViewBottomToolbarTakePictureBinding binding_bottomToolbar = ViewBottomToolbarTakePictureBinding.bind(bottomToolbar);

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      return new FragmentClickwashCameraPreviewBinding((ConstraintLayout) rootView,
          binding_bottomToolbar, container, maskImageView, previewContainer);
    }
    // getResourceName turns the int into the package:id/name form, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
