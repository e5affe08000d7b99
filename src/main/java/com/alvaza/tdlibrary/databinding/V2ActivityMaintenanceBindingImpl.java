/*
 * Fills V2ActivityMaintenanceBinding for the v2_activity_maintenance layout. It finds the root
 * phoneLayout and navBar by tag and tabsLayout and viewPager by id, then puts a first bind in the
 * queue. That bind only sets the navigation bar title, because the binding has no variables and
 * observes no fields.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivityMaintenanceBindingImpl extends V2ActivityMaintenanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are the views found by id; slot 0, the root, and slot 1, navBar, are found
        // by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public V2ActivityMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, indices 0–3, from the root hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V2ActivityMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, and the casts follow the base constructor order: navBar,
        // phoneLayout, tabsLayout, viewPager.
        super(bindingComponent, root, 0
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.navBar.setTag(null);
        this.phoneLayout.setTag(null);
        setRootTag(root);
        // This first bind is the only time bit 0x1 is set apart from later calls to invalidateAll.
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
     * No fields are ever registered, so no slot can report a change and the result is always
     * false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title comes from StringUtils.s for the MAINTENANCE_TITLE key and is written only
        // after invalidateAll, since no other code sets bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {

            this.navBar.setBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("MAINTENANCE_TITLE"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
