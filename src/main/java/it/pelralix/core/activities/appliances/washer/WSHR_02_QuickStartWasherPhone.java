/*
 * Phone variant of the quick-start screen: it keeps all of the parent's behaviour and adds the
 * phone appliance icon and three background images. The overridden initUI runs inside the parent's
 * onCreate and looks up the three image views after the parent's own views. onCreate then posts
 * the image loads into them, and onDestroy recycles those images and the appliance phone view
 * before clearing the references and calling the parent.
 */
package it.pelralix.core.activities.appliances.washer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;

public class WSHR_02_QuickStartWasherPhone extends WSHR_02_QuickStartWasher implements View.OnClickListener, CandyOptionDelegate
		,CandyApplianceCommandsExecutionInterface, CandyStepperInterface, CandyApplianceStatusUpdateInterface
		,CandyFragmentDelayInterface, CandyApplianceFoundStatusInterface  {

	@Override
	public void initUI() {
		super.initUI();
		CandyUIUtility.initApplianceIconPhone(this,"washer");
		phoneBG = (ImageView) findViewById(R.id.activity_show_washer_quickstart_bg);
		phoneTopShelf = (ImageView) findViewById(R.id.activity_show_washer_quickstart_top_shelf);
		phoneBottomShelf = (ImageView) findViewById(R.id.activity_show_washer_quickstart_bg_bottom_shelf);
		
	}
	
	/**
	 * Filled by initUI during super.onCreate, so they are set before the postLoadImage calls run,
	 * and nulled again in onDestroy.
	 */
	private ImageView phoneBG, phoneTopShelf, phoneBottomShelf;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, whose initUI call has already found the target views.
		CandyMemoryTool.postLoadImage(phoneBG, this.getResources(), R.drawable.phone_background, "washer alacarte phone_background",this,true);
		CandyMemoryTool.postLoadImage(phoneBottomShelf, this.getResources(), R.drawable.phone_foreground_detail_bottom, "washer alacarte  phone_foreground_detail_bottom",this,true);
		CandyMemoryTool.postLoadImage(phoneTopShelf, this.getResources(), R.drawable.phone_foreground_detail_top, "washer alacarte phone_foreground_detail_top",this,false);
	}
	@Override
	protected void onDestroy() {
		// The images are released before super.onDestroy, while the views are still referenced
		// here.
		CandyMemoryTool.recycleImage(phoneBG);
		CandyMemoryTool.recycleImage(phoneTopShelf);
		CandyMemoryTool.recycleImage(phoneBottomShelf);
		CandyMemoryTool.recycleAppliancePhoneView(this);
		phoneBG = null;
		phoneTopShelf = null;
		phoneBottomShelf = null;
		super.onDestroy();
	}
}
