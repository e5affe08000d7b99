/*
 * Final step of a password reset. The token arrives in the intent extras, and the user types the
 * new password twice. Valid input is sent with the token to requestSendNewPassword. On success the
 * server's username and the new password are used at once to request a login token. A successful
 * login stores the token, marks the user logged in and opens HomeActivity.
 */
package it.pelralix.core.activities.outofthebox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.connectionmanager.AuthLoginInterface;
import it.pelralix.core.connectionmanager.AuthSendNewPasswordInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;

import java.util.Date;

import org.json.JSONObject;

public class OOTB_05_SendNewPasswordActivity extends CandyActivity implements  View.OnClickListener, AuthSendNewPasswordInterface, AuthLoginInterface
{

    /**
     * Extras key that the reset-password screen uses to pass the token to this screen.
     */
    public static final String RESET_TOKEN_KEY = "RESET_TOKEN_KEY";

    private TextView lblResetToken;
    private EditText txtResetToken;
    private TextView lblPassword1;
    private EditText txtPassword1;
    private TextView lblPassword2;
    private EditText txtPassword2;
    private ImageButton btnSend;
    private TextView labelSend;

    private String resetToken;
    private String pass1;
    private String pass2;
    /**
     * Filled from the username returned by the server, then used both for logging in and for
     * storing the logged-in user.
     */
    private String mail;

    private ProgressDialog progress;


    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_ootb_05_sendnewpassword);

        // Expects the launching intent to carry extras; the reset-password screen's finalizeChange
        // always adds the token under this key.
        this.resetToken = this.getIntent().getExtras().getString(RESET_TOKEN_KEY);

        this.initUI();

    }

    private void initUI()
    {

        this.lblResetToken = (TextView) this.findViewById(R.id.activity_ootb5_label_reset_token);
        CandyUIUtility.setFont(this.lblResetToken, this);

        this.txtResetToken = (EditText) this.findViewById(R.id.activity_ootb5_text_reset_token);
        this.txtResetToken.setText(this.resetToken);


        this.lblPassword1 = (TextView) this.findViewById(R.id.activity_ootb5_label_reset_password_1);
        CandyUIUtility.setFont(this.lblPassword1, this);

        this.txtPassword1 = (EditText) this.findViewById(R.id.activity_ootb5_text_reset_password_1);

        this.lblPassword2 = (TextView) this.findViewById(R.id.activity_ootb5_label_reset_password_2);
        CandyUIUtility.setFont(this.lblPassword2, this);

        this.txtPassword2 = (EditText) this.findViewById(R.id.activity_ootb5_text_reset_password_2);

        this.btnSend = (ImageButton) this.findViewById(R.id.activity_ootb_05_button_send);
        this.btnSend.setOnClickListener(this);


        this.labelSend = (TextView) this.findViewById(R.id.activity_ootb_05_button_send_text);
        CandyUIUtility.setFont(this.labelSend, this);



    }

    @Override
    public void onClick( View v )
    {

        if(v == this.btnSend)
        {
            if(this.formIsValid())
            {
                this.requestReset();
            }

        }
    }

    private void requestReset()
    {

        this.progress = CandyUIUtility.showWaitProgress(this, this.getString(R.string.GEN_WAIT));
        this.progress.show();

        // Sends the token received in the intent together with pass1, which formIsValid has just
        // read from the first field.
        ConnectionManager.requestSendNewPassword(resetToken, this.pass1, this, this);

    }

    private void showRequestError()
    {


    }


    private boolean formIsValid()
    {

        boolean state = true;

        this.pass1 = this.txtPassword1.getText().toString();
        this.pass2 = this.txtPassword2.getText().toString();

        // Both entries must be non-blank after trimming, but they are compared without trimming:
        // "abc " and "abc" count as different.
        if(this.pass1 == null || this.pass1.trim().length() <= 0 || this.pass2 == null || this.pass2.trim().length() <= 0)
        {
            state = false;

        }
        else
        {
            if(!this.pass1.equals(this.pass2))
            {
                state = false;
            }
        }

        return state;

    }

    /**
     * Chains straight into a login with the new credentials, so the user does not have to sign in
     * again after the reset.
     */
    @Override
    public void onRequestSendNewPasswordSuccessful( String username, String uuid, JSONObject response )
    {

        this.mail = username;

        this.progress = CandyUIUtility.showWaitProgress(this, this.getString(R.string.GEN_WAIT));
        this.progress.show();

        ConnectionManager.requestToken(this.mail, this.pass1, this, this);

    }



    @Override
    public void onRequestSendNewPasswordFail( Throwable error, JSONObject errorResponse ) {

    }

    @Override
    public void onLoginFailure(Throwable error, JSONObject errorResponse)
    {

        CandyUIUtility.showNaivePopup("ERROR", "Could not send new password\n" + error.getMessage(), "Ok", this);
        CandyUIUtility.hideWaitProgress(this, this.progress);

    }

    @Override
    public void onLoginSuccessfull(String token, String tokenType, Date expireDate, JSONObject response)
    {

        CandyUIUtility.hideWaitProgress(this, this.progress);

        // The token is stored and the user marked as logged in before HomeActivity opens.
        // FLAG_ACTIVITY_CLEAR_TOP removes any screens above an existing HomeActivity, and finish
        // closes this screen.
        CandyDataManager.storeTokenData(token, tokenType, expireDate, this);
        CandyDataManager.markUserLogged(this.mail, this.pass1, this);

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity( intent );
        this.overridePendingTransition(0,0);

        this.finish();

    }


}
