/*
 * Concrete binding for the extra tips layout, built the same way as the plain tips binding but
 * with its own title key. mapBindings fills a three-slot array with the root LinearLayout, the
 * navigation bar and the list view, and the private constructor keeps them and invalidates. Each
 * pass of executeBindings reads and resets the dirty flags under the lock, then sets the bar title
 * if flag 0 was set. No variable or observed field can set that flag again, so only invalidateAll
 * does.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivityTipsExtraBindingImpl extends V2ActivityTipsExtraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list view is matched by id, into slot 2; the root and navigation bar come from
        // slots 0 and 1 via tags.
        sViewsWithIds.put(R.id.tips_list_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V2ActivityTipsExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V2ActivityTipsExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (android.widget.ListView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags on the views found by tag; the list view is not in this group.
        this.mboundView0.setTag(null);
        this.navBar.setTag(null);
        setRootTag(root);
        // Sets flag 0 and requests a rebind, so the title is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Whatever flags were set before, only bit 0 remains afterwards.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any invalidateAll, until executeBindings has taken
            // the flags.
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
            // Resetting inside the lock lets a concurrent invalidateAll land after the copy, so
            // its request survives for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The title comes from StringUtils.s for the key TIPS_WASHING_LABELS_TITLE; for
                // example, flags 0x1 set it once and leave 0.
                this.navBar.setBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("TIPS_WASHING_LABELS_TITLE"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
