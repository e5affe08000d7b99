/*
 * Holds direct, typed references to the views of the fridge settings layout,
 * R.layout.activity_app_02_settings_fridge, so callers can reach them without their own
 * findViewById calls. A caller gets an instance either through inflate, which builds the view tree
 * and hands its root to bind, or by calling bind on a tree it already has. bind resolves each of
 * the twenty-five required children by id, and only when all are present does it call the private
 * constructor, so an instance never carries a null view reference. The fields are final and set
 * once, so they keep pointing at the views found at bind time even if the tree is later changed.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Implements ViewBinding so code that only needs the root can take it through getRoot without
 * knowing this concrete layout.
 */
public final class ActivityApp02SettingsFridgeBinding implements ViewBinding  {
	
    /**
     * Top of the bound tree, kept private and exposed only through getRoot; bind casts the view it
     * receives to RelativeLayout, so the layout's root element has to be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton activityApp02SettingsImagebuttonBack;
    /**
     * This and the next six fields carry the remove prefix, but bind finds them by searching the
     * whole subtree of the root, so they need not sit inside activityApp02SettingsRemovePopup for
     * binding to succeed.
     */
    @NonNull
    public final ImageButton activityApp02SettingsRemoveImagebuttonCancel;
    @NonNull
    public final ImageButton activityApp02SettingsRemoveImagebuttonConfirm;
    @NonNull
    public final RelativeLayout activityApp02SettingsRemovePopup;
    @NonNull
    public final TextView activityApp02SettingsRemoveText;
    @NonNull
    public final TextView activityApp02SettingsRemoveTextTxtCancel;
    @NonNull
    public final TextView activityApp02SettingsRemoveTitle;
    @NonNull
    public final TextView activityApp02SettingsRemoveTxtConfirm;
    /**
     * The only LinearLayout here; the containers further down are RelativeLayouts, and each field
     * type must match the element type in the layout or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout activityApplianceSettingsDataContainer;
    @NonNull
    public final TextView activityApplianceSettingsDataLblModel;
    @NonNull
    public final TextView activityApplianceSettingsDataLblPurchase;
    @NonNull
    public final TextView activityApplianceSettingsDataLblSerial;
    @NonNull
    public final ImageButton activityApplianceSettingsImagebuttonHelponline;
    @NonNull
    public final ImageButton activityApplianceSettingsImagebuttonManual;
    @NonNull
    public final ImageButton activityApplianceSettingsImagebuttonRemove;
    @NonNull
    public final TextView activityApplianceSettingsLblHelponline;
    @NonNull
    public final TextView activityApplianceSettingsLblManual;
    @NonNull
    public final TextView activityApplianceSettingsLblTitle;
    @NonNull
    public final TextView activityApplianceSettingsTxtRemove;
    @NonNull
    public final RelativeLayout helpOnlineContainer;
    @NonNull
    public final RelativeLayout removeContainer;
    @NonNull
    public final RelativeLayout restartDng;
    @NonNull
    public final ImageButton restartDngButton;
    @NonNull
    public final TextView restartDngText;
    @NonNull
    public final RelativeLayout usermanualContainer;
    
    /**
     * Private, so instances come only from bind, which has already null-checked each argument;
     * nothing is checked again here. Twelve parameters are TextView, so two of them swapped in the
     * call in bind would still compile and quietly attach each field to the other view.
     */
    private ActivityApp02SettingsFridgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton activityApp02SettingsImagebuttonBack, @NonNull ImageButton activityApp02SettingsRemoveImagebuttonCancel, @NonNull ImageButton activityApp02SettingsRemoveImagebuttonConfirm, @NonNull RelativeLayout activityApp02SettingsRemovePopup, @NonNull TextView activityApp02SettingsRemoveText, @NonNull TextView activityApp02SettingsRemoveTextTxtCancel, @NonNull TextView activityApp02SettingsRemoveTitle, @NonNull TextView activityApp02SettingsRemoveTxtConfirm, @NonNull LinearLayout activityApplianceSettingsDataContainer, @NonNull TextView activityApplianceSettingsDataLblModel, @NonNull TextView activityApplianceSettingsDataLblPurchase, @NonNull TextView activityApplianceSettingsDataLblSerial, @NonNull ImageButton activityApplianceSettingsImagebuttonHelponline, @NonNull ImageButton activityApplianceSettingsImagebuttonManual, @NonNull ImageButton activityApplianceSettingsImagebuttonRemove, @NonNull TextView activityApplianceSettingsLblHelponline, @NonNull TextView activityApplianceSettingsLblManual, @NonNull TextView activityApplianceSettingsLblTitle, @NonNull TextView activityApplianceSettingsTxtRemove, @NonNull RelativeLayout helpOnlineContainer, @NonNull RelativeLayout removeContainer, @NonNull RelativeLayout restartDng, @NonNull ImageButton restartDngButton, @NonNull TextView restartDngText, @NonNull RelativeLayout usermanualContainer) {
        this.rootView = rootView;
        this.activityApp02SettingsImagebuttonBack = activityApp02SettingsImagebuttonBack;
        this.activityApp02SettingsRemoveImagebuttonCancel = activityApp02SettingsRemoveImagebuttonCancel;
        this.activityApp02SettingsRemoveImagebuttonConfirm = activityApp02SettingsRemoveImagebuttonConfirm;
        this.activityApp02SettingsRemovePopup = activityApp02SettingsRemovePopup;
        this.activityApp02SettingsRemoveText = activityApp02SettingsRemoveText;
        this.activityApp02SettingsRemoveTextTxtCancel = activityApp02SettingsRemoveTextTxtCancel;
        this.activityApp02SettingsRemoveTitle = activityApp02SettingsRemoveTitle;
        this.activityApp02SettingsRemoveTxtConfirm = activityApp02SettingsRemoveTxtConfirm;
        this.activityApplianceSettingsDataContainer = activityApplianceSettingsDataContainer;
        this.activityApplianceSettingsDataLblModel = activityApplianceSettingsDataLblModel;
        this.activityApplianceSettingsDataLblPurchase = activityApplianceSettingsDataLblPurchase;
        this.activityApplianceSettingsDataLblSerial = activityApplianceSettingsDataLblSerial;
        this.activityApplianceSettingsImagebuttonHelponline = activityApplianceSettingsImagebuttonHelponline;
        this.activityApplianceSettingsImagebuttonManual = activityApplianceSettingsImagebuttonManual;
        this.activityApplianceSettingsImagebuttonRemove = activityApplianceSettingsImagebuttonRemove;
        this.activityApplianceSettingsLblHelponline = activityApplianceSettingsLblHelponline;
        this.activityApplianceSettingsLblManual = activityApplianceSettingsLblManual;
        this.activityApplianceSettingsLblTitle = activityApplianceSettingsLblTitle;
        this.activityApplianceSettingsTxtRemove = activityApplianceSettingsTxtRemove;
        this.helpOnlineContainer = helpOnlineContainer;
        this.removeContainer = removeContainer;
        this.restartDng = restartDng;
        this.restartDngButton = restartDngButton;
        this.restartDngText = restartDngText;
        this.usermanualContainer = usermanualContainer;
    }

    /**
     * Returns the same RelativeLayout that bind received, typed more narrowly than the View that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so the returned root is detached and the caller must
     * add it, for example with setContentView. With a null parent the inflater cannot build layout
     * params for the root, so the root element's layout_ attributes take no effect until it is
     * added to a parent.
     */
    @NonNull
    public static ActivityApp02SettingsFridgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to LayoutInflater.inflate and adds the view itself when attachToParent is true.
     * The inflater still uses parent to build the root's layout params, and the method can return
     * the inflated root, whereas inflating with attach set to true would return the parent. When
     * attachToParent is true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ActivityApp02SettingsFridgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_app_02_settings_fridge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view is reported only after the root
        // has already been attached to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these ids, not only one produced by inflate, such as the
     * content view of an activity that set the layout itself. Each lookup writes its id into the
     * shared variable id before searching, so whatever breaks out of the block leaves id holding
     * exactly the id that was not found.
     */
    @NonNull
    public static ActivityApp02SettingsFridgeBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // The labelled block works like a goto: a break skips the return and falls through to the
        // error code after the block, while the success path leaves by the return inside it.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the earliest
            // is named; with both the back button and usermanual_container absent, the message
            // names the back button.
            id = R.id.activity_app_02_settings_imagebutton_back;
            ImageButton activityApp02SettingsImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
            if (activityApp02SettingsImagebuttonBack == null) {
                break missingId;
            }

            id = R.id.activity_app_02_settings_remove_imagebutton_cancel;
            ImageButton activityApp02SettingsRemoveImagebuttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (activityApp02SettingsRemoveImagebuttonCancel == null) {
                break missingId;
            }

            id = R.id.activity_app_02_settings_remove_imagebutton_confirm;
            ImageButton activityApp02SettingsRemoveImagebuttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (activityApp02SettingsRemoveImagebuttonConfirm == null) {
                break missingId;
            }

            id = R.id.activity_app_02_settings_remove_popup;
            RelativeLayout activityApp02SettingsRemovePopup = ViewBindings.findChildViewById(rootView, id);
            if (activityApp02SettingsRemovePopup == null) {
                break missingId;
            }

            id = R.id.activity_app_02_settings_remove_text;
            TextView activityApp02SettingsRemoveText = ViewBindings.findChildViewById(rootView, id);
            if (activityApp02SettingsRemoveText == null) {
                break missingId;
            }

            id = R.id.activity_app_02_settings_remove_text_txt_cancel;
            TextView activityApp02SettingsRemoveTextTxtCancel = ViewBindings.findChildViewById(rootView, id);
            if (activityApp02SettingsRemoveTextTxtCancel == null) {
                break missingId;
            }

            id = R.id.activity_app_02_settings_remove_title;
            TextView activityApp02SettingsRemoveTitle = ViewBindings.findChildViewById(rootView, id);
            if (activityApp02SettingsRemoveTitle == null) {
                break missingId;
            }

            id = R.id.activity_app_02_settings_remove_txt_confirm;
            TextView activityApp02SettingsRemoveTxtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (activityApp02SettingsRemoveTxtConfirm == null) {
                break missingId;
            }

            // findChildViewById returns its result cast to the variable's type, so a view of
            // another class under this id throws ClassCastException on this line instead of
            // reaching the null check.
            id = R.id.activity_appliance_settings_data_container;
            LinearLayout activityApplianceSettingsDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsDataContainer == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_data_lbl_model;
            TextView activityApplianceSettingsDataLblModel = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsDataLblModel == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_data_lbl_purchase;
            TextView activityApplianceSettingsDataLblPurchase = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsDataLblPurchase == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_data_lbl_serial;
            TextView activityApplianceSettingsDataLblSerial = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsDataLblSerial == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_imagebutton_helponline;
            ImageButton activityApplianceSettingsImagebuttonHelponline = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsImagebuttonHelponline == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_imagebutton_manual;
            ImageButton activityApplianceSettingsImagebuttonManual = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsImagebuttonManual == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_imagebutton_remove;
            ImageButton activityApplianceSettingsImagebuttonRemove = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsImagebuttonRemove == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_lbl_helponline;
            TextView activityApplianceSettingsLblHelponline = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsLblHelponline == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_lbl_manual;
            TextView activityApplianceSettingsLblManual = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsLblManual == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_lbl_title;
            TextView activityApplianceSettingsLblTitle = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsLblTitle == null) {
                break missingId;
            }

            id = R.id.activity_appliance_settings_txt_remove;
            TextView activityApplianceSettingsTxtRemove = ViewBindings.findChildViewById(rootView, id);
            if (activityApplianceSettingsTxtRemove == null) {
                break missingId;
            }

            id = R.id.help_online_container;
            RelativeLayout helpOnlineContainer = ViewBindings.findChildViewById(rootView, id);
            if (helpOnlineContainer == null) {
                break missingId;
            }

            id = R.id.remove_container;
            RelativeLayout removeContainer = ViewBindings.findChildViewById(rootView, id);
            if (removeContainer == null) {
                break missingId;
            }

            id = R.id.restart_dng;
            RelativeLayout restartDng = ViewBindings.findChildViewById(rootView, id);
            if (restartDng == null) {
                break missingId;
            }

            id = R.id.restart_dng_button;
            ImageButton restartDngButton = ViewBindings.findChildViewById(rootView, id);
            if (restartDngButton == null) {
                break missingId;
            }

            id = R.id.restart_dng_text;
            TextView restartDngText = ViewBindings.findChildViewById(rootView, id);
            if (restartDngText == null) {
                break missingId;
            }

            id = R.id.usermanual_container;
            RelativeLayout usermanualContainer = ViewBindings.findChildViewById(rootView, id);
            if (usermanualContainer == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // RelativeLayout surfaces as a ClassCastException, not as a missing-view message.
            return new ActivityApp02SettingsFridgeBinding((RelativeLayout) rootView, activityApp02SettingsImagebuttonBack,
                    activityApp02SettingsRemoveImagebuttonCancel, activityApp02SettingsRemoveImagebuttonConfirm,
                    activityApp02SettingsRemovePopup, activityApp02SettingsRemoveText,
                    activityApp02SettingsRemoveTextTxtCancel, activityApp02SettingsRemoveTitle,
                    activityApp02SettingsRemoveTxtConfirm, activityApplianceSettingsDataContainer,
                    activityApplianceSettingsDataLblModel, activityApplianceSettingsDataLblPurchase,
                    activityApplianceSettingsDataLblSerial, activityApplianceSettingsImagebuttonHelponline,
                    activityApplianceSettingsImagebuttonManual, activityApplianceSettingsImagebuttonRemove,
                    activityApplianceSettingsLblHelponline, activityApplianceSettingsLblManual,
                    activityApplianceSettingsLblTitle, activityApplianceSettingsTxtRemove, helpOnlineContainer,
                    removeContainer, restartDng, restartDngButton, restartDngText, usermanualContainer);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry form, so a missing remove container shows up as a name ending in
        // id/remove_container, which reads better in a crash log than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull promise on bind; a caller
        // that wants to survive a missing view has to catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
