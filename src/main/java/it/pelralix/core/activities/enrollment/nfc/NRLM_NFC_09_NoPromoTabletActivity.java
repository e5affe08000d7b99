package it.pelralix.core.activities.enrollment.nfc;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;

/**
 * The Class NRLM_NFC_09_NoPromoTabletActivity contains the screen that suggests the user to register
 * the appliance for the warranty, or to go home
 */
public class NRLM_NFC_09_NoPromoTabletActivity 
extends CandyFragmentActivity
implements View.OnClickListener
{
	
	//Admitted values for EXTRA_PUT "PANEL"
	public final static String PANEL = "PANEL";
	
	//UI
	private View noPromoRegisterContainer;
	private View noPromoContainer;
	private TextView noPromoRegisterURL;
	private View goHome;
	private TextView goHomeText;
	
	//CONTROLLER ------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//the layout
		setContentView(R.layout.activity_nrlm_nfc_08_nopromo_activity);
			
		// Only the presence of the PANEL extra is checked and its value is ignored. Any PANEL
		// value shows the registration container; with no PANEL extra the go-home container is
		// shown.
		if (getIntent().hasExtra(PANEL)) initUI(true);
		else initUI(false);
	}
	
	//INITUI -----------------------------------------------------------------------------------------------------------------------------------------------------------
																	
	/** Initialize all the UI elements
	 * @param __permitRegistration whether the registration container is shown instead of the go home one
	 */
	private void initUI(boolean __permitRegistration) {
		
		NFCUIUtility.initTabletEnrollAppliances(this);
		
		
		//The first container suggests registering the appliance
		noPromoRegisterContainer = findViewById(R.id.nopromo_canregister_container);
		//The text
		TextView text1 = WidgetLib.getAsTextView(R.id.nopromo_canregister_text1, this);		
		
		
		text1.setText(CandyStringUtility.internationalize(this,R.string.NFC_ENR_NO_PROMO_SUGGEST_WARRANTY_1,new String[]{getString(R.string.NFC_GEN_WASHER_NFC)}));
		
		CandyUIUtility.setFont(text1,this);
		CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.nopromo_canregister_text2,this),this);
		
		//The URL									
		noPromoRegisterURL = WidgetLib.getAsTextView(R.id.nopromo_canregister_url, this);
		CandyUIUtility.setFont(noPromoRegisterURL,this);
		noPromoRegisterURL.setOnClickListener(this);
		// The same string resource is both displayed here and turned into the browser address in
		// openUrl, so its text and the opened address always match.
		SpannableString content = new SpannableString(getString(R.string.NFC_ENR_NO_PROMO_SUGGEST_WARRANTY_URL));
		int start = 0;
		// The underline covers the whole text. For example, a 20-character string gets a span from
		// 0 to 20.
		int end = start+content.length();
		content.setSpan(new UnderlineSpan(), start, end, 0);
		noPromoRegisterURL.setText(content);
		
		//The second container contains no data and ask to go home
		noPromoContainer = findViewById(R.id.nopromo_noregister_container);
		CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.nopromo_noregister_text1,this),this);
		
	
		//the button
		goHome = findViewById(R.id.nopromo_gohome);
		goHome.setOnClickListener(this);
		goHomeText = (TextView)findViewById(R.id.nopromo_gohome_text);
		
		CandyUIUtility.setFont(goHomeText,this);
		
		// Exactly one of the two containers is visible at a time. The other is GONE, so it takes
		// no layout space.
		if (__permitRegistration){
			noPromoRegisterContainer.setVisibility(View.VISIBLE);
			noPromoContainer.setVisibility(View.GONE);
		}else{
			noPromoRegisterContainer.setVisibility(View.GONE);
			noPromoContainer.setVisibility(View.VISIBLE);
		}
	}

	//LISTENER MANAGEMENT ---------------------------------------------------------------------------------------------------------------------------------------------
	
	
	/* Handles the URL and go home buttons */
	@Override
	public void onClick(View v) {
		// Clicks are routed by identity against the stored views. Any other view with this
		// listener is ignored.
		if (v==noPromoRegisterURL){
			openUrl();
		}else if (v==goHome){
			NFCUIUtility.goHome(this);
		}
	}
	
	//LOGIC ---------------------------------------------------------------------------------------------------------------------------------------------------------------
																					
	/** Open the warranty registration website
	 */
	private void openUrl(){
		Utility.showOnBrowser("http://"+getString(R.string.NFC_ENR_NO_PROMO_SUGGEST_WARRANTY_URL),this);
	}
	
	
}
