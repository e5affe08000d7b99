/*
 * Binds the statistics fragment layout. Nine id-referenced views are located into a ten-slot
 * array, with slot 0 holding the FrameLayout root, and are passed to the parent constructor in its
 * parameter order. No data is bound in this layout, so executeBindings only clears the dirty flags
 * that invalidateAll set. hasPendingBindings reports true until that pass has run.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V3FragmentStatisticsBindingImpl extends V3FragmentStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 9; with the root at slot 0 this gives the 10 slots requested from
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 1);
        sViewsWithIds.put(R.id.cake_graph_layout, 2);
        sViewsWithIds.put(R.id.pie_label, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.pie_chart, 5);
        sViewsWithIds.put(R.id.noChartAvailable, 6);
        sViewsWithIds.put(R.id.chart_keys_container, 7);
        sViewsWithIds.put(R.id.total_cycles_text_view, 8);
        sViewsWithIds.put(R.id.total_cycles_label, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending; the all-ones start keeps that true from
     * construction onward.
     */
    private long mDirtyFlags = -1L;

    public V3FragmentStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private V3FragmentStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type of the matching parent parameter; a view of a
        // different type in the layout would fail here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[5]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[3]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[9]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first binding pass, which in this class only clears the flags.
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
        // Returns true for any id without storing the value.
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
        // nothing is bound; only the dirty state is cleared
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll and hasPendingBindings, which also
            // synchronize on this object.
            mDirtyFlags = 0;
        }
    }
}
