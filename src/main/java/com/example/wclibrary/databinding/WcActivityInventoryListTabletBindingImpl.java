/*
 * Builds the concrete binding for the inventory list tablet layout: it maps the layout's views
 * into one array, hands them to the superclass, and writes fixed text into them. Every label comes
 * from StringUtils.s with a string key and is written only when dirty bit 0x2 is set. Only the
 * initial all-ones value and invalidateAll set that bit, so after a pass the text is rewritten
 * only when invalidateAll runs again. The presenter is stored, yet no binding step reads it and no
 * field is observed, so nothing outside invalidateAll marks this binding dirty.
 */
package com.example.wclibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.wclibrary.BR;
import com.example.wclibrary.R;
import com.example.wclibrary.utils.StringUtils;

public class WcActivityInventoryListTabletBindingImpl extends WcActivityInventoryListTabletBinding {

    /**
     * Null, so mapBindings looks for no included layouts in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 21 through 31 here;
        // slots 1 through 20 hold the views the labels are written to, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_tool_bar, 21);
        sViewsWithIds.put(R.id.left_button, 22);
        sViewsWithIds.put(R.id.right_button_right_side, 23);
        sViewsWithIds.put(R.id.empty_state_container, 24);
        sViewsWithIds.put(R.id.holder_wine_image, 25);
        sViewsWithIds.put(R.id.inventory_container, 26);
        sViewsWithIds.put(R.id.filter_view_container, 27);
        sViewsWithIds.put(R.id.filter_container, 28);
        sViewsWithIds.put(R.id.order_container, 29);
        sViewsWithIds.put(R.id.zone_container, 30);
        sViewsWithIds.put(R.id.bottom_container, 31);
    }
    /**
     * The root RelativeLayout, kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public WcActivityInventoryListTabletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size, covering slots 0 through 31; 31 is the highest index used, for
        // bottomContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private WcActivityInventoryListTabletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The casts must follow the superclass
        // parameter order exactly: slot 31 goes to bottomContainer, slot 20 to buttonAdd, slot 19
        // to buttonCancel, and a slot paired with the wrong position would cast or assign the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (com.example.wclibrary.components.WCFontTextView) bindings[9]
            , (com.example.wclibrary.components.WCFontTextView) bindings[14]
            , (com.example.wclibrary.components.WCFontTextView) bindings[18]
            , (android.widget.ToggleButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.example.wclibrary.components.WCFontTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.example.wclibrary.components.WCFontTextView) bindings[10]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ToggleButton) bindings[8]
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            , (com.example.wclibrary.components.WCFontTextView) bindings[3]
            , (com.example.wclibrary.components.WCFontTextView) bindings[1]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ToggleButton) bindings[17]
            , (com.example.wclibrary.components.WCFontTextView) bindings[15]
            , (android.widget.ToggleButton) bindings[16]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving each
        // view's tag free for other use.
        this.buttonAdd.setTag(null);
        this.buttonCancel.setTag(null);
        this.cancelFilter.setTag(null);
        this.cancelOrderFilter.setTag(null);
        this.cancelZoneFilter.setTag(null);
        this.champagne.setTag(null);
        this.filterTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.orderTitle.setTag(null);
        this.redWine.setTag(null);
        this.rose.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.toolBarTitle.setTag(null);
        this.whiteWine.setTag(null);
        this.wineType.setTag(null);
        this.year.setTag(null);
        this.zoneDownFilter.setTag(null);
        this.zoneTitle.setTag(null);
        this.zoneUpFilter.setTag(null);
        // Records this binding on the root so later bind or getBinding calls on that root find
        // this instance.
        setRootTag(root);
        // Sets dirty bit 0x2 and schedules the first executeBindings, which writes every label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 is the only bit this class ever reads.
                mDirtyFlags = 0x2L;
        }
        // Only schedules a pass; the labels appear when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted; any other id leaves the state untouched and makes the
        // method return false.
        if (BR.presenter == variableId) {
            setPresenter((com.example.wclibrary.presenter.InventoryActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.example.wclibrary.presenter.InventoryActivityPresenter Presenter) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since
        // executeBindings reads no presenter value.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under one lock, so an invalidateAll that runs at the same
        // time either lands before the copy and is handled in this pass, or lands after the reset
        // and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, dirtyFlags is 0x2 and every label below is written; a pass with no
        // invalidate in between sees 0 and writes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.buttonAdd, StringUtils.s("inventory_add_button"));
            TextViewBindingAdapter.setText(this.buttonCancel, StringUtils.s("inventory_cancel_button"));
            // The three cancel views share one key, so all three show the same text.
            TextViewBindingAdapter.setText(this.cancelFilter, StringUtils.s("inventory_edit_cancel_button"));
            TextViewBindingAdapter.setText(this.cancelOrderFilter, StringUtils.s("inventory_edit_cancel_button"));
            TextViewBindingAdapter.setText(this.cancelZoneFilter, StringUtils.s("inventory_edit_cancel_button"));
            // A ToggleButton keeps separate on and off labels; both get the same string so
            // toggling leaves the text unchanged.
            this.champagne.setTextOff(StringUtils.s("inventory_bottle_type_champagne"));
            this.champagne.setTextOn(StringUtils.s("inventory_bottle_type_champagne"));
            TextViewBindingAdapter.setText(this.filterTitle, StringUtils.s("inventory_filter_title"));
            this.name.setTextOff(StringUtils.s("inventory_order_name"));
            this.name.setTextOn(StringUtils.s("inventory_order_name"));
            TextViewBindingAdapter.setText(this.orderTitle, StringUtils.s("inventory_order_title"));
            this.redWine.setTextOff(StringUtils.s("inventory_bottle_type_red"));
            this.redWine.setTextOn(StringUtils.s("inventory_bottle_type_red"));
            this.rose.setTextOff(StringUtils.s("inventory_bottle_type_rose"));
            this.rose.setTextOn(StringUtils.s("inventory_bottle_type_rose"));
            TextViewBindingAdapter.setText(this.textView, StringUtils.s("inventory_empty_title"));
            TextViewBindingAdapter.setText(this.textView2, StringUtils.s("inventory_empty_message"));
            TextViewBindingAdapter.setText(this.toolBarTitle, StringUtils.s("home_inventory_title"));
            this.whiteWine.setTextOff(StringUtils.s("inventory_bottle_type_white"));
            this.whiteWine.setTextOn(StringUtils.s("inventory_bottle_type_white"));
            this.wineType.setTextOff(StringUtils.s("inventory_order_type"));
            this.wineType.setTextOn(StringUtils.s("inventory_order_type"));
            this.year.setTextOff(StringUtils.s("inventory_order_year"));
            this.year.setTextOn(StringUtils.s("inventory_order_year"));
            this.zoneDownFilter.setTextOff(StringUtils.s("inventory_zone_down"));
            this.zoneDownFilter.setTextOn(StringUtils.s("inventory_zone_down"));
            // zoneTitle uses a key under the home_ prefix, unlike the other inventory_ labels in
            // this block.
            TextViewBindingAdapter.setText(this.zoneTitle, StringUtils.s("home_zone_title_label"));
            this.zoneUpFilter.setTextOff(StringUtils.s("inventory_zone_up"));
            this.zoneUpFilter.setTextOn(StringUtils.s("inventory_zone_up"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
