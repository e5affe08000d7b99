/*
 * Phone variant of the sync settings screen, adding the same decorative images as the plain phone
 * variant on top of the sync entry. super.onCreate runs initUI, which finds the four image views,
 * so the three postLoadImage calls that follow have their targets. onDestroy recycles all four,
 * drops the references and then runs the base teardown.
 */
package it.pelralix.core.appliances;

import android.os.Bundle;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;

public class APP_02_SettingsActivityTDSynchPhone extends APP_02_SettingsActivityTDSynch {

	private ImageView phoneBG;
	private ImageView phoneTopShelf;
	private ImageView phoneBottomShelf;
	private ImageView hugeBox;

	
	@Override
	public void initUI(){
		// The base chain runs first, so the sync container and the base widgets exist before the
		// phone images are looked up.
		super.initUI();
		this.phoneBG=(ImageView) findViewById(R.id.activity_settings_bg);
		this.phoneTopShelf=(ImageView)findViewById(R.id.activity_settings_top_shelf);
		this.phoneBottomShelf=(ImageView)findViewById(R.id.activity_settings_bottom_shelf);
		this.hugeBox=(ImageView)findViewById(R.id.activity_settings_huge_box);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout and initUI have run by the time this returns, which the image loads below
		// depend on.
		super.onCreate(savedInstanceState);
		CandyMemoryTool.postLoadImage(
				this.phoneBG, 
				this.getResources(), 
				R.drawable.phone_background, 
				" settings "+"phone_background", 
				this,true);
		CandyMemoryTool.postLoadImage(
				this.phoneBottomShelf, 
				this.getResources(), 
				R.drawable.phone_foreground_detail_bottom, 
				" settings "+"phone_foreground_detail_bottom", 
				this,true);
		CandyMemoryTool.postLoadImage(
				this.phoneTopShelf, 
				this.getResources(), 
				R.drawable.phone_foreground_detail_top, 
				" settings "+"phone_foreground_detail_top", 
				this,false);
	}
	@Override
	public void onDestroy() {
		// Each image is recycled before its reference is cleared, and super.onDestroy runs last.
		CandyMemoryTool.recycleImage(this.phoneBG);
		CandyMemoryTool.recycleImage(this.phoneTopShelf);
		CandyMemoryTool.recycleImage(this.phoneBottomShelf);
		CandyMemoryTool.recycleImage(this.hugeBox);
		this.phoneBG=null;
		this.phoneTopShelf=null;
		this.phoneBottomShelf=null;
		this.hugeBox=null;
		super.onDestroy();
	}
}
