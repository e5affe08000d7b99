/*
 * Binds the maintenance fragment layout. The constructor maps the inflated view tree into 32
 * slots, passes 31 of them to the parent in its parameter order, keeps slot 0 as the root and
 * clears the tags of slots 0 to 9. It then sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads and clears the flags under lock and, if that bit is set, writes
 * StringUtils.s results into the nine tagged child views. No variables or observable fields exist,
 * so only invalidateAll sets dirty bits after construction.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2FragmentMaintenanceBindingImpl extends V2FragmentMaintenanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views located by id rather than by tag, each mapped to a fixed slot after the tagged
     * slots 0 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_container takes slot 10, the first after the tagged views, and the constructor
        // passes it as layoutContainer.
        sViewsWithIds.put(R.id.layout_container, 10);
        sViewsWithIds.put(R.id.start_selfcheck_layout, 11);
        sViewsWithIds.put(R.id.selfcheck_positive_outcome_layout, 12);
        sViewsWithIds.put(R.id.total_status_label, 13);
        sViewsWithIds.put(R.id.total_status_content, 14);
        sViewsWithIds.put(R.id.layout_icons, 15);
        sViewsWithIds.put(R.id.icon_door, 16);
        sViewsWithIds.put(R.id.icon_tank, 17);
        sViewsWithIds.put(R.id.icon_filter, 18);
        sViewsWithIds.put(R.id.layout_labels_icons, 19);
        sViewsWithIds.put(R.id.layout_labels_icons2, 20);
        sViewsWithIds.put(R.id.label_door_result, 21);
        sViewsWithIds.put(R.id.label_tank_result, 22);
        sViewsWithIds.put(R.id.label_filter_result, 23);
        sViewsWithIds.put(R.id.bars_layout, 24);
        sViewsWithIds.put(R.id.manutenzioni_suggerite, 25);
        sViewsWithIds.put(R.id.manutenzioni_separator, 26);
        sViewsWithIds.put(R.id.manutenzioni_bars_layout, 27);
        sViewsWithIds.put(R.id.notifiche_checkup_text_view, 28);
        sViewsWithIds.put(R.id.notifiche_checkup_counter, 29);
        sViewsWithIds.put(R.id.notifiche_checkup_progress_bar, 30);
        // full_check_btn takes slot 31, the highest, which is why the array has 32 entries.
        sViewsWithIds.put(R.id.full_check_btn, 31);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public V2FragmentMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 equals the ten tagged slots 0 to 9 plus the 22 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private V2FragmentMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, bindings[9] is btSolveProblem and
        // goes second, while bindings[1], startCheck, goes twenty-fifth.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[21]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[23]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[6]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[8]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[7]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.view.View) bindings[26]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[25]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[29]
            , (android.widget.ProgressBar) bindings[30]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[28]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[14]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[13]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[3]
            );
        // Slots 0 to 9 were found through their tags, which are reset to null once mapping is
        // done.
        this.btSolveProblem.setTag(null);
        this.labelIconDoor.setTag(null);
        this.labelIconFilter.setTag(null);
        this.labelIconTank.setTag(null);
        // The root is a FrameLayout held only here, since the parent has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outcomeSelfcheck.setTag(null);
        this.startCheck.setTag(null);
        this.startCheckupButton.setTag(null);
        this.statusVerify.setTag(null);
        this.verifySubmsg.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Runs after every field is set, so the first bind never sees an unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears any other bits; only 0x1 is ever tested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

        /**
         * Always false, so field changes never cause a rebind.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so an invalidateAll arriving mid-pass sets the bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit exists, so all nine texts are written together or not at
        // all.
        if ((dirtyFlags & 0x1L) != 0) {

                // The text adapter skips the update when the button already shows equal text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSolveProblem, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_RESOLVE_PROBLEM"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelIconDoor, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_DOOR"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelIconFilter, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_FILTER"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelIconTank, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_TANK"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outcomeSelfcheck, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_RESULT_CHECKUP_TITLE"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startCheck, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_BOX_TITLE"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startCheckupButton, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_START_CHECKUP"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusVerify, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_CHECK_HEALTH_TITLE"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifySubmsg, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_CHECK_HEALTH_BODY"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
