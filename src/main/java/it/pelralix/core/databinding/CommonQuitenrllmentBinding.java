/*
 * Binds the quit enrollment layout and exposes its two controls. Inflate produces the layout and
 * passes its root to bind. Bind finds both children by id, fails on the first one missing, and
 * otherwise wraps them together with the LinearLayout root.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CommonQuitenrllmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type carrying this id is accepted. Only the image button
   * needs to be an ImageButton.
   */
  @NonNull
  public final View quitEnrollmentButton;

  @NonNull
  public final ImageButton quitEnrollmentImagebutton;

  private CommonQuitenrllmentBinding(@NonNull LinearLayout rootView,
      @NonNull View quitEnrollmentButton, @NonNull ImageButton quitEnrollmentImagebutton) {
    this.rootView = rootView;
    this.quitEnrollmentButton = quitEnrollmentButton;
    this.quitEnrollmentImagebutton = quitEnrollmentImagebutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonQuitenrllmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attaching the root is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonQuitenrllmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached separately so that the call returns the layout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.common_quitenrllment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonQuitenrllmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so if both controls are absent the error names this id.
      id = R.id.quit_enrollment_button;
      View quitEnrollmentButton = ViewBindings.findChildViewById(rootView, id);
      if (quitEnrollmentButton == null) {
        break missingId;
      }

      id = R.id.quit_enrollment_imagebutton;
      ImageButton quitEnrollmentImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (quitEnrollmentImagebutton == null) {
        break missingId;
      }

      return new CommonQuitenrllmentBinding((LinearLayout) rootView, quitEnrollmentButton,
          quitEnrollmentImagebutton);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
