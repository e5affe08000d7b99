/*
 * Binds the nfc_reminder_detail layout by finding every view once and tracking whether a rebind is
 * pending. The static table sViewsWithIds gives each view id a slot in the array that mapBindings
 * fills. The public constructor builds that array, and the private one casts each slot and passes
 * it to the parent constructor in that class's parameter order. The class holds no variables and
 * watches no fields, so a rebind only clears mDirtyFlags, which is read and written under the
 * instance lock.
 */
package it.pelralix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NfcReminderDetailBindingImpl extends NfcReminderDetailBinding {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id value to a slot in the bindings array; slot 0 holds the root
        // NestedScrollView, which has no entry here, so the ids take slots 1 to 34. For example,
        // R.id.reminder_time_value maps to 10, and bindings[10] becomes reminderTimeValue.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.pelralix.core.R.id.top_view, 1);
        sViewsWithIds.put(it.pelralix.core.R.id.nfc_toolbar, 2);
        sViewsWithIds.put(it.pelralix.core.R.id.back, 3);
        sViewsWithIds.put(it.pelralix.core.R.id.toolbar_title_textView, 4);
        sViewsWithIds.put(it.pelralix.core.R.id.active_reminder_switch_label, 5);
        sViewsWithIds.put(it.pelralix.core.R.id.active_reminder_switch, 6);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_container, 7);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_time_container, 8);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_time_label, 9);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_time_value, 10);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_time_arrow, 11);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_frequency_container, 12);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_frequency_label, 13);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_frequency_value, 14);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_frequency_arrow, 15);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_day_container, 16);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_day_label, 17);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_day_value, 18);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_day_arrow, 19);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_snooze_container, 20);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_snooze_label, 21);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_snooze_value, 22);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_snooze_arrow, 23);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_parameters_container, 24);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_every_container, 25);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_every_label, 26);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_every_value, 27);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_every_arrow, 28);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_on_container, 29);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_on_label, 30);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_on_value, 31);
        sViewsWithIds.put(it.pelralix.core.R.id.reminder_on_arrow, 32);
        sViewsWithIds.put(it.pelralix.core.R.id.confirm, 33);
        sViewsWithIds.put(it.pelralix.core.R.id.cancel, 34);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NfcReminderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 35 covers the highest slot, 34, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private NfcReminderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example, cancel comes
        // from slot 34 and confirm from slot 33. The 0 passed as the local field count means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (it.pelralix.clickwash.ui.view.UnderlineButtonView) bindings[34]
            , (android.widget.Button) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root is kept here because the parent class has no field for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same view returns this instance instead of mapping the views again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single bit this layout uses; the lock keeps the write consistent with
        // executeBindings, which may run later on the UI thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run before the next frame instead of running
        // it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; after construction this stays true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since the class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to invalidate, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings comes down to
            // clearing the dirty state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. This initializer runs after the parent constructor and before the
     * rest of the constructor body, so invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
