/*
 * Concretely binds the fragment_zelig_subscription layout: the constructor maps the root CardView
 * and myPageButton out of the inflated hierarchy, clears their tags and schedules a first bind.
 * State is a single dirty-flag word guarded by synchronizing on this. invalidateAll sets bit 0x1
 * and requests a rebind, and executeBindings later takes and clears the flags and, when that bit
 * was set, calls BindingAdapterKt.underlineText on myPageButton. Because setVariable stores
 * nothing and onFieldChange returns false, invalidation is the only trigger for that work.
 */
package it.pelralix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.washer.zelig.ui.BindingAdapterKt;

@SuppressWarnings("unused")
public class FragmentZeligSubscriptionBindingImpl extends FragmentZeligSubscriptionBinding {

    /**
     * Both tables are null because the layout has no included layouts and no extra views found
     * purely by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CardView mboundView0;

    public FragmentZeligSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the view tags: slot 0 is the root CardView and
        // slot 1 is the TextView handed to the superclass as myPageButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentZeligSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Clearing the tags after mapping removes the binding markers that mapBindings relied on,
        // so they are not left on the live views.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.myPageButton.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the first bind is queued once the root already points at this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings so a flag set here is either seen by a
        // running bind or left for the next one.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll until the next executeBindings clears the word.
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
        // Local field count is 0, so no observable is registered and no change can ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an invalidateAll arriving mid-bind sets a fresh
        // bit and triggers another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag tested, so underlining is applied once per invalidation and
        // never otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.underlineText(this.myPageButton, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
