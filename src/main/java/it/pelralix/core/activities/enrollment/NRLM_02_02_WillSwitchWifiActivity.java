/*
 * Runs the enrollment screen that waits for the user to join the appliance's Wi-Fi network. While
 * the activity is resumed, a repeating timer polls the current SSID on the UI thread and refreshes
 * the current and expected network labels. As soon as the SSID starts with a root name for the
 * enrollment type, it stops every timer and moves on to the network-check screen. On tablets a
 * second timer cycles three instruction steps every five seconds, while on phones the user pages
 * through them with a button. An enrollment timer runs alongside and shows the expired-enrollment
 * prompt if it runs out before the network was found.
 */
package it.pelralix.core.activities.enrollment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyPagerView;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for clicks on every button in the layout, and implements CandyEnrollmentInterface so the
 * enrollment timer can call back into onTimerExpired.
 */
public class NRLM_02_02_WillSwitchWifiActivity extends CandyActivity
        implements View.OnClickListener, CandyEnrollmentInterface {

    // my TimerTask extension
    TimerTask myTimerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    check();
                }
            });
        }
    };
    // my timer
    Timer timer = new Timer();
    /**
     * Counts onResume calls; check() shows the current and expected network labels only once this
     * exceeds 1, so they stay hidden on the first visit and appear after the activity has been
     * resumed again.
     */
    int resume = 0;
    /**
     * Set once the expected network is detected, so that a late onTimerExpired call does not show
     * the expired prompt after a successful switch.
     */
    boolean founded = false;
    /**
     * Dismissed and cleared in onStop if it is still showing.
     */
    AlertDialog wrongNetworkDialog;
    private ImageButton buttonMoreInfo;
    private TextView txtMoreInfo;
    private View buttonNeedhelp;
    private View step1;
    private View step2;
    private View step3;
    private View helpContainer;
    private Button buttonClose;
    private Button buttonSupport;
    private Button buttonSkipStep;
    private ImageButton imageButtonBack;
    private TextView txtBack;
    private Button buttonNextTile;
    private Button buttonCloseTiles;
    private Button buttonBottomCloseTiles;
    private View tilesContainer;
    private FrameLayout tilesInsertPoint;
    private Button clsButton;
    private CandyPagerView pager;

    private TextView lblConnection;
    private TextView lblClose;
    private TextView textClose;
    private TextView textHotwto0;

    /**
     * Zero-based page index for the phone layout, kept within 0..2 by showPhoneCell to match the
     * three pager pages.
     */
    private int phoneStep;
    private TextView txtTimer;
    /**
     * Handle returned by Utility.startEnrollmentTimer; it is stopped before each restart in
     * onResume, on success in check(), and in onStop.
     */
    private Timer enrollmentTimer;


    boolean pressedBack = false;
    String someNetwork1 = "SOME_NETWORK";
    String someNetwork2 = "SOME_OTHER_NETWORK";
    /**
     * Used only on tablets, because both startHelpTimer and stopHelpTimer return immediately on
     * phones.
     */
    private Timer helpTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_02_02_willswitchwifi);
        initUI();
        // Tablets show the first instruction step at once in landscape, while phones stay in
        // portrait and rely on the tile pager instead.
        if (!Utility.isPhone(this)) {
            showStep(step);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Records that the app is now waiting for the appliance network.
        CandyDataManager.updateAppStatus("wait.for.appliance", this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        resume++;
        // Cancels any previous polling timer so that only one polling task ever runs. A cancelled
        // Timer cannot take new tasks and a TimerTask cannot be scheduled twice, so fresh
        // instances of both are created below.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        myTimerTask = new TimerTask() {
            @Override
            public void run() {
                // post a runnable to the handler
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        check();
                    }
                });
            }
        };

        timer = new Timer();
        // First check runs 500 ms after resume and then every 2500 ms, for example at 0.5 s, 3.0 s
        // and 5.5 s.
        timer.scheduleAtFixedRate(myTimerTask, 500, 2500);

        startHelpTimer();

        // Stops any running enrollment timer before starting a new one, so repeated resumes never
        // leave two countdowns updating txtTimer.
        Utility.stopEnrollmentTimer(enrollmentTimer);
        enrollmentTimer = Utility.startEnrollmentTimer(this, this, txtTimer);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only SSID polling stops on pause; the help and enrollment timers keep running until
        // onStop.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;

        }
    }

    /**
     * Polls the network once: it updates the labels and, on a match, leaves the screen. Because it
     * touches views and starts an activity, a call made off the main thread reposts itself to the
     * UI thread and returns.
     */
    void check() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    check();
                }
            });
            return;
        }
        // The labels are null-checked because this layout may not contain them.
        TextView actual = (TextView) findViewById(R.id.actual);
        if (actual != null) {
            String ssid = CandyNetworkUtility.getSSID(this);
            CharSequence text = CandyStringUtility.internationalizeStyled(this,
                    R.string.GEN_ENR_CURRENT_NETWORK, ssid,
                    new StyleSpan(Typeface.BOLD), new RelativeSizeSpan(1.1f));
            actual.setText(text);
        }

        TextView expected = (TextView) findViewById(R.id.expected);
        if (expected != null) {
            // Passes false as the brand flag here, whereas initUI passes the real brand check when
            // building the access point name.
            String txt = CandyNetworkUtility.getPseudoNetworkName(CandyDataManager.getEnrollmentTempType(this), false);
            CharSequence text = CandyStringUtility.internationalizeStyled(this,
                    R.string.GEN_ENR_EXPECTED_NETWORK, txt,
                    new StyleSpan(Typeface.BOLD), new RelativeSizeSpan(1.1f));
            expected.setText(text);
        }


        if (resume > 1) {
            if (actual != null) actual.setVisibility(View.VISIBLE);
            if (expected != null) expected.setVisibility(View.VISIBLE);
        } else {
            if (actual != null) actual.setVisibility(View.GONE);
            if (expected != null) expected.setVisibility(View.GONE);
        }


        boolean isCandy = CandyApplication.isCandy(CandyApplication.getBrand(this));
        // On success, the polling, help and enrollment timers are all stopped before leaving, so
        // none of them fires into a finished activity. Utility.detectPhone picks the phone or
        // tablet check screen, the transition runs without animation, and finish removes this
        // screen from the back stack.
        if (isRightNetwork(CandyDataManager.getEnrollmentTempType(this))) {
            founded = true;
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

            stopHelpTimer();

            Utility.stopEnrollmentTimer(enrollmentTimer);
            Intent intent = new Intent(
                    getApplicationContext(),
                    Utility.detectPhone(
                            NRLM_03_01_CheckNetwork.class,
                            NRLM_03_01_CheckNetworkPhone.class, this));
            startActivity(intent);
            overridePendingTransition(0, 0);

            CNYLog.d("[enrollment]", "Enrolling Wi-Fi Successful");
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logs a page view tagged with the enrollment serial each time the activity becomes
        // visible.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_connect_to_appliance_wifi", CandyDataManager.getEnrollmentTempSerial(this));

    }

    @Override
    protected void onStop() {
        // Dismisses an open dialog before the activity stops so its window is not left attached.
        if (wrongNetworkDialog != null && wrongNetworkDialog.isShowing()) {
            wrongNetworkDialog.dismiss();
            wrongNetworkDialog = null;
        }

        stopHelpTimer();

        pressedBack = false;

        Utility.stopEnrollmentTimer(enrollmentTimer);
        super.onStop();
    }

    /**
     * Returns true unconditionally in demo mode, and false when no SSID can be read. Otherwise it
     * accepts an SSID that starts with either variant of the root network name, so a root name R
     * followed by any suffix also matches.
     */
    private boolean isRightNetwork(String type) {
        if (CandyApplication.isDemo(this))
            return true;
        String ssid = CandyNetworkUtility.getSSID(this);
        if (ssid == null)
            return false;

        // check if SSID is the expected one
        String expected = CandyNetworkUtility.getRootNetworkName(type, true);
        String expected1 = CandyNetworkUtility.getRootNetworkName(type, false);

        boolean isExpected = ssid.startsWith(expected1) || ssid.startsWith(expected);
        return isExpected;

    }

    /**
     * Binds all views and listeners and fills the instruction texts, using the enrollment type
     * with its first letter capitalised and the appliance access point name.
     */
    private void initUI() {
        String cus1 = CandyStringUtility
                .firstLetterUppercase(CandyDataManager.getEnrollmentTempType(this));

        String[] params = new String[1];
        params[0] = cus1;

        lblConnection = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_connection);
        lblConnection.setText(CandyStringUtility.internationalize(this,
                R.string.ENR_WIFI_ACTIVATION, params));

        buttonNeedhelp = (ImageButton) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_button_needhelp);
        buttonNeedhelp.setOnClickListener(this);

        buttonMoreInfo = (ImageButton) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_imagebutton_moreinfo);
        buttonMoreInfo.setOnClickListener(this);



        txtMoreInfo = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_txt_moreinfo);

        TextView lblHelp1 = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_help_1);
        TextView lblHelp2 = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_help_2);
        // Computed once here and reused for the help text, the phone instruction boxes and the
        // summary line.
        String newApName = CandyNetworkUtility.getPseudoNetworkName(
                CandyDataManager.getEnrollmentTempType(this),
                CandyApplication.isCandy(CandyApplication.getBrand(this)));
        String[] cus2 = new String[1];
        cus2[0] = newApName;
        lblHelp2.setText(CandyStringUtility.internationalize(this,
                R.string.ENR_2_02_SWITCH_HELP_2, cus2));
        TextView lblHelp3 = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_help_3);

        tilesContainer = findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_tiles_container);
        tilesInsertPoint = (FrameLayout) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_tiles_insertpoint);
        pager = (CandyPagerView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_pager);
        // Three pages, matching the phoneStep values 0, 1 and 2 used by showPhoneCell.
        pager.setup(3);

        buttonNextTile = (Button) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_tiles_nextstep);
        buttonNextTile.setOnClickListener(this);

        buttonCloseTiles = (Button) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_tilescontainer_closebutton);
        buttonCloseTiles.setOnClickListener(this);

        buttonBottomCloseTiles = (Button) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_bottom_closebutton);
        buttonBottomCloseTiles.setOnClickListener(this);

        step1 = findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_step1);
        step2 = findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_step2);
        step3 = findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_step3);

        helpContainer = findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_help_container);
        lblClose = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_lbl_helpclose);
        buttonClose = (Button) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_button_helpclose);
        buttonClose.setOnClickListener(this);

        buttonSupport = (Button) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_button_support);
        buttonSupport.setOnClickListener(this);


        initBoxesPhone(newApName);




        textHotwto0 = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_connection_istru);
        textHotwto0.setText(CandyStringUtility.internationalizeStyled(this,
                R.string.ENR_2_02_SWITCH_NET_SUMMARY, newApName,
                new StyleSpan(Typeface.BOLD), new RelativeSizeSpan(1.1f)));

        // Sets up the navigation bar for position 1 of the enrollment flow.
        CandyUIUtility.initNavigation(1, this);

        txtTimer = (TextView) findViewById(R.id.enrollment_timer);
        //retrieve the close button
        clsButton = (Button) findViewById(R.id.close_button_bar);
        clsButton.setOnClickListener(this);

        CandyUIUtility.initQuitButton(this);
    }

    /**
     * Fills the instruction text of the second and third step boxes; the second names the access
     * point.
     */
    private void initBoxesPhone(String newApName) {


        TextView textBox1 = (TextView) findViewById(R.id.willswitch_wifi_step1_box1_istru_1);

        TextView text2 = (TextView) findViewById(R.id.willswitch_wifi_step2_box1_istru_2);

        String[] strb2 = new String[1];
        strb2[0] = newApName;
        text2.setText(CandyStringUtility.internationalize(this,
                R.string.ENR_2_02_SWITCH_HOWTO_2, strb2));


        TextView text3 = (TextView) findViewById(R.id.willswitch_wifi_step3_box1_istru_3);

        // The third instruction is formatted with an empty parameter array.
        String[] strb3 = new String[0];
        text3.setText(CandyStringUtility.internationalize(this,
                R.string.ENR_2_02_SWITCH_HOWTO_3, strb3));
    }

    @Override
    public void onClick(View v) {
        // Finds the clicked view by comparing references against the stored buttons.
        if (v == imageButtonBack) {
            pressedBack = true;
            finish();
            overridePendingTransition(0, 0);
        } else if (v == buttonNeedhelp) {
            showHelp(true);
        } else if (v == buttonClose) {
            showHelp(false);
        } else if (v == buttonSupport) {
            showSupport();
        } else if (v == buttonSkipStep) {
            // A manual step change restarts the help timer, so the next automatic switch comes a
            // full five seconds later. The step wraps from 3 back to 1.
            stopHelpTimer();
            step++;
            if (step > 3) {
                step = 1;
            }
            showStep(step);
            startHelpTimer();
        } else if (v == buttonMoreInfo) {

            tilesContainer.setVisibility(View.VISIBLE);
        } else if (v == buttonNextTile) {
            // Advances the phone page; showPhoneCell wraps 3 back to 0.
            this.phoneStep++;
            showPhoneCell();

        } else if (v == buttonCloseTiles) {

            tilesContainer.setVisibility(View.GONE);
        } else if (v == buttonBottomCloseTiles) {

            tilesContainer.setVisibility(View.GONE);
        } else if (v == clsButton) {
            CandyUIUtility.askForQuitEnrollment(this);
        }
    }

    private void showSupport() {

    }

    private void showHelp(boolean visible) {

        helpContainer.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden steps keep their space and the layout does
     * not shift between steps.
     */
    private void showStep(int step) {
        step1.setVisibility(step == 1 ? View.VISIBLE : View.INVISIBLE);
        step2.setVisibility(step == 2 ? View.VISIBLE : View.INVISIBLE);
        step3.setVisibility(step == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Current tablet step, from 1 to 3. It is written both by the help timer thread and by the
     * skip button on the UI thread.
     */
    int step = 1;

    /**
     * On tablets, stops any running help timer and then schedules a new cycling task, first after
     * 5 s and then every 5 s. The timer thread is a named, non-daemon thread.
     */
    public void startHelpTimer() {
        if (Utility.isPhone(this))
            return;
        stopHelpTimer();
        if (helpTimer == null) {
            helpTimer = new Timer("help-switcher", false);
        }
        helpTimer.scheduleAtFixedRate(new HelpTaskTimer(), 5000, 5000);
    }

    /**
     * Cancels and drops the help timer so that startHelpTimer creates a new one; does nothing on
     * phones.
     */
    public void stopHelpTimer() {
        if (Utility.isPhone(this))
            return;
        if (helpTimer != null) {
            helpTimer.cancel();
            helpTimer = null;
        }
    }

    /**
     * Called by the enrollment timer, possibly off the main thread, so it posts to the UI thread.
     * It shows the expired prompt only if the expected network has not yet been found.
     */
    @Override
    public void onTimerExpired() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (founded)
                    return;
                Utility.showExpiredEnrollment(NRLM_02_02_WillSwitchWifiActivity.this);
            }
        });
    }

    /**
     * Advances the step on the timer thread, then posts the view update to the UI thread. For
     * example, step 3 becomes 4 and is wrapped to 1, so step1 is shown next.
     */
    private class HelpTaskTimer extends TimerTask {
        @Override
        public void run() {
            step++;
            if (step > 3) {
                step = 1;
            }

            NRLM_02_02_WillSwitchWifiActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showStep(step);
                }
            });

        }

    }

    /**
     * Wraps the phone index back to 0 after the last page, then keeps the pager indicator and the
     * three step views in sync. For example, phoneStep 3 becomes 0, which shows step1 and selects
     * page 0.
     */
    private void showPhoneCell() {
        if (phoneStep > 2) {
            phoneStep = 0;
        }
        pager.setCurrentPage(phoneStep);
        step1.setVisibility(phoneStep == 0 ? View.VISIBLE : View.INVISIBLE);
        step2.setVisibility(phoneStep == 1 ? View.VISIBLE : View.INVISIBLE);
        step3.setVisibility(phoneStep == 2 ? View.VISIBLE : View.INVISIBLE);
    }

}
