/*
 * Holds typed references to the views of the nfc_home_activity layout, whose DrawerLayout root
 * contains an app bar, a navigation view, a ViewPager2 pager, a TabLayout, a toolbar and a title
 * TextView. inflate inflates the layout detached, optionally adds the root to parent, and calls
 * bind. bind looks up six children in a fixed order, takes the drawer from the root itself, and
 * builds the holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public final class NfcHomeActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than looking it up
   * by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationFragmentContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  private NfcHomeActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationFragmentContainer, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the DrawerLayout root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the DrawerLayout root that bind casts. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.nfc_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcHomeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView; the drawer, being the root itself, is
      // taken by cast instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This cast sits after the appBarLayout lookup. With a missing app bar the missing-view
      // error comes first, while a non-DrawerLayout root that does have an app bar fails here with
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The order decides the reported id. For example, with both the pager and the toolbar
      // missing, R.id.pager is named.
      id = R.id.navigation_fragment_container;
      NavigationView navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // rootView is cast a second time here. Both casts give the same object, so getRoot() and
      // drawerLayout refer to one view.
      return new NfcHomeActivityBinding((DrawerLayout) rootView, appBarLayout, drawerLayout,
          navigationFragmentContainer, pager, tabLayout, toolbar, toolbarTitleTextView);
    }
    // id still holds the failed lookup's id. getResourceName expands it into the full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
