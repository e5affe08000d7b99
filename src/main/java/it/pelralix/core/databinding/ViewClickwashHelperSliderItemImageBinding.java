/*
 * Binds the view_clickwash_helper_slider_item_image layout, whose root is itself the ImageView.
 * bind does no child lookup: it checks for null and uses the same view as both root and image. The
 * inflate overloads build the view and pass it to bind.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class ViewClickwashHelperSliderItemImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Always the same object as rootView, since the layout has no children to search.
   */
  @NonNull
  public final ImageView helperSliderItemImageView;

  private ViewClickwashHelperSliderItemImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView helperSliderItemImageView) {
    this.rootView = rootView;
    this.helperSliderItemImageView = helperSliderItemImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClickwashHelperSliderItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickwashHelperSliderItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the ImageView to parent directly, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.view_clickwash_helper_slider_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClickwashHelperSliderItemImageBinding bind(@NonNull View rootView) {
    // This null check is the only failure this bind reports itself; there is no missing-id path
    // because nothing is looked up by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here; the same cast result serves
    // both constructor arguments.
    ImageView helperSliderItemImageView = (ImageView) rootView;

    return new ViewClickwashHelperSliderItemImageBinding((ImageView) rootView,
        helperSliderItemImageView);
  }
}
