/*
 * Binds the sw720dp help-online layout, writing the values StringUtils.s returns into four text
 * views. The inflated tree is mapped into 14 slots. Id-mapped and tagged views go up to the
 * ActivityHelpOnlineBinding constructor, while the root and one text view stay in local fields.
 * Afterwards the tags are cleared and the binding marks itself dirty. A single dirty bit, read and
 * written under the instance lock, ties invalidateAll, hasPendingBindings and executeBindings
 * together.
 */
package com.example.wclibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.utils.StringUtils;

public class ActivityHelpOnlineBindingSw720dpImpl extends ActivityHelpOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_tool_bar, 5);
        sViewsWithIds.put(R.id.tool_bar_title, 6);
        sViewsWithIds.put(R.id.left_button, 7);
        sViewsWithIds.put(R.id.right_button_right_side, 8);
        sViewsWithIds.put(R.id.cross, 9);
        sViewsWithIds.put(R.id.layout_container, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.help_number, 12);
        // Indexes 5 to 13 go to views found by id. Indexes 0 to 4 are taken by the root and four
        // tagged views, which fixes the array size at 14.
        sViewsWithIds.put(R.id.help_subtitle, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.example.wclibrary.components.WCFontTextView mboundView1;

    public ActivityHelpOnlineBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one past the highest index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHelpOnlineBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nulls go to base fields this layout has no view for, so those fields stay null. The
        // leading 0 is the number of observable fields, and there are none here.
        super(bindingComponent, root, 0
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.example.wclibrary.components.WCFontTextView) bindings[12]
            , (com.example.wclibrary.components.WCFontTextView) bindings[13]
            , (com.example.wclibrary.components.WCFontTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.example.wclibrary.components.WCFontTextView) null
            , (android.widget.LinearLayout) null
            , (android.widget.ImageView) bindings[8]
            , (com.example.wclibrary.components.WCFontTextView) bindings[11]
            , (com.example.wclibrary.components.WCFontTextView) bindings[6]
            , (com.example.wclibrary.components.WCFontTextView) bindings[3]
            );
        // Relies on the super call having already set these base fields.
        this.careLabel.setTag(null);
        this.helpWebsiteLink.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.example.wclibrary.components.WCFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.websiteLabel.setTag(null);
        setRootTag(root);
        // Placed after all assignments, so the rebind it asks for meets no unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it covers every text at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as the all-ones start value or 1, means a pass is pending.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The field is zeroed inside the same lock as the read, so a later invalidateAll sets
            // bit 0 again and triggers its own pass.
            mDirtyFlags = 0;
        }
        // Both the start value and invalidateAll set bit 0, so the texts are written on the first
        // pass.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careLabel, StringUtils.s("help_custom_care_label"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpWebsiteLink, StringUtils.s("home_user_manual_link"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, StringUtils.s("help_page_description"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteLabel, StringUtils.s("help_website_label"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
