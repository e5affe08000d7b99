/*
 * Builds the sw600dp form of the add-bottle screen binding: it resolves 53 views from the inflated
 * layout into an index array, hands most of them to the ActivityAddWineBottleBinding base
 * constructor, and writes fixed label, hint and toggle texts into them. Control runs constructor,
 * then invalidateAll, then requestRebind, then executeBindings. The shared state is mDirtyFlags,
 * read and cleared under the instance lock, where the single bit 0x1 means every text must be
 * written again. No variable or observable field feeds the texts; each pass takes them from
 * StringUtils.s with constant keys, so a refresh needs another invalidateAll.
 */
package com.example.wclibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;
import com.example.wclibrary.utils.StringUtils;

/**
 * Slots 0 to 29 of the bindings array hold views that the layout itself tags for lookup, and slots
 * 30 to 52 hold views found by id through sViewsWithIds, giving 53 slots in all.
 */
public class ActivityAddWineBottleBindingSw600dpImpl extends ActivityAddWineBottleBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; views without a tag can be placed only
     * through this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.home_tool_bar maps to 30, so bindings[30] is the RelativeLayout passed
        // to the base constructor as the toolbar argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_tool_bar, 30);
        sViewsWithIds.put(R.id.tool_bar_title, 31);
        sViewsWithIds.put(R.id.left_button, 32);
        sViewsWithIds.put(R.id.right_button_right_side, 33);
        sViewsWithIds.put(R.id.scroll_view, 34);
        sViewsWithIds.put(R.id.view_container, 35);
        sViewsWithIds.put(R.id.wine_image_card, 36);
        sViewsWithIds.put(R.id.wine_image, 37);
        sViewsWithIds.put(R.id.modify_btn, 38);
        sViewsWithIds.put(R.id.mid_container, 39);
        sViewsWithIds.put(R.id.linearLayout2, 40);
        sViewsWithIds.put(R.id.little, 41);
        sViewsWithIds.put(R.id.medium, 42);
        sViewsWithIds.put(R.id.big, 43);
        sViewsWithIds.put(R.id.linearLayout_wineType, 44);
        sViewsWithIds.put(R.id.linearLayout_category, 45);
        sViewsWithIds.put(R.id.linearLayout, 46);
        // Slot 47 receives the view with id linearLayout3; this slot is why one neighbouring base
        // constructor argument gets null instead of a view.
        sViewsWithIds.put(R.id.linearLayout3, 47);
        sViewsWithIds.put(R.id.linearLayoutZone, 48);
        sViewsWithIds.put(R.id.minus_btn, 49);
        sViewsWithIds.put(R.id.num_bottles, 50);
        sViewsWithIds.put(R.id.plus_btn, 51);
        // The highest slot is 52, which is why mapBindings is asked for an array of 53 entries.
        sViewsWithIds.put(R.id.bottom_container_two, 52);
    }
    // every flag set until the first binding pass
    private long mDirtyFlags = -1L;
    /**
     * Slots 0, 16 and 24 are never passed to the base constructor, so this class keeps them
     * itself; 16 and 24 get their titles in executeBindings.
     */
    private final LinearLayout boundView0;
    private final WCFontTextView boundView16;
    private final WCFontTextView boundView24;

    /**
     * mapBindings walks the view tree under root once and fills the array, by tag for slots 0 to
     * 29 and by id for slots 30 to 52; the array must exist before the super call, so it is built
     * here and handed on.
     */
    public ActivityAddWineBottleBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array so that super can receive individual views picked out of it by index.
     */
    private ActivityAddWineBottleBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, and each cast fails with
        // ClassCastException if the layout puts a different view type in that slot. Zero local
        // fields means no observable object is watched. The one null sits right after
        // bindings[47], because this layout offers no view for that parameter.
        super(bindingComponent, root, 0
            , (com.example.wclibrary.components.WCFontTextView) bindings[22]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[23]
            , (android.widget.ToggleButton) bindings[43]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ToggleButton) bindings[26]
            , (android.widget.ToggleButton) bindings[25]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[29]
            , (com.example.wclibrary.components.WCFontTextView) bindings[11]
            , (android.widget.ToggleButton) bindings[9]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[20]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[3]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[1]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[47]
            , null
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ToggleButton) bindings[41]
            , (android.widget.ToggleButton) bindings[42]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ImageButton) bindings[49]
            , (com.example.wclibrary.components.WCFontTextView) bindings[38]
            , (com.example.wclibrary.components.WCFontTextView) bindings[50]
            , (android.widget.ImageButton) bindings[51]
            , (com.example.wclibrary.components.WCFontTextView) bindings[4]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.ScrollView) bindings[34]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.ToggleButton) bindings[12]
            , (com.example.wclibrary.components.WCFontTextView) bindings[17]
            , (com.example.wclibrary.components.WCFontTextView) bindings[27]
            , (com.example.wclibrary.components.WCFontTextView) bindings[6]
            , (com.example.wclibrary.components.WCFontTextView) bindings[5]
            , (com.example.wclibrary.components.WCFontTextView) bindings[15]
            , (com.example.wclibrary.components.WCFontTextView) bindings[2]
            , (com.example.wclibrary.components.WCFontTextView) bindings[14]
            , (com.example.wclibrary.components.WCFontTextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[19]
            , (android.widget.ToggleButton) bindings[7]
            , (android.widget.ImageView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (com.example.wclibrary.components.WCFontEditTextView) bindings[18]
            );
        // Clears the marker tags that mapBindings used to find slots 0 to 29; this has to run
        // after super, because only then are these fields assigned.
        this.addNoteTitle.setTag(null);
        this.addNotes.setTag(null);
        this.btnZoneDown.setTag(null);
        this.btnZoneUp.setTag(null);
        this.buttonCancel.setTag(null);
        this.buttonSave.setTag(null);
        this.categoryTitle.setTag(null);
        this.champagne.setTag(null);
        this.degrees.setTag(null);
        this.editTextProduct.setTag(null);
        this.editTextWineName.setTag(null);
        this.grapes.setTag(null);
        // The root LinearLayout sits in slot 0 and is tagged like the other bound views, so its
        // tag is cleared as well.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView16 = (com.example.wclibrary.components.WCFontTextView) bindings[16];
        this.boundView16.setTag(null);
        this.boundView24 = (com.example.wclibrary.components.WCFontTextView) bindings[24];
        this.boundView24.setTag(null);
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
        // Attaches this binding to root, so a later lookup of the binding for that view returns
        // this instance.
        setRootTag(root);
        // Runs last, so every field is assigned before the first binding pass can be scheduled.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones value with the one bit that executeBindings tests;
     * requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so a bit set here is never lost while a
        // pass is clearing the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings; both -1L and 0x1L are
     * nonzero, and only a completed pass brings the flags to 0.
     */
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
     * Nothing is stored; the method returns true for every id and value, and no text depends on a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields nothing is observed, so no field change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so an invalidateAll that arrives during the
     * writes below sets the bit again and causes another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the initial -1L or with 0x1L the result of AND 0x1 is 1 and every text is written;
        // once the flags have been cleared to 0, a pass writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // the current one, so passes that repeat the same strings cause no extra relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addNoteTitle,
                            StringUtils.s("inventory_detail_bottle_notes")
            );
            // Edit fields get a hint rather than text, so anything the user has typed survives a
            // pass.
            this.addNotes.setHint(
                            StringUtils.s("inventory_edit_notes_placeholder")
            );
            // Off and on texts use the same key, so the button label stays the same when its
            // checked state flips.
            this.btnZoneDown.setTextOff(
                            StringUtils.s("inventory_zone_down")
            );
            this.btnZoneDown.setTextOn(
                            StringUtils.s("inventory_zone_down")
            );
            this.btnZoneUp.setTextOff(
                            StringUtils.s("inventory_zone_up")
            );
            this.btnZoneUp.setTextOn(
                            StringUtils.s("inventory_zone_up")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonCancel,
                            StringUtils.s("inventory_edit_cancel_button")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSave,
                            StringUtils.s("inventory_edit_save_button")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle,
                            StringUtils.s("inventory_edit_type_title")
            );
            // The category and type toggles below follow the same pattern: one key for both
            // states.
            this.champagne.setTextOff(
                            StringUtils.s("inventory_bottle_type_champagne")
            );
            this.champagne.setTextOn(
                            StringUtils.s("inventory_bottle_type_champagne")
            );
            this.degrees.setHint(
                            StringUtils.s("inventory_edit_degrees_placeholder")
            );
            this.editTextProduct.setHint(
                            StringUtils.s("inventory_edit_productor_placeholder")
            );
            this.editTextWineName.setHint(
                            StringUtils.s("inventory_edit_name_placeholder")
            );
            this.grapes.setHint(
                            StringUtils.s("inventory_edit_grapes_placeholder")
            );
            // boundView16 comes from slot 16 and has no base field, so this class holds the
            // reference itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView16,
                            StringUtils.s("inventory_edit_degrees_title")
            );
            // boundView24, from slot 24, is kept here for the same reason.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView24,
                            StringUtils.s("home_zone_title_label")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle,
                            StringUtils.s("inventory_edit_productor_title")
            );
            this.red.setTextOff(
                            StringUtils.s("inventory_bottle_type_red")
            );
            this.red.setTextOn(
                            StringUtils.s("inventory_bottle_type_red")
            );
            this.rose.setTextOff(
                            StringUtils.s("inventory_bottle_type_rose")
            );
            this.rose.setTextOn(
                            StringUtils.s("inventory_bottle_type_rose")
            );
            this.sparkling.setTextOff(
                            StringUtils.s("inventory_bottle_category_sparkling")
            );
            this.sparkling.setTextOn(
                            StringUtils.s("inventory_bottle_category_sparkling")
            );
            this.still.setTextOff(
                            StringUtils.s("inventory_bottle_category_still")
            );
            this.still.setTextOn(
                            StringUtils.s("inventory_bottle_category_still")
            );
            // The textViewN names do not match slot numbers; textView10, for example, is
            // bindings[15] in the base call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10,
                            StringUtils.s("inventory_edit_grapes_title")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11,
                            StringUtils.s("inventory_edit_bottle_number_title")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18,
                            StringUtils.s("inventory_edit_category_title")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3,
                            StringUtils.s("inventory_edit_dimension_title")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7,
                            StringUtils.s("inventory_edit_where_from_title")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8,
                            StringUtils.s("inventory_edit_name_title")
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9,
                            StringUtils.s("inventory_edit_year_title")
            );
            this.wherefrom.setHint(
                            StringUtils.s("inventory_edit_where_from_placeholder")
            );
            this.white.setTextOff(
                            StringUtils.s("inventory_bottle_type_white")
            );
            this.white.setTextOn(
                            StringUtils.s("inventory_bottle_type_white")
            );
            // This is the last write of the pass; the views in slots 30 to 52 get no text here.
            this.year.setHint(
                            StringUtils.s("inventory_edit_year_placeholder")
            );
        }
    }
}
