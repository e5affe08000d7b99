/*
 * Declares the data binding class for nfc_autoclean_activity, with final references to six views:
 * the back RelativeLayout, the lastDate and nextDate TextViews, the nfcToolbar, the resetButton
 * and the toolbar title TextView. The class is abstract; its static inflate and bind methods go
 * through ViewDataBinding, which produces the instance for the layout id. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class NfcAutocleanActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final TextView lastDate;

  @NonNull
  public final TextView nextDate;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores the
   * six views as given, with no null checks of its own.
   */
  protected NfcAutocleanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout back, TextView lastDate, TextView nextDate, Toolbar nfcToolbar,
      Button resetButton, TextView toolbarTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.lastDate = lastDate;
    this.nextDate = nextDate;
    this.nfcToolbar = nfcToolbar;
    this.resetButton = resetButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @NonNull
  public static NfcAutocleanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NfcAutocleanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NfcAutocleanActivityBinding>inflateInternal(inflater, R.layout.nfc_autoclean_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NfcAutocleanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NfcAutocleanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the overload that takes a parent, but with no parent and no attaching, so the
    // root comes back detached.
    return ViewDataBinding.<NfcAutocleanActivityBinding>inflateInternal(inflater, R.layout.nfc_autoclean_activity, null, false, component);
  }

  public static NfcAutocleanActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcAutocleanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind(component, view, layoutId) returns a general binding, and the cast
    // assumes view was inflated from nfc_autoclean_activity.
    return (NfcAutocleanActivityBinding)bind(component, view, R.layout.nfc_autoclean_activity);
  }
}
