/*
 * Declares the view references and the ApplianceStatus variable of the v2_activity_main layout,
 * plus the static factories that inflate it or attach a binding to an existing view. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * both keyed by R.layout.v2_activity_main. When no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in. The status lives in mStatus, which is marked
 * @Bindable: setStatus is left to a subclass, and getStatus only reads the field.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.siriwaveview.DrawView;
import com.alvaza.tdlibrary.uiv2.components.ExtendedViewFlipper;
import com.alvaza.tdlibrary.uiv2.components.ExtraHomeOptions;
import com.alvaza.tdlibrary.uiv2.components.HomeIdleStatus;
import com.alvaza.tdlibrary.uiv2.components.HomeToolBar;
import com.alvaza.tdlibrary.uiv2.components.NavBar;
import com.alvaza.tdlibrary.uiv2.components.ProgramSelector;
import com.alvaza.tdlibrary.uiv2.components.StartArea;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class V2ActivityMainBinding extends ViewDataBinding {
  /**
   * Nothing in this class writes it, so it stays null until a subclass assigns it.
   */
  @Bindable
  protected ApplianceStatus mStatus;

  /**
   * Like every view field here, it is final and set only by the constructor.
   */
  @NonNull
  public final LinearLayout ChatBotArea;

  @NonNull
  public final RelativeLayout addBtn;

  @NonNull
  public final FloatingActionButton backgroundMic;

  @NonNull
  public final LinearLayout barCommandChatbot;

  @NonNull
  public final Button btCloseMic;

  @NonNull
  public final RelativeLayout btnFunctions;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout extraButtons;

  @NonNull
  public final ExtraHomeOptions extraHomeOptions;

  @NonNull
  public final ImageView fabImg1;

  @NonNull
  public final HomeIdleStatus favouritesDelayStart;

  @NonNull
  public final HomeToolBar homeToolBar;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout overlayWarningArea;

  @NonNull
  public final LinearLayout panelWave;

  @NonNull
  public final ProgramSelector programSelector;

  @NonNull
  public final ExtendedViewFlipper programStatusArea;

  @NonNull
  public final ListView recyclerView;

  /**
   * This is a DrawView inside the layout, not the binding's root view. The binding's root is the
   * _root constructor argument, which is reached through getRoot().
   */
  @NonNull
  public final DrawView root;

  @NonNull
  public final Space selectorIdleStatusSpacer;

  @NonNull
  public final StartArea startArea;

  @NonNull
  public final Space toolbarSelectorSpace;

  protected V2ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ChatBotArea, RelativeLayout addBtn, FloatingActionButton backgroundMic,
      LinearLayout barCommandChatbot, Button btCloseMic, RelativeLayout btnFunctions,
      EditText editText, LinearLayout extraButtons, ExtraHomeOptions extraHomeOptions,
      ImageView fabImg1, HomeIdleStatus favouritesDelayStart, HomeToolBar homeToolBar,
      NavBar navBar, LinearLayout overlayWarningArea, LinearLayout panelWave,
      ProgramSelector programSelector, ExtendedViewFlipper programStatusArea, ListView recyclerView,
      DrawView root, Space selectorIdleStatusSpacer, StartArea startArea, Space toolbarSelectorSpace) {
    // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks; the
    // view arguments are stored one to one in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ChatBotArea = ChatBotArea;
    this.addBtn = addBtn;
    this.backgroundMic = backgroundMic;
    this.barCommandChatbot = barCommandChatbot;
    this.btCloseMic = btCloseMic;
    this.btnFunctions = btnFunctions;
    this.editText = editText;
    this.extraButtons = extraButtons;
    this.extraHomeOptions = extraHomeOptions;
    this.fabImg1 = fabImg1;
    this.favouritesDelayStart = favouritesDelayStart;
    this.homeToolBar = homeToolBar;
    this.navBar = navBar;
    this.overlayWarningArea = overlayWarningArea;
    this.panelWave = panelWave;
    this.programSelector = programSelector;
    this.programStatusArea = programStatusArea;
    this.recyclerView = recyclerView;
    // The parameter root shadows the field, so this.root is required here; _root is a separate
    // View already handed to super.
    this.root = root;
    this.selectorIdleStatusSpacer = selectorIdleStatusSpacer;
    this.startArea = startArea;
    this.toolbarSelectorSpace = toolbarSelectorSpace;
  }

  /**
   * A subclass decides how a new status is stored and whether a rebind follows; null is allowed.
   */
  public abstract void setStatus(@Nullable ApplianceStatus Status);

  @Nullable
  public ApplianceStatus getStatus() {
    // Returns the last value stored in mStatus, or null if none has been set.
    return mStatus;
  }

  @NonNull
  public static V2ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root here is the optional parent ViewGroup, unrelated to the DrawView field of the same
    // name; with attachToRoot true, the inflated layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2ActivityMainBinding>inflateInternal(inflater, R.layout.v2_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the overload below passes a null root and attachToRoot false, so
    // the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2ActivityMainBinding>inflateInternal(inflater, R.layout.v2_activity_main, null, false, component);
  }

  public static V2ActivityMainBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id names
    // the layout the view is expected to come from.
    return (V2ActivityMainBinding)bind(component, view, R.layout.v2_activity_main);
  }
}
