/*
 * Concrete binding for the maintenance layout. The constructor maps seven view slots in one walk
 * of the tree, passes six of them to the parent and keeps the CardView root, slot 0, in its own
 * field. It then calls invalidateAll, so the first executeBindings pass underlines the help text.
 * No variables are declared, so one dirty bit, 0x1, held under the instance lock, is the whole
 * rebind state.
 */
package it.pelralix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.pelralix.core.R;

public class FragmentZeligMaintenanceBindingImpl extends FragmentZeligMaintenanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are located by ID; slots 0 (the root card) and 1 (help) are found by
        // binding tags that the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.infoIcon, 3);
        sViewsWithIds.put(R.id.column_chart_view, 4);
        sViewsWithIds.put(R.id.offlineContainer, 5);
        sViewsWithIds.put(R.id.startReplacement, 6);
    }
    /**
     * Holds the root CardView because the parent class exposes no field for it; it is kept so its
     * binding tag can be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * -1L marks every bit dirty until invalidateAll resets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentZeligMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, matching the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentZeligMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (lecho.lib.hellocharts.view.ColumnChartView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.help.setTag(null);
        // The cast to CardView requires the layout's root element to be a CardView, or
        // construction fails with a ClassCastException.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock so that a rebind requested while this pass
        // runs is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the help text is underlined after construction and
        // after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            it.pelralix.core.washer.zelig.ui.BindingAdapterKt.underlineText(this.help, true);
        }
    }
}
