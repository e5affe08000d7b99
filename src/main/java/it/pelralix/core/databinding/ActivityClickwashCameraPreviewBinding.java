/*
 * Declares the data-binding view holder for the camera preview screen, exposing a close image and
 * a FrameLayout container. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind for R.layout.activity_clickwash_camera_preview; the forms without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class ActivityClickwashCameraPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * A FrameLayout, so a preview view added by the caller fills it, with the close image kept as a
   * separate field.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The subclass supplies the views already resolved from the inflated layout, plus the number of
   * observed fields.
   */
  protected ActivityClickwashCameraPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
  }

  @NonNull
  public static ActivityClickwashCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters come from the globally set component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClickwashCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding for its root; root is
    // attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityClickwashCameraPreviewBinding>inflateInternal(inflater, R.layout.activity_clickwash_camera_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClickwashCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClickwashCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller decides where the tree goes.
    return ViewDataBinding.<ActivityClickwashCameraPreviewBinding>inflateInternal(inflater, R.layout.activity_clickwash_camera_preview, null, false, component);
  }

  public static ActivityClickwashCameraPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClickwashCameraPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view was inflated from this class's layout.
    return (ActivityClickwashCameraPreviewBinding)bind(component, view, R.layout.activity_clickwash_camera_preview);
  }
}
