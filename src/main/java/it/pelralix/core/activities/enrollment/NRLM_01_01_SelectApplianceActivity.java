/*
 * Lets the user pick which kind of appliance to enroll; on a pick it stores that type as temporary
 * enrollment data and moves on to a purchase-date screen. On phones, setup only styles two labels.
 * On larger screens it fills a horizontal row with one appliance view per type, each initialised
 * with whether such an appliance is already known and with this activity as delegate. The views
 * report taps back through onClickedAppliance, and temporary enrollment data is cleared each time
 * the screen is created.
 */
package it.pelralix.core.activities.enrollment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDateActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDatePhoneActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceInfterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceViewFactory;
import it.pelralix.core.models.appliances.CandyStaticAppliance;

public class NRLM_01_01_SelectApplianceActivity extends CandyActivity implements View.OnClickListener, CandyApplianceInfterface {

    private TextView lblConnectUR;
    private TextView lblFollow;
    private TextView lblSelectUR;
    private LinearLayout scrollAppliance;

    /**
     * One view per appliance type. On larger screens each is created, initialised and added to
     * scrollAppliance in initUI; on phones they stay null.
     */
    private CandyApplianceView mwOven;
    private CandyApplianceView sousVide;
    private CandyApplianceView oven;
    private CandyApplianceView hood;
    private CandyApplianceView stove;
    private CandyApplianceView smartSteam;
    private CandyApplianceView dishwasher;
    private CandyApplianceView vacuumcleaner;
    private CandyApplianceView winecooler;
    private CandyApplianceView chestFreezer;
    private CandyApplianceView washer;
    private CandyApplianceView fridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_01_01_selectappliance);

        this.initUI();
        // Runs after initUI, so any type left over from an earlier, unfinished enrollment is gone
        // before a new pick is stored.
        CandyDataManager.clearEnrollmentTempData(getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logged in onStart, so each return to the screen counts as another page view.
        CandyAnalyticsManager.getInstance().logPage("select_enrollment_appliance");
    }

    private void initUI() {
        // On phones, initUIPhone does the setup and none of the appliance views are built.
        if (Utility.isPhone(this)) {
            initUIPhone();
            return;
        }

        this.lblConnectUR = (TextView) findViewById(R.id.activity_nrlm_connectappliance_lbl_connectyourappliance);
        CandyUIUtility.setFontBold(this.lblConnectUR, this);

        this.lblSelectUR = (TextView) findViewById(R.id.activity_nrlm_connectappliance_lbl_selectappl);
        CandyUIUtility.setFontBold(this.lblSelectUR, this);

        this.lblFollow = (TextView) findViewById(R.id.activity_nrlm_connectappliance_lbl_followprocedure);
        CandyUIUtility.setFont(this.lblFollow, this);
        this.lblFollow.setText(CandyStringUtility.internationalize(this, R.string.ENR_1_01_FOLLOW_PROCEDURE, ""));

        this.scrollAppliance = (LinearLayout) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);

        // A non-null lookup marks the type as already connected, and that flag is what init
        // receives; the same pattern repeats for each type below.
        CandyStaticAppliance mwOvenLite = Utility.getSharedDataManager(this).getMWOven();
        boolean isMWConn = mwOvenLite != null;
        this.mwOven = CandyApplianceViewFactory.applianceViewForType("microwave", getApplicationContext());
        this.mwOven.init("microwave", isMWConn);
        this.mwOven.setDelegate(this);
        this.mwOven.showBottomTitle();
        this.scrollAppliance.addView(mwOven);


        CandyStaticAppliance sousVideLite = Utility.getSharedDataManager(this).getSousVide();
        boolean isSYConn = sousVideLite != null;
        this.sousVide = CandyApplianceViewFactory.applianceViewForType("sous_vide", getApplicationContext());
        this.sousVide.init("sous_vide", isSYConn);
        this.sousVide.setDelegate(this);
        this.sousVide.showBottomTitle();
        this.scrollAppliance.addView(sousVide);

        CandyStaticAppliance smartSteamLite = Utility.getSharedDataManager(this).getSmartSteam();
        boolean isSSConn = smartSteamLite != null;
        this.smartSteam = CandyApplianceViewFactory.applianceViewForType("smart_steam", getApplicationContext());
        this.smartSteam.init("smart_steam", isSSConn);
        this.smartSteam.setDelegate(this);
        this.smartSteam.showBottomTitle();
        this.scrollAppliance.addView(smartSteam);

        // The chest freezer is always initialised with true rather than with the result of a
        // lookup.
        this.chestFreezer = CandyApplianceViewFactory.applianceViewForType("chest_freezer", getApplicationContext());
        this.chestFreezer.init("chest_freezer", true);
        this.chestFreezer.setDelegate(this);
        this.chestFreezer.showBottomTitle();
        this.scrollAppliance.addView(chestFreezer);

        // Wine cooler presence is read from the data manager's appliances instead of the shared
        // data manager used for the other types.
        boolean isWCConn = CandyDataManager.getApplianceWithType("winecool") != null;
        this.winecooler = CandyApplianceViewFactory.applianceViewForType("winecool", getApplicationContext());
        this.winecooler.init("winecool", isWCConn);
        this.winecooler.setDelegate(this);
        this.winecooler.showBottomTitle();
        this.scrollAppliance.addView(winecooler);

        CandyAppliance ovenLite = Utility.getSharedDataManager(this).getOven();
        boolean isOvenConn = ovenLite != null;
        this.oven = CandyApplianceViewFactory.applianceViewForType("oven", getApplicationContext());
        this.oven.init("oven", isOvenConn);
        this.oven.setDelegate(this);
        this.oven.showBottomTitle();
        this.scrollAppliance.addView(oven);


        CandyAppliance dishwasherLite = Utility.getSharedDataManager(this).getDishWasher();
        boolean isDishWConn = dishwasherLite != null;
        // From here on the views are built with the activity context, while the ones above use the
        // application context.
        this.dishwasher = CandyApplianceViewFactory.applianceViewForType("dishwasher", this);
        this.dishwasher.init("dishwasher", isDishWConn);
        this.dishwasher.setDelegate(this);
        this.dishwasher.showBottomTitle();
        this.scrollAppliance.addView(dishwasher);

        CandyAppliance washerLite = Utility.getSharedDataManager(this).getWasher();
        boolean isWasherConn = washerLite != null ? true : false;

        this.washer = CandyApplianceViewFactory.applianceViewForType("washer", this);
        this.washer.init("washer", isWasherConn);
        this.washer.setDelegate(this);
        this.washer.showBottomTitle();
        this.scrollAppliance.addView(washer);

        CandyAppliance fridgeLite = Utility.getSharedDataManager(this).getFridge();
        boolean isFridgeConn = fridgeLite != null ? true : false;

        this.fridge = CandyApplianceViewFactory.applianceViewForType("fridge", this);
        this.fridge.init("fridge", isFridgeConn);
        this.fridge.setDelegate(this);
        this.fridge.showBottomTitle();
        this.scrollAppliance.addView(fridge);

        CandyAppliance cooktopLite = Utility.getSharedDataManager(this).getCooktop();
        boolean isCooktopConn = cooktopLite != null ? true : false;

        this.stove = CandyApplianceViewFactory.applianceViewForType("hob", this);
        this.stove.init("hob", isCooktopConn);
        this.stove.setDelegate(this);
        this.stove.showBottomTitle();
        this.scrollAppliance.addView(stove);

        CandyAppliance hoodLite = Utility.getSharedDataManager(this).getHood();
        boolean isHoodConn = hoodLite != null ? true : false;

        this.hood = CandyApplianceViewFactory.applianceViewForType("hood", this);
        this.hood.init("hood", isHoodConn);
        this.hood.setDelegate(this);
        this.hood.showBottomTitle();
        this.scrollAppliance.addView(hood);

        CandyAppliance vacuumCleanerLite = Utility.getSharedDataManager(this).getVacuumCleaner();
        boolean isVacuumCleanerConn = vacuumCleanerLite != null ? true : false;

        // The vacuum cleaner view is always built and initialised, but it joins the row only under
        // the same variant check that yields the 13-entry list in AddApplianceActivity.
        this.vacuumcleaner = CandyApplianceViewFactory.applianceViewForType("vacuum_cleaner", this);
        this.vacuumcleaner.init("vacuum_cleaner", isVacuumCleanerConn);
        this.vacuumcleaner.setDelegate(this);
        this.vacuumcleaner.showBottomTitle();
        if (CandyApplication.isHoover(this))
            this.scrollAppliance.addView(vacuumcleaner);

        CandyUIUtility.initQuitButton(this);

        HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances);
        CandyUIUtility.hideScrollbar(scrollView);

        // adjustAppliancesView is posted, so it runs on the UI thread after onCreate returns, once
        // the row already holds every added view.
        scrollAppliance.post(new Runnable() {
            @Override
            public void run() {
                CandyUIUtility.adjustAppliancesView(scrollAppliance, NRLM_01_01_SelectApplianceActivity.this);
            }
        });

    }

    private void initUIPhone() {
        this.lblConnectUR = (TextView) findViewById(R.id.activity_nrlm_connectappliance_lbl_connectyourappliance);
        CandyUIUtility.setFontBold(this.lblConnectUR, this);
        this.lblFollow = (TextView) findViewById(R.id.activity_nrlm_connectappliance_lbl_followprocedure);
        CandyUIUtility.setFont(this.lblFollow, this);
    }


    /**
     * Empty here; the phone subclass overrides it with its own behaviour.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Delegate callback from the appliance views. Taps on a connected type are ignored unless the
     * application runs in demo mode, where any type can be enrolled again.
     */
    @Override
    public void onClickedAppliance(String type, CandyAppliance item, CandyApplianceView theSender, boolean isConnected) {
        if (isConnected && !CandyApplication.isDemo(this)) {
            return;
        }

        // The chosen type is the only state passed on, and it goes through the data manager rather
        // than through the intent.
        CandyDataManager.setEnrollmentTempType(type, getApplicationContext());

        Intent intent= new Intent(this,
                Utility.detectPhone(NRLM_NFC_06_EnterPurchaseDateActivity.class,
                        NRLM_NFC_06_EnterPurchaseDatePhoneActivity.class,
                        this));
        startActivity(intent);

        overridePendingTransition(0, 0);

        // finish removes this screen from the back stack, so pressing back on the purchase-date
        // screen does not return here.
        finish();
    }
}
