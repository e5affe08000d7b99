/*
 * Binds the nfc_reminder_home layout. The public constructor has mapBindings collect the views
 * into a ten-slot array using the id table, and the private constructor casts each slot and hands
 * it to the parent in its parameter order. There are no variables or observed fields, so the dirty
 * flag, guarded by the instance lock, is the only state a rebind touches.
 */
package it.pelralix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NfcReminderHomeBindingImpl extends NfcReminderHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root NestedScrollView and has no entry; the nine ids take slots 1 to 9,
        // for example R.id.nfc_recycler_reminder maps to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.pelralix.core.R.id.nfc_toolbar, 1);
        sViewsWithIds.put(it.pelralix.core.R.id.back, 2);
        sViewsWithIds.put(it.pelralix.core.R.id.toolbar_title_textView, 3);
        sViewsWithIds.put(it.pelralix.core.R.id.read_write_frame_layout, 4);
        sViewsWithIds.put(it.pelralix.core.R.id.nfc_maintenance_title, 5);
        sViewsWithIds.put(it.pelralix.core.R.id.nfc_maintenance_description, 6);
        sViewsWithIds.put(it.pelralix.core.R.id.create_new_button, 7);
        sViewsWithIds.put(it.pelralix.core.R.id.recyle_frame_layout, 8);
        sViewsWithIds.put(it.pelralix.core.R.id.nfc_recycler_reminder, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NfcReminderHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: the nine mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NfcReminderHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // create_new_button sits in slot 7 but is the second argument, because the casts follow
        // the parent's alphabetical order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Frees the tag mapBindings used to find the root; setRootTag below then ties this binding
        // to the root view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole layout dirty, and requestRebind then schedules
                // executeBindings.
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
        // Reports any id as set while storing nothing, since the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the pass only clears the dirty state, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until invalidateAll in the constructor narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
