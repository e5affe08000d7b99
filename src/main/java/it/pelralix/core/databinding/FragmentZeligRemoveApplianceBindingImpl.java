/*
 * Concrete binding for the remove-appliance layout. The constructor maps nine slots from the view
 * tree, passes them to the parent in field order, clears the binding tags on the three tagged
 * views and calls invalidateAll, so the first executeBindings pass underlines the cancel and next
 * texts. The only variable, viewModel, is accepted through setVariable or setViewModel and kept in
 * the parent's field. The dirty flags, guarded by the instance lock, are the one piece of shared
 * state between invalidateAll, hasPendingBindings and executeBindings.
 */
package it.pelralix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.pelralix.core.BR;
import it.pelralix.core.R;

public class FragmentZeligRemoveApplianceBindingImpl extends FragmentZeligRemoveApplianceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are found by ID; slots 0, 1 and 2 (root layout, next and cancel) are found
        // by the binding tags that the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.removeButton, 7);
        sViewsWithIds.put(R.id.barrier2, 8);
    }

    /**
     * -1L marks every bit dirty until invalidateAll sets the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentZeligRemoveApplianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentZeligRemoveApplianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot-to-field order: slot 8 becomes barrier2 and slot 0 becomes
        // constraintLayout, matching the parent constructor's parameter order rather than slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (it.pelralix.core.microwave.widget.PagerIndicator) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.cancelButton.setTag(null);
        this.constraintLayout.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings tests for the underline step.
                mDirtyFlags = 0x2L;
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
        // Only the ID generated for viewModel is accepted; any other ID returns false so the
        // caller knows the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((it.pelralix.core.washer.zelig.viewmodel.ZeligRemoveApplianceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.pelralix.core.washer.zelig.viewmodel.ZeligRemoveApplianceViewModel ViewModel) {

        // Storing the model does not touch mDirtyFlags, so this call alone schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps a rebind requested mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll is the only setter of 0x2, so both underlines happen after construction
        // and after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            it.pelralix.core.washer.zelig.ui.BindingAdapterKt.underlineText(this.cancelButton, true);
            it.pelralix.core.washer.zelig.ui.BindingAdapterKt.underlineText(this.next, true);
        }
    }
}
