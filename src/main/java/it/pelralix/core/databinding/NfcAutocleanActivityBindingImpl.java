/*
 * Concrete data binding for a screen whose root is a ScrollView holding a toolbar, a back control,
 * a title, two date TextViews and a reset Button. mapBindings fills a seven-slot array using
 * sViewsWithIds. The private constructor hands slots 1 to 6 to the superclass, keeps slot 0 as the
 * ScrollView, and then calls invalidateAll to schedule a first pass. The class holds no variables
 * or observed fields, so a pass only clears mDirtyFlags, and hasPendingBindings reports whether
 * that has happened yet.
 */
package it.pelralix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.pelralix.core.R;

public class NfcAutocleanActivityBindingImpl extends NfcAutocleanActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left unmapped and is read
        // as the ScrollView, so every slot here must be unique and lie between 1 and 6 to fit the
        // array of 7 made in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nfc_toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.toolbar_title_textView, 3);
        sViewsWithIds.put(R.id.next_date, 4);
        sViewsWithIds.put(R.id.last_date, 5);
        sViewsWithIds.put(R.id.reset_button, 6);
    }
    @NonNull
    private final android.widget.ScrollView scrollView;

    public NfcAutocleanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NfcAutocleanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The arguments follow the superclass parameter order, not slot
        // order, so the slots are taken as 2, 5, 4, 1, 6, 3. Swapping two of them would cast a
        // view to the wrong type or give a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the ScrollView's tag before setRootTag attaches this binding to root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the pass it schedules never meets an
        // unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (root) is the only flag, so this replaces the all-ones start value:
                // 0xffffffffffffffff becomes 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the pass only resets the flags to 0. After
            // that, hasPendingBindings returns false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
