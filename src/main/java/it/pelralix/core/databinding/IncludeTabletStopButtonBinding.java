/*
 * Binds the include_tablet_stop_button layout, an ImageButton and a TextView inside a
 * RelativeLayout root. The inflate overloads create the view and call bind. bind finds both
 * children in order and throws, naming the first missing id. Unlike its sibling bindings, it
 * exposes no separate container field; the root is reachable only through getRoot.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletStopButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton stopImagebutton;

  @NonNull
  public final TextView stopLabel;

  private IncludeTabletStopButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton stopImagebutton, @NonNull TextView stopLabel) {
    this.rootView = rootView;
    this.stopImagebutton = stopImagebutton;
    this.stopLabel = stopLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletStopButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletStopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent when the flag is true, so a null parent with true fails there.
    View root = inflater.inflate(R.layout.include_tablet_stop_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletStopButtonBinding bind(@NonNull View rootView) {
    int id;
    // A break lands on the throw after the block. The root cast happens only in the return, after
    // both lookups succeed.
    missingId: {
      id = R.id.stop_imagebutton;
      ImageButton stopImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (stopImagebutton == null) {
        break missingId;
      }

      id = R.id.stop_label;
      TextView stopLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLabel == null) {
        break missingId;
      }

      return new IncludeTabletStopButtonBinding((RelativeLayout) rootView, stopImagebutton,
          stopLabel);
    }
    // Example: a layout lacking stop_label passes the image button lookup, breaks with id set to
    // R.id.stop_label, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
