/*
 * Builds the binding for nfc_home_page_item. mapBindings fills a four-slot array: the LinearLayout
 * root sits in slot 0, and the image and two texts sit in slots 1 to 3. The constructor casts
 * those three views into the base class's fields. invalidateAll sets one dirty flag and
 * executeBindings clears it, and no values are bound.
 */
package it.pelralix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for nfc_home_page_item. The layout has no variables, so this class only looks up views
 * and tracks one pending flag.
 */
public class NfcHomePageItemBindingImpl extends NfcHomePageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order matters: the constructor casts slot 1 to ImageView and slots 2 and 3 to
        // TextView, so bindings[3] is programme_name.
        sViewsWithIds.put(it.pelralix.core.R.id.imageView6, 1);
        sViewsWithIds.put(it.pelralix.core.R.id.programme_description, 2);
        sViewsWithIds.put(it.pelralix.core.R.id.programme_name, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NfcHomePageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NfcHomePageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after the lookup; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags, although declared at the end, is initialised before this call, so the flag
        // set here is kept.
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
            // The layout has no variables, so nothing is stored and any id returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; invalidateAll in the constructor sets it to 0x1 and executeBindings sets
     * it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
