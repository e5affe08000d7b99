/*
 * Concrete binding for fragment_tank_setup_preparation_second. mapBindings fills a five-slot array
 * from the root, and the constructor assigns each slot to a field. One dirty bit then drives a
 * single executeBindings pass that calls underlineText on next with true. invalidateAll sets the
 * bit, executeBindings takes and clears it under a lock on this object, and hasPendingBindings
 * checks it. With no variables or observed fields, setVariable and onFieldChange change no state.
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

public class FragmentTankSetupPreparationSecondBindingImpl extends FragmentTankSetupPreparationSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // back, close and settableString are found by id at slots 2, 3 and 4; container (slot 0)
        // and next (slot 1) are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.settableString, 4);
    }

    public FragmentTankSetupPreparationSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 leaves room for indices 0 through 4, all of which the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTankSetupPreparationSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Once the tag-located views are captured, their tags are cleared, and the root is tagged
        // with this binding so that bind can find it again.
        this.container.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1 set, which the first executeBindings pass consumes.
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
            // Clearing under the lock means an invalidateAll that arrives while this pass runs
            // sets the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 was set; with no other flags, each invalidation leads to one
            // underlineText call.
            BindingAdapterKt.underlineText(this.next, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
