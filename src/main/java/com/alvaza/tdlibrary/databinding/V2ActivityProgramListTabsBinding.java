/*
 * Holds the nav bar, tab layout and view pager that have ids in the program-list tabs layout, with
 * static factories for the binding. The inflate overloads create that layout through
 * inflateInternal, and the bind overloads wrap a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default component, which stays null unless one was
 * set. The concrete subclass looks up the three views and passes them to the protected
 * constructor, which fixes them in final fields.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.alvaza.tdlibrary.uiv2.components.NavBar;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

/**
 * Binding for R.layout.v2_activity_program_list_tabs. Each public field is a view with an id in that layout.
 */
public abstract class V2ActivityProgramListTabsBinding extends ViewDataBinding {
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final ViewPager viewPager;

  protected V2ActivityProgramListTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar navBar,
      TabLayout tabsLayout,
      ViewPager viewPager) {
    // The base class is set up first with the local field count, which the subclass here passes as
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static V2ActivityProgramListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this call matches the four-argument form when no
    // component was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityProgramListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout anew each call; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<V2ActivityProgramListTabsBinding>inflateInternal(inflater, R.layout.v2_activity_program_list_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityProgramListTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityProgramListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the root's layout parameters are not fitted to any
    // container.
    return ViewDataBinding.<V2ActivityProgramListTabsBinding>inflateInternal(inflater, R.layout.v2_activity_program_list_tabs, null, false, component);
  }

  public static V2ActivityProgramListTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityProgramListTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that was already inflated from this layout; the layout id picks the binding to
    // build and the result is cast to this type.
    return (V2ActivityProgramListTabsBinding)bind(component, view, R.layout.v2_activity_program_list_tabs);
  }
}
