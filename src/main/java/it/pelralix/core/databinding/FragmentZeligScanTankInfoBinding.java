/*
 * Abstract binding for fragment_zelig_scan_tank_info that holds the layout's seven named views as
 * public final fields, set once by the constructor that a concrete subclass calls. The static
 * inflate and bind methods fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads inflate or bind the layout and return the binding as this
 * type.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

/**
 * Data-binding base for fragment_zelig_scan_tank_info (first Zelig tank setup step: scan or type the tank code).
 */
public abstract class FragmentZeligScanTankInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView insert;

  @NonNull
  public final Button scan;

  @NonNull
  public final TextView settableString;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is passed to the base class unchanged; the views arrive already cast and are
   * stored as given.
   */
  protected FragmentZeligScanTankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView close, LinearLayout container, TextView insert, Button scan, TextView settableString, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.container = container;
    this.insert = insert;
    this.scan = scan;
    this.settableString = settableString;
    this.title = title;
  }

  @NonNull
  public static FragmentZeligScanTankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads supply the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligScanTankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns its binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentZeligScanTankInfoBinding>inflateInternal(inflater, R.layout.fragment_zelig_scan_tank_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligScanTankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligScanTankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned binding's root stands alone until a caller adds it
    // to a view group.
    return ViewDataBinding.<FragmentZeligScanTankInfoBinding>inflateInternal(inflater, R.layout.fragment_zelig_scan_tank_info, null, false, component);
  }

  @NonNull
  public static FragmentZeligScanTankInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeligScanTankInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for view under this layout id, and the result is cast to this type.
    return (FragmentZeligScanTankInfoBinding)bind(component, view, R.layout.fragment_zelig_scan_tank_info);
  }
}
