/*
 * Phone version of the selected-hood status screen. It builds on the parent's UI setup, adds the
 * phone appliance icon and three image layers, and loads their drawables once creation is done. It
 * frees those images when the activity is destroyed and logs a page view on every resume.
 */
package it.pelralix.core.activities.appliances.hood;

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

public class HOOD_00_ShowSelectedHoodPhone extends HOOD_00_ShowSelectedHood implements View.OnClickListener, CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface, FragmentErrorInterface
{
	private ImageView phoneBG;
	private ImageView phoneTopShelf;
	private ImageView phoneBottomShelf;
	@Override
	public void initUI()
	{
		super.initUI();
		// Runs after the parent's setup, so the phone icon and the three layers are added to a
		// screen that is already initialised.
		CandyUIUtility.initApplianceIconPhone(this, "hood");
		phoneBG = (ImageView)this.findViewById(R.id.activity_show_selected_hood_bg);
		phoneTopShelf = (ImageView)this.findViewById(R.id.activity_show_selected_hood_top_shelf);
		phoneBottomShelf  = (ImageView)this.findViewById(R.id.activity_show_selected_hood_bottom_shelf);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// These calls use the three views looked up in initUI, so those fields must be set before
		// this point.
		CandyMemoryTool.postLoadImage(phoneBG, getResources(), R.drawable.phone_background,"hood status phone_background", this, true);
		CandyMemoryTool.postLoadImage(phoneTopShelf, getResources(), R.drawable.phone_foreground_detail_bottom,"hood status phone_foreground_detail_bottom", this, true);
		CandyMemoryTool.postLoadImage(phoneBottomShelf, getResources(), R.drawable.phone_foreground_detail_top, "hood status phone_foreground_detail_top", this, false);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		
		// Logs the page on every resume, not only the first, so returning to this screen counts
		// again.
		FirebaseAnalyticsManager.INSTANCE.logPage(this, "wifi_home", hood.serialNumber);
	}

	@Override
	protected void onDestroy()
	{
		// Images are freed and the fields cleared before super.onDestroy, while the views still
		// exist.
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
