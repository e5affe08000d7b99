/*
 * Builds the binding for the functions layout from a tree that is already inflated. mapBindings
 * fills a three-slot array with the root and the two views whose ids appear in sViewsWithIds, and
 * the private constructor casts those slots and hands the views to the superclass. There are no
 * variables or observed fields, so mDirtyFlags is the only mutable state, always touched under
 * this object's lock. invalidateAll marks bit 0 and asks for a rebind, executeBindings later reads
 * and clears the bits, and hasPendingBindings tells whether that pass is still due.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivityFunctionsBindingImpl extends V2ActivityFunctionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nav bar to slot 1 and extra home options to slot 2; the private constructor reads those
        // same two indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.extra_home_options, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V2ActivityFunctionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, the others are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V2ActivityFunctionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to the classes the superclass expects, so a layout view of
        // another class ends in ClassCastException here.
        super(bindingComponent, root, 0
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (com.alvaza.tdlibrary.uiv2.components.ExtraHomeOptions) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears only the root's plain tag; the binding itself is stored on the root by setRootTag
        // on the next line.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the one flag this binding has, so any invalidation replaces whatever
                // bits were there with just that one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable belongs to this layout; the id and value are ignored and true is still
        // returned.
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
            // The snapshot taken under the lock is what the rest of the method works from, and
            // zeroing it at once lets new invalidations be seen as new.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
