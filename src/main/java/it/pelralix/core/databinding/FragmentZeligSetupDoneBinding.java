/*
 * Abstract binding for fragment_zelig_setup_done whose only view field is the finish button. The
 * static inflate and bind overloads add DataBindingUtil's default component and delegate to the
 * deprecated versions. Those versions create or look up the binding for this layout and cast it to
 * this type.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

/**
 * Data-binding base for fragment_zelig_setup_done (the tank setup is complete).
 */
public abstract class FragmentZeligSetupDoneBinding extends ViewDataBinding {
  @NonNull
  public final Button finish;

  /**
   * The subclass passes the button already cast from its mapped slot, and it is stored without a
   * check.
   */
  protected FragmentZeligSetupDoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button finish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
  }

  @NonNull
  public static FragmentZeligSetupDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligSetupDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only if attachToRoot is true, and
    // returns the binding typed by the type argument.
    return ViewDataBinding.<FragmentZeligSetupDoneBinding>inflateInternal(inflater, R.layout.fragment_zelig_setup_done, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligSetupDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligSetupDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same inflation with no parent and no attachment.
    return ViewDataBinding.<FragmentZeligSetupDoneBinding>inflateInternal(inflater, R.layout.fragment_zelig_setup_done, null, false, component);
  }

  @NonNull
  public static FragmentZeligSetupDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeligSetupDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for view under this layout id, cast to this class.
    return (FragmentZeligSetupDoneBinding)bind(component, view, R.layout.fragment_zelig_setup_done);
  }
}
