/*
 * Declares typed view fields for the activity_help_online layout and the static ways to create or
 * attach a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_help_online, and bind gives an existing view to ViewDataBinding's bind with
 * the same layout id. The class is abstract, so what these calls return is a subclass instance
 * that fills the final fields once through the protected constructor.
 */
package com.example.wclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;

/**
 * All fields are public, final and marked non-null, and each is assigned exactly once in the
 * constructor below.
 */
public abstract class ActivityHelpOnlineBinding extends ViewDataBinding {
    @NonNull
    public final com.example.wclibrary.components.WCFontTextView careLabel;
    @NonNull
    public final android.widget.ImageView cross;
    @NonNull
    public final com.example.wclibrary.components.WCFontTextView helpNumber;
    @NonNull
    public final com.example.wclibrary.components.WCFontTextView helpSubtitle;
    @NonNull
    public final com.example.wclibrary.components.WCFontTextView helpWebsiteLink;
    @NonNull
    public final android.widget.RelativeLayout homeToolBar;
    @NonNull
    public final android.widget.LinearLayout layoutContainer;
    @NonNull
    public final android.widget.ImageView leftButton;
    @NonNull
    public final com.example.wclibrary.components.WCFontTextView noSupport;
    @NonNull
    public final android.widget.LinearLayout normalContent;
    @NonNull
    public final android.widget.ImageView rightButtonRightSide;
    @NonNull
    public final com.example.wclibrary.components.WCFontTextView title;
    @NonNull
    public final com.example.wclibrary.components.WCFontTextView toolBarTitle;
    @NonNull
    public final com.example.wclibrary.components.WCFontTextView websiteLabel;
  /**
   * A subclass passes the views it has found; the local field count goes to ViewDataBinding and
   * sets how many observable fields it tracks.
   */
  protected ActivityHelpOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.example.wclibrary.components.WCFontTextView careLabel
      , android.widget.ImageView cross
      , com.example.wclibrary.components.WCFontTextView helpNumber
      , com.example.wclibrary.components.WCFontTextView helpSubtitle
      , com.example.wclibrary.components.WCFontTextView helpWebsiteLink
      , android.widget.RelativeLayout homeToolBar
      , android.widget.LinearLayout layoutContainer
      , android.widget.ImageView leftButton
      , com.example.wclibrary.components.WCFontTextView noSupport
      , android.widget.LinearLayout normalContent
      , android.widget.ImageView rightButtonRightSide
      , com.example.wclibrary.components.WCFontTextView title
      , com.example.wclibrary.components.WCFontTextView toolBarTitle
      , com.example.wclibrary.components.WCFontTextView websiteLabel
      ) {
    // super must run first, so the base state exists before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.careLabel = careLabel;
    this.cross = cross;
    this.helpNumber = helpNumber;
    this.helpSubtitle = helpSubtitle;
    this.helpWebsiteLink = helpWebsiteLink;
    this.homeToolBar = homeToolBar;
    this.layoutContainer = layoutContainer;
    this.leftButton = leftButton;
    this.noSupport = noSupport;
    this.normalContent = normalContent;
    this.rightButtonRightSide = rightButtonRightSide;
    this.title = title;
    this.toolBarTitle = toolBarTitle;
    this.websiteLabel = websiteLabel;
  }
  /**
   * Uses the default binding component and forwards to the four-argument form.
   */
  @NonNull
  public static ActivityHelpOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is typed as Object and passed unchanged to inflateInternal, together with the
   * parent and the attach flag.
   */
  @NonNull
  @Deprecated
  public static ActivityHelpOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ActivityHelpOnlineBinding>inflateInternal(inflater, R.layout.activity_help_online, root, attachToRoot, component);
  }
  /**
   * The two-argument form it calls supplies no parent and does not attach.
   */
  @NonNull
  public static ActivityHelpOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityHelpOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent and attachToRoot false, the inflated root is returned detached, and no
      // parent layout parameters are applied to it.
      return ViewDataBinding.<ActivityHelpOnlineBinding>inflateInternal(inflater, R.layout.activity_help_online, null, false, component);
  }
  /**
   * Uses the default component, like the inflate overloads.
   */
  public static ActivityHelpOnlineBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityHelpOnlineBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The result of bind is cast to this type, and the same layout id is used as in inflate.
    return (ActivityHelpOnlineBinding)bind(component, view, R.layout.activity_help_online);
  }
}
