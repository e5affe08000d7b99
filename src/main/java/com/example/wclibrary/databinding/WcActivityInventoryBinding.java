/*
 * Holds typed references to the views of the wc_activity_inventory layout plus a presenter
 * variable, and creates instances of itself from that layout. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or the protected bind, always with
 * R.layout.wc_activity_inventory. The data binding library then builds the concrete subclass,
 * which fills these final fields through the protected constructor. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The presenter is read through getPresenter
 * and written only through the abstract setPresenter.
 */
package com.example.wclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;
import com.example.wclibrary.presenter.InventoryActivityPresenter;

/**
 * Abstract so the per-layout rebinding logic sits in the subclass. Callers hold this type and
 * reach views through its final fields, each assigned once in the constructor.
 */
public abstract class WcActivityInventoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final WCFontTextView cancelFilter;

  @NonNull
  public final WCFontTextView cancelOrderFilter;

  @NonNull
  public final WCFontTextView cancelZoneFilter;

  @NonNull
  public final ToggleButton champagne;

  @NonNull
  public final RelativeLayout emptyStateContainer;

  @NonNull
  public final RelativeLayout filterContainer;

  @NonNull
  public final WCFontTextView filterTitle;

  @NonNull
  public final RelativeLayout filterViewContainer;

  @NonNull
  public final ImageView holderWineImage;

  @NonNull
  public final RelativeLayout homeToolBar;

  @NonNull
  public final RecyclerView inventoryContainer;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ToggleButton name;

  @NonNull
  public final RelativeLayout orderContainer;

  @NonNull
  public final WCFontTextView orderTitle;

  @NonNull
  public final ToggleButton redWine;

  @NonNull
  public final ImageView rightButtonRightSide;

  @NonNull
  public final ToggleButton rose;

  @NonNull
  public final WCFontTextView textView;

  @NonNull
  public final WCFontTextView textView2;

  @NonNull
  public final WCFontTextView toolBarTitle;

  @NonNull
  public final ToggleButton whiteWine;

  @NonNull
  public final ToggleButton wineType;

  @NonNull
  public final ToggleButton year;

  @NonNull
  public final RelativeLayout zoneContainer;

  @NonNull
  public final ToggleButton zoneDownFilter;

  @NonNull
  public final WCFontTextView zoneTitle;

  @NonNull
  public final ToggleButton zoneUpFilter;

  @Bindable
  protected InventoryActivityPresenter mPresenter;

  /**
   * Each view parameter must receive the view for that field. The subclass passes them from fixed
   * slots of its bindings array in exactly this parameter order, so reordering these parameters
   * alone would store the wrong views or fail a cast. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected WcActivityInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, Button buttonAdd, Button buttonCancel,
      WCFontTextView cancelFilter, WCFontTextView cancelOrderFilter, WCFontTextView cancelZoneFilter,
      ToggleButton champagne, RelativeLayout emptyStateContainer, RelativeLayout filterContainer,
      WCFontTextView filterTitle, RelativeLayout filterViewContainer, ImageView holderWineImage,
      RelativeLayout homeToolBar, RecyclerView inventoryContainer, ImageView leftButton,
      ToggleButton name, RelativeLayout orderContainer, WCFontTextView orderTitle,
      ToggleButton redWine, ImageView rightButtonRightSide, ToggleButton rose,
      WCFontTextView textView, WCFontTextView textView2, WCFontTextView toolBarTitle,
      ToggleButton whiteWine, ToggleButton wineType, ToggleButton year, RelativeLayout zoneContainer,
      ToggleButton zoneDownFilter, WCFontTextView zoneTitle, ToggleButton zoneUpFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.cancelFilter = cancelFilter;
    this.cancelOrderFilter = cancelOrderFilter;
    this.cancelZoneFilter = cancelZoneFilter;
    this.champagne = champagne;
    this.emptyStateContainer = emptyStateContainer;
    this.filterContainer = filterContainer;
    this.filterTitle = filterTitle;
    this.filterViewContainer = filterViewContainer;
    this.holderWineImage = holderWineImage;
    this.homeToolBar = homeToolBar;
    this.inventoryContainer = inventoryContainer;
    this.leftButton = leftButton;
    this.name = name;
    this.orderContainer = orderContainer;
    this.orderTitle = orderTitle;
    this.redWine = redWine;
    this.rightButtonRightSide = rightButtonRightSide;
    this.rose = rose;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolBarTitle = toolBarTitle;
    this.whiteWine = whiteWine;
    this.wineType = wineType;
    this.year = year;
    this.zoneContainer = zoneContainer;
    this.zoneDownFilter = zoneDownFilter;
    this.zoneTitle = zoneTitle;
    this.zoneUpFilter = zoneUpFilter;
  }

  /**
   * The implementation stores the argument in mPresenter; null is accepted and clears it.
   */
  public abstract void setPresenter(@Nullable InventoryActivityPresenter presenter);

  @Nullable
  public InventoryActivityPresenter getPresenter() {
    // Returns whatever setPresenter last stored, or null if it was never called.
    return mPresenter;
  }

  @NonNull
  public static WcActivityInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are also added to root; either way the binding is
    // returned and root supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result of inflateInternal to this binding type for the
    // inventory layout id.
    return (WcActivityInventoryBinding)ViewDataBinding.<WcActivityInventoryBinding>inflateInternal(inflater, R.layout.wc_activity_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static WcActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WcActivityInventoryBinding)ViewDataBinding.<WcActivityInventoryBinding>inflateInternal(inflater, R.layout.wc_activity_inventory, null, false, component);
  }

  public static WcActivityInventoryBinding bind(@NonNull View view) {
    // For a view already inflated from wc_activity_inventory, such as an activity's content root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WcActivityInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library select the binding class for this layout.
    return (WcActivityInventoryBinding)bind(component, view, R.layout.wc_activity_inventory);
  }
}
