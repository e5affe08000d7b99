/*
 * Concrete binding for the washing tips layout: its constructor resolves every view that has an id
 * in one pass and hands them to the superclass fields. mapBindings walks the tree once and fills a
 * 19-slot array, with slot 0 the root ScrollView and slots 1 to 18 the views listed in
 * sViewsWithIds. There are no bound variables or expressions, so the rebind cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit. mDirtyFlags
 * is the only state these methods share, guarded by synchronized(this).
 */
package it.pelralix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.pelralix.core.R;

public class FragmentAbAssistedWashingTipsBindingImpl extends FragmentAbAssistedWashingTipsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example,
        // R.id.spinsLabel goes to slot 4, which the constructor casts to TextView and passes as
        // spinsLabel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.programNameLabel, 1);
        sViewsWithIds.put(R.id.temperatureLabel, 2);
        sViewsWithIds.put(R.id.temperatureProgressView, 3);
        sViewsWithIds.put(R.id.spinsLabel, 4);
        sViewsWithIds.put(R.id.spinProgressView, 5);
        sViewsWithIds.put(R.id.detergetLiquidImageView, 6);
        sViewsWithIds.put(R.id.detergetPowderImageView, 7);
        sViewsWithIds.put(R.id.detergetDelicatesImageView, 8);
        sViewsWithIds.put(R.id.detergetDescLabel, 9);
        sViewsWithIds.put(R.id.soilTitleView, 10);
        sViewsWithIds.put(R.id.soilLabel, 11);
        sViewsWithIds.put(R.id.soilProgressView, 12);
        sViewsWithIds.put(R.id.soilSubTitleProgressView, 13);
        sViewsWithIds.put(R.id.loadLabel, 14);
        sViewsWithIds.put(R.id.loadProgressView, 15);
        sViewsWithIds.put(R.id.tipWashDescLabel, 16);
        sViewsWithIds.put(R.id.suggestionStainTitleLabel, 17);
        sViewsWithIds.put(R.id.suggestionStainDescLabel, 18);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * The count 19 must cover the highest slot used, 18, plus slot 0 for the root.
     */
    public FragmentAbAssistedWashingTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAbAssistedWashingTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order, which is why the indices look
        // shuffled: the first view argument is slot 8, detergetDelicatesImageView. A local field
        // count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (it.pelralix.core.shared.ui.NFCProgressRange) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (it.pelralix.core.shared.ui.NFCProgressRange) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (it.pelralix.core.shared.ui.NFCProgressRange) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (it.pelralix.core.shared.ui.NFCProgressRange) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag once mapping has used it. setRootTag then stores this
        // binding on the root, so the library can return the same instance for that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind; this replaces the all-ones initial value of mDirtyFlags
        // with 0x1.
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
        // True from invalidateAll until the next executeBindings.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, matching the local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing bindings only clears the dirty bit,
        // and hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
