/*
 * Binds the include_webcam_button layout, whose root FrameLayout is itself the webcam button, so
 * no child lookup is needed; inflate builds the view and bind wraps it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class IncludeWebcamButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView, since the button is the layout root.
   */
  @NonNull
  public final FrameLayout webcamButton;

  private IncludeWebcamButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webcamButton) {
    this.rootView = rootView;
    this.webcamButton = webcamButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWebcamButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWebcamButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_webcam_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWebcamButtonBinding bind(@NonNull View rootView) {
    // The root is used directly, so a null root is reported here as a NullPointerException naming
    // rootView instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root passed in is not a FrameLayout.
    FrameLayout webcamButton = (FrameLayout) rootView;

    return new IncludeWebcamButtonBinding((FrameLayout) rootView, webcamButton);
  }
}
