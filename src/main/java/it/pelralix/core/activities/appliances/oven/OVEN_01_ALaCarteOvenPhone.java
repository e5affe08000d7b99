/*
 * Phone layout of the à la carte oven screen, where the user picks a food from a grid. initUI
 * finds the background views, posts their drawables and finds the grid. getSupportedFood reads the
 * supported foods, then builds the food views and grid adapter on the UI thread. onClickedFood
 * records the choice, highlights it and reveals the next step. onClickedFood uses gridAdapter, so
 * it depends on getSupportedFood having completed first.
 */
package it.pelralix.core.activities.appliances.oven;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.OvenSupportedFoodAdapter;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyOvenSupportedFood;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.persistence.CandyOvenALaCarteAccess;

import java.util.HashMap;

public class OVEN_01_ALaCarteOvenPhone extends OVEN_01_ALaCarteOven implements View.OnClickListener,
		CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface {

	private GridView gridSupportedFood;
	private ImageView phoneBG;
	private ImageView phoneTopShelf;
	private ImageView phoneBottomShelf;


	@Override
	protected void initUI() {
		super.initUI();

		phoneBG=(ImageView)findViewById(R.id.activity_oven_alacarte_phone_bg);
		phoneTopShelf=(ImageView)findViewById(R.id.activity_oven_alacarte_phone_top);
		phoneBottomShelf=(ImageView)findViewById(R.id.activity_oven_alacarte_phone_bottom);

		// The images are posted right after their views are found, so no later lifecycle step is
		// needed to start loading them.
		CandyMemoryTool.postLoadImage(phoneBG,getResources(), R.drawable.phone_background,"oven status phone_background",this,true);
		CandyMemoryTool.postLoadImage(phoneBottomShelf,getResources(), R.drawable.phone_foreground_detail_bottom,"oven status phone_foreground_detail_bottom",this,true);
		CandyMemoryTool.postLoadImage(phoneTopShelf,getResources(), R.drawable.phone_foreground_detail_top,"oven status phone_foreground_detail_top",this,false);


		CandyUIUtility.initApplianceIconPhone(this,"oven");

        this.gridSupportedFood = (GridView) findViewById(R.id.activity_oven_01_alacarte_step1_foodcontainer);


	}

	@Override
	public void onDestroy() {
		CandyMemoryTool.recycleImage(phoneBG);
		CandyMemoryTool.recycleImage(phoneTopShelf);
		CandyMemoryTool.recycleImage(phoneBottomShelf);
		CandyMemoryTool.recycleAppliancePhoneView(this);

		phoneBG=null;
		phoneTopShelf=null;
		phoneBottomShelf=null;
		super.onDestroy();
	}

	private OvenSupportedFoodAdapter gridAdapter;


	@Override
	protected void getSupportedFood() {

		// The list is read on the calling thread. All view work below goes through runOnUiThread,
		// so it runs on the UI thread whatever thread calls this.
		supportedFood = CandyOvenALaCarteAccess.getSupportedFood(this);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Clearing first means a repeat call replaces the views instead of appending: with
				// 5 foods, two calls still leave 5 entries, not 10.
				supportedFoodView.clear();

				for (HashMap<String, String> food : supportedFood) {
					CandyOvenSupportedFood foodview = new CandyOvenSupportedFood(OVEN_01_ALaCarteOvenPhone.this);
					foodview.init(OVEN_01_ALaCarteOvenPhone.this, food);
					supportedFoodView.add(foodview);
				}

				gridAdapter = new OvenSupportedFoodAdapter(OVEN_01_ALaCarteOvenPhone.this, supportedFood);
				gridSupportedFood.setAdapter(gridAdapter);

				step1Container.setVisibility(View.VISIBLE);
				// The wait dialog pd is dismissed only after the grid and the step 1 container are
				// in place.
				CandyUIUtility.hideWaitProgress(OVEN_01_ALaCarteOvenPhone.this, pd);
			}
		});
	}


	@Override
	public void onClickedFood(String foodType, String foodIcon) {
		selectedFoodType = foodType;
		selectedFoodIcon = foodIcon;
		// The adapter marks foodType as selected, while the two fields keep the choice for the
		// next step.
		gridAdapter.setSelectedFood(foodType);
		nextContainer.setVisibility(View.VISIBLE);
	}
}
