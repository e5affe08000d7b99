/*
 * Runs the enrollment screen that scans the local network for the appliance and then sends the
 * user to the next Wi-Fi settings step. onCreate builds the views. In demo mode it goes straight
 * to the connected state; otherwise, 2 seconds later, it starts the UDP listener and a
 * once-a-second progress ball on the UI thread. Both listener callbacks stop the scan, save an IP
 * and MAC through founded and switch the panels to the connected state. Next picks the SSID or
 * no-SSID settings screen, Restart goes back to the Wi-Fi check, and the enrollment timer reports
 * expiry through onTimerExpired.
 */
package it.pelralix.core.activities.enrollment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyHorizontalNavigatorView;
import it.pelralix.core.customviews.CandyProgressBall;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;
import it.pelralix.core.persistence.Persistence;
import it.haier.udp.ApplianceInfo;
import it.haier.udp.CandyUDPInterface;
import it.haier.udp.CandyUDPListener2;

import java.util.Timer;
import java.util.TimerTask;

public class NRLM_03_01_CheckNetwork extends CandyActivity implements View.OnClickListener, CandyUDPInterface,CandyEnrollmentInterface {


    private TextView lblConnection;
    private View checkingContainer;
    private TextView lblChecking;
    private View connectedContainer;
    private TextView lblConnected;
    private TextView lblConnected2;
    private TextView lblNotFound;
    private ImageView imageAppliance;
    private ImageButton buttonNext;
    private TextView textNext;
    private ImageButton buttonRestart;
    private TextView textRestart;
    private Button closeBtn;
    private TextView lblHelp1;
    private TextView lblHelp2;
    private TextView lblHelp3;
    private View nextContainer;
    private View notfoundContainer;
    private View lblHelp2Container;
    private ImageView imgChecking;
    /**
     * Set by startUDP and kept so stopUDP can terminate it; stays null until the delayed start has
     * run.
     */
    private CandyUDPListener2 udpAsynkTask2;

    /**
     * Created lazily by startProgressTimer and set back to null by stopProgressTimer, because a
     * cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer barTimer;
    private CandyProgressBall progressBall;
    private CandyHorizontalNavigatorView nav;


    /**
     * Assigned in onResume from Utility.startEnrollmentTimer and passed to stopEnrollmentTimer in
     * onStop and onNotFound.
     */
    private Timer enrollmentTimer;
    /**
     * Views that display the enrollment timer; onNotFound also forces txtTimer visible.
     */
    private TextView txtTimer;
    private TextView txtTimer1;


    @Override
    protected void onStart() {
        super.onStart();
        // The same page name is also logged to Firebase in onResume, together with the temporary
        // enrollment serial.
        CandyAnalyticsManager.getInstance().logPage("enrollment_first_scan_network");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume and stopped in onStop, so the timer runs again whenever the
        // screen comes back to the foreground.
        enrollmentTimer = Utility.startEnrollmentTimer(this, this, txtTimer);
        enrollmentTimer = Utility.startEnrollmentTimer(this, this, txtTimer1);
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_first_scan_network",  CandyDataManager.getEnrollmentTempSerial(this));
    }

    @Override
    protected void onStop() {
        Utility.stopEnrollmentTimer( enrollmentTimer );
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_03_01_checknetwork);
        // Clearing FLAG_FULLSCREEN lets the system status bar show on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initUI();

        // When runIfDemo returns true, onCreate returns before scheduling the UDP scan, and the
        // given runnable shows the connected state directly.
        if (CandyApplication.runIfDemo(new Runnable() {
            @Override
            public void run() {
                onConnected();
            }
        }, this)) return;
        // start scanning for the appliance after a short delay
        Timer t = new Timer();
        // The TimerTask runs on the Timer's background thread, so startUDP and startProgressTimer
        // are posted to the UI thread, which they need because they touch views.
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                NRLM_03_01_CheckNetwork.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startUDP();
                        startProgressTimer();
                    }
                });
            }
        };
        // One-shot task with a 2000 ms delay; the timer is not kept in a field.
        t.schedule(tt, 2000);
    }

    private void initUI() {
        // The temporary enrollment type feeds two texts: the localized appliance name in the
        // not-found message and the pseudo network name in the first help line.
        String physicalType =CandyDataManager.getEnrollmentTempType(this);
        String applianceName = CandyStringUtility.localizeAppliance(physicalType,this);

        lblConnection = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_appliance_connection);

        checkingContainer = findViewById(R.id.activity_nrlm_03_01_checknetwork_container_checking);
        lblChecking = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_checking_lbl);

        connectedContainer = findViewById(R.id.activity_nrlm_03_01_checknetwork_container_connected);
        lblConnected = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_connected_lbl_1);
        lblConnected2 = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_connected_lbl_2);
        nextContainer = findViewById(R.id.activity_nrlm_03_01_checknetwork_container_button_next);
        buttonNext = (ImageButton) findViewById(R.id.activity_nrlm_03_01_checknetwork_imagebutton_next);
        buttonNext.setOnClickListener(this);
        textNext = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_next);

        notfoundContainer = findViewById(R.id.activity_nrlm_03_01_checknetwork_container_notfound);
        lblNotFound = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_notfound_lbl_1);
        lblNotFound.setText( CandyStringUtility.internationalize(this,R.string.ENR_2_01_01_CHECK_NET_NOT_FOUND, applianceName ));
        String brand = CandyApplication.getBrand(this);
        boolean isCandy = CandyApplication.isCandy(brand);
        lblHelp1 = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_help_1);
        // The network name shown depends on both the physical type and whether the current brand
        // counts as Candy.
        lblHelp1.setText( CandyStringUtility.internationalize(this,R.string.ENR_2_01_CHECK_NETWORK_YOU_ARE_CONNECTED, CandyNetworkUtility.getPseudoNetworkName(physicalType,isCandy) ));
        lblHelp2Container = findViewById(R.id.activity_nrlm_03_01_checknetwork_help2_container);
        // INVISIBLE rather than GONE, so the container keeps its space in the layout.
        lblHelp2Container.setVisibility(View.INVISIBLE);
        lblHelp2 = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_help_2);
        lblHelp3 = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_help_3);
        lblHelp3.setText( CandyStringUtility.internationalize(this,R.string.ENR_2_02_SWITCH_HELP_3 ));
        buttonRestart = (ImageButton) findViewById(R.id.activity_nrlm_03_01_checknetwork_imagebutton_restart);
        buttonRestart.setOnClickListener(this);
        textRestart = (TextView) findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_restart);
        closeBtn = (Button) findViewById(R.id.close_button_bar);
        closeBtn.setOnClickListener(this);


        progressBall = (CandyProgressBall) findViewById(R.id.activity_nrlm_03_01_checknetwork_progressball);
        // Reset so the ball starts empty before the first scan step.
        progressBall.reset();


        imageAppliance = (ImageView) findViewById(R.id.activity_nrlm_03_01_checknetwork_appliance_icon);
        Drawable dd = CandyUIUtility.getApplianceIcon(this);
        imageAppliance.setImageDrawable(dd);
        // The navigator is created at position 1 and kept so onNotFound can hide it.
        this.nav = CandyUIUtility.initNavigation(1,this);



        txtTimer = (TextView) findViewById(R.id.enrollment_timer);
        txtTimer1 = (TextView) findViewById(R.id.enrollment_timer_1);


        // debug buttons, hidden below
        Button buttonDebugAfter = (Button) findViewById(R.id.debug_button_notfound);
        buttonDebugAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNotFound();
            }
        });



        // Simulates a discovery: it stores the loopback IP and a debug MAC built from type,
        // connection type and brand, then shows the connected state without any UDP scan.
        Button b1 = (Button) findViewById(R.id.debug_button_found);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Persistence.setExtraInfo("enrollment.data.ip", "127.0.0.1", NRLM_03_01_CheckNetwork.this);

                String connectionTemp             = CandyDataManager.getEnrollmentTempConnectionType(NRLM_03_01_CheckNetwork.this);
                Persistence.setExtraInfo("enrollment.data.mac", Utility.getDebugMac(CandyDataManager.getEnrollmentTempType(NRLM_03_01_CheckNetwork.this),connectionTemp,CandyApplication.getBrand(NRLM_03_01_CheckNetwork.this)), NRLM_03_01_CheckNetwork.this);

                onConnected();

            }
        });

        Button b2 = (Button) findViewById(R.id.debug_button_checking);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChecking();
            }
        });

        CandyUIUtility.initQuitButton(this);

        // Invisible Android views take no touches, so these listeners stay wired but cannot be
        // triggered from the screen.
        b2.setVisibility(View.INVISIBLE);
        b1.setVisibility(View.INVISIBLE);
        buttonDebugAfter.setVisibility(View.INVISIBLE);




    }

    protected void startUDP() {
        // This activity is passed as the listener's callback interface, so results arrive in
        // applianceFound or applianceNotFound.
        this.udpAsynkTask2 = new CandyUDPListener2(this, this, "");
    }

    private void stopUDP() {
        // Also stops the progress ball. The null check lets this run even when no listener exists
        // yet.
        stopProgressTimer();
        if (udpAsynkTask2 != null) udpAsynkTask2.terminate();

    }

    @Override
    public void applianceFound(ApplianceInfo myApplianceInfo1) {


        String ip = myApplianceInfo1.ip;
        String mac = myApplianceInfo1.mac;


        // The scan and the ball are stopped before anything is stored, so no more progress steps
        // run once a result is in.
        stopUDP();

        founded(ip,mac);
    }

    /**
     * A failed scan still leads to the connected state, not to onNotFound. It restarts the
     * enrollment timer and stores the access point's address with an empty MAC.
     */
    @Override
    public void applianceNotFound() {
        stopUDP();


        Utility.initEnrollmentTimer(this, CandyApplication.getInstance());



        String  ip =  applianceApAddress();
        String  mac =  "";


        founded(ip,mac);
    }

    /**
     * Address of the appliance's own access point, where the Wi-Fi settings are sent (http, port
     * 80 unless given): the setting "appliance.ap.address" (host[:port]; runs and tests point it at
     * this machine), else 127.0.0.1.
     */
    public static String applianceApAddress() {
        return System.getProperty("appliance.ap.address", "127.0.0.1");
    }

    void founded(String ip, String mac) {
        Persistence.setExtraInfo("enrollment.data.ip", ip, this);
        Persistence.setExtraInfo("enrollment.data.mac", mac, this);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onConnected();
            }
        });


    }

    public void onChecking() {
        // onChecking, onConnected and onNotFound each set all five state panels, so the screen's
        // look does not depend on which state came before.
        lblConnection.setVisibility(View.VISIBLE);
        checkingContainer.setVisibility(View.VISIBLE);
        connectedContainer.setVisibility(View.GONE);
        nextContainer.setVisibility(View.GONE);
        notfoundContainer.setVisibility(View.GONE);
    }

    public void onConnected() {
        lblConnection.setVisibility(View.GONE);
        checkingContainer.setVisibility(View.GONE);
        connectedContainer.setVisibility(View.VISIBLE);
        nextContainer.setVisibility(View.VISIBLE);
        notfoundContainer.setVisibility(View.GONE);

        // Clears the "wait.for.appliance" status once the connected state is shown; Restart clears
        // it too.
        CandyDataManager.removeStatus("wait.for.appliance",this);
    }

    public void onNotFound() {

        // Besides switching panels, the not-found state shows the timer text and the glass overlay
        // and hides the navigator when one was created.
        txtTimer.setVisibility(View.VISIBLE);
        findViewById(R.id.enroll_glass).setVisibility(View.VISIBLE);
        if (this.nav!=null) this.nav.setVisibility(View.INVISIBLE);
        // Stopping the enrollment timer here keeps it from reporting expiry while the not-found
        // panel is shown.
        Utility.stopEnrollmentTimer(enrollmentTimer);

        lblConnection.setVisibility(View.GONE);
        checkingContainer.setVisibility(View.GONE);
        connectedContainer.setVisibility(View.GONE);
        nextContainer.setVisibility(View.GONE);
        notfoundContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == buttonNext) {
            Intent intent = null;

            // The stored enrollment SSID wins, and the current network SSID is used only when the
            // stored one is null or empty. Example: stored "" and current "HomeNet" leads to the
            // SSID screen; both empty leads to the no-SSID screen.
            String  ssid = CandyDataManager.getEnrollmentSSID(this);
            if (ssid==null||ssid.equals("")) ssid =CandyNetworkUtility.getSSID(this);

            if (ssid!=null&&!ssid.equals("")) {
                // Both classes given to detectPhone are the same, so this branch opens the same
                // screen either way.
                intent = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_03_02_WifiSettingsSSID.class, NRLM_03_02_WifiSettingsSSID.class, this));
            } else {
                intent = new Intent(getApplicationContext(), Utility.detectPhone( NRLM_03_03_WifiSettingsnossid.class, NRLM_03_03_WifiSettingsnossidPhone.class, this) );

            }

            startActivity(intent);
            // Finishing keeps Back from returning to the scan screen, and the 0,0 transition turns
            // off the switch animation.
            finish();
            overridePendingTransition(0,0);
        }


        else if (view == buttonRestart) {

            // Both wait statuses are cleared before going back, so the restarted flow begins
            // without them.
            CandyDataManager.removeStatus("wait.for.appliance",this);
            CandyDataManager.removeStatus("wait.for.homeinternet",this);


            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone( NRLM_02_01_MakeSureWifiOnActivity.class, NRLM_02_01_MakeSureWifiOnActivityPhone.class, this ) );
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(0,0);
        }else if (view == closeBtn) {
            // Close does not leave at once; it asks the user to confirm quitting the enrollment.
            CandyUIUtility.askForQuitEnrollment(this);
        }
    }





    public void startProgressTimer() {

        // The reset makes each call start the ball from the beginning.
        progressBall.reset();

        if (barTimer == null) {
            barTimer = new Timer("bar-updater", false);
        }
        // Zero delay and a 1000 ms fixed rate: the first step runs at once, then one step each
        // second until stopProgressTimer.
        barTimer.scheduleAtFixedRate(new UpdateProgressTaskTimer(), 0, 1000l );
    }
    public void stopProgressTimer() {
        if (barTimer != null) {
            // cancel drops every scheduled tick, and the null lets the next startProgressTimer
            // build a fresh Timer.
            barTimer.cancel();
            barTimer = null;
        }
    }

    /**
     * Runs on the Timer thread and posts each tick to the UI thread, because progressBall is a
     * view.
     */
    private class UpdateProgressTaskTimer extends TimerTask {
        public void run() {
            NRLM_03_01_CheckNetwork.this.runOnUiThread(new Runnable() {
                public void run() {
                    updateProgressBar();
                }
            });

        }
    }

    private void updateProgressBar() {
        progressBall.step();
    }

    @Override
    public void onTimerExpired() {
        // The expired-enrollment UI is posted to the UI thread, so it works whichever thread calls
        // this method.
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                Utility.showExpiredEnrollment(NRLM_03_01_CheckNetwork.this);
            }
        });
    }
}
