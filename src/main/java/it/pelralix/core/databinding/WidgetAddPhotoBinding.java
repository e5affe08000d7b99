/*
 * Binds the widget_add_photo layout, a ConstraintLayout root holding an ImageView and a TextView,
 * to two non-null fields through the same inflate-then-bind flow: each lookup is checked in turn
 * and the first missing id ends binding with an exception.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class WidgetAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvAddPhoto;

  private WidgetAddPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlus,
      @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.tvAddPhoto = tvAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.widget_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddPhotoBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // iv_plus is checked before tv_add_photo, so if both are missing the error names iv_plus.
    missingId: {
      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here after
      // both lookups succeed.
      return new WidgetAddPhotoBinding((ConstraintLayout) rootView, ivPlus, tvAddPhoto);
    }
    // id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
