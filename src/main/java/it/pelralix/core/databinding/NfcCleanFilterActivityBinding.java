/*
 * Abstract data binding for the nfc_clean_filter_activity layout, exposing its back control, two
 * date TextViews, help UnderlineButtonView, toolbar, reset Button and title as public final
 * fields. A concrete subclass maps the inflated views and passes them up through the protected
 * constructor, which stores each one. Every inflate and bind overload without a component
 * delegates to its counterpart that takes DataBindingUtil's default component. Those counterparts
 * call ViewDataBinding with this layout id, so the instance returned is the binding the library
 * creates for that layout.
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

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public abstract class NfcCleanFilterActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final TextView lastDate;

  @NonNull
  public final TextView nextDate;

  @NonNull
  public final UnderlineButtonView nfcFilterHelp;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * _localFieldCount goes straight to ViewDataBinding along with the root and the component. The
   * views arrive in this parameter order, and a subclass must pass them in exactly that order.
   */
  protected NfcCleanFilterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout back, TextView lastDate, TextView nextDate,
      UnderlineButtonView nfcFilterHelp, Toolbar nfcToolbar, Button resetButton,
      TextView toolbarTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.lastDate = lastDate;
    this.nextDate = nextDate;
    this.nfcFilterHelp = nfcFilterHelp;
    this.nfcToolbar = nfcToolbar;
    this.resetButton = resetButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @NonNull
  public static NfcCleanFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcCleanFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.nfc_clean_filter_activity against root and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<NfcCleanFilterActivityBinding>inflateInternal(inflater, R.layout.nfc_clean_filter_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NfcCleanFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcCleanFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent and no attaching, so the result is detached
    // and gets no parent layout params.
    return ViewDataBinding.<NfcCleanFilterActivityBinding>inflateInternal(inflater, R.layout.nfc_clean_filter_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static NfcCleanFilterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcCleanFilterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (NfcCleanFilterActivityBinding)bind(component, view, R.layout.nfc_clean_filter_activity);
  }
}
