/*
 * Launch screen that waits for three independent signals before moving the user on: a short delay
 * after the local database is read, the first reachability report, and the data manager's
 * data-ready callback. onResume resets the gate and starts both the database task and the
 * reachability monitor, and the reachability callback in turn registers with the data manager.
 * Each signal reaches notifyReady, which counts it once. On the third signal it either fetches and
 * shows an onboarding screen or opens the activity chosen by Utility.getActivityToSwitchTo. On a
 * phone the class hands over to SplashPhone at creation.
 */
package it.pelralix.core.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyReachability;
import it.pelralix.core.connectionmanager.CandyReachabilityDelegateInterface;
import it.pelralix.core.connectionmanager.CandyReachabilityStatusChangeInterface;
import it.pelralix.core.connectionmanager.Connection;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyDataManagerInterface;
import it.pelralix.core.datamanager.CandyPropertiesManager;
import it.pelralix.core.managers.CandyAppUpdateManager;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.managers.CandyS3Manager;
import it.pelralix.core.persistence.DatabaseAccess;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.receivers.HmsNotificationService;
import it.pelralix.core.receivers.PushNotificationService;
import it.pelralix.core.shared.analytics.CNYAnalytics;
import it.pelralix.core.shared.ui.onboarding.OnBoardingActivity;
import it.pelralix.core.shared.ui.onboarding.OnBoardingLandscapeActivity;
import it.pelralix.core.shared.ui.onboarding.OnBoardingUtility;
import it.pelralix.core.shared.utils.CNYLog;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity implements CandyDataManagerInterface, CandyReachabilityDelegateInterface, CandyReachabilityStatusChangeInterface {


	private static final String LOG_SOURCE = "[splash]";
	private ImageView splash;
	private ImageView splashPlace;
	private Drawable drawable;
	/**
	 * One flag per signal, so a repeated notification of the same kind is not counted twice.
	 */
	private boolean dataReadyNotified;
	private boolean reachabilityNotified;
	private boolean splashNotified;
	/**
	 * Set once all three signals have arrived, so later notifications are dropped and navigation
	 * happens only once.
	 */
	private boolean ignoreNotification;
	/**
	 * Number of distinct signals received since the last onResume; notifyReady proceeds when it
	 * reaches 3.
	 */
	int waitersCount=0;
	/**
	 * Request code for the onboarding activity; onActivityResult does not check it.
	 */
	private int ONBOARDING_RESULT = 100;

	/**
	 * Looks for a file directly under the app's private files directory, e.g. demo.version
	 * resolves to filesDir/demo.version.
	 */
	public static boolean fileExists(String fname, Context ctx){
	    File file = new File(ctx.getFilesDir()+"/"+fname);
	    return file.exists();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        FirebaseAnalytics.getInstance(this);

        // Shared managers are created before anything below uses them.
        CandyPropertiesManager.getInstance(getApplicationContext());
        CandyS3Manager.init(this);
        CandyAnalyticsManager.getInstance();

        // Static flag, set before any branching, recording that the app went through this screen.
        CandyApplication.passedBySplash = true;

        if (CandyApplication.isDemo(this)) {
            ifDemoStartedFirstTime();
        }

        // Runs the update actions only when the update manager reports a newly installed version.
        if (CandyAppUpdateManager.isUpdatedVersion(this)){

            CandyAppUpdateManager.with(this).performUpdateActions();
        }

        // SplashPhone reaches this method through super, so it takes this branch and skips device
        // detection, avoiding a second redirect.
        if (this instanceof SplashPhone) {

            setContentView(R.layout.activity_splash);
            CandyUIUtility.printDeviceDensity(this);

        } else {

            setContentView(R.layout.activity_splash);
            CandyUIUtility.goImmersive(this);
            // The phone/tablet result is stored both on the application object and persistently.
            if(Utility.isPhone(this)){
                Utility.getApplication(this).isPhone = true;
                Utility.writeIsPhone(true, this);
            } else {
                Utility.getApplication(this).isPhone = false;
                Utility.writeIsPhone(false, this);
            }

            if (Utility.getApplication(this).isPhone) {
                CNYLog.d(LOG_SOURCE, "switching to phone");
                Utility.getApplication(this).isPhone = true;
                Intent newIntent = new Intent(getApplicationContext(), SplashPhone.class);
                startActivity(newIntent);
                // This instance finishes without animation and returns, so the tablet image and
                // the notification setup below run only in the SplashPhone instance it starts.
                finish();
                overridePendingTransition(0, 0);
                return;
            }

            splash = (ImageView) findViewById(R.id.splash_place);
            CandyMemoryTool.postLoadImage(splash, getResources(),
					R.drawable.phone_splash, "splash tablet", this, true);
            CandyUIUtility.printDeviceDensity(this);

        }

		// Registers the push token with whichever provider is available; this runs for both tablet
		// and phone instances.
		startServiceNotification();
    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CNYLog.d("[flow]", getClass().toString());
		Utility.printMemory(this);
		CNYLog.d(LOG_SOURCE, "waiters resetted");
		// The gate is reset on every resume, so returning to this screen waits for all three
		// signals again.
		waitersCount = 0;
		dataReadyNotified = false;
		reachabilityNotified = false;
		splashNotified = false;
		ignoreNotification = false;

		CandyApplication.isDemo(this);

		// First signal: a background database read followed by the splash delay.
		createDBInBG();

		// Second signal: after 100 ms the reachability monitor is started with this activity as
		// listener, and its callback also starts the third signal.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Utility.getEnergyConsumptionData(Splash.this);

				CandyReachability cReachability = CandyNetworkUtility.getCandyReachability(Splash.this);
				cReachability.registerForNotification(Splash.this);
				cReachability.start();
			}
		}, 100);
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onStop(){
        super.onStop();

		// Stops reachability callbacks while the screen is not visible; onResume registers again.
		CandyReachability.deregister(this);

		ImageView splashView = findViewById(R.id.splash_place);
		if (splashView != null) {
			// Drops the splash image so its bitmap can be freed while the activity is stopped.
			splashView.setImageDrawable(null);
		}
    }

	@Override
	protected void onDestroy() {
		// Matches the registration made in startAppliances.
		CandyDataManager.getInstance(getApplicationContext()).deregisterForNotification(this);
		super.onDestroy();
	}
    
	
	// search, back and menu keys are swallowed while the splash is shown
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_SEARCH:
	    case KeyEvent.KEYCODE_BACK:
	    case KeyEvent.KEYCODE_MENU:
	        return true;
	    default:
	        break;
	    }
	    // Any exception from the default key handling is swallowed and reported as unhandled.
	    try {
	        return super.onKeyDown(keyCode, event);
	    } catch (Throwable e) {
	        return false;
	    }
	}

    private void createDBInBG() {
		// Runs on the Timer's own thread after 100 ms, so the database read does not block the UI
		// thread.
		Timer dbCreation = new Timer();
		dbCreation.schedule(new TimerTask() {

			@Override
			public void run() {
				// Reads the extra info for the user data id, which goes through the database; the
				// returned value is not used here.
				Persistence.getExtraInfo(CandyDataManager.USER_DATA_UID, Splash.this);
				onDBCreated();
			}
		}, 100);

	}
	
	private void onDBCreated() {
			// Moves back to the UI thread and waits another 100 ms, so the splash signal comes
			// about 200 ms plus the database read after onResume.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							notifyReady("splash");
							CNYLog.d(LOG_SOURCE, "splash expired");
						}
					}, 100);
				}
			});
	}

	private void startAppliances() {
		// Registering for data manager notifications leads to dataReady, the third signal.
		CandyDataManager.getInstance(getApplicationContext()).registerForNotification(this);
	}

	private void startServiceNotification(){
		// Play Services status is a nullable Boolean; when it is unknown, no token registration is
		// attempted.
		if(CandyApplication.isPlayServicesInstalled()==null){
			return;
		}

		// With Play Services the Firebase push service registers the token, otherwise the HMS
		// service does.
		if (CandyApplication.isPlayServicesInstalled()) {
			PushNotificationService pushNotificationService = new PushNotificationService();
			pushNotificationService.getTokenAndRegisterOrUnregister(true, new PushNotificationService.PushNotificationInterface() {
				@Override
				public void onSuccess() {
					Log.d("CandyApplication", "register token successful");
				}

				@Override
				public void onFailure(String errorMessage) {
					Log.d("CandyApplication", "register token successful");
				}
			});
		} else {
			HmsNotificationService pushNotificationService = new HmsNotificationService();
			pushNotificationService.getTokenAndRegisterOrUnregister(true, new PushNotificationService.PushNotificationInterface() {
				@Override
				public void onSuccess() {
					Log.d("CandyApplication", "register token successful");
				}

				@Override
				public void onFailure(String errorMessage) {
					Log.d("CandyApplication", "register token successful");
				}
			});
        }
    }

	// proceeds once reachability, splash delay and data ready have all been signalled
	protected synchronized void notifyReady(String subj){
		// Synchronized because the three signals come from separate callbacks; once
		// ignoreNotification is set, nothing else runs.
		if (ignoreNotification) {
			return;
		}
		CNYLog.d(LOG_SOURCE, "notifyReady()@"+subj);
		// Each subject counts only on its first arrival, e.g. two reachability reports still leave
		// the count at 1.
		if (subj.equals("reachability") && !reachabilityNotified) {
			reachabilityNotified = true;
			waitersCount++;
		}
		if (subj.equals("splash") && !splashNotified) {
	    	splashNotified = true;
	    	waitersCount++;
		}
		if (subj.equals("data ready") && !dataReadyNotified) {
			dataReadyNotified = true;
	    	waitersCount++;
		}
		
    	CNYLog.d(LOG_SOURCE, "waitersCount = "+waitersCount);
        // Trace: reachability gives 1, splash 2, data ready 3, and only then does navigation
        // start, in whatever order they arrive.
        if (waitersCount == 3) {
        	ignoreNotification = true;
        	CNYLog.d(LOG_SOURCE, "all waiter arrived");

            // Onboarding is shown when the stored version for this brand (default 0, never shown)
            // is below the application's onboarding version and the brand is not Rosieres.
            if (CandyPreferencesManager.getInt("onboarding.version_" + CandyApplication.getBrand(this), 0) < Utility.getApplication(this).getOnBoardingVersion() && !CandyApplication.isRosieres()) {
                //fetch and start on boarding activity
                Connection connection = Connection.get(OnBoardingUtility.buildUrl(CandyApplication.getBrand(Splash.this.getApplicationContext()), Utility.getApplication(this).getOnBoardingVersion()));
				// On success the fetched content goes to the onboarding screen and the version is
				// stored so it is not shown again; on failure the user goes straight on.
				connection.setSuccess(success -> {
					Intent onboardingActivity = new Intent(this, Utility.isPhone(this) ? OnBoardingActivity.class : OnBoardingLandscapeActivity.class);
					onboardingActivity.putExtra("ONBOARDING_RESULT", success);
					startActivityForResult(onboardingActivity, ONBOARDING_RESULT);
					CandyPreferencesManager.putInt("onboarding.version_" + CandyApplication.getBrand(this), Utility.getApplication(this).getOnBoardingVersion());
					return null;
				}).setFailure(error -> {
					nextActivity();
					return null;
				}).start();
            } else {
                nextActivity();
            }
        }
	}
	
	private void nextActivity() {
		// The target screen is chosen outside this class; null means there is nothing to open and
		// the splash stays.
		Class<?> classToSwitchTo = Utility.getActivityToSwitchTo(this);
		if (classToSwitchTo != null) {
            CNYAnalytics.setUserProperty();
			Intent newToCome = new Intent(this, classToSwitchTo);
			// Clearing the task means back does not return to the splash; the launch intent's data
			// URI is forwarded to the next screen.
			newToCome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			newToCome.setData(getIntent().getData());
			this.startActivity(newToCome);
			overridePendingTransition(0, 0);
			finish();
		} else {
			CNYLog.d(LOG_SOURCE, "no next activity available");
			CNYLog.d(LOG_SOURCE, "app status "+CandyDataManager.getAppStatus(this));
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request or result, returning from onboarding continues to the next screen.
        nextActivity();
	}

	
	@Override
	public void dataReady() {
		notifyReady("data ready");
	}

	@Override
	public void onConnectionTypeChangedTo(String connectionType) {
		// A connection type change counts as the reachability signal and starts the data manager
		// registration.
		notifyReady("reachability");
		startAppliances();
	}

	@Override
	public void onConnectionStatusChangedTo(boolean reachable) {
	}
	
	@Override
	public void onLocationChanged(String location) {
	}

	public void reachabilityStarted() {
		notifyReady("reachability");
		nextActivity();
	}

	@Override
	public void onRefreshCompleted() {

	}

	/**
	 * Quits demo mode and drops the open database instance if there is one, deletes the database,
	 * then records the current version name in demo.version.
	 */
	private void deleteDatabase() {
        if (Persistence.dbInstance != null) {
            CandyApplication.quitDemo(this);
            Persistence.dbInstance = null;
        }
		DatabaseAccess.deleteDatabaseOnDemand();

        try {
            CandyStringUtility.writeToFile(getPackageManager().getPackageInfo(getPackageName(), 0).versionName,FILE_NAME,this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static final String FILE_NAME ="demo.version";

    /**
     * Returns true when demo.version is missing or holds a different version name (case ignored),
     * and false when it matches or the package info cannot be read.
     */
    private boolean ifDemoStartedFirstTime() {

        if (!fileExists(FILE_NAME, this))
            return true;

        try {
        String installedVersion = CandyStringUtility.readFromFile(FILE_NAME,this);
        String currentVerstion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            return installedVersion == null || !installedVersion.equalsIgnoreCase(currentVerstion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }
}
