/*
 * Binds activity_zelig_remove_appliance, whose root FrameLayout is also the exposed container, so
 * bind does no child lookup and stores the same view in both fields.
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

public final class ActivityZeligRemoveApplianceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityZeligRemoveApplianceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZeligRemoveApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZeligRemoveApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zelig_remove_appliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZeligRemoveApplianceBinding bind(@NonNull View rootView) {
    // The explicit check names a null root in its message; a root of another type fails instead at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills rootView and container, so either field reaches the one view.
    return new ActivityZeligRemoveApplianceBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
