/*
 * Wraps the include_error_entry_point layout, whose RelativeLayout root is the only view this
 * binding keeps, with no children held by reference. inflate creates the views and hands the root
 * to bind, which checks that it is not null and casts it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class IncludeErrorEntryPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IncludeErrorEntryPointBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeErrorEntryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorEntryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params and attached separately, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.include_error_entry_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorEntryPointBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check; a root that is not a RelativeLayout
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeErrorEntryPointBinding((RelativeLayout) rootView);
  }
}
