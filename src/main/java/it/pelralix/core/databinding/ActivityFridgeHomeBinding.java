/*
 * Binds the activity_fridge_home layout, whose root is a DrawerLayout, exposing its app bar,
 * toolbar, navigation view and several containers as final fields. inflate creates the tree and
 * passes it to bind, which looks up each required view in a fixed order and throws a
 * NullPointerException naming the first absent id. The root itself fills the drawerLayout field as
 * well as the private root returned by getRoot.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.R;

/**
 * Every field is non-null once built, since the constructor is private and reached only after bind
 * has found every view.
 */
public final class ActivityFridgeHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout chatbotContainer;

  @NonNull
  public final LinearLayout containerHome;

  @NonNull
  public final FrameLayout cycleSettingsContainer;

  /**
   * Refers to the same object as the private root; both are set from the cast rootView in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fridgeHomeContainer;

  @NonNull
  public final NavigationView navigationFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  private ActivityFridgeHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout chatbotContainer,
      @NonNull LinearLayout containerHome, @NonNull FrameLayout cycleSettingsContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fridgeHomeContainer,
      @NonNull NavigationView navigationFragmentContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatbotContainer = chatbotContainer;
    this.containerHome = containerHome;
    this.cycleSettingsContainer = cycleSettingsContainer;
    this.drawerLayout = drawerLayout;
    this.fridgeHomeContainer = fridgeHomeContainer;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFridgeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are applied later when the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFridgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the drawer root rather than the parent;
    // parent still shapes the layout parameters, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_fridge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFridgeHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind for the
    // exception message after the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chatbot_container;
      FrameLayout chatbotContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatbotContainer == null) {
        break missingId;
      }

      id = R.id.container_home;
      LinearLayout containerHome = ViewBindings.findChildViewById(rootView, id);
      if (containerHome == null) {
        break missingId;
      }

      id = R.id.cycle_settings_container;
      FrameLayout cycleSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cycleSettingsContainer == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because the drawer is the root itself and
      // findChildViewById searches only below it; this cast runs before the later lookups, so a
      // wrong root type fails here even if later ids are missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fridge_home_container;
      FrameLayout fridgeHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fridgeHomeContainer == null) {
        break missingId;
      }

      id = R.id.navigation_fragment_container;
      NavigationView navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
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

      return new ActivityFridgeHomeBinding((DrawerLayout) rootView, appBarLayout, chatbotContainer,
          containerHome, cycleSettingsContainer, drawerLayout, fridgeHomeContainer,
          navigationFragmentContainer, toolbar, toolbarTitleTextView);
    }
    // The message takes the form package:id/entry, for example ending in :id/toolbar when the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
