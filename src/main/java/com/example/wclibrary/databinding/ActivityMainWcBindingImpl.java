/*
 * Ties one layout of the main screen to its view fields and fills four text views with strings
 * fetched by key through StringUtils.s. Construction walks the inflated hierarchy once into a
 * 38-slot array and hands the slots to the superclass by position. It then clears the binding tags
 * on the views it binds and marks the binding dirty. A single dirty bit links the methods:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings consumes it when the
 * framework runs it after requestRebind. No variables or observed fields feed the texts, so they
 * are set once per invalidation.
 */
package com.example.wclibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.utils.StringUtils;

public class ActivityMainWcBindingImpl extends ActivityMainWcBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are absent because
        // those views are located by their binding tags rather than by id. Every slot must stay
        // below the array size of 38 passed to mapBindings; for example, label_help takes 37, the
        // highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_tool_bar, 5);
        sViewsWithIds.put(R.id.left_button, 6);
        sViewsWithIds.put(R.id.right_button_right_side, 7);
        sViewsWithIds.put(R.id.toolbar_selector_space, 8);
        sViewsWithIds.put(R.id.tabs_layout, 9);
        sViewsWithIds.put(R.id.programs_layout, 10);
        sViewsWithIds.put(R.id.program_selector, 11);
        sViewsWithIds.put(R.id.heading, 12);
        sViewsWithIds.put(R.id.entire_button_surface, 13);
        sViewsWithIds.put(R.id.program_name, 14);
        sViewsWithIds.put(R.id.selector_button_container, 15);
        sViewsWithIds.put(R.id.selector_button, 16);
        sViewsWithIds.put(R.id.selector_idle_status_spacer, 17);
        sViewsWithIds.put(R.id.start_area, 18);
        sViewsWithIds.put(R.id.main_offline_layout, 19);
        sViewsWithIds.put(R.id.home_tool_bar_offline_layout, 20);
        sViewsWithIds.put(R.id.left_button_offline_mode, 21);
        sViewsWithIds.put(R.id.right_button_right_side_offline_mode, 22);
        sViewsWithIds.put(R.id.extra_buttons, 23);
        sViewsWithIds.put(R.id.top_main, 24);
        sViewsWithIds.put(R.id.left_container, 25);
        sViewsWithIds.put(R.id.left_image, 26);
        sViewsWithIds.put(R.id.label_inventory, 27);
        sViewsWithIds.put(R.id.right_container, 28);
        sViewsWithIds.put(R.id.right_image, 29);
        sViewsWithIds.put(R.id.label_tips, 30);
        sViewsWithIds.put(R.id.bottom_main, 31);
        sViewsWithIds.put(R.id.bottom_right_container, 32);
        sViewsWithIds.put(R.id.btm_right_image, 33);
        sViewsWithIds.put(R.id.label_manual, 34);
        sViewsWithIds.put(R.id.bottom_left_container, 35);
        sViewsWithIds.put(R.id.btm_left_image, 36);
        sViewsWithIds.put(R.id.label_help, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The root layout and the header text are held in this class rather than the superclass; they
     * come from tagged slots 0 and 4.
     */
    @NonNull
    private final com.example.wclibrary.components.WCFontTextView headerText;

    public ActivityMainWcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 38 is one more than the highest mapped slot, 37, so every view in the map has a
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityMainWcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass constructor by position only. Moving one cast swaps the
        // views behind two fields, or throws ClassCastException when the types differ. A null
        // argument supplies no view from this layout. The leading 0 is the count of observed local
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[23]
            , null
            , null
            , (com.example.wclibrary.components.WCFontTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , null
            , (com.example.wclibrary.components.WCFontTextView) bindings[37]
            , (com.example.wclibrary.components.WCFontTextView) bindings[27]
            , (com.example.wclibrary.components.WCFontTextView) bindings[34]
            , null
            , (com.example.wclibrary.components.WCFontTextView) bindings[30]
            , null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[19]
            , null
            , (com.example.wclibrary.components.WCFontTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , null
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Space) bindings[17]
            , (com.example.wclibrary.components.WCStartArea) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , null
            , (com.example.wclibrary.components.WCTemperatureSelector) bindings[3]
            , (com.example.wclibrary.components.WCFontTextView) bindings[1]
            , (android.widget.Space) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , null
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view taken from tagged slots 0 to 4 has its binding tag cleared here or just below,
        // leaving its tag empty once it is bound.
        this.rootLayout.setTag(null);
        this.headerText = (com.example.wclibrary.components.WCFontTextView) bindings[4];
        this.headerText.setTag(null);
        this.tempSelector.setTag(null);
        this.toolBarTitle.setTag(null);
        this.zoneText.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Placed last because the executeBindings it schedules dereferences headerText,
        // tempSelector, toolBarTitle and zoneText, which must all be set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. It replaces the all-ones value from the field initializer,
                // which runs before this constructor body, so mDirtyFlags is exactly 1 after
                // construction.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling executeBindings never happens while this monitor
        // is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, because a plain long field can be read torn
        // across its two halves.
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

    /**
     * With zero observed local fields, no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. An invalidateAll that arrives while the
        // texts are being set therefore raises the bit again and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, dirtyFlags is 1 and 1 & 0x1 is 1, so all four texts are set. A
        // second run with no new invalidation sees 0 and sets nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                // headerText and toolBarTitle both receive the string stored under
                // home_page_title.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, StringUtils.s("home_page_title"));
                // tempSelector takes its heading through its own setter rather than through
                // TextViewBindingAdapter.
                this.tempSelector.setHeadingTemp(StringUtils.s("home_degrees_title"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolBarTitle, StringUtils.s("home_page_title"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneText, StringUtils.s("home_zone_title_label"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
