/*
 * Base activity that keeps the device in kiosk mode, hands discovered NFC tags to the tag driver,
 * and tracks whether the whole app has gone to the background. NFC foreground dispatch is prepared
 * in onCreate, switched on in onResume and off in onPause, so tags arrive through onNewIntent only
 * while the activity is resumed. onStop and onStart share the static isAppWentToBg flag:
 * applicationDidEnterBackground sets it and stops reachability, appliances and user sync, and the
 * next onStart clears it and restarts them. Each user interaction resets the idle checker.
 */
package it.pelralix.core.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import it.candy.nfclibrary.classes.STDriver;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.CandyIdleChecker;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyUserSynchManager;
import it.pelralix.core.salesforce.SalesforceHelper;
import it.pelralix.core.shared.utils.CNYLog;

import java.lang.reflect.Method;

/**
 * base activity for the application: a lot of work done here
 */
public class CandyActivity extends LowMemoryActivity {
	/**
	 * Static, so shared by every instance and subclass; set when the app leaves the foreground and
	 * consumed on the next onStart of any of these activities.
	 */
	static public boolean isAppWentToBg = false;
	static public boolean isWindowFocused = false;

	private boolean isBackPressed = false;

	private PendingIntent pendingIntent;
	private NfcAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CandyDataManager.debugLogExtraEnrollmentInfo(this);
		CNYLog.d("[act]","act " + this.getClass().getCanonicalName());

		Utility.printMemory(this);
		Utility.printMemory2(this);

		CandyUIUtility.fullkiosk(this);

		// getDefaultAdapter returns null on devices without NFC; then no pending intent is built
		// and the NFC calls in onResume and onPause are skipped.
		adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
			int flags;
			// From Android 12 a PendingIntent must declare its mutability; it is mutable so the
			// system can add the tag extras when it fills in the intent.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				flags = PendingIntent.FLAG_MUTABLE;
			} else {
				flags = 0;
			}
			// The intent targets this same class with SINGLE_TOP, so a dispatched tag is delivered
			// to onNewIntent of the running instance instead of starting a new one.
			pendingIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags);
		}

	}

	/*
	 * It is also possible to handle the intent in an existing activity
	 * (onNewIntent)
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		internalNewIntent(intent);
	}

	/**
	 * Clears the references held by this activity before it is destroyed
	 */
	@Override
	public void onDestroy() {
		Utility.clearReferences(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CandyUIUtility.fullkiosk(this);

		// Everything in the else branch, including enabling NFC dispatch, runs only when no reboot
		// is required.
		if (Utility.checkIfMustReboot(this)) {
		} else {
			Utility.getApplication(this).setCurrentActivity(this);

			CNYLog.d("[flow]",this.getClass().toString());

			((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
			CandyNetworkUtility.getCandyReachability(this).start();


			adapter = NfcAdapter.getDefaultAdapter(this);
			if (adapter != null) {
				// Null filters and tech lists mean every discovered tag is dispatched to this
				// activity while it is in front.
				adapter.enableForegroundDispatch(this, pendingIntent, null, null);
			}

		}
	}

	@Override
	protected void onStart() {
		applicationWillEnterForeground();
		super.onStart();
		CNYLog.d("[act]","candyactivity@onStart");

		CandyNetworkUtility.getCandyReachability(this).start();

		// Runs after the unconditional reachability start above and acts only if the app was
		// previously sent to the background.
		applicationDidEnterForeground();
		CandyUserData userData = null;
		// A failure loading the user data is ignored and treated like no user, so analytics
		// tracking is not started.
		try {
			userData = CandyDataManager.loadUserData(getApplicationContext());
		} catch (Exception e) {
		}
		if (userData != null) {
			String pesonAccount = SalesforceHelper.pesonAccountId();
			// Tracking starts only with a non-empty account id; an empty string skips it.
			if(pesonAccount.length()>0) {
				CandyAnalyticsManager.getInstance().startTracking(pesonAccount, getApplicationContext());
			}


		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		CNYLog.d("[act]","candyactivity@onstop");

		applicationDidEnterBackground();
	}

	private void applicationWillEnterForeground() {
	}

	private void applicationDidEnterForeground() {
		// Both branches start reachability the same way; the null check only selects the log
		// message.
		if (isAppWentToBg) {
			isAppWentToBg = false;
			if (CandyApplication.reachability != null) {
				CNYLog.d("[act]", "restarting reachability");
				CandyNetworkUtility.getCandyReachability(this).start();
			} else {
				CNYLog.d("[act]", "applicationDidEnterForeground reachability null");
				CandyNetworkUtility.getCandyReachability(this).start();
			}

			// While enrolling, appliances are not resumed and user update and sync are not
			// started, but the flag is still cleared.
			if (!Utility.isEnrolling(getApplicationContext())) {
				CandyDataManager.resumeAppliances(getApplicationContext());
				CandyApplication.userUpdater(getApplicationContext());
				CandyUserSynchManager.startWatching();
			}
		}
	}

	@Override
	protected void onPause() {
		Utility.clearReferences(this);
		super.onPause();
		CNYLog.d("[act]","candyactivity@pause");

		adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
			// Dispatch is turned off before the activity leaves the foreground, matching the
			// enable in onResume.
			adapter.disableForegroundDispatch(this);
		}


	}

	public void applicationDidEnterBackground() {

		// When the check fails nothing is stopped and the flag keeps its value.
		if (Utility.isApplicationBroughtToBackground(this)) {
			isAppWentToBg = true;

			CNYLog.d("[act]", "stopping reachability");
			if (CandyApplication.reachability != null) {
				CandyApplication.reachability.stop();
			}

			if (!Utility.isEnrolling(getApplicationContext())) {
				CandyDataManager.pauseAppliances(getApplicationContext());
			}

			// User sync is stopped even during enrollment, unlike appliance pausing.
			CandyUserSynchManager.stopWatching();
		}
	}

	/**
	 * The empty override never calls super, so the back key cannot close the activity.
	 */
	@Override
	public void onBackPressed() {
		// disabled
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!hasFocus) {
			// Collapse the status bar panels
			try {
				// On focus loss StatusBarManager.collapsePanels is looked up by reflection and
				// invoked on the "statusbar" service; any exception from lookup or call is
				// swallowed and the panels stay as they are.
				Object statusbarService = getSystemService("statusbar");
				Class.forName("android.app.StatusBarManager");
				Method collapse = Class.forName("android.app.StatusBarManager").getMethod("collapsePanels");
				collapse.setAccessible(true);
				collapse.invoke(statusbarService);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onUserInteraction() {
		// getInstance is called first so the idle checker exists before the static userNotIdle
		// call.
		CandyIdleChecker.getInstance(getApplicationContext());
		CandyIdleChecker.userNotIdle();
	}

	/**
	 * This method gets called, when a new Intent gets associated with the
	 * current activity instance. Instead of creating a new activity, onNewIntent
	 * will be called. In our case this method gets called, when the user
	 * attaches an NFC tag to the device.
	 */
	protected void internalNewIntent(Intent intent) {
		String action = intent.getAction();
		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
				|| NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
				|| NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) { // Get tag
			// The tag extra is cast and set as the driver's current tag; a missing extra passes
			// null.
			Parcelable extra = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			STDriver.setCurrentTag((Tag) extra);
		}
	}

}
