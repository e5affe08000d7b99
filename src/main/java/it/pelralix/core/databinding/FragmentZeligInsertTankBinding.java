/*
 * Declares typed handles for the tank-insert fragment's six views on top of ViewDataBinding: back
 * and close images, the code entry field, the container, the submit button and the title. The
 * class is abstract, so instances come from ViewDataBinding's inflate and bind helpers. Each
 * public entry point fills in DataBindingUtil's default component and delegates to a deprecated
 * overload that takes an explicit component and passes this layout's resource ID to the runtime.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class FragmentZeligInsertTankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  /**
   * Each view argument is stored as given, and _localFieldCount goes to the superclass, which uses
   * it to size its tracking of observable fields.
   */
  protected FragmentZeligInsertTankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView close, EditText code, LinearLayout container,
      Button submit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.code = code;
    this.container = container;
    this.submit = submit;
    this.title = title;
  }

  @NonNull
  public static FragmentZeligInsertTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form lets the caller choose a parent and decide whether the inflated view is added to
    // it; with attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligInsertTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZeligInsertTankBinding>inflateInternal(inflater, R.layout.fragment_zelig_insert_tank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligInsertTankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligInsertTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false leave the view detached, so the caller must add it to a
    // container before it is shown.
    return ViewDataBinding.<FragmentZeligInsertTankBinding>inflateInternal(inflater, R.layout.fragment_zelig_insert_tank, null, false, component);
  }

  @NonNull
  public static FragmentZeligInsertTankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeligInsertTankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_zelig_insert_tank, the layout ID handed
    // to the runtime here.
    return (FragmentZeligInsertTankBinding)bind(component, view, R.layout.fragment_zelig_insert_tank);
  }
}
