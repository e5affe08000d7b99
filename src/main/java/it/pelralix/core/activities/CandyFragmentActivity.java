/*
 * Base activity for the app's fragment-based screens. It wraps the lifecycle with kiosk display,
 * network reachability, analytics, idle tracking and NFC tag capture. loadNFC in onCreate builds a
 * PendingIntent that reopens this same class as single-top; onResume hands it to NFC foreground
 * dispatch and onPause withdraws it. Scanned tags therefore arrive in onNewIntent, and
 * internalNewIntent passes them to STDriver. onStop sets isAppWentToBg when the whole app went to
 * the background, and the next onStart reads that flag to resume appliances and user syncing.
 */
package it.pelralix.core.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.candy.nfclibrary.classes.STDriver;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.CandyIdleChecker;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyUserSynchManager;
import it.pelralix.core.salesforce.SalesforceHelper;
import it.pelralix.core.shared.utils.CNYLog;

import java.lang.reflect.Method;

public class CandyFragmentActivity extends FragmentActivity {
    /**
     * Set by applicationDidEnterBackground and cleared by applicationDidEnterForeground, so the
     * resume work runs once per real trip to the background, not on every switch between screens.
     */
    private boolean isAppWentToBg = false;
    private boolean isWindowFocused = false;
    private boolean isBackPressed = false;
    private NfcAdapter adapter;
    /**
     * Built by loadNFC; it stays null on devices without an NFC adapter, and in that case it is
     * never handed to the adapter.
     */
    private PendingIntent pendingIntent;

    /**
     * Back presses are ignored because this override does not call super.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        // Logs the outer class name when the running activity is a nested class, otherwise the
        // activity's own class name.
        Class<?> enclosingClass = getClass().getEnclosingClass();
        if (enclosingClass != null) {
            Log.d("Current Activity", enclosingClass.getName());
        } else {
            Log.d("Current Activity", getClass().getName());
        }
        // pendingIntent must exist before onResume enables foreground dispatch.
        loadNFC();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A scanned tag is delivered here because the dispatch intent targets this class with
        // FLAG_ACTIVITY_SINGLE_TOP, which reuses the running instance.
        internalNewIntent(intent);
    }

    @Override
    protected void onStart() {
        applicationWillEnterForeground();
        super.onStart();
        // When a reboot is required, the rest of the start sequence is skipped: reachability,
        // foreground resume, analytics and kiosk mode.
        if (Utility.checkIfMustReboot(this)) {
            return;
        }
        CandyNetworkUtility.getCandyReachability(this).start();
        applicationDidEnterForeground();

        // Tracking starts only when a user is stored and an account id is available; otherwise
        // start continues without analytics.
        if (CandyDataManager.loadUserData(getApplicationContext()) != null) {
            String accountId = SalesforceHelper.pesonAccountId();
            if (accountId != null){
                String id = accountId;
                CandyAnalyticsManager.getInstance().startTracking(id, getApplicationContext());
            }
        }
        CandyUIUtility.fullkiosk(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Class<?> enclosingClass = getClass().getEnclosingClass();
        if (enclosingClass != null) {
            Log.d("Current Activity", enclosingClass.getName());
        } else {
            Log.d("Current Activity", getClass().getName());
        }
        // The version label is attached to the first child of the system content frame, the root
        // of the screen's layout.
        View root = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        CandyUIUtility.addVersionTo(root, this);
        CandyUIUtility.fullkiosk(this);
        loadNFC();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.checkIfMustReboot(this)) {
            return;
        }
        // Registers this screen as the application's current activity, after the reboot check has
        // passed.
        Utility.getApplication(this).setCurrentActivity(this);
        CNYLog.d("[force]", "RESUMED");
        CNYLog.d("[flow]", this.getClass().toString());
        CandyNetworkUtility.getCandyReachability(this).start();
        CandyUIUtility.fullkiosk(this);
        // Null filters and tech lists make the system route every discovered tag to this activity
        // while it is in the foreground.
        adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter != null) {
            adapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        CNYLog.d("[act]", "candyactivity@onstop");
        // Runs after super.onStop so the background check sees the activity already stopped.
        applicationDidEnterBackground();

    }

    @Override
    protected void onPause() {
        Utility.clearReferences(this);
        super.onPause();
        // Foreground dispatch has to be withdrawn before the activity leaves the foreground, so
        // this is paired with the enable call in onResume.
        adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter != null) {
            adapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onDestroy() {
        Utility.clearReferences(this);
        super.onDestroy();
    }

    private void applicationWillEnterForeground() {
        Log.d("CandyFragmentActivity", "applicationWillEnterForeground");
    }

    protected void applicationDidEnterForeground() {
        // Both branches restart reachability; they differ only in what they log.
        if (isAppWentToBg == true) {
            isAppWentToBg = false;
            if (CandyApplication.reachability != null) {
                CNYLog.d("[act]", "restarting reachability");
                CandyNetworkUtility.getCandyReachability(this).start();
            } else {
                CNYLog.d("[act]", "applicationDidEnterForeground reachability null");
                CandyNetworkUtility.getCandyReachability(this).start();
            }
            // While enrolling, appliances are not resumed and the user is not updated.
            if (!Utility.isEnrolling(getApplicationContext())) {
                CandyDataManager.resumeAppliances(this.getApplicationContext());
                CandyApplication.userUpdater(this.getApplicationContext());
                CandyUserSynchManager.startWatching();
            }
        }
    }

    public void applicationDidEnterBackground() {
        // Only acts when Utility reports that the whole app went to the background, not merely
        // that this one activity stopped.
        if (Utility.isApplicationBroughtToBackground(this)) {
            isAppWentToBg = true;
            CNYLog.d("[act]", "stopping reachability");
            if (CandyApplication.reachability != null) {
                CandyApplication.reachability.stop();
            }
            if (!Utility.isEnrolling(getApplicationContext())) {
                CandyDataManager.pauseAppliances(this.getApplicationContext());
            }
            // stopWatching runs even during enrollment, unlike pauseAppliances.
            CandyUserSynchManager.stopWatching();

        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On losing focus, for example when the status bar is pulled down, the panels are
        // collapsed through a reflective call to StatusBarManager.collapsePanels. Any failure is
        // swallowed, so the screen simply keeps running where the call is not allowed.
        if (!hasFocus) {
            // Collapse the status bar panels
            try {
                Object statusBarService = getSystemService("statusbar");
                Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
                Class<?> statusBarClass = Class.forName("android.app.StatusBarManager");
                Method collapseStatusBar;
                collapseStatusBar = statusBarClass.getMethod("collapsePanels");
                collapseStatusBar.setAccessible(true);

                collapseStatusBar.invoke(statusBarService);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onUserInteraction() {
        // Every touch or key event resets the idle timer through the static userNotIdle.
        CandyIdleChecker checker = CandyIdleChecker.getInstance(this.getApplicationContext());
        CandyIdleChecker.userNotIdle();
    }

    private void internalNewIntent(Intent intent) {

        String action = intent.getAction();
        // Only the three NFC discovery actions carry a tag extra; other intents are ignored.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) ||
                NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            STDriver.setCurrentTag((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG));
        }
    }

    void loadNFC() {

        if (NfcAdapter.getDefaultAdapter(this) != null) {
            // From Android 12 a PendingIntent must declare its mutability, and dispatch needs a
            // mutable one so the system can add the tag extras. Older versions use no flags.
            int FLAG_MUTABLE = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                FLAG_MUTABLE = PendingIntent.FLAG_MUTABLE;
            }
            // Request code 0, and the target is the runtime class, so each subclass receives its
            // own tags.
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), FLAG_MUTABLE);
        }
    }

    /**
     * replace removes any fragments already in the container with id view. commit is asynchronous,
     * and it throws if called after the activity state has been saved.
     */
    protected void addFragment(Fragment fragment, int view) {
        // 1. Get Fragment Manager
        FragmentManager fragmentManager = getSupportFragmentManager();

        // 2. Get Fragment Transaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 3. Replace fragment to specific frame
        transaction.replace(view, fragment);
        // 4. Commit transaction;
        transaction.commit();
    }

}
