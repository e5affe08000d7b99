/*
 * Wraps a LinearLayout-rooted layout holding a Toolbar, back and close ImageButtons, a title
 * TextView and a FrameLayout container. inflate inflates the layout against an optional parent and
 * delegates to bind. bind finds the five views in order and returns a binding only if every one
 * exists. A missing view stops the search at once and surfaces as a NullPointerException carrying
 * that view's resource name. The binding keeps no state beyond these final references and the root
 * returned by getRoot.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivitySharedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButtonNav;

  @NonNull
  public final ImageButton closeButtonNav;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleNav;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySharedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButtonNav, @NonNull ImageButton closeButtonNav,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView titleNav,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButtonNav = backButtonNav;
    this.closeButtonNav = closeButtonNav;
    this.fragmentContainer = fragmentContainer;
    this.titleNav = titleNav;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the returned root has no container layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySharedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shared_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back_button_nav;
      ImageButton backButtonNav = ViewBindings.findChildViewById(rootView, id);
      if (backButtonNav == null) {
        break missingId;
      }

      id = R.id.close_button_nav;
      ImageButton closeButtonNav = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonNav == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_nav;
      TextView titleNav = ViewBindings.findChildViewById(rootView, id);
      if (titleNav == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySharedFragmentBinding((LinearLayout) rootView, backButtonNav,
          closeButtonNav, fragmentContainer, titleNav, toolbar);
    }
    // id is always one of the five R.id constants above, so getResourceName resolves it. For
    // example, when only title_nav is absent, the message ends in id/title_nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
