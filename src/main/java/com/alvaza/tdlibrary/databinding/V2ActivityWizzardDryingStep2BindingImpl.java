/*
 * Concrete binding for the second drying-wizard screen. mapBindings fills eleven slots. Slots 0 to
 * 6 are found by tag: the root, the bar, the label, two unnamed text views and the two buttons.
 * Slots 7 to 10 are found by id. The constructor keeps the root and the unnamed text views
 * privately, clears the lookup tags and invalidates. executeBindings then writes six strings from
 * StringUtils.s: the bar title and the texts of five views. The switches, the selector and the
 * button area receive nothing from this binding.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivityWizzardDryingStep2BindingImpl extends V2ActivityWizzardDryingStep2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 7 to 10: selector, anticrease switch, best-ironing switch, button area.
        sViewsWithIds.put(R.id.dryer_level_selector, 7);
        sViewsWithIds.put(R.id.antecrease_enabled_switch, 8);
        sViewsWithIds.put(R.id.bestironing_enabled_switch, 9);
        sViewsWithIds.put(R.id.button_area, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView mboundView3;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView mboundView4;

    public V2ActivityWizzardDryingStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 root, 1 navBar, 2 label, 3 and 4 unnamed text views, 5 cancel, 6 next, 7
        // to 10 the id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private V2ActivityWizzardDryingStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order; for example, the first switch comes from slot 8
        // and the cancel button from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[5]
            , (com.alvaza.tdlibrary.uiv2.components.MultipleIconSelector) bindings[7]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2]
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        // Only views found by tag, slots 0 to 6, have their tags cleared; slots 7 to 10 keep
        // theirs.
        this.cancelButton.setTag(null);
        this.dryingLevelLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 3 and 4 have no public field, so these private fields are the only way to reach
        // them to set their text.
        this.mboundView3 = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.navBar.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so all six strings are written on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, leaving just bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes and clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared together under the lock, so a concurrent
            // invalidateAll is kept for a later pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // TextViewBindingAdapter.setText leaves the button unchanged when it already shows
                // the same text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_BACK"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dryingLevelLabel, com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_SELECT_DRY_LEVEL"));
                // Text views 3 and 4 get the keys PROGRAM_ANTICREASE and TD_OPTION_BESTIRONING,
                // the same order in which the two switches follow in the slots.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.alvaza.tdlibrary.utils.StringUtils.s("PROGRAM_ANTICREASE"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, com.alvaza.tdlibrary.utils.StringUtils.s("TD_OPTION_BESTIRONING"));
                // Same title key as step 1, so both wizard screens show one bar title.
                this.navBar.setBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_NEXT"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
