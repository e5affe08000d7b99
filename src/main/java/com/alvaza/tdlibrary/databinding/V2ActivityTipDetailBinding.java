/*
 * Declares the typed view fields of the tip detail layout and the static ways to get a binding for
 * it. The inflate overloads inflate the layout, either against a parent or standalone, and bind
 * wraps a view that is already inflated. Each of them ends in a ViewDataBinding helper with the
 * tip detail layout id, using the default binding component unless one is passed. The concrete
 * subclass supplies the views to the constructor.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

/**
 * Binding for R.layout.v2_activity_tip_detail. Each public field is a view with an id in that layout.
 */
public abstract class V2ActivityTipDetailBinding extends ViewDataBinding {
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final Button openLinkYoutube;

  /**
   * Called by the concrete binding with the views it took from the inflated layout, in this
   * parameter order. The fields are final, so they are set only here.
   */
  protected V2ActivityTipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar navBar,
      ImageView imageView,
      FontTextView tvTitle,
      FontTextView tvDescription,
      Button openLinkYoutube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.openLinkYoutube = openLinkYoutube;
  }

  @NonNull
  public static V2ActivityTipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the layout takes its layout params from
    // root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityTipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2ActivityTipDetailBinding>inflateInternal(inflater, R.layout.v2_activity_tip_detail, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityTipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityTipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2ActivityTipDetailBinding>inflateInternal(inflater, R.layout.v2_activity_tip_detail, null, false, component);
  }

  public static V2ActivityTipDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityTipDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout; the result is cast to this binding type.
    return (V2ActivityTipDetailBinding)bind(component, view, R.layout.v2_activity_tip_detail);
  }
}
