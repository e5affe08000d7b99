/*
 * Builds the binding for the settings layout from an inflated tree and sets the nav bar title.
 * mapBindings sorts the root and the six views listed in sViewsWithIds into a seven-slot array,
 * and the private constructor casts each slot and passes the views to the superclass. mDirtyFlags,
 * read and written under this object's lock, is the only changing state. invalidateAll sets bit 0
 * and schedules a rebind, and executeBindings then takes and clears the bits and, when bit 0 was
 * among them, writes the title.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivitySettingsBindingImpl extends V2ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 must keep the order of the superclass constructor's parameters; the two
        // LinearLayouts and the two Switches would swap silently if their slots were swapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.assistant_layout, 2);
        sViewsWithIds.put(R.id.pa_switch, 3);
        sViewsWithIds.put(R.id.language_layout, 4);
        sViewsWithIds.put(R.id.language_spinner, 5);
        sViewsWithIds.put(R.id.sync_switch, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V2ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root, the others are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V2ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the class the superclass expects, so an id that names a view of
        // another class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Switch) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0 so the first scheduled pass writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The title is written later by executeBindings, not inside this call.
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
        // No variables are declared for this layout; any id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are 0 observed fields, so false is the only answer and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock lets an invalidateAll that arrives during the
            // title update set bits for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Only invalidateAll sets bit 0 here, so this runs on the first pass after
            // construction and again after each later invalidateAll; until then, or until
            // executePendingBindings is called, no title comes from here. The text is what
            // StringUtils.s returns for that key.
            this.navBar.setBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("HOME_SETTING"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
