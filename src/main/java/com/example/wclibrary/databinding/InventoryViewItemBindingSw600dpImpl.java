/*
 * Binds another variant of inventory_view_item, whose root is the inventoryBorderView
 * RelativeLayout and which maps eight views. The flow matches the other inventory binding. The
 * constructor casts the mapped views into the base fields and calls invalidateAll. setWcbottle and
 * notices from the observed bottle set dirty bits and request a rebind. executeBindings takes and
 * clears the bits under the lock and writes the bottle's product name, wine name, type name and
 * count into four text views.
 */
package com.example.wclibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.BR;
import com.example.wclibrary.R;

public class InventoryViewItemBindingSw600dpImpl extends InventoryViewItemBinding {

    /**
     * This layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 are for the views found by id; they match the casts of bindings[5],
        // bindings[6] and bindings[7] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inventory_surface, 5);
        sViewsWithIds.put(R.id.wine_image, 6);
        sViewsWithIds.put(R.id.settings_icon, 7);
    }

    public InventoryViewItemBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eight views, one for each slot from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InventoryViewItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 here is the root RelativeLayout, which becomes inventoryBorderView. Slots 1 to 4
        // go to the four text views that executeBindings writes, and the single local field is the
        // observed bottle.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.example.wclibrary.components.WCFontTextView) bindings[4]
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) null
            , (com.example.wclibrary.components.WCFontTextView) bindings[1]
            , (com.example.wclibrary.components.WCFontTextView) bindings[3]
            );
        // Drops the markers mapBindings used to locate these five views.
        this.inventoryBorderView.setTag(null);
        this.numberOfWines.setTag(null);
        this.productName.setTag(null);
        this.wineName.setTag(null);
        this.wineType.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns it.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 alone, so the first pass writes all four text
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment clears any pending 0x1 bit, which is harmless because 0x2
                // already forces every view to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.wcbottle returns false and leaves the binding unchanged; a wrong
        // value type for BR.wcbottle throws on the cast.
        boolean variableSet = true;
        if (BR.wcbottle == variableId) {
            setWcbottle((com.example.wclibrary.models.WCBottle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWcbottle(@Nullable com.example.wclibrary.models.WCBottle Wcbottle) {
        // Observes the new bottle in local slot 0 in place of any previous one, so its notices
        // arrive through onFieldChange.
        updateRegistration(0, Wcbottle);
        this.mWcbottle = Wcbottle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property listeners, then schedules the rebind.
        notifyPropertyChanged(BR.wcbottle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false.
                return onChangeWcbottle((com.example.wclibrary.models.WCBottle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWcbottle(com.example.wclibrary.models.WCBottle WcbottleObj, int fieldId) {
        // Only BR._all dirties the bottle. A notice naming one property returns false, and the
        // views keep their current text.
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
            // Taking and clearing the flags in one locked step keeps bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String wcbottleNumberOfBottlesToString = null;
        com.example.wclibrary.models.WCBottle wcbottle = mWcbottle;
        java.lang.String wcbottleName = null;
        java.lang.String wcbottleTypeIdName = null;
        com.example.wclibrary.models.WCBottleType wcbottleTypeId = null;
        int wcbottleNumberOfBottles = 0;
        java.lang.String wcbottleProductName = null;

        // For example, flags of 0x1 after setWcbottle or 0x2 after invalidateAll both give a
        // nonzero result with 0x3, so all values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bottle leaves every string null and the count at 0.
                if (wcbottle != null) {
                    // read wcbottle.productName
                    wcbottleProductName = wcbottle.productName;
                    // read wcbottle.typeId
                    wcbottleTypeId = wcbottle.typeId;
                    // read wcbottle.numberOfBottles
                    wcbottleNumberOfBottles = wcbottle.numberOfBottles;
                    // read wcbottle.name
                    wcbottleName = wcbottle.name;
                }


                // A missing typeId leaves the type text null instead of failing.
                if (wcbottleTypeId != null) {
                    // read wcbottle.typeId.name
                    wcbottleTypeIdName = wcbottleTypeId.getName();
                }


                // read Integer.toString(wcbottle.numberOfBottles)
                wcbottleNumberOfBottlesToString = java.lang.Integer.toString(wcbottleNumberOfBottles);
        }
        // Writes the four views under the same condition that produced their values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfWines, wcbottleNumberOfBottlesToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, wcbottleProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wineName, wcbottleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wineType, wcbottleTypeIdName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wcbottle
        flag 1 (0x2L): null
    flag mapping end*/
}
