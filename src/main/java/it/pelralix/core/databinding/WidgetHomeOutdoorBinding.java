/*
 * Wraps the root of the inflated outdoor widget layout; both inflate overloads pass the new view
 * to bind, which checks it and wraps it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

/**
 * Binds widget_home_outdoor (included by fragment_home as iv_label_outdoor); it exposes no child
 * views, so getRoot is the only accessor.
 */
public final class WidgetHomeOutdoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetHomeOutdoorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeOutdoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_outdoor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeOutdoorBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new WidgetHomeOutdoorBinding((LinearLayout) rootView);
  }
}
