/*
 * Concrete binding for wc_activity_inventory_details. It finds the layout's views, hands them to
 * the parent constructor and sets two fixed titles. Slots 1 and 2 are found through binding tags,
 * which are cleared after mapping, and slots 3 to 22 are found by id through sViewsWithIds.
 * invalidateAll sets bit 0x1 and schedules a rebind. executeBindings takes and clears the flags
 * under lock, then sets grapesTitle and noteTitle to the StringUtils.s results for their keys.
 */
package com.example.wclibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;

public class WcActivityInventoryDetailsBindingImpl extends WcActivityInventoryDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 3 through 22. For example, R.id.degrees goes to slot 15, which the
        // private constructor casts to WCFontTextView for degrees.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_tool_bar, 3);
        sViewsWithIds.put(R.id.tool_bar_title, 4);
        sViewsWithIds.put(R.id.left_button, 5);
        sViewsWithIds.put(R.id.right_button_right_side, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.wine_image_large_card, 8);
        sViewsWithIds.put(R.id.wine_image, 9);
        sViewsWithIds.put(R.id.mid_row, 10);
        sViewsWithIds.put(R.id.wine_name_title, 11);
        sViewsWithIds.put(R.id.product_name, 12);
        sViewsWithIds.put(R.id.wine_details_container, 13);
        sViewsWithIds.put(R.id.wine_date, 14);
        sViewsWithIds.put(R.id.degrees, 15);
        sViewsWithIds.put(R.id.dimension, 16);
        sViewsWithIds.put(R.id.where_from, 17);
        sViewsWithIds.put(R.id.wine_category, 18);
        sViewsWithIds.put(R.id.num_of_bottles, 19);
        sViewsWithIds.put(R.id.linearlayout_grapes, 20);
        sViewsWithIds.put(R.id.grapes_content, 21);
        sViewsWithIds.put(R.id.note, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WcActivityInventoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: index 0 for the root plus 1 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WcActivityInventoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange has nothing to handle. Each slot must match its
        // cast type, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.example.wclibrary.components.WCFontTextView) bindings[15]
            , (com.example.wclibrary.components.WCFontTextView) bindings[16]
            , (com.example.wclibrary.components.WCFontTextView) bindings[21]
            , (com.example.wclibrary.components.WCFontTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.example.wclibrary.components.WCFontTextView) bindings[22]
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            , (com.example.wclibrary.components.WCFontTextView) bindings[19]
            , (com.example.wclibrary.components.WCFontTextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.example.wclibrary.components.WCFontTextView) bindings[4]
            , (com.example.wclibrary.components.WCFontTextView) bindings[17]
            , (com.example.wclibrary.components.WCFontTextView) bindings[18]
            , (com.example.wclibrary.components.WCFontTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.example.wclibrary.components.WCFontTextView) bindings[11]
            );
        // Only the tag-found views need clearing; the id-mapped ones were located by id and carry
        // no binding tag.
        this.grapesTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteTitle.setTag(null);
        // Tags the root so later bind calls on it return this instance; invalidateAll then
        // schedules the first text pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets or tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock, so an invalidateAll arriving during the pass leaves flags
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the flags are 0x1 after construction, so both titles are set once. A later pass
        // with flags 0 sets nothing, so text that other code put on these views stays until
        // invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grapesTitle, com.example.wclibrary.utils.StringUtils.s("inventory_edit_grapes_title"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteTitle, com.example.wclibrary.utils.StringUtils.s("inventory_detail_bottle_notes"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
