/*
 * Builds the delayed-start screen binding from an inflated view tree and writes four fixed texts
 * through a one-bit dirty flag. The public constructor collects fifteen slots with mapBindings and
 * passes fourteen views to the base. It keeps slot 0, the root LinearLayout, for itself, then
 * clears binding tags, tags the root and calls invalidateAll. executeBindings reads and clears the
 * flags and, while bit 0 is set, sets the navigation bar title and the reset button, save button
 * and textView texts from strings looked up by key.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.utils.StringUtils;

public class V2ActivityDelayedStartBindingImpl extends V2ActivityDelayedStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 14 are found by view id. Slots 1 to 4 (navBar, textView, resetTimeButton and
        // saveButton) receive texts and are found by their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 5);
        sViewsWithIds.put(R.id.spinner_set_type, 6);
        sViewsWithIds.put(R.id.up_hour_icon, 7);
        sViewsWithIds.put(R.id.up_minute_icon, 8);
        sViewsWithIds.put(R.id.tvOra, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.tvMinuto, 11);
        sViewsWithIds.put(R.id.down_hour_icon, 12);
        sViewsWithIds.put(R.id.down_minute_icon, 13);
        sViewsWithIds.put(R.id.resolved_question_layout, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public V2ActivityDelayedStartBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private V2ActivityDelayedStartBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[10]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[11]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and each tagged view after mapping; setRootTag then
        // ties the root to this binding for later lookups.
        this.mboundView0.setTag(null);
        this.navBar.setTag(null);
        this.resetTimeButton.setTag(null);
        this.saveButton.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the all-ones starting value with bit 0 alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flags.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means an invalidateAll arriving mid-update
        // sets bit 0 again and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One bit covers all four texts, so they are always rewritten together. After construction
        // dirtyFlags is 0x1 and all four are set; a pass that reads 0 changes none.
        if ((dirtyFlags & 0x1L) != 0) {
            this.navBar.setBarTitle(StringUtils.s("HOME_DELAY_START"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetTimeButton, StringUtils.s("DELAYED_START_RESET_TIMER"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, StringUtils.s("DELAYED_START_SAVE"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, StringUtils.s("DELAYED_START_SET"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): static texts of navBar, resetTimeButton, saveButton and textView
    flag mapping end*/
}
