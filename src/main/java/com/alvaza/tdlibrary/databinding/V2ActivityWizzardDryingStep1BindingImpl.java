/*
 * Concrete binding for the first drying-wizard screen. mapBindings fills seven slots: the root
 * RelativeLayout, the navigation bar, the label, the three selectors and the next button. The
 * private constructor hands six of them to the superclass, keeps the root and clears lookup tags,
 * then invalidates. On the first pass executeBindings fills eight values, all from StringUtils.s:
 * two texts on each selector, the label text and the bar title. Nothing else sets a dirty flag, so
 * later passes repeat this work only after invalidateAll.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivityWizzardDryingStep1BindingImpl extends V2ActivityWizzardDryingStep1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The next button is matched by id into slot 6; slots 0 to 5 are found by tag.
        sViewsWithIds.put(R.id.next_button, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public V2ActivityWizzardDryingStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 navBar, 2 label, 3 tissues selector, 4 clothes selector, 5 home
        // selector, 6 next button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V2ActivityWizzardDryingStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not the slot order; for example, the clothes
        // selector is passed first but read from slot 4.
        super(bindingComponent, root, 0
            , (com.alvaza.tdlibrary.uiv2.components.SimpleMultipleIconSelector) bindings[4]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2]
            , (com.alvaza.tdlibrary.uiv2.components.SimpleMultipleIconSelector) bindings[5]
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.alvaza.tdlibrary.uiv2.components.SimpleMultipleIconSelector) bindings[3]
            );
        // Every view found by tag has its tag cleared; nextButton is left alone because it was
        // found by id.
        this.clothesIconSelector.setTag(null);
        this.dryingLevelLabel.setTag(null);
        this.homeIconSelector.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navBar.setTag(null);
        this.tissuesIconSelector.setTag(null);
        // Attaches this binding to the root, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops the all-ones starting value to the single bit that executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due.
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
            // Clearing inside the lock keeps an invalidateAll that arrives during the pass from
            // being lost; it leaves bit 0 set for another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // All three selectors get the same message box key,
                // WIZARDDRYING_SELECTION_NOT_RECOMMENDED; only their top titles differ.
                this.clothesIconSelector.setSimpleMessageBoxText(com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_SELECTION_NOT_RECOMMENDED"));
                this.clothesIconSelector.setSimpleTopTitle(com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_CLOTHING"));
                // TextViewBindingAdapter.setText skips the update when the label already shows the
                // same text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dryingLevelLabel, com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_BODY"));
                this.homeIconSelector.setSimpleMessageBoxText(com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_SELECTION_NOT_RECOMMENDED"));
                this.homeIconSelector.setSimpleTopTitle(com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_HOME"));
                // The bar title uses the key WIZARDDRYING, the same key that the step 2 binding
                // uses for its bar title.
                this.navBar.setBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING"));
                this.tissuesIconSelector.setSimpleMessageBoxText(com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_SELECTION_NOT_RECOMMENDED"));
                this.tissuesIconSelector.setSimpleTopTitle(com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_TEXTILES"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
