/*
 * Binds a second variant of program_view_item to a WineCoolerProgram, putting the program's name
 * and description into two text views of a CardView. The constructor takes the three views from
 * the layout's binding markers and calls invalidateAll. setWineProgram marks the program dirty and
 * requests a rebind, and executeBindings takes and clears the flags under the lock and then writes
 * the text. The program is not observed, so edits inside it show only after it is set again or the
 * binding is invalidated.
 */
package com.example.wclibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.BR;

public class ProgramViewItemBindingSw600dpImpl extends ProgramViewItemBinding {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id, so there is no id map; the three slots come from the binding
        // markers.
        sViewsWithIds = null;
    }

    public ProgramViewItemBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the card, slot 1 the name view and slot 2 the description view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgramViewItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            , (com.example.wclibrary.components.WCFontTextView) bindings[1]
            );
        // Clears the markers that mapBindings used to locate these views.
        this.cardView.setTag(null);
        this.programDescription.setTag(null);
        this.programName.setTag(null);
        // Stores this binding on the root view for later bind or lookup calls.
        setRootTag(root);
        // Sets the flags to 0x2 in place of the all-ones start value, so both text views are
        // filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; a pending 0x1 bit is not needed, because 0x2 already
                // rewrites both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings still has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.wineProgram returns false; a wrong value type for it throws on the
        // cast.
        boolean variableSet = true;
        if (BR.wineProgram == variableId) {
            setWineProgram((com.example.wclibrary.models.WineCoolerProgram) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWineProgram(@Nullable com.example.wclibrary.models.WineCoolerProgram WineProgram) {
        // Stored without updateRegistration, so no change notices from inside the program ever
        // reach this binding.
        this.mWineProgram = WineProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wineProgram);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, and every notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setWineProgram call during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String wineProgramDescription = null;
        java.lang.String wineProgramName = null;
        com.example.wclibrary.models.WineCoolerProgram wineProgram = mWineProgram;

        // For example, 0x1 & 0x3 is 1 after setWineProgram, and 0x2 & 0x3 is 2 after
        // invalidateAll, so both values are read in either case.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null program both strings stay null, and the text views are cleared.
                if (wineProgram != null) {
                    // read wineProgram.description
                    wineProgramDescription = wineProgram.getDescription();
                    // read wineProgram.name
                    wineProgramName = wineProgram.getName();
                }
        }
        // Uses the same condition as the read block; only the two text views are written, not
        // cardView.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programDescription, wineProgramDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programName, wineProgramName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wineProgram
        flag 1 (0x2L): null
    flag mapping end*/
}
