/*
 * Binds the activity_ootb_landing layout, whose root is a ConstraintLayout, to twenty-two typed
 * fields: a background image, buttons, text views, four ConstraintLayout Groups and a Barrier.
 * inflate creates the view tree and passes its root to bind, which resolves every ID in field
 * order and constructs the instance only when all are present; the first missing ID ends the
 * search and is reported in a NullPointerException. The fields are final and non-null, so code
 * holding an instance can use any of them without checks.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityOotbLandingBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout, the layout class that the Group and Barrier
     * helpers work with.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * A Barrier is a ConstraintLayout helper that places itself at the edge of the views it
     * references and draws nothing; bind still requires it, so removing it from the layout makes
     * bind throw.
     */
    @NonNull
    public final Barrier barrierAuth;

    @NonNull
    public final Button btDemo;

    @NonNull
    public final Button btSfSignIn;

    @NonNull
    public final Button btSignIn;

    @NonNull
    public final Button btSignInEmail;

    @NonNull
    public final Button btSignInFacebook;

    @NonNull
    public final Button btSignUp;

    @NonNull
    public final Button btSignUpEmail;

    @NonNull
    public final Button btSignUpFacebook;

    /**
     * Each of the four Group fields applies a setVisibility call to every view it references, so
     * one call shows or hides a set of views; which views belong to which Group is set in the
     * layout, not here.
     */
    @NonNull
    public final Group groupSignIn;

    @NonNull
    public final Group groupSignUp;

    @NonNull
    public final Group groupWelcome;

    @NonNull
    public final Group groupWelcomeAuth;

    /**
     * An AppCompatImageButton rather than the plain ImageButton used in the other bindings of this
     * package, with AppCompat's tinting support.
     */
    @NonNull
    public final AppCompatImageButton ibBack;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvAlreadyRegisteredLogin;

    @NonNull
    public final TextView tvAlreadyRegisteredSignup;

    @NonNull
    public final TextView tvDisclaimer;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvOr;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes twenty-two view arguments in field order, several of them consecutive Buttons, so the
     * call in bind compiles even if two of them are swapped; both lists have to stay in the same
     * order.
     */
    private ActivityOotbLandingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull Barrier barrierAuth, @NonNull Button btDemo,
            @NonNull Button btSfSignIn, @NonNull Button btSignIn, @NonNull Button btSignInEmail,
            @NonNull Button btSignInFacebook, @NonNull Button btSignUp,
            @NonNull Button btSignUpEmail, @NonNull Button btSignUpFacebook,
            @NonNull Group groupSignIn, @NonNull Group groupSignUp, @NonNull Group groupWelcome,
            @NonNull Group groupWelcomeAuth, @NonNull AppCompatImageButton ibBack,
            @NonNull ImageView ivLogo, @NonNull TextView tvAlreadyRegisteredLogin,
            @NonNull TextView tvAlreadyRegisteredSignup, @NonNull TextView tvDisclaimer,
            @NonNull TextView tvForgotPassword, @NonNull TextView tvOr, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.barrierAuth = barrierAuth;
        this.btDemo = btDemo;
        this.btSfSignIn = btSfSignIn;
        this.btSignIn = btSignIn;
        this.btSignInEmail = btSignInEmail;
        this.btSignInFacebook = btSignInFacebook;
        this.btSignUp = btSignUp;
        this.btSignUpEmail = btSignUpEmail;
        this.btSignUpFacebook = btSignUpFacebook;
        this.groupSignIn = groupSignIn;
        this.groupSignUp = groupSignUp;
        this.groupWelcome = groupWelcome;
        this.groupWelcomeAuth = groupWelcomeAuth;
        this.ibBack = ibBack;
        this.ivLogo = ivLogo;
        this.tvAlreadyRegisteredLogin = tvAlreadyRegisteredLogin;
        this.tvAlreadyRegisteredSignup = tvAlreadyRegisteredSignup;
        this.tvDisclaimer = tvDisclaimer;
        this.tvForgotPassword = tvForgotPassword;
        this.tvOr = tvOr;
        this.tvTitle = tvTitle;
    }

    /**
     * Typed as ConstraintLayout, so callers can, for example, apply a ConstraintSet to the root
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false); the root's layout_ attributes are dropped
     * because there is no parent to build layout params from.
     */
    @NonNull
    public static ActivityOotbLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOotbLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while telling the inflater not to attach gives the root layout params
        // that match parent's type; attaching, if asked, is left to addView below.
        View root = inflater.inflate(R.layout.activity_ootb_landing, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here after addView, the root stays in parent.
        return bind(root);
    }

    /**
     * A root that is not a ConstraintLayout passes every lookup but fails at the cast in the
     * return with ClassCastException.
     */
    @NonNull
    public static ActivityOotbLandingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each search, so after a break it names the failed lookup; if tv_or
        // is missing, all IDs from background_image to tv_forgot_password have matched, and
        // tv_title is never searched.
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.barrier_auth;
            Barrier barrierAuth = ViewBindings.findChildViewById(rootView, id);
            if (barrierAuth == null) {
                break missingId;
            }

            id = R.id.bt_demo;
            Button btDemo = ViewBindings.findChildViewById(rootView, id);
            if (btDemo == null) {
                break missingId;
            }

            id = R.id.bt_sf_sign_in;
            Button btSfSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btSfSignIn == null) {
                break missingId;
            }

            id = R.id.bt_sign_in;
            Button btSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btSignIn == null) {
                break missingId;
            }

            id = R.id.bt_sign_in_email;
            Button btSignInEmail = ViewBindings.findChildViewById(rootView, id);
            if (btSignInEmail == null) {
                break missingId;
            }

            id = R.id.bt_sign_in_facebook;
            Button btSignInFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btSignInFacebook == null) {
                break missingId;
            }

            id = R.id.bt_sign_up;
            Button btSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btSignUp == null) {
                break missingId;
            }

            id = R.id.bt_sign_up_email;
            Button btSignUpEmail = ViewBindings.findChildViewById(rootView, id);
            if (btSignUpEmail == null) {
                break missingId;
            }

            id = R.id.bt_sign_up_facebook;
            Button btSignUpFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btSignUpFacebook == null) {
                break missingId;
            }

            id = R.id.group_sign_in;
            Group groupSignIn = ViewBindings.findChildViewById(rootView, id);
            if (groupSignIn == null) {
                break missingId;
            }

            id = R.id.group_sign_up;
            Group groupSignUp = ViewBindings.findChildViewById(rootView, id);
            if (groupSignUp == null) {
                break missingId;
            }

            id = R.id.group_welcome;
            Group groupWelcome = ViewBindings.findChildViewById(rootView, id);
            if (groupWelcome == null) {
                break missingId;
            }

            id = R.id.group_welcome_auth;
            Group groupWelcomeAuth = ViewBindings.findChildViewById(rootView, id);
            if (groupWelcomeAuth == null) {
                break missingId;
            }

            id = R.id.ib_back;
            // The view found under ib_back must be an AppCompatImageButton at runtime, or this
            // assignment throws ClassCastException.
            AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_already_registered_login;
            TextView tvAlreadyRegisteredLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadyRegisteredLogin == null) {
                break missingId;
            }

            id = R.id.tv_already_registered_signup;
            TextView tvAlreadyRegisteredSignup = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadyRegisteredSignup == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer;
            TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            id = R.id.tv_forgot_password;
            TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassword == null) {
                break missingId;
            }

            id = R.id.tv_or;
            TextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups found a view; the cast to ConstraintLayout
            // is the last thing that can fail.
            return new ActivityOotbLandingBinding((ConstraintLayout) rootView, backgroundImage,
                    barrierAuth, btDemo, btSfSignIn, btSignIn, btSignInEmail, btSignInFacebook,
                    btSignUp, btSignUpEmail, btSignUpFacebook, groupSignIn, groupSignUp,
                    groupWelcome, groupWelcomeAuth, ibBack, ivLogo, tvAlreadyRegisteredLogin,
                    tvAlreadyRegisteredSignup, tvDisclaimer, tvForgotPassword, tvOr, tvTitle);
        }
        // Resolves the failed ID to a name such as one ending in id/tv_or, so the message points
        // at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds only that first missing name; later IDs are not checked, so fixing one
        // missing view may expose the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
