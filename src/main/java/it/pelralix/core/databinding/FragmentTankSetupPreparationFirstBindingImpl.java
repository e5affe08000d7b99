/*
 * Concrete binding for fragment_tank_setup_preparation_first. mapBindings scans the root into a
 * five-slot array, and the constructor casts each slot to its field. A single dirty bit then
 * schedules one executeBindings pass that calls underlineText on next with true. invalidateAll
 * sets the bit, executeBindings reads and clears it under the same lock, and hasPendingBindings
 * reports whether it is set. There are no variables or observed fields, so setVariable and
 * onFieldChange leave all state as it is.
 */
package it.pelralix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;
import it.pelralix.core.washer.zelig.ui.BindingAdapterKt;

public class FragmentTankSetupPreparationFirstBindingImpl extends FragmentTankSetupPreparationFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 hold views found by id; container (slot 0, the root) and next (slot 1) are
        // absent from this map and are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.settableString, 4);
    }

    public FragmentTankSetupPreparationFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must exceed the largest slot index read below, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTankSetupPreparationFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // The tags that located container and next are no longer needed once captured, and
        // setRootTag stores this binding on the root for later lookups.
        this.container.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so next is passed to underlineText on the first
        // pass.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps an invalidateAll that lands afterwards
            // from being lost; it simply sets the bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // underlineText is the only binding work, and it runs only when bit 0x1 was set since
            // the last pass.
            BindingAdapterKt.underlineText(this.next, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
