/*
 * Declares the base binding for the activity_main_wc layout: one final reference per view it
 * exposes, plus static factories that inflate that layout or bind to an existing tree of it. A
 * subclass looks up the views and passes them to the protected constructor, which only stores
 * them. The factories reach such a subclass through ViewDataBinding.inflateInternal and bind,
 * keyed by R.layout.activity_main_wc. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take an Object
 * component. No state beyond these view references is kept here.
 */
package com.example.wclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;
import com.example.wclibrary.components.WCStartArea;
import com.example.wclibrary.components.WCTemperatureSelector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.rm.rmswitch.RMSwitch;

/**
 * Abstract, so a binding for this layout comes only from a subclass, normally obtained through the
 * static inflate and bind methods below.
 */
public abstract class ActivityMainWcBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLeftContainer;

  @NonNull
  public final LinearLayout bottomMain;

  @NonNull
  public final LinearLayout bottomRightContainer;

  @NonNull
  public final ImageView btmLeftImage;

  @NonNull
  public final ImageView btmRightImage;

  @NonNull
  public final RelativeLayout entireButtonSurface;

  /**
   * Held as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View extraButtons;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LinearLayout floatingActionButtonContainer;

  @NonNull
  public final WCFontTextView heading;

  @NonNull
  public final RelativeLayout homeToolBar;

  @NonNull
  public final RelativeLayout homeToolBarOfflineLayout;

  @NonNull
  public final RecyclerView inventoryContainer;

  @NonNull
  public final WCFontTextView labelHelp;

  @NonNull
  public final WCFontTextView labelInventory;

  @NonNull
  public final WCFontTextView labelManual;

  @NonNull
  public final WCFontTextView labelText;

  @NonNull
  public final WCFontTextView labelTips;

  @NonNull
  public final ConstraintLayout layoutMainTablet;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView leftButtonOfflineMode;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RMSwitch lightBtn;

  @NonNull
  public final WCFontTextView lightLabelText;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RelativeLayout mainOfflineLayout;

  @NonNull
  public final WCFontTextView program;

  @NonNull
  public final WCFontTextView programName;

  @NonNull
  public final LinearLayout programSelector;

  @NonNull
  public final LinearLayout programsLayout;

  @NonNull
  public final ImageView rightButtonRightSide;

  @NonNull
  public final ImageView rightButtonRightSideOfflineMode;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final ImageView selectorButton;

  @NonNull
  public final RelativeLayout selectorButtonContainer;

  @NonNull
  public final Space selectorIdleStatusSpacer;

  @NonNull
  public final WCStartArea startArea;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final ImageView tempIcon;

  @NonNull
  public final WCTemperatureSelector tempSelector;

  @NonNull
  public final WCFontTextView toolBarTitle;

  @NonNull
  public final Space toolbarSelectorSpace;

  @NonNull
  public final LinearLayout topMain;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final WCFontTextView zoneText;

  /**
   * Parameters follow the field names in case-sensitive alphabetical order, and a subclass must
   * pass views in exactly this order. Many parameters share a type, such as WCFontTextView,
   * ImageView or LinearLayout, so swapping two of them still compiles and quietly binds the wrong
   * view. _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ActivityMainWcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLeftContainer, LinearLayout bottomMain, LinearLayout bottomRightContainer,
      ImageView btmLeftImage, ImageView btmRightImage, RelativeLayout entireButtonSurface,
      View extraButtons, FloatingActionButton floatingActionButton,
      LinearLayout floatingActionButtonContainer, WCFontTextView heading,
      RelativeLayout homeToolBar, RelativeLayout homeToolBarOfflineLayout,
      RecyclerView inventoryContainer, WCFontTextView labelHelp, WCFontTextView labelInventory,
      WCFontTextView labelManual, WCFontTextView labelText, WCFontTextView labelTips,
      ConstraintLayout layoutMainTablet, ImageView leftButton, ImageView leftButtonOfflineMode,
      LinearLayout leftContainer, ImageView leftImage, RMSwitch lightBtn,
      WCFontTextView lightLabelText, LinearLayout mainContainer, RelativeLayout mainOfflineLayout,
      WCFontTextView program, WCFontTextView programName, LinearLayout programSelector,
      LinearLayout programsLayout, ImageView rightButtonRightSide,
      ImageView rightButtonRightSideOfflineMode, LinearLayout rightContainer, ImageView rightImage,
      LinearLayout rowContainer, ImageView selectorButton,
      RelativeLayout selectorButtonContainer, Space selectorIdleStatusSpacer,
      WCStartArea startArea, TabLayout tabsLayout, ImageView tempIcon,
      WCTemperatureSelector tempSelector, WCFontTextView toolBarTitle, Space toolbarSelectorSpace,
      LinearLayout topMain, Guideline verticalGuideline, WCFontTextView zoneText) {
    // Must run first, as Java requires. It receives the component, root and field count before any
    // view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLeftContainer = bottomLeftContainer;
    this.bottomMain = bottomMain;
    this.bottomRightContainer = bottomRightContainer;
    this.btmLeftImage = btmLeftImage;
    this.btmRightImage = btmRightImage;
    this.entireButtonSurface = entireButtonSurface;
    this.extraButtons = extraButtons;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButtonContainer = floatingActionButtonContainer;
    this.heading = heading;
    this.homeToolBar = homeToolBar;
    this.homeToolBarOfflineLayout = homeToolBarOfflineLayout;
    this.inventoryContainer = inventoryContainer;
    this.labelHelp = labelHelp;
    this.labelInventory = labelInventory;
    this.labelManual = labelManual;
    this.labelText = labelText;
    this.labelTips = labelTips;
    this.layoutMainTablet = layoutMainTablet;
    this.leftButton = leftButton;
    this.leftButtonOfflineMode = leftButtonOfflineMode;
    this.leftContainer = leftContainer;
    this.leftImage = leftImage;
    this.lightBtn = lightBtn;
    this.lightLabelText = lightLabelText;
    this.mainContainer = mainContainer;
    this.mainOfflineLayout = mainOfflineLayout;
    this.program = program;
    this.programName = programName;
    this.programSelector = programSelector;
    this.programsLayout = programsLayout;
    this.rightButtonRightSide = rightButtonRightSide;
    this.rightButtonRightSideOfflineMode = rightButtonRightSideOfflineMode;
    this.rightContainer = rightContainer;
    this.rightImage = rightImage;
    this.rowContainer = rowContainer;
    this.selectorButton = selectorButton;
    this.selectorButtonContainer = selectorButtonContainer;
    this.selectorIdleStatusSpacer = selectorIdleStatusSpacer;
    this.startArea = startArea;
    this.tabsLayout = tabsLayout;
    this.tempIcon = tempIcon;
    this.tempSelector = tempSelector;
    this.toolBarTitle = toolBarTitle;
    this.toolbarSelectorSpace = toolbarSelectorSpace;
    this.topMain = topMain;
    this.verticalGuideline = verticalGuideline;
    this.zoneText = zoneText;
  }

  /**
   * When attachToRoot is true, the new tree is added to root. With a null root nothing is
   * attached, and LayoutInflater creates no layout params for the inflated root element.
   */
  @NonNull
  public static ActivityMainWcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this overload behave like the deprecated one called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainWcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main_wc and returns the binding built for it. The type
    // argument only fixes the return type, so this layout id and this class must stay in step.
    return ViewDataBinding.<ActivityMainWcBinding>inflateInternal(inflater, R.layout.activity_main_wc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainWcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below, so the result is attached to no view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, with the given binding component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainWcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree stays detached, and the caller must add the binding's
    // root view where it is wanted.
    return ViewDataBinding.<ActivityMainWcBinding>inflateInternal(inflater, R.layout.activity_main_wc, null, false, component);
  }

  /**
   * The view passed in should be the root of a tree inflated from activity_main_wc, since the
   * lookup below is keyed by that layout id.
   */
  public static ActivityMainWcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, with the given binding component passed as an Object.
   */
  @Deprecated
  public static ActivityMainWcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is an ActivityMainWcBinding.
    return (ActivityMainWcBinding)bind(component, view, R.layout.activity_main_wc);
  }
}
