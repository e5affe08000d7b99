/*
 * Ties the nfc_home_page_item layout to a binding object that exposes one ImageView and two
 * TextViews, programmeName and programmeDescription. The overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.nfc_home_page_item to ViewDataBinding.inflateInternal or bind. Because the class is
 * abstract, an instance only exists as a concrete subclass that the data binding library picks for
 * this layout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class NfcHomePageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView programmeDescription;

  @NonNull
  public final TextView programmeName;

  /**
   * The three views arrive already found in the inflated tree, so the final fields are set once
   * here and never reassigned.
   */
  protected NfcHomePageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView6, TextView programmeDescription, TextView programmeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.programmeDescription = programmeDescription;
    this.programmeName = programmeName;
  }

  @NonNull
  public static NfcHomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NfcHomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated item stays detached but still takes its layout
    // parameters from root; with true it is added to root.
    return ViewDataBinding.<NfcHomePageItemBinding>inflateInternal(inflater, R.layout.nfc_home_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static NfcHomePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NfcHomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller has to add getRoot() to a hierarchy.
    return ViewDataBinding.<NfcHomePageItemBinding>inflateInternal(inflater, R.layout.nfc_home_page_item, null, false, component);
  }

  public static NfcHomePageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcHomePageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; view is expected to be the root of an nfc_home_page_item tree.
    return (NfcHomePageItemBinding)bind(component, view, R.layout.nfc_home_page_item);
  }
}
