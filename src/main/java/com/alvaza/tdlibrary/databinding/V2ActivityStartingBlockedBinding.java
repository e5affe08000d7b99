/*
 * Holds the description text view and the cancel button that have ids in the starting-blocked
 * layout, with static factories for the binding. The inflate overloads create that layout through
 * inflateInternal, and the bind overloads wrap a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component, which is null unless one was set.
 * A concrete subclass looks up the two views and hands them to the protected constructor, which
 * stores each in a final field.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

/**
 * Binding for R.layout.v2_activity_starting_blocked. Each public field is a view with an id in that layout.
 */
public abstract class V2ActivityStartingBlockedBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final Button cancelButton;

  protected V2ActivityStartingBlockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView tvDescription,
      Button cancelButton) {
    // The base class is set up with the local field count before either view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static V2ActivityStartingBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call behaves like the four-argument one when no
    // component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityStartingBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates a new view tree from the layout each call; it is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<V2ActivityStartingBlockedBinding>inflateInternal(inflater, R.layout.v2_activity_starting_blocked, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityStartingBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityStartingBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not fitted to a container and the view
    // comes back unattached.
    return ViewDataBinding.<V2ActivityStartingBlockedBinding>inflateInternal(inflater, R.layout.v2_activity_starting_blocked, null, false, component);
  }

  public static V2ActivityStartingBlockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityStartingBlockedBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from this layout; the layout id selects the binding to
    // build, and the result is cast to this type.
    return (V2ActivityStartingBlockedBinding)bind(component, view, R.layout.v2_activity_starting_blocked);
  }
}
