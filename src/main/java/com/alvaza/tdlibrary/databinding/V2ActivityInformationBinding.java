/*
 * Holds final, typed references to the views of the v2_activity_information layout and offers the
 * static factories that create or attach such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, both keyed by
 * R.layout.v2_activity_information. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract with a protected constructor, so a
 * concrete subclass supplies every view reference and decides which views receive text.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

public abstract class V2ActivityInformationBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and set only by the constructor, so a binding's view
   * references never change after creation.
   */
  @NonNull
  public final LinearLayout alexaLayout;

  @NonNull
  public final Button buttonOpenAmazonAlexa;

  @NonNull
  public final Button buttonOpenGoogleHome;

  @NonNull
  public final LinearLayout googleHomeLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgLogo1;

  @NonNull
  public final ImageView imgLogo3;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final FontTextView model;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final FontTextView pruchaseDate;

  @NonNull
  public final FontTextView serialNumber;

  @NonNull
  public final FontTextView tvAppVersion;

  @NonNull
  public final FontTextView tvAppVersionTitle;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvDescriptionBanner1;

  @NonNull
  public final FontTextView tvDescriptionBanner3;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvTitleModel;

  @NonNull
  public final FontTextView tvTitlePurchaseDate;

  @NonNull
  public final FontTextView tvTitleSerialNumber;

  protected V2ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alexaLayout, Button buttonOpenAmazonAlexa, Button buttonOpenGoogleHome,
      LinearLayout googleHomeLayout, ImageView imageView, ImageView imgLogo1, ImageView imgLogo3,
      LinearLayout lineLayout, FontTextView model, NavBar navBar, FontTextView pruchaseDate,
      FontTextView serialNumber, FontTextView tvAppVersion, FontTextView tvAppVersionTitle,
      FontTextView tvDescription, FontTextView tvDescriptionBanner1,
      FontTextView tvDescriptionBanner3, FontTextView tvTitle, FontTextView tvTitleModel,
      FontTextView tvTitlePurchaseDate, FontTextView tvTitleSerialNumber) {
    // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks; the
    // view arguments are then stored one to one in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.alexaLayout = alexaLayout;
    this.buttonOpenAmazonAlexa = buttonOpenAmazonAlexa;
    this.buttonOpenGoogleHome = buttonOpenGoogleHome;
    this.googleHomeLayout = googleHomeLayout;
    this.imageView = imageView;
    this.imgLogo1 = imgLogo1;
    this.imgLogo3 = imgLogo3;
    this.lineLayout = lineLayout;
    this.model = model;
    this.navBar = navBar;
    this.pruchaseDate = pruchaseDate;
    this.serialNumber = serialNumber;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionTitle = tvAppVersionTitle;
    this.tvDescription = tvDescription;
    this.tvDescriptionBanner1 = tvDescriptionBanner1;
    this.tvDescriptionBanner3 = tvDescriptionBanner3;
    this.tvTitle = tvTitle;
    this.tvTitleModel = tvTitleModel;
    this.tvTitlePurchaseDate = tvTitlePurchaseDate;
    this.tvTitleSerialNumber = tvTitleSerialNumber;
  }

  /**
   * Shortcut to the four-argument overload with the default component; root is the optional
   * parent, and when attachToRoot is true the inflated layout is added to it.
   */
  @NonNull
  public static V2ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed to the binding and may be null.
    return ViewDataBinding.<V2ActivityInformationBinding>inflateInternal(inflater, R.layout.v2_activity_information, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent: the overload below passes a null root and attachToRoot
    // false, so the returned view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2ActivityInformationBinding>inflateInternal(inflater, R.layout.v2_activity_information, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the layout id passed along
   * means the view is expected to come from v2_activity_information.
   */
  public static V2ActivityInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base ViewDataBinding type.
    return (V2ActivityInformationBinding)bind(component, view, R.layout.v2_activity_information);
  }
}
