/*
 * Declares the data-binding class for the dialog_confirm_tanks_refill layout, exposing its title,
 * message and two action views as final fields. Every factory funnels into ViewDataBinding:
 * inflate goes through inflateInternal, and bind goes through the inherited bind(component, view,
 * layoutId). Both are fixed to this layout's id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated component-taking overloads,
 * which do the work.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

/**
 * Abstract, so instances come from the ViewDataBinding factories below rather than from direct
 * construction.
 */
public abstract class DialogConfirmTanksRefillBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeAction;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final TextView title;

  /**
   * The superclass receives the component, root and field count; the four view fields are assigned
   * only from the caller's arguments.
   */
  protected DialogConfirmTanksRefillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, TextView negativeAction, Button positiveAction,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.title = title;
  }

  @NonNull
  public static DialogConfirmTanksRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded, so whether the view joins root is decided inside inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmTanksRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmTanksRefillBinding>inflateInternal(inflater, R.layout.dialog_confirm_tanks_refill, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmTanksRefillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmTanksRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is left detached.
    return ViewDataBinding.<DialogConfirmTanksRefillBinding>inflateInternal(inflater, R.layout.dialog_confirm_tanks_refill, null, false, component);
  }

  public static DialogConfirmTanksRefillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmTanksRefillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind is given this layout's id, and its result is cast to this binding type.
    return (DialogConfirmTanksRefillBinding)bind(component, view, R.layout.dialog_confirm_tanks_refill);
  }
}
