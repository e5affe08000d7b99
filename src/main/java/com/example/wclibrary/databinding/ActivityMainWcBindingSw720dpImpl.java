/*
 * Ties the main screen layout that has a guideline, a switch, a floating action button and a
 * RecyclerView to its view fields, and sets four of its texts from strings looked up by key. The
 * constructor fills a 38-slot array from the view tree, gives it by position to the superclass,
 * clears the binding tags and marks everything dirty. invalidateAll raises the single dirty bit,
 * hasPendingBindings reports it, and executeBindings clears it and applies the texts. The slots,
 * ids and texts match the 600dp variant.
 */
package com.example.wclibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.utils.StringUtils;

public class ActivityMainWcBindingSw720dpImpl extends ActivityMainWcBinding  {

    /**
     * Null since the layout has no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slots 0 to 4 are absent because those
        // views are located by binding tag. The largest slot is 37, one less than the array size
        // of 38.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_tool_bar, 5);
        sViewsWithIds.put(R.id.left_button, 6);
        sViewsWithIds.put(R.id.right_button_right_side, 7);
        sViewsWithIds.put(R.id.vertical_guideline, 8);
        sViewsWithIds.put(R.id.light_btn, 9);
        sViewsWithIds.put(R.id.light_label_text, 10);
        sViewsWithIds.put(R.id.tabs_layout, 11);
        sViewsWithIds.put(R.id.row_container, 12);
        sViewsWithIds.put(R.id.program_selector, 13);
        sViewsWithIds.put(R.id.heading, 14);
        sViewsWithIds.put(R.id.entire_button_surface, 15);
        sViewsWithIds.put(R.id.program_name, 16);
        sViewsWithIds.put(R.id.selector_button_container, 17);
        sViewsWithIds.put(R.id.selector_button, 18);
        sViewsWithIds.put(R.id.temp_icon, 19);
        sViewsWithIds.put(R.id.floating_action_button_container, 20);
        sViewsWithIds.put(R.id.floating_action_button, 21);
        sViewsWithIds.put(R.id.label_text, 22);
        sViewsWithIds.put(R.id.extra_buttons, 23);
        sViewsWithIds.put(R.id.main_container, 24);
        sViewsWithIds.put(R.id.left_container, 25);
        sViewsWithIds.put(R.id.left_image, 26);
        sViewsWithIds.put(R.id.label_inventory, 27);
        sViewsWithIds.put(R.id.bottom_right_container, 28);
        sViewsWithIds.put(R.id.btm_right_image, 29);
        sViewsWithIds.put(R.id.label_manual, 30);
        sViewsWithIds.put(R.id.right_container, 31);
        sViewsWithIds.put(R.id.right_image, 32);
        sViewsWithIds.put(R.id.label_tips, 33);
        sViewsWithIds.put(R.id.bottom_left_container, 34);
        sViewsWithIds.put(R.id.btm_left_image, 35);
        sViewsWithIds.put(R.id.label_help, 36);
        sViewsWithIds.put(R.id.inventory_container, 37);
    }

    public ActivityMainWcBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 38 must exceed the highest slot, 37, or the view mapped there would have
        // nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityMainWcBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts line up with the superclass parameters by position alone. A misplaced entry
        // swaps two fields' views, or throws ClassCastException when the types differ. A null
        // entry passes no view from this layout. The root ConstraintLayout from slot 0 goes to the
        // superclass. The leading 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[34]
            , null
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.example.wclibrary.components.WCFontTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (com.example.wclibrary.components.WCFontTextView) bindings[36]
            , (com.example.wclibrary.components.WCFontTextView) bindings[27]
            , (com.example.wclibrary.components.WCFontTextView) bindings[30]
            , (com.example.wclibrary.components.WCFontTextView) bindings[22]
            , (com.example.wclibrary.components.WCFontTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , null
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (com.rm.rmswitch.RMSwitch) bindings[9]
            , (com.example.wclibrary.components.WCFontTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , null
            , (com.example.wclibrary.components.WCFontTextView) bindings[4]
            , (com.example.wclibrary.components.WCFontTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , null
            , (android.widget.ImageView) bindings[7]
            , null
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , null
            , null
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (com.example.wclibrary.components.WCTemperatureSelector) bindings[3]
            , (com.example.wclibrary.components.WCFontTextView) bindings[1]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            );
        // Clears the binding tags of the tagged views that this class binds, so their tags are
        // empty afterwards.
        this.layoutMainTablet.setTag(null);
        this.program.setTag(null);
        this.tempSelector.setTag(null);
        this.toolBarTitle.setTag(null);
        this.zoneText.setTag(null);
        // Stores the binding on the root so it can be fetched from that view later.
        setRootTag(root);
        // Kept last because the scheduled executeBindings uses program, tempSelector, toolBarTitle
        // and zoneText, all of which must be assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it replaces the all-ones initializer, leaving
                // the value 1.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized because a long read outside the lock could mix two writes.
        synchronized(this) {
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
        // With zero observed local fields, nothing can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock ensures that an invalidation arriving
        // during the text updates is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, a flag value of 1 passes this test and sets all four texts; a value of 0
        // skips them.
        if ((dirtyFlags & 0x1L) != 0) {

                // program receives the string under programs_page_title, while toolBarTitle below
                // gets the one under home_page_title.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.program, StringUtils.s("programs_page_title"));
                // The heading goes through the selector's own setter rather than
                // TextViewBindingAdapter.
                this.tempSelector.setHeadingTemp(StringUtils.s("home_degrees_title"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolBarTitle, StringUtils.s("home_page_title"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneText, StringUtils.s("home_zone_title_label"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
