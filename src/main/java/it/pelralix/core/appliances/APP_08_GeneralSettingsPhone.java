/*
 * Phone variant of the general settings screen that adds three full-screen images. Because initUI
 * is overridden, super.onCreate finds the three views through it before this onCreate loads their
 * drawables. onDestroy recycles them.
 */
package it.pelralix.core.appliances;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;

public class APP_08_GeneralSettingsPhone extends APP_08_GeneralSettings implements View.OnClickListener{

	private ImageView phoneBG;
	private ImageView phoneTopShelf;
	private ImageView hugeBox;
	
	@Override
	public void initUI() {
		super.initUI();
		phoneBG = (ImageView)findViewById(R.id.activity_gen_settings_bg);
		phoneTopShelf = (ImageView)findViewById(R.id.activity_gen_settings_top_shelf);
		hugeBox = (ImageView)findViewById(R.id.activity_gen_settings_huge_box);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Must come first: the parent onCreate calls initUI, which assigns the three views that
		// postLoadImage needs.
		super.onCreate(savedInstanceState);
		CandyMemoryTool.postLoadImage(phoneBG, this.getResources(), R.drawable.phone_background, "gen settings phone_background", this, true);
		CandyMemoryTool.postLoadImage(phoneTopShelf, this.getResources(), R.drawable.phone_foreground_home, "gen settings phone_foreground_detail_top", this, false);
		CandyMemoryTool.postLoadImage(hugeBox, this.getResources(), R.drawable.huge_white_box, "gen settings huge box", this, false);
	}
	
	@Override
	public void onDestroy() {
		// The images are recycled before the fields are nulled and before super.onDestroy tears
		// the activity down.
		CandyMemoryTool.recycleImage(phoneBG);
		CandyMemoryTool.recycleImage(phoneTopShelf);
		CandyMemoryTool.recycleImage(hugeBox);
		
		phoneBG = null;
		phoneTopShelf = null;
		hugeBox = null;
		super.onDestroy();
	}

}
