/*
 * Holds the two views with ids in the functions layout, the nav bar and the extra home options,
 * and offers static factories for it. The inflate overloads create the layout through
 * inflateInternal, and the bind overloads wrap a view that was already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component, which is null if none
 * was ever set. The concrete subclass looks up the two views and gives them to the protected
 * constructor, which assigns each final field once.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alvaza.tdlibrary.uiv2.components.ExtraHomeOptions;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

/**
 * Binding for R.layout.v2_activity_functions. Each public field is a view with an id in that layout.
 */
public abstract class V2ActivityFunctionsBinding extends ViewDataBinding {
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ExtraHomeOptions extraHomeOptions;

  protected V2ActivityFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar navBar,
      ExtraHomeOptions extraHomeOptions) {
    // The local field count goes to the base class before any view is stored; the subclass passes
    // 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.extraHomeOptions = extraHomeOptions;
  }

  @NonNull
  public static V2ActivityFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding for the layout; when attachToRoot is true the inflated view is also
    // added to root.
    return ViewDataBinding.<V2ActivityFunctionsBinding>inflateInternal(inflater, R.layout.v2_activity_functions, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching.
    return ViewDataBinding.<V2ActivityFunctionsBinding>inflateInternal(inflater, R.layout.v2_activity_functions, null, false, component);
  }

  public static V2ActivityFunctionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityFunctionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is told which layout the view came from, and its result is cast to this class.
    return (V2ActivityFunctionsBinding)bind(component, view, R.layout.v2_activity_functions);
  }
}
