/*
 * Binds the baloon_option_item layout to a LinearLayout root and its single TextView, nilu.
 * inflate builds the views and bind looks up the text view, throwing if it is absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class BaloonOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nilu;

  private BaloonOptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nilu) {
    this.rootView = rootView;
    this.nilu = nilu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaloonOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaloonOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater; the addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.baloon_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaloonOptionItemBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed. The check throws directly, naming
    // the resource of R.id.nilu.
    int id = R.id.nilu;
    TextView nilu = ViewBindings.findChildViewById(rootView, id);
    if (nilu == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when rootView is not a LinearLayout.
    return new BaloonOptionItemBinding((LinearLayout) rootView, nilu);
  }
}
