/*
 * Ties the nfc_home_fragment layout to a binding object that exposes its RecyclerView as
 * shortcuts. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin hands
 * R.layout.nfc_home_fragment to ViewDataBinding.inflateInternal or bind. The class is abstract, so
 * callers always receive a concrete subclass that the data binding library instantiates for this
 * layout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;

public abstract class NfcHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shortcuts;

  /**
   * Subclasses pass in the RecyclerView they have already located in the inflated tree, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected NfcHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView shortcuts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shortcuts = shortcuts;
  }

  @NonNull
  public static NfcHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NfcHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, as with LayoutInflater.inflate;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<NfcHomeFragmentBinding>inflateInternal(inflater, R.layout.nfc_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NfcHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NfcHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must place getRoot() in a view hierarchy
    // itself.
    return ViewDataBinding.<NfcHomeFragmentBinding>inflateInternal(inflater, R.layout.nfc_home_fragment, null, false, component);
  }

  public static NfcHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, and view is expected to be the root of an
    // nfc_home_fragment tree.
    return (NfcHomeFragmentBinding)bind(component, view, R.layout.nfc_home_fragment);
  }
}
