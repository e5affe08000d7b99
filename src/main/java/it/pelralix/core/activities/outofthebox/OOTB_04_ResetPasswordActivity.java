/*
 * Password reset screen with two entry paths. On a normal launch the user types an email, which is
 * validated and sent to ConnectionManager.requestResetPassword while a wait dialog is shown. A
 * successful reply hides the form group and shows the mail-sent group. When the activity is opened
 * through the candysimplify deep link instead, the token is taken from the link and passed to the
 * new-password screen, and this activity finishes.
 */
package it.pelralix.core.activities.outofthebox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputLayout;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.AuthPasswordResetInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;

import org.json.JSONObject;

public class OOTB_04_ResetPasswordActivity extends CandyActivity implements  View.OnClickListener, AuthPasswordResetInterface
{


    private String mail;
    private Button sendButton;
    private Button cancelButton;
    private Button okButton;
    private ImageButton backbutton;
    private ProgressDialog progress;
    private Group groupSendEmail;
    private Group groupEmailSent;
    private EditText txtMail;
    private TextInputLayout txtLayout;
    private TextView lblMailSent;



    @Override
    protected void onCreate( Bundle savedInstanceState )
    {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_ootb_04_resetpassword);

        this.initUI();

        Uri data = this.getIntent().getData();

        if(data != null)
        {

            String dataString = data.toString();

            // deep link: scheme plus "://", then "resetPassword" plus one separator, then key=value
            if(dataString.startsWith("candysimplify"))
            {
                String targetActivity = dataString.substring(16);

                if(targetActivity.startsWith("resetPassword"))
                {
                    // Drops the 13 letters of "resetPassword" plus one separator, so the example
                    // leaves "token=abc", which gives key "token" and value "abc". Only the first
                    // '=' splits, so the value may itself contain '='. A link without '=' just
                    // leaves the form showing.
                    String params = targetActivity.substring(14);
                    String key = "";
                    String value = "";

                    int index = params.indexOf("=");

                    if(index != -1)
                    {
                        key = params.substring(0, index);
                        value = params.substring(index + 1);

                        this.finalizeChange(key, value);

                    }
                }
            }


        }


    }



    private void initUI()
    {

        this.lblMailSent = (TextView) findViewById(R.id.tv_label_mail_sent);


        this.txtLayout = (TextInputLayout) findViewById(R.id.til_email);
        this.txtMail = (EditText) findViewById(R.id.tiet_email);

        this.sendButton = (Button) this.findViewById(R.id.bt_send);
        this.sendButton.setOnClickListener(this);

        this.cancelButton = (Button) this.findViewById(R.id.bt_cancel);
        this.cancelButton.setOnClickListener(this);

        this.okButton = (Button) this.findViewById(R.id.bt_ok);
        this.okButton.setOnClickListener(this);

        this.backbutton = (ImageButton) this.findViewById(R.id.back_button_nav);
        this.backbutton.setOnClickListener(this);

        this.groupSendEmail = (Group) this.findViewById(R.id.group_email);
        this.groupEmailSent = (Group) this.findViewById(R.id.group_email_sent);



    }


    @Override
    public void onClick( View v )
    {

        if(v == this.sendButton)
        {

            // The text is read before validation, so the field holds whatever was typed even if
            // the checks fail.
            this.mail = txtMail.getText().toString();

            if(this.formIsValid())
            {
                this.requestReset();

            }

        }
        else if(v == this.backbutton || v == this.okButton || v == this.cancelButton)
        {
            finish();
            overridePendingTransition(0, 0);
        }

    }

    private void requestReset()
    {

        // The dialog is kept in a field so that both the success and the failure callbacks can
        // hide it.
        this.progress = CandyUIUtility.showWaitProgress(this, this.getString(R.string.GEN_WAIT));
        this.progress.show();

        ConnectionManager.requestResetPassword(this.mail, this, this);

    }


    private boolean formIsValid()
    {
        // Clears the previous error first, so a corrected entry no longer shows the old message.
        txtLayout.setError(null);

        boolean state = true;

        // Each failed check returns at once, so only the first problem found is shown under the
        // field.
        if(!CandyStringUtility.checkStringMandatory(this.txtMail))
        {
            state = false;
            txtLayout.setError(CandyStringUtility.internationalize(this, R.string.ERROR_EMAIL_MISSING, new String[]{""}));
            return state;


        }

        if(!CandyStringUtility.checkStringMandatory(this.txtMail))
        {
            state = false;
            txtLayout.setError(CandyStringUtility.internationalize(this, R.string.ERROR_EMAIL_MISSING, new String[]{""}));
            return state;


        }

        if(!CandyStringUtility.checkMailValidity(this.txtMail))
        {
            state = false;
            txtLayout.setError(CandyStringUtility.internationalize(this, R.string.ERROR_EMAIL_INVALID, new String[]{""}));
            return state;


        }

        return state;

    }



    @Override
    public void onRequestResetPasswordFail(Throwable error, Object errorResponse)
    {

        CandyUIUtility.hideWaitProgress(this, this.progress);
        CandyUIUtility.showNaivePopup("simply-Fi","Error while requesting password resetCheckup", "OK", this);


    }

    @Override
    public void onRequestResetPasswordSuccessful(JSONObject response)
    {

        CandyUIUtility.hideWaitProgress(this, this.progress);

        // Swapping the two groups replaces the form with the confirmation view on the same screen,
        // without starting a new activity.
        this.groupSendEmail.setVisibility(View.GONE);
        this.groupEmailSent.setVisibility(View.VISIBLE);

    }


    /**
     * The value becomes the reset token in the extras. detectPhone picks the phone or the tablet
     * class of the next screen. finish removes this screen, so going back does not return to it.
     */
    private void finalizeChange(String key, String value)
    {
        Bundle bundle = new Bundle();
        bundle.putString(OOTB_05_SendNewPasswordActivity.RESET_TOKEN_KEY, value);
        Intent intent = new Intent(this.getApplicationContext(), Utility.detectPhone(OOTB_05_SendNewPasswordActivity.class, OOTB_05_SendNewPasswordActivityPhone.class, this));
        intent.putExtras(bundle);
        this.startActivity(intent);

        this.overridePendingTransition(0,0);

        this.finish();


    }



}
