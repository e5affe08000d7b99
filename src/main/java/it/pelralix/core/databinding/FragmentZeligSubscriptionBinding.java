/*
 * Gives typed access to the single myPageButton TextView of the fragment_zelig_subscription
 * layout, plus static factories that inflate that layout or attach to an existing hierarchy built
 * from it. The parameter-light overloads supply DataBindingUtil's default component and hand off
 * to their deprecated four- or two-argument forms. Those forms reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Being abstract,
 * the class is instantiated only through a subclass such as FragmentZeligSubscriptionBindingImpl,
 * which resolves the view and passes it to the protected constructor.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

/**
 * A view Binding object class for the layout file
 * R.layout.fragment_zelig_subscription
 * It permits easy access to all views in the layout.
 */
@SuppressWarnings("unused")
public abstract class FragmentZeligSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView myPageButton;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then keeps
   * the resolved TextView in a final field.
   */
  protected FragmentZeligSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView myPageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPageButton = myPageButton;
  }

  @NonNull
  public static FragmentZeligSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only
    // contributes layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated
   * Use {@link #inflate(LayoutInflater)} */
  @Deprecated
  @NonNull
  public static FragmentZeligSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding construction to ViewDataBinding using this layout's id; the
    // returned object's concrete type comes from that library call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zelig_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated
   * Use {@link #inflate(LayoutInflater)} */
  @Deprecated
  @NonNull
  public static FragmentZeligSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields an unattached hierarchy that the caller places
    // into a container.
    return ViewDataBinding.<FragmentZeligSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_zelig_subscription, null, false, component);
  }

  @NonNull
  public static FragmentZeligSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated
   * Use {@link #bind(View)} */
  @Deprecated
  @NonNull
  public static FragmentZeligSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-type result of the inherited bind; view must be the root of a
    // fragment_zelig_subscription hierarchy.
    return (FragmentZeligSubscriptionBinding)bind(component, view, R.layout.fragment_zelig_subscription);
  }
}
