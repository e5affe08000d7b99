/*
 * Shows a phone grid of appliance-type tiles, each marked enrolled or not, and starts enrollment
 * for the tile the user taps. onCreate calls initUI, which posts addAppliances to run once the
 * shelf table has been laid out. addAppliances builds the tiles, puts some of them in
 * arrayAppliance and hands the list to addToShelf, which places two tiles per TableRow. Taps reach
 * onClickedAppliance through each tile's delegate. An accepted tap stores the chosen type, opens
 * the purchase-date screen, tears down the tiles and finishes. The back button leaves enrollment.
 */
package it.pelralix.core.activities.enrollment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDatePhoneActivity;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceInfterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceViewFactory;

import java.util.ArrayList;

public class NRLM_01_01_SelectAppliancePhoneActivityPart2 extends CandyActivity implements CandyApplianceInfterface, View.OnClickListener
{
	private ImageButton backButtonPhone;
    private ImageButton imgButtonBack;
	private TextView lblBack;
	private TextView lblSelectAppliance;
	private TableLayout shelf;
	
	/**
	 * Tiles in shelf order. addAppliances fills it and terminateActivity empties it, and list
	 * order fixes each tile's grid position.
	 */
	ArrayList<CandyApplianceView> arrayAppliance = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_01_01_selectappliance_part2);
  		
  		// Has to run after setContentView, because initUI resolves every view with findViewById.
  		this.initUI();
    }
    
    private void initUI()
    {
    	this.lblSelectAppliance = (TextView)findViewById(R.id.activity_nrlm_connectappliance_lbl_connectyourappliance);
    	CandyUIUtility.setFont(this.lblSelectAppliance, this);

        this.shelf = (TableLayout)findViewById(R.id.activity_nrlm_connectappliance_part2_phone_shelf);
		
		// Shelf size is known only after layout
		this.shelf.post(new Runnable() 
		{
			public void run() 
			{
				// Runs after the layout pass, so the width and height read here are real values
				// rather than zero.
				addAppliances(shelf.getWidth(), shelf.getHeight());
			}
		});

        // The activity is passed as both context and click listener, so onClick can compare the
        // clicked view with the returned button.
        backButtonPhone = UICommonControls.initBackButtonPhone(R.id.back_imagebutton, this, this);
    }
    
    private void addAppliances(int parentWidth, int parentHeight)
	{
		// Half the width and a quarter of the height are passed to addToShelf; for example, a 1080
		// by 1600 shelf gives 540 and 400.
		int parentHalfWidth = (int) (parentWidth/2.0);
		int parentFourthHeight = (int) (parentHeight/4.0);
		
		// A tile counts as enrolled when the shared data manager already holds an appliance of
		// that type; isEnrolled is reassigned before each tile, so no tile gets another tile's
		// value.
		boolean isEnrolled = Utility.getSharedDataManager(this).getOven()!=null;
		CandyApplianceView ovenView = CandyApplianceViewFactory.applianceViewForType("oven", this.getApplicationContext());
        ovenView.init("oven", isEnrolled);
        // Routes this tile's taps to onClickedAppliance.
        ovenView.setDelegate(this);
        ovenView.showTopTitle();
    	
    	isEnrolled = Utility.getSharedDataManager(this).getWasher()!=null;

		CandyApplianceView washerView = CandyApplianceViewFactory.applianceViewForType("washer", this.getApplicationContext());
		washerView.init("washer", isEnrolled);
		washerView.setDelegate(this);
		washerView.showTopTitle();

        isEnrolled = Utility.getSharedDataManager(this).getDishWasher()!=null;

        CandyApplianceView dishwasherView = CandyApplianceViewFactory.applianceViewForType("dishwasher", this.getApplicationContext());
        dishwasherView.init("dishwasher", isEnrolled);
        dishwasherView.setDelegate(this);
        dishwasherView.showTopTitle();
    	
    	isEnrolled = Utility.getSharedDataManager(this).getFridge()!=null;

        CandyApplianceView fridgeView = CandyApplianceViewFactory.applianceViewForType("fridge", this.getApplicationContext());
        fridgeView.init("fridge", isEnrolled);
        fridgeView.setDelegate(this);
        fridgeView.showTopTitle();
    	
    	isEnrolled = Utility.getSharedDataManager(this).getCooktop()!=null;

        CandyApplianceView hobView = CandyApplianceViewFactory.applianceViewForType("hob", this.getApplicationContext());
        hobView.init("hob", isEnrolled);
        hobView.setDelegate(this);
        hobView.showTopTitle();
    	
    	isEnrolled = Utility.getSharedDataManager(this).getHood()!=null;

        CandyApplianceView hoodView = CandyApplianceViewFactory.applianceViewForType("hood", this.getApplicationContext());
        hoodView.init("hood", isEnrolled);
        hoodView.setDelegate(this);
        hoodView.showTopTitle();

        isEnrolled = Utility.getSharedDataManager(this).getMWOven()!=null;

        CandyApplianceView microwaveView = CandyApplianceViewFactory.applianceViewForType("microwave", this.getApplicationContext());
        microwaveView.init("microwave", isEnrolled);
        microwaveView.setDelegate(this);
        microwaveView.showTopTitle();


        isEnrolled = Utility.getSharedDataManager(this).getSousVide()!=null;

        CandyApplianceView sousVideView = CandyApplianceViewFactory.applianceViewForType("sous_vide", this.getApplicationContext());
        sousVideView.init("sous_vide", isEnrolled);
        sousVideView.setDelegate(this);
        sousVideView.showTopTitle();

        isEnrolled = Utility.getSharedDataManager(this).getSmartSteam()!=null;

        CandyApplianceView smartSteamView = CandyApplianceViewFactory.applianceViewForType("smart_steam", this.getApplicationContext());
        smartSteamView.init("smart_steam", isEnrolled);
        smartSteamView.setDelegate(this);
        smartSteamView.showTopTitle();

        isEnrolled = true;

        CandyApplianceView chestFreezerView = CandyApplianceViewFactory.applianceViewForType("chest_freezer", this.getApplicationContext());
        chestFreezerView.init("chest_freezer", isEnrolled);
        chestFreezerView.setDelegate(this);
        chestFreezerView.showTopTitle();

        // The wine cooler is looked up by type string through the static CandyDataManager method,
        // not through a getter on the shared data manager.
        isEnrolled = CandyDataManager.getApplianceWithType("winecool") != null;

        CandyApplianceView wineCoolerView = CandyApplianceViewFactory.applianceViewForType("winecool", this.getApplicationContext());
        wineCoolerView.init("winecool", isEnrolled);
        wineCoolerView.setDelegate(this);
        wineCoolerView.showTopTitle();

        isEnrolled = Utility.getSharedDataManager(this).getVacuumCleaner()!=null;

        CandyApplianceView vacuumCleanerView = CandyApplianceViewFactory.applianceViewForType("vacuum_cleaner", this.getApplicationContext());
        vacuumCleanerView.init("vacuum_cleaner", isEnrolled);
        vacuumCleanerView.setDelegate(this);
        vacuumCleanerView.showTopTitle();

        isEnrolled = Utility.getSharedDataManager(this).getTumbleDryerNFC()!=null;

        CandyApplianceView tumbleDryerView = CandyApplianceViewFactory.applianceViewForType("tumble_dryer", this.getApplicationContext());
        tumbleDryerView.init("tumble_dryer", isEnrolled);
        tumbleDryerView.setDelegate(this);
        tumbleDryerView.showTopTitle();
    	
    	// Only views added to this list reach the shelf, and insertion order fixes placement:
    	// washer and fridge share the first row, oven and hob the second, and so on.
    	this.arrayAppliance.add(washerView);
		this.arrayAppliance.add(fridgeView);
		this.arrayAppliance.add(ovenView);
		this.arrayAppliance.add(hobView);
		this.arrayAppliance.add(dishwasherView);
		this.arrayAppliance.add(hoodView);
		this.arrayAppliance.add(microwaveView);
        this.arrayAppliance.add(smartSteamView);
        this.arrayAppliance.add(tumbleDryerView);
        this.arrayAppliance.add(wineCoolerView);
        // With the ten tiles above, the grid has five full rows; when isHoover is true, the vacuum
        // tile is the eleventh and sits alone on a sixth row.
        if (CandyApplication.isHoover(this)){
            this.arrayAppliance.add(vacuumCleanerView);
        }


		this.addToShelf(parentHalfWidth, parentFourthHeight);
	}
	
	private void addToShelf(int w, int h)
	{
		// Counts tiles placed so far; each even count starts a new row.
		int counterEven = 0;
		TableRow row = null;

		// Two appliances per row
		for(CandyApplianceView av : this.arrayAppliance)
		{
			// The first pass has counterEven 0, so row is always created before the first addView
			// and is never null there.
			if(counterEven % 2 == 0) 
			{
				row = new TableRow(this);
				this.shelf.addView(row);
	        }
	        
			row.addView(av);
			// For example, tiles 0 and 1 share one row, tile 2 opens a second row, and tile 3
			// joins it.
			counterEven += 1;
		}

	}

    @Override
    public void onClickedAppliance(String applianceType, CandyAppliance applianceModel, CandyApplianceView applianceView, boolean wasEnrolled)
    {
        // Taps on already enrolled tiles are ignored, except in demo mode.
        if (wasEnrolled && !CandyApplication.isDemo(this))
        {
            return;
        }

        // Without network access the tap does nothing further.
        if (!CandyNetworkUtility.isInternetAvailable(this,true)) {
            return;
        }

        // Saves the chosen type for the next screens, which read it back with
        // getEnrollmentTempType.
        CandyDataManager.setEnrollmentTempType(applianceType,this);

        Intent intent = new Intent(this.getApplicationContext(), NRLM_NFC_06_EnterPurchaseDatePhoneActivity.class);
        this.startActivity(intent);
        // Zero animation ids turn off the transition animation.
        this.overridePendingTransition(0, 0);

        // The tiles are released before finish so that none of them outlives the activity.
        this.terminateActivity();
        this.finish();
    }
    private void terminateActivity()
    {
        // Each tile is terminated, then the list is cleared and the rows removed, so the shelf
        // keeps no reference to the tiles.
        for(CandyApplianceView av : arrayAppliance)
        {
            av.terminate();
        }

        arrayAppliance.clear();

        shelf.removeAllViews();
    }
    @Override
    public void onClick(View v)
    {
    	// Only the back button is handled here; tile taps arrive through onClickedAppliance
    	// instead.
    	if(v==backButtonPhone)
    	{
    		Utility.quitEnrollment(this);
    	}
    }

}
