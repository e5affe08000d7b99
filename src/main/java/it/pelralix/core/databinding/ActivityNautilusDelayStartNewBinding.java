/*
 * Wraps the activity_nautilus_delay_start_new layout, whose LinearLayout root holds a single
 * required FrameLayout, start_delay_container. inflate creates the view tree and bind resolves
 * that container, so callers get one object that exposes both the root and the container.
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

public final class ActivityNautilusDelayStartNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind. It is the only view looked up, so it is the only id this binding can
   * report as missing.
   */
  @NonNull
  public final FrameLayout startDelayContainer;

  private ActivityNautilusDelayStartNewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNautilusDelayStartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNautilusDelayStartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand attaches it only when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_nautilus_delay_start_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNautilusDelayStartNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.start_delay_container;
      FrameLayout startDelayContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDelayContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityNautilusDelayStartNewBinding((LinearLayout) rootView, startDelayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
