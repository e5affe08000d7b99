/*
 * AppCompat base activity with NFC tag dispatch, background tracking and a helper that swaps
 * fragments into a container. The pending intent built in onCreate is enabled for foreground
 * dispatch in onResume and disabled in onPause, so discovered tags reach onNewIntent, and from
 * there the tag driver, only while the activity is resumed. onStop and onStart share the static
 * isAppWentToBg flag: leaving the foreground stops reachability, appliance activity and user sync,
 * and the next onStart restarts them. Each user interaction resets the idle checker.
 */
package it.pelralix.core.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import it.candy.nfclibrary.classes.STDriver;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.CandyIdleChecker;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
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
public class CandyCompactActivity extends AppCompatActivity {
	/**
	 * Static and separate from the field of the same name in CandyActivity, so each base class
	 * tracks background transitions on its own.
	 */
	static public boolean isAppWentToBg = false;
	static public boolean isWindowFocused = false;

	private boolean isBackPressed = false;
	private PendingIntent nfcPendingIntent;
	/**
	 * replace removes any fragment already in the container before adding this one; the commit is
	 * applied asynchronously.
	 */
	protected void addFragment(Fragment fragment, int container) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(container, fragment);
		transaction.commit();
	}

	private PendingIntent pendingIntent;
	private NfcAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);



		// For an inner or anonymous subclass the enclosing class name is logged, otherwise the
		// activity's own class name.
		Class enclosingClass = getClass().getEnclosingClass();
		if (enclosingClass != null) {
			Log.d("Current Activity", enclosingClass.getName());
		} else {
			Log.d("Current Activity", getClass().getName());
		}

		adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
			int flags;
			// Android 12 and later require an explicit mutability flag; mutable lets the system
			// fill in the tag extras.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				flags = PendingIntent.FLAG_MUTABLE;
			} else {
				flags = 0;
			}
			// SINGLE_TOP on an intent to this class makes a tag go to onNewIntent of the running
			// instance.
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

	@Override
	protected void onResume() {
		super.onResume();

		// Dispatch is enabled before the reboot check, so it is active even when a reboot is
		// required.
		adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
			// Null filters and tech lists dispatch every discovered tag to this activity.
			adapter.enableForegroundDispatch(this, pendingIntent, null, null);
		}
		if (Utility.checkIfMustReboot(this)) {
		} else {


			CandyNetworkUtility.getCandyReachability(this).start();

		}
	}

	@Override
	protected void onStart() {
		Class enclosingClass = getClass().getEnclosingClass();
		if (enclosingClass != null) {
			Log.d("Current Activity", enclosingClass.getName());
		} else {
			Log.d("Current Activity", getClass().getName());
		}
		applicationWillEnterForeground();
		super.onStart();

		CandyNetworkUtility.getCandyReachability(this).start();

		applicationDidEnterForeground();
		CandyUserData userData = CandyDataManager.loadUserData(getApplicationContext());
		if (userData != null) {
			String pesonAccount = SalesforceHelper.pesonAccountId();
			// Any non-null account id, even an empty one, starts tracking.
			if (pesonAccount != null) {
				CandyAnalyticsManager.getInstance().startTracking(pesonAccount, getApplicationContext());
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		CNYLog.d("[act]", "candyactivity@onstop");

		applicationDidEnterBackground();
	}

	private void applicationWillEnterForeground() {
	}

	private void applicationDidEnterForeground() {
		// True only after applicationDidEnterBackground saw the app leave the foreground; it is
		// cleared before restarting services so the restart happens once per return.
		if (isAppWentToBg) {
			isAppWentToBg = false;
			// Both branches restart reachability identically; the check only changes the log line.
			if (CandyApplication.reachability != null) {
				CNYLog.d("[act]", "restarting reachability");
				CandyNetworkUtility.getCandyReachability(this).start();
			} else {
				CNYLog.d("[act]", "applicationDidEnterForeground reachability null");
				CandyNetworkUtility.getCandyReachability(this).start();
			}

			// During enrollment appliances stay paused and user update and sync are not restarted.
			if (!Utility.isEnrolling(getApplicationContext())) {
				CandyDataManager.resumeAppliances(getApplicationContext());
				CandyApplication.userUpdater(getApplicationContext());
				CandyUserSynchManager.startWatching();
			}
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

			// Sync watching stops even during enrollment.
			CandyUserSynchManager.stopWatching();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!hasFocus) {
			// Collapse the status bar panels
			try {
				// On focus loss the status bar panels are collapsed through reflection on the
				// "statusbar" service; any exception is swallowed.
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
		// The instance is obtained first so the idle checker exists before the static userNotIdle
		// call.
		CandyIdleChecker.getInstance(getApplicationContext());
		CandyIdleChecker.userNotIdle();
	}

	@Override
	protected void onPause() {
		super.onPause();

		adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
			try {
				// An exception from disabling dispatch is printed and ignored so onPause still
				// completes.
				adapter.disableForegroundDispatch(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method gets called, when a new Intent gets associated with the
	 * current activity instance. Instead of creating a new activity, onNewIntent
	 * will be called. In our case this method gets called, when the user
	 * attaches an NFC tag to the device.
	 */
	private void internalNewIntent(Intent intent) {
		String action = intent.getAction();
		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
				|| NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
				|| NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) { // Get tag
			Parcelable extra = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			// The tag extra is cast and set as the driver's current tag; a missing extra passes
			// null.
			STDriver.setCurrentTag((Tag) extra);
		}
	}

}
