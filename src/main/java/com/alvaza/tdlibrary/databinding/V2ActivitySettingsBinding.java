/*
 * Holds the six views with ids in the settings layout and offers static factories for it. They are
 * the nav bar, two layouts, two switches and a spinner. The inflate overloads create that layout
 * through inflateInternal, and the bind overloads wrap a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default component, which is null unless one
 * was set. The concrete subclass finds the views and passes them, in parameter order, to the
 * protected constructor, which assigns each final field once.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

/**
 * Binding for R.layout.v2_activity_settings. Each public field is a view with an id in that layout.
 */
public abstract class V2ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout assistantLayout;

  @NonNull
  public final Switch paSwitch;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final Switch syncSwitch;

  protected V2ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar navBar,
      LinearLayout assistantLayout,
      Switch paSwitch,
      LinearLayout languageLayout,
      Spinner languageSpinner,
      Switch syncSwitch) {
    // The base class is built before any field is stored; the local field count it gets is 0 from
    // the subclass in this package.
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.assistantLayout = assistantLayout;
    this.paSwitch = paSwitch;
    this.languageLayout = languageLayout;
    this.languageSpinner = languageSpinner;
    this.syncSwitch = syncSwitch;
  }

  @NonNull
  public static V2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, so this call and the four-argument one agree when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the settings layout fresh on each call and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<V2ActivitySettingsBinding>inflateInternal(inflater, R.layout.v2_activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are left unfitted and the view is
    // returned unattached.
    return ViewDataBinding.<V2ActivitySettingsBinding>inflateInternal(inflater, R.layout.v2_activity_settings, null, false, component);
  }

  public static V2ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the settings layout; the layout id tells the base which
    // binding to build, and the result is cast to this class.
    return (V2ActivitySettingsBinding)bind(component, view, R.layout.v2_activity_settings);
  }
}
