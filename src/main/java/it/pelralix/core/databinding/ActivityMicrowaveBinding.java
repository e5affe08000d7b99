/*
 * Holds typed references to the views of the activity_microwave layout. The root is a DrawerLayout
 * containing a CoordinatorLayout with an app bar, a collapsing toolbar, tabs and a ViewPager. Both
 * inflate overloads build the tree and call bind. bind searches for twelve children by id in a
 * fixed order and casts the root for the thirteenth reference. It returns a binding only if every
 * view is present, otherwise it throws naming the first id that was not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.R;
import it.pelralix.core.microwave.widget.MicrowaveTabLayout;

public final class ActivityMicrowaveBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as the DrawerLayout at the top of the tree.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backgroundTop;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Same object as rootView, filled by a cast of the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final NavigationView navigationFragmentContainer;

  /**
   * Found by id under the root, so it is a separate view from rootView, unlike drawerLayout.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Typed as the project's MicrowaveTabLayout, so a view with this id of any other class fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final MicrowaveTabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarbg;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so a binding exists only once bind has all twelve found views plus the root.
   */
  private ActivityMicrowaveBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView backgroundTop, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView header,
      @NonNull NavigationView navigationFragmentContainer, @NonNull CoordinatorLayout rootLayout,
      @NonNull MicrowaveTabLayout tabs, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarbg, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backgroundTop = backgroundTop;
    this.collapseToolbar = collapseToolbar;
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.rootLayout = rootLayout;
    this.tabs = tabs;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarbg = toolbarbg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicrowaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicrowaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the DrawerLayout. When attachToParent is
    // true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_microwave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicrowaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every lookup first stores its id, so a break from any step leaves that step's id for the
      // message. Later views are not searched.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backgroundTop;
      ImageView backgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout fails here with ClassCastException. The three lookups
      // above are checked first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.navigation_fragment_container;
      NavigationView navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      MicrowaveTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarbg;
      ImageView toolbarbg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarbg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and drawerLayout are the same
      // object.
      return new ActivityMicrowaveBinding((DrawerLayout) rootView, appbar, backgroundTop,
          collapseToolbar, drawerLayout, header, navigationFragmentContainer, rootLayout, tabs,
          titleText, toolbar, toolbarbg, viewpager);
    }
    // Reached only through a break. getResourceName gives the entry name of the missing view, for
    // example viewpager if that lookup alone failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
