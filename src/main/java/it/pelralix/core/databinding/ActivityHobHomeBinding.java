/*
 * Holds typed references to the views of the activity_hob_home layout, whose root is a
 * DrawerLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by id in a fixed order, then either returns a binding with every field
 * set or throws, naming the first id it could not find. The fields are final, so each binding
 * stays tied to the one tree it was built from, and a fresh inflate gives a new binding over new
 * views.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.R;

public final class ActivityHobHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as the DrawerLayout of the
   * layout's root.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView childLockLabel;

  @NonNull
  public final LinearLayout containerHome;

  @NonNull
  public final TextView currentStatusTextView;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationFragmentContainer;

  @NonNull
  public final Button programsButton;

  @NonNull
  public final Button recipesButton;

  @NonNull
  public final TextView timerHomeLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityHobHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView childLockLabel,
      @NonNull LinearLayout containerHome, @NonNull TextView currentStatusTextView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationFragmentContainer,
      @NonNull Button programsButton, @NonNull Button recipesButton, @NonNull TextView timerHomeLabel,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.childLockLabel = childLockLabel;
    this.containerHome = containerHome;
    this.currentStatusTextView = currentStatusTextView;
    this.drawerLayout = drawerLayout;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.programsButton = programsButton;
    this.recipesButton = recipesButton;
    this.timerHomeLabel = timerHomeLabel;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHobHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHobHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so root is always the
    // layout's own root and never the parent, which bind relies on for its cast. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_hob_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHobHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup so that, when a break leaves the block, it still holds the
      // id of the view that was missing. Lookups stop at the first miss, so only that one id is
      // reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.childLockLabel;
      TextView childLockLabel = ViewBindings.findChildViewById(rootView, id);
      if (childLockLabel == null) {
        break missingId;
      }

      id = R.id.container_home;
      LinearLayout containerHome = ViewBindings.findChildViewById(rootView, id);
      if (containerHome == null) {
        break missingId;
      }

      id = R.id.current_status_textView;
      TextView currentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a DrawerLayout; the four views looked up
      // above are checked first, so a missing one of them is reported instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_fragment_container;
      NavigationView navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.programs_button;
      Button programsButton = ViewBindings.findChildViewById(rootView, id);
      if (programsButton == null) {
        break missingId;
      }

      id = R.id.recipes_button;
      Button recipesButton = ViewBindings.findChildViewById(rootView, id);
      if (recipesButton == null) {
        break missingId;
      }

      id = R.id.timerHomeLabel;
      TextView timerHomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerHomeLabel == null) {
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

      return new ActivityHobHomeBinding((DrawerLayout) rootView, appBarLayout, childLockLabel,
          containerHome, currentStatusTextView, drawerLayout, navigationFragmentContainer,
          programsButton, recipesButton, timerHomeLabel, toolbar, toolbarTitleTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name for the message, so a layout lacking the toolbar view reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
