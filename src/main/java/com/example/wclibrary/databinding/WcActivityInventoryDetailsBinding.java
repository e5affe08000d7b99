/*
 * Holds typed references to the views of the wc_activity_inventory_details layout and creates
 * instances of itself from that layout. The inflate and bind overloads all reduce to
 * ViewDataBinding.inflateInternal or the protected bind with
 * R.layout.wc_activity_inventory_details. They use DataBindingUtil.getDefaultComponent() when no
 * component is given. It declares no binding variables, so after creation it only exposes views
 * for callers to change directly.
 */
package com.example.wclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;

/**
 * The fields are final and assigned once in the constructor; callers read them to reach the views.
 */
public abstract class WcActivityInventoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final WCFontTextView degrees;

  @NonNull
  public final WCFontTextView dimension;

  @NonNull
  public final WCFontTextView grapesContent;

  @NonNull
  public final WCFontTextView grapesTitle;

  @NonNull
  public final RelativeLayout homeToolBar;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final LinearLayout linearlayoutGrapes;

  @NonNull
  public final RelativeLayout midRow;

  @NonNull
  public final WCFontTextView note;

  @NonNull
  public final WCFontTextView noteTitle;

  @NonNull
  public final WCFontTextView numOfBottles;

  @NonNull
  public final WCFontTextView productName;

  @NonNull
  public final ImageView rightButtonRightSide;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WCFontTextView toolBarTitle;

  @NonNull
  public final WCFontTextView whereFrom;

  @NonNull
  public final WCFontTextView wineCategory;

  @NonNull
  public final WCFontTextView wineDate;

  @NonNull
  public final LinearLayout wineDetailsContainer;

  @NonNull
  public final ImageView wineImage;

  @NonNull
  public final CardView wineImageLargeCard;

  @NonNull
  public final WCFontTextView wineNameTitle;

  /**
   * The parameter order is the contract with the subclass, which passes each view from a fixed
   * slot of its bindings array. A mismatch would store the wrong view or fail a cast there.
   */
  protected WcActivityInventoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WCFontTextView degrees, WCFontTextView dimension,
      WCFontTextView grapesContent, WCFontTextView grapesTitle, RelativeLayout homeToolBar,
      ImageView leftButton, LinearLayout linearlayoutGrapes, RelativeLayout midRow,
      WCFontTextView note, WCFontTextView noteTitle, WCFontTextView numOfBottles,
      WCFontTextView productName, ImageView rightButtonRightSide, NestedScrollView scrollView,
      WCFontTextView toolBarTitle, WCFontTextView whereFrom, WCFontTextView wineCategory,
      WCFontTextView wineDate, LinearLayout wineDetailsContainer, ImageView wineImage,
      CardView wineImageLargeCard, WCFontTextView wineNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.degrees = degrees;
    this.dimension = dimension;
    this.grapesContent = grapesContent;
    this.grapesTitle = grapesTitle;
    this.homeToolBar = homeToolBar;
    this.leftButton = leftButton;
    this.linearlayoutGrapes = linearlayoutGrapes;
    this.midRow = midRow;
    this.note = note;
    this.noteTitle = noteTitle;
    this.numOfBottles = numOfBottles;
    this.productName = productName;
    this.rightButtonRightSide = rightButtonRightSide;
    this.scrollView = scrollView;
    this.toolBarTitle = toolBarTitle;
    this.whereFrom = whereFrom;
    this.wineCategory = wineCategory;
    this.wineDate = wineDate;
    this.wineDetailsContainer = wineDetailsContainer;
    this.wineImage = wineImage;
    this.wineImageLargeCard = wineImageLargeCard;
    this.wineNameTitle = wineNameTitle;
  }

  @NonNull
  public static WcActivityInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcActivityInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated views stay
    // detached.
    return (WcActivityInventoryDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wc_activity_inventory_details, root, attachToRoot, component);
  }

  @NonNull
  public static WcActivityInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcActivityInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WcActivityInventoryDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wc_activity_inventory_details, null, false, component);
  }

  public static WcActivityInventoryDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from wc_activity_inventory_details, such as an activity's
    // content root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WcActivityInventoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library select the binding class for this layout.
    return (WcActivityInventoryDetailsBinding)bind(component, view, R.layout.wc_activity_inventory_details);
  }
}
