/*
 * Shows one stored NFC washer appliance in a tabbed screen and lets the user remove it, restart an
 * enrollment flow, open a voice assistant or open the navigation drawer. onCreate reads the
 * WASHER_TYPE extra to choose which appliance to load from the shared data manager and which tab
 * adapter to use, and finishes at once when that appliance is absent. Removal runs as a chain:
 * remove shows a wait dialog, a 500 ms timer calls startErasure, the UI thread runs the pre-check,
 * then server removal, a 200 ms timer to local cleanup, and finishedErasure returns to home. The
 * field pg holds that dialog across every step and is dismissed by finishedErasure or
 * cannotRemoveAppliance.
 */
package it.pelralix.core.nfc.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDatePhoneActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.models.NavigationRoute;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.nfc.adapters.CandyNFCFATTabAdapter;
import it.pelralix.core.nfc.adapters.CandyNFCTabAdapter;
import it.pelralix.core.nfc.adapters.CandyNFCWDTabAdapter;
import it.pelralix.core.nfc.managers.CareFilterRemainderManager;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.persistence.Persistence;

import java.util.Timer;
import java.util.TimerTask;

public class WSHR_NFC_00_ShowSelectedWasherPhone extends CandyCompactActivity implements DemoChooserPresenter.DemoChooserPresenterInterface {
	private DrawerLayout drawerLayout;
	private ViewPager mViewPager;
	private CandyNFCTabAdapter nfcTabAdapter;
	private ProgressDialog pg;
	/**
	 * Set once in onCreate; the menu, enrollment restart and removal all read it, and removal keys
	 * everything by its uid.
	 */
	public CandyWasherNFC washerNFC;

	/**
	 * Intent extra key; onCreate handles the values "washer", "washer-nfc", "washer_dryer" and
	 * "washer_fat".
	 */
	public static final String WASHER_TYPE = "WASHER_TYPE";
	/**
	 * Used when the intent has no WASHER_TYPE extra, so the screen then behaves as a plain washer.
	 */
	private String washer_type = "washer";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_nfc_main);

		if (getIntent().hasExtra(WASHER_TYPE))
			washer_type = getIntent().getStringExtra(WASHER_TYPE);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
		CandyUIUtility.setFontBoldNFC(toolbarTitle, this.getApplicationContext());

		// Only the washer_dryer branch changes this route; it is passed to the navigation fragment
		// below.
		NavigationRoute navigationRoute = NavigationRoute.WASHER;

		// For example "washer-nfc" takes the same branch as "washer", and the toolbar keeps the
		// title from the layout.
		if (washer_type.equals("washer") || washer_type.equals("washer-nfc")) {
			this.washerNFC = Utility.getSharedDataManager(this).getWasherNFC();
			if (this.washerNFC == null) {
				// The return matters: finish alone would let the rest of setup run with no
				// appliance and no adapter.
				finish(); /* don't continue */
				return;
			}

			nfcTabAdapter = new CandyNFCTabAdapter(getSupportFragmentManager(), getApplicationContext(), this.washerNFC);

		} else if (washer_type.equals("washer_dryer")) {
			this.washerNFC = Utility.getSharedDataManager(this).getWasherDryerNFC();

			if (this.washerNFC == null) {
				finish(); /* don't continue */
				return;
			}

			nfcTabAdapter = new CandyNFCWDTabAdapter(getSupportFragmentManager(), getApplicationContext(), this.washerNFC);
			toolbarTitle.setText(R.string.NFC_WD_GEN_WASHDRY_NFC);

			navigationRoute = NavigationRoute.WASHER_DRYER;

		} else if (washer_type.equals("washer_fat")) {
			this.washerNFC = Utility.getSharedDataManager(this).getWasherNFCFAT();

			if (this.washerNFC == null) {
				finish(); /* don't continue */
				return;
			}

			nfcTabAdapter = new CandyNFCFATTabAdapter(getSupportFragmentManager(), getApplicationContext(), this.washerNFC);

			toolbarTitle.setText(R.string.NFC_FAT_GENERAL_WASHER_NAME);
		}

		drawerLayout = findViewById(R.id.drawer_layout);
		NavigationView navigationView = findViewById(R.id.navigation_fragment_container);
		if(navigationView!=null) {
			// Every drawer item selection is reported as handled and nothing else is done here.
			navigationView.setNavigationItemSelectedListener(menuItem -> {
				return true;
			});
		}

		String tag = "TAG_NAV_FRAGMENT";
		// The fragment manager restores tagged fragments after recreation, so this check stops a
		// second navigation fragment being added on rotation.
		if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
			HomeNavigationFragment navigationFragment = HomeNavigationFragment.newInstance(navigationRoute);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.navigation_fragment_container, navigationFragment, tag).commit();
		}

		ActionBar ab = getSupportActionBar();

		if (ab != null) {
			ab.setHomeButtonEnabled(true);
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setDisplayShowTitleEnabled(false);
			// The home button shows a menu icon; onOptionsItemSelected opens the drawer for it
			// instead of navigating up.
			ab.setHomeAsUpIndicator(R.drawable.ic_menu_ss);
		}

		mViewPager = findViewById(R.id.container);
		mViewPager.setAdapter(nfcTabAdapter);

		TabLayout tabLayout = findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(mViewPager);

		// Must follow setupWithViewPager, which creates the tabs; the first child of TabLayout
		// holds the tab views, and each TextView inside one gets the bold NFC font.
		ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
		int tabsCount = vg.getChildCount();
		for (int j = 0; j < tabsCount; j++) {
			ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
			int tabChildCount = vgTab.getChildCount();
			for (int i = 0; i < tabChildCount; i++) {
				View tabViewChild = vgTab.getChildAt(i);
				if (tabViewChild instanceof TextView) {
					CandyUIUtility.setFontBoldNFC((TextView) tabViewChild, this);
				}
			}
		}

		CareFilterRemainderManager.with(getApplicationContext());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_waasher_nfc, menu);

		// The restart item stays visible only when canEnrollDNG accepts the current appliance.
		if (!NFCUIUtility.canEnrollDNG(this.washerNFC))
			menu.findItem(R.id.action_restart_dng).setVisible(false);

		// Either condition below hides voice control; neither one shows it again.
		if (Utility.isChinese())
			menu.findItem(R.id.action_voicecontrol).setVisible(false);

		if (CandyApplication.isJinling(this))
			menu.findItem(R.id.action_voicecontrol).setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		final int itemId = item.getItemId();
		if (itemId == R.id.action_voicecontrol) {
			launchVoiceAssistant();
			return true;
		} else if (itemId == android.R.id.home) {
			drawerLayout.openDrawer(Gravity.START);
			return true;
		} else if (itemId == R.id.action_remove) {

			// In demo mode a popup replaces removal and nothing is erased.
			if (CandyApplication.isDemo(this)) {
				CandyUIUtility.showNaivePopup(R.string.app_name, R.string.NOT_REMOVABLE_APPLIANCES_DEMO, R.string.GEN_OK, this);
				return true;
			}

			// Confirming runs remove, cancelling does nothing; this branch does not return, so
			// control reaches the superclass call at the end.
			CandyUIUtility.showNaivePopup(CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_TITLE, new String[] { "" }),
					CandyStringUtility.internationalize(this, R.string.NFC_REMOVE_FROM_SERVER_BODY, new String[] { "" }), getString(R.string.REMOVE_FROM_SERVER_BUTTON),
					getString(R.string.GEN_CANCEL), this, new Runnable() {

						@Override
						public void run() {
							remove();
						}
					}, new Runnable() {

						@Override
						public void run() {
							// refuse to remove
						}
					});

		} else if (itemId == R.id.action_restart_dng) {
			// The uid is stored as the temporary enrollment UID before either screen is opened.
			CandyDataManager.setEnrollmentTempUID(this.washerNFC.uid, this);

			// With no saved purchase date, serial and model are saved only when absent, so values
			// already stored are kept, and the purchase date screen opens with the "emergency"
			// extra; otherwise the register prompt opens.
			if (Persistence.getNFCExtraInfo("enroll.dg.date", this.getApplicationContext()) == null) {

				if (Persistence.getNFCExtraInfo("enroll.dg.serial", this.getApplicationContext()) == null)
					Persistence.setNFCExtraInfo("enroll.dg.serial", this.washerNFC.serialNumber, this.getApplicationContext());

				if (Persistence.getNFCExtraInfo("enroll.dg.model", this.getApplicationContext()) == null)
					Persistence.setNFCExtraInfo("enroll.dg.model", this.washerNFC.model, this.getApplicationContext());

				Intent i = new Intent(this.getApplicationContext(), NRLM_NFC_06_EnterPurchaseDatePhoneActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("emergency", "true");
				this.startActivity(i);
				this.overridePendingTransition(0, 0);
				this.finish();
			} else {
				Intent i = new Intent(this.getApplicationContext(), NRLM_NFC_04_AskForRegisterPhoneActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.startActivity(i);
				this.overridePendingTransition(0, 0);
				this.finish();
			}

		}
		// Voice control and home returned true above; remove and restart fall through to here.
		return super.onOptionsItemSelected(item);
	}

	private void launchVoiceAssistant() {
		// Only "washer_dryer" gets the washer dryer assistant; every other type gets the general
		// one.
		if (washer_type.equals("washer_dryer")) {
			startActivity(new Intent(getApplicationContext(), WDVoiceAssistantActivity.class));
		} else {
			startActivity(new Intent(getApplicationContext(), VoiceAssistantActivity.class));
		}
	}

	private void remove() {
		pg = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
		pg.show();

        // The task runs on the Timer's own thread, which is why startErasure posts the next step
        // back to the UI thread.
        Timer eraseTimer = new Timer();
        eraseTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                startErasure();
            }
        }, 500);

    }

	private void startErasure() {

         this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
                __startErasurePreCheck();
            }
        });
	}

	private void __startErasurePreCheck() {

		// When runIfDemo returns true the method stops here; its runnable leads straight to
		// finishedErasure, so no server or local data is touched.
		if (CandyApplication.runIfDemo(new Runnable() {

			@Override
			public void run() {
				finishedErasure();

            }
		}, this))
            return; /* nothing to do in demo mode */

        // Without internet the wait dialog is hidden and the appliance stays untouched.
        if (!CandyNetworkUtility.isInternetAvailable(this, true)) {
            CandyUIUtility.hideWaitProgress(this, pg);
            return;
        }

        // A valid token continues to server removal; an unauthorized one is handed to
        // handleUnauthorized.
        CandyNetworkUtility.checkToken(this, new Runnable() {

            @Override
            public void run() {
                /* run this if everything is ok */
                __startErasure();
            }
        }, new Runnable() {

            @Override
            public void run() {
                /* run this if unauthorized */
                CandyNetworkUtility.handleUnauthorized(WSHR_NFC_00_ShowSelectedWasherPhone.this);
            }
        });
    }

	private void __startErasure() {
		    // On success a 200 ms timer runs local cleanup off the UI thread; on failure
		    // cannotRemoveAppliance runs.
		    ConnectionManager.removeApplianceFromServer( this.washerNFC.uid, this, new Runnable() {

			@Override
			public void run() {
                Timer eraseTimer = new Timer();
                eraseTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        startErasureLocal();
                    }
                }, 200);
            }
		}, new Runnable() {

			@Override
			public void run() {
                cannotRemoveAppliance();
            }
		});
    }

    /**
     * Acts only while the dialog is showing, and clearing pg makes a repeat call do nothing.
     */
    protected void cannotRemoveAppliance() {
        if (this.pg != null && this.pg.isShowing()) {
            this.pg.dismiss();
            this.pg = null;
            CandyUIUtility.showNaivePopup("Error", "Impossible to remove appliance from server", "OK", this);
        }
    }

    private void startErasureLocal() {
        // Local cleanup removes the appliance records, then its programs, then the stored
        // statistics response, which is not keyed by appliance, then the configured entry in the
        // data manager.
        String applId = this.washerNFC.uid;

        Persistence.removeAppliancesWithID(applId, this);
        Persistence.removeProgramsForAppliance(applId, this);
        Persistence.removeStatisticResponse(this);
        CandyDataManager cm = CandyDataManager.getInstance(this.getApplicationContext());
        cm.removeConfiguredAppliance(applId);
        // This runs on the Timer thread, so the dialog dismissal and navigation in finishedErasure
        // are posted to the UI thread.
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                finishedErasure();
            }
        });

    }

    /**
     * Returns a new StatisticsResponse on each call; being protected and non-final, subclasses can
     * override it.
     */
    protected StatisticsResponse getResponseStatistics() {
        return new StatisticsResponse();
    }

    protected void finishedErasure() {
        // pg was set by remove, which starts every path that reaches here, including the demo
        // path.
        pg.dismiss();
        pg = null;

        // Set on the application object so the home screen knows its shelf changed after the
        // appliance was removed.
        Utility.getApplication(this).homeShouldUpdateShelf = true;

        Intent intent = new Intent(this.getApplicationContext(), HomeActivity.class);
        // The home activity is started and this one finished, and the transition with zero
        // animations follows the finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        this.finish();
        overridePendingTransition(0, 0);

    }
}
