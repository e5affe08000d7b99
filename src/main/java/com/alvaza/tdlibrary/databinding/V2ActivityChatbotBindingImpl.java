/*
 * Builds the chatbot screen binding from an inflated view tree and sets the navigation bar title
 * through a one-bit dirty flag. The public constructor collects eight views with mapBindings,
 * passes them to the base, clears tags on the root and navBar, tags the root and calls
 * invalidateAll. invalidateAll marks bit 0 and requests a rebind. executeBindings then reads and
 * clears the flags and, when bit 0 is set, sets the title to the string looked up by
 * HOME_PERSONAL_ASSISTANT.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.utils.StringUtils;

public class V2ActivityChatbotBindingImpl extends V2ActivityChatbotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by view id; slot 0 is the root, which here is the ChatBotArea
        // field itself, and slot 1 is navBar, found by its binding tag.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.btnFunctions, 3);
        sViewsWithIds.put(R.id.fab_img1, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.addBtn, 6);
        sViewsWithIds.put(R.id.fab_img, 7);
    }

    public V2ActivityChatbotBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private V2ActivityChatbotBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (android.widget.ListView) bindings[2]
            );
        this.ChatBotArea.setTag(null);
        this.navBar.setTag(null);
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
            // Any nonzero bit means executeBindings has not run since the last invalidation.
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
        // The swap under the lock keeps a concurrent invalidateAll from being lost. A first pass
        // after construction reads 0x1 and sets the title; later passes read 0 until invalidateAll
        // runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.navBar.setBarTitle(StringUtils.s("HOME_PERSONAL_ASSISTANT"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navBar.barTitle = StringUtils.s("HOME_PERSONAL_ASSISTANT")
    flag mapping end*/
}
