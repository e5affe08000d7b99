/*
 * Binds activity_zelig_tank_setup, which exposes only its FrameLayout root through getRoot; bind
 * checks the root for null, casts it and stores it, with no child lookups.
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

public final class ActivityZeligTankSetupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityZeligTankSetupBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZeligTankSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZeligTankSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout, so bind receives the FrameLayout and not parent.
    View root = inflater.inflate(R.layout.activity_zelig_tank_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZeligTankSetupBinding bind(@NonNull View rootView) {
    // A null root throws here with a named message; a root of another type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityZeligTankSetupBinding((FrameLayout) rootView);
  }
}
