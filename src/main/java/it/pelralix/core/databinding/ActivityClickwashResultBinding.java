/*
 * Declares the data-binding view holder for the result screen, exposing a FrameLayout container
 * and a toolbar. The inflate overloads go to ViewDataBinding.inflateInternal and the bind
 * overloads to ViewDataBinding.bind with R.layout.activity_clickwash_result, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class ActivityClickwashResultBinding extends ViewDataBinding {
  /**
   * A FrameLayout into which the caller places the result content.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views already resolved by the concrete subclass and passes the field count on to
   * ViewDataBinding.
   */
  protected ActivityClickwashResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityClickwashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so no component needs to be set up at the call site.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClickwashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the tree and its binding together, adding the tree to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityClickwashResultBinding>inflateInternal(inflater, R.layout.activity_clickwash_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClickwashResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClickwashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the tree is returned on its own with its binding.
    return ViewDataBinding.<ActivityClickwashResultBinding>inflateInternal(inflater, R.layout.activity_clickwash_result, null, false, component);
  }

  public static ActivityClickwashResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClickwashResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view whose layout is R.layout.activity_clickwash_result.
    return (ActivityClickwashResultBinding)bind(component, view, R.layout.activity_clickwash_result);
  }
}
