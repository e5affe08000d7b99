/*
 * Shows the current energy usage of up to six appliances on one screen, one slot each: oven,
 * dishwasher, washer, fridge, hob and hood. At creation, initScroll loads each appliance from the
 * data manager and builds its view, placing it in a per-slot container on phones or in a scroll
 * row on tablets. initBars then binds each slot's bar, balloon and label and paints the current
 * level. The activity listens for energy updates between onResume and onPause. Each update is
 * routed by product type to one slot, whose bar shows value/100, or a text message instead when
 * the model's connectivity contains "nfc". The apps map, filled in initScroll and read on every
 * update, is the state shared by these steps.
 */
package it.pelralix.core.appliances;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyEnergyBarView;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceEnergyInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceViewFactory;
import it.pelralix.core.models.appliances.CandyWasher;

import java.util.HashMap;

/**
 * The activity is its own click listener for the back and stats buttons, and the energy listener
 * it hands to each appliance model.
 */
public class APP_04_EnergyStatus extends CandyActivity implements View.OnClickListener, CandyApplianceEnergyInterface {

    private ImageButton imageButtonBack;
    private ImageButton imageButtonSetFare;
    private ImageButton imageButtonStats;


    /**
     * Slots are numbered 1 to 6 in the layout ids: oven, dishwasher, washer, fridge, Cook (the
     * hob/stove) and hood. The same order is used for bars, balloon images, labels and balloon
     * containers.
     */
    private CandyEnergyBarView barOven;
    private CandyEnergyBarView barDish;
    private CandyEnergyBarView barWash;
    private CandyEnergyBarView barFridge;
    private CandyEnergyBarView barCook;
    private CandyEnergyBarView barHood;

    private TextView baloontextOven;
    private TextView baloontextDish;
    private TextView baloontextWash;
    private TextView baloontextFridge;
    private TextView baloontextCook;
    private TextView baloontextHood;
    /**
     * Keyed by each stored appliance's productType, not by the fixed slot names. Only non-null
     * appliances are put, and if two share a productType the later put wins.
     */
    HashMap< String, CandyAppliance > apps = new HashMap< String, CandyAppliance>();

    private View baloonContainerOven;
    private View baloonContainerDish;
    private View baloonContainerWash;
    private View baloonContainerFridge;
    private View baloonContainerCook;
    private View baloonContainerHood;

    private ImageView baloonOven;
    private ImageView baloonDish;
    private ImageView baloonWash;
    private ImageView baloonFridge;
    private ImageView baloonCook;
    private ImageView baloonHood;

    //Scroll utils
    private LinearLayout scrollAppliance;

    private TextView txtTitle;
    private TextView textBack;
    private TextView textStats;

    /**
     * Created once in initScroll, even when no appliance of that kind is stored; in that case
     * their model field is null. Registration, deregistration and initBars all read these models.
     */
    private CandyApplianceView oven;
    private CandyApplianceView dishwasher;
    private CandyApplianceView washer;
    private CandyApplianceView fridge;
    private CandyApplianceView stove;
    private CandyApplianceView hood;


    /**
     * Callback called when the activity is started.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_04_energy_status);

        // initUI must run after setContentView, because every findViewById in it searches this
        // layout.
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and deregistering in onPause ties energy updates to the foreground
        // period, and re-registers after each return to the screen.
        registerForEnergyUpdate();
    }

    @Override
    public void onBackPressed() {

        this.finish();
        // A zero transition removes the exit animation, matching the back button handled in
        // onClick.
        this.overridePendingTransition(0, 0);
    }

    /**
     * Callback called when the activity is in Pause state.
     */
    @Override
    protected void onPause() {
        // Listeners are dropped before the superclass pause runs, so no energy callback targets
        // this screen once it is paused.
        deregisterForEnergyUpdate();
        super.onPause();
    }

    /**
     * Initializes the UI widget of this Activity
     */
    private void initUI() {

        imageButtonBack = (ImageButton) findViewById(R.id.activity_nrlm_04_energy_status_imagebutton_back);
        imageButtonBack.setOnClickListener(this);

        textBack = (TextView) findViewById(R.id.activity_nrlm_04_energy_status_lbl_back);
        CandyUIUtility.setFontBackButton(textBack, this);

        imageButtonStats = (ImageButton) findViewById(R.id.activity_app_04_energy_status_imagebutton_stats);
        imageButtonStats.setOnClickListener(this);

        textStats = (TextView) findViewById(R.id.activity_app_04_energy_status_text_stat);
        CandyUIUtility.setFontBackButton(textStats, this);

        CandyApplication.isDemo(this);

        txtTitle = (TextView) findViewById(R.id.actiity_ene_status_title);
        // The null check lets a layout variant omit the title view without failing.
        if (txtTitle != null) {

            CandyUIUtility.setFont(txtTitle, this);
            txtTitle.setText(getResources().getString(R.string.ENE_TOTAL_ENERGY_USAGE));
        }

        // Order matters: initScroll fills apps and sets the oven, dishwasher, washer, fridge,
        // stove and hood fields, whose models initBars reads. Swapping the two calls would
        // dereference null view fields.
        initScroll();

        initBars();
    }

    /**
     * Any of the six models may be null; the single-appliance overload skips those.
     */
    private void registerForEnergyUpdate() {
        registerForEnergyUpdate(this.oven.model);
        registerForEnergyUpdate(this.dishwasher.model);
        registerForEnergyUpdate(this.washer.model);
        registerForEnergyUpdate(this.fridge.model);
        registerForEnergyUpdate(this.stove.model);
        registerForEnergyUpdate(this.hood.model);
    }
    private void deregisterForEnergyUpdate() {
        deregisterForEnergyUpdate(this.oven.model);
        deregisterForEnergyUpdate(this.dishwasher.model);
        deregisterForEnergyUpdate(this.washer.model);
        deregisterForEnergyUpdate(this.fridge.model);
        deregisterForEnergyUpdate(this.stove.model);
        deregisterForEnergyUpdate(this.hood.model);
    }

    /**
     * For each slot, this looks up its four views, sets the label font and paints the starting
     * state through setEnergyUI. The balloon container is only stored here; onEnergyLevelChanged
     * decides whether it is shown.
     */
    private void initBars(){

        this.barOven = (CandyEnergyBarView) findViewById(R.id.activity_app_04_energy_status_bar1);
        this.baloonOven = (ImageView) findViewById(R.id.activity_app_04_energy_status_baloon_1);
        this.baloontextOven = (TextView) findViewById(R.id.activity_app_04_energy_status_text_1);
        this.baloonContainerOven = findViewById( R.id.activity_app_04_energy_status_baloon_1_container);
        CandyUIUtility.setFont(this.baloontextOven,this);
        setEnergyUI ( this.barOven, this.baloonOven, this.baloontextOven , this.oven.model );


        this.barDish = (CandyEnergyBarView) findViewById(R.id.activity_app_04_energy_status_bar2);
        this.baloonDish = (ImageView) findViewById(R.id.activity_app_04_energy_status_baloon_2);
        this.baloontextDish = (TextView) findViewById(R.id.activity_app_04_energy_status_text_2);
        this.baloonContainerDish = findViewById( R.id.activity_app_04_energy_status_baloon_2_container);
        CandyUIUtility.setFont(this.baloontextDish,this);
        setEnergyUI ( this.barDish, this.baloonDish, this.baloontextDish, this.dishwasher.model );

        this.barWash = (CandyEnergyBarView) findViewById(R.id.activity_app_04_energy_status_bar3);
        this.baloonWash = (ImageView) findViewById(R.id.activity_app_04_energy_status_baloon_3);
        this.baloontextWash = (TextView) findViewById(R.id.activity_app_04_energy_status_text_3);
        this.baloonContainerWash = findViewById( R.id.activity_app_04_energy_status_baloon_3_container);
        CandyUIUtility.setFont(this.baloontextWash,this);
        setEnergyUI ( this.barWash, this.baloonWash, this.baloontextWash, this.washer.model );

        this.barFridge = (CandyEnergyBarView) findViewById(R.id.activity_app_04_energy_status_bar4);
        this.baloonFridge = (ImageView) findViewById(R.id.activity_app_04_energy_status_baloon_4);
        this.baloontextFridge = (TextView) findViewById(R.id.activity_app_04_energy_status_text_4);
        this.baloonContainerFridge = findViewById( R.id.activity_app_04_energy_status_baloon_4_container);
        CandyUIUtility.setFont(this.baloontextFridge,this);
        setEnergyUI ( this.barFridge, this.baloonFridge, this.baloontextFridge, this.fridge.model );


        this.barCook = (CandyEnergyBarView) findViewById(R.id.activity_app_04_energy_status_bar5);
        this.baloonCook = (ImageView) findViewById(R.id.activity_app_04_energy_status_baloon_5);
        this.baloontextCook = (TextView) findViewById(R.id.activity_app_04_energy_status_text_5);
        this.baloonContainerCook = findViewById( R.id.activity_app_04_energy_status_baloon_5_container);
        CandyUIUtility.setFont(this.baloontextCook,this);
        setEnergyUI ( this.barCook, this.baloonCook, this.baloontextCook, this.stove.model );


        this.barHood = (CandyEnergyBarView) findViewById(R.id.activity_app_04_energy_status_bar6);
        this.baloonHood = (ImageView) findViewById(R.id.activity_app_04_energy_status_baloon_6);
        this.baloontextHood = (TextView) findViewById(R.id.activity_app_04_energy_status_text_6);
        this.baloonContainerHood = findViewById( R.id.activity_app_04_energy_status_baloon_6_container);
        CandyUIUtility.setFont(this.baloontextHood,this);
        setEnergyUI ( this.barHood, this.baloonHood, this.baloontextHood, this.hood.model );

    }

    /**
     * With no appliance, the bar is set to zero and made INVISIBLE, so it keeps its space; the
     * balloon image is cleared and the label emptied. Otherwise, the current level goes through
     * onEnergyLevelChanged, the same path live updates take.
     */
    private void setEnergyUI(CandyEnergyBarView bar, ImageView baloon, TextView lbl, CandyAppliance appliance)
    {
        // No appliance
        if (appliance == null) {
            bar.setup(0);
            bar.setVisibility(View.INVISIBLE);
            baloon.setImageDrawable(null);
            lbl.setText("");
        }
        // Appliance
        else{

            // The appliance's productType is passed as the type, so routing and the apps lookup
            // use the stored model's own type string.
            int val = appliance.getEnergyLevel();
            onEnergyLevelChanged(appliance.productType,appliance.uid,val);
        }

    }

    /**
     * The factory builds the view from the fixed type string, and init receives a connected flag
     * that is true exactly when a model exists. Only a non-null model gets the view registered as
     * its status and found-status delegate. On tablets, views are appended to the row, so the row
     * order is the call order in initScroll.
     */
    private CandyApplianceView initApplianceView(String type,
                                                 CandyAppliance model) {
        CandyApplianceView view = CandyApplianceViewFactory.applianceViewForType(
                type, getApplicationContext());

        Boolean isConnected = model != null;
        view.init(type, isConnected);

        view.model = model;
        view.showBottomTitle();

        if (view.model != null) {
            view.model.registerStatusDelegate(view);
            view.model.registerFoundStatusDelegate(view);
        }
        if (Utility.isPhone(this)) {
            this.addScrollToPhone(view);
        } else {
            scrollAppliance.addView(view);
        }
        return view;
    }

    /**
     * init the scroll with available appliance
     */
    private void initScroll() {

        // The tablet insert point is looked up first and replaced on phones. On phones, appliance
        // views go into per-slot containers instead, so this field is then used only by the posted
        // adjust call.
        scrollAppliance = (LinearLayout) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);
        if (Utility.isPhone(this)) {
            scrollAppliance = (LinearLayout) findViewById(R.id.activity_hme_home_scroll_appliances_insertpoint);
        }

        // A null result means no oven is stored. The view is still created, in the disconnected
        // state, and nothing is put in apps.
        CandyAppliance appliance_oven = CandyDataManager.getInstance(getApplicationContext()).getOven();
        if (appliance_oven != null) apps.put(appliance_oven.productType, appliance_oven);
        this.oven = initApplianceView( "oven", appliance_oven );

        CandyAppliance appliance_dishwasher = CandyDataManager.getInstance(getApplicationContext()).getDishWasher();
        if (appliance_dishwasher != null) apps.put(appliance_dishwasher.productType,appliance_dishwasher);
        this.dishwasher = initApplianceView( "dishwasher", appliance_dishwasher );


        // The washer slot takes the first non-null result of six lookups, in this order:
        // getWasher, getWasherDryerDualTech, getWasherDryerNFC, getWasherDualTech, getWasherNFC
        // and getWasherNFCFAT. Its productType need not be "washer", which is why
        // onEnergyLevelChanged also routes CandyWasher instances to slot 3.
        CandyAppliance appliance_washer = CandyDataManager.getInstance(getApplicationContext()).getWasher();
        if(appliance_washer==null)
            appliance_washer = CandyDataManager.getInstance(getApplicationContext()).getWasherDryerDualTech();
        if(appliance_washer==null)
            appliance_washer = CandyDataManager.getInstance(getApplicationContext()).getWasherDryerNFC();
        if(appliance_washer==null)
            appliance_washer = CandyDataManager.getInstance(getApplicationContext()).getWasherDualTech();
        if(appliance_washer==null)
            appliance_washer = CandyDataManager.getInstance(getApplicationContext()).getWasherNFC();
        if(appliance_washer==null)
            appliance_washer = CandyDataManager.getInstance(getApplicationContext()).getWasherNFCFAT();

        if (appliance_washer != null) apps.put(appliance_washer.productType, appliance_washer);
        this.washer = initApplianceView( "washer", appliance_washer );

        CandyAppliance appliance_fridge = CandyDataManager.getInstance(getApplicationContext()).getFridge();
        if (appliance_fridge != null) apps.put(appliance_fridge.productType,appliance_fridge);
        this.fridge = initApplianceView( "fridge", appliance_fridge );

        CandyAppliance appliance_cooktop = CandyDataManager.getInstance(getApplicationContext()).getCooktop();
        if(appliance_cooktop!=null) apps.put(appliance_cooktop.productType,appliance_cooktop);
        // The cooktop uses the type "hob", which addScrollToPhone and onEnergyLevelChanged both
        // map to slot 5, the Cook bar.
        this.stove = initApplianceView( "hob", appliance_cooktop );

        CandyAppliance appliance_hood = CandyDataManager.getInstance(getApplicationContext()).getHood();
        if(appliance_hood!=null) apps.put(appliance_hood.productType, appliance_hood);
        this.hood = initApplianceView( "hood", appliance_hood );

        if (Utility.isPhone(this)) {
            // These locals shadow the LinearLayout field only inside each branch; the Runnable
            // below still refers to the field.
            HorizontalScrollView scrollAppliance = (HorizontalScrollView) findViewById(R.id.activity_hme_home_scroll_appliances);
            CandyUIUtility.hideScrollbar(scrollAppliance);
        } else {
            HorizontalScrollView scrollAppliance = (HorizontalScrollView) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances);
            CandyUIUtility.hideScrollbar(scrollAppliance);
        }

        // Posting delays the adjustment to a later turn of the UI thread, after onCreate returns
        // and the added views can be laid out.
        scrollAppliance.post(new Runnable() {
            @Override
            public void run() {
                CandyUIUtility.adjustAppliancesView(scrollAppliance, APP_04_EnergyStatus.this );
            }
        });
    }

    /**
     * on phones, add the appliance view to the container of its type
     */
    private void addScrollToPhone(CandyApplianceView view) {

        // The type strings must match exactly those passed from initScroll. A view with any other
        // type is added to no container.
        if (view.type.equals("oven")) {
            RelativeLayout rel = (RelativeLayout) this.findViewById(R.id.activity_app_04_energy_status_container_1);
            rel.addView(view);
        } else if (view.type.equals("dishwasher")) {
            RelativeLayout rel = (RelativeLayout) this.findViewById(R.id.activity_app_04_energy_status_container_2);
            rel.addView(view);
        } else if (view.type.equals("washer")) {
            RelativeLayout rel = (RelativeLayout) this.findViewById(R.id.activity_app_04_energy_status_container_3);
            rel.addView(view);
        } else if (view.type.equals("fridge")) {
            RelativeLayout rel = (RelativeLayout) this.findViewById(R.id.activity_app_04_energy_status_container_4);
            rel.addView(view);
        } else if (view.type.equals("hob")) {
            RelativeLayout rel = (RelativeLayout) this.findViewById(R.id.activity_app_04_energy_status_container_5);
            rel.addView(view);
        } else if (view.type.equals("hood")) {
            RelativeLayout rel = (RelativeLayout) this.findViewById(R.id.activity_app_04_energy_status_container_6);
            rel.addView(view);
        }

    }


    /**
     * {@inheritDoc}
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Views are compared by identity against the stored buttons; any other view is ignored.
        if (view == imageButtonBack) {
            this.finish();
            this.overridePendingTransition(0, 0);
        } else if ( view == imageButtonStats){

            // detectPhone picks between the tablet and phone summary activity classes for this
            // device.
            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(APP_05_EnergySummary.class, APP_05_EnergySummaryPhone.class, this));
            startActivity(intent);
            this.overridePendingTransition(0, 0);
        }
    }


    /**
     * Register to receive energy level updates for this appliance
     */
    private void registerForEnergyUpdate(CandyAppliance appliance) {
        // A null appliance means that slot has no model, so there is nothing to listen to.
        if (appliance != null) {
            appliance.registerForEnergyUpdate(this);
        }
    }

    /**
     * Deregister to recive energy level  update for this appliance
     */
    private void deregisterForEnergyUpdate(CandyAppliance appliance) {
        if (appliance != null) {
            appliance.deregisterForEnergyUpdate(this);
        }
    }


    /**
     * Callback when energy level is changed for the current appliance.
     * Update the appliance's energy level
     */
    @Override
    public void onEnergyLevelChanged(String type, String uid, int value)
    {
            // Slot selection uses separate ifs rather than else-if, so a later match overrides an
            // earlier one. A type with no matching slot and no CandyWasher in apps leaves bar,
            // text and container null, and the call changes nothing.
            CandyEnergyBarView bar = null;
            TextView text = null;
            View container  = null;

            // This finds the stored model only when type is a productType put in initScroll. When
            // it is null, the visibility of the bar and container is left as it was, and only the
            // bar level below is updated.
            CandyAppliance appliance = this.apps.get(type);

            if ( type.equals("oven")) {
                bar = barOven;
                text = baloontextOven;
                container = baloonContainerOven;
            }
            if ( type.equals("dishwasher")) {
                bar = barDish;
                text = baloontextDish;
                container = baloonContainerDish;
            }
            // Washer variants may report other productType strings. The instanceof check routes
            // them here as long as apps holds the model under that same type.
            if ( type.equals("washer") || (appliance != null && appliance instanceof CandyWasher) ) {
                bar  = barWash;
                text = baloontextWash;
                container = baloonContainerWash;
            }
            if ( type.equals("fridge")) {
                bar = barFridge;
                text = baloontextFridge;
                container = baloonContainerFridge;
            }
            if ( type.equals("hood")) {
                bar = barHood;
                text = baloontextHood;
                container = baloonContainerHood;
            }
            if ( type.equals("hob")) {
                bar = barCook;
                text = baloontextCook;
                container = baloonContainerCook;
            }

            // NFC connectivity? We spawn no energy bar but a message

            if ( appliance != null) {
                // A model whose connectivity contains "nfc" gets its balloon container shown with
                // a message in place of the bar.
                if (appliance.connectivity.contains("nfc")) {
                    if (container != null) {
                        container.setVisibility(View.VISIBLE);
                        // Setting the container's own layout params again requests a fresh layout
                        // pass for it.
                        container.setLayoutParams(container.getLayoutParams());
                    }
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }

                    if (text != null) {
                        text.setText(R.string.NFC_GEN_NO_ENERGY_MANAGEMENT_IOS);
                        ViewGroup.LayoutParams lp = text.getLayoutParams();
                        // The message label is stretched to fill the container, so the text takes
                        // the place of the balloon.
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        text.setLayoutParams(lp);
                    }
                }
                // Non NFC appliance - make sure the bar chart is visible
                else {
                    // For non-NFC models this undoes any earlier NFC state: the container is
                    // hidden and the bar shown.
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                    if (bar != null) {
                        bar.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Update graph's state
            if (bar != null) {
                // The bar takes a fraction, with value read as a percentage: 75 becomes 0.75 and
                // 100 becomes 1.0. No clamping is done here, so 150 would pass 1.5. NFC models'
                // bars are still set up, though they stay hidden.
                float energyLevel = (float) value;
                float lev = (float) (energyLevel / 100.0);
                bar.setup(lev);
            }

    }

    /**
     * Switches a balloon between active (full balloon image and ENE_ACTIVE in candy_blue) and
     * standby (empty balloon image and ENE_STANDBY in white). The image is changed through its
     * background, not its drawable.
     */
    private void updateBaloon(ImageView baloon, TextView text, boolean isOn){
        if (isOn) {
            baloon.setBackgroundResource(R.drawable.tmp_energy_full_baloon_w);
            text.setText(R.string.ENE_ACTIVE);
            text.setTextColor(ContextCompat.getColor(this, R.color.candy_blue));
        }else {
            baloon.setBackgroundResource(R.drawable.tmp_energy_empty_baloon);
            text.setText(getString(R.string.ENE_STANDBY));
            text.setTextColor(Color.WHITE);
        }

    }
}
