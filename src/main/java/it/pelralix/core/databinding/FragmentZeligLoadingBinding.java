/*
 * Declares typed handles for the loading fragment's views on top of ViewDataBinding: a
 * RelativeLayout container, a Lottie animation view, a "next" text, a result image, a retry button
 * and a text view. The class is abstract, and FragmentZeligLoadingBindingImpl supplies the
 * concrete binding. Every public inflate and bind method adds DataBindingUtil's default component
 * and forwards to a deprecated overload that passes fragment_zelig_loading to ViewDataBinding, so
 * all paths reach the same layout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.pelralix.core.R;

public abstract class FragmentZeligLoadingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView textView;

  /**
   * The subclass passes views taken from its mapped bindings array; their order here must match
   * the order in which it casts them.
   */
  protected FragmentZeligLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LottieAnimationView loading, TextView next, ImageView resultImage,
      Button retryButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loading = loading;
    this.next = next;
    this.resultImage = resultImage;
    this.retryButton = retryButton;
    this.textView = textView;
  }

  @NonNull
  public static FragmentZeligLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false only uses root for layout
    // params.
    return ViewDataBinding.<FragmentZeligLoadingBinding>inflateInternal(inflater, R.layout.fragment_zelig_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation without a parent yields a detached view, with layout params applied only once the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentZeligLoadingBinding>inflateInternal(inflater, R.layout.fragment_zelig_loading, null, false, component);
  }

  @NonNull
  public static FragmentZeligLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeligLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is fragment_zelig_loading, the ID given to the
    // runtime.
    return (FragmentZeligLoadingBinding)bind(component, view, R.layout.fragment_zelig_loading);
  }
}
