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

public final class IncludeTabletNextbuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout nextContainer;

  @NonNull
  public final ImageButton nextImagebutton;

  @NonNull
  public final TextView nextLabel;

  private IncludeTabletNextbuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nextContainer, @NonNull ImageButton nextImagebutton,
      @NonNull TextView nextLabel) {
    this.rootView = rootView;
    this.nextContainer = nextContainer;
    this.nextImagebutton = nextImagebutton;
    this.nextLabel = nextLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletNextbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletNextbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params without
    // being added; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_tablet_nextbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletNextbuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root, so it is never reported missing; the cast needs a RelativeLayout
      // root.
      RelativeLayout nextContainer = (RelativeLayout) rootView;

      id = R.id.next_imagebutton;
      ImageButton nextImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (nextImagebutton == null) {
        break missingId;
      }

      // Runs only if next_imagebutton was found; otherwise id still holds next_imagebutton when
      // the throw is reached.
      id = R.id.next_label;
      TextView nextLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLabel == null) {
        break missingId;
      }

      return new IncludeTabletNextbuttonBinding((RelativeLayout) rootView, nextContainer,
          nextImagebutton, nextLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
