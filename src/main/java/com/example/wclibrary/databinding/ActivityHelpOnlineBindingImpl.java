/*
 * Binds the help-online layout and writes the values StringUtils.s returns into three text views.
 * Construction fills a 13-slot array from the inflated tree, hands the id-mapped views to the
 * ActivityHelpOnlineBinding constructor, keeps the root and three tagged text views, and then
 * marks itself dirty. One dirty bit, guarded by the instance lock, links three methods:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it and writes
 * the texts.
 */
package com.example.wclibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.utils.StringUtils;

public class ActivityHelpOnlineBindingImpl extends ActivityHelpOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 hold the root and the three text views found by binding tag. The id-mapped
        // views therefore start at 4 and end at 12, the last index of the 13-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_tool_bar, 4);
        sViewsWithIds.put(R.id.tool_bar_title, 5);
        sViewsWithIds.put(R.id.left_button, 6);
        sViewsWithIds.put(R.id.right_button_right_side, 7);
        sViewsWithIds.put(R.id.normalContent, 8);
        sViewsWithIds.put(R.id.help_number, 9);
        sViewsWithIds.put(R.id.help_website_link, 10);
        sViewsWithIds.put(R.id.help_subtitle, 11);
        sViewsWithIds.put(R.id.noSupport, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.example.wclibrary.components.WCFontTextView mboundView1;
    @NonNull
    private final com.example.wclibrary.components.WCFontTextView mboundView2;
    @NonNull
    private final com.example.wclibrary.components.WCFontTextView mboundView3;

    public ActivityHelpOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot used, here 12 + 1 = 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHelpOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. A null stands where this layout has no
        // such view, so those base fields stay null. The 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.example.wclibrary.components.WCFontTextView) null
            , (android.widget.ImageView) null
            , (com.example.wclibrary.components.WCFontTextView) bindings[9]
            , (com.example.wclibrary.components.WCFontTextView) bindings[11]
            , (com.example.wclibrary.components.WCFontTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) null
            , (android.widget.ImageView) bindings[6]
            , (com.example.wclibrary.components.WCFontTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.example.wclibrary.components.WCFontTextView) null
            , (com.example.wclibrary.components.WCFontTextView) bindings[5]
            , (com.example.wclibrary.components.WCFontTextView) null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the binding marker that each tagged view carried once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.example.wclibrary.components.WCFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.example.wclibrary.components.WCFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.example.wclibrary.components.WCFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Comes last, so the rebind it requests finds every text view already assigned.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock matters: an invalidateAll that lands during the
            // writes sets bit 0 again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both the all-ones start value and the 1 from invalidateAll have bit 0 set, so the first
        // pass always writes.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, StringUtils.s("help_page_description"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, StringUtils.s("help_custom_care_label"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, StringUtils.s("help_website_label"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
