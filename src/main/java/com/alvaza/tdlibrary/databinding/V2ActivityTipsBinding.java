/*
 * Wraps the v2_activity_tips layout. The static inflate and bind methods return an instance whose
 * final fields point at the layout's navigation bar and list view, so callers reach both views
 * without looking them up by id. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and the twin hands the layout id
 * to ViewDataBinding.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

public abstract class V2ActivityTipsBinding extends ViewDataBinding {
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ListView tipsListView;

  /**
   * Stores the two views found in the layout; the superclass keeps the component, the root and the
   * count of observed fields.
   */
  protected V2ActivityTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar navBar, ListView tipsListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.tipsListView = tipsListView;
  }

  @NonNull
  public static V2ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; otherwise root only supplies layout
    // parameters for the inflated view.
    return ViewDataBinding.<V2ActivityTipsBinding>inflateInternal(inflater, R.layout.v2_activity_tips, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<V2ActivityTipsBinding>inflateInternal(inflater, R.layout.v2_activity_tips, null, false, component);
  }

  public static V2ActivityTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from v2_activity_tips.
    return (V2ActivityTipsBinding)bind(component, view, R.layout.v2_activity_tips);
  }
}
