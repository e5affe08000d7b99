/*
 * Shows the direct-connection notes screen: a shelf for the appliance type being enrolled, built
 * by the phone or tablet helper, a bold title, five note lines and three buttons. All three
 * buttons (back, have-internet and continue) are registered with this activity as their click
 * listener, and so are their labels' fonts applied here.
 */
package it.pelralix.core.activities.enrollment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;

public class NRLM_03_06_DirectConnectionNotesActivity extends CandyActivity implements View.OnClickListener{
	
	private TextView lblTitle;

	private TextView lblPoint1;

	private TextView lblPoint2;

	private TextView lblPoint3;

	private TextView lblPoint4;

	private TextView lblPoint5;

	private TextView lblBack;

	private ImageButton buttonBack;

	private ImageButton buttonHaveInternet;

	private TextView lblHaveInternet;
	
	private ImageButton buttonContinue;

	private TextView lblContinue;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nrlm_03_06_directconnection);
		initUI();
	}
	
	private void initUI() {
		
		// Phones put the shelf inside a RelativeLayout container. Other devices fill a
		// LinearLayout insert point inside the same scroll view.
		if(Utility.isPhone(this)){

			RelativeLayout shelf_container = (RelativeLayout) findViewById(R.id.activity_nrlm_03_06_directconnection_scroll_appliances);
			CandyUIUtility.prepareEnrollingShelfPhone(this, CandyDataManager.getEnrollmentTempType(this), shelf_container);
		}else{

			// Raises the shelf scroll view above overlapping siblings in its parent before it is
			// filled.
			findViewById(R.id.activity_nrlm_03_06_directconnection_scroll_appliances).bringToFront();
			LinearLayout shelf_out = (LinearLayout)findViewById( R.id.activity_nrlm_03_06_directconnection_scroll_appliances_insertpoint);
			CandyUIUtility.prepareEnrollingShelf(this, CandyDataManager.getEnrollmentTempType(this), shelf_out);
		}
		
		lblTitle = (TextView) findViewById(R.id.activity_nrlm_03_06_directconnection_lbl_notestitle);
		// Only the title uses the bold font; the note lines and button labels use the regular one.
		CandyUIUtility.setFontBold(lblTitle, this);
		
		lblPoint1 = (TextView) findViewById(R.id.activity_nrlm_03_06_directconnection_lbl_p1);
		CandyUIUtility.setFont(lblPoint1, this);
		
		lblPoint2 = (TextView) findViewById(R.id.activity_nrlm_03_06_directconnection_lbl_p2);
		CandyUIUtility.setFont(lblPoint2, this);
		
		lblPoint3 = (TextView) findViewById(R.id.activity_nrlm_03_06_directconnection_lbl_p3);
		CandyUIUtility.setFont(lblPoint3, this);
		
		lblPoint4 = (TextView) findViewById(R.id.activity_nrlm_03_06_directconnection_lbl_p4);
		CandyUIUtility.setFont(lblPoint4, this);
		
		lblPoint5 = (TextView) findViewById(R.id.activity_nrlm_03_06_directconnection_lbl_p5);
		CandyUIUtility.setFont(lblPoint5, this);
		
		buttonBack = (ImageButton) findViewById(R.id.activity_nrlm_03_06_directconnection_imagebutton_back);
		buttonBack.setOnClickListener(this);
		
		lblBack = (TextView) findViewById(R.id.activity_nrlm_03_06_directconnection_lbl_back);
		
		// The back label gets its own font helper, separate from the regular text.
		CandyUIUtility.setFontBackButton(lblBack, this);
		
		buttonHaveInternet =(ImageButton) findViewById(R.id.activity_nrlm_03_06_directconnection_imagebutton_haveinternet);
		buttonHaveInternet.setOnClickListener(this);
		
		lblHaveInternet =(TextView) findViewById(R.id.activity_nrlm_03_06_directconnection_lbl_haveinternet);
		CandyUIUtility.setFont(lblHaveInternet, this);

		
		buttonContinue = (ImageButton) findViewById(R.id.activity_nrlm_03_06_directconnection_imagebutton_continue);
		buttonContinue.setOnClickListener(this);
		
		lblContinue = (TextView) findViewById(R.id.activity_nrlm_03_06_directconnection_lbl_continue);
		CandyUIUtility.setFont(lblContinue, this);
				
	}

	@Override
	public void onClick(View v) {
		
		
	}
	
}
