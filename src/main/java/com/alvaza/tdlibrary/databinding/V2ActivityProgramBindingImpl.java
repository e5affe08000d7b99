/*
 * Binds the program screen. The constructor collects 34 views from the inflated tree, passes
 * thirty to the superclass, keeps the root and three otherwise unnamed FontTextViews privately,
 * and calls invalidateAll so the first pass is queued. Each pass looks up nine strings with
 * StringUtils.s and writes them into six FontTextViews, the two Buttons and the ProgramSelector
 * heading. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock, with 0x1 as the only bit tested.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivityProgramBindingImpl extends V2ActivityProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 belong to views found through binding tags, for example programSelector at
        // 1, buttonSave at 7 and tvMessenger at 9. Id-only views are therefore numbered from 10 up
        // to 33.
        sViewsWithIds.put(R.id.nav_bar, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.layout_dry_level_selectors, 12);
        sViewsWithIds.put(R.id.info_image_layout, 13);
        sViewsWithIds.put(R.id.dryer_info_button, 14);
        sViewsWithIds.put(R.id.buttonsBar, 15);
        sViewsWithIds.put(R.id.box_one, 16);
        sViewsWithIds.put(R.id.Drlv1, 17);
        sViewsWithIds.put(R.id.Drlv2, 18);
        sViewsWithIds.put(R.id.box_two, 19);
        sViewsWithIds.put(R.id.Drlv3, 20);
        sViewsWithIds.put(R.id.Drlv4, 21);
        sViewsWithIds.put(R.id.layout_timed_drying, 22);
        sViewsWithIds.put(R.id.info_image_layout2, 23);
        sViewsWithIds.put(R.id.info_button_time, 24);
        sViewsWithIds.put(R.id.panelTimedDryingSpinner, 25);
        sViewsWithIds.put(R.id.timed_drying_spinner, 26);
        sViewsWithIds.put(R.id.layout_anticrease, 27);
        sViewsWithIds.put(R.id.info_button_antecrease, 28);
        sViewsWithIds.put(R.id.antecrease_enabled_switch, 29);
        sViewsWithIds.put(R.id.layout_bestironing, 30);
        sViewsWithIds.put(R.id.info_button_bestironing, 31);
        sViewsWithIds.put(R.id.bestironing_enabled_switch, 32);
        sViewsWithIds.put(R.id.bottom_container, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView mboundView2;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView mboundView5;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView mboundView6;

    public V2ActivityProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots cover indices 0 to 33; the count must exceed the highest slot in the table or
        // mapping would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private V2ActivityProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the superclass parameter order, not slot order: Drlv1 comes from
        // slot 17, buttonSave from slot 7 and tvMessenger from slot 9.
        super(bindingComponent, root, 0
            , (com.alvaza.tdlibrary.uiv2.components.SelectableTile) bindings[17]
            , (com.alvaza.tdlibrary.uiv2.components.SelectableTile) bindings[18]
            , (com.alvaza.tdlibrary.uiv2.components.SelectableTile) bindings[20]
            , (com.alvaza.tdlibrary.uiv2.components.SelectableTile) bindings[21]
            , (android.widget.Switch) bindings[29]
            , (android.widget.Switch) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[3]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (com.alvaza.tdlibrary.uiv2.components.ProgramSelector) bindings[1]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.Spinner) bindings[26]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[9]
            );
        // Clears the binding tags that led mapBindings to the root and the nine views the pass
        // writes to, now that mapping is done.
        this.buttonSave.setTag(null);
        this.buttonStart.setTag(null);
        this.dryingLevelLabel.setTag(null);
        this.dryingLevelLabel2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.programSelector.setTag(null);
        this.tvMessenger.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 sets the one bit executeBindings reads; requestRebind posts the
                // pass for later instead of running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; any id is ignored while true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (count 0), so this is never asked to rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll during the pass sets 0x1
            // again and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The strings are read when the pass runs and are not observed, so new values from
            // StringUtils.s reach these views only after another invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSave, com.alvaza.tdlibrary.utils.StringUtils.s("PROGRAM_SAVE"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonStart, com.alvaza.tdlibrary.utils.StringUtils.s("PROGRAM_START"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dryingLevelLabel, com.alvaza.tdlibrary.utils.StringUtils.s("PROGRAM_DRYER_LEVEL"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dryingLevelLabel2, com.alvaza.tdlibrary.utils.StringUtils.s("PROGRAM_DRYING_TIME"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.alvaza.tdlibrary.utils.StringUtils.s("PROGRAM_OPTIONS"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, com.alvaza.tdlibrary.utils.StringUtils.s("PROGRAM_ANTICREASE"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, com.alvaza.tdlibrary.utils.StringUtils.s("TD_OPTION_BESTIRONING"));
            // ProgramSelector takes its heading through its own setter; the key PROGRAM is looked
            // up the same way as the texts.
            this.programSelector.setSelectorDryerHeading(com.alvaza.tdlibrary.utils.StringUtils.s("PROGRAM"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessenger, com.alvaza.tdlibrary.utils.StringUtils.s("PROGRAM_DRYER_WIFI_NOT_AVAILABLE"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
