/*
 * Binds the fragment_detail_dialog layout: a toolbar with a title label, back and close buttons,
 * and two FrameLayout slots named main and child fragment container. inflate builds the tree and
 * bind resolves all six views in turn. The first missing id ends binding with an exception that
 * names it. Once bound, callers hang content and click handling on these fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back and close controls are typed as CoordinatorLayout, so the layout must use that class
   * under these ids for the casts in bind to succeed.
   */
  @NonNull
  public final CoordinatorLayout backButton;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final CoordinatorLayout closeButton;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout backButton, @NonNull FrameLayout childFragmentContainer,
      @NonNull CoordinatorLayout closeButton, @NonNull FrameLayout mainContainer,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.childFragmentContainer = childFragmentContainer;
    this.closeButton = closeButton;
    this.mainContainer = mainContainer;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the six lookups, so after a break it identifies the first view not
    // found.
    missingId: {
      id = R.id.back_button;
      CoordinatorLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.child_fragment_container;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      CoordinatorLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // This id is camel-cased unlike the snake_case ids around it; it must match the layout's
      // declaration exactly.
      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDetailDialogBinding((LinearLayout) rootView, backButton,
          childFragmentContainer, closeButton, mainContainer, titleLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
