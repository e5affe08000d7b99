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

public final class IncludeTabletBackbuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object that getRoot returns; bind takes it from the root and never looks it
   * up by id.
   */
  @NonNull
  public final RelativeLayout backContainer;

  @NonNull
  public final ImageButton backImagebutton;

  @NonNull
  public final TextView backLabel;

  private IncludeTabletBackbuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backContainer, @NonNull ImageButton backImagebutton,
      @NonNull TextView backLabel) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.backImagebutton = backImagebutton;
    this.backLabel = backLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletBackbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletBackbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_tablet_backbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletBackbuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken as the root itself before any lookup, so it can never be the missing view. The cast
      // fails with a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout backContainer = (RelativeLayout) rootView;

      id = R.id.back_imagebutton;
      ImageButton backImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (backImagebutton == null) {
        break missingId;
      }

      id = R.id.back_label;
      TextView backLabel = ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }

      return new IncludeTabletBackbuttonBinding((RelativeLayout) rootView, backContainer,
          backImagebutton, backLabel);
    }
    // Reached only through a break, so id is always back_imagebutton or back_label.
    // getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
