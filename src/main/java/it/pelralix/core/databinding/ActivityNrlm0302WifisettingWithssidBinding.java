/*
 * Inflates or wraps the view tree of the activity_nrlm_03_02_wifisetting_withssid layout and holds
 * a typed final reference to its RelativeLayout root and to twenty-two views inside it. Both
 * inflate overloads end in bind, which looks up each child by resource ID in a fixed order and
 * calls the private constructor only after all of them were found. As a result, an instance never
 * exists with a missing view. A lookup miss stops at the first gap and throws a
 * NullPointerException that names the resource. Instances share no state, and getRoot hands back
 * the root for the caller to display or attach.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Implementing ViewBinding obliges getRoot to return the top view; all fields are final and set
 * once, so the references never change after bind returns.
 */
public final class ActivityNrlm0302WifisettingWithssidBinding implements ViewBinding {
    /**
     * The same object bind received as its argument, kept typed as RelativeLayout because bind
     * casts it before construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is filled by a successful findChildViewById lookup in bind, so none
     * can be null for a constructed binding despite being plain references into the view tree.
     */
    @NonNull
    public final TextView activityNrlm0302PasswordCharsErrorTextView;

    @NonNull
    public final LinearLayout activityNrlm0302WifisettingsWithssid;

    @NonNull
    public final LinearLayout activityNrlm0302WifisettingsWithssidFormContainer;

    @NonNull
    public final ImageButton activityNrlm0302WifisettingsWithssidImagebuttonChangenetwork;

    @NonNull
    public final ImageButton activityNrlm0302WifisettingsWithssidImagebuttonNext;

    @NonNull
    public final TextView activityNrlm0302WifisettingsWithssidLblApplianceRegistration;

    @NonNull
    public final TextView activityNrlm0302WifisettingsWithssidLblChangenetwork;

    @NonNull
    public final TextView activityNrlm0302WifisettingsWithssidLblNext;

    @NonNull
    public final TextView activityNrlm0302WifisettingsWithssidLblNtw;

    @NonNull
    public final TextView activityNrlm0302WifisettingsWithssidLblNtwpass;

    @NonNull
    public final Button activityNrlm0302WifisettingsWithssidNeedHelpButton;

    @NonNull
    public final TextView activityNrlm0302WifisettingsWithssidTxtNtw;

    @NonNull
    public final EditText activityNrlm0302WifisettingsWithssidTxtNtwpass;

    @NonNull
    public final TextView activityNrlm0302WifisettingsWithssidTxtNtwpassLbl;

    /**
     * EditText rather than TextView, so callers can read and change the entered text directly
     * through this field without casting.
     */
    @NonNull
    public final EditText activityNrlm0302WifisettingsWithssidTxtNtwssid;

    @NonNull
    public final RadioButton activityNrlm0302WifisettingsWithssidWepOption;

    @NonNull
    public final RadioButton activityNrlm0302WifisettingsWithssidWpaOption;

    /**
     * Holds the RadioGroup found under its own ID; the two RadioButton fields above are looked up
     * separately and are not taken from this group.
     */
    @NonNull
    public final RadioGroup activityNrlm0303WifisettingWepwpaGroup;

    @NonNull
    public final LinearLayout bar;

    @NonNull
    public final CardView cardNetwork;

    @NonNull
    public final Button closeButtonBar;

    @NonNull
    public final Button debugTelecomPasswd;

    private ActivityNrlm0302WifisettingWithssidBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView activityNrlm0302PasswordCharsErrorTextView,
            @NonNull LinearLayout activityNrlm0302WifisettingsWithssid,
            @NonNull LinearLayout activityNrlm0302WifisettingsWithssidFormContainer,
            @NonNull ImageButton activityNrlm0302WifisettingsWithssidImagebuttonChangenetwork,
            @NonNull ImageButton activityNrlm0302WifisettingsWithssidImagebuttonNext,
            @NonNull TextView activityNrlm0302WifisettingsWithssidLblApplianceRegistration,
            @NonNull TextView activityNrlm0302WifisettingsWithssidLblChangenetwork,
            @NonNull TextView activityNrlm0302WifisettingsWithssidLblNext,
            @NonNull TextView activityNrlm0302WifisettingsWithssidLblNtw,
            @NonNull TextView activityNrlm0302WifisettingsWithssidLblNtwpass,
            @NonNull Button activityNrlm0302WifisettingsWithssidNeedHelpButton,
            @NonNull TextView activityNrlm0302WifisettingsWithssidTxtNtw,
            @NonNull EditText activityNrlm0302WifisettingsWithssidTxtNtwpass,
            @NonNull TextView activityNrlm0302WifisettingsWithssidTxtNtwpassLbl,
            @NonNull EditText activityNrlm0302WifisettingsWithssidTxtNtwssid,
            @NonNull RadioButton activityNrlm0302WifisettingsWithssidWepOption,
            @NonNull RadioButton activityNrlm0302WifisettingsWithssidWpaOption,
            @NonNull RadioGroup activityNrlm0303WifisettingWepwpaGroup, @NonNull LinearLayout bar,
            @NonNull CardView cardNetwork, @NonNull Button closeButtonBar,
            @NonNull Button debugTelecomPasswd) {
        // Plain field assignments with no copying or checks; the binding shares the live views
        // with the hierarchy, so changes made through a field show up on screen.
        this.rootView = rootView;
        this.activityNrlm0302PasswordCharsErrorTextView = activityNrlm0302PasswordCharsErrorTextView;
        this.activityNrlm0302WifisettingsWithssid = activityNrlm0302WifisettingsWithssid;
        this.activityNrlm0302WifisettingsWithssidFormContainer = activityNrlm0302WifisettingsWithssidFormContainer;
        this.activityNrlm0302WifisettingsWithssidImagebuttonChangenetwork = activityNrlm0302WifisettingsWithssidImagebuttonChangenetwork;
        this.activityNrlm0302WifisettingsWithssidImagebuttonNext = activityNrlm0302WifisettingsWithssidImagebuttonNext;
        this.activityNrlm0302WifisettingsWithssidLblApplianceRegistration = activityNrlm0302WifisettingsWithssidLblApplianceRegistration;
        this.activityNrlm0302WifisettingsWithssidLblChangenetwork = activityNrlm0302WifisettingsWithssidLblChangenetwork;
        this.activityNrlm0302WifisettingsWithssidLblNext = activityNrlm0302WifisettingsWithssidLblNext;
        this.activityNrlm0302WifisettingsWithssidLblNtw = activityNrlm0302WifisettingsWithssidLblNtw;
        this.activityNrlm0302WifisettingsWithssidLblNtwpass = activityNrlm0302WifisettingsWithssidLblNtwpass;
        this.activityNrlm0302WifisettingsWithssidNeedHelpButton = activityNrlm0302WifisettingsWithssidNeedHelpButton;
        this.activityNrlm0302WifisettingsWithssidTxtNtw = activityNrlm0302WifisettingsWithssidTxtNtw;
        this.activityNrlm0302WifisettingsWithssidTxtNtwpass = activityNrlm0302WifisettingsWithssidTxtNtwpass;
        this.activityNrlm0302WifisettingsWithssidTxtNtwpassLbl = activityNrlm0302WifisettingsWithssidTxtNtwpassLbl;
        this.activityNrlm0302WifisettingsWithssidTxtNtwssid = activityNrlm0302WifisettingsWithssidTxtNtwssid;
        this.activityNrlm0302WifisettingsWithssidWepOption = activityNrlm0302WifisettingsWithssidWepOption;
        this.activityNrlm0302WifisettingsWithssidWpaOption = activityNrlm0302WifisettingsWithssidWpaOption;
        this.activityNrlm0303WifisettingWepwpaGroup = activityNrlm0303WifisettingWepwpaGroup;
        this.bar = bar;
        this.cardNetwork = cardNetwork;
        this.closeButtonBar = closeButtonBar;
        this.debugTelecomPasswd = debugTelecomPasswd;
    }

    /**
     * Covariant return type: callers get a RelativeLayout without casting, while ViewBinding users
     * still see a View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view passed to bind, not a copy, so it may already have a parent if
        // inflate attached it.
        return rootView;
    }

    /**
     * Passing a null parent means no LayoutParams can be generated for the root, and the inflated
     * tree is left detached for the caller to place.
     */
    @NonNull
    public static ActivityNrlm0302WifisettingWithssidBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never touched.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly; with false, parent may be null.
     */
    @NonNull
    public static ActivityNrlm0302WifisettingWithssidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false so LayoutInflater returns the layout's own root
        // instead of parent, which bind needs; parent is still passed so the root gets
        // LayoutParams fitting that parent.
        View root = inflater.inflate(R.layout.activity_nrlm_03_02_wifisetting_withssid, parent, false);
        // Attaching by hand after inflation keeps the returned root the inflated view; inflating
        // with true would have returned parent and made the RelativeLayout cast in bind fail.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path funnels here, so the missing-view check applies equally to freshly
        // inflated and caller-supplied trees.
        return bind(root);
    }

    /**
     * Works on any view tree the caller already has, for example one inflated elsewhere; rootView
     * must be a RelativeLayout or the cast before construction throws ClassCastException.
     */
    @NonNull
    public static ActivityNrlm0302WifisettingWithssidBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed and the error message can name it.
        int id;
        // Labeled block used as an early exit: any null lookup breaks out to the throw below,
        // while the success path returns from inside and never reaches it.
        missingId: {
            // Lookups run in a fixed order and the first miss wins; if this error text view and
            // the next ten are found but the need-help button is not, the exception names only the
            // need-help button's ID and later views are never searched.
            id = R.id.activity_nrlm_03_02_password_chars_error_textView;
            // findChildViewById searches among the descendants of rootView, and the generic return
            // type lets the result be assigned as TextView without an explicit cast.
            TextView activityNrlm0302PasswordCharsErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302PasswordCharsErrorTextView == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid;
            LinearLayout activityNrlm0302WifisettingsWithssid = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssid == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_form_container;
            LinearLayout activityNrlm0302WifisettingsWithssidFormContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidFormContainer == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_changenetwork;
            ImageButton activityNrlm0302WifisettingsWithssidImagebuttonChangenetwork = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidImagebuttonChangenetwork == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next;
            ImageButton activityNrlm0302WifisettingsWithssidImagebuttonNext = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidImagebuttonNext == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_appliance_registration;
            TextView activityNrlm0302WifisettingsWithssidLblApplianceRegistration = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidLblApplianceRegistration == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_changenetwork;
            TextView activityNrlm0302WifisettingsWithssidLblChangenetwork = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidLblChangenetwork == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_next;
            TextView activityNrlm0302WifisettingsWithssidLblNext = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidLblNext == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_ntw;
            TextView activityNrlm0302WifisettingsWithssidLblNtw = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidLblNtw == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_ntwpass;
            TextView activityNrlm0302WifisettingsWithssidLblNtwpass = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidLblNtwpass == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_need_help_button;
            Button activityNrlm0302WifisettingsWithssidNeedHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidNeedHelpButton == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntw;
            TextView activityNrlm0302WifisettingsWithssidTxtNtw = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidTxtNtw == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwpass;
            EditText activityNrlm0302WifisettingsWithssidTxtNtwpass = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidTxtNtwpass == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwpass_lbl;
            TextView activityNrlm0302WifisettingsWithssidTxtNtwpassLbl = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidTxtNtwpassLbl == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwssid;
            EditText activityNrlm0302WifisettingsWithssidTxtNtwssid = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidTxtNtwssid == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_wep_option;
            RadioButton activityNrlm0302WifisettingsWithssidWepOption = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidWepOption == null) {
                break missingId;
            }

            id = R.id.activity_nrlm_03_02_wifisettings_withssid_wpa_option;
            RadioButton activityNrlm0302WifisettingsWithssidWpaOption = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0302WifisettingsWithssidWpaOption == null) {
                break missingId;
            }

            // This RadioGroup ID is checked like any other view; a layout lacking it fails here
            // even if both radio buttons were found.
            id = R.id.activity_nrlm_03_03_wifisetting_wepwpa_group;
            RadioGroup activityNrlm0303WifisettingWepwpaGroup = ViewBindings.findChildViewById(rootView, id);
            if (activityNrlm0303WifisettingWepwpaGroup == null) {
                break missingId;
            }

            id = R.id.bar;
            LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.cardNetwork;
            CardView cardNetwork = ViewBindings.findChildViewById(rootView, id);
            if (cardNetwork == null) {
                break missingId;
            }

            id = R.id.close_button_bar;
            Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonBar == null) {
                break missingId;
            }

            // The last lookup; when it succeeds every local is non-null and construction can
            // proceed.
            id = R.id.debug_telecom_passwd;
            Button debugTelecomPasswd = ViewBindings.findChildViewById(rootView, id);
            if (debugTelecomPasswd == null) {
                break missingId;
            }

            // The cast is safe only if the layout's root element is a RelativeLayout, and argument
            // order must match the constructor's parameter list exactly since several parameters
            // share the same type and a swap would still compile.
            return new ActivityNrlm0302WifisettingWithssidBinding((RelativeLayout) rootView,
                    activityNrlm0302PasswordCharsErrorTextView, activityNrlm0302WifisettingsWithssid,
                    activityNrlm0302WifisettingsWithssidFormContainer,
                    activityNrlm0302WifisettingsWithssidImagebuttonChangenetwork,
                    activityNrlm0302WifisettingsWithssidImagebuttonNext,
                    activityNrlm0302WifisettingsWithssidLblApplianceRegistration,
                    activityNrlm0302WifisettingsWithssidLblChangenetwork,
                    activityNrlm0302WifisettingsWithssidLblNext, activityNrlm0302WifisettingsWithssidLblNtw,
                    activityNrlm0302WifisettingsWithssidLblNtwpass,
                    activityNrlm0302WifisettingsWithssidNeedHelpButton,
                    activityNrlm0302WifisettingsWithssidTxtNtw, activityNrlm0302WifisettingsWithssidTxtNtwpass,
                    activityNrlm0302WifisettingsWithssidTxtNtwpassLbl,
                    activityNrlm0302WifisettingsWithssidTxtNtwssid, activityNrlm0302WifisettingsWithssidWepOption,
                    activityNrlm0302WifisettingsWithssidWpaOption, activityNrlm0303WifisettingWepwpaGroup, bar,
                    cardNetwork, closeButtonBar, debugTelecomPasswd);
        }
        // Reached only through a break, with id set to the failing lookup's resource;
        // getResourceName turns it into the package:type/entry form, which is more useful in a
        // crash log than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers never need a null
        // check; the message joins the fixed prefix with the resolved name, for example ending in
        // id/cardNetwork when that lookup was the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
