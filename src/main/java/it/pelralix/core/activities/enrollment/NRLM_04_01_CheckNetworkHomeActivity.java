/*
 * Drives the last enrollment screen: it confirms that the appliance has joined the home network,
 * then registers it with the server and stores it locally. It first searches the LAN with a UDP
 * listener and a LAN scan, both keyed on the stored enrollment MAC; when both give up, or no MAC
 * is stored, it falls back to polling the server with a start call and then result calls through
 * ConnectionManager. Once connected, the start or register button runs a pinger, then a MAC lookup
 * on the server, then an update or a create, then a local save, the purchase-date upload, an
 * optional program download and a data-manager refresh, whose completion decides the next screen.
 * The steps hand off through callbacks and shared fields: pg is the progress dialog, and
 * appliance, uid and applianceConn are filled by onApplianceCreationSuccess before later steps
 * read them. Persistence keys such as "enrollment.data.mac" and "enrollment.data.ip" pass values
 * between the search and upload phases.
 */
package it.pelralix.core.activities.enrollment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cz.msebera.android.httpclient.client.HttpResponseException;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterPhoneActivity;
import it.pelralix.core.activities.enrollment.utilities.CNYServerErrorCode;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.PelraLixPinger;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ApplianceCreationInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.connectionmanager.IpChecker;
import it.pelralix.core.connectionmanager.OutdoorEnrolmentInterface;
import it.pelralix.core.customviews.CandyProgressBall;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyDataManagerInterface;
import it.pelralix.core.dg.service.DGService;
import it.pelralix.core.dg.ui.DGActivity;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;
import it.pelralix.core.interfaces.IPingerInferface;
import it.pelralix.core.managers.CandyDownloadableProgramsManager;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.utils.CNYLog;
import it.haier.udp.ApplianceInfo;
import it.haier.udp.CandyUDPInterface;
import it.haier.udp.CandyUDPListener2;
import it.haier.udp.LanScan;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is passed as the listener for UDP discovery, server appliance calls, the
 * pinger, outdoor polling, the enrollment timer and data-manager refreshes, so every phase reports
 * back into the methods below.
 */
public class NRLM_04_01_CheckNetworkHomeActivity extends CandyActivity implements OnClickListener,CandyUDPInterface,CandyDataManagerInterface, ApplianceCreationInterface, CandyEnrollmentInterface, IPingerInferface, OutdoorEnrolmentInterface {
	/**
	 * Created by each start or register tap; failure paths hide it through
	 * CandyUIUtility.hideWaitProgress, and onRefreshCompleted dismisses it and sets it to null.
	 */
	protected ProgressDialog pg;
	private View connectedContainer;
    /**
     * Both searchers are checked in applianceNotFound; the fallback to outdoor polling waits until
     * neither is still searching.
     */
    private CandyUDPListener2 udpAsynkTask2;
    private LanScan udpAsynkTask3;
	private View notfoundContainer;
	private View startButtonContainer;
    private TextView lblStart;
	private TextView textRegister;
    private ImageButton startButton;
	private TextView lblConnection;
	private TextView lblChecking;
	private View nextContainer;
	private TextView lblNotFound;
	private TextView lblConnected;
	private TextView lblConnected2;
	private View checkingContainer;
	private Button clsButton;
	private TextView lblHelp1;
	private TextView lblHelp2;
	private TextView lblHelp3;
	private Timer barTimer;
    /**
     * Raised by 20 per timer tick and capped at 100, so it reaches 100 after five ticks and stays
     * there; the visible ball advances through progressBall.step instead.
     */
    private int barValue;
    private CandyProgressBall progressBall;
	private ImageView imageAppliance;
	private ImageButton buttonRegister;
	private View registerButtonContainer;
	private String uid;
	private String applianceType;
	private String applianceConn;
	private String applianceInterface;
	private CandyAppliance appliance ;
	private PelraLixPinger pinger;
	private TextView textShouldRegister;
    private int retries = 0;
	private TextView textRestart;
	private ImageButton buttonRestart;
	/**
	 * Records which button, register (true) or start (false), began the upload.
	 */
	private boolean willRegister;
	private TextView txtTimer;
	private TextView txtTimer1;
	/**
	 * Holds the Timer from the second startEnrollmentTimer call in onResume; onStop and
	 * onConnected stop this one.
	 */
	private Timer enrollmentTimer;
	private View enrollmentTimerContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The layout must be set before initUI looks up its views.
	    setContentView(R.layout.activity_nrlm_03_01_checknetwork);
	    initUI();
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    // The Runnable given to runIfDemo leads straight to onConnected; when the call returns
	    // true, the delayed network search below is never scheduled.
	    if(CandyApplication.runIfDemo(new Runnable() {

            @Override
            public void run() {

                onConnected();
            }
        }, this))
            return;
        
	    // Waits one second before searching. The TimerTask runs on a timer thread, so it posts to
	    // the UI thread, because startUDP and startProgressTimer touch views and create the
	    // searchers.
	    new Timer().schedule(new TimerTask() {
            
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        startUDP();
                        startProgressTimer();
                    }
                });
            }
        }, 1000);
	}

    @Override
    protected void onStart() 
    {
        super.onStart();
        CandyAnalyticsManager.getInstance().logPage("enrollment_final_scan_network");
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        // Both countdown labels get a timer, but only the second Timer is kept in the field, so
        // only that one is stopped later.
        enrollmentTimer = Utility.startEnrollmentTimer(this, this, txtTimer);
        enrollmentTimer = Utility.startEnrollmentTimer(this, this, txtTimer1);
    }

	@Override
    protected void onStop() 
    {
	    // Stopped before super.onStop so the countdown does not keep firing onTimerExpired while
	    // the screen is hidden.
	    Utility.stopEnrollmentTimer(enrollmentTimer);
        super.onStop();
    }

    protected void initUI()
	{
	    // The localized appliance type, with its first letter in upper case, fills the not-found
	    // message; the stored password is inserted into the first help suggestion.
	    String type = CandyStringUtility.localizeAppliance(CandyDataManager.getEnrollmentTempType(this), this);
	    type = CandyStringUtility.firstLetterUppercase(type);
	    String ssid = CandyDataManager.getEnrollmentSSID(this);
	    String pass = CandyDataManager.getEnrollmentPassword(this);

        
        lblConnection = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_appliance_connection);
        checkingContainer=findViewById(R.id.activity_nrlm_03_01_checknetwork_container_checking);
        lblChecking = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_checking_lbl);
        connectedContainer = findViewById(R.id.activity_nrlm_03_01_checknetwork_container_connected);
        clsButton = (Button)findViewById(R.id.close_button_bar);
        clsButton.setOnClickListener(this);
        lblConnected = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_connected_lbl_1);
        lblConnected.setText(CandyStringUtility.internationalize(this, R.string.ENR_4_01_NETWORK_CONFIGURED_TITLE));
        lblConnected2 = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_connected_lbl_2);
        lblConnected2.setText(CandyStringUtility.internationalize(this, R.string.ENR_4_01_NETWORK_CONFIGURED_DESC));
        nextContainer = findViewById(R.id.activity_nrlm_03_01_checknetwork_container_button_next);
        notfoundContainer=findViewById(R.id.activity_nrlm_03_01_checknetwork_container_notfound);
        lblNotFound = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_notfound_lbl_1);
        lblNotFound.setText(CandyStringUtility.internationalize(this, R.string.ENR_2_01_01_CHECK_NET_NOT_FOUND,type));
        lblHelp1 = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_help_1);
        String s = CandyStringUtility.internationalize(this, R.string.ENR_3_01_NOT_FUOND_SUGGESTION_1,pass);
        lblHelp1.setText(s);
        lblHelp2 = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_help_2);
        lblHelp2.setText(CandyStringUtility.internationalize(this, R.string.ENR_3_01_NOT_FUOND_SUGGESTION_2));
        startButtonContainer = findViewById(R.id.activity_nrlm_03_01_checknetwork_startbutton_container);
        registerButtonContainer= findViewById(R.id.activity_nrlm_03_01_checknetwork_registerbutton_container);
        startButton = (ImageButton)findViewById(R.id.activity_nrlm_03_01_checknetwork_yesstart);
        startButton.setOnClickListener(this);
        lblStart = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_text);
        progressBall = (CandyProgressBall)findViewById(R.id.activity_nrlm_03_01_checknetwork_progressball);
        // Starts the ball from empty each time the UI is built; startProgressTimer resets it again
        // when the search begins.
        progressBall.reset();
        imageAppliance = (ImageView)findViewById(R.id.activity_nrlm_03_01_checknetwork_appliance_icon);
        Drawable icon= CandyUIUtility.getApplianceIcon(this);
        imageAppliance.setImageDrawable(icon);
        buttonRegister = (ImageButton)findViewById(R.id.activity_nrlm_03_01_checknetwork_register);
        buttonRegister.setOnClickListener(this);
        
        
        
        textShouldRegister = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_text_shouldregister);
        
        textRegister = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_register_text);

        txtTimer = (TextView)findViewById(R.id.enrollment_timer);
        txtTimer1 = (TextView)findViewById(R.id.enrollment_timer_1);

        buttonRestart = (ImageButton)findViewById(R.id.activity_nrlm_03_01_checknetwork_imagebutton_restart);
        buttonRestart.setOnClickListener(this);

        textRestart = (TextView)findViewById(R.id.activity_nrlm_03_01_checknetwork_lbl_restart);
        
        // These three buttons force the not-found, connected and checking states directly, and are
        // made invisible at the end of initUI.
        Button b = (Button)findViewById(R.id.debug_button_notfound);
        b.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onNotFound();
                
            }
        });
        Button b1 = (Button)findViewById(R.id.debug_button_found);
        b1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onConnected();
                
            }
        });
        
        Button b2 = (Button)findViewById(R.id.debug_button_checking);
        b2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onChecking();
                
            }
        });

        enrollmentTimerContainer = findViewById(R.id.enrollment_timer_container);
        CandyUIUtility.initQuitButton(this);
        
        b2.setVisibility(View.INVISIBLE);
        b1.setVisibility(View.INVISIBLE);
        b.setVisibility(View.INVISIBLE);
	}
	/**
	 * Shows only the checking panel; it hides the connected, start, register and not-found
	 * containers, and leaves the timer views as they are.
	 */
	public void onChecking()
	{
        lblConnection.setVisibility(View.VISIBLE);
        checkingContainer.setVisibility(View.VISIBLE);
        connectedContainer.setVisibility(View.GONE);
        startButtonContainer.setVisibility(View.GONE);
        registerButtonContainer.setVisibility(View.GONE);
        notfoundContainer.setVisibility(View.GONE);
	}
	/**
	 * Must run on the UI thread; applianceFound and outdoorEnrolmentResultSuccess post it there.
	 * It shows the start button, hides the countdown, removes the "wait.for.homeinternet" status,
	 * stops the enrollment timer and resets enrollment, so a late onTimerExpired cannot interrupt
	 * the upload. The register container is left unchanged.
	 */
	public void onConnected()
	{
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_success", CandyDataManager.getEnrollmentTempSerial(this));
        lblConnection.setVisibility(View.GONE);
        checkingContainer.setVisibility(View.GONE);
        connectedContainer.setVisibility(View.VISIBLE);
        startButtonContainer.setVisibility(View.VISIBLE);
        txtTimer1.setVisibility(View.GONE);
        findViewById(R.id.enroll_glass_1).setVisibility(View.GONE);
        notfoundContainer.setVisibility(View.GONE);
        CandyDataManager.removeStatus("wait.for.homeinternet", this);
        enrollmentTimerContainer.setVisibility(View.GONE);
        Utility.stopEnrollmentTimer(enrollmentTimer);
        Utility.resetEnrollment(this);
	}
	/**
	 * Can be called from any thread. The analytics event is logged on the caller's thread, and the
	 * view changes are posted to the UI thread.
	 */
	public void onNotFound()
	{
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_failed", CandyDataManager.getEnrollmentTempSerial(this));
	    runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                lblConnection.setVisibility(View.GONE);
                checkingContainer.setVisibility(View.GONE);
                connectedContainer.setVisibility(View.GONE);
                startButtonContainer.setVisibility(View.GONE);
                registerButtonContainer.setVisibility(View.GONE);
                notfoundContainer.setVisibility(View.VISIBLE);
            }
        });
        
	}
    
    @Override
    public void onClick(View v) {
        // The start and register branches differ only in willRegister; both show the progress
        // dialog and, unless runIfDemo takes over, start the upload chain after 500 ms on a timer
        // thread.
        if(v == startButton)
        {
            
            pg = CandyUIUtility.showWaitProgress(this, getString(R.string.COMPLETING_ENROLLMENT));
            pg.show();
            willRegister = false;
            if(CandyApplication.runIfDemo(new Runnable() {

                @Override
                public void run() {

                    onRefreshCompleted();
                }
            }, this))
                return;
            new Timer().schedule(new TimerTask() {
                
                @Override
                public void run() {
                    prepareToUploadData();
                }
            }, 500);
        } else if(buttonRestart == v){

            // Clears the waiting status before going back to the Wi-Fi step, so the flow restarts
            // from the beginning; the phone or tablet variant is picked by Utility.detectPhone.
            CandyDataManager.removeStatus("wait.for.homeinternet", this);

            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_02_01_MakeSureWifiOnActivity.class, NRLM_02_01_MakeSureWifiOnActivityPhone.class, this));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);

        } else if (v == buttonRegister) {

            pg = CandyUIUtility.showWaitProgress(this, getString(R.string.COMPLETING_ENROLLMENT));
            pg.show();
            willRegister = true;
            if(CandyApplication.runIfDemo(new Runnable() {

                @Override
                public void run() {

                    onRefreshCompleted();
                }
            }, this)){
                return;
            }
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    prepareToUploadData();
                }
            }, 500);
        }
        else if (v == clsButton) 
        {
            // Only asks for confirmation; leaving enrollment is handled by the shared quit dialog.
            CandyUIUtility.askForQuitEnrollment(this);
        }
    }
    /**
     * Called from a timer thread, so the pinger is created and started on the UI thread; its
     * completion arrives in onPingerComplete.
     */
    private void prepareToUploadData()
    {
        this.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                pinger = new PelraLixPinger(getApplicationContext(), NRLM_04_01_CheckNetworkHomeActivity.this);
                pinger.start();
                
            }
        });
    }

    @Override
    public void onPingerComplete()
    { 
        // The pinger's completion moves straight to the server-side lookup.
        completeEnrollmentDataRemote();
    }
    private void completeEnrollmentDataRemote()
    {
        // The pinger callback may arrive off the UI thread, and the lookup can hide the dialog and
        // show popups, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                checkMacApplianceExistence();
            }
        });
    }
    /**
     * Reads the MAC from Persistence, where outdoorEnrolmentResultSuccess writes the
     * server-reported value. Without internet it only hides the dialog, so the user stays on the
     * connected screen and can tap again.
     */
    private void checkMacApplianceExistence()
    {
        final String mac =Persistence.getExtraInfo("enrollment.data.mac", this);
        if (!CandyNetworkUtility.isInternetAvailable(this, true)) {
            CandyUIUtility.hideWaitProgress(this, pg);
            return;
        }
        // checkToken gets two Runnables: the first sends the MAC lookup, whose answer comes back
        // in onApplianceExistanceSuccess or onApplianceExistanceFail, and the second handles an
        // unauthorized session.
        CandyNetworkUtility.checkToken(this, new Runnable() {
            @Override
            public void run() {
                ConnectionManager.checkExistingApplianceWithMac(mac, NRLM_04_01_CheckNetworkHomeActivity.this, NRLM_04_01_CheckNetworkHomeActivity.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().log("checkmacex "+this.getClass().getCanonicalName());
                CandyNetworkUtility.handleUnauthorized(NRLM_04_01_CheckNetworkHomeActivity.this);
            }
        });


    }
    /**
     * Shows the error's message inside the localized connection text and hides the dialog; the
     * user stays on this screen.
     */
    @Override
    public void onApplianceExistanceFail(Throwable e, JSONObject errorResponse) 
    {
        String msg = CandyStringUtility.internationalize(this, R.string.CHECKCONN, e.getMessage());
        CandyUIUtility.showNaivePopup(getString(R.string.GEN_ERROR), msg, getString(R.string.GEN_OK), this);
        CandyUIUtility.hideWaitProgress(this, pg);
    }
    /**
     * A non-null appliance means the server already knows this MAC, so it is updated with the new
     * network settings; null leads to a create from the temp serial. Either way the result reaches
     * onApplianceCreationSuccess, directly or through onApplianceUpdateSuccess. Security is sent
     * as text, for example 2 becomes "2".
     */
    @Override
    public void onApplianceExistanceSuccess(final CandyAppliance appliance) 
    {
        final String applianceSerial = CandyDataManager.getEnrollmentTempSerial(this);
        final String encriptionKey = CandyDataManager.getEnrollmentEncriptionKey(this);
        final int security = CandyDataManager.getEnrollmentSecurity(this);
        final String ssid = CandyDataManager.getEnrollmentSSID(this);
        final String ssidpass = CandyDataManager.getEnrollmentPassword(this);
        // The create call takes this MAC from CandyDataManager, not the Persistence key used for
        // the lookup.
        final String mac = CandyDataManager.getEnrollmentMac(this);
           CNYLog.d("Enrolment Mac address",(mac!=null)?mac:"null");
        if (!CandyNetworkUtility.isInternetAvailable(this, true)) {
            CandyUIUtility.hideWaitProgress(this, pg);
            return;
        }
        if (appliance != null) {
            CandyNetworkUtility.checkToken(this, new Runnable() {
                @Override
                public void run() {
                    ConnectionManager.updateApplianceWithSerial(appliance, encriptionKey, ssid, ssidpass, "" + security, NRLM_04_01_CheckNetworkHomeActivity.this, NRLM_04_01_CheckNetworkHomeActivity.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    FirebaseCrashlytics.getInstance().log("onApplianceExistanceSuccess "+getClass().getCanonicalName());
                    CandyNetworkUtility.handleUnauthorized(NRLM_04_01_CheckNetworkHomeActivity.this);
                }
            });
        } else {
            CandyNetworkUtility.checkToken(this, new Runnable() {
                @Override
                public void run() {
                    ConnectionManager.createNewApplianceWithSerial(applianceSerial, mac, encriptionKey, ssid, ssidpass, "" + security, "", null, NRLM_04_01_CheckNetworkHomeActivity.this, NRLM_04_01_CheckNetworkHomeActivity.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    CandyNetworkUtility.handleUnauthorized(NRLM_04_01_CheckNetworkHomeActivity.this);
                }
            });
        }
    }
    /**
     * Sends updates down the same path as creations, so both end in one local save and refresh
     * sequence.
     */
    @Override
    public void onApplianceUpdateSuccess(CandyAppliance appliance) {
        uid = appliance.uid;
        onApplianceCreationSuccess(appliance);
    }
    @Override
    public void onApplianceUpdateFail(Throwable e, JSONObject errorResponse) {
        // Shows the exception message in a fixed English popup and hides the dialog, leaving the
        // user on this screen.
        CandyUIUtility.showNaivePopup("ERROR", "Could not updateSettings appliance\n"+e.getMessage(), "Ok", this);
        CandyUIUtility.hideWaitProgress(this, pg);
    }

    @Override
    public void onApplianceCreationFailure(Throwable e, JSONObject errorResponse) {
        // The generic message is the default; it is replaced only when the response carries a
        // known MAC error or the HTTP status matches the unknown-serial code.
        String toShow = "Could not create appliance\nGeneral error :"+e.toString();
        String title = "ERROR";
        if(errorResponse != null){
            if(!errorResponse.isNull("appliance")){
                try {
					// {"appliance":{"errors":{"mac_address":["has already been taken"]}}}
				errorResponse = errorResponse.getJSONObject("appliance").getJSONObject("errors");
				// Only the first entry of the mac_address array is compared. A match switches to
				// the localized MAC-taken title and appends the stored MAC when there is one.
				if(!errorResponse.isNull("mac_address")){
					JSONArray arr = errorResponse.getJSONArray("mac_address");
					String prefix;
					if(arr.getString(0).equals("has already been taken")){
						prefix = CandyStringUtility.internationalize(this, R.string.ENR_ERROR_MACADDRESS_TAKEN_MESSAGE);
                        String mac = Persistence.getExtraInfo("enrollment.data.mac", this);
                        if (mac != null) {
                            toShow = prefix + "\n" + mac;
                        } else {
                            toShow = prefix;
                        }
						title = CandyStringUtility.internationalize(this, R.string.ENR_ERROR_MACADDRESS_TAKEN_TITLE);
					}
				}
			} catch (JSONException e1) {

			    e1.printStackTrace();

			    // A malformed error body falls back to the generic text without the exception
			    // detail.
			    toShow = "Could not create appliance\nGeneral error";
			}
            }
        }
        // Checked after the JSON parsing, so the serial-support message wins over a MAC-taken
        // message when both apply.
        if ((e instanceof HttpResponseException) && ((HttpResponseException) e).getStatusCode() == CNYServerErrorCode.CNYServerErrorUkSerial.getId()) {
            toShow = ApplianceUrlManager.Companion.getSerialSupportMessage();
        }
        CandyUIUtility.hideWaitProgress(this, pg);
        // Closing the popup clears the temporary enrollment data and returns to HomeActivity with
        // the task cleared, so a failed creation ends the enrollment.
        CandyUIUtility.showNaivePopup(title, toShow, "Ok", this,new Runnable() {
            
            @Override
            public void run() {
                CandyDataManager.clearEnrollmentTempData(NRLM_04_01_CheckNetworkHomeActivity.this);
                Intent intent = new Intent(NRLM_04_01_CheckNetworkHomeActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onApplianceCreationSuccess(CandyAppliance appliance) {
        // These fields feed later steps: applianceConn decides the program download in
        // onApplianceSaved, and appliance is read by onRefreshCompleted.
        uid = appliance.uid;
        applianceType = appliance.productType;
        applianceConn = appliance.connectivity;
        applianceInterface = appliance.interfaceType;
        this.appliance = appliance;
        // This status is removed again in completeEnrollmentDataLocal once the local steps finish.
        CandyDataManager.updateAppStatus("confirmed.appliance", this);
        // The serial and the server's model are kept for the product registration's data page, as the other creators do.
        Persistence.setExtraInfo("enroll.dg.serial", appliance.serialNumber, this);
        Persistence.setExtraInfo("enroll.dg.model", appliance.model, this);
        String model = Persistence.getExtraInfo("enrollment.data.model",this);
        String mac = CandyDataManager.getEnrollmentMac(this);
        String ip = CandyDataManager.getEnrollmentIp(this);
        String encriptionKey = CandyDataManager.getEnrollmentEncriptionKey(this);
        String ssid = CandyDataManager.getEnrollmentSSID(this);
        String ssidpass = CandyDataManager.getEnrollmentPassword(this);
        String security = "" + CandyDataManager.getEnrollmentSecurity(this);

        // Replaces the server's model with the one stored during enrollment, after the server's
        // value has already been saved under "enroll.dg.model".
        appliance.model=model;
        appliance.setIpAddress(ip);
        appliance.setMacAddress(mac);
        appliance.setEncryptionKey(encriptionKey);
        appliance.ssid = ssid;
        appliance.ssid_password = ssidpass;
        appliance.security = "" + security;
        // Stores the server uid as the temporary UID before the background save, then copies the
        // network details from the enrollment data so the saved record can reach the appliance on
        // the LAN.
        CandyDataManager.setEnrollmentTempUID(appliance.uid, this);
        saveApplianceInBG(appliance,this);

        
    }
    /**
     * Runs after 500 ms on a timer thread. It saves the appliance, stores the enrollment password
     * under the appliance uid through ctx, and then publishes the purchase date.
     */
    protected void saveApplianceInBG(final CandyAppliance appliance,final Context ctx)
    {
       new Timer().schedule(new TimerTask() {
        
        @Override
        public void run() {
            CandyDataManager.saveConfiguredAppliance(appliance, NRLM_04_01_CheckNetworkHomeActivity.this);
            String appPwd = CandyDataManager.getEnrollmentPassword(NRLM_04_01_CheckNetworkHomeActivity.this);
            Utility.setApplaincePassword(appliance.uid, appPwd,ctx);
            publishPurchaseDate(appliance.uid);
          
            
        }
    }, 500);
    }
    /**
     * The save runs on a timer thread, so the server call is posted to the UI thread.
     */
    private void publishPurchaseDate(final String uid)
    {
        runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                __publishPurchaseDate(uid);
            }
        });
    }
    private void __publishPurchaseDate(String uid)
    {

        // The date is stored as YYYYMMDD under "enroll.dg.date". It is parsed into a Date and then
        // formatted by the register-data activity's server formatter; either Runnable continues
        // the chain.
        String dateStr = Persistence.getNFCExtraInfo("enroll.dg.date", this);
        Date date = DateTimeUtility.getDateYYYYMMDD(dateStr);
        String purchaseDate = NRLM_01_02_RegisterApplianceDataActivity.getDateForServer(date);
        String dateUtc = DateTimeUtility.getYYYY_MM_DD(date);
        ConnectionManager.updateApplianceWithDateReceipt(uid,
                purchaseDate,
                new Runnable() {
                    
                    @Override
                    public void run() {
                        onPurchaseDatePublished();
                    }
                },
        new Runnable() {
            
            @Override
            public void run() {
                onPurchaseDateNotPublished();
            }
        
        }, this);
    }

    /**
     * A failed date upload does not stop enrollment; it hides the dialog and still continues to
     * onApplianceSaved after 500 ms.
     */
    private void onPurchaseDateNotPublished()
    {
        CandyUIUtility.hideWaitProgress(this, pg);
        new Timer().schedule(new TimerTask() {
            
            @Override
            public void run() {
                onApplianceSaved();
            }
        }, 500);
    }

    /**
     * On success the same stored date is parsed again and saved locally against uid before
     * onApplianceSaved.
     */
    private void onPurchaseDatePublished() 
    {
        new Timer().schedule(new TimerTask() {
            
            @Override
            public void run() {
                Date purchaseDate = DateTimeUtility.getDateYYYYMMDD(Persistence.getNFCExtraInfo("enroll.dg.date", NRLM_04_01_CheckNetworkHomeActivity.this));
                Persistence.updatePurchaseDate(uid, purchaseDate, NRLM_04_01_CheckNetworkHomeActivity.this);
                onApplianceSaved();
            }
        }, 500);
    }

    /**
     * Called on a timer thread. For "dual" connectivity, in any letter case, downloadable programs
     * are fetched first and completeEnrollmentDataLocal runs from the download callback; otherwise
     * it is posted to the UI thread.
     */
    protected void onApplianceSaved() 
    {
        if("dual".equalsIgnoreCase(applianceConn)){
            
            // The shared manager must exist for dual appliances; its absence throws instead of
            // skipping the download.
            if(CandyDownloadableProgramsManager.sharedManager() == null)
                throw new RuntimeException("download program manager null");
            CandyDownloadableProgramsManager.sharedManager().downloadDTDownloadableProgs(appliance, appliance.uid, new Runnable() {
                
                @Override
                public void run() 
                {
                    completeEnrollmentDataLocal();
                }
            } , this);
            
        } else {
            runOnUiThread(new Runnable() {
                
                @Override
                public void run() 
                {
                    completeEnrollmentDataLocal();
                }
            });
        }
    }

    /**
     * Marks enrollment as done and clears the in-progress flags, including "confirmed.appliance"
     * set in onApplianceCreationSuccess. It then records the normalized stored IP and MAC for the
     * enrolled type.
     */
    private void completeEnrollmentDataLocal() {
        CandyDataManager.updateAppStatus("already.enrolled.something", this);
        CandyDataManager.removeStatus("enrolling.appliance", this);
        CandyDataManager.removeStatus("confirmed.appliance", this);
        CandyDataManager.removeStatus("not.ready.to.enroll.something", this);

        String ip = Persistence.getExtraInfo("enrollment.data.ip",this);
        String mac = Persistence.getExtraInfo("enrollment.data.mac",this);

        CandyDataManager.updateEnrollingAppliance( CandyDataManager.getEnrollmentTempType(this),CandyStringUtility.normalize(ip) , CandyStringUtility.normalize(mac), NRLM_04_01_CheckNetworkHomeActivity.this);

        runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                // Registration comes before the refresh so that the refresh's completion reaches
                // onRefreshCompleted on this activity.
                Utility.getSharedDataManager(NRLM_04_01_CheckNetworkHomeActivity.this).registerForNotification(NRLM_04_01_CheckNetworkHomeActivity.this);

                Utility.getSharedDataManager(NRLM_04_01_CheckNetworkHomeActivity.this).refreshConfiguredAppliances(NRLM_04_01_CheckNetworkHomeActivity.this);
            }
        });
    }
    /**
     * Final step of both the real chain and the runIfDemo shortcuts from the buttons. It reads the
     * appliance field, which onApplianceCreationSuccess fills on the real path.
     */
    @Override
    public void onRefreshCompleted() 
    {

        CandyAnalyticsManager.getInstance().logPage("enrolled");
        CandyApplication.completedEnrollment = true;
        // The dialog may already be hidden by onPurchaseDateNotPublished, so it is dismissed only
        // while still showing.
        if(pg!=null && pg.isShowing()) {
            pg.dismiss();
            pg = null;
        }
        // Deregistering stops later refreshes from running this navigation again.
        Utility.getSharedDataManager(this).deregisterForNotification(this);

        // If the DG service reports success, home opens and then DGActivity for the serial. On
        // failure, products other than "hob" go to the ask-to-register screen (phone or tablet
        // variant), and "hob" goes home.
        DGService.shouldDGActivityShowAndSave(this, appliance.productType, appliance.serialNumber, new DGService.DGListInterface() {
            @Override
            public void onSuccess(String json) {
                NFCUIUtility.goHome(NRLM_04_01_CheckNetworkHomeActivity.this);
                DGActivity.show(NRLM_04_01_CheckNetworkHomeActivity.this, appliance.serialNumber);
            }

            @Override
            public void onFailure() {
                if (!appliance.productType.equals("hob")) {
                    CandyApplication.completedEnrollment = true;
                    Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_NFC_04_AskForRegisterActivity.class, NRLM_NFC_04_AskForRegisterPhoneActivity.class, NRLM_04_01_CheckNetworkHomeActivity.this));
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    NFCUIUtility.goHome(NRLM_04_01_CheckNetworkHomeActivity.this);
                }
            }
        });
    }


    /**
     * Missing values become empty strings. With no MAC the LAN search cannot match a device, so it
     * goes straight to outdoor polling; otherwise both searchers are created with the MAC, and the
     * listener also gets this activity as its second argument.
     */
    private void startUDP() {
		String mac = Persistence.getExtraInfo("enrollment.data.mac",this);
        String encriptionKey = CandyDataManager.getEnrollmentEncriptionKey(this);

        if(encriptionKey ==null){
            encriptionKey = "";
        }
        if(mac == null){
            mac = "";
        }

        CNYLog.d("Appliance mac","Enrolled appliace mac: " + mac);


        if(mac.equalsIgnoreCase("")){
	        startOutdoorEnrolment(0);
        } else {

            udpAsynkTask2 = new CandyUDPListener2(this, this, mac);
            udpAsynkTask3 = new LanScan(this, encriptionKey, mac);
        }
	}
	
	/**
	 * Also stops the progress ball, so any outcome of the search freezes it.
	 */
	private void stopUDP() {
        stopProgressTimer();
		if(udpAsynkTask2!=null)
			udpAsynkTask2.terminate();
		if(udpAsynkTask3!=null)
			udpAsynkTask3.terminate();
	}

	/**
	 * May arrive off the UI thread. The discovered IP is saved under "enrollment.data.ip", which
	 * completeEnrollmentDataLocal reads later, and the connected state is posted to the UI thread.
	 */
	@Override
	public void applianceFound(ApplianceInfo info) {

		String ip = info.ip;
		stopUDP();
		Persistence.setExtraInfo("enrollment.data.ip", ip, this);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
                onConnected();				
			}
		});
	}
	/**
	 * Each searcher may report separately; this returns while either is still searching, so the
	 * fallback starts once, after the last one gives up.
	 */
	@Override
	public void applianceNotFound() {
        
        //stop only when BOTH are quit
        if(udpAsynkTask2 != null && udpAsynkTask2.isSearching())
            return;
        if(udpAsynkTask3 != null && udpAsynkTask3.searching())
            return;
        stopUDP();
    runOnUiThread(new Runnable() {
      
      @Override
      public void run() {
        startOutdoorEnrolment(0);
      }
    });
	}

    /**
     * Runs on a new worker thread: it starts the enrollment timer, reads the IP from IpChecker and
     * begins the server start calls with a count of 0. An exception retries with times+1, so calls
     * with times 0 to 4 mean up to five attempts before onNotFound.
     */
    void startOutdoorEnrolment(final int times) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    Utility.initEnrollmentTimer(NRLM_04_01_CheckNetworkHomeActivity.this, CandyApplication.getInstance());
                    String encriptionKey = CandyDataManager.getEnrollmentEncriptionKey(NRLM_04_01_CheckNetworkHomeActivity.this);
                    if(encriptionKey ==null){
                        encriptionKey = "";
                    }
                    String ip = IpChecker.getIp();
                    outdoorEnrolmentStart(ip, encriptionKey, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(times>3){
                                onNotFound();
                            } else {
                                startOutdoorEnrolment(times+1);
                            }
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Sends count times+1 to the server, and a failure comes back here through
     * outdoorEnrolmentStartFailure. If the failure callback returns the count it received,
     * requests go out with counts 1 to 4, and the next failure ends in onNotFound. The first
     * request is sent at once and retries after 5 s.
     */
    void outdoorEnrolmentStart(final String ipAddress, final String encriptionKey, final int times)
    {
        if(times>3){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                        onNotFound();

                }
            });
            return;
        }

        int delay = (times==0)?0:5000;

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConnectionManager.outdoorEnrolmentStart(ipAddress, encriptionKey, NRLM_04_01_CheckNetworkHomeActivity.this, NRLM_04_01_CheckNetworkHomeActivity.this, times+1);
                    }
                });
            }
        }, delay);

    }


    /**
     * Polls every 5 s, up to a count of 10, sending times+1. The count continues from the start
     * phase, so a start that succeeded on a later try leaves fewer result polls.
     */
    void outdoorEnrolmentResult(final String ip, final String encriptionKey, final int times)
    {
        if(times>10){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onNotFound();
                }
            });
            return;
        }

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConnectionManager.outdoorEnrolmentResult(ip, encriptionKey, NRLM_04_01_CheckNetworkHomeActivity.this, NRLM_04_01_CheckNetworkHomeActivity.this, times+1);
                    }
                });
            }
        }, 5000);

    }

    @Override
    public void outdoorEnrolmentStartSuccess(String ipAddress, String encriptionKey, int times) {
        // After a start is accepted, polling switches from start calls to result calls.
        outdoorEnrolmentResult(ipAddress, encriptionKey, times);
    }

    @Override
    public void outdoorEnrolmentStartFailure(String ipAddress, String encriptionKey, int times) {
        // A rejected start goes back to the start retry loop and its limit of 3.
        outdoorEnrolmentStart(ipAddress, encriptionKey, times);
    }

    @Override
    public void outdoorEnrolmentResultSuccess(String ipAddress, final String encriptionKey, final String macAddress, int times) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The server-reported MAC replaces the stored one, so checkMacApplianceExistence
                // finds the appliance later.
                Persistence.setExtraInfo("enrollment.data.mac",macAddress, NRLM_04_01_CheckNetworkHomeActivity.this);
                onConnected();
            }
        });
    }


    @Override
    public void outdoorEnrolmentResulttFailure(String ipAddress, String encriptionKey, int times) {
        // A failed result poll schedules another one until the limit of 10.
        outdoorEnrolmentResult(ipAddress, encriptionKey, times);
    }

    /**
     * Runs on barTimer's thread once a second; it changes barValue there and posts the ball step
     * to the UI thread.
     */
    private class UpdateProgressTaskTimer extends TimerTask {

        @Override
        public void run() {
            barValue += 20;
            if(barValue > 100){
                barValue = 100;
            }
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    updateProgressBar();
                }
            });
        }
    }


    public void startProgressTimer() {

        // Any running timer is cancelled first, so two tickers never step the ball. A cancelled
        // java.util.Timer cannot schedule again, so a new non-daemon one is created, ticking at
        // once and then every 1000 ms.
        progressBall.reset();
        stopProgressTimer();
        if (barTimer == null) {
            barTimer = new Timer("bar-updater", false);
        }
        
            barTimer.scheduleAtFixedRate(new UpdateProgressTaskTimer(), 0, 1000);
    }


    /**
     * Setting the field to null lets startProgressTimer create a fresh Timer next time.
     */
    public void stopProgressTimer() {
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
    }

    private void updateProgressBar() {
        progressBall.step();
    }

	/**
	 * The enrollment countdown's expiry may fire off the UI thread, so the expired-enrollment
	 * screen is shown through runOnUiThread.
	 */
	@Override
	public void onTimerExpired() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Utility.showExpiredEnrollment(NRLM_04_01_CheckNetworkHomeActivity.this);

            }
        });

	}

	/**
	 * Left empty; this screen moves on only from onRefreshCompleted.
	 */
	@Override
	public void dataReady() {
	}
}
