/*
 * Shows the live state of one hood and lets the user drive it, using the hood model taken once
 * from the shared data manager. onCreate loads drawables, builds the views in initUI, adds the
 * navigation drawer fragment once, and starts a one-second ticker that counts the timer or booster
 * down locally from the moment of the last status read. onResume registers this activity as
 * status, command and found-status delegate and redraws, and onStop deregisters it.
 * updateHoodStatus picks the visible containers from the offline, searching, active and readonly
 * flags. Clicks build CandyHoodCommand objects that are enqueued on the hood after a one-second
 * delay behind a wait dialog, and a successful send folds the command back into the model before
 * redrawing.
 */
package it.pelralix.core.activities.appliances.hood;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyApplianceStatusFragmentActivity;
import it.pelralix.core.activities.appliances.ErrorsFragment;
import it.pelralix.core.appliances.APP_02_SettingsActivity;
import it.pelralix.core.appliances.APP_02_SettingsActivityPhone;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.models.NavigationRoute;
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.FragmentErrorInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyHood;
import it.pelralix.core.models.appliances.CandyWarning;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyHoodCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Acts as its own click listener and as every appliance callback interface, so each
 * setOnClickListener and delegate registration passes this.
 */
public class HOOD_00_ShowSelectedHood extends CandyApplianceStatusFragmentActivity implements View.OnClickListener, CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface, FragmentErrorInterface, DemoChooserPresenter.DemoChooserPresenterInterface {
    /**
     * Four fan power buttons, highlighted by setPowButton from position 1 up to the chosen one;
     * position 4 corresponds to fan value "P".
     */
    private ImageButton imgBtnPow1, imgBtnPow2, imgBtnPow3, imgBtnPow4;
    private TextView lblPow1, lblPow2, lblPow3, lblPow4, lblOffline, lblTimer;
    private ImageButton imgBtnSearch;
    private ImageButton imgBtnAir;
    private ImageButton imgBtnLight;
    private ImageButton imgBtnSettings;
    protected ImageButton imgButtonBack;
    private ImageView imgLight;
    private ImageView imageLight2;

    private Button buttonLight2;
    private View menuContainer, powerPanel;

    private ImageButton imgButtonDiss;

    private ImageButton imgButtonStop;

    private Button btnSettings;
    private TextView lblButtonStop, lblButtonDiss;
    private TextView lblAir, lblLight, lblBack, lblStatus;

    /**
     * Local mirror of whether hood.light is 1. Light clicks flip it before sending, and each
     * redraw that is online and not searching overwrites it from the model.
     */
    boolean lightOn = false;

    private Timer timerTicker;
    /**
     * Wall-clock milliseconds of the last updateHoodStatus call; the ticker subtracts it from the
     * current time to know how far the counter has run down since the model values were read.
     */
    private long timestampRead;

    /**
     * Wait dialog opened by sendCommand and sendCommandLight and closed by either command
     * callback, which also clear the reference.
     */
    private ProgressDialog pd;

    private DrawerLayout drawerLayout;
    /*Small rectangle, and it's OFF status*/
    private Drawable rectangleOn, rectangleOff;
    /*Squared rectangle, and it's OFF status*/
    private Drawable squareOn, squareOff;
    /**
     * Loaded in onCreate before initUI runs, because initUI calls updateLightStatus, which reads
     * both.
     */
    private Drawable drawLightOn, drawLightOff;

    /**
     * The hood model shown here; its flags and counters drive the redraw, and onClick and
     * executeDissuasor also write its light value directly.
     */
    CandyHood hood;

    /**
     * Runs on the Timer's own thread, so it never touches views itself and only hands finished
     * text to updatelblTimer.
     */
    private TimerTask tickerTask;
    private View viewSettingsContainer;
    private View romContainer;
    private View containerDissuasore, containerAir, containerLight;
    private View activeContainer, offlineContainer, searchContainer, stopContainer;
    private TextView romTextView;

    private Button popupCloseButton;
    private RelativeLayout popupCntainer;
    private TextView txtOffline;
    private TextView txtReadonly;
    private ImageView imgReadonlyMove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawLightOn = getResources().getDrawable(R.drawable.luce_accesa);
        drawLightOff = getResources().getDrawable(R.drawable.luce_spenta);
        setContentView(R.layout.activity_hood_00_status);
        // Read once; every later redraw, command and delegate registration uses this same
        // instance.
        this.hood = Utility.getSharedDataManager(this).getHood();
        this.initUI();
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation_fragment_container);
        if (navigationView != null) {
            // The listener only returns true, so any item is marked as selected and nothing else
            // happens here.
            navigationView.setNavigationItemSelectedListener(menuItem -> true);
        }
        // Checking the tag first keeps a recreated activity from stacking a second navigation
        // fragment on top of the one the fragment manager restores.
        if (getSupportFragmentManager().findFragmentByTag("TAG_NAV_FRAGMENT") == null) {
            HomeNavigationFragment fragment = HomeNavigationFragment.newInstance(NavigationRoute.HOOD);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.navigation_fragment_container, fragment, "TAG_NAV_FRAGMENT")
                    .commit();
        }
        CandyAnalyticsManager.getInstance().logPage("hood_home");
        tickerTask = new TimerTask() {
            @Override
            public void run() {
                //Timers are updated only if is ON mode
                if ((HOOD_00_ShowSelectedHood.this.hood != null && HOOD_00_ShowSelectedHood.this.hood.timer) || HOOD_00_ShowSelectedHood.this.hood.booster()) {
                    // Example: last read 3500 ms ago with timercnt 120 gives sinceRead 3 and
                    // initialValue 117, which getFormattedTime renders. A negative difference,
                    // such as after a clock change, is clamped to 0 elapsed seconds.
                    long diff = System.currentTimeMillis() - HOOD_00_ShowSelectedHood.this.timestampRead;
                    int sinceRead = (int) (diff / 1000.0);
                    int elapsed = sinceRead < 0 ? 0 : sinceRead;
                    // When both are set, the timer count wins over the booster count, the same
                    // choice updateHoodStatus makes.
                    int initialValue = (HOOD_00_ShowSelectedHood.this.hood.timer ? HOOD_00_ShowSelectedHood.this.hood.timercnt : HOOD_00_ShowSelectedHood.this.hood.boostercnt) - elapsed;
                    String toShow = HOOD_00_ShowSelectedHood.this.hood.getFormattedTime(initialValue);
                    HOOD_00_ShowSelectedHood.this.updatelblTimer(toShow);
                }

            }
        };

        timerTicker = new Timer();
        // Fires at once and then every 1000 ms; labels are only refreshed while the timer or
        // booster condition above holds.
        timerTicker.scheduleAtFixedRate(tickerTask, 0, 1000);
    }

    /**
     * Views may only be changed on the main thread, so the text is posted with runOnUiThread; when
     * already called from the main thread, as updateHoodStatus does, it runs immediately.
     */
    private void updatelblTimer(final String toShow) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HOOD_00_ShowSelectedHood.this.lblTimer.setText(toShow);
            }
        });
    }

    @Override
    public void initUI() {
        super.initUI();
        // Layout choice: on a phone btnSettings only gets its font and no click listener, and
        // lblBack is never looked up, so it stays null.
        boolean phone = Utility.isPhone(this);

        imgBtnAir = findViewById(R.id.activity_show_selected_hood_imagebutton_air);
        imgBtnAir.setOnClickListener(this);
        lblAir = findViewById(R.id.activity_show_selected_hood_label_air);
        CandyUIUtility.setFont(lblAir, this);

        imgBtnLight = findViewById(R.id.activity_show_selected_hood_imagebutton_thelight);
        imgBtnLight.setOnClickListener(this);
        lblLight = findViewById(R.id.activity_show_selected_hood_label_thelight);
        CandyUIUtility.setFont(lblLight, this);

        imgLight = findViewById(R.id.activity_show_selected_hood_image_thelight);
        imageLight2 = findViewById(R.id.activity_show_selected_hood_image_thelight2);

        viewSettingsContainer = findViewById(R.id.activity_hood_00_settings_container);
        if (!phone) {
            btnSettings = findViewById(R.id.activity_show_selected_hood_button_settings);
            btnSettings.setOnClickListener(this);
            CandyUIUtility.setFont(btnSettings, this);
        } else {
            btnSettings = findViewById(R.id.activity_show_selected_hood_button_settings);
            CandyUIUtility.setFont(btnSettings, this);
        }
        imgBtnSettings = findViewById(R.id.activity_show_selected_hood_imagebutton_settings);
        imgBtnSettings.setOnClickListener(this);

        romContainer = findViewById(R.id.activity_show_selected_hood_rom_container);
        romContainer.setOnClickListener(this);
        romTextView = findViewById(R.id.activity_show_selected_hood_rom_lbl);
        CandyUIUtility.setFont(romTextView, this);

        imgButtonBack = findViewById(R.id.activity_show_selected_hood_imagebutton_back);
        imgButtonBack.setOnClickListener(this);
        if (!phone) {
            lblBack = findViewById(R.id.activity_show_selected_hood_text_back);
            CandyUIUtility.setFontBackButton(lblBack, this);
        }
        imgButtonDiss = findViewById(R.id.activity_show_selected_hood_imagebutton_dissuasore);
        imgButtonDiss.setOnClickListener(this);
        lblButtonDiss = findViewById(R.id.activity_show_selected_hood_lbl_dissuasore);
        CandyUIUtility.setFont(lblButtonDiss, this);

        // lightOn is still false at this point, so both light images start in the off state until
        // the first redraw.
        this.updateLightStatus();
        CandyUIUtility.initEnergy(this, false);

        //Set rectangle values
        rectangleOn = getResources().getDrawable(R.drawable.detail_button_standard_on);
        rectangleOff = getResources().getDrawable(R.drawable.detail_button_standard_off);
        //Set square values
        squareOn = getResources().getDrawable(R.drawable.detail_button_square_b_off);

        // The off-state square for the power buttons depends on the app brand; setPowButton may
        // swap it once more for another brand.
        if (CandyApplication.isCandy(CandyApplication.getBrand(this.getApplicationContext()))) {
            squareOff = getResources().getDrawable(R.drawable.detail_button_square_b_on);
        } else {
            squareOff = getResources().getDrawable(R.drawable.detail_button_square_on_fix);
        }

        activeContainer = findViewById(R.id.activity_hood_00_status_active_bubble_container);
        offlineContainer = findViewById(R.id.activity_hood_00_active_offline_container);
        searchContainer = findViewById(R.id.activity_hood_00_active_searching_container);
        stopContainer = findViewById(R.id.activity_hood_00_active_stop_container);
        menuContainer = findViewById(R.id.activity_show_selected_hood_bobblecontainer);
        lblStatus = findViewById(R.id.activity_hood_00_active_lbl_status);
        CandyUIUtility.setFont(lblStatus, this);
        imgButtonStop = findViewById(R.id.activity_hood_00_active_imagebutton_stop);
        imgButtonStop.setOnClickListener(this);
        lblButtonStop = findViewById(R.id.activity_hood_00_active_lbl_stop);
        CandyUIUtility.setFont(lblButtonStop, this);

        powerPanel = findViewById(R.id.activity_hood_01_air_power_panel);
        imgBtnPow1 = findViewById(R.id.activity_hood_01_air_imagebutton_pow1);
        imgBtnPow1.setOnClickListener(this);
        lblPow1 = findViewById(R.id.activity_hood_01_air_txt_pow1_text);
        CandyUIUtility.setFont(lblPow1, this);

        imgBtnPow2 = findViewById(R.id.activity_hood_01_air_imagebutton_pow2);
        imgBtnPow2.setOnClickListener(this);
        lblPow2 = findViewById(R.id.activity_hood_01_air_txt_pow2_text);
        CandyUIUtility.setFont(lblPow2, this);

        imgBtnPow3 = findViewById(R.id.activity_hood_01_air_imagebutton_pow3);
        imgBtnPow3.setOnClickListener(this);
        lblPow3 = findViewById(R.id.activity_hood_01_air_txt_pow3_text);
        CandyUIUtility.setFont(lblPow3, this);

        imgBtnPow4 = findViewById(R.id.activity_hood_01_air_imagebutton_pow4);
        imgBtnPow4.setOnClickListener(this);
        lblPow4 = findViewById(R.id.activity_hood_01_air_txt_pow4_text);
        CandyUIUtility.setFont(lblPow4, this);

        buttonLight2 = findViewById(R.id.activity_show_selected_hood_button_thelight2);
        buttonLight2.setOnClickListener(this);

        lblOffline = (TextView) findViewById(R.id.activity_hood_00_active_lbl_offline);
        CandyUIUtility.setFont(lblOffline, this);
        imgBtnSearch = (ImageButton) findViewById(R.id.researchButton);
        imgBtnSearch.setOnClickListener(this);
        lblTimer = (TextView) findViewById(R.id.activity_hood_00_active_timer);
        CandyUIUtility.setFont(lblTimer, this);

        containerDissuasore = findViewById(R.id.activity_show_selected_hood_container_dissuasore);
        containerAir = findViewById(R.id.activity_show_selected_hood_container_air);
        containerLight = findViewById(R.id.activity_show_selected_hood_container_light);


        // Read-only popup: tapping romContainer shows it and its close button hides it, both
        // handled in onClick before the read-only guard.
        popupCntainer = (RelativeLayout) findViewById(R.id.hood_readonly_popup_container);
        popupCntainer.setOnClickListener(this);
        popupCloseButton = (Button) findViewById(R.id.hood_readonly_popup_close_button);
        popupCloseButton.setOnClickListener(this);
        CandyUIUtility.setFont(popupCloseButton, this);
        txtReadonly = findViewById(R.id.hood_readonly_popup_text);
        CandyUIUtility.setFont(txtReadonly, this);
        imgReadonlyMove = findViewById(R.id.hood_readonly_popup_image);


    }

    @Override
    public CandyAppliance getApplianceModel() {
        // Returns the hood read in onCreate, or null if the data manager had none.
        return this.hood;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and deregistering in onStop pairs the calls, so hood callbacks reach
        // this activity only between those two lifecycle points.
        if (this.hood != null) {
            this.hood.registerStatusDelegate(this);
            this.hood.registerCommandsExecutionDelegate(this);
            this.hood.registerFoundStatusDelegate(this);
        }

        // Redrawing on every resume picks up changes made while another screen, such as the air or
        // settings screen, was in front.
        this.updateHoodStatus();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.hood != null) {
            this.hood.deregisterStatusDelegate(this);
            this.hood.deregisterCommandsExecutionDelegate(this);
            this.hood.deregisterFoundStatusDelegate(this);
        }
    }


    //Get ambient light status and update on UI
    private void updateLightStatus() {
        this.imgLight.setImageDrawable(lightOn ? drawLightOn : drawLightOff);
        this.imageLight2.setImageDrawable(lightOn ? drawLightOn : drawLightOff);
    }

    private void updateHoodStatus() {
        // Resets the ticker's base time, so it counts down from timercnt or boostercnt as they are
        // now.
        this.timestampRead = System.currentTimeMillis();
        // States are checked in order: offline, then searching, then active versus idle. Only the
        // last two reach the light sync at the end, and the settings container is visible in all
        // of them.
        if (this.hood.offline) {
            this.menuContainer.setVisibility(View.GONE);
            this.activeContainer.setVisibility(View.GONE);
            this.stopContainer.setVisibility(View.GONE);
            this.romContainer.setVisibility(View.GONE);
            this.searchContainer.setVisibility(View.GONE);
            this.viewSettingsContainer.setVisibility(View.VISIBLE);

            this.offlineContainer.setVisibility(View.VISIBLE);
        } else {
            this.offlineContainer.setVisibility(View.GONE);

            if (this.hood.isSearching()) {
                this.menuContainer.setVisibility(View.GONE);
                this.activeContainer.setVisibility(View.GONE);
                this.stopContainer.setVisibility(View.GONE);
                this.romContainer.setVisibility(View.GONE);
                this.offlineContainer.setVisibility(View.GONE);
                this.viewSettingsContainer.setVisibility(View.VISIBLE);
                this.searchContainer.setVisibility(View.VISIBLE);
            } else {
                this.offlineContainer.setVisibility(View.GONE);
                this.searchContainer.setVisibility(View.GONE);
                this.viewSettingsContainer.setVisibility(View.VISIBLE);
                if (this.hood.active) {
                    //Update status label
                    String statusLabel = this.hood.getStringStatus();

                    this.lblStatus.setText(statusLabel);

                    //Timers
                    if (this.hood.timer || this.hood.booster()) {
                        // Shows the raw counter right away; the ticker refines it each second from
                        // timestampRead.
                        int initialTimer = this.hood.timer ? this.hood.timercnt : this.hood.boostercnt;

                        String toShow = this.hood.getFormattedTime(initialTimer);
                        this.updatelblTimer(toShow);
                        lblTimer.setVisibility(View.VISIBLE);
                    } else {
                        lblTimer.setVisibility(View.INVISIBLE);
                    }

                    this.activeContainer.setVisibility(View.VISIBLE);
                    this.menuContainer.setVisibility(View.GONE);
                    this.stopContainer.setVisibility(View.VISIBLE);

                    // light 2 is the anti-thief mode
                    if (this.hood.normalStatus() && this.hood.light != 2) {
                        updateSpeed();
                        powerPanel.setVisibility(View.VISIBLE);
                        imageLight2.setVisibility(View.VISIBLE);
                        buttonLight2.setVisibility(View.VISIBLE);
                    } else {
                        imageLight2.setVisibility(View.INVISIBLE);
                        buttonLight2.setVisibility(View.INVISIBLE);
                        powerPanel.setVisibility(View.INVISIBLE);
                    }
                    // For a read-only hood the rom container takes the place of the stop button,
                    // which is hidden with INVISIBLE rather than GONE.
                    if (this.hood.readonly) {
                        this.romContainer.setVisibility(View.VISIBLE);
                        this.stopContainer.setVisibility(View.INVISIBLE);
                    } else {
                        this.romContainer.setVisibility(View.INVISIBLE);
                        this.stopContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.activeContainer.setVisibility(View.GONE);
                    this.stopContainer.setVisibility(View.GONE);

                    // Idle and read-only: the main menu is hidden here, then showLightContainer
                    // sets it again from whether light is exactly 1.
                    if (this.hood.readonly) {
                        this.romContainer.setVisibility(View.VISIBLE);
                        this.menuContainer.setVisibility(View.GONE);

                        if (this.hood.light == 1) {
                            this.showLightContainer(true);
                        } else {
                            this.showLightContainer(false);
                        }

                    } else {
                        this.romContainer.setVisibility(View.INVISIBLE);
                        this.menuContainer.setVisibility(View.VISIBLE);
                    }
                }

                //Light status
                this.lightOn = (hood.light == 1);
                // Redraws both light images from the value just synced.
                this.updateLightStatus();
            }
        }
    }

    /**
     * true shows the menu with only the light control in it; false hides the whole menu while
     * resetting all three children to VISIBLE for the next time it is shown.
     */
    private void showLightContainer(boolean b) {
        if (b) {
            containerAir.setVisibility(View.INVISIBLE);
            containerDissuasore.setVisibility(View.INVISIBLE);
            containerLight.setVisibility(View.VISIBLE);
            menuContainer.setVisibility(View.VISIBLE);
        } else {
            menuContainer.setVisibility(View.INVISIBLE);
            containerAir.setVisibility(View.VISIBLE);
            containerDissuasore.setVisibility(View.VISIBLE);
            containerLight.setVisibility(View.VISIBLE);
        }
    }

    private void updateSpeed() {
        int fanValue = 0;
        // "P" maps to 4 so the fourth button lights, reversing setFanSpeed; any other string, null
        // included, goes through CandyStringUtility.intValue.
        if (this.hood.fan != null && this.hood.fan.equals("P")) {
            fanValue = 4;
        } else {
            fanValue = CandyStringUtility.intValue(this.hood.fan);
        }
        this.setPowButton(fanValue);
    }

    @Override
    public void onClick(View v) {
        // Back opens the navigation drawer instead of leaving the screen.
        if (v == imgButtonBack) {
            drawerLayout.openDrawer(Gravity.START);
            return;
        }
        if (v == btnSettings || v == imgBtnSettings) {
            HashMap<String, String> settingsInfo = this.hood.getSettingsInfo();
            Bundle b = new Bundle();
            b.putSerializable("SETTINGS_APPLIANCE_KEY", settingsInfo);
            Intent intent = new Intent(this.getApplicationContext(), Utility.detectPhone(APP_02_SettingsActivity.class, APP_02_SettingsActivityPhone.class, this));
            intent.putExtras(b);
            startActivity(intent);
            overridePendingTransition(0, 0);
            return;
        }
        // Handled before the read-only guard, like back and settings, so a read-only hood still
        // lets the user open and close the popup.
        if (v == romContainer) {
            showReadonlyPopup();
        } else if (v == popupCloseButton) {
            closeReadonlyPopup();
        }
        // Everything below sends commands or opens a control screen, so a read-only hood stops
        // here.
        if (this.hood.readonly)
            return;

        if (v == imgBtnAir) {
            this.showAir();
        } else if (v == imgBtnLight || v == buttonLight2) {
            // Changes the local flag and the model before sending, so the icon switches at once;
            // sendCommandLight reads hood.light again through getCurrentCommand when its delay
            // ends.
            this.lightOn = !this.lightOn;
            if (this.lightOn) {
                this.hood.light = 1;
            } else {
                this.hood.light = 0;
            }
            this.updateLightStatus();
            this.sendCommandLight();
        } else if (v == imgButtonDiss) {
            String f = getString(R.string.HOOD_ANTI_THIEF);
            String desc = getString(R.string.HOOD_DESC_ANTI_THIEF);
            String cancel = getString(R.string.GEN_CANCEL);
            String enable = getString(R.string.GEN_START);
            // The second runnable is the cancel action and does nothing.
            CandyUIUtility.showNaivePopup(f, desc, enable, cancel, this, new Runnable() {
                @Override
                public void run() {
                    HOOD_00_ShowSelectedHood.this.executeDissuasor();
                }
            }, new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        // A separate if, so it is tested after the chain above; a view matches at most one branch.
        // Light 2 is mapped to 0 so stopping also ends that mode, while 0 or 1 is kept.
        if (v == imgButtonStop) {
            int lightValue = this.hood.light;
            if (lightValue == 2) {
                lightValue = 0;
            }
            CandyHoodCommand command = new CandyHoodCommand();
            command.appliance = this.hood;
            command.light = lightValue;
            command.status = "N";
            command.fan = "0";
            command.timer = false;
            command.greaseFilter = false;
            command.carbonFilter = false;
            command.warning = "0";
            command.stop = true;
            this.sendCommand(command);
        } else if (v == imgBtnPow1) {
            // Each power button highlights itself at once, then sends the matching fan speed.
            this.setPowButton(1);
            this.setFanSpeed(1);
        } else if (v == imgBtnPow2) {
            this.setPowButton(2);
            this.setFanSpeed(2);
        } else if (v == imgBtnPow3) {
            this.setPowButton(3);
            this.setFanSpeed(3);
        } else if (v == imgBtnPow4) {
            this.setPowButton(4);
            this.setFanSpeed(4);
        } else if (v == imgBtnSearch) {
            // Searches only when the hood is offline and not already searching, so repeated taps
            // do not start overlapping searches.
            if (this.hood != null && this.hood.offline && !this.hood.isSearching())
                this.hood.searchAppliance();
        }
    }

    /**
     * Toggles the model's light between 2 and 0, while the command always carries light 2 and
     * start says which way. Example: light 1 becomes 2 and start is true; light 2 becomes 0 and
     * start is false. lightOn is not changed, so the redraw here leaves the icons as they were.
     */
    private void executeDissuasor() {
        if (this.hood.light == 2) {
            this.hood.light = 0;
        } else {
            this.hood.light = 2;
        }
        this.updateLightStatus();

        CandyHoodCommand command = new CandyHoodCommand();
        command.appliance = this.hood;

        command.light = 2;
        command.status = "N";
        command.fan = "0";
        command.timer = false;
        command.greaseFilter = false;
        command.carbonFilter = false;
        command.warning = "0";

        if (this.hood.light == 2) {
            command.start = true;
        } else {
            command.start = false;
        }

        this.sendCommand(command);
    }

    /**
     * Keeps the current light, status and timer from the model. Speeds 1 to 3 go as digits, so 2
     * becomes "2", 4 goes as "P", and start is always true.
     */
    private void setFanSpeed(int i) {
        CandyHoodCommand command = new CandyHoodCommand();
        command.light = this.hood.light;
        command.appliance = this.hood;
        command.carbonFilter = false;
        command.greaseFilter = false;
        command.status = this.hood.status;
        if (i == 4) {
            command.fan = "P";
        } else {
            command.fan = i + "";
        }
        command.start = true;
        command.timer = this.hood.timer;
        command.warning = "0";
        this.sendCommand(command);
    }

    private void sendCommandLight() {
        // Same delay and dialog as sendCommand, but the command is built when the delay ends, from
        // the model as it is then.
        this.pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        this.pd.show();
        Timer azioneTimer = new Timer();
        TimerTask azioneTask = new TimerTask() {
            @Override
            public void run() {
                HOOD_00_ShowSelectedHood.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CandyHoodCommand command = HOOD_00_ShowSelectedHood.this.getCurrentCommand();
                        HOOD_00_ShowSelectedHood.this.hood.enqueueCommand(command);
                    }
                });
            }
        };
        // A one-shot 1000 ms delay on a new Timer per call, so each tap within that second
        // schedules its own command.
        azioneTimer.schedule(azioneTask, 1000);
    }

    private void showAir() {
        Intent intent = new Intent(this.getApplicationContext(), Utility.detectPhone(HOOD_01_AirHood.class, HOOD_01_AirHoodPhone.class, this));
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStatusUpdated() {
        // Redraws, shows messages only when handleErrorPresence returns 0, then refreshes the
        // error counter. Unlike onStatusApplianceChanged, the redraw runs on whichever thread
        // calls this method.
        this.updateHoodStatus();

        if (handleErrorPresence() == 0) {
            handleMessagePresence();
        }

        updateErrorCounter();
    }

    @Override
    public void onBackPressed() {
        // Closes without a transition animation, matching the zero transitions used when the other
        // screens here are opened.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * A failed status read leaves the screen as last drawn.
     */
    @Override
    public void onStatusUpdateFailed(Throwable error) {
    }

    @Override
    public void onStatusApplianceChanged(String newStatus) {
        // Posts the redraw to the main thread, since updateHoodStatus changes views.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HOOD_00_ShowSelectedHood.this.updateHoodStatus();
            }
        });
    }

    @Override
    public void onCommandSendSuccessful(JSONObject result, CandyCommand command) {
        if (this.pd != null && this.pd.isShowing()) {
            this.pd.dismiss();
            this.pd = null;
        }

        // The model takes the sent command's values before the redraw, so the screen shows them
        // without waiting for a new status read.
        hood.updateWithCommand(command);
        this.updateHoodStatus();
    }

    @Override
    public void onCommandSendFailure(Throwable exception, JSONObject errorResponse, CandyCommand command) {
        // Failure only closes the dialog; a light value already written into the model by onClick
        // stays as set.
        if (this.pd != null && this.pd.isShowing()) {
            this.pd.dismiss();
            this.pd = null;
        }
    }

    /**
     * Snapshot of the model with both filter flags false and warning "0"; a null fan becomes "0",
     * and start and stop are left at their defaults.
     */
    private CandyHoodCommand getCurrentCommand() {
        CandyHoodCommand command = new CandyHoodCommand();
        command.light = this.hood.light;
        command.appliance = this.hood;
        command.carbonFilter = false;
        command.greaseFilter = false;
        command.status = this.hood.status;
        command.fan = this.hood.fan != null ? this.hood.fan : "0";
        command.timer = this.hood.timer;
        command.warning = "0";
        return command;
    }

    /**
     * Fills the errorsFragment field and adds the fragment into error_entry_point; closeError
     * removes it again.
     */
    private void showErrorFragment(ArrayList<String> errors) {
        errorsFragment = new ErrorsFragment();
        Bundle args = new Bundle();
        args.putSerializable("errors", errors);
        errorsFragment.setArguments(args);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.error_entry_point, errorsFragment);
        ft.commit();
    }

    @Override
    public void closeError(ErrorsFragment errorsFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(errorsFragment);
        ft.commit();
    }

    @Override
    public void dismissed(CandyWarning w) {
        // After the base handling, some warning codes send a follow-up command built from the
        // current state: 5001 sets greaseFilter, 5002 sets carbonFilter, and 5003, 5004 and 5005
        // send warning "1", "2" and "4". Any other code sends nothing.
        super.dismissed(w);
        if (w.code == 5001) {
            CandyHoodCommand command = getCurrentCommand();
            command.greaseFilter = true;
            this.sendCommand(command);
        } else if (w.code == 5002) {
            CandyHoodCommand command = getCurrentCommand();
            command.carbonFilter = true;
            this.sendCommand(command);
        } else if (w.code == 5003) {
            CandyHoodCommand command = getCurrentCommand();
            command.warning = "1";
            sendCommand(command);
        } else if (w.code == 5004) {
            CandyHoodCommand command = getCurrentCommand();
            command.warning = "2";
            sendCommand(command);
        } else if (w.code == 5005) {
            CandyHoodCommand command = getCurrentCommand();
            command.warning = "4";
            sendCommand(command);
        }
    }

    /**
     * The command is final because the delayed task captures it. The dialog shows now, and the
     * command is enqueued on the main thread 1000 ms later.
     */
    private void sendCommand(final CandyHoodCommand command) {
        this.pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        this.pd.show();
        Timer azioneFiltroTimer = new Timer();
        TimerTask azioneFiltroTask = new TimerTask() {
            @Override
            public void run() {
                HOOD_00_ShowSelectedHood.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HOOD_00_ShowSelectedHood.this.hood.enqueueCommand(command);
                    }
                });
            }
        };
        azioneFiltroTimer.schedule(azioneFiltroTask, 1000);
    }

    /**
     * Example with 2: the first loop marks indexes 0 to 2 active, with 0 and 1 both meaning button
     * 1, and the second loop marks 3 and 4 inactive. With 0, button 1 is set active and then
     * inactive again, so all four end up off.
     */
    private void setPowButton(int powerStatus) {

        Drawable usedOff = squareOff;
        // This brand gets its own off drawable in place of squareOff.
        if (CandyApplication.isRosieres(CandyApplication.getBrand(this.getApplicationContext()))) {
            usedOff = getResources().getDrawable(R.drawable.oven_square_off_rosieres);
        }

        //The powerStatus parameter represents the position of the power button
        //that will be highlighted: 1(far left) to 4(far right)
        for (int i = 0; i <= powerStatus; i++) {
            CandyUIUtility.setCandyButtonActiveInvert(getImageButton(i), getTextView(i), true, this, squareOn, usedOff);
        }

        for (int i = powerStatus + 1; i <= 4; i++) {
            CandyUIUtility.setCandyButtonActiveInvert(getImageButton(i), getTextView(i), false, this, squareOn, usedOff);
        }

    }

    /**
     * Index 0 maps to button 1 so the loops in setPowButton, which start at 0, stay in range; any
     * other out-of-range value also falls back to button 1.
     */
    private ImageButton getImageButton(int pos) {
        switch (pos) {
            case 4:
                return imgBtnPow4;
            case 3:
                return imgBtnPow3;
            case 2:
                return imgBtnPow2;
            case 1:
                return imgBtnPow1;
            default:
                //pos==0
                return imgBtnPow1;
        }
    }

    /**
     * Same mapping as getImageButton, so each button is paired with its own label.
     */
    private TextView getTextView(int pos) {
        switch (pos) {
            case 4:
                return lblPow4;
            case 3:
                return lblPow3;
            case 2:
                return lblPow2;
            case 1:
                return lblPow1;
            default:
                //pos==0
                return lblPow1;
        }
    }

    private void closeReadonlyPopup() {
        // GONE also removes the popup from layout, so it takes no space while closed.
        popupCntainer.setVisibility(View.GONE);
    }

    private void showReadonlyPopup() {
        // Only toggles visibility; the popup's text and image are not changed here.
        popupCntainer.setVisibility(View.VISIBLE);
    }


}
