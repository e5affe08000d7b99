/*
 * Binds the enrollment timer layout, giving typed access to its glass image, its timer text and
 * the container. Inflate produces the layout and forwards its root to bind. Bind checks the two
 * looked-up children and fails with the id of the first that is missing. The container is the root
 * LinearLayout itself, so enrollmentTimerContainer and getRoot return the same view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CommonEnrollmenttimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView enrollGlass;

  @NonNull
  public final TextView enrollmentTimer;

  /**
   * Same instance as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout enrollmentTimerContainer;

  private CommonEnrollmenttimerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView enrollGlass, @NonNull TextView enrollmentTimer,
      @NonNull LinearLayout enrollmentTimerContainer) {
    this.rootView = rootView;
    this.enrollGlass = enrollGlass;
    this.enrollmentTimer = enrollmentTimer;
    this.enrollmentTimerContainer = enrollmentTimerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEnrollmenttimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller decides where and how the returned root is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEnrollmenttimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. A true attachToParent adds the root
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_enrollmenttimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEnrollmenttimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.enroll_glass;
      ImageView enrollGlass = ViewBindings.findChildViewById(rootView, id);
      if (enrollGlass == null) {
        break missingId;
      }

      // Assigning id before the lookup lets the failure path report the timer text rather than the
      // glass image when only the timer is absent.
      id = R.id.enrollment_timer;
      TextView enrollmentTimer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTimer == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws ClassCastException
      // instead of the missing-view exception.
      LinearLayout enrollmentTimerContainer = (LinearLayout) rootView;

      return new CommonEnrollmenttimerBinding((LinearLayout) rootView, enrollGlass, enrollmentTimer,
          enrollmentTimerContainer);
    }
    // Only enroll_glass or enrollment_timer can reach this point, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
