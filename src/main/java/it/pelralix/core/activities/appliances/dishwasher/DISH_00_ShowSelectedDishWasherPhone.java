/*
 * Phone form of the dishwasher status screen: it keeps all of the parent's behaviour and adds the
 * phone appliance icon plus a background and two shelf images. initUI, called from the parent's
 * onCreate, looks up the three image views, and this onCreate then queues their image loads, so
 * the views exist by that time. onDestroy recycles the images and the appliance phone view, then
 * clears the fields before the parent tears down.
 */
package it.pelralix.core.activities.appliances.dishwasher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;

public class DISH_00_ShowSelectedDishWasherPhone extends DISH_00_ShowSelectedDishWasher implements View.OnClickListener, CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface {

	private ImageView phoneBG;
	private ImageView phoneTopShelf;
	private ImageView phoneBottomShelf;
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void initUI() {
		// Parent views are built first; the phone icon and shelf images are set up after them.
		super.initUI();
		
		CandyUIUtility.initApplianceIconPhone(this, "dishwasher");
		this.phoneBG = (ImageView) this.findViewById(R.id.activity_show_dishwasher_status_bg);
		this.phoneTopShelf = (ImageView) this.findViewById(R.id.activity_show_dishwasher_status_top_shelf);
		this.phoneBottomShelf = (ImageView) this.findViewById(R.id.activity_show_dishwasher_status_bg_bottom_shelf);

		
		
	}
	

	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	

		// Runs after super.onCreate because the image views are looked up in initUI during that
		// call.
		CandyMemoryTool.postLoadImage(this.phoneBG, this.getResources(), R.drawable.phone_background, "dishwasher status phone_background", this, true);
		
		CandyMemoryTool.postLoadImage(this.phoneBottomShelf, this.getResources(), R.drawable.phone_foreground_detail_bottom, "dishwasher status phone_foreground_detail_bottom", this, true);
		
		CandyMemoryTool.postLoadImage(this.phoneTopShelf, this.getResources(), R.drawable.phone_foreground_detail_top, "dishwasher status phone_foreground_detail_top", this, false);
		


	}


	@Override
	protected void onDestroy() {
		
		// Images are recycled before the fields are cleared and before super.onDestroy runs.
		CandyMemoryTool.recycleImage(this.phoneBG);
		CandyMemoryTool.recycleImage(this.phoneTopShelf);
		CandyMemoryTool.recycleImage(this.phoneBottomShelf);

		CandyMemoryTool.recycleAppliancePhoneView(this);
		
		
		this.phoneBG = null;
		this.phoneTopShelf = null;
		this.phoneBottomShelf = null;
		

		
		super.onDestroy();
	}
	

	
}
