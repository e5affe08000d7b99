/*
 * Binds the activity_ootb_05_sendnewpassword layout to thirteen typed, non-null fields under a
 * RelativeLayout root. inflate builds the view tree from the layout and hands its root to bind;
 * bind can also be called alone on a tree inflated elsewhere. bind checks the IDs one by one in
 * field order, builds the instance only when every view exists, and otherwise throws naming the
 * first absent ID. Nothing here reads or changes the views' contents; callers work on the exposed
 * fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances come only from bind, since the constructor is private, and no field is ever
 * reassigned.
 */
public final class ActivityOotb05SendnewpasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton activityOotb04Back;

    @NonNull
    public final TextView activityOotb04BackText;

    /**
     * A RelativeLayout nested inside the root and distinct from rootView; a change to it, such as
     * its visibility, affects every view it contains.
     */
    @NonNull
    public final RelativeLayout activityOotb04FormContainer;

    /**
     * An ImageButton shows no text of its own, so the text that goes with it lives in the separate
     * TextView activityOotb05ButtonSendText, and callers reach the two through two fields.
     */
    @NonNull
    public final ImageButton activityOotb05ButtonSend;

    @NonNull
    public final TextView activityOotb05ButtonSendText;

    @NonNull
    public final TextView activityOotb5LabelResetPassword1;

    @NonNull
    public final TextView activityOotb5LabelResetPassword2;

    @NonNull
    public final TextView activityOotb5LabelResetToken;

    /**
     * The two password fields and the token field are plain EditText views; this binding reads,
     * compares and checks none of their contents.
     */
    @NonNull
    public final EditText activityOotb5TextResetPassword1;

    @NonNull
    public final EditText activityOotb5TextResetPassword2;

    @NonNull
    public final EditText activityOotb5TextResetToken;

    @NonNull
    public final ImageView logowhite;

    @NonNull
    public final ImageView ootb04SimplifyLogo;

    /**
     * Plain assignment in parameter order; a new field needs a matching parameter here, a lookup
     * in bind and an argument in the constructor call there.
     */
    private ActivityOotb05SendnewpasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton activityOotb04Back, @NonNull TextView activityOotb04BackText,
            @NonNull RelativeLayout activityOotb04FormContainer,
            @NonNull ImageButton activityOotb05ButtonSend,
            @NonNull TextView activityOotb05ButtonSendText,
            @NonNull TextView activityOotb5LabelResetPassword1,
            @NonNull TextView activityOotb5LabelResetPassword2,
            @NonNull TextView activityOotb5LabelResetToken,
            @NonNull EditText activityOotb5TextResetPassword1,
            @NonNull EditText activityOotb5TextResetPassword2,
            @NonNull EditText activityOotb5TextResetToken, @NonNull ImageView logowhite,
            @NonNull ImageView ootb04SimplifyLogo) {
        this.rootView = rootView;
        this.activityOotb04Back = activityOotb04Back;
        this.activityOotb04BackText = activityOotb04BackText;
        this.activityOotb04FormContainer = activityOotb04FormContainer;
        this.activityOotb05ButtonSend = activityOotb05ButtonSend;
        this.activityOotb05ButtonSendText = activityOotb05ButtonSendText;
        this.activityOotb5LabelResetPassword1 = activityOotb5LabelResetPassword1;
        this.activityOotb5LabelResetPassword2 = activityOotb5LabelResetPassword2;
        this.activityOotb5LabelResetToken = activityOotb5LabelResetToken;
        this.activityOotb5TextResetPassword1 = activityOotb5TextResetPassword1;
        this.activityOotb5TextResetPassword2 = activityOotb5TextResetPassword2;
        this.activityOotb5TextResetToken = activityOotb5TextResetToken;
        this.logowhite = logowhite;
        this.ootb04SimplifyLogo = ootb04SimplifyLogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater drops the root's layout_ attributes, since it has no container
     * from which to build layout params.
     */
    @NonNull
    public static ActivityOotb05SendnewpasswordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOotb05SendnewpasswordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching, when asked, happens on the next
        // line through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ootb_05_sendnewpassword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates nothing and only searches an existing tree, so it also fits a root inflated
     * elsewhere; a root that is not a RelativeLayout fails at the final cast.
     */
    @NonNull
    public static ActivityOotb05SendnewpasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block works as an early exit: any null breaks out past the return, and id
        // still holds the ID of that failed lookup.
        missingId: {
            id = R.id.activity_ootb_04_back;
            ImageButton activityOotb04Back = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb04Back == null) {
                break missingId;
            }

            id = R.id.activity_ootb_04_back_text;
            TextView activityOotb04BackText = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb04BackText == null) {
                break missingId;
            }

            id = R.id.activity_ootb_04_form_container;
            // The search goes through all descendants of the root's children, so views that sit
            // inside this nested container are found by the later lookups too.
            RelativeLayout activityOotb04FormContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb04FormContainer == null) {
                break missingId;
            }

            id = R.id.activity_ootb_05_button_send;
            ImageButton activityOotb05ButtonSend = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb05ButtonSend == null) {
                break missingId;
            }

            id = R.id.activity_ootb_05_button_send_text;
            TextView activityOotb05ButtonSendText = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb05ButtonSendText == null) {
                break missingId;
            }

            // Lookups run in field order, so with both activity_ootb5_label_reset_password_1 and
            // _2 missing, the exception names only _1.
            id = R.id.activity_ootb5_label_reset_password_1;
            TextView activityOotb5LabelResetPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb5LabelResetPassword1 == null) {
                break missingId;
            }

            id = R.id.activity_ootb5_label_reset_password_2;
            TextView activityOotb5LabelResetPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb5LabelResetPassword2 == null) {
                break missingId;
            }

            id = R.id.activity_ootb5_label_reset_token;
            TextView activityOotb5LabelResetToken = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb5LabelResetToken == null) {
                break missingId;
            }

            id = R.id.activity_ootb5_text_reset_password_1;
            EditText activityOotb5TextResetPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb5TextResetPassword1 == null) {
                break missingId;
            }

            id = R.id.activity_ootb5_text_reset_password_2;
            EditText activityOotb5TextResetPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb5TextResetPassword2 == null) {
                break missingId;
            }

            id = R.id.activity_ootb5_text_reset_token;
            EditText activityOotb5TextResetToken = ViewBindings.findChildViewById(rootView, id);
            if (activityOotb5TextResetToken == null) {
                break missingId;
            }

            id = R.id.logowhite;
            ImageView logowhite = ViewBindings.findChildViewById(rootView, id);
            if (logowhite == null) {
                break missingId;
            }

            id = R.id.ootb_04_simplify_logo;
            ImageView ootb04SimplifyLogo = ViewBindings.findChildViewById(rootView, id);
            if (ootb04SimplifyLogo == null) {
                break missingId;
            }

            // All thirteen lookups have succeeded here; the arguments must match the constructor's
            // parameter order, and several neighbours share a type, such as the three EditText
            // arguments, so a swap would still compile.
            return new ActivityOotb05SendnewpasswordBinding((RelativeLayout) rootView,
                    activityOotb04Back, activityOotb04BackText, activityOotb04FormContainer,
                    activityOotb05ButtonSend, activityOotb05ButtonSendText,
                    activityOotb5LabelResetPassword1, activityOotb5LabelResetPassword2,
                    activityOotb5LabelResetToken, activityOotb5TextResetPassword1,
                    activityOotb5TextResetPassword2, activityOotb5TextResetToken, logowhite,
                    ootb04SimplifyLogo);
        }
        // getResourceName gives the full resource name, package:id/entry, for the ID left in id.
        String missingId = rootView.getResources().getResourceName(id);
        // String.concat builds the message; the throw is unchecked, so inflate passes it on to its
        // caller unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
