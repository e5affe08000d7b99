/*
 * Holds typed references to the views of the include_vacuum_toolbar layout, whose root is a
 * material AppBarLayout containing a collapsing toolbar, tabs, a toolbar with a title, a lock
 * status image and a header block of text and image views. inflate inflates the layout without
 * attaching, attaches it on request, then calls bind. bind casts the root, then looks up twelve
 * children by id in a fixed order, building the binding only when all are present. Every public
 * field is non-null afterwards, and appbar refers to the same object as the root.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public final class IncludeVacuumToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * This is the root view itself, not a separate child, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView lockStatusButton;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CollapsingToolbarLayout vacuumCollapsingToolbar;

  @NonNull
  public final TextView vacuumHeaderAge;

  @NonNull
  public final ImageView vacuumHeaderPlace;

  @NonNull
  public final TextView vacuumHeaderSubtitle;

  @NonNull
  public final LinearLayout vacuumHeaderText;

  @NonNull
  public final TextView vacuumHeaderTime;

  @NonNull
  public final TextView vacuumHeaderTitle;

  private IncludeVacuumToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView lockStatusButton,
      @NonNull FrameLayout separator, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull CollapsingToolbarLayout vacuumCollapsingToolbar,
      @NonNull TextView vacuumHeaderAge, @NonNull ImageView vacuumHeaderPlace,
      @NonNull TextView vacuumHeaderSubtitle, @NonNull LinearLayout vacuumHeaderText,
      @NonNull TextView vacuumHeaderTime, @NonNull TextView vacuumHeaderTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lockStatusButton = lockStatusButton;
    this.separator = separator;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vacuumCollapsingToolbar = vacuumCollapsingToolbar;
    this.vacuumHeaderAge = vacuumHeaderAge;
    this.vacuumHeaderPlace = vacuumHeaderPlace;
    this.vacuumHeaderSubtitle = vacuumHeaderSubtitle;
    this.vacuumHeaderText = vacuumHeaderText;
    this.vacuumHeaderTime = vacuumHeaderTime;
    this.vacuumHeaderTitle = vacuumHeaderTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVacuumToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params; the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVacuumToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here and done manually below, so the parent only provides
    // layout params and bind gets the inflated root in both cases.
    View root = inflater.inflate(R.layout.include_vacuum_toolbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVacuumToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException before any missing-view check runs.
      AppBarLayout appbar = (AppBarLayout) rootView;

      // From here on id is set before each lookup, so a break leaves id holding the first id that
      // was not found.
      id = R.id.lock_status_button;
      // findChildViewById searches the children of rootView and returns null when no child matches
      // the id.
      ImageView lockStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (lockStatusButton == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vacuum_collapsing_toolbar;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // CollapsingToolbarLayout throws ClassCastException here.
      CollapsingToolbarLayout vacuumCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vacuumCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.vacuum_header_age;
      TextView vacuumHeaderAge = ViewBindings.findChildViewById(rootView, id);
      if (vacuumHeaderAge == null) {
        break missingId;
      }

      id = R.id.vacuum_header_place;
      ImageView vacuumHeaderPlace = ViewBindings.findChildViewById(rootView, id);
      if (vacuumHeaderPlace == null) {
        break missingId;
      }

      id = R.id.vacuum_header_subtitle;
      TextView vacuumHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vacuumHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.vacuum_header_text;
      LinearLayout vacuumHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (vacuumHeaderText == null) {
        break missingId;
      }

      id = R.id.vacuum_header_time;
      TextView vacuumHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (vacuumHeaderTime == null) {
        break missingId;
      }

      id = R.id.vacuum_header_title;
      TextView vacuumHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacuumHeaderTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public appbar field, so
      // both fields refer to one view.
      return new IncludeVacuumToolbarBinding((AppBarLayout) rootView, appbar, lockStatusButton,
          separator, tabs, toolbar, toolbarTitle, vacuumCollapsingToolbar, vacuumHeaderAge,
          vacuumHeaderPlace, vacuumHeaderSubtitle, vacuumHeaderText, vacuumHeaderTime,
          vacuumHeaderTitle);
    }
    // getResourceName gives a name of the form package:type/entry, so the message names the
    // missing view, for example one ending in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
