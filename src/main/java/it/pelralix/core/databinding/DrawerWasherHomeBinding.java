/*
 * Wraps the drawer_washer_home layout, whose root is itself a ListView with no named children.
 * Bind therefore does no lookups: it checks the view for null and casts it to ListView.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class DrawerWasherHomeBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private DrawerWasherHomeBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerWasherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerWasherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_washer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerWasherHomeBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but a null root is still checked here, so it fails with
    // a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView throws ClassCastException at this cast.
    return new DrawerWasherHomeBinding((ListView) rootView);
  }
}
