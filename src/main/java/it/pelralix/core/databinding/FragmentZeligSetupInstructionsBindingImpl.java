/*
 * Builds the instructions binding from an inflated root. mapBindings walks the view tree once into
 * an eight-slot array, and the private constructor casts those slots into the base class's fields.
 * A 64-bit dirty-flag word then tracks whether a rebind is due. setViewModelInstructions sets bit
 * 0x1 and asks for a rebind, and executeBindings later clears the flags without touching any view.
 * Every read and write of the flags sits inside synchronized(this), so the long is never seen
 * half-written across threads.
 */
package it.pelralix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;
import it.pelralix.core.BR;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupInstructionsViewModel;

/**
 * Concrete binding for fragment_zelig_setup_instructions: the root (slot 0, found by its layout tag) and the views found by
 * id; the variable viewModelInstructions is only stored.
 */
@SuppressWarnings("unused")
public class FragmentZeligSetupInstructionsBindingImpl extends FragmentZeligSetupInstructionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root.
        // Example: R.id.finish maps to 4, so bindings[4] becomes the finish Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.finish, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.settable_string, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    @NonNull
    private final android.view.View mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentZeligSetupInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentZeligSetupInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's layout tag has served its purpose once mapBindings has found slot 0, so it is
        // cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups of the same root return it.
        setRootTag(root);
        // Marks everything dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the view-model bit that setViewModelInstructions sets, and 0x2 is set
                // only here, so 0x3 marks both.
                mDirtyFlags = 0x3L;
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
        // Routes the generic variable id to the typed setter and returns false for any other id;
        // an object of the wrong type fails on the cast with ClassCastException.
        if (BR.viewModelInstructions == variableId) {
            setViewModelInstructions((ZeligSetupInstructionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelInstructions(@Nullable ZeligSetupInstructionsViewModel viewModelInstructions) {
        this.mViewModelInstructions = viewModelInstructions;
        synchronized(this) {
            // ORs in only its own bit, so a pending full invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies @Bindable observers first; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModelInstructions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this handler has
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads the variable, so binding here only means clearing the
            // flags.
            mDirtyFlags = 0;
        }
    }
}
