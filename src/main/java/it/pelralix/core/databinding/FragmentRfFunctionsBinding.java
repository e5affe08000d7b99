/*
 * Binds a FrameLayout that holds one required ListView. The inflate overloads create the layout
 * and call bind, which returns a binding holding that list or throws when the layout lacks it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentRfFunctionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView functionsList;

  private FragmentRfFunctionsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView functionsList) {
    this.rootView = rootView;
    this.functionsList = functionsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRfFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRfFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only on request. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rf_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRfFunctionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.functions_list;
      // Searches only below the root, so a root that is itself the list with this ID would not
      // match.
      ListView functionsList = ViewBindings.findChildViewById(rootView, id);
      if (functionsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a FrameLayout.
      return new FragmentRfFunctionsBinding((FrameLayout) rootView, functionsList);
    }
    // With a single lookup, id here is always R.id.functions_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
