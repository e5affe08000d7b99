/*
 * Builds the concrete binding for the tablet inventory screen, which holds the inventory list
 * layout as an included binding and passes work on to it. mapBindings fills a 15-slot array in
 * which slot 7 is the nested list binding built for the include inside the LinearLayout at slot 2.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on that
 * child, so one call on this binding covers both. This binding's own labels are written only under
 * dirty bit 0x2, while onFieldChange sets bit 0x1 when the child reports a whole-object change.
 */
package com.example.wclibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.wclibrary.BR;
import com.example.wclibrary.R;
import com.example.wclibrary.utils.StringUtils;

public class WcActivityInventoryTabletBindingImpl extends WcActivityInventoryTabletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 matches the array size given to mapBindings; setIncludes records that the view in
        // slot 2 holds one include of the list layout, whose binding goes into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"wc_activity_inventory_list_tablet"},
            new int[] {7},
            new int[] {com.example.wclibrary.R.layout.wc_activity_inventory_list_tablet});
        // Views with an id but no binding expression get fixed slots 8 through 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.left_button, 9);
        sViewsWithIds.put(R.id.right_button_right_side, 10);
        sViewsWithIds.put(R.id.two_state_container, 11);
        sViewsWithIds.put(R.id.inventory_details_container, 12);
        sViewsWithIds.put(R.id.empty_state_tablet, 13);
        sViewsWithIds.put(R.id.holder_wine_image, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The LinearLayout in slot 2 that hosts the included list layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public WcActivityInventoryTabletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WcActivityInventoryTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, numbered 0, which onFieldChange maps to the included list binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (com.example.wclibrary.databinding.WcActivityInventoryListTabletBinding) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.example.wclibrary.components.WCFontTextView) bindings[3]
            , (com.example.wclibrary.components.WCFontTextView) bindings[4]
            , (com.example.wclibrary.components.WCFontTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            );
        this.buttonAdd.setTag(null);
        this.buttonCancel.setTag(null);
        // Links the child to this binding as its containing binding, so the child is rebound
        // through this binding rather than on its own.
        setContainedBinding(this.inventoryListContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.toolBarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, this binding's label bit; the child is invalidated separately
                // on the next line so that it rewrites its own labels too.
                mDirtyFlags = 0x2L;
        }
        inventoryListContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the child has work, even when this binding's own
        // flags are clear.
        if (inventoryListContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, yet the result is true every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the child works with the same owner as this binding.
        inventoryListContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included list binding.
                return onChangeInventoryListContainer((com.example.wclibrary.databinding.WcActivityInventoryListTabletBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInventoryListContainer(com.example.wclibrary.databinding.WcActivityInventoryListTabletBinding InventoryListContainer, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1; any other field id returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is cleared with the rest above but not tested here; the child's views are
        // refreshed by executeBindingsOn below, not by this block.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.buttonAdd, StringUtils.s("inventory_add_button"));
            TextViewBindingAdapter.setText(this.buttonCancel, StringUtils.s("inventory_cancel_button"));
            TextViewBindingAdapter.setText(this.textView, StringUtils.s("inventory_empty_title"));
            TextViewBindingAdapter.setText(this.textView2, StringUtils.s("inventory_empty_message"));
            TextViewBindingAdapter.setText(this.toolBarTitle, StringUtils.s("home_inventory_title"));
        }
        // Runs the child's pending bindings on every pass, after this binding's labels, whether or
        // not bit 0x2 was set.
        executeBindingsOn(inventoryListContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inventoryListContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
