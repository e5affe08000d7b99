/*
 * The single-button layout needs two slots, one for the root and one for finish. Construction
 * casts slot 1 to Button for the base class, keeps the root and tags it with this binding, then
 * marks the one dirty bit through invalidateAll. executeBindings only clears that bit, since no
 * view reads it, and setVariable and onFieldChange keep no state.
 */
package it.pelralix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

/**
 * Concrete binding for fragment_zelig_setup_done: the root (slot 0, found by its layout tag) and the views found by
 * id; no variables and no expressions.
 */
@SuppressWarnings("unused")
public class FragmentZeligSetupDoneBindingImpl extends FragmentZeligSetupDoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // finish is slot 1, read as bindings[1] below; the root takes slot 0, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.finish, 1);
    }

    @NonNull
    private final android.view.View mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentZeligSetupDoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentZeligSetupDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1L and requests a rebind, so hasPendingBindings returns true
        // until that bind runs.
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
            // Every variable id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
