/*
 * Wraps the v2_activity_tips_extra layout and exposes its navigation bar and list view as final
 * fields. Callers obtain an instance either by inflating the layout or by binding a view that was
 * already inflated. The short overloads fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, and only those pass the layout id to ViewDataBinding.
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

public abstract class V2ActivityTipsExtraBinding extends ViewDataBinding {
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ListView tipsListView;

  /**
   * The views come in already located; the local field count goes to the superclass for observable
   * tracking.
   */
  protected V2ActivityTipsExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar navBar, ListView tipsListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.tipsListView = tipsListView;
  }

  @NonNull
  public static V2ActivityTipsExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityTipsExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent; it receives the view only when attachToRoot is true, and otherwise only
    // lends layout parameters.
    return ViewDataBinding.<V2ActivityTipsExtraBinding>inflateInternal(inflater, R.layout.v2_activity_tips_extra, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityTipsExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityTipsExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached and parent-based layout parameters are
    // not applied.
    return ViewDataBinding.<V2ActivityTipsExtraBinding>inflateInternal(inflater, R.layout.v2_activity_tips_extra, null, false, component);
  }

  public static V2ActivityTipsExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityTipsExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view of v2_activity_tips_extra and casts it to this
    // type.
    return (V2ActivityTipsExtraBinding)bind(component, view, R.layout.v2_activity_tips_extra);
  }
}
