/*
 * Builds the binding for the help layout from an inflated tree and gives the nav bar its title.
 * mapBindings sorts the root and the six views listed in sViewsWithIds into a seven-slot array,
 * and the private constructor casts each slot and passes the views to the superclass. mDirtyFlags,
 * guarded by this object's lock, is the only changing state. invalidateAll sets bit 0 and
 * schedules a rebind, and executeBindings then takes the bits, clears them and, while bit 0 was
 * set, writes the nav bar title.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivityHelpBindingImpl extends V2ActivityHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 follow the same order as the superclass constructor's parameters; changing
        // one side without the other hands views to the wrong fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.serial_number, 2);
        sViewsWithIds.put(R.id.tv_number_assistenza, 3);
        sViewsWithIds.put(R.id.panel_call_center, 4);
        sViewsWithIds.put(R.id.bt_chiama_subito, 5);
        sViewsWithIds.put(R.id.bt_accedi, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V2ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root, the others are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V2ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both text views are cast to FontTextView and both buttons to Button, so each id must
        // name a view of exactly that kind in the layout.
        super(bindingComponent, root, 0
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0 so that the first scheduled pass sets the nav bar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Binding is deferred to a later pass instead of running inside this call.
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
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields nothing can change under the binding, so false asks for no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock so an invalidateAll during the title update
        // sets new bits instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Only invalidateAll sets bit 0 here, so the title is written on the first pass after
            // construction and again after each later invalidateAll; until a pass runs, or
            // executePendingBindings is called, the nav bar shows no title from here. The text is
            // whatever StringUtils.s returns for that key.
            this.navBar.setBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("HOME_HELP_ONLINE"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
