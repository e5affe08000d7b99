/*
 * Fills V2ActivityMaintenanceCheckUpBinding for the v2_activity_maintenance_check_up layout. It
 * finds five views by tag and five by id, then puts a first bind in the queue. That bind writes
 * four fixed texts: the navigation title, the question, and the yes and no labels. There are no
 * variables and no observed fields, so those texts are only rewritten after invalidateAll.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivityMaintenanceCheckUpBindingImpl extends V2ActivityMaintenanceCheckUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5–9 hold the views found by id; slots 0–4, the root, navBar, the question text and
        // both buttons, are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_viewpaper, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.buttonsBar, 8);
        sViewsWithIds.put(R.id.buttons_wrapper, 9);
    }

    public V2ActivityMaintenanceCheckUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots, indices 0–9, from the root hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private V2ActivityMaintenanceCheckUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the slots are cast in the base constructor's alphabetical order,
        // so buttonsBar's slot 8 comes first and the root in slot 0 is passed as phoneLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tags of the five tagged views now that mapBindings has found them.
        this.navBar.setTag(null);
        this.noButton.setTag(null);
        this.phoneLayout.setTag(null);
        this.textHaveYouSolved.setTag(null);
        this.yesButton.setTag(null);
        // Stores the binding on the root so that a later bind of the same view can find it, then
        // puts the first bind in the queue.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so assigning it marks every binding in the layout as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
     * No fields are registered, so no change can arrive and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so an invalidation that arrives while the
            // views are written leads to a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each text is what StringUtils.s returns for its key; the buttons and question text use
        // TextViewBindingAdapter.setText, and the navigation bar uses its own setBarTitle.
        if ((dirtyFlags & 0x1L) != 0) {

            this.navBar.setBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_RESOLUTION_PROBLEM_TITLE"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noButton, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_NO"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHaveYouSolved, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_RESOLUTION_PROBLEM"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesButton, com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_YES"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
