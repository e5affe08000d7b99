/*
 * Collects the required child views of the fridge inventory layout into one object, with a
 * SquareTabletLayout as its root. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each child by id in a fixed order and returns a fully filled instance, or
 * it throws an exception naming the first id it could not find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.shared.ui.SquareTabletLayout;

public final class ActivityFridgeInventoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the layout's own root class so
   * callers need no cast.
   */
  @NonNull
  private final SquareTabletLayout rootView;

  @NonNull
  public final ImageButton backButtonNav;

  @NonNull
  public final ImageButton calendarButtonNav;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleNav;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityFridgeInventoryBinding(@NonNull SquareTabletLayout rootView,
      @NonNull ImageButton backButtonNav, @NonNull ImageButton calendarButtonNav,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView titleNav,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButtonNav = backButtonNav;
    this.calendarButtonNav = calendarButtonNav;
    this.fragmentContainer = fragmentContainer;
    this.titleNav = titleNav;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SquareTabletLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root is not attached anywhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityFridgeInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFridgeInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, not the
    // parent, which is what bind needs; the parent is still passed so the root gets fitting layout
    // params.
    View root = inflater.inflate(R.layout.activity_fridge_inventory, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFridgeInventoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button_nav;
      ImageButton backButtonNav = ViewBindings.findChildViewById(rootView, id);
      if (backButtonNav == null) {
        break missingId;
      }

      id = R.id.calendar_button_nav;
      ImageButton calendarButtonNav = ViewBindings.findChildViewById(rootView, id);
      if (calendarButtonNav == null) {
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

      // The cast throws ClassCastException when rootView is not a SquareTabletLayout, for example
      // a view from another layout.
      return new ActivityFridgeInventoryBinding((SquareTabletLayout) rootView, backButtonNav,
          calendarButtonNav, fragmentContainer, titleNav, toolbar);
    }
    // Reached only through a break, so id holds the first id, in lookup order, whose view was
    // absent; getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
