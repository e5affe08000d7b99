/*
 * Declares the typed handle for the tank-insertion instructions layout: one final field per view
 * with an id, the bindable view-model variable, and static factories. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's resource id. Both bind overloads look up
 * the binding for a root that is already inflated. In each case the runtime builds the concrete
 * subclass and returns it, so callers only handle this abstract type.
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
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupInstructionsViewModel;

/**
 * Data-binding base for fragment_zelig_setup_instructions (how to insert the tank).
 */
public abstract class FragmentZeligSetupInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button finish;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView settableString;

  @NonNull
  public final TextView title;

  @Bindable
  protected ZeligSetupInstructionsViewModel mViewModelInstructions;

  /**
   * The subclass finds and casts the views before passing them in; _localFieldCount is the number
   * of observable fields the binding watches, and the subclass passes 0.
   */
  protected FragmentZeligSetupInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView close, LinearLayout container, Button finish, ImageView image, TextView settableString, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.container = container;
    this.finish = finish;
    this.image = image;
    this.settableString = settableString;
    this.title = title;
  }

  /**
   * The subclass implements this, and it also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModelInstructions(@Nullable ZeligSetupInstructionsViewModel viewModelInstructions);

  @Nullable
  public ZeligSetupInstructionsViewModel getViewModelInstructions() {
    return mViewModelInstructions;
  }

  @NonNull
  public static FragmentZeligSetupInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligSetupInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only if attachToRoot is true, and
    // returns its binding cast to this class.
    return ViewDataBinding.<FragmentZeligSetupInstructionsBinding>inflateInternal(inflater, R.layout.fragment_zelig_setup_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligSetupInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligSetupInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag return the view detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentZeligSetupInstructionsBinding>inflateInternal(inflater, R.layout.fragment_zelig_setup_instructions, null, false, component);
  }

  @NonNull
  public static FragmentZeligSetupInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeligSetupInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_zelig_setup_instructions; the layout id tells the
    // runtime which binding class to return.
    return (FragmentZeligSetupInstructionsBinding)bind(component, view, R.layout.fragment_zelig_setup_instructions);
  }
}
