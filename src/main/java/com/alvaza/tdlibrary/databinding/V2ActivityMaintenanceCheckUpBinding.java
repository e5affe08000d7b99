/*
 * Declares the public face of the maintenance check-up screen's binding. It exposes ten views from
 * the v2_activity_maintenance_check_up layout, among them a navigation bar, a tabbed view pager, a
 * question text and yes and no buttons. Static factories inflate that layout or bind an existing
 * view of it, and the overloads without a component argument pass DataBindingUtil's default
 * component. The concrete binding builds the instance and passes the located views to the
 * protected constructor in the order it declares.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.NavBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and non-null once the binding is built, so callers can reach the views
 * directly instead of looking them up with findViewById.
 */
public abstract class V2ActivityMaintenanceCheckUpBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonsBar;

  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final RelativeLayout layoutViewpaper;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button noButton;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FontTextView textHaveYouSolved;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Button yesButton;

  /**
   * The parameters are in alphabetical order by field name, not in layout order, and the concrete
   * binding must pass its array slots to match; _localFieldCount goes to the base class unchanged.
   */
  protected V2ActivityMaintenanceCheckUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonsBar, LinearLayout buttonsWrapper,
      RelativeLayout layoutViewpaper, NavBar navBar, Button noButton, RelativeLayout phoneLayout,
      TabLayout tabLayout, FontTextView textHaveYouSolved, ViewPager viewPager, Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsBar = buttonsBar;
    this.buttonsWrapper = buttonsWrapper;
    this.layoutViewpaper = layoutViewpaper;
    this.navBar = navBar;
    this.noButton = noButton;
    this.phoneLayout = phoneLayout;
    this.tabLayout = tabLayout;
    this.textHaveYouSolved = textHaveYouSolved;
    this.viewPager = viewPager;
    this.yesButton = yesButton;
  }

  @NonNull
  public static V2ActivityMaintenanceCheckUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated with the default binding component; attachToRoot decides whether the
    // result is added to root or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityMaintenanceCheckUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2ActivityMaintenanceCheckUpBinding>inflateInternal(inflater, R.layout.v2_activity_maintenance_check_up, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityMaintenanceCheckUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityMaintenanceCheckUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy.
    return ViewDataBinding.<V2ActivityMaintenanceCheckUpBinding>inflateInternal(inflater, R.layout.v2_activity_maintenance_check_up, null, false, component);
  }

  @NonNull
  public static V2ActivityMaintenanceCheckUpBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from v2_activity_maintenance_check_up, this wraps it with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityMaintenanceCheckUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call creates or finds the binding for this layout id, and the cast narrows the
    // result to this type.
    return (V2ActivityMaintenanceCheckUpBinding)bind(component, view, R.layout.v2_activity_maintenance_check_up);
  }
}
