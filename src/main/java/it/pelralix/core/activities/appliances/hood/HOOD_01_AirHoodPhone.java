/*
 * Phone layout of the air hood screen: initUI extends the parent's UI setup to find three
 * decorative image views, onCreate posts their drawables, and onDestroy recycles them. The views
 * are looked up in initUI but first used in onCreate after super.onCreate, so initUI must have run
 * during the parent's creation.
 */
package it.pelralix.core.activities.appliances.hood;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;

public class HOOD_01_AirHoodPhone  extends HOOD_01_AirHood
		implements  View.OnClickListener, CandyApplianceStatusUpdateInterface,
		CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface {

	private ImageView phoneBG;
	private ImageView phoneTopShelf;
	private ImageView phoneBottomShelf;

	@Override
	public void initUI() {
		super.initUI();

		// Sets up the appliance icon for the phone layout, passing the "hood" type string.
		CandyUIUtility.initApplianceIconPhone(this, "hood");

		phoneBG=(ImageView)findViewById(R.id.activity_hood_air_bg);
		phoneTopShelf=(ImageView)findViewById(R.id.activity_hood_air_top_shelf);
		phoneBottomShelf=(ImageView)findViewById(R.id.activity_hood_air_bottom_shelf);


	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// These fields are assigned only in initUI, so they must already be set by the time
		// super.onCreate returns.
		CandyMemoryTool.postLoadImage(phoneBG,getResources(), R.drawable.phone_background,"hood  phone_background",this,true);
		CandyMemoryTool.postLoadImage(phoneBottomShelf,getResources(), R.drawable.phone_foreground_detail_bottom,"hood   phone_foreground_detail_bottom",this,true);
		CandyMemoryTool.postLoadImage(phoneTopShelf,getResources(), R.drawable.phone_foreground_detail_top,"hood  phone_foreground_detail_top",this,false);
	}

	@Override
	protected void onDestroy() {

		// The images are released before super.onDestroy runs, and the fields are then cleared so
		// this activity no longer references the views.
		CandyMemoryTool.recycleImage(phoneBG);
		CandyMemoryTool.recycleImage(phoneTopShelf);
		CandyMemoryTool.recycleImage(phoneBottomShelf);
		CandyMemoryTool.recycleAppliancePhoneView(this);

		phoneBG=null;
		phoneTopShelf=null;
		phoneBottomShelf=null;
		super.onDestroy();
	}

}
