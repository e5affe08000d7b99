/*
 * Asks during enrollment whether there is internet at home and routes to the next screen. Yes
 * opens the screen where the SSID, password and WEP/WPA type are typed in. No opens the direct
 * connection notes. In both cases detectPhone picks one of two variants of the target screen. This
 * activity is not finished, so it stays on the back stack.
 */
package it.pelralix.core.activities.enrollment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class NRLM_03_04_InternetAtHome extends CandyActivity implements View.OnClickListener{

	private ImageButton buttonYes;
	private ImageButton buttonNo;
	
	private TextView lblTitle;
	private TextView lblSuggest;
	private TextView lblYes;
	private TextView lblNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_nrlm_03_04_internetathome);
		initUI();

	}

	/**
	 * Initialize UI
	 */
	private void initUI() {

		// Phones fill a RelativeLayout with the appliance shelf; tablets bring the scroll view
		// forward and fill its inner LinearLayout.
		if (Utility.isPhone(this)){
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.activity_nrlm_02_06_internetathome_scroll_appliances);
			CandyUIUtility.prepareEnrollingShelfPhone(this, CandyDataManager.getEnrollmentTempType(this), rl);
		}
		else{
			findViewById(R.id.activity_nrlm_02_06_internetathome_scroll_appliances).bringToFront();
			LinearLayout mHorizontalInnerLayout = (LinearLayout) findViewById(R.id.activity_nrlm_02_06_internetathome_scroll_appliances_insertpoint);
			CandyUIUtility.prepareEnrollingShelf(this, CandyDataManager.getEnrollmentTempType(this), mHorizontalInnerLayout);
		}

		lblTitle = (TextView) findViewById(R.id.activity_nrlm_02_06_internetathome_title);
		// The title gets the bold font and the suggestion and button labels get the regular one,
		// each through CandyUIUtility.
		CandyUIUtility.setFontBold(lblTitle, this);
		
		lblSuggest = (TextView) findViewById(R.id.activity_nrlm_02_06_internetathome_lbl_wesuggest);
		CandyUIUtility.setFont(lblSuggest, this);
		//set strings
		CandyStringUtility.internationalize(this, R.string.ENR_3_02_WE_SUGGEST, new String[]{""});
		
		buttonYes = (ImageButton) findViewById(R.id.activity_nrlm_02_06_internetathome_imagebutton_yes);
		buttonYes.setOnClickListener(this);
		lblYes = (TextView) findViewById(R.id.activity_nrlm_02_06_internetathome_lbl_yes);
		CandyUIUtility.setFont(lblYes, this);
		
		buttonNo = (ImageButton) findViewById(R.id.activity_nrlm_02_06_internetathome_imagebutton_no);
		buttonNo.setOnClickListener(this);
		lblNo = (TextView) findViewById(R.id.activity_nrlm_02_06_internetathome_lbl_no);
		CandyUIUtility.setFont(lblNo, this);
		// Navigation is set up after the buttons, using the same call and argument as the Wi-Fi
		// settings screen.
		CandyUIUtility.initNavigation(2, this);

	}

	@Override
	public void onClick(View v) {

		// Both branches start the next screen with no transition animation and leave this activity
		// running, so Back returns to this question.
		if (v == buttonYes){


			// Yes leads to the manual Wi-Fi settings screen, in its tablet or Phone class.
			Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_03_03_WifiSettingsnossid.class, NRLM_03_03_WifiSettingsnossidPhone.class, this));
			startActivity(intent);
						
			overridePendingTransition(0, 0);
		}
		else if (v == buttonNo){
			

			// No leads to the notes on connecting to the appliance directly.
			Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_03_06_DirectConnectionNotesActivity.class, NRLM_03_06_DirectConnectionNotesActivityPhone.class, this));
			startActivity(intent);

			overridePendingTransition(0, 0);
		}

	}

}
