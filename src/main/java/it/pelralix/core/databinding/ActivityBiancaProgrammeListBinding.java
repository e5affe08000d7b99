/*
 * Binds the programme-list layout to a LinearLayout root and three required views: a back button
 * area, a close image button and a content container. The inflate methods inflate the layout and
 * pass it to bind, and bind can also take an existing root. bind checks back, close and container
 * in that order, throwing a NullPointerException that names the first one absent. Otherwise it
 * returns a holder whose fields are final and non-null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityBiancaProgrammeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout container;

  private ActivityBiancaProgrammeListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull ImageButton closeButton,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiancaProgrammeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiancaProgrammeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only, and addView below does the attaching. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_bianca_programme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiancaProgrammeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id tracks the view being searched, so a break reports that view. If back_button exists but
    // close_button does not, the message names close_button, and container is not looked up.
    missingId: {
      id = R.id.back_button;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast demands a LinearLayout root and throws a
      // ClassCastException for any other type.
      return new ActivityBiancaProgrammeListBinding((LinearLayout) rootView, backButton,
          closeButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
