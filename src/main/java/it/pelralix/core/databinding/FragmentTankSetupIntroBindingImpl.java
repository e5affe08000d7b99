/*
 * Concrete binding for fragment_tank_setup_intro. mapBindings walks the root once and fills a
 * five-slot array, and the constructor picks the views out of it. A single dirty bit then drives
 * one pass that calls underlineText on notNowButton with true. invalidateAll sets the bit and
 * requests a rebind, executeBindings reads and clears it under the same lock, and
 * hasPendingBindings reports whether it is still set. No variables or observed fields exist here,
 * so setVariable and onFieldChange change no state.
 */
package it.pelralix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;
import it.pelralix.core.washer.zelig.ui.BindingAdapterKt;

public class FragmentTankSetupIntroBindingImpl extends FragmentTankSetupIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are views looked up by id; slot 0 (container, the root) and slot 1
        // (notNowButton) are not in this map, and mapBindings finds them through their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.configurableString, 3);
        sViewsWithIds.put(R.id.startConfiguration, 4);
    }

    public FragmentTankSetupIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array and must exceed the highest slot index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTankSetupIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (Button) bindings[4]
            );
        // The two tag-located views have their tags cleared once captured, and setRootTag then
        // marks the root with this binding so a later bind on the same view can find it.
        this.container.setTag(null);
        this.notNowButton.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so the first executeBindings pass runs the underlineText call.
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
            // Copying and clearing inside the lock means an invalidateAll arriving after this
            // point sets the bit again and schedules another pass, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag; because invalidateAll is the only place that sets it,
        // underlineText runs once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.underlineText(this.notNowButton, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
