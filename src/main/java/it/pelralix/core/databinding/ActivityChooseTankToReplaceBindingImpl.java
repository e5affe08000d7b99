/*
 * Implements the tank chooser binding: the constructor collects the layout's views into an array,
 * passes them to the parent class and schedules the first bind. Its only binding expression
 * underlines the cancel text, and it has no variables and no observed fields. invalidateAll marks
 * bit 0 dirty and requests a rebind; executeBindings later reads and clears the flags under the
 * same lock and applies the underline when bit 0 was set.
 */
package it.pelralix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;
import it.pelralix.core.washer.zelig.ui.BindingAdapterKt;

public class ActivityChooseTankToReplaceBindingImpl extends ActivityChooseTankToReplaceBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array; for example R.id.tankB goes to slot 4, which
     * the constructor casts to a Button for tankB.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tankA, 3);
        sViewsWithIds.put(R.id.tankB, 4);
        sViewsWithIds.put(R.id.tankC, 5);
        sViewsWithIds.put(R.id.tankD, 6);
    }

    public ActivityChooseTankToReplaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root container, 1 is the cancel text found through its binding
        // tag, and 2 to 6 are the IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChooseTankToReplaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since no observable object is watched for changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            );
        // Clears the binding tags on the views that carried them, after mapBindings has used them
        // to find these views.
        this.cancel.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first execution so the underline is applied before the views are first
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag, covering the one binding expression.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so variableId and variable are not read.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a concurrent invalidateAll either lands in
        // this snapshot or triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The true argument is passed to underlineText for the cancel text.
            BindingAdapterKt.underlineText(this.cancel, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
