/*
 * Concrete binding for activity_zelig_onboarding. mapBindings fills a seven-slot array, four views
 * through the ids in sViewsWithIds and the root, cancel and next views through their layout tags,
 * and the constructor casts them into the superclass fields. Its only binding work underlines the
 * cancel and next text through underlineText, run when invalidateAll has set dirty bit 0x1 and
 * cleared by executeBindings.
 */
package it.pelralix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.pelralix.core.R;

public class ActivityZeligOnboardingBindingImpl extends ActivityZeligOnboardingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are absent because those views are found by their tags; this table covers
        // only the id'd views in slots 3 to 6.
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.start, 5);
        sViewsWithIds.put(R.id.barrier2, 6);
    }

    public ActivityZeligOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityZeligOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: barrier2 is slot 6, cancelButton 2,
        // constraintLayout 0, indicator 4, next 1, pager 3, start 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (it.pelralix.core.microwave.widget.PagerIndicator) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        // Clears the tags that let mapBindings place slots 0 to 2, leaving those views' tags
        // unset.
        this.cancelButton.setTag(null);
        this.constraintLayout.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit, so the next executeBindings applies the underline
                // again.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means an invalidateAll arriving after this
            // point is kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only flag, set by invalidateAll, so underlining happens on the first pass and
        // after each later invalidation, and is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1L) != 0) {
            it.pelralix.core.washer.zelig.ui.BindingAdapterKt.underlineText(this.cancelButton, true);
            it.pelralix.core.washer.zelig.ui.BindingAdapterKt.underlineText(this.next, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
