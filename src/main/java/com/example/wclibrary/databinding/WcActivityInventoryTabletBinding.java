/*
 * Declares typed view handles for the wc_activity_inventory_tablet layout, plus the static calls
 * that inflate it or bind an existing root view to it. Each public final field is set once in the
 * constructor from values a subclass passes in. inventoryListContainer is not a view but the
 * nested WcActivityInventoryListTabletBinding for the list layout included here, so the list's own
 * views are reached through it, for example inventoryListContainer.buttonAdd, apart from this
 * class's own buttonAdd. Every inflate overload ends in inflateInternal, and both bind overloads
 * end in ViewDataBinding's bind, all with the same layout id.
 */
package com.example.wclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;

public abstract class WcActivityInventoryTabletBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final RelativeLayout emptyStateTablet;

  @NonNull
  public final ImageView holderWineImage;

  @NonNull
  public final FrameLayout inventoryDetailsContainer;

  /**
   * The subclass forwards invalidation, pending-binding checks, lifecycle owner and binding passes
   * to this nested binding.
   */
  @NonNull
  public final WcActivityInventoryListTabletBinding inventoryListContainer;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButtonRightSide;

  @NonNull
  public final WCFontTextView textView;

  @NonNull
  public final WCFontTextView textView2;

  @NonNull
  public final WCFontTextView toolBarTitle;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout twoStateContainer;

  /**
   * The nested binding must already exist when passed in; the subclass takes it from the same
   * bindings array as the views.
   */
  protected WcActivityInventoryTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAdd, Button buttonCancel,
      RelativeLayout emptyStateTablet, ImageView holderWineImage,
      FrameLayout inventoryDetailsContainer,
      WcActivityInventoryListTabletBinding inventoryListContainer, ImageView leftButton,
      ImageView rightButtonRightSide, WCFontTextView textView, WCFontTextView textView2,
      WCFontTextView toolBarTitle, RelativeLayout toolbar, RelativeLayout twoStateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.emptyStateTablet = emptyStateTablet;
    this.holderWineImage = holderWineImage;
    this.inventoryDetailsContainer = inventoryDetailsContainer;
    this.inventoryListContainer = inventoryListContainer;
    this.leftButton = leftButton;
    this.rightButtonRightSide = rightButtonRightSide;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
    this.twoStateContainer = twoStateContainer;
  }

  @NonNull
  public static WcActivityInventoryTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcActivityInventoryTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<WcActivityInventoryTabletBinding>inflateInternal(inflater, R.layout.wc_activity_inventory_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static WcActivityInventoryTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WcActivityInventoryTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the root unattached.
    return ViewDataBinding.<WcActivityInventoryTabletBinding>inflateInternal(inflater, R.layout.wc_activity_inventory_tablet, null, false, component);
  }

  public static WcActivityInventoryTabletBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WcActivityInventoryTabletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (WcActivityInventoryTabletBinding)bind(component, view, R.layout.wc_activity_inventory_tablet);
  }
}
