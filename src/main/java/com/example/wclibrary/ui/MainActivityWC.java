/*
 * Runs the wine cooler home screen: it shows the program and temperature of the selected zone and
 * a light switch, and lets the user send changes to the appliance. The pending values live in this
 * activity's fields and the static light string, while the appliance's reported state lives in the
 * ApplianceStatus singleton. needSyncAppliance compares the two to drive the send button. Status
 * tasks write ApplianceStatus and then call resetApplianceStatus, which copies it back into the
 * fields; sending does the reverse through saveApplianceStatus. Every path then redraws through
 * updateUI on phones or updateUIforTablet on tablets. In non-demo mode, startup fetches status
 * once, then picks LAN (UDP scan) or remote access by comparing SSIDs.
 */
package com.example.wclibrary.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.R;
import com.example.wclibrary.adapter.ProgramSelectorAdapter;
import com.example.wclibrary.adapter.ProgramSelectorListener;
import com.example.wclibrary.databinding.ActivityMainWcBinding;
import com.example.wclibrary.manager.StatusManager;
import com.example.wclibrary.manager.WCLibraryEvents;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.ApplianceStatus;
import com.example.wclibrary.models.CustomFontType;
import com.example.wclibrary.models.WineCoolerProgram;
import com.example.wclibrary.networking.APIAccessor;
import com.example.wclibrary.networking.BaseAPIAccessor;
import com.example.wclibrary.networking.ConnectivityReceiver;
import com.example.wclibrary.presenter.MainActivityWCPresenter;
import com.example.wclibrary.ui.base.BaseActivity;
import com.example.wclibrary.ui.contract.MainActivityWCContract;
import com.example.wclibrary.utils.DLog;
import com.example.wclibrary.utils.FileUtils;
import com.example.wclibrary.utils.StringUtils;
import com.example.wclibrary.utils.Utilities;
import com.google.android.material.tabs.TabLayout;
import com.rm.rmswitch.RMSwitch;

import it.haier.udp.ApplianceInfo;
import it.haier.udp.CandyUDPInterface;
import it.haier.udp.CandyUDPListener2;
import it.haier.udp.LanScan;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The activity acts as the presenter's view through MainActivityWCContract.View, and receives LAN
 * scan results through CandyUDPInterface (applianceFound and applianceNotFound).
 */
public class MainActivityWC extends BaseActivity implements MainActivityWCContract.View, CandyUDPInterface {
    private static final String TAG = MainActivityWC.class.getCanonicalName();

    /**
     * The two LAN scanners. startUDP creates them and stopUDP terminates them and nulls them.
     * applianceNotFound ignores a report while either one is still searching.
     */
    private LanScan udpAsynkTask3;
    private CandyUDPListener2 udpAsynkTask2;

    /**
     * Intent extra keys read in onNewIntent. Each key carries an int, which is read with
     * getIntExtra, even though the value of this key reads PROGRAM_NAME.
     */
    public static final String PROGRAM_INDEX = "PROGRAM_NAME";
    public static final String TEMP_VALUE = "TEMP_VALUE";
    public static final String DEF_TEMP_VALUE = "DEF_TEMP_VALUE";

    /**
     * Pending light state, "1" for on and "0" for off, as compared against
     * ApplianceStatus.currentStatusParameters_Light. It is static, so it is shared by every
     * instance and read through getmLight. It can become null if resetApplianceStatus copies a
     * null status value, which is why both update methods null-check it.
     */
    private static String mLight = "";

    private ActivityMainWcBinding binding;

    /**
     * Program index per zone. setProgramTemp maps 1, 2 and 3 to the red, white and champagne
     * programs. Any other value, such as the "0" written after a failed status request, leaves the
     * program name text as it was.
     */
    private int programIndexZoneDown;
    private int programIndexZoneUp;

    /**
     * Recommended temperature of the zone's current program. It is refreshed whenever a program
     * name is drawn, and is passed to TemperatureSelectorActivity under temp_sugg_temp.
     */
    private String suggestedTempZoneDown;
    private String suggestedTempZoneUp;

    /**
     * Pending temperature per zone, as a plain integer. It is shown with a degree sign and sent
     * under w2 (upper zone) or w5 (lower zone).
     */
    private int tempValueZoneUp = 0;
    private int tempValueZoneDown = 0;


    /**
     * Network snapshot taken once in onCreate. setIndoorOrOutdoorMode checks this snapshot, not a
     * fresh query, when it decides whether there is connectivity.
     */
    private NetworkInfo activeNetwork;

    /**
     * Progress dialog of the LAN scan only. The status tasks below declare their own dialog
     * fields, which hide this one inside them.
     */
    private ProgressDialog dialog;

    /**
     * Tab position of the zone being viewed and edited: 0 is the upper zone and 1 is the lower
     * zone. Every handler reads it to choose between the ...ZoneUp and ...ZoneDown fields.
     */
    private int selectedZone = 0;

    private MainActivityWCPresenter presenter;
    /**
     * Set in onCreate from R.bool.wc_phone. It selects the phone views and updateUI, or the tablet
     * views and updateUIforTablet, throughout the class.
     */
    public static boolean isPhone;

    /**
     * Redraws the screen when a status update broadcast arrives. onCreate registers it only in
     * non-demo mode. The redraw is posted to the UI thread because it touches views, and any
     * exception is only logged so the broadcast cannot crash the screen.
     */
    private BroadcastReceiver applianceStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), WCLibraryEvents.INTENT_APPLIANCE_STATUS_UPDATED)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isPhone)
                                updateUIforTablet();
                            else
                                updateUI();
                        } catch (Exception e) {
                            DLog.e(TAG, "" + e.getMessage());
                        }
                    }
                });
            }
        }
    };

    public static String getmLight() {
        return mLight;
    }

    public static void setmLight(String mLight) {
        MainActivityWC.mLight = mLight;
    }

    /**
     * Applies a program or temperature choice, delivered as extras, to the selected zone. A
     * program extra also resets the temperature to DEF_TEMP_VALUE. A TEMP_VALUE extra is applied
     * afterwards, so it wins when both are present. Missing ints become -1. For example, with
     * selectedZone 1 and extras PROGRAM_INDEX=2 and DEF_TEMP_VALUE=10, the method sets
     * programIndexZoneDown=2 and tempValueZoneDown=10.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey(PROGRAM_INDEX)) {
                if(selectedZone == 0) {
                    programIndexZoneUp = intent.getIntExtra(PROGRAM_INDEX, -1);
                    tempValueZoneUp = intent.getIntExtra(DEF_TEMP_VALUE,  -1);
                }else {
                    programIndexZoneDown = intent.getIntExtra(PROGRAM_INDEX, -1);
                    tempValueZoneDown = intent.getIntExtra(DEF_TEMP_VALUE,  -1);
                }
            }

            if (intent.getExtras().containsKey(TEMP_VALUE)) {
                if(selectedZone == 0)
                    tempValueZoneUp = intent.getIntExtra(TEMP_VALUE, -1);
                else
                    tempValueZoneDown = intent.getIntExtra(TEMP_VALUE, -1);
            }

            // The redraw recomputes the send button state from the new values. setProgramTemp then
            // redraws the name and temperature of the selected zone.
            if(isPhone){
                updateUI();
            }else {
                updateUIforTablet();
            }
            setProgramTemp();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView so the inflated views pick it up.
        setTheme(WineCoolerManager.getInstance().getTheme());
        isPhone = getResources().getBoolean(R.bool.wc_phone);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_wc);

        // The zone tabs are built now but start hidden. The update methods show them only when
        // Wi-Fi is enabled and the appliance has two zones.
        setUpZoneTabLayout();
        binding.tabsLayout.setVisibility(View.GONE);
        binding.zoneText.setVisibility(View.GONE);

        // A phone with Wi-Fi disabled shows only the offline layout, whose home and settings
        // buttons call the presenter. The presenter field is assigned further down, before any
        // click can be handled.
        if(!StatusManager.isWifiEnabled && isPhone) {
            binding.startArea.setVisibility(View.INVISIBLE);
            binding.programsLayout.setVisibility(View.INVISIBLE);
            binding.selectorIdleStatusSpacer.setVisibility(View.INVISIBLE);
            binding.homeToolBar.setVisibility(View.INVISIBLE);
            binding.mainOfflineLayout.setVisibility(View.VISIBLE);
            binding.leftButtonOfflineMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onHomePressed();
                }
            });
            binding.rightButtonRightSideOfflineMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onSettingsPressed();
                }
            });
        }


        // Lets the program name shrink from 38 dip down to 15 dip, in 2 dip steps, so long names
        // fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.programName, 15, 38, 2, TypedValue.COMPLEX_UNIT_DIP);

        binding.leftButton.setImageResource(R.mipmap.bt_home);
        binding.rightButtonRightSide.setImageResource(R.mipmap.bt_menu);

        // This layout manager is created on both form factors but attached only in the tablet
        // branch.
        CustomGridLayoutManager mLayoutManager = new CustomGridLayoutManager(this);
        if(!isPhone){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if(!WineCoolerManager.getInstance().isCandy()) {
                binding.lightBtn.setSwitchToggleCheckedDrawable(getResources().getDrawable(R.mipmap.lightbulb));
                binding.lightBtn.setSwitchToggleNotCheckedDrawable(getResources().getDrawable(R.mipmap.lightbulb));
            }

            // Tablets list every program inline instead of opening a separate selector screen.
            // Scrolling is allowed only for two-zone appliances.
            List<WineCoolerProgram> data = WineCoolerProgram.getAllPrograms();
            RecyclerView mRecyclerView = binding.inventoryContainer;
            mRecyclerView.setLayoutManager(mLayoutManager);
            mLayoutManager.setScrollEnabled(StatusManager.isTwoZone);
            ProgramSelectorAdapter mAdapter = new ProgramSelectorAdapter(data, new ProgramSelectorListener() {
                @Override
                public void onProgramSelectClicked(WineCoolerProgram program) {

                    // Picking a program changes only the selected zone. It sets that zone's index
                    // and resets its temperature to the program's default, then records the
                    // recommended temperature for the temperature selector. Index values other
                    // than 1 to 3 leave the name and suggestion unchanged.
                    if (selectedZone == 0) {
                        programIndexZoneUp = program.getIndex();
                        tempValueZoneUp = program.getDefTemp();

                        switch (programIndexZoneUp) {
                            case 1:
                                binding.programName.setText(WineCoolerProgram.getRedWineProgram().getName());
                                suggestedTempZoneUp = WineCoolerProgram.getRedWineProgram().getRecommendedTemperature();
                                break;
                            case 2:
                                binding.programName.setText(WineCoolerProgram.getWhiteWineProgram().getName());
                                suggestedTempZoneUp = WineCoolerProgram.getWhiteWineProgram().getRecommendedTemperature();
                                break;
                            case 3:
                                binding.programName.setText(WineCoolerProgram.getChampagneProgram().getName());
                                suggestedTempZoneUp = WineCoolerProgram.getChampagneProgram().getRecommendedTemperature();
                                break;
                        }
                        // The value is shown with a degree sign, for example 12 becomes "12°".
                        binding.tempSelector.setTemperature(String.format("%s°", String.valueOf(tempValueZoneUp)));
                    } else {
                        programIndexZoneDown = program.getIndex();
                        tempValueZoneDown = program.getDefTemp();

                        switch (programIndexZoneDown) {
                            case 1:
                                binding.programName.setText(WineCoolerProgram.getRedWineProgram().getName());
                                suggestedTempZoneDown = WineCoolerProgram.getRedWineProgram().getRecommendedTemperature();
                                break;
                            case 2:
                                binding.programName.setText(WineCoolerProgram.getWhiteWineProgram().getName());
                                suggestedTempZoneDown = WineCoolerProgram.getWhiteWineProgram().getRecommendedTemperature();
                                break;
                            case 3:
                                binding.programName.setText(WineCoolerProgram.getChampagneProgram().getName());
                                suggestedTempZoneDown = WineCoolerProgram.getChampagneProgram().getRecommendedTemperature();
                                break;
                        }
                        binding.tempSelector.setTemperature(String.format("%s°", String.valueOf(tempValueZoneDown)));

                    }
                }
            });
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(mAdapter);

            // On tablets the temperature icon opens TemperatureSelectorActivity with the selected
            // zone's value under temp_value and its suggestion under temp_sugg_temp.
            binding.tempIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putInt("temp_value", selectedZone == 0 ? tempValueZoneUp : tempValueZoneDown);
                    b.putString("temp_sugg_temp", selectedZone == 0 ? suggestedTempZoneUp : suggestedTempZoneDown);
                    startNewActivityWithBundle(TemperatureSelectorActivity.class, b);
                }
            });
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = mConnectivityManager.getActiveNetworkInfo();

        // The presenter receives both the activity and the view contract. All navigation clicks
        // below go through it.
        presenter = new MainActivityWCPresenter(MainActivityWC.this, this);

        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onHomePressed();
            }
        });
        binding.heading.setText(StringUtils.getResourceStringByName("home_program_title"));

        binding.rightButtonRightSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSettingsPressed();
            }
        });

        // When isCandy() is false, the discard button gets a different background.
        if(!WineCoolerManager.getInstance().isCandy())
            binding.selectorButtonContainer.setBackground(getResources().getDrawable(R.drawable.inuse_icon_hoover));

        // The discard button throws away pending edits by reloading every field from
        // ApplianceStatus. The update methods show it only while needSyncAppliance is true.
        binding.selectorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetApplianceStatus();
                if(isPhone) {
                    updateUI();
                }else{
                    updateUIforTablet();
                }
            }
        });

        // On phones, tapping the program name asks the presenter to open the program selector. On
        // tablets the inline list replaces it, so the selector area is made unclickable.
        if(isPhone) {
            binding.programName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onProgramSelectorPressed();
                }
            });
        }else{
            binding.programSelector.setClickable(false);
        }
        // The first draw shows tempValueZoneUp's initial 0 until a status load replaces it.
        binding.tempSelector.setTemperature(String.format("%s°", String.valueOf(tempValueZoneUp)));
        if(isPhone) {
            binding.tempSelector.setEntireButtonSurfaceOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putInt("temp_value", selectedZone == 0 ? tempValueZoneUp : tempValueZoneDown);
                    b.putString("temp_sugg_temp", selectedZone == 0 ? suggestedTempZoneUp : suggestedTempZoneDown);
                    startNewActivityWithBundle(TemperatureSelectorActivity.class, b);
                }
            });
        }else{
            binding.tempSelector.setClickable(false);


        }

        // On tablets, toggling the light only changes the pending state and redraws. The change is
        // sent when the user presses the round button.
        if(!isPhone) {
            binding.lightBtn.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
                @Override
                public void onCheckStateChange(RMSwitch rmSwitch, boolean enabled) {
                    if (enabled)
                        setmLight("1");
                    else
                        setmLight("0");
                    updateUIforTablet();

                }
            });

            binding.floatingActionButton.setImageResource(R.mipmap.signal);
            // The send rules are the same as in sendCommand. In non-demo mode an error dialog
            // shows if the appliance is in error mode with a non-empty label. Otherwise the
            // command is sent if remote control is allowed, and a read-only toast appears if not.
            // Demo mode stores the pending values straight into ApplianceStatus.
            binding.floatingActionButton.setOnClickListener(view -> {
                if (!WineCoolerManager.getInstance().isDemo()) {
                    if (ApplianceStatus.instance().isErrorMode()
                            && !ApplianceStatus.instance().getErrorKeyLabel(StatusManager.isTwoZone, StatusManager.isWifiEnabled).isEmpty()) {
                        new AlertDialog.Builder(this)
                                .setMessage(StringUtils.getResourceStringByName(ApplianceStatus.instance().getErrorKeyLabel(StatusManager.isTwoZone, StatusManager.isWifiEnabled)))
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else if (ApplianceStatus.instance().isInRemoteControl()) {
                        new MainActivityWC.SendApplianceStatusTask(this).execute();
                    } else {
                        Toast.makeText(this, StringUtils.getResourceStringByName("error_readonly"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    saveApplianceStatus();
                    updateUIforTablet();
                }
            });
        }else {
            // On phones, toggling the light sends right away. The fields are first reloaded from
            // ApplianceStatus, which discards other pending edits. Only then is mLight set, so the
            // reload cannot overwrite the new light value. sendCommand therefore carries only the
            // light change.
            binding.startArea.getLightButton().addSwitchObserver(new RMSwitch.RMSwitchObserver() {
                @Override
                public void onCheckStateChange(RMSwitch rmSwitch, boolean enabled) {

                    resetApplianceStatus();
                    if(isPhone) {
                        updateUI();
                    }else{
                        updateUIforTablet();
                    }


                    if (enabled)
                        setmLight("1");
                    else
                        setmLight("0");
                    updateUI();
                    sendCommand();

                }
            });

            binding.startArea.setRoundButtonIcon(R.mipmap.signal);
            // The phone's round button sends the whole pending state through sendCommand.
            binding.startArea.setOnButtonClickListener(view -> sendCommand());

        }

        // When isCandy() is false, the four shortcut tiles use their alternative icons.
        if(!WineCoolerManager.getInstance().isCandy()) {
            binding.leftImage.setImageResource(R.mipmap.ico_box_inventory_hoover);
            binding.rightImage.setImageResource(R.mipmap.tips_hoover);
            binding.btmLeftImage.setImageResource(R.mipmap.online_help_hoover);
            binding.btmRightImage.setImageResource(R.mipmap.user_manual_hoover);
        }

        binding.labelInventory.setText(StringUtils.getResourceStringByName("home_inventory_title"));
        binding.labelHelp.setText(StringUtils.getResourceStringByName("home_help_online_title"));
        binding.labelManual.setText(StringUtils.getResourceStringByName("home_manual_title"));
        binding.labelTips.setText(WineCoolerManager.getInstance().isCandy() ? StringUtils.getResourceStringByName("home_tips_title") : StringUtils.getResourceStringByName("home_tips_title_hoover"));

        binding.leftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onInventoryIconPressed();
            }
        });

        binding.bottomLeftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onHelpOnlineIconPressed();
            }
        });

        binding.rightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onTipsIconPressed();
            }
        });

        binding.bottomRightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onManualIconPressed();
            }
        });



        // Demo mode never touches the network: the screen is filled from whatever ApplianceStatus
        // already holds. Otherwise, FirstRequestTask starts the indoor or outdoor decision, and
        // the receiver keeps the screen in step with later status updates.
        if (WineCoolerManager.getInstance().isDemo()) {
            resetApplianceStatus();
            if (!isPhone)
                updateUIforTablet();
            else
                updateUI();
        } else {

            new FirstRequestTask().execute();

            try {
                LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(applianceStatusBroadcastReceiver,
                        new IntentFilter(WCLibraryEvents.INTENT_APPLIANCE_STATUS_UPDATED));
            } catch (Exception e) {
                DLog.e(TAG, "" + e.getMessage());
            }
        }

        // Tips images are downloaded only when their folder is missing and the device is
        // connected.
        if (!FileUtils.isDirectoryImageExist(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl())
                && ConnectivityReceiver.isConnected(getApplicationContext())) {
            BaseAPIAccessor.downloadZipFile(this, getApplicationContext());
        }

    }

    /**
     * The appliance status thread is stopped only outside demo mode. setIndoorOrOutdoorMode starts
     * it, and that method is reached only through the non-demo startup path.
     */
    private void finishActivityGracefully() {
        if (!WineCoolerManager.getInstance().isDemo()) {
            StatusManager.stopApplianceStatusThread();
        }

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finishActivityGracefully();
    }

    /**
     * Redraws the upper zone's program name and recommended temperature before state is saved. The
     * temperature is written here as a bare number, for example "12" rather than "12°".
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        switch (programIndexZoneUp) {
            case 1:
                binding.programName.setText(WineCoolerProgram.getRedWineProgram().getName());
                suggestedTempZoneUp = WineCoolerProgram.getRedWineProgram().getRecommendedTemperature();
                break;
            case 2:
                binding.programName.setText(WineCoolerProgram.getWhiteWineProgram().getName());
                suggestedTempZoneUp = WineCoolerProgram.getWhiteWineProgram().getRecommendedTemperature();
                break;
            case 3:
                binding.programName.setText(WineCoolerProgram.getChampagneProgram().getName());
                suggestedTempZoneUp = WineCoolerProgram.getChampagneProgram().getRecommendedTemperature();
                break;
        }

        binding.tempSelector.setTemperature(String.valueOf(tempValueZoneUp));
    }

    /**
     * Unregistering is wrapped in a try so that a failure, for example in demo mode where the
     * receiver was never registered, is only logged. The binding is dropped afterwards.
     */
    @Override
    protected void onDestroy() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(applianceStatusBroadcastReceiver);
        } catch (Exception e) {
            DLog.e(TAG, "" + e.getMessage());
        }
        this.binding = null;
        super.onDestroy();
    }

    /**
     * Fetches appliance status once over the remote path when the screen starts. A null response
     * zeroes the light and upper zone values. A real response leads to the indoor or outdoor
     * decision for the SSID stored in ApplianceStatus. Either way, the fields are reloaded and the
     * screen redrawn.
     */
    private class FirstRequestTask extends AsyncTask<Void, Void, Response> {
        @Override
        protected Response doInBackground(Void... params) {
            DLog.i(TAG, "FirstRequestTask.doInBackground");
           return APIAccessor.requestStatusUpdateOutdoor();


        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);

            if (response == null) {
                    ApplianceStatus.instance().currentStatusParameters_Light = "0";
                    ApplianceStatus.instance().currentStatusParameters_TemperatureZoneUp = "0";
                    ApplianceStatus.instance().currentStatusParameters_ProgramZoneUp = "0";

            } else {
                    setIndoorOrOutdoorMode(ApplianceStatus.instance().ssidName);
            }
            resetApplianceStatus();
            if (isPhone) {
                updateUI();
            } else {
                updateUIforTablet();
            }
        }
    }

    /**
     * Returns true when the pending light, or the selected zone's program or temperature, differs
     * from ApplianceStatus. The zone not being viewed is ignored. For example, a stored program of
     * "2" against programIndexZoneUp 3 gives true. Numbers are compared as strings, so "012" and
     * 12 count as different. Any exception, such as a null status field, is logged and gives
     * false.
     */
    public boolean needSyncAppliance() {

        try {

        if (this.selectedZone == 0){
            return !ApplianceStatus.instance().currentStatusParameters_Light.equals(MainActivityWC.getmLight())
                || !ApplianceStatus.instance().currentStatusParameters_ProgramZoneUp.equals(String.valueOf(programIndexZoneUp))
                || !ApplianceStatus.instance().currentStatusParameters_TemperatureZoneUp.equals(String.valueOf(tempValueZoneUp));
        } else {
            return !ApplianceStatus.instance().currentStatusParameters_Light.equals(MainActivityWC.getmLight())
                    || !ApplianceStatus.instance().currentStatusParameters_ProgramZoneDown.equals(String.valueOf(programIndexZoneDown))
                    || !ApplianceStatus.instance().currentStatusParameters_TemperatureZoneDown.equals(String.valueOf(tempValueZoneDown));
        }
        }catch (Exception e){
            DLog.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * Copies the appliance state from ApplianceStatus into the pending fields. A null or
     * non-numeric value leaves the matching field unchanged, and the error is printed. Lower zone
     * values are read only for two-zone appliances. It ends by redrawing the selected zone's name
     * and temperature.
     */
    public void resetApplianceStatus() {
        MainActivityWC.setmLight(ApplianceStatus.instance().currentStatusParameters_Light);

        if (ApplianceStatus.instance().currentStatusParameters_ProgramZoneUp != null) {
            try {
                programIndexZoneUp = Integer.valueOf(ApplianceStatus.instance().currentStatusParameters_ProgramZoneUp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ApplianceStatus.instance().currentStatusParameters_TemperatureZoneUp != null) {
            try {
                tempValueZoneUp = Integer.valueOf(ApplianceStatus.instance().currentStatusParameters_TemperatureZoneUp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(StatusManager.isTwoZone) {
            if (ApplianceStatus.instance().currentStatusParameters_ProgramZoneDown != null) {
                try {
                    programIndexZoneDown = Integer.valueOf(ApplianceStatus.instance().currentStatusParameters_ProgramZoneDown);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ApplianceStatus.instance().currentStatusParameters_TemperatureZoneDown != null) {
                try {
                    tempValueZoneDown = Integer.valueOf(ApplianceStatus.instance().currentStatusParameters_TemperatureZoneDown);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        setProgramTemp();
    }

    /**
     * Writes the pending fields into ApplianceStatus as strings, for example 12 becomes "12".
     * Afterwards needSyncAppliance returns false, so the UI shows the sent state. Lower zone
     * values are written only for two-zone appliances.
     */
    private void saveApplianceStatus() {
        ApplianceStatus.instance().currentStatusParameters_Light = MainActivityWC.getmLight();
        ApplianceStatus.instance().currentStatusParameters_ProgramZoneUp = String.valueOf(programIndexZoneUp);
        ApplianceStatus.instance().currentStatusParameters_TemperatureZoneUp = String.valueOf(tempValueZoneUp);

        if(StatusManager.isTwoZone) {
            ApplianceStatus.instance().currentStatusParameters_ProgramZoneDown = String.valueOf(programIndexZoneDown);
            ApplianceStatus.instance().currentStatusParameters_TemperatureZoneDown = String.valueOf(tempValueZoneDown);
        }
    }

    /**
     * Builds the two zone tabs. Their positions, 0 for the upper zone and 1 for the lower zone,
     * are used directly as selectedZone values.
     */
    private void setUpZoneTabLayout() {
        TabLayout tabLayout = binding.tabsLayout;

        tabLayout.addTab(tabLayout.newTab().setText(StringUtils.getResourceStringByName("home_zone_up_label")));
        tabLayout.addTab(tabLayout.newTab().setText(StringUtils.getResourceStringByName("home_zone_down_label")));

        // Apply the bold custom font to every tab label
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        // This relies on the TabLayout's first child being a ViewGroup that holds one ViewGroup
        // per tab. The loop walks each tab's children and changes only the TextViews.
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(WineCoolerManager.getCustomTF(CustomFontType.Bold));
                }
            }
        }

        // Switching tabs changes which zone's fields every handler edits, then redraws the name,
        // temperature and send state for that zone.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedZone = tab.getPosition();
                setProgramTemp();

                if(isPhone){
                    updateUI();
                }else{
                    updateUIforTablet();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Draws the selected zone's program name and temperature and refreshes its recommended
     * temperature. For example, programIndexZoneUp 2 and tempValueZoneUp 11 give the white wine
     * name, the white program's suggestion and "11°". An index outside 1 to 3 still updates the
     * temperature but leaves the name as before.
     */
    private void setProgramTemp() {
        if(selectedZone == 0){
            switch (programIndexZoneUp) {
                case 1:
                    binding.programName.setText(WineCoolerProgram.getRedWineProgram().getName());
                    suggestedTempZoneUp = WineCoolerProgram.getRedWineProgram().getRecommendedTemperature();
                    break;
                case 2:
                    binding.programName.setText(WineCoolerProgram.getWhiteWineProgram().getName());
                    suggestedTempZoneUp = WineCoolerProgram.getWhiteWineProgram().getRecommendedTemperature();
                    break;
                case 3:
                    binding.programName.setText(WineCoolerProgram.getChampagneProgram().getName());
                    suggestedTempZoneUp = WineCoolerProgram.getChampagneProgram().getRecommendedTemperature();
                    break;
            }
            binding.tempSelector.setTemperature(String.format("%s°", String.valueOf(tempValueZoneUp)));
        }else{
            switch (programIndexZoneDown) {
                case 1:
                    binding.programName.setText(WineCoolerProgram.getRedWineProgram().getName());
                    suggestedTempZoneDown = WineCoolerProgram.getRedWineProgram().getRecommendedTemperature();
                    break;
                case 2:
                    binding.programName.setText(WineCoolerProgram.getWhiteWineProgram().getName());
                    suggestedTempZoneDown = WineCoolerProgram.getWhiteWineProgram().getRecommendedTemperature();
                    break;
                case 3:
                    binding.programName.setText(WineCoolerProgram.getChampagneProgram().getName());
                    suggestedTempZoneDown = WineCoolerProgram.getChampagneProgram().getRecommendedTemperature();
                    break;
            }
            binding.tempSelector.setTemperature(String.format("%s°", String.valueOf(tempValueZoneDown)));

        }
    }

    /**
     * Phone redraw. The light switch is checked only when mLight is "1". The round button is
     * enabled and tinted, its label and alpha are set, and the discard button is shown, all from
     * needSyncAppliance. The Wi-Fi flag then chooses between the offline layout and the normal
     * layout with zone tabs.
     */
    public void updateUI() {

        if(MainActivityWC.getmLight() != null)
            binding.startArea.getLightButton().setChecked(MainActivityWC.getmLight().equals("1"));

        // needSyncAppliance is called again for each property. Each call rereads the current
        // fields and ApplianceStatus.
        binding.startArea.getFloatingActionButton().setEnabled(needSyncAppliance());
        // The isCandy() branch uses its own colours and a 0.7 disabled alpha; the other branch
        // uses 0.9.
        if (WineCoolerManager.getInstance().isCandy()) {
            binding.startArea.getFloatingActionButton().setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(needSyncAppliance() ? R.color.wc_home_round_button_background : R.color.wc_candy_disabled)));
            binding.startArea.getFloatingActionButton().setAlpha(needSyncAppliance() ? 1.0f : 0.7f);
        }
        else {
            binding.startArea.getFloatingActionButton().setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(needSyncAppliance() ? R.color.wc_hoover_red : R.color.wc_hoover_disabled)));
            binding.startArea.getFloatingActionButton().setAlpha(needSyncAppliance() ? 1.0f : 0.9f);
        }
        binding.startArea.setLabelText(StringUtils.getResourceStringByName(needSyncAppliance() ? "home_to_send_title" : "home_sent_title"));
        binding.startArea.getViewLabelText().setAlpha(!needSyncAppliance() ? 0.4f : 1.0f);

        binding.selectorButtonContainer.setVisibility(needSyncAppliance() ? View.VISIBLE : View.INVISIBLE);

        // The offline branch reattaches the home and settings listeners on every redraw, replacing
        // the previous ones.
        if(!StatusManager.isWifiEnabled) {
            binding.tabsLayout.setVisibility(View.GONE);
            binding.zoneText.setVisibility(View.GONE);
            binding.startArea.setVisibility(View.INVISIBLE);
            binding.programsLayout.setVisibility(View.INVISIBLE);
            binding.selectorIdleStatusSpacer.setVisibility(View.INVISIBLE);
            binding.homeToolBar.setVisibility(View.INVISIBLE);
            binding.mainOfflineLayout.setVisibility(View.VISIBLE);
            binding.leftButtonOfflineMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onHomePressed();
                }
            });
            binding.rightButtonRightSideOfflineMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onSettingsPressed();
                }
            });
        }else {
            binding.startArea.setVisibility(View.VISIBLE);
            binding.programsLayout.setVisibility(View.VISIBLE);
            binding.selectorIdleStatusSpacer.setVisibility(View.VISIBLE);
            binding.homeToolBar.setVisibility(View.VISIBLE);
            binding.mainOfflineLayout.setVisibility(View.INVISIBLE);

            // The zone tabs are shown only for two-zone appliances. Single-zone appliances keep
            // selectedZone at 0 because the tabs stay hidden.
            if(StatusManager.isTwoZone) {
                binding.tabsLayout.setVisibility(View.VISIBLE);
                binding.zoneText.setVisibility(View.VISIBLE);
            }else{
                binding.tabsLayout.setVisibility(View.GONE);
                binding.zoneText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the pending state using the same rules as the tablet button: an error dialog first,
     * then a send if remote control is allowed, otherwise a read-only toast. In demo mode the
     * state is only saved locally and the phone UI redrawn.
     */
    void sendCommand(){
        if (!WineCoolerManager.getInstance().isDemo()) {
            if (ApplianceStatus.instance().isErrorMode()
                    && !ApplianceStatus.instance().getErrorKeyLabel(StatusManager.isTwoZone, StatusManager.isWifiEnabled).isEmpty()) {
                new AlertDialog.Builder(this)
                        .setMessage(StringUtils.getResourceStringByName(ApplianceStatus.instance().getErrorKeyLabel(StatusManager.isTwoZone, StatusManager.isWifiEnabled)))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else if (ApplianceStatus.instance().isInRemoteControl()) {
                new SendApplianceStatusTask(this).execute();
            } else {
                Toast.makeText(this, StringUtils.getResourceStringByName("error_readonly"), Toast.LENGTH_SHORT).show();
            }
        } else {
            saveApplianceStatus();
            updateUI();
        }
    }

    /**
     * Tablet redraw, using the same needSyncAppliance rules as updateUI but on the tablet views.
     * With Wi-Fi disabled it hides the controls and program list, swaps the background image,
     * clears the toolbar background and tints the home button.
     */
    private void updateUIforTablet(){
        if(MainActivityWC.getmLight() != null)
            binding.lightBtn.setChecked(MainActivityWC.getmLight().equals("1"));

        binding.floatingActionButton.setEnabled(needSyncAppliance());
        if (WineCoolerManager.getInstance().isCandy()) {
            binding.floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(needSyncAppliance() ? R.color.wc_home_round_button_background : R.color.wc_candy_disabled)));
            binding.floatingActionButton.setAlpha(needSyncAppliance() ? 1.0f : 0.7f);
        }
        else {
            binding.floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(needSyncAppliance() ? R.color.wc_hoover_red : R.color.wc_hoover_disabled)));
            binding.floatingActionButton.setAlpha(needSyncAppliance() ? 1.0f : 0.9f);
        }
        binding.labelText.setText(StringUtils.getResourceStringByName(needSyncAppliance() ? "home_to_send_title" : "home_sent_title"));
        binding.labelText.setAlpha(!needSyncAppliance() ? 0.4f : 1.0f);

        binding.selectorButtonContainer.setVisibility(needSyncAppliance() ? View.VISIBLE : View.INVISIBLE);

        if(!StatusManager.isWifiEnabled) {
            binding.floatingActionButton.setVisibility(View.INVISIBLE);
            binding.lightBtn.setVisibility(View.INVISIBLE);
            binding.labelText.setVisibility(View.INVISIBLE);
            binding.selectorButtonContainer.setVisibility(View.INVISIBLE);
            binding.rowContainer.setVisibility(View.INVISIBLE);
            binding.inventoryContainer.setVisibility(View.INVISIBLE);
            binding.program.setVisibility(View.INVISIBLE);
            binding.layoutMainTablet.setBackgroundResource(R.drawable.maxresdefault);
            binding.homeToolBar.setBackground(null);
            binding.leftButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.wc_candy_primary), PorterDuff.Mode.MULTIPLY);

            binding.lightLabelText.setVisibility(View.INVISIBLE);

        }else {
            if(StatusManager.isTwoZone) {
                binding.tabsLayout.setVisibility(View.VISIBLE);
                binding.zoneText.setVisibility(View.VISIBLE);
            }else{
                binding.tabsLayout.setVisibility(View.GONE);
                binding.zoneText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressedView() {
        finishActivityGracefully();
    }


    /**
     * Opens the inventory screen that matches the form factor.
     */
    @Override
    public void inventoryView() {
        if(isPhone)
            Utilities.safeStartNewActivity(this, InventoryActivityWC.class);
        else
            Utilities.safeStartNewActivity(this, InventoryTabletActivityWC.class);
    }

    /**
     * Stores the phone's current Wi-Fi SSID with its quotes removed, for example "\"Cellar\""
     * becomes "Cellar". If the startup snapshot shows a connection, a null, empty or different
     * appliance SSID selects remote (outdoor) status and a toast. A matching SSID starts the LAN
     * scan. The status thread is started in both of these cases. Without a connection, only a
     * dialog is shown.
     */
    public void setIndoorOrOutdoorMode(String ssid) {
        DLog.w(TAG, "setIndoorOrOutdoorMode, SSID:" + ssid);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        StatusManager.setSsid(wifiManager.getConnectionInfo().getSSID().replace("\"", ""));
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (ssid == null || ssid.isEmpty() || !ssid.equals(StatusManager.getSsid())) {
                DLog.e(TAG, "Indoor=false");
                // Use outdoor mode
               new RequestApplianceStatusTaskOutdoorMode(this).execute();
               Toast.makeText(this, StringUtils.getResourceStringByName("app_mode_outdoor"), Toast.LENGTH_SHORT).show();
            } else {
                DLog.e(TAG, "start Scanner, check if appliance is online");
                startUDP();
            }
            StatusManager.startApplianceStatusThread();
        } else {
            new AlertDialog.Builder(this).setTitle(StringUtils.getResourceStringByName("no_internet_title"))
                    .setMessage(StringUtils.getResourceStringByName("no_internet_message"))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    /**
     * Stops any running scan first, so repeated calls never leave two scanners or dialogs. Without
     * a MAC address it returns before showing the dialog. The non-cancellable dialog stays until
     * stopUDP runs. This activity is passed to CandyUDPListener2, and it implements applianceFound
     * and applianceNotFound. LanScan is created only when an encryption key is known.
     */
    protected void startUDP() {
        stopUDP();
        if (ApplianceStatus.instance().macAddress == null)
            return;
        dialog = new ProgressDialog(MainActivityWC.this);
        dialog.setMessage(StringUtils.getResourceStringByName("init_scan_indoor_message"));
        dialog.setCancelable(false);
        dialog.show();


        udpAsynkTask2 = new CandyUDPListener2(this,this,ApplianceStatus.instance().macAddress);

        if(ApplianceStatus.instance().encryptionKey != null)
            udpAsynkTask3 =new LanScan(this,ApplianceStatus.instance().encryptionKey,ApplianceStatus.instance().macAddress);


    }

    /**
     * Terminates both scanners and dismisses the scan dialog, printing any exception. The fields
     * are nulled whatever happens, so a later applianceNotFound sees no scanner still searching.
     */
    private void stopUDP() {
        try {
            if (udpAsynkTask2 != null)
                udpAsynkTask2.terminate();
            if (udpAsynkTask3 != null)
                udpAsynkTask3.terminate();
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = null;
        udpAsynkTask2= null;
        udpAsynkTask3=null;
    }

    /**
     * The first scanner to find the appliance stops both scans. The appliance IP is recorded for
     * the indoor status request, which then runs.
     */
    @Override
    public void applianceFound(ApplianceInfo applianceInfo) {
        stopUDP();

        DLog.d(TAG, "Appliance found: " + applianceInfo.ip);
        ApplianceStatus.instance().ipAddress = applianceInfo.ip;
        DLog.d(TAG, "UDP scanning stopped!");
        if (dialog != null) {
            dialog.dismiss();
        }

        DLog.e(TAG, "Indoor = true, appliance online");
        new MainActivityWC.RequestApplianceStatusTaskIndoor(this).execute();
        if(isPhone){
            updateUI();
        }else{
            updateUIforTablet();
        }
    }

    /**
     * Falls back to remote status only after every scanner has finished. It then stops scanning
     * and starts the outdoor status task with the application context, which that task uses only
     * for its toast.
     */
    @Override
    public void applianceNotFound() {
        // Wait until both scanners have finished searching
        if(udpAsynkTask3 != null && udpAsynkTask3.searching())
            return;
        if(udpAsynkTask2 != null && udpAsynkTask2.isSearching())
            return;

        DLog.e(TAG, String.format("Could not find appliance with mac '%s' in local network", ApplianceStatus.instance().macAddress));
        stopUDP();
        // Use outdoor mode
        new MainActivityWC.RequestApplianceStatusTaskOutdoorMode(this.getApplicationContext()).execute();
        DLog.e(TAG, "Indoor = true, appliance offline");
        Toast.makeText(this, StringUtils.getResourceStringByName("wc_offline"), Toast.LENGTH_SHORT).show();

    }

    /**
     * Sends the pending values of both zones, not only the selected one, and then saves them as
     * the appliance state.
     */
    public class SendApplianceStatusTask extends AsyncTask<Void, Void, Response> {
        private ProgressDialog dialog;
        private Context context;
        private Response result;

        private SendApplianceStatusTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(this.context);
            dialog.setMessage(StringUtils.getResourceStringByName("send_command"));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Response doInBackground(Void... params) {
            try {

                // LinkedHashMap keeps insertion order, so Write is sent first, followed by w1, w2,
                // w4, w5 and w7. For example, a single-zone appliance with program 1, temperature
                // 12 and light on gives Write=1, w1=1, w2=12, w7=1.
                Map<String, String> commandMap = new LinkedHashMap<>();
                commandMap.put("Write", "1");
                if (!binding.programName.toString().equalsIgnoreCase("")) {
                    commandMap.put("w1", String.valueOf(programIndexZoneUp));
                } else {
                    commandMap.put("w1", "0");
                }
                if (!binding.tempSelector.getTemperature().equals("")) {
                    commandMap.put("w2", String.valueOf(tempValueZoneUp));
                }

                if(StatusManager.isTwoZone) {
                    if (!binding.programName.toString().equalsIgnoreCase("")) {
                        commandMap.put("w4", String.valueOf(programIndexZoneDown));
                    } else {
                        commandMap.put("w4", "0");
                    }
                    if (!binding.tempSelector.getTemperature().equals(""))
                        commandMap.put("w5", String.valueOf(tempValueZoneDown));
                }
                // The light value comes from the switch of the current form factor, not from
                // mLight.
                if(isPhone) {
                    if (!binding.startArea.getLightButton().isChecked()) {
                        commandMap.put("w7", "0");
                    } else {
                        commandMap.put("w7", "1");
                    }
                }else{
                    if (!binding.lightBtn.isChecked())
                        commandMap.put("w7", "0");
                    else
                        commandMap.put("w7", "1");
                }

                    if (commandMap.size() != 0)
                        result = APIAccessor.sendCommand(commandMap);
                // The response is only logged, and its code is shown when a body is present. The
                // result does not reach onPostExecute.
                if (result != null && result.body() != null)
                    DLog.e(TAG, String.format(Locale.getDefault(), "Response Code: %s", String.valueOf(result.code())));
                else
                    DLog.e(TAG, "Generic error");
            } catch (Exception e) {
                e.printStackTrace();
                DLog.e("Send Command Response Exception", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);
            // The pending values are saved as the appliance state whatever the send outcome, so
            // the button returns to its sent state.
            dialog.dismiss();
            saveApplianceStatus();

            if(isPhone){
                updateUI();
            }else{
                updateUIforTablet();
            }
        }
    }

    /**
     * Writes a downloaded ZIP body to the tips images location on a background thread, with a
     * non-cancellable progress dialog on the given activity. Creating the dialog is wrapped in a
     * try so that a failure only skips the dialog. onPostExecute dismisses it only if it exists.
     */
    public static class SaveZipFileToDisk extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progressDialog;
        private Context mContext;
        private Activity mActivity;
        private ResponseBody responseBodyFile;

        public SaveZipFileToDisk(Activity activity, Context context, ResponseBody responseBodyFile) {
            this.mContext = context;
            this.mActivity = activity;
            this.responseBodyFile = responseBodyFile;
            DLog.i(TAG, "SaveZipFileToDisk");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            FileUtils.saveToDisk(mContext, responseBodyFile, BaseAPIAccessor.getTipsImagesUrl());
            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        }
    }

    /**
     * Fetches status over the LAN after applianceFound, behind a loading dialog. A null response
     * zeroes the light and zone values, with the lower zone only for two-zone appliances. The send
     * button is then enabled or disabled, with a toast, from the remote control flag. Finally the
     * fields are reloaded and the screen redrawn.
     */
    private class RequestApplianceStatusTaskIndoor extends AsyncTask<Void, Void, Response> {
        private Context context;
        private ProgressDialog dialog;

        private RequestApplianceStatusTaskIndoor(Context context) {
            this.context = context;
            DLog.i(TAG, "RequestApplianceStatusTaskIndoor");
        }

        @Override
         protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(context);
            dialog.setMessage(StringUtils.getResourceStringByName("init_loading_message"));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Response doInBackground(Void... params) {
            return APIAccessor.requestStatusUpdateIndoor();
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);
            if (dialog != null) {
                dialog.dismiss();
            }

            if (response == null) {
                ApplianceStatus.instance().currentStatusParameters_Light = "0";
                ApplianceStatus.instance().currentStatusParameters_TemperatureZoneUp = "0";
                ApplianceStatus.instance().currentStatusParameters_ProgramZoneUp = "0";

                if(StatusManager.isTwoZone) {
                    ApplianceStatus.instance().currentStatusParameters_TemperatureZoneDown = "0";
                    ApplianceStatus.instance().currentStatusParameters_ProgramZoneDown = "0";
                }
            }

            if (!ApplianceStatus.instance().isInRemoteControl()) {
                Toast.makeText(context, StringUtils.getResourceStringByName("error_readonly"), Toast.LENGTH_SHORT).show();
                if(!isPhone)
                    binding.floatingActionButton.setEnabled(false);
                else
                    binding.startArea.getFloatingActionButton().setEnabled(false);
            } else {
                if(isPhone)
                    binding.startArea.getFloatingActionButton().setEnabled(true);
                else
                    binding.floatingActionButton.setEnabled(true);
            }
            resetApplianceStatus();
            if(isPhone)
                updateUI();
            else
                updateUIforTablet();
        }
    }

    /**
     * Fetches status over the remote path. Unlike the indoor task, a null response does not zero
     * ApplianceStatus, so the previous values are reloaded. Dialog errors are swallowed, and the
     * dialog is tied to this activity rather than to the context passed in.
     */
    private class RequestApplianceStatusTaskOutdoorMode extends AsyncTask<Void, Void, Response> {
        private Context context;
        private ProgressDialog dialog;

        private RequestApplianceStatusTaskOutdoorMode(Context context) {
            this.context = context;
            DLog.i(TAG, "RequestApplianceStatusTaskOutdoorMode");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = new ProgressDialog(MainActivityWC.this);
                dialog.setMessage(StringUtils.getResourceStringByName("init_outdoor_loading_message"));
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        protected Response doInBackground(Void... params) {
            return APIAccessor.requestStatusUpdateOutdoor();
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);

            if (dialog != null) {
                dialog.dismiss();
            }

            if (!ApplianceStatus.instance().isInRemoteControl()) {
                Toast.makeText(context, StringUtils.getResourceStringByName("error_readonly"), Toast.LENGTH_SHORT).show();
                if (!isPhone)
                    binding.floatingActionButton.setEnabled(false);
                else
                    binding.startArea.getFloatingActionButton().setEnabled(false);
            } else {
                if(isPhone)
                    binding.startArea.getFloatingActionButton().setEnabled(true);
                else
                    binding.floatingActionButton.setEnabled(true);
            }
            resetApplianceStatus();
            if (isPhone)
                updateUI();
            else
                updateUIforTablet();
        }
    }

    /**
     * A LinearLayoutManager whose vertical scrolling can be switched off. canScrollVertically
     * returns true only when the flag is set and the superclass also allows scrolling. The tablet
     * program list uses it so that scrolling is possible only for two-zone appliances.
     */
    public class CustomGridLayoutManager extends LinearLayoutManager  {

        private boolean isScrollEnabled = true;

        CustomGridLayoutManager(Context context) {
            super(context);
        }


        void setScrollEnabled(boolean isScrollEnabled){
            this.isScrollEnabled = isScrollEnabled;
        }

        @Override
        public boolean canScrollVertically() {
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}
