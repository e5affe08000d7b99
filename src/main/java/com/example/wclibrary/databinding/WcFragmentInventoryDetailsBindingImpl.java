/*
 * Concrete binding for the inventory details layout: it locates the views once, hands them to the
 * parent constructor, and fills the two title texts from StringUtils.s lookups. A single dirty
 * bit, set by invalidateAll and cleared by executeBindings, is its only state. Because it has no
 * variables or observable fields, nothing else requests a rebind.
 */
package com.example.wclibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.utils.StringUtils;

public class WcFragmentInventoryDetailsBindingImpl extends WcFragmentInventoryDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.degrees goes to
        // slot 10, which the private constructor passes on as the degrees view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wine_image_large_card, 3);
        sViewsWithIds.put(R.id.wine_image_large, 4);
        sViewsWithIds.put(R.id.mid_row, 5);
        sViewsWithIds.put(R.id.wine_name_title, 6);
        sViewsWithIds.put(R.id.product_name, 7);
        sViewsWithIds.put(R.id.wine_details_container, 8);
        sViewsWithIds.put(R.id.wine_date, 9);
        sViewsWithIds.put(R.id.degrees, 10);
        sViewsWithIds.put(R.id.dimension, 11);
        sViewsWithIds.put(R.id.where_from, 12);
        sViewsWithIds.put(R.id.wine_category, 13);
        sViewsWithIds.put(R.id.num_of_bottles, 14);
        sViewsWithIds.put(R.id.linearlayout_grapes, 15);
        sViewsWithIds.put(R.id.grapes_content, 16);
        sViewsWithIds.put(R.id.note, 17);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public WcFragmentInventoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an array of 18 entries, enough for
        // the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WcFragmentInventoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.wclibrary.components.WCFontTextView) bindings[10]
            , (com.example.wclibrary.components.WCFontTextView) bindings[11]
            , (com.example.wclibrary.components.WCFontTextView) bindings[16]
            , (com.example.wclibrary.components.WCFontTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.example.wclibrary.components.WCFontTextView) bindings[17]
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            , (com.example.wclibrary.components.WCFontTextView) bindings[14]
            , (com.example.wclibrary.components.WCFontTextView) bindings[7]
            , (com.example.wclibrary.components.WCFontTextView) bindings[12]
            , (com.example.wclibrary.components.WCFontTextView) bindings[13]
            , (com.example.wclibrary.components.WCFontTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.example.wclibrary.components.WCFontTextView) bindings[6]
            );
        // Slots 0 to 2 are found by their binding tags rather than by the id map, and those tags
        // are cleared here once the lookup is done.
        this.grapesTitle.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.noteTitle.setTag(null);
        // Links this binding to the root view so that DataBindingUtil.getBinding on that view can
        // find it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings, which fills the title texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings, since only that call resets
            // the flags to zero.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so an invalidateAll during the
            // text writes sets the bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The texts come from StringUtils.s with these keys and are written on every pass in
            // which the bit was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grapesTitle, StringUtils.s("inventory_edit_grapes_title"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteTitle, StringUtils.s("inventory_detail_bottle_notes"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
