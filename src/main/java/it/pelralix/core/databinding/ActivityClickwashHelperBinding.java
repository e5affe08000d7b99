/*
 * Declares the data-binding view holder for the helper screen, exposing a RecyclerView of helper
 * items and a toolbar. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_clickwash_helper, and each bind overload reaches ViewDataBinding.bind;
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;

public abstract class ActivityClickwashHelperBinding extends ViewDataBinding {
  /**
   * Only the RecyclerView is exposed; its adapter and layout manager must be set by the caller
   * before items appear.
   */
  @NonNull
  public final RecyclerView helperItemsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views come from the concrete subclass, which resolves them from the inflated layout before
   * calling this.
   */
  protected ActivityClickwashHelperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView helperItemsRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperItemsRecyclerView = helperItemsRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityClickwashHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClickwashHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true and returns the binding
    // for it.
    return ViewDataBinding.<ActivityClickwashHelperBinding>inflateInternal(inflater, R.layout.activity_clickwash_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClickwashHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClickwashHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree, with no parent whose layout params would apply.
    return ViewDataBinding.<ActivityClickwashHelperBinding>inflateInternal(inflater, R.layout.activity_clickwash_helper, null, false, component);
  }

  public static ActivityClickwashHelperBinding bind(@NonNull View view) {
    // Binds a tree inflated outside data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClickwashHelperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view's layout is R.layout.activity_clickwash_helper.
    return (ActivityClickwashHelperBinding)bind(component, view, R.layout.activity_clickwash_helper);
  }
}
