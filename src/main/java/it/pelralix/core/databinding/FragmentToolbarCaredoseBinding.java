/*
 * View binding for fragment_toolbar_caredose that holds the root LinearLayout, a close
 * RelativeLayout and a Toolbar. The inflate overloads inflate detached, optionally add the view to
 * the given parent, and pass it to bind. bind resolves each id in order and builds the binding
 * only if both are found; otherwise it throws a NullPointerException naming the missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentToolbarCaredoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final Toolbar toolbar;

  private FragmentToolbarCaredoseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout close, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolbarCaredoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a root with no parent, which the caller attaches via getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarCaredoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root is the layout's own LinearLayout; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_toolbar_caredose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarCaredoseBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the id of the missing view is still available after
    // the break.
    int id;
    missingId: {
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentToolbarCaredoseBinding((LinearLayout) rootView, close, toolbar);
    }
    // Example: if toolbar is missing, id is R.id.toolbar, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
