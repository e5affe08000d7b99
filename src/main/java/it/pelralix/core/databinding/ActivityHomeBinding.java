/*
 * Holds typed references to the views of the activity_home layout, whose root is a DrawerLayout
 * holding a ConstraintLayout, a FrameLayout, a NavigationView and the toolbar views. inflate
 * builds the tree and hands its root to bind, which finds each required child by id in a fixed
 * order. A complete lookup yields a binding whose final fields all point into that one tree. The
 * first missing id aborts the rest of the search and becomes a NullPointerException naming that
 * resource.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the DrawerLayout at the top of the layout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout containerConstraint;

  @NonNull
  public final FrameLayout detailFragmentContainer;

  /**
   * Refers to the root itself, since bind fills it by a cast rather than a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView homeIvBar;

  @NonNull
  public final ImageView homeIvSecondBar;

  @NonNull
  public final NavigationView navigationFragmentContainer;

  @NonNull
  public final TextView textWelcome;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Only bind calls this, and only once all nine views are in hand.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout containerConstraint,
      @NonNull FrameLayout detailFragmentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView homeIvBar, @NonNull ImageView homeIvSecondBar,
      @NonNull NavigationView navigationFragmentContainer, @NonNull TextView textWelcome,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.containerConstraint = containerConstraint;
    this.detailFragmentContainer = detailFragmentContainer;
    this.drawerLayout = drawerLayout;
    this.homeIvBar = homeIvBar;
    this.homeIvSecondBar = homeIvSecondBar;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.textWelcome = textWelcome;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the layout's own root; the manual addView below does the
    // attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes id first, so a break leaves the failing id behind for the message after
      // the block.
      id = R.id.container_constraint;
      ConstraintLayout containerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraint == null) {
        break missingId;
      }

      id = R.id.detail_fragment_container;
      FrameLayout detailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailFragmentContainer == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout fails here with ClassCastException, after the two
      // lookups above have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_iv_bar;
      ImageView homeIvBar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvBar == null) {
        break missingId;
      }

      id = R.id.home_iv_second_bar;
      ImageView homeIvSecondBar = ViewBindings.findChildViewById(rootView, id);
      if (homeIvSecondBar == null) {
        break missingId;
      }

      id = R.id.navigation_fragment_container;
      NavigationView navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.text_welcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast again here to fill the private rootView, so rootView and drawerLayout end
      // up as the same object.
      return new ActivityHomeBinding((DrawerLayout) rootView, containerConstraint,
          detailFragmentContainer, drawerLayout, homeIvBar, homeIvSecondBar,
          navigationFragmentContainer, textWelcome, toolbar, toolbarTitleTextView);
    }
    // Only a break from the labelled block reaches here. The resource name gives the entry of the
    // first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
