/*
 * Screen where the user types a network name and the password twice to secure the home network.
 * onCreate builds the layout, then initUI lays out the appliance shelf for the current enrollment
 * type and applies fonts. On Next, the three field values are read at click time and passed to
 * trySendData; Back finishes the activity. As a configuration callback, the activity reports a
 * failure in a popup that contains the exception message.
 */
package it.pelralix.core.activities.enrollment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyConfigurationInterface;

/**
 * CandyActivity to setup the secure credentials for the new network to the house
 *
 */
public class NRLM_03_07_SecurePasswordActivity extends CandyActivity implements View.OnClickListener, CandyConfigurationInterface{

	private TextView lblConnection;

	private TextView lblTimeToSecure;

	private TextView lblName;

	private EditText txtName;

	private TextView lblPass1;

	private EditText txtPass1;

	private TextView lblPass2;

	private EditText txtPass2;

	private TextView lblBack;

	private ImageButton buttonBack;

	private TextView lblNext;

	private ImageButton buttonNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nrlm_03_07_securepassword);
		initUI();
	}

	/**
	 * All the code for initializing the user interface XML call will be here
	 */
	private void initUI() {

		// The same id is a RelativeLayout container on phones, filled by the phone helper. On
		// other devices it is only raised, and a separate LinearLayout insert point is filled.
		if(Utility.isPhone(this)){
			RelativeLayout shelf_container = (RelativeLayout) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_scroll_appliances);

			CandyUIUtility.prepareEnrollingShelfPhone(this, CandyDataManager.getEnrollmentTempType(this),shelf_container);
		}else{
			findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_scroll_appliances).bringToFront();
			LinearLayout shelf_out = (LinearLayout)findViewById( R.id.activity_nrlm_03_07_wifisettings_secure_scroll_appliances_insertpoint);
			CandyUIUtility.prepareEnrollingShelf(this, CandyDataManager.getEnrollmentTempType(this), shelf_out);
		}

		CandyStringUtility.firstLetterUppercase(CandyDataManager.getEnrollmentTempType(this));

		lblConnection =(TextView) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_lbl_appliance_registration);
		CandyUIUtility.setFontBold(lblConnection, this);

		// The time-to-secure label is looked up only on phones; on other devices lblTimeToSecure
		// stays null and must not be used.
		if(Utility.isPhone(this)){
			lblTimeToSecure =(TextView) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_lbl_timetosecure);
			CandyUIUtility.setFont(lblTimeToSecure, this);
		}

		lblName = (TextView) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_lbl_networkname);
		CandyUIUtility.setFont(lblName, this);

		// The name and password fields get no font call, so they keep the layout's typeface.
		txtName = (EditText) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_txt_networkname);

		lblPass1 = (TextView) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_lbl_pass1);
		CandyUIUtility.setFont(lblPass1, this);
		txtPass1  = (EditText) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_txt_pass1);

		lblPass2 = (TextView) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_lbl_pass2);
		CandyUIUtility.setFont(lblPass2, this);
		txtPass2  = (EditText) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_txt_pass2);

		buttonBack = (ImageButton) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_imagebutton_back);
		buttonBack.setOnClickListener(this);
		lblBack =(TextView) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_lbl_back);
		CandyUIUtility.setFontBackButton(lblBack, this);

		// The Next and Back labels use their own font helpers rather than the generic setFont.
		buttonNext  = (ImageButton) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_imagebutton_next);
		buttonNext.setOnClickListener(this);
		lblNext =(TextView) findViewById(R.id.activity_nrlm_03_07_wifisettings_secure_lbl_next);
		CandyUIUtility.setFontNextButton(lblNext, this);
	}

	@Override
	public void onClick(View v) {

		if(v == buttonNext){
			// Reads the name and both passwords as plain strings when clicked; empty fields arrive
			// as empty strings, not null.
			trySendData(txtName.getText().toString(),txtPass1.getText().toString(),txtPass2.getText().toString());
		}else if(v == buttonBack){
			finish();
		}
	}

	private void trySendData(final String ssid, final String pass1, final String pass2){
	}

	@Override
	public void onConfigurationFailure(Throwable e) {
		// String concatenation turns a null exception message into the text "null", so the popup
		// always shows some message line.
		CandyUIUtility.showNaivePopup("ERROR","Could not proceed with configuration\n"+e.getMessage(), "Ok",this);
	}

	@Override
	public void onConfigurationSuccessful(String applID) {
	}
	
	
}
