/*
 * The concrete binding for the add-wine-bottle layout. Its public constructor has mapBindings fill
 * a 51-slot array: slot 0 is the root, slots 1 to 27 are views with bound expressions, and slots
 * 28 to 50 come from the sViewsWithIds table. It passes those slots to the parent constructor,
 * clears the tags and schedules a first bind. There are no variables or observed fields, so the
 * single dirty bit set by invalidateAll is the only trigger; executeBindings uses it to write
 * localized titles, hints and toggle captions. mDirtyFlags is guarded by synchronized(this) in
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.example.wclibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;
import com.example.wclibrary.utils.StringUtils;

public class ActivityAddWineBottleBindingImpl extends ActivityAddWineBottleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null for the include table.
        sIncludes = null;
        // Maps each view that has an id but no expression to its slot. These slots, 28 to 50,
        // follow the tagged views, which is why 51 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_tool_bar, 28);
        sViewsWithIds.put(R.id.tool_bar_title, 29);
        sViewsWithIds.put(R.id.left_button, 30);
        sViewsWithIds.put(R.id.right_button_right_side, 31);
        sViewsWithIds.put(R.id.scroll_view, 32);
        sViewsWithIds.put(R.id.view_container, 33);
        sViewsWithIds.put(R.id.linearLayout_category, 34);
        sViewsWithIds.put(R.id.linearLayout_wineType, 35);
        sViewsWithIds.put(R.id.num_bottles, 36);
        sViewsWithIds.put(R.id.wine_image_card, 37);
        sViewsWithIds.put(R.id.wine_image, 38);
        sViewsWithIds.put(R.id.modify_btn, 39);
        sViewsWithIds.put(R.id.linearLayout, 40);
        sViewsWithIds.put(R.id.linearLayoutZone, 41);
        sViewsWithIds.put(R.id.btnZoneUp, 42);
        sViewsWithIds.put(R.id.btnZoneDown, 43);
        sViewsWithIds.put(R.id.linearLayout2, 44);
        sViewsWithIds.put(R.id.little, 45);
        sViewsWithIds.put(R.id.medium, 46);
        sViewsWithIds.put(R.id.big, 47);
        sViewsWithIds.put(R.id.minus_btn, 48);
        sViewsWithIds.put(R.id.plus_btn, 49);
        sViewsWithIds.put(R.id.bottom_container_two, 50);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView18 and mboundView22 are bound title views with no public field in the parent, so
     * they are kept here to receive their text in executeBindings.
     */
    @NonNull
    private final WCFontTextView mboundView18;
    @NonNull
    private final WCFontTextView mboundView22;

    public ActivityAddWineBottleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 51 must cover every index used, so it is the highest index, 50, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityAddWineBottleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order exactly, and 0 local
        // fields means no observable is tracked. The three nulls fill linearLayout3, linearLayout4
        // and midContainer, which have no slot.
        super(bindingComponent, root, 0
            , (com.example.wclibrary.components.WCFontTextView) bindings[24]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[25]
            , (android.widget.ToggleButton) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ToggleButton) bindings[43]
            , (android.widget.ToggleButton) bindings[42]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (com.example.wclibrary.components.WCFontTextView) bindings[3]
            , (android.widget.ToggleButton) bindings[6]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[20]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[13]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[10]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[44]
            , null
            , null
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ToggleButton) bindings[45]
            , (android.widget.ToggleButton) bindings[46]
            , null
            , (android.widget.ImageButton) bindings[48]
            , (com.example.wclibrary.components.WCFontTextView) bindings[39]
            , (com.example.wclibrary.components.WCFontTextView) bindings[36]
            , (android.widget.ImageButton) bindings[49]
            , (com.example.wclibrary.components.WCFontTextView) bindings[12]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ToggleButton) bindings[7]
            , (android.widget.ScrollView) bindings[32]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ToggleButton) bindings[1]
            , (com.example.wclibrary.components.WCFontTextView) bindings[19]
            , (com.example.wclibrary.components.WCFontTextView) bindings[9]
            , (com.example.wclibrary.components.WCFontTextView) bindings[8]
            , (com.example.wclibrary.components.WCFontTextView) bindings[23]
            , (com.example.wclibrary.components.WCFontTextView) bindings[15]
            , (com.example.wclibrary.components.WCFontTextView) bindings[11]
            , (com.example.wclibrary.components.WCFontTextView) bindings[14]
            , (com.example.wclibrary.components.WCFontTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[17]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[16]
            );
        // The tags are cleared only after mapBindings has read them, which leaves each view's tag
        // free for other use. Every tagged slot, 0 to 27, is cleared.
        this.addNoteTitle.setTag(null);
        this.addNotes.setTag(null);
        this.buttonCancel.setTag(null);
        this.buttonSave.setTag(null);
        this.categoryTitle.setTag(null);
        this.champagne.setTag(null);
        this.degrees.setTag(null);
        this.editTextProduct.setTag(null);
        this.editTextWineName.setTag(null);
        this.grapes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (com.example.wclibrary.components.WCFontTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (com.example.wclibrary.components.WCFontTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.productTitle.setTag(null);
        this.red.setTag(null);
        this.rose.setTag(null);
        this.sparkling.setTag(null);
        this.still.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView18.setTag(null);
        this.textView3.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.wherefrom.setTag(null);
        this.white.setTag(null);
        this.year.setTag(null);
        // setRootTag links the root back to this binding so a later bind on the same view finds
        // it. invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1L instead of OR-ing is enough because bit 0 is the only flag this
                // layout uses. It replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than calling it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value, so work
            // is reported as pending even before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so variableId and the value are ignored and true is
        // always returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report and no rebind
        // is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a concurrent invalidateAll sets
            // a fresh bit that the next pass handles, instead of that bit being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set by each invalidateAll call, so calling it again refreshes all these texts
        // from StringUtils.s.
        if ((dirtyFlags & 0x1L) != 0) {
            // Localized texts and hints are applied once on the initial bind
            TextViewBindingAdapter.setText(this.addNoteTitle, StringUtils.s("inventory_edit_bottle_notes"));
            // Edit fields get hints rather than text, so a rebind leaves anything the user has
            // typed untouched.
            this.addNotes.setHint(StringUtils.s("inventory_edit_notes_placeholder"));
            TextViewBindingAdapter.setText(this.buttonCancel, StringUtils.s("inventory_edit_cancel_button"));
            TextViewBindingAdapter.setText(this.buttonSave, StringUtils.s("inventory_edit_save_button"));
            TextViewBindingAdapter.setText(this.categoryTitle, StringUtils.s("inventory_edit_type_title"));
            // Toggle buttons get the same string for on and off, so their caption stays fixed
            // whatever the checked state.
            this.champagne.setTextOff(StringUtils.s("inventory_bottle_type_champagne"));
            this.champagne.setTextOn(StringUtils.s("inventory_bottle_type_champagne"));
            this.degrees.setHint(StringUtils.s("inventory_edit_degrees_placeholder"));
            this.editTextProduct.setHint(StringUtils.s("inventory_edit_productor_placeholder"));
            this.editTextWineName.setHint(StringUtils.s("inventory_edit_name_placeholder"));
            this.grapes.setHint(StringUtils.s("inventory_edit_grapes_placeholder"));
            TextViewBindingAdapter.setText(this.mboundView18, StringUtils.s("inventory_edit_degrees_title"));
            TextViewBindingAdapter.setText(this.mboundView22, StringUtils.s("home_zone_title_label"));
            TextViewBindingAdapter.setText(this.productTitle, StringUtils.s("inventory_edit_productor_title"));
            this.red.setTextOff(StringUtils.s("inventory_bottle_type_red"));
            this.red.setTextOn(StringUtils.s("inventory_bottle_type_red"));
            this.rose.setTextOff(StringUtils.s("inventory_bottle_type_rose"));
            this.rose.setTextOn(StringUtils.s("inventory_bottle_type_rose"));
            this.sparkling.setTextOff(StringUtils.s("inventory_bottle_category_sparkling"));
            this.sparkling.setTextOn(StringUtils.s("inventory_bottle_category_sparkling"));
            this.still.setTextOff(StringUtils.s("inventory_bottle_category_still"));
            this.still.setTextOn(StringUtils.s("inventory_bottle_category_still"));
            TextViewBindingAdapter.setText(this.textView10, StringUtils.s("inventory_edit_grapes_title"));
            TextViewBindingAdapter.setText(this.textView11, StringUtils.s("inventory_edit_bottle_number_title"));
            TextViewBindingAdapter.setText(this.textView18, StringUtils.s("inventory_edit_category_title"));
            TextViewBindingAdapter.setText(this.textView3, StringUtils.s("inventory_edit_dimension_title"));
            TextViewBindingAdapter.setText(this.textView7, StringUtils.s("inventory_edit_where_from_title"));
            TextViewBindingAdapter.setText(this.textView8, StringUtils.s("inventory_edit_name_title"));
            TextViewBindingAdapter.setText(this.textView9, StringUtils.s("inventory_edit_year_title"));
            this.wherefrom.setHint(StringUtils.s("inventory_edit_where_from_placeholder"));
            this.white.setTextOff(StringUtils.s("inventory_bottle_type_white"));
            this.white.setTextOn(StringUtils.s("inventory_bottle_type_white"));
            this.year.setHint(StringUtils.s("inventory_edit_year_placeholder"));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
