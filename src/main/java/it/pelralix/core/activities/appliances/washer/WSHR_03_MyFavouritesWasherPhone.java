/*
 * Phone variant of the favourites washer screen: it adds the phone appliance icon and three
 * background images on top of the parent screen. initUI finds the image views after the parent's
 * own setup, and onCreate loads images into them once super.onCreate returns. onDestroy recycles
 * the images and the appliance phone view, then drops the references before the parent's teardown.
 * The loads read fields that only initUI sets, so initUI must have run by the time super.onCreate
 * returns.
 */
package it.pelralix.core.activities.appliances.washer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyFavCellInterface;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFavManagerInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;

public class WSHR_03_MyFavouritesWasherPhone extends WSHR_03_MyFavouritesWasher implements View.OnClickListener, CandyFavManagerInterface,
		CandyFavCellInterface, CandyStepperInterface, CandyOptionDelegate,CandyApplianceCommandsExecutionInterface, CandyApplianceStatusUpdateInterface
		,CandyFragmentDelayInterface, CandyApplianceFoundStatusInterface  {
	
	@Override	
	public void initUI() {
		super.initUI();
		CandyUIUtility.initApplianceIconPhone(this,"washer");
		phoneBG = (ImageView) findViewById(R.id.activity_show_washer_favs_bg);
		phoneTopShelf = (ImageView) findViewById(R.id.activity_show_washer_favs_top_shelf);
		phoneBottomShelf = (ImageView) findViewById(R.id.activity_show_washer_favs_bg_bottom_shelf);
	}
	
	/**
	 * Null until initUI runs, and null again after onDestroy.
	 */
	private ImageView phoneBG, phoneTopShelf, phoneBottomShelf;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The three loads use the same drawables and labels as the quick-start phone screen; only
		// the top shelf passes false as the last argument.
		CandyMemoryTool.postLoadImage(phoneBG, this.getResources(), R.drawable.phone_background, "washer alacarte phone_background",this,true);
		CandyMemoryTool.postLoadImage(phoneBottomShelf, this.getResources(), R.drawable.phone_foreground_detail_bottom, "washer alacarte  phone_foreground_detail_bottom",this,true);
		CandyMemoryTool.postLoadImage(phoneTopShelf, this.getResources(), R.drawable.phone_foreground_detail_top, "washer alacarte phone_foreground_detail_top",this,false);
	}
	@Override
	protected void onDestroy() {
		// Recycling comes before the fields are cleared and before super.onDestroy, since
		// recycleImage is given these view references.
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
