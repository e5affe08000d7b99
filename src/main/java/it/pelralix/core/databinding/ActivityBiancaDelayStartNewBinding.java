/*
 * Binds the new delay-start layout to its LinearLayout root and one required container. Both
 * inflate methods inflate the layout and end in bind, and bind also accepts a root inflated
 * elsewhere. If the container is absent, bind throws a NullPointerException with its resource
 * name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityBiancaDelayStartNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout startDelayContainer;

  private ActivityBiancaDelayStartNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout startDelayContainer) {
    this.rootView = rootView;
    this.startDelayContainer = startDelayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiancaDelayStartNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiancaDelayStartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bianca_delay_start_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiancaDelayStartNewBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block. A missing container throws at once,
    // naming start_delay_container.
    int id = R.id.start_delay_container;
    FrameLayout startDelayContainer = ViewBindings.findChildViewById(rootView, id);
    if (startDelayContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; any other type throws a ClassCastException.
    return new ActivityBiancaDelayStartNewBinding((LinearLayout) rootView, startDelayContainer);
  }
}
