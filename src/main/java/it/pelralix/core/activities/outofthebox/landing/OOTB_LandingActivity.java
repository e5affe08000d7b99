/*
 * Runs the landing screen of the out-of-the-box flow. It swaps between welcome, sign-in and
 * sign-up panels according to the state held in a WelcomeViewModel, and launches the login,
 * registration, password-reset and demo screens from there. onCreate locks the orientation, wires
 * the views, attaches the state observer and seeds WELCOME only when the view model has no state
 * yet. onResume can show a warning dialog driven by a stored preference flag. The demo path marks
 * the app as demo, writes the version to a file and asks CandyDataManager to reload appliances
 * with this activity as its CandyDataManagerInterface listener. The dataReady and
 * onRefreshCompleted callbacks then move on to the next screen.
 */
package it.pelralix.core.activities.outofthebox.landing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProviders;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.outofthebox.OOTB_02_RegisterActivity;
import it.pelralix.core.activities.outofthebox.OOTB_02_RegisterActivityPhone;
import it.pelralix.core.activities.outofthebox.OOTB_04_ResetPasswordActivity;
import it.pelralix.core.activities.outofthebox.OOTB_04_ResetPasswordActivityPhone;
import it.pelralix.core.activities.outofthebox.WelcomeState;
import it.pelralix.core.activities.outofthebox.WelcomeViewModel;
import it.pelralix.core.activities.outofthebox.login.OOTB_01_LoginActivity;
import it.pelralix.core.activities.outofthebox.login.OOTB_01_LoginActivityPhone;
import it.pelralix.core.activities.outofthebox.login.OOTB_01_PostLoginActivity;
import it.pelralix.core.activities.outofthebox.login.OOTB_01_PostLoginActivityPhone;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyDataManagerInterface;
import it.pelralix.core.datamanager.CandyPropertiesManager;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.salesforce.SalesforceHelper;
import it.pelralix.core.salesforce.ui.SFRegisterPasswordActivity;
import it.pelralix.core.salesforce.ui.SFResetPasswordActivity;
import it.pelralix.core.shared.analytics.CNYAnalytics;

public class OOTB_LandingActivity extends CandyActivity implements CandyDataManagerInterface {
    private TextView tvTitle;

    /**
     * Each WelcomeState shows exactly one combination of these four groups; the observer sets all
     * four every time, so no panel from the previous state stays visible.
     */
    private Group groupWelcome, groupLogin, groupSignup, groupWelcomeAuth;

    private ImageButton ibBack;
    private WelcomeViewModel viewModel;
    /**
     * Set only by startDemo and may stay null, so onPause checks it before dismissing.
     */
    private ProgressDialog progress;
    /**
     * Kept so onResume can dismiss a dialog from an earlier resume before building a new one;
     * otherwise repeated resumes would stack warning dialogs.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);

        // The orientation is requested before setContentView, so phones get the portrait layout
        // and other devices the landscape one.
        if (Utility.isPhone(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_ootb_landing);

        // initUI runs before viewModel is assigned, but its lambdas read the field only when
        // clicked, and that happens after onCreate has set it.
        initUI();

        viewModel = ViewModelProviders.of(this).get(WelcomeViewModel.class);
        this.observeViewModel();

        // ViewModelProviders.of returns the same view model across configuration changes, so a
        // recreated activity finds the previous state here and keeps that panel instead of falling
        // back to welcome.
        WelcomeState state = viewModel.getStateLiveData().getValue();

        if (state == null) {
            // Initial state
            viewModel.setState(WelcomeState.WELCOME);
        }

        CandyAnalyticsManager.getInstance().logPage("login");
        CandyApplication.loadNotifications(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 112 is handled, and both outcomes are only logged; any other
            // request code falls through and does nothing.
            case 112: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("", "");
                } else {
                    Log.d("", "");
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is read on every resume, so the dialog reappears each time the screen comes
        // back while the flag is still true.
        final boolean warningAboutOldSalesforceAccounts = CandyPreferencesManager.getBoolean("WARNING_DEPRECATED_LOGIN", false);
        if (warningAboutOldSalesforceAccounts == true) {

            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            dialog = new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage(R.string.GEN_WARNING_DEPRECATED_LOGIN)
                    .setPositiveButton(R.string.CNY_OK, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing the flag stops the warning from coming back. The reset page
                            // then opens with the forgot-password URL passed under the key from
                            // SFResetPasswordActivity's companion.
                            CandyPreferencesManager.putBoolean("WARNING_DEPRECATED_LOGIN", false);
                            Intent intent = new Intent(OOTB_LandingActivity.this, SFResetPasswordActivity.class);
                            intent.putExtra(SFResetPasswordActivity.Companion.getURL_BUNDLE(), SalesforceHelper.getForgotPasswordURL());
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        }
                    })
                    .setNeutralButton(R.string.WM_RAPIDO_RATING_LATER, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Writing true keeps the flag set, so choosing later only postpones
                            // the dialog until the next onResume.
                            CandyPreferencesManager.putBoolean("WARNING_DEPRECATED_LOGIN", true);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    private void initUI() {
        //Init back button which leads back to the top screen
        ibBack = findViewById(R.id.ib_back);

        // Back always returns to WELCOME, whichever of the other panels is showing.
        ibBack.setOnClickListener(view -> viewModel.setState(WelcomeState.WELCOME));

        //Init title
        tvTitle = findViewById(R.id.tv_title);

        //Init groups
        groupWelcomeAuth = findViewById(R.id.group_welcome_auth);
        groupWelcome = findViewById(R.id.group_welcome);
        groupLogin = findViewById(R.id.group_sign_in);
        groupSignup = findViewById(R.id.group_sign_up);

        //Init Screen of Authorization
        findViewById(R.id.bt_sign_in).setOnClickListener(view -> onClickSignIn());
        findViewById(R.id.bt_sign_up).setOnClickListener(view -> onClickSignUp());
        findViewById(R.id.bt_demo).setOnClickListener(view -> askToStartDemo());

        //Init Sign In Screens:
        //Init button of salesforce's launching
        findViewById(R.id.bt_sf_sign_in).setOnClickListener(view -> onClickSalesforceLogin());
        //Init button of Email Login
        findViewById(R.id.bt_sign_in_email).setOnClickListener(view -> onClickLoginEmail());
        //Init button of already registered
        findViewById(R.id.tv_already_registered_signup).setOnClickListener(view -> viewModel.setState(WelcomeState.SIGNUP));
        //Init forgot password
        findViewById(R.id.tv_forgot_password).setOnClickListener(view -> askToReset());

        //Init sign Up Screens:
        //Init button of email signup
        findViewById(R.id.bt_sign_up_email).setOnClickListener(view -> onClickSignupEmail());
        //Init button of facebook signup
        findViewById(R.id.bt_sign_up_facebook).setOnClickListener(view -> onClickSignupFacebook());
        //Init button of already registered
        findViewById(R.id.tv_already_registered_login).setOnClickListener(view -> viewModel.setState(WelcomeState.LOGIN));

        View backgroundImage = findViewById(R.id.background_image);
        // The background image is shown only when isHoover is true for the application context;
        // otherwise it is removed from layout with GONE.
        if (CandyApplication.isHoover(CandyApplication.getAppContext()))
            backgroundImage.setVisibility(View.VISIBLE);
        else
            backgroundImage.setVisibility(View.GONE);
    }

    private void askToReset() {
        // detectPhone picks one of the two reset activity classes for this device; no state is
        // changed here, so coming back shows the same panel.
        Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(OOTB_04_ResetPasswordActivity.class, OOTB_04_ResetPasswordActivityPhone.class, this));
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void askToStartDemo() {
        // The empty no runnable means cancelling only closes the popup.
        Runnable yes = () -> startDemo();

        Runnable no = () -> {
        };

        // The confirm-alert title string is used twice, as the popup title and as the confirm
        // button label.
        CandyUIUtility.showNaivePopup(getString(R.string.DEMO_CONFIRM_ALERT_TITLE), CandyStringUtility.internationalize(this, R.string.DEMO_CONFIRM_ALERT_MESSAGE, new String[0]), getString(R.string.DEMO_CONFIRM_ALERT_TITLE), getString(R.string.GEN_CANCEL), this, yes, no);
    }

    private void startDemo() {
        // showWaitProgress can return null, hence the null check before show.
        progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        if (progress != null) progress.show();
        Utility.markAsDemo(true, this);
        try {
            // The installed versionName is written to "demo.version". If the package lookup fails,
            // the trace is printed and the demo still proceeds.
            CandyStringUtility.writeToFileWithName(getPackageManager().getPackageInfo(getPackageName(), 0).versionName, "demo.version", this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        CNYAnalytics.setUserProperty();

        demoCompleted();
    }

    private void demoCompleted() {
        // The reload is posted to the UI thread with this activity as the listener, so its data
        // callbacks reach dataReady and onRefreshCompleted.
        runOnUiThread(() -> CandyDataManager.getInstance().reLoadConfiguredAppliances(OOTB_LandingActivity.this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the wait dialog from outliving the visible activity when another
        // screen is started.
        if (progress != null) progress.dismiss();
    }

    @Override
    public void dataReady() {
        // Only demo mode acts on this callback; outside demo the call is ignored. If
        // getActivityToSwitchTo returns null, the progress is hidden but the activity stays open.
        if (CandyApplication.isDemo(getApplicationContext())) {
            CandyUIUtility.hideWaitProgress(this, progress);
            Class newactivity = Utility.getActivityToSwitchTo(this);
            if (newactivity != null) {
                Intent i = new Intent(this, newactivity);
                // The extras of the intent that launched this screen are forwarded to the next
                // activity.
                i.putExtras(getIntent());
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        }
    }

    @Override
    public void onRefreshCompleted() {
        // Deregistering first stops further data-manager notifications from reaching this activity
        // after it finishes.
        CandyDataManager.getInstance().deregisterForNotification(this);
        loginCompletedWithAppliance();
    }


    private void loginCompletedWithAppliance() {
        CandyUIUtility.hideWaitProgress(this, progress);

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing HomeActivity instance, and
        // finish drops this landing screen from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    private void observeViewModel() {
        viewModel.getStateLiveData().observe(this, state -> {
            // A null value, such as before the first setState, is ignored, leaving the views as
            // inflated.
            if (state == null) {
                return;
            }

            switch (state) {
                case WELCOME:
                    // The Salesforce sign-in button is made visible explicitly in WELCOME; this
                    // code never hides it.
                    findViewById(R.id.bt_sf_sign_in).setVisibility(View.VISIBLE);

                    groupWelcomeAuth.setVisibility(View.VISIBLE);
                    groupWelcome.setVisibility(View.VISIBLE);
                    groupLogin.setVisibility(View.GONE);
                    groupSignup.setVisibility(View.GONE);

                    ibBack.setVisibility(View.GONE);

                    tvTitle.setText(R.string.GEN_WELCOME_EXCLAMATION_MARK);

                    // Demo availability is re-read each time the welcome panel is shown, not only
                    // once at startup.
                    updateDemoButton();
                    break;
                case LOGIN:
                    groupWelcome.setVisibility(View.GONE);
                    groupWelcomeAuth.setVisibility(View.GONE);
                    groupSignup.setVisibility(View.GONE);
                    groupLogin.setVisibility(View.VISIBLE);

                    ibBack.setVisibility(View.VISIBLE);

                    tvTitle.setText(R.string.AUTH_SIGN_IN_BY);

                    break;
                case SIGNUP:
                    groupWelcome.setVisibility(View.GONE);
                    groupWelcomeAuth.setVisibility(View.GONE);
                    groupLogin.setVisibility(View.GONE);
                    groupSignup.setVisibility(View.VISIBLE);

                    ibBack.setVisibility(View.VISIBLE);

                    tvTitle.setText(R.string.AUTH_SIGN_UP_BY);
                    break;
            }
        });
    }

    //Shows the demo button only when demo access is enabled
    private void updateDemoButton(){
        Button button = findViewById(R.id.bt_demo);
        // Returns early when the layout lacks bt_demo, so a layout without it does not crash.
        if(button == null)return;
        // The provide_demo_access property is read as a string and turned into a boolean, so the
        // property decides whether the button is visible.
        boolean exicute = CandyStringUtility.booleanValue(CandyPropertiesManager.getProperty("provide_demo_access"));
        if(exicute)button.setVisibility(View.VISIBLE);
        else button.setVisibility(View.GONE);

    }


    private void onClickSignIn() {
        // Sign-in only switches the panel; no activity is started until a sign-in option is
        // chosen.
        viewModel.setState(WelcomeState.LOGIN);
    }

    private void onClickSignUp() {
        // Sign-up skips the sign-up panel and opens the registration web screen directly, passing
        // the registration URL under the same bundle key the reset flow uses.
        Intent intent = new Intent(this, SFRegisterPasswordActivity.class);
        intent.putExtra(SFResetPasswordActivity.Companion.getURL_BUNDLE(), SalesforceHelper.registerURL());
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void onClickLoginEmail() {
        Class dest = Utility.detectPhone(OOTB_01_LoginActivity.class, OOTB_01_LoginActivityPhone.class, this);

        Intent intent = new Intent(getApplicationContext(), dest);
        startActivity(intent);
    }

    private void onClickSalesforceLogin() {

        Context context = CandyApplication.getAppContext();

        String connection = CandyNetworkUtility.getConnectionType(context);

        // Both a non-empty connection type and a positive internet check are needed; if either
        // fails, the server-not-reachable popup is shown instead.
        if (!connection.isEmpty() && CandyNetworkUtility.isInternetAvailable(context, false)) {
            //Show login web screen of Salesforce
            Class dest = Utility.detectPhone(OOTB_01_PostLoginActivity.class, OOTB_01_PostLoginActivityPhone.class, this);

            Intent intent = new Intent(getApplicationContext(), dest);
            startActivity(intent);
        } else
                CandyUIUtility.showNaivePopup(R.string.SERVER_NOT_REACHABLE_TITLE, R.string.SERVER_NOT_REACHABLE_MESSAGE, R.string.GEN_OK, this);

    }

    //Signup by email
    private void onClickSignupEmail() {
         Class dest = Utility.detectPhone(OOTB_02_RegisterActivity.class, OOTB_02_RegisterActivityPhone.class, this);

        Intent intent = new Intent(getApplicationContext(), dest);
        startActivity(intent);
    }

    //Signup by facebook
    private void onClickSignupFacebook() {
        // Facebook sign-up opens the same registration activity as email sign-up; only the boolean
        // extra below tells the two apart.
        Class dest = Utility.detectPhone(OOTB_02_RegisterActivity.class, OOTB_02_RegisterActivityPhone.class, this);

        Intent intent = new Intent(getApplicationContext(), dest);
        intent.putExtra("key_facebook_signup", true);
        startActivity(intent);
    }
}
