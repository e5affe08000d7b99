/*
 * Gives typed access to the views of the inventory_view_item layout and to the single WCBottle
 * that the layout shows. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds the concrete subclass for the layout variant that was inflated.
 * That subclass passes the views it found to the protected constructor and implements setWcbottle.
 * A caller sets a bottle, and the subclass later copies the bottle's fields into the text views
 * during a binding pass.
 */
package com.example.wclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;
import com.example.wclibrary.models.WCBottle;

public abstract class InventoryViewItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout inventoryBorderView;

    @NonNull
    public final RelativeLayout inventorySurface;

    @NonNull
    public final WCFontTextView numberOfWines;

    @NonNull
    public final WCFontTextView productName;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final ImageView wineImage;

    @NonNull
    public final FrameLayout wineImageCard;

    @NonNull
    public final WCFontTextView wineName;

    @NonNull
    public final WCFontTextView wineType;

    @Bindable
    protected WCBottle mWcbottle;

    /**
     * Stores each view the subclass looked up. _localFieldCount tells ViewDataBinding how many
     * observed-object slots to reserve, and the subclasses pass 1 for the bottle.
     */
    protected InventoryViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout inventoryBorderView, RelativeLayout inventorySurface,
        WCFontTextView numberOfWines, WCFontTextView productName, ImageView settingsIcon,
        ImageView wineImage, FrameLayout wineImageCard, WCFontTextView wineName,
        WCFontTextView wineType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inventoryBorderView = inventoryBorderView;
        this.inventorySurface = inventorySurface;
        this.numberOfWines = numberOfWines;
        this.productName = productName;
        this.settingsIcon = settingsIcon;
        this.wineImage = wineImage;
        this.wineImageCard = wineImageCard;
        this.wineName = wineName;
        this.wineType = wineType;
    }

    /**
     * Implementations store the bottle, mark it dirty and request a rebind, so the text views
     * change on the next binding pass rather than inside this call.
     */
    public abstract void setWcbottle(@Nullable WCBottle wcbottle);

    @Nullable
    public WCBottle getWcbottle() {
        return mWcbottle;
    }

    /**
     * Uses root for layout parameters and attaches the new view to it only when attachToRoot is
     * true, with the default binding component.
     */
    @NonNull
    public static InventoryViewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static InventoryViewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InventoryViewItemBinding>inflateInternal(inflater, R.layout.inventory_view_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static InventoryViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static InventoryViewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<InventoryViewItemBinding>inflateInternal(inflater, R.layout.inventory_view_item, null, false, component);
    }

    /**
     * Creates a binding over a root view that was already inflated from inventory_view_item,
     * instead of inflating a new one.
     */
    public static InventoryViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static InventoryViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here selects this layout's binding classes, which is why the result
        // can be cast to InventoryViewItemBinding.
        return (InventoryViewItemBinding)bind(component, view, R.layout.inventory_view_item);
    }
}
