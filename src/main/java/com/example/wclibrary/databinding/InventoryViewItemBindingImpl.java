/*
 * Binds one variant of inventory_view_item, whose root is a LinearLayout, to a WCBottle. The
 * constructor maps nine views into an array, hands eight of them to the base class and calls
 * invalidateAll. setWcbottle and field-change notices from the bottle set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object's lock and
 * writes the product name, wine name, type name and bottle count into four text views.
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

public class InventoryViewItemBindingImpl extends InventoryViewItemBinding {

    /**
     * This layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots for the views found by id. Slots 5 to 8 here match
        // the casts of bindings[5] to bindings[8] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inventory_surface, 5);
        sViewsWithIds.put(R.id.wine_image_card, 6);
        sViewsWithIds.put(R.id.wine_image, 7);
        sViewsWithIds.put(R.id.settings_icon, 8);
    }
    /**
     * The root LinearLayout in slot 0; it has no public field in the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InventoryViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of nine views, one for each slot from 0 to 8, which the
        // private constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InventoryViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field for the observed bottle. Slots 1 to 4 are the four text views that
        // executeBindings writes, and slots 5 to 8 are the views found by id.
        super(bindingComponent, root, 1
            , null
            , (android.widget.RelativeLayout) bindings[5]
            , (com.example.wclibrary.components.WCFontTextView) bindings[4]
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.example.wclibrary.components.WCFontTextView) bindings[1]
            , (com.example.wclibrary.components.WCFontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to find the views, so the views
        // do not keep them as their own tags.
        this.mboundView0.setTag(null);
        this.numberOfWines.setTag(null);
        this.productName.setTag(null);
        this.wineName.setTag(null);
        this.wineType.setTag(null);
        // Stores this binding on the root view, so later bind or lookup calls on that view can
        // find it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the 0x2 flag alone, so the first
        // pass writes every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit. Nothing is lost,
                // because 0x2 by itself makes executeBindings rewrite all four views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.wcbottle, so the caller knows this layout does
        // not take that variable. A value for BR.wcbottle that is not a WCBottle fails on the
        // cast.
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
        // Registers the bottle as observed local field 0, replacing any earlier registration, so
        // its change notices reach onFieldChange with localFieldId 0.
        updateRegistration(0, Wcbottle);
        this.mWcbottle = Wcbottle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that the wcbottle property changed before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.wcbottle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id falls through, returns false
                // and causes no rebind.
                return onChangeWcbottle((com.example.wclibrary.models.WCBottle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWcbottle(com.example.wclibrary.models.WCBottle WcbottleObj, int fieldId) {
        // Only a notice for BR._all marks the bottle dirty. A notice for a single property id
        // returns false and leaves the text views as they are.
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
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of having them wiped out.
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

        // The 0x3 mask covers both flags. After setWcbottle the flags are 0x1, and 0x1 & 0x3 is 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 is 2. Either way, every value is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bottle, all the strings stay null and the count stays 0.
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


                // A bottle whose typeId is null leaves the type text null.
                if (wcbottleTypeId != null) {
                    // read wcbottle.typeId.name
                    wcbottleTypeIdName = wcbottleTypeId.getName();
                }


                // read Integer.toString(wcbottle.numberOfBottles)
                wcbottleNumberOfBottlesToString = java.lang.Integer.toString(wcbottleNumberOfBottles);
        }
        // Uses the same mask as the read block, so the four views are written exactly when their
        // values were just computed.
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
