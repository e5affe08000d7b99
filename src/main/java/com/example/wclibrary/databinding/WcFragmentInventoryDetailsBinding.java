/*
 * Holds typed references to the views of the wc_fragment_inventory_details layout and offers
 * static ways to obtain them, either by inflating that layout or by binding a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, both with R.layout.wc_fragment_inventory_details. The
 * concrete instance they return is a subclass that passes the views it has looked up to the
 * protected constructor. The fields are final, so each reference stays fixed for the life of the
 * binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;

public abstract class WcFragmentInventoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final WCFontTextView degrees;

  @NonNull
  public final WCFontTextView dimension;

  @NonNull
  public final WCFontTextView grapesContent;

  @NonNull
  public final WCFontTextView grapesTitle;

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
  public final WCFontTextView whereFrom;

  @NonNull
  public final WCFontTextView wineCategory;

  @NonNull
  public final WCFontTextView wineDate;

  @NonNull
  public final LinearLayout wineDetailsContainer;

  @NonNull
  public final ImageView wineImageLarge;

  @NonNull
  public final androidx.cardview.widget.CardView wineImageLargeCard;

  @NonNull
  public final WCFontTextView wineNameTitle;

  /**
   * Receives the views the subclass has already located and stores each one in its matching field;
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   */
  protected WcFragmentInventoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WCFontTextView degrees, WCFontTextView dimension,
      WCFontTextView grapesContent, WCFontTextView grapesTitle, LinearLayout linearlayoutGrapes,
      RelativeLayout midRow, WCFontTextView note, WCFontTextView noteTitle,
      WCFontTextView numOfBottles, WCFontTextView productName, WCFontTextView whereFrom,
      WCFontTextView wineCategory, WCFontTextView wineDate, LinearLayout wineDetailsContainer,
      ImageView wineImageLarge, androidx.cardview.widget.CardView wineImageLargeCard,
      WCFontTextView wineNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.degrees = degrees;
    this.dimension = dimension;
    this.grapesContent = grapesContent;
    this.grapesTitle = grapesTitle;
    this.linearlayoutGrapes = linearlayoutGrapes;
    this.midRow = midRow;
    this.note = note;
    this.noteTitle = noteTitle;
    this.numOfBottles = numOfBottles;
    this.productName = productName;
    this.whereFrom = whereFrom;
    this.wineCategory = wineCategory;
    this.wineDate = wineDate;
    this.wineDetailsContainer = wineDetailsContainer;
    this.wineImageLarge = wineImageLarge;
    this.wineImageLargeCard = wineImageLargeCard;
    this.wineNameTitle = wineNameTitle;
  }

  @NonNull
  public static WcFragmentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so this is the form to call unless a component must be
    // passed explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcFragmentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<WcFragmentInventoryDetailsBinding>inflateInternal(inflater, R.layout.wc_fragment_inventory_details, null, false, component);
  }

  @NonNull
  public static WcFragmentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated tree is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcFragmentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WcFragmentInventoryDetailsBinding>inflateInternal(inflater, R.layout.wc_fragment_inventory_details, root, attachToRoot, component);
  }

  @NonNull
  public static WcFragmentInventoryDetailsBinding bind(@NonNull View view) {
    // Expects a view whose tree came from wc_fragment_inventory_details, and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcFragmentInventoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the result is cast to this
    // class for the layout id passed.
    return (WcFragmentInventoryDetailsBinding)bind(component, view, R.layout.wc_fragment_inventory_details);
  }
}
