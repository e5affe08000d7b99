/*
 * Implements the result screen binding: the constructor resolves the layout into a four-slot
 * array, keeps the CoordinatorLayout root, binds the view in slot 2 with
 * ViewClickwashResultToolbarBinding when it is present, and schedules the first bind. It declares
 * no variables, no observed fields and no binding expressions, so executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package it.pelralix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public class ActivityClickwashResultBindingImpl extends ActivityClickwashResultBinding  {

    /**
     * Null because no included layouts are declared for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.container to slot 3 of the bindings array, which the constructor casts to
        // FrameLayout.
        sViewsWithIds.put(R.id.container, 3);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Null when slot 2 held no view; otherwise it holds the binding returned for that view.
     */
    private final ViewClickwashResultToolbarBinding mboundView1;

    public ActivityClickwashResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the CoordinatorLayout root, 1 the toolbar, 2 the view handed to
        // ViewClickwashResultToolbarBinding.bind, and 3 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityClickwashResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to place this view in slot 0.
        this.mboundView0.setTag(null);
        {
            Object childView = bindings[2];
            // ViewClickwashResultToolbarBinding.bind is called only on a non-null view, so a null
            // slot skips binding instead of failing.
            this.mboundView1 = childView != null ? ViewClickwashResultToolbarBinding.bind((View) childView) : null;
        }
        this.toolbar.setTag(null);
        setRootTag(root);
        // Requests a first pass even though executeBindings has no expressions, so
        // hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables whose changes need separate
                // flags.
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
        // No variables are declared, so variableId and variable are not read.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
