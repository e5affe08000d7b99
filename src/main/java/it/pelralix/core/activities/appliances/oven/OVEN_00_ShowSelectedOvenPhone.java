/*
 * Phone layout of the selected-oven screen. initUI adds the phone appliance icon and finds three
 * background image views, onCreate posts their drawables, and onDestroy recycles them and clears
 * the fields. Each resume logs a "wifi_home" page view with the appliance serial number. The back
 * button closes the screen without a transition, while other clicks go to the parent handler.
 */
package it.pelralix.core.activities.appliances.oven;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.FragmentErrorInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;

public class OVEN_00_ShowSelectedOvenPhone extends OVEN_00_ShowSelectedOven
		implements  View.OnClickListener, FragmentErrorInterface, CandyApplianceStatusUpdateInterface,
		CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface {

	private ImageView phoneBG;
	private ImageView phoneTopShelf;
	private ImageView phoneBottomShelf;

	@Override
	public void initUI() {
		super.initUI();

		CandyUIUtility.initApplianceIconPhone(this,"oven");


		phoneBG=(ImageView)findViewById(R.id.activity_show_selected_oven_bg);
		phoneTopShelf=(ImageView)findViewById(R.id.activity_show_selected_oven_top_shelf);
		phoneBottomShelf=(ImageView)findViewById(R.id.activity_show_selected_oven_bottom_shelf);

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate, by which point initUI must have assigned these fields;
		// nothing else here sets them.
		CandyMemoryTool.postLoadImage(phoneBG,getResources(), R.drawable.phone_background,"oven status phone_background",this,true);
		CandyMemoryTool.postLoadImage(phoneTopShelf,getResources(), R.drawable.phone_foreground_detail_bottom,"oven status phone_foreground_detail_bottom",this,true);
		CandyMemoryTool.postLoadImage(phoneBottomShelf,getResources(), R.drawable.phone_foreground_detail_top,"oven status phone_foreground_detail_top",this,false);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logged on every resume, so returning to this screen counts as another view.
		// getApplianceModel must be available by this point.
		FirebaseAnalyticsManager.INSTANCE.logPage(this, "wifi_home",getApplianceModel().serialNumber);
	}

	@Override
	protected void onDestroy() {
		CandyMemoryTool.recycleImage(phoneBG);
		CandyMemoryTool.recycleImage(phoneTopShelf);
		CandyMemoryTool.recycleImage(phoneBottomShelf);
		CandyMemoryTool.recycleAppliancePhoneView(this);
		phoneBG=null;
		phoneTopShelf=null;
		phoneBottomShelf=null;
		super.onDestroy();
	}



	@Override
	public void onClick(View v) {
		if(v==imgButtonBack){
			finish();
			// Passing 0 for both animations makes the screen close without a transition.
			overridePendingTransition( 0, 0);
		}else{

			super.onClick(v);

		}
	}

}
