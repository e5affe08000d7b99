/*
 * Gives typed, non-null references to the views of the activity_ootb_04_resetpassword layout,
 * whose root is a RelativeLayout. An instance comes from inflate, which inflates that layout and
 * passes its root to bind, or from bind alone on a root inflated elsewhere. bind searches for
 * thirteen child IDs in a fixed order and either builds the instance or throws on the first ID it
 * cannot find. The fields are final, so an instance stays tied to the one view tree it was bound
 * to.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.pelralix.core.R;

public final class ActivityOotb04ResetpasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButtonNav;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btOk;

    @NonNull
    public final Button btSend;

    /**
     * Typed only as View, so without a cast callers can use only View methods such as click
     * listeners and visibility.
     */
    @NonNull
    public final View closeButtonNav;

    /**
     * A ConstraintLayout Group: a visibility set on it is applied to every view it references, so
     * this one reference switches a whole set of views.
     */
    @NonNull
    public final Group groupEmail;

    @NonNull
    public final Group groupEmailSent;

    /**
     * The text field itself holds the typed text, while hint and error text belong to the
     * enclosing TextInputLayout in tilEmail.
     */
    @NonNull
    public final TextInputEditText tietEmail;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextView titleNav;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvLabelMail;

    @NonNull
    public final TextView tvLabelMailSent;

    /**
     * Stores the references without checking them, which holds up only because bind has already
     * rejected every null.
     */
    private ActivityOotb04ResetpasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton backButtonNav, @NonNull Button btCancel,
            @NonNull Button btOk, @NonNull Button btSend, @NonNull View closeButtonNav,
            @NonNull Group groupEmail, @NonNull Group groupEmailSent,
            @NonNull TextInputEditText tietEmail, @NonNull TextInputLayout tilEmail,
            @NonNull TextView titleNav, @NonNull Toolbar toolbar, @NonNull TextView tvLabelMail,
            @NonNull TextView tvLabelMailSent) {
        this.rootView = rootView;
        this.backButtonNav = backButtonNav;
        this.btCancel = btCancel;
        this.btOk = btOk;
        this.btSend = btSend;
        this.closeButtonNav = closeButtonNav;
        this.groupEmail = groupEmail;
        this.groupEmailSent = groupEmailSent;
        this.tietEmail = tietEmail;
        this.tilEmail = tilEmail;
        this.titleNav = titleNav;
        this.toolbar = toolbar;
        this.tvLabelMail = tvLabelMail;
        this.tvLabelMailSent = tvLabelMailSent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOotb04ResetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOotb04ResetpasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params of the right type,
        // while false keeps the actual adding in this method; a true attachToParent needs a
        // non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_ootb_04_resetpassword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of this layout; any other root type fails at the
     * final cast with ClassCastException, and only after all lookups have succeeded.
     */
    @NonNull
    public static ActivityOotb04ResetpasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its ID into id before searching, so a break leaves id holding the ID
        // that was not found; for example, if bt_cancel is missing, back_button_nav has already
        // matched, id equals R.id.bt_cancel, and the later IDs are never searched.
        missingId: {
            id = R.id.back_button_nav;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns the match typed as this variable; a view with this ID but an incompatible
            // class fails here with ClassCastException.
            ImageButton backButtonNav = ViewBindings.findChildViewById(rootView, id);
            if (backButtonNav == null) {
                break missingId;
            }

            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_ok;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.bt_send;
            Button btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }

            id = R.id.close_button_nav;
            View closeButtonNav = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonNav == null) {
                break missingId;
            }

            id = R.id.group_email;
            Group groupEmail = ViewBindings.findChildViewById(rootView, id);
            if (groupEmail == null) {
                break missingId;
            }

            id = R.id.group_email_sent;
            Group groupEmailSent = ViewBindings.findChildViewById(rootView, id);
            if (groupEmailSent == null) {
                break missingId;
            }

            id = R.id.tiet_email;
            TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
            if (tietEmail == null) {
                break missingId;
            }

            id = R.id.til_email;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.title_nav;
            TextView titleNav = ViewBindings.findChildViewById(rootView, id);
            if (titleNav == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_label_mail;
            TextView tvLabelMail = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelMail == null) {
                break missingId;
            }

            id = R.id.tv_label_mail_sent;
            TextView tvLabelMailSent = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelMailSent == null) {
                break missingId;
            }

            return new ActivityOotb04ResetpasswordBinding((RelativeLayout) rootView, backButtonNav,
                    btCancel, btOk, btSend, closeButtonNav, groupEmail, groupEmailSent, tietEmail,
                    tilEmail, titleNav, toolbar, tvLabelMail, tvLabelMailSent);
        }
        // Turns the numeric ID into its resource name, of the form package:id/entry, so the
        // message shows an entry such as id/bt_cancel instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported, even when several are absent; the exception is
        // unchecked, so callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
