/*
 * Locates every view of the information layout, hands them to V2ActivityInformationBinding, and
 * fills ten of them with the values StringUtils.s returns for fixed string keys. The static
 * sViewsWithIds table and the slot count of 22 drive mapBindings, which returns the views in an
 * array that the private constructor reads by position. Rebinding is governed by mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under a
 * lock on this. No variables or observable fields are bound, so the texts are applied only when
 * the dirty bit is set.
 */
package com.alvaza.tdlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.utils.StringUtils;

public class V2ActivityInformationBindingImpl extends V2ActivityInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id values to array slots 11–21 for views located by id; slots 0–10 hold the root
        // and the ten views whose tags the constructor clears. Example: R.id.model maps to 12, and
        // bindings[12] becomes the model field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.model, 12);
        sViewsWithIds.put(R.id.serial_number, 13);
        sViewsWithIds.put(R.id.pruchase_date, 14);
        sViewsWithIds.put(R.id.tvAppVersionTitle, 15);
        sViewsWithIds.put(R.id.tvAppVersion, 16);
        sViewsWithIds.put(R.id.line_layout, 17);
        sViewsWithIds.put(R.id.google_home_layout, 18);
        sViewsWithIds.put(R.id.img_logo1, 19);
        sViewsWithIds.put(R.id.alexa_layout, 20);
        sViewsWithIds.put(R.id.img_logo3, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V2ActivityInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 22 slots; sIncludes
        // is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private V2ActivityInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked. Each argument takes
        // a fixed slot in the base constructor's parameter order, e.g. alexaLayout from slot 20
        // and navBar from slot 1. Slot 0, the root LinearLayout, is not passed on and is kept as
        // mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[12]
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[1]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[14]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[13]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[16]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[15]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[6]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[7]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[9]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[5]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[2]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[4]
            , (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[3]
            );
        // Clears the tag on the root and on each view in slots 1–10 once the array has been read.
        this.buttonOpenAmazonAlexa.setTag(null);
        this.buttonOpenGoogleHome.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navBar.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDescriptionBanner1.setTag(null);
        this.tvDescriptionBanner3.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleModel.setTag(null);
        this.tvTitlePurchaseDate.setTag(null);
        this.tvTitleSerialNumber.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll comes last, so the first
        // rebind is requested only after every field above has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with exactly 0x1 sets the single bit that executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 0x1, so this returns true until
            // executeBindings copies and zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted without storing anything, and the
        // result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because no observable fields are registered; every call reports no
        // change, so nothing is invalidated.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an invalidateAll that arrives while the
            // views are being updated sets the bit again and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only label views get text here; model, pruchaseDate, serialNumber and tvAppVersion are
        // never written by this method.
        java.lang.String javaLangStringSINFOGOOGLEBUTTONTITLE1 = (java.lang.String) null;
        java.lang.String javaLangStringSINFOAMAZONALEXABUTTONTITLE = (java.lang.String) null;
        java.lang.String javaLangStringSINFOTITLE = (java.lang.String) null;
        java.lang.String javaLangStringSINFOCOMPATIBLEBODY = (java.lang.String) null;
        java.lang.String javaLangStringSINFOGOOGLEBODY = (java.lang.String) null;
        java.lang.String javaLangStringSINFOAMAZONALEXABODY = (java.lang.String) null;
        java.lang.String javaLangStringSINFOCOMPATIBLETITLE = (java.lang.String) null;
        java.lang.String javaLangStringSINFOMODEL = (java.lang.String) null;
        java.lang.String javaLangStringSINFODATEPURCHASE = (java.lang.String) null;
        java.lang.String javaLangStringSINFOSERIENUMBER = (java.lang.String) null;

        // Both blocks test the bit invalidateAll sets. Example: with flags 0x1, 0x1 & 0x1 is
        // nonzero, so all ten strings are read and applied; a later call with flags 0 skips both
        // blocks and the views keep their text.
        if ((dirtyFlags & 0x1L) != 0) {


                // read StringUtils.s("INFO_GOOGLE_BUTTON_TITLE")
                javaLangStringSINFOGOOGLEBUTTONTITLE1 = StringUtils.s("INFO_GOOGLE_BUTTON_TITLE");
                // read StringUtils.s("INFO_AMAZONALEXA_BUTTON_TITLE")
                javaLangStringSINFOAMAZONALEXABUTTONTITLE = StringUtils.s("INFO_AMAZONALEXA_BUTTON_TITLE");
                // read StringUtils.s("INFO_TITLE")
                javaLangStringSINFOTITLE = StringUtils.s("INFO_TITLE");
                // read StringUtils.s("INFO_COMPATIBLE_BODY")
                javaLangStringSINFOCOMPATIBLEBODY = StringUtils.s("INFO_COMPATIBLE_BODY");
                // read StringUtils.s("INFO_GOOGLE_BODY")
                javaLangStringSINFOGOOGLEBODY = StringUtils.s("INFO_GOOGLE_BODY");
                // read StringUtils.s("INFO_AMAZONALEXA_BODY")
                javaLangStringSINFOAMAZONALEXABODY = StringUtils.s("INFO_AMAZONALEXA_BODY");
                // read StringUtils.s("INFO_COMPATIBLE_TITLE")
                javaLangStringSINFOCOMPATIBLETITLE = StringUtils.s("INFO_COMPATIBLE_TITLE");
                // read StringUtils.s("INFO_MODEL")
                javaLangStringSINFOMODEL = StringUtils.s("INFO_MODEL");
                // read StringUtils.s("INFO_DATE_PURCHASE")
                javaLangStringSINFODATEPURCHASE = StringUtils.s("INFO_DATE_PURCHASE");
                // read StringUtils.s("INFO_SERIE_NUMBER")
                javaLangStringSINFOSERIENUMBER = StringUtils.s("INFO_SERIE_NUMBER");
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // TextViewBindingAdapter.setText also serves the two Buttons, since Button extends
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonOpenAmazonAlexa, javaLangStringSINFOAMAZONALEXABUTTONTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonOpenGoogleHome, javaLangStringSINFOGOOGLEBUTTONTITLE1);
            // navBar takes its title through setBarTitle instead of the TextView adapter used for
            // the other nine views.
            this.navBar.setBarTitle(javaLangStringSINFOTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, javaLangStringSINFOCOMPATIBLEBODY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionBanner1, javaLangStringSINFOGOOGLEBODY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionBanner3, javaLangStringSINFOAMAZONALEXABODY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, javaLangStringSINFOCOMPATIBLETITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleModel, javaLangStringSINFOMODEL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitlePurchaseDate, javaLangStringSINFODATEPURCHASE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSerialNumber, javaLangStringSINFOSERIENUMBER);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
