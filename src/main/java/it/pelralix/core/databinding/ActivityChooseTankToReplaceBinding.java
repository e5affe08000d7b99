/*
 * Declares the data-binding view holder for the tank replacement chooser: a cancel text, a close
 * image, a container and four tank buttons. Every factory method funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_choose_tank_to_replace, which creates the concrete binding and runs its
 * constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads let the caller pass one
 * explicitly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class ActivityChooseTankToReplaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button tankA;

  @NonNull
  public final Button tankB;

  @NonNull
  public final Button tankC;

  @NonNull
  public final Button tankD;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views must
   * already be resolved from the inflated layout.
   */
  protected ActivityChooseTankToReplaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, ImageView close, LinearLayout container, Button tankA,
      Button tankB, Button tankC, Button tankD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.container = container;
    this.tankA = tankA;
    this.tankB = tankB;
    this.tankC = tankC;
    this.tankD = tankD;
  }

  @NonNull
  public static ActivityChooseTankToReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so binding adapters come
    // from the globally registered component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTankToReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root, attaching
    // it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityChooseTankToReplaceBinding>inflateInternal(inflater, R.layout.activity_choose_tank_to_replace, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseTankToReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTankToReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is a detached tree with its
    // binding.
    return ViewDataBinding.<ActivityChooseTankToReplaceBinding>inflateInternal(inflater, R.layout.activity_choose_tank_to_replace, null, false, component);
  }

  public static ActivityChooseTankToReplaceBinding bind(@NonNull View view) {
    // For a view inflated without data binding, such as one set through setContentView, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseTankToReplaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the view under the given layout ID; the cast
    // assumes that layout is this class's layout.
    return (ActivityChooseTankToReplaceBinding)bind(component, view, R.layout.activity_choose_tank_to_replace);
  }
}
