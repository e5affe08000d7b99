/*
 * Declares the public face of the maintenance screen's binding: one final field for each of four
 * views, plus static factories that inflate the v2_activity_maintenance layout or bind a view
 * already inflated from it. The factories without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. The inflate and bind calls in ViewDataBinding
 * create the concrete binding, and that class supplies the views to the protected constructor.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.NavBar;
import com.google.android.material.tabs.TabLayout;

public abstract class V2ActivityMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views found in the layout; _localFieldCount tells the base class how many observed
   * fields the concrete binding keeps.
   */
  protected V2ActivityMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar navBar, LinearLayout phoneLayout, TabLayout tabsLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.phoneLayout = phoneLayout;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static V2ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, attachToRoot decides whether the inflated layout is added to it or only
    // uses its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.v2_activity_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<V2ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.v2_activity_maintenance, null, false, component);
  }

  @NonNull
  public static V2ActivityMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from v2_activity_maintenance; the base bind call builds or finds the
    // binding for it, and the cast narrows the result to this type.
    return (V2ActivityMaintenanceBinding)bind(component, view, R.layout.v2_activity_maintenance);
  }
}
