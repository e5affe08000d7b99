/*
 * Binds the drying step 3 layout. The constructor maps the inflated view tree into an eight-slot
 * array, passes the slots to the parent's fields, clears the tags used for mapping and schedules a
 * first bind. invalidateAll sets dirty bit 0x1 and requests a rebind. executeBindings later reads
 * and clears the flags under the same lock and, when that bit is set, writes fixed texts from
 * StringUtils.s into the two buttons, the level label and the navigation bar. No variables or
 * observable fields are held, so apart from the field's initial value only invalidateAll sets
 * dirty bits.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;

public class V2ActivityWizzardDryingStep3BindingImpl extends V2ActivityWizzardDryingStep3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that are located by id rather than by binding tag to their slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are taken by the root and the four tagged views whose tags the constructor
        // clears, so these ids start at slot 5.
        sViewsWithIds = new SparseIntArray();
        // For example, program_name lands in slot 5, and the constructor passes that slot as the
        // programName argument.
        sViewsWithIds.put(R.id.program_name, 5);
        sViewsWithIds.put(R.id.program_description, 6);
        sViewsWithIds.put(R.id.button_area, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public V2ActivityWizzardDryingStep3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is eight: five tagged views in slots 0 to 4 plus the three ids listed
        // above in slots 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private V2ActivityWizzardDryingStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched. Each slot is cast to the type of the parent parameter it
        // fills.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2]
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (android.widget.Button) bindings[4]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[6]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[5]
            );
        // The tags served only to locate these views during mapping, so they are reset to null
        // afterwards.
        this.cancelButton.setTag(null);
        this.dryingLevelLabel.setTag(null);
        // The root is kept only in this private field because it is not one of the parent's public
        // views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navBar.setTag(null);
        this.nextButton.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // Must come last: it sets the dirty bit and requests the first bind only after every field
        // is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears any other bits. Bit 0x1 is the only one executeBindings
                // tests.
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

    /**
     * Accepts every id, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

        /**
         * Always false, so a field change never triggers a rebind.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means an invalidateAll arriving during the
        // text writes sets the bit again for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // TextViewBindingAdapter.setText leaves the view alone when it already shows equal
                // text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_CANCEL"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dryingLevelLabel, com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_BEST_PROGRAM_FIND"));
                // The title goes through NavBar's own setter instead of the text adapter.
                this.navBar.setBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, com.alvaza.tdlibrary.utils.StringUtils.s("WIZARDDRYING_NEXT"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
