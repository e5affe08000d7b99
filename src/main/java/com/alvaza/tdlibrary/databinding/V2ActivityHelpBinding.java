/*
 * Holds the six views with ids in the help layout and offers static factories for it. There are
 * the nav bar, two text views, a call-center panel and two buttons. The inflate overloads create
 * that layout through inflateInternal, while the bind overloads wrap a view already inflated from
 * it. The overloads that take no component use DataBindingUtil's default component, null unless
 * one was set. The concrete subclass finds the views and passes them, in the constructor's
 * parameter order, to the protected constructor, which sets each final field once.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

/**
 * Binding for R.layout.v2_activity_help. Each public field is a view with an id in that layout.
 */
public abstract class V2ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final FontTextView serialNumber;

  @NonNull
  public final FontTextView tvNumberAssistenza;

  @NonNull
  public final LinearLayout panelCallCenter;

  @NonNull
  public final Button btChiamaSubito;

  @NonNull
  public final Button btAccedi;

  protected V2ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar navBar,
      FontTextView serialNumber,
      FontTextView tvNumberAssistenza,
      LinearLayout panelCallCenter,
      Button btChiamaSubito,
      Button btAccedi) {
    // The base class must be set up before the fields are assigned; the local field count it
    // receives is 0 from the subclass in this package.
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.serialNumber = serialNumber;
    this.tvNumberAssistenza = tvNumberAssistenza;
    this.panelCallCenter = panelCallCenter;
    this.btChiamaSubito = btChiamaSubito;
    this.btAccedi = btAccedi;
  }

  @NonNull
  public static V2ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands over the default component, so this call and the four-argument form match when no
    // component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates a fresh view tree for the help layout each call, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<V2ActivityHelpBinding>inflateInternal(inflater, R.layout.v2_activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not fitted to any container and the
    // view is returned unattached.
    return ViewDataBinding.<V2ActivityHelpBinding>inflateInternal(inflater, R.layout.v2_activity_help, null, false, component);
  }

  public static V2ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from the help layout; the layout id is what tells the base
    // which binding to build.
    return (V2ActivityHelpBinding)bind(component, view, R.layout.v2_activity_help);
  }
}
