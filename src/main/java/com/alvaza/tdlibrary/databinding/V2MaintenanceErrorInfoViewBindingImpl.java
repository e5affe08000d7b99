/*
 * Binds the maintenance-error info layout: a LinearLayout root holding four FontTextViews whose
 * texts come from StringUtils.s keys, plus four id-referenced views handed to the parent binding.
 * The public constructor maps the inflated hierarchy into a nine-slot array, and the private one
 * pulls the views out of it and calls invalidateAll, which marks bit 0 dirty and requests a
 * rebind. executeBindings then takes and clears the dirty flags under the object's lock and, when
 * bit 0 was set, writes the four texts. There are no variables or observed fields, so the texts
 * are written again only after another invalidateAll.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.utils.StringUtils;

public class V2MaintenanceErrorInfoViewBindingImpl extends V2MaintenanceErrorInfoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 8 of the bindings array; slots 0 to 4 hold the root and the
        // four text views, which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.claim, 5);
        sViewsWithIds.put(R.id.technical_description, 6);
        sViewsWithIds.put(R.id.possible_cause, 7);
        sViewsWithIds.put(R.id.recommended_testing_to_cat, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView titleView;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView technicalTitleView;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView possibleCauseView;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView recommendedTitleView;

    /**
     * Bit 0 means the static texts still need writing; the all-ones start value makes a binding
     * count as pending even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public V2MaintenanceErrorInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V2MaintenanceErrorInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[5]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[7]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[8]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the bindings array.
        this.rootLayout.setTag(null);
        this.titleView = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[1];
        this.titleView.setTag(null);
        this.technicalTitleView = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2];
        this.technicalTitleView.setTag(null);
        this.possibleCauseView = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[3];
        this.possibleCauseView.setTag(null);
        this.recommendedTitleView = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[4];
        this.recommendedTitleView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, which is the one that writes the four texts.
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
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case to match, so no field change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll arriving during the text
            // writes sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static texts, bound once
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, StringUtils.s("MAINTENANCE_ERROR_TITLE"));
            TextViewBindingAdapter.setText(this.technicalTitleView, StringUtils.s("MAINTENANCE_ERROR_TECHNICAL_TITLE"));
            TextViewBindingAdapter.setText(this.possibleCauseView, StringUtils.s("MAINTENANCE_ERROR_POSSIBLE_CAUSE"));
            TextViewBindingAdapter.setText(this.recommendedTitleView, StringUtils.s("MAINTENANCE_ERROR_RECOMMENDED_TITLE"));
        }
    }
}
