/*
 * Declares typed handles for the tank-removal fragment's seven views on top of ViewDataBinding:
 * back and close icons, a container, an image, a "next" text, a text named settableString and a
 * title. The class is abstract, so a concrete binding for the layout is supplied through
 * ViewDataBinding's helpers. Each public inflate or bind method fills in DataBindingUtil's default
 * component and forwards to a deprecated overload that passes fragment_zelig_remove_tank to the
 * runtime.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class FragmentZeligRemoveTankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView settableString;

  @NonNull
  public final TextView title;

  /**
   * Views are assigned in parameter order; a concrete subclass must pass them in this same order
   * to land in the right fields.
   */
  protected FragmentZeligRemoveTankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView close, LinearLayout container, ImageView image,
      TextView next, TextView settableString, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.container = container;
    this.image = image;
    this.next = next;
    this.settableString = settableString;
    this.title = title;
  }

  @NonNull
  public static FragmentZeligRemoveTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false keeps it detached and uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligRemoveTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZeligRemoveTankBinding>inflateInternal(inflater, R.layout.fragment_zelig_remove_tank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligRemoveTankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligRemoveTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view is detached until the caller adds it to a container.
    return ViewDataBinding.<FragmentZeligRemoveTankBinding>inflateInternal(inflater, R.layout.fragment_zelig_remove_tank, null, false, component);
  }

  @NonNull
  public static FragmentZeligRemoveTankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeligRemoveTankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from fragment_zelig_remove_tank, the layout
    // ID passed here.
    return (FragmentZeligRemoveTankBinding)bind(component, view, R.layout.fragment_zelig_remove_tank);
  }
}
