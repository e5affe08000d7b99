/*
 * Binds the jff_cam_viewer layout, a FrameLayout holding a close button container, a placeholder
 * image and a progress bar. inflate creates the tree and delegates to bind, which checks the three
 * required IDs in a fixed order and either returns a binding with all of them or throws. Each call
 * to bind does fresh lookups, so holding on to the returned object avoids repeating them.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class JffCamViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout; the lookup in bind assigns to this type, so changing the view's class in
   * the layout means changing this field too.
   */
  @NonNull
  public final FrameLayout buttonClose;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final ProgressBar progress;

  private JffCamViewerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout buttonClose,
      @NonNull ImageView imagePlaceholder, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imagePlaceholder = imagePlaceholder;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JffCamViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JffCamViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jff_cam_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JffCamViewerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run button_close, image_placeholder, progress; when several are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.button_close;
      FrameLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new JffCamViewerBinding((FrameLayout) rootView, buttonClose, imagePlaceholder,
          progress);
    }
    // Converts the numeric ID of the missing view into its resource name, in package:id/name form,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
