/*
 * Binds the include_tablet_startbutton layout: an ImageButton and a TextView label inside a
 * RelativeLayout root. The inflate overloads hand the new view to bind. bind casts the root first,
 * then looks up both children, and throws on the first missing one. startContainer and rootView
 * refer to the same object.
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

public final class IncludeTabletStartbuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout startContainer;

  @NonNull
  public final ImageButton startImagebutton;

  @NonNull
  public final TextView startLabel;

  private IncludeTabletStartbuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout startContainer, @NonNull ImageButton startImagebutton,
      @NonNull TextView startLabel) {
    this.rootView = rootView;
    this.startContainer = startContainer;
    this.startImagebutton = startImagebutton;
    this.startLabel = startLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletStartbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletStartbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView, not by inflate; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_tablet_startbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletStartbuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type throws ClassCastException even if the
      // children are present.
      RelativeLayout startContainer = (RelativeLayout) rootView;

      id = R.id.start_imagebutton;
      ImageButton startImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (startImagebutton == null) {
        break missingId;
      }

      id = R.id.start_label;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      return new IncludeTabletStartbuttonBinding((RelativeLayout) rootView, startContainer,
          startImagebutton, startLabel);
    }
    // id holds start_imagebutton or start_label, whichever lookup failed first, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
