/*
 * Concrete binding for wc_activity_inventory. It locates the layout's views, places them in the
 * parent's fields and sets their fixed text. The public constructor runs mapBindings over the
 * inflated tree to fill a 32-slot array. The private constructor then casts each slot into its
 * field, clears the lookup tags and calls invalidateAll. invalidateAll sets dirty bit 0x2 and
 * schedules a rebind. executeBindings later takes and clears the flags under the object's lock
 * and, when 0x2 is set, writes each bound view's text.
 */
package com.example.wclibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.BR;
import com.example.wclibrary.R;

public class WcActivityInventoryBindingImpl extends WcActivityInventoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots for views that have an id but no binding expression. Slots 1 to
        // 20 are found through their layout tags instead, and slot 0 is the root. For example,
        // R.id.bottom_container goes to slot 31, which the private constructor casts to
        // LinearLayout for bottomContainer.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WcActivityInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count: indices 0 through 31, where 31 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private WcActivityInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so onFieldChange never has anything to react to. The
        // argument order must follow the parent constructor's parameters. Each slot must hold a
        // view of the cast type, or a ClassCastException is thrown here.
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
        // Clears the binding tags that mapBindings used to find slots 1 to 20, leaving those
        // views' tag free for other code.
        this.buttonAdd.setTag(null);
        this.buttonCancel.setTag(null);
        this.cancelFilter.setTag(null);
        this.cancelOrderFilter.setTag(null);
        this.cancelZoneFilter.setTag(null);
        this.champagne.setTag(null);
        this.filterTitle.setTag(null);
        // The root is kept privately because the parent has no field for it; its tag is cleared
        // like the others.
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
        // Tags the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // Must come after the field assignments above, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags, including the all-ones starting value, with 0x2,
                // the one bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this is true from construction until
            // executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is recognised; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException from the cast.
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
        // Only stores the value. No dirty bit is set and requestRebind is not called, and
        // executeBindings never reads mPresenter, so setting or clearing the presenter changes
        // nothing on screen.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock that invalidateAll takes means a request made
        // during the text pass sets fresh flags and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, 0x2 & 0x2 is nonzero, and all text is
        // written. A second pass with no new invalidation sees 0 and writes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAdd, com.example.wclibrary.utils.StringUtils.s("inventory_add_button"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonCancel, com.example.wclibrary.utils.StringUtils.s("inventory_cancel_button"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelFilter, com.example.wclibrary.utils.StringUtils.s("inventory_edit_cancel_button"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelOrderFilter, com.example.wclibrary.utils.StringUtils.s("inventory_edit_cancel_button"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelZoneFilter, com.example.wclibrary.utils.StringUtils.s("inventory_edit_cancel_button"));
                // Each toggle gets the same StringUtils.s result for off and on, so its label
                // stays the same in both states and only the checked state differs.
                this.champagne.setTextOff(com.example.wclibrary.utils.StringUtils.s("inventory_bottle_type_champagne"));
                this.champagne.setTextOn(com.example.wclibrary.utils.StringUtils.s("inventory_bottle_type_champagne"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterTitle, com.example.wclibrary.utils.StringUtils.s("inventory_filter_title"));
                this.name.setTextOff(com.example.wclibrary.utils.StringUtils.s("inventory_order_name"));
                this.name.setTextOn(com.example.wclibrary.utils.StringUtils.s("inventory_order_name"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitle, com.example.wclibrary.utils.StringUtils.s("inventory_order_title"));
                this.redWine.setTextOff(com.example.wclibrary.utils.StringUtils.s("inventory_bottle_type_red"));
                this.redWine.setTextOn(com.example.wclibrary.utils.StringUtils.s("inventory_bottle_type_red"));
                this.rose.setTextOff(com.example.wclibrary.utils.StringUtils.s("inventory_bottle_type_rose"));
                this.rose.setTextOn(com.example.wclibrary.utils.StringUtils.s("inventory_bottle_type_rose"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, com.example.wclibrary.utils.StringUtils.s("inventory_empty_title"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, com.example.wclibrary.utils.StringUtils.s("inventory_empty_message"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolBarTitle, com.example.wclibrary.utils.StringUtils.s("home_inventory_title"));
                this.whiteWine.setTextOff(com.example.wclibrary.utils.StringUtils.s("inventory_bottle_type_white"));
                this.whiteWine.setTextOn(com.example.wclibrary.utils.StringUtils.s("inventory_bottle_type_white"));
                this.wineType.setTextOff(com.example.wclibrary.utils.StringUtils.s("inventory_order_type"));
                this.wineType.setTextOn(com.example.wclibrary.utils.StringUtils.s("inventory_order_type"));
                this.year.setTextOff(com.example.wclibrary.utils.StringUtils.s("inventory_order_year"));
                this.year.setTextOn(com.example.wclibrary.utils.StringUtils.s("inventory_order_year"));
                this.zoneDownFilter.setTextOff(com.example.wclibrary.utils.StringUtils.s("inventory_zone_down"));
                this.zoneDownFilter.setTextOn(com.example.wclibrary.utils.StringUtils.s("inventory_zone_down"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneTitle, com.example.wclibrary.utils.StringUtils.s("home_zone_title_label"));
                this.zoneUpFilter.setTextOff(com.example.wclibrary.utils.StringUtils.s("inventory_zone_up"));
                this.zoneUpFilter.setTextOn(com.example.wclibrary.utils.StringUtils.s("inventory_zone_up"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
