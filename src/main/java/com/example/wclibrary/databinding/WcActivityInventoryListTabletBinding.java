/*
 * Declares the typed view handles and presenter slot for the wc_activity_inventory_list_tablet
 * layout, plus the static calls that inflate that layout or bind an existing view to it. Each
 * public final field holds one view from the layout and is set once, in the constructor, from
 * arguments a subclass supplies. The presenter is kept in mPresenter and read through
 * getPresenter, while storing it is left to the subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and both bind overloads go through
 * ViewDataBinding's bind with that id, so the result is whatever binding the data binding library
 * maps to this layout.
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

public abstract class WcActivityInventoryListTabletBinding extends ViewDataBinding {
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

  /**
   * champagne, redWine, rose and whiteWine are ToggleButtons whose on and off labels the subclass
   * sets to the same text, so their label stays the same when toggled.
   */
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

  /**
   * wineType, year and name get equal on and off labels in the same way as the other toggles.
   */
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

  /**
   * Null until setPresenter stores a value; getPresenter hands back whatever is stored, including
   * null.
   */
  @Bindable
  protected InventoryActivityPresenter mPresenter;

  /**
   * _localFieldCount is how many observed fields the superclass tracks; the views arrive already
   * cast, in the order the subclass takes them from its bindings array, and each is stored
   * unchanged.
   */
  protected WcActivityInventoryListTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomContainer, Button buttonAdd, Button buttonCancel,
      WCFontTextView cancelFilter, WCFontTextView cancelOrderFilter,
      WCFontTextView cancelZoneFilter, ToggleButton champagne, RelativeLayout emptyStateContainer,
      RelativeLayout filterContainer, WCFontTextView filterTitle,
      RelativeLayout filterViewContainer, ImageView holderWineImage, RelativeLayout homeToolBar,
      RecyclerView inventoryContainer, ImageView leftButton, ToggleButton name,
      RelativeLayout orderContainer, WCFontTextView orderTitle, ToggleButton redWine,
      ImageView rightButtonRightSide, ToggleButton rose, WCFontTextView textView,
      WCFontTextView textView2, WCFontTextView toolBarTitle, ToggleButton whiteWine,
      ToggleButton wineType, ToggleButton year, RelativeLayout zoneContainer,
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
   * Abstract so the concrete binding decides how the value is stored and whether any rebind
   * follows.
   */
  public abstract void setPresenter(@Nullable InventoryActivityPresenter presenter);

  @Nullable
  public InventoryActivityPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WcActivityInventoryListTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil, so this overload inflates the same
    // way as the four-argument one with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcActivityInventoryListTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, per LayoutInflater's contract.
    return ViewDataBinding.<WcActivityInventoryListTabletBinding>inflateInternal(inflater, R.layout.wc_activity_inventory_list_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static WcActivityInventoryListTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcActivityInventoryListTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<WcActivityInventoryListTabletBinding>inflateInternal(inflater, R.layout.wc_activity_inventory_list_tablet, null, false, component);
  }

  public static WcActivityInventoryListTabletBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WcActivityInventoryListTabletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout; ViewDataBinding's bind resolves
    // the binding by the layout id given here.
    return (WcActivityInventoryListTabletBinding)bind(component, view, R.layout.wc_activity_inventory_list_tablet);
  }
}
