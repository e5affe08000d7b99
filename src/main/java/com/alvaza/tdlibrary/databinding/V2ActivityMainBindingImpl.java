/*
 * Connects the main screen's layout to an ApplianceStatus model through Android data binding. The
 * public constructor collects the layout's views into an array, and the private one hands them to
 * the base class and puts the screen's first full bind in the queue. Calling setStatus, or a
 * change notification from the status or from its uiStatus field, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then copies the bits and clears them. It uses the bits to
 * choose between the fixed texts and the values that MainActivityStateResolver derives from the
 * current MainActivityUIState. Access to mDirtyFlags is guarded by the binding's own monitor.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.BR;
import com.alvaza.tdlibrary.R;

public class V2ActivityMainBindingImpl extends V2ActivityMainBinding {

    /**
     * No other layouts are included, so mapBindings has no included bindings to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view resource id to its slot in the bindings array, for views found by id rather
        // than by tag, which are slots 11–24; for example R.id.editText goes to slot 18, which the
        // private constructor casts to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_selector_space, 11);
        sViewsWithIds.put(R.id.selector_idle_status_spacer, 12);
        sViewsWithIds.put(R.id.ChatBotArea, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.barCommandChatbot, 15);
        sViewsWithIds.put(R.id.btnFunctions, 16);
        sViewsWithIds.put(R.id.fab_img1, 17);
        sViewsWithIds.put(R.id.editText, 18);
        sViewsWithIds.put(R.id.addBtn, 19);
        sViewsWithIds.put(R.id.background_mic, 20);
        sViewsWithIds.put(R.id.panel_wave, 21);
        sViewsWithIds.put(R.id.root, 22);
        sViewsWithIds.put(R.id.extra_buttons, 23);
        sViewsWithIds.put(R.id.extra_home_options, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0, 5 and 8 are bound but have no public field in the base class, so only this class
     * keeps and writes them.
     */
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.HomeActiveProgram mboundView5;
    @NonNull
    private final com.alvaza.tdlibrary.uiv2.components.FontTextView mboundView8;

    /**
     * mapBindings walks the root view hierarchy and fills a 25-slot array covering indices 0–24,
     * using the tags for slots 0–10 and sViewsWithIds for the rest.
     */
    public V2ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private V2ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for Status and slot 1 for
        // Status.uiStatus. The casts must follow the base constructor's parameter order, not slot
        // order; for example bindings[13] comes first because ChatBotArea is its first view
        // parameter.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (com.alvaza.tdlibrary.uiv2.components.ExtraHomeOptions) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (com.alvaza.tdlibrary.uiv2.components.HomeIdleStatus) bindings[4]
            , (com.alvaza.tdlibrary.uiv2.components.HomeToolBar) bindings[1]
            , (com.alvaza.tdlibrary.uiv2.components.NavBar) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (com.alvaza.tdlibrary.uiv2.components.ProgramSelector) bindings[2]
            , (com.alvaza.tdlibrary.uiv2.components.ExtendedViewFlipper) bindings[3]
            , (android.widget.ListView) bindings[14]
            , (com.alvaza.tdlibrary.siriwaveview.DrawView) bindings[22]
            , (android.widget.Space) bindings[12]
            , (com.alvaza.tdlibrary.uiv2.components.StartArea) bindings[6]
            , (android.widget.Space) bindings[11]
            );
        // These are the tagged views in slots 0–10; their tags only served mapBindings and are
        // cleared once the views are found.
        this.btCloseMic.setTag(null);
        this.favouritesDelayStart.setTag(null);
        this.homeToolBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.alvaza.tdlibrary.uiv2.components.HomeActiveProgram) bindings[5];
        this.mboundView5.setTag(null);
        this.programStatusArea.setTag(null);
        this.mboundView8 = (com.alvaza.tdlibrary.uiv2.components.FontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.navBar.setTag(null);
        this.overlayWarningArea.setTag(null);
        this.programSelector.setTag(null);
        this.startArea.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view can find it.
        setRootTag(root);
        // Puts the first full bind in the queue, so the fixed texts and the state-derived values
        // are all written once.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of ORing it, which drops bits 0x1 and 0x2. Nothing is lost, because
     * executeBindings runs the state block whenever any bit in 0x7 is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. This binding holds no child bindings, so the bits
     * are the only thing to check.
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
     * Only BR.status is accepted; any other id returns false and leaves mStatus unchanged, and the
     * object passed must be an ApplianceStatus or null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((com.alvaza.tdlibrary.models.ApplianceStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration comes first so that the listener in slot 0 moves from the previous status
     * to this one before it is stored. Bit 0x1 then makes the next executeBindings recompute
     * everything from it; null is allowed and is bound like any other value.
     */
    @Override
    public void setStatus(@Nullable com.alvaza.tdlibrary.models.ApplianceStatus Status) {
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot given to updateRegistration: 0 from setStatus and 1 from
     * executeBindings. Unknown slots return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((com.alvaza.tdlibrary.models.ApplianceStatus) object, fieldId);
            case 1 :
                return onChangeStatusUiStatus((androidx.databinding.ObservableField<com.alvaza.tdlibrary.uiv2.MainActivityUIState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the status dirty; a notification for a single property id
     * returns false and schedules no rebind.
     */
    private boolean onChangeStatus(com.alvaza.tdlibrary.models.ApplianceStatus Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableField's set() reports BR._all, so replacing the MainActivityUIState inside
     * Status.uiStatus sets 0x2 and triggers a rebind.
     */
    private boolean onChangeStatusUiStatus(androidx.databinding.ObservableField<com.alvaza.tdlibrary.uiv2.MainActivityUIState> StatusUiStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while the views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uiStatusProgramSelectorIcon = 0;
        int uiStatusProgressBarIndeterminateVisibility = 0;
        int uiStatusProgressBarPosition = 0;
        int uiStatusOverlayWarningAreaIsVisible = 0;
        java.lang.String uiStatusTextSmallLeft = null;
        int uiStatusCircleButtonIcon = 0;
        java.lang.String uiStatusTextSmallRight = null;
        int uiStatusCircleButtonIcon2 = 0;
        int uiStatusProgressBarVisibility = 0;
        int uiStatusViewFlipperChildPosition = 0;
    
        com.alvaza.tdlibrary.models.ApplianceStatus Status = mStatus;
        androidx.databinding.ObservableField<com.alvaza.tdlibrary.uiv2.MainActivityUIState> StatusUiStatus = null;
        java.lang.String uiStatusProgramName = null;
        java.lang.String uiStatusTextBigBoldLeft = null;
        com.alvaza.tdlibrary.uiv2.MainActivityUIState uiStatus = null;
        java.lang.String uiStatusTextAboveProgress = null;
        java.lang.String uiStatusCircleButtonLabel2 = null;
        java.lang.String uiStatusOverlayWarningAreaMessage = null;
        java.lang.String uiStatusTextBigBoldRight = null;
        java.lang.String uiStatusCircleButtonLabel = null;
    
    
        // Any of bits 0x1, 0x2 or 0x4 recomputes every state value. The reads are null-safe at
        // each step: a null Status gives a null StatusUiStatus, which gives a null uiStatus, and
        // every resolver method is still called with that null.
        if ((dirtyFlags & 0x7L) != 0) {
    
    
                if (Status != null) {
                    // read Status.uiStatus
                    StatusUiStatus = Status.uiStatus;
                }
                // Runs on every pass, even with null, so the slot-1 listener always follows
                // whichever ObservableField the current Status holds in uiStatus.
                updateRegistration(1, StatusUiStatus);
    
                if (StatusUiStatus != null) {
                    // read Status.uiStatus.get()
                    uiStatus = StatusUiStatus.get();
                }
    
                // read MainActivityStateResolver.progressBarIndeterminateVisibility(uiStatus)
                uiStatusProgressBarIndeterminateVisibility = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.progressBarIndeterminateVisibility(uiStatus);
                // read MainActivityStateResolver.overlayWarningAreaIsVisible(uiStatus)
                uiStatusOverlayWarningAreaIsVisible = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.overlayWarningAreaIsVisible(uiStatus);
                // read MainActivityStateResolver.programName(uiStatus)
                uiStatusProgramName = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.programName(uiStatus);
                // read MainActivityStateResolver.textBigBoldLeft(uiStatus)
                uiStatusTextBigBoldLeft = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.textBigBoldLeft(uiStatus);
                // read MainActivityStateResolver.textAboveProgress(uiStatus)
                uiStatusTextAboveProgress = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.textAboveProgress(uiStatus);
                // read MainActivityStateResolver.circleButtonLabel2(uiStatus)
                uiStatusCircleButtonLabel2 = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.circleButtonLabel2(uiStatus);
                // read MainActivityStateResolver.overlayWarningAreaMessage(uiStatus)
                uiStatusOverlayWarningAreaMessage = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.overlayWarningAreaMessage(uiStatus);
                // read MainActivityStateResolver.textBigBoldRight(uiStatus)
                uiStatusTextBigBoldRight = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.textBigBoldRight(uiStatus);
                // read MainActivityStateResolver.circleButtonLabel(uiStatus)
                uiStatusCircleButtonLabel = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.circleButtonLabel(uiStatus);
                // read MainActivityStateResolver.progressBarPosition(uiStatus)
                uiStatusProgressBarPosition = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.progressBarPosition(uiStatus);
                // read MainActivityStateResolver.textSmallRight(uiStatus)
                uiStatusTextSmallRight = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.textSmallRight(uiStatus);
                // read MainActivityStateResolver.textSmallLeft(uiStatus)
                uiStatusTextSmallLeft = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.textSmallLeft(uiStatus);
                // read MainActivityStateResolver.circleButtonIcon2(uiStatus)
                uiStatusCircleButtonIcon2 = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.circleButtonIcon2(uiStatus);
                // read MainActivityStateResolver.circleButtonIcon(uiStatus)
                uiStatusCircleButtonIcon = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.circleButtonIcon(uiStatus);
                // read MainActivityStateResolver.programSelectorIcon(uiStatus)
                uiStatusProgramSelectorIcon = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.programSelectorIcon(uiStatus);
                // read MainActivityStateResolver.progressBarVisibility(uiStatus)
                uiStatusProgressBarVisibility = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.progressBarVisibility(uiStatus);
                // read MainActivityStateResolver.getViewFlipperChildPosition(uiStatus)
                uiStatusViewFlipperChildPosition = com.alvaza.tdlibrary.uiv2.MainActivityStateResolver.getViewFlipperChildPosition(uiStatus);
        }
        // The fixed texts depend only on bit 0x4, which only invalidateAll sets, so they are
        // written on the first bind and after a full invalidation but not on status changes; each
        // view gets what StringUtils.s returns for its key.
        if ((dirtyFlags & 0x4L) != 0) {
    
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btCloseMic, com.alvaza.tdlibrary.utils.StringUtils.s("CHATBOT_STOP"));
            this.favouritesDelayStart.setDelayedStartText(com.alvaza.tdlibrary.utils.StringUtils.s("HOME_DELAY_START"));
            this.favouritesDelayStart.setFavouriteText(com.alvaza.tdlibrary.utils.StringUtils.s("HOME_FAVOURITE"));
            this.homeToolBar.setTextToolBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("MODEL_NAME"));
            this.navBar.setBarTitle(com.alvaza.tdlibrary.utils.StringUtils.s("HOME_PERSONAL_ASSISTANT"));
            this.programSelector.setSelectorDryerHeading(com.alvaza.tdlibrary.utils.StringUtils.s("HOME_SELECT_PROGRAM"));
        }
        // textSmallLeft and textBigBoldLeft each feed two views: favouritesDelayStart's duration
        // label and text, and the program view in slot 5.
        if ((dirtyFlags & 0x7L) != 0) {
    
                this.favouritesDelayStart.setDurationLabelText(uiStatusTextSmallLeft);
                this.favouritesDelayStart.setDurationText(uiStatusTextBigBoldLeft);
                this.mboundView5.setProgressBarIndeterminateVisibility(uiStatusProgressBarIndeterminateVisibility);
                this.mboundView5.setProgressBarPosition(uiStatusProgressBarPosition);
                this.mboundView5.setProgressBarVisibility(uiStatusProgressBarVisibility);
                this.mboundView5.setTextAboveProgress(uiStatusTextAboveProgress);
                this.mboundView5.setTextBigBoldLeft(uiStatusTextBigBoldLeft);
                this.mboundView5.setTextBigBoldRight(uiStatusTextBigBoldRight);
                this.mboundView5.setTextSmallLeft(uiStatusTextSmallLeft);
                this.mboundView5.setTextSmallRight(uiStatusTextSmallRight);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, uiStatusOverlayWarningAreaMessage);
                this.overlayWarningArea.setVisibility(uiStatusOverlayWarningAreaIsVisible);
                this.programSelector.setSelectorDryerIcon(uiStatusProgramSelectorIcon);
                this.programSelector.setSelectorProgramName(uiStatusProgramName);
                // Passes the resolver's child index to programStatusArea, which chooses the panel
                // shown in the status area.
                this.programStatusArea.setShowChildAtPosition(uiStatusViewFlipperChildPosition);
                this.startArea.setLabelText(uiStatusCircleButtonLabel);
                this.startArea.setLabelText2(uiStatusCircleButtonLabel2);
                this.startArea.setRoundButtonIcon(uiStatusCircleButtonIcon);
                this.startArea.setRoundButtonIcon2(uiStatusCircleButtonIcon2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): status.uiStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
