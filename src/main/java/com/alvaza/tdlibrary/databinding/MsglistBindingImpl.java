/*
 * Fills the msglist binding from a view tree and keeps one piece of state, a dirty-flag word, that
 * decides when the assistant name is written. The public constructor walks the tree once with
 * mapBindings into a seven-slot array, hands the views to the base, clears binding tags, tags the
 * root and calls invalidateAll. executeBindings later consumes the flags and, while bit 0 is set,
 * writes the string looked up by HOME_PERSONAL_ASSISTANT into NameBot.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.utils.StringUtils;

public class MsglistBindingImpl extends MsglistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_bot, 2);
        sViewsWithIds.put(R.id.leftText, 3);
        sViewsWithIds.put(R.id.NameUser, 4);
        sViewsWithIds.put(R.id.avatar_user, 5);
        sViewsWithIds.put(R.id.rightText, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MsglistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MsglistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[1]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[3]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[6]
            );
        // Clears the binding tags read during mapping; setRootTag then marks the root so later
        // bind calls on it find this binding.
        this.NameBot.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, or any earlier bits, with bit 0 alone, the
                // only flag this layout defines.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps an invalidateAll that arrives during the
        // update from being lost. Example: right after construction dirtyFlags is 0x1, so NameBot
        // gets its text; a later pass with no new invalidation reads 0 and writes nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                TextViewBindingAdapter.setText(this.NameBot, StringUtils.s("HOME_PERSONAL_ASSISTANT"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NameBot.text = StringUtils.s("HOME_PERSONAL_ASSISTANT")
    flag mapping end*/
}
