/*
 * Chains three cloud steps behind one wait dialog. logIn asks for a token, and onLoginSuccessfull
 * stores it with the credentials and asks for the user data. onDataUserSuccess saves that data and
 * starts the appliance download, and onCompleted opens the next screen. The failure callback of
 * each step ends in showFailure, which hides the dialog and shows one popup. The email and
 * password fields are kept from logIn until the token arrives, when they are stored as the logged
 * user.
 */
package it.pelralix.core.activities.outofthebox.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.util.Date;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.AuthLoginInterface;
import it.pelralix.core.connectionmanager.AuthUserDataInterface;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.shared.DownloadAppliances;
import it.pelralix.core.shared.DownloadAppliancesListener;

/**
 * Log in with e-mail and password: hosts LoginFragment; on submit it asks the cloud for a token,
 * then the user's profile and enrolled appliances, and opens the screen the app status calls for
 * (the home once logged in).
 */
public class OOTB_01_LoginActivity extends CandyActivity implements LoginDelegate, AuthLoginInterface, AuthUserDataInterface, DownloadAppliancesListener {

    private ProgressDialog progress;
    private String email;
    private String password;
    /** The data stored from an earlier session, loaded in the background on create. */
    protected CandyUserData storedUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is a single container built in code; its generated id is the target of the
        // fragment transaction.
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // After a recreation the fragment manager restores LoginFragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), LoginFragment.newInstance()).commit();
        }
        // The result comes back through onUserData.
        CandyDataManager.loadUserDataBG(this);
    }

    /** Called off the main thread with the data kept from an earlier session. */
    public void onUserData(CandyUserData userData) {
        // Written off the main thread; no method here reads it.
        storedUserData = userData;
    }

    @Override
    public void logIn(String email, String password) {
        this.email = email;
        this.password = password;
        // progress is checked for null here, in downloadAppliancesProgressMessage, and in the hide
        // calls it is passed to.
        progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        if (progress != null) progress.show();
        ConnectionManager.requestToken(email, password, this, this);
    }

    @Override
    public void onLoginSuccessfull(String token, String tokenType, Date expirationDate, JSONObject data) {
        // The token is stored before the user data request that uses it.
        CandyDataManager.storeTokenData(token, tokenType, expirationDate, this);
        // The credentials from logIn are saved only after the token is granted.
        CandyDataManager.markUserLogged(email, password, this);
        ConnectionManager.requestUserData(token, false, this, this);
    }

    @Override
    public void onLoginFailure(Throwable error, JSONObject errorResponse) {
        showFailure();
    }

    @Override
    public void onDataUserSuccess(CandyUserData userData, JSONObject response) {
        CandyDataManager.saveUserData(userData, this);
        // The download reports through the three DownloadAppliancesListener methods below.
        new DownloadAppliances(this, this).download();
    }

    @Override
    public void onDataUserFailure(Throwable error, JSONObject errorResponse) {
        showFailure();
    }

    @Override
    public void downloadAppliancesProgressMessage(DownloadAppliances downloadAppliances, String message) {
        // Download progress text replaces the message of the same wait dialog.
        if (progress != null) progress.setMessage(message);
    }

    @Override
    public void onCompleted(DownloadAppliances downloadAppliances) {
        CandyUIUtility.hideWaitProgress(this, progress);
        // The target screen comes from the app status, not from a fixed class.
        Intent i = new Intent(this, Utility.getActivityToSwitchTo(this));
        // NEW_TASK with CLEAR_TASK makes the target the only activity in the task, so back cannot
        // return to login; the transition then runs without animation.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onFailure(DownloadAppliances downloadAppliances) {
        showFailure();
    }

    /**
     * Shows the same message whichever of the three steps failed; a new logIn starts the chain
     * again from the token request.
     */
    private void showFailure() {
        CandyUIUtility.hideWaitProgress(this, progress);
        CandyUIUtility.showNaivePopup(getString(R.string.AUTH_FAILED_AUTHENTICATION_TITLE), getString(R.string.AUTH_FAILED_AUTHENTICATION_BODY),
                getString(R.string.GEN_OK), this);
    }
}
