/*
 * Shows the main screen for the NFC dishwasher: a navigation drawer, a toolbar, and a tabbed
 * ViewPager built for the appliance loaded from the shared data manager. The options menu opens
 * the voice assistant, opens the drawer, or starts a confirmed removal. Removal is a chain of
 * callbacks across threads. A progress dialog appears and a timer thread hands control back to the
 * UI thread. Then the demo, network and token checks run and the server removal is requested. On
 * success a second timer deletes local data before the UI thread returns to the home screen. The
 * dialog in pg is shared along this chain and dismissed at its end.
 */
package it.pelralix.core.nfc.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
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
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.nfc.adapters.CandyNFCDWTabAdapter;
import it.pelralix.core.nfc.managers.CareFilterRemainderManager;
import it.pelralix.core.persistence.Persistence;

import java.util.Timer;
import java.util.TimerTask;

public class DSHW_NFC_00_ShowSelectedDishWasherPhone extends CandyCompactActivity implements DemoChooserPresenter.DemoChooserPresenterInterface {

    private DrawerLayout drawerLayout;
    private ViewPager mViewPager;

    private CandyNFCDWTabAdapter nfcTabAdapter;

    public CandyNFCDishWasher dishwasherNFC;
    private ProgressDialog pg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_main);

        //Setup drawer
        drawerLayout = findViewById(R.id.drawer_layout);
        // Selecting a drawer item is consumed with no action; the drawer content comes from the
        // navigation fragment added below.
        NavigationView navigationView = findViewById(R.id.navigation_fragment_container);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(
                    item -> {
                        return true;
                    });
        }

        //Add navigation fragment
        if (getSupportFragmentManager().findFragmentByTag("TAG_NAV_FRAGMENT") == null) {

            // The fragment is added only when none with this tag exists, so a recreated activity
            // whose fragments were restored does not stack a second copy.
            HomeNavigationFragment navigationFragment = HomeNavigationFragment.newInstance(NavigationRoute.DISHWASHER);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.navigation_fragment_container, navigationFragment, "TAG_NAV_FRAGMENT")
                    .commit();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Customize custom toolbar title
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.NFC_DW_GEN_DISHWASHERNFC);
        CandyUIUtility.setFontBoldNFC(toolbarTitle, getApplicationContext());

        //Show and customize drawer toggle icon
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            // The up indicator is replaced by a menu icon; tapping it arrives as android.R.id.home
            // and opens the drawer.
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_ss);
        }

        // The same dishwasher object is shared with the tab adapter and used for page analytics
        // and for removal.
        this.dishwasherNFC = Utility.getSharedDataManager(DSHW_NFC_00_ShowSelectedDishWasherPhone.this).getDishWasherNFC();

        nfcTabAdapter = new CandyNFCDWTabAdapter(getSupportFragmentManager(), getApplicationContext(), this.dishwasherNFC);

        mViewPager = (ViewPager) findViewById(R.id.container);

        mViewPager.setAdapter(nfcTabAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Pages are logged from onPageScrolled, which runs on each scroll callback rather
                // than once per selection. Each page position gets its own page name, logged with
                // the appliance serial number.
                switch (position) {
                    case 0:
                        //HOME
                        FirebaseAnalyticsManager.INSTANCE.logPage("DSHW_NFC_00_ShowSelectedDishWasherPhone", "dw_nfc_home", dishwasherNFC.serialNumber);
                        break;

                    case 1:
                        //PROGRAMS
                        FirebaseAnalyticsManager.INSTANCE.logPage("DSHW_NFC_00_ShowSelectedDishWasherPhone", "dw_nfc_cycles", dishwasherNFC.serialNumber);
                        break;

                    case 2:
                        //SUPPORT
                        FirebaseAnalyticsManager.INSTANCE.logPage("DSHW_NFC_00_ShowSelectedDishWasherPhone", "dw_nfc_support", dishwasherNFC.serialNumber);
                        break;

                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);

        // Tab views exist only after setupWithViewPager, so the bold font is applied afterwards.
        // The code walks the first child of the TabLayout and sets the font on each TextView
        // inside every tab.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        int tabsCount = vg.getChildCount();

        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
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
        getMenuInflater().inflate(R.menu.menu_dw_nfc, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Voice control consumes the event. Home and a confirmed remove fall through to the
        // superclass after their action, but the demo popup returns true.
        if (id == R.id.action_voicecontrol) {

            launchVoiceAssistant();
            return true;
        }
        if(id == android.R.id.home){

            drawerLayout.openDrawer(GravityCompat.START);
        }

        else if(id == R.id.action_remove){

            // In demo mode the appliance cannot be removed, so only an explanatory popup is shown.
            if(CandyApplication.isDemo(this)) {

                CandyUIUtility.showNaivePopup(R.string.app_name, R.string.NOT_REMOVABLE_APPLIANCES_DEMO, R.string.GEN_OK, this);
                return true;

            }
            else {

                // Title and body are internationalized with a single empty-string argument; the
                // confirm action runs remove(), and cancel does nothing.
                CandyUIUtility.showNaivePopup(
                        CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_TITLE, new String[]{""}),
                        CandyStringUtility.internationalize(this, R.string.NFC_REMOVE_FROM_SERVER_BODY, new String[]{""}),
                        getString(R.string.REMOVE_FROM_SERVER_BUTTON),
                        getString(R.string.GEN_CANCEL),
                        this,
                        new Runnable() {
                            @Override
                            public void run() {

                                remove();
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
            }
        }


        return super.onOptionsItemSelected(item);
    }

    private void launchVoiceAssistant(){
        startActivity(
                new Intent(
                        getApplicationContext(),
                        VoiceAssistantDWActivity.class));
    }

    private void remove() {

        // The dialog is kept in pg so later steps of the chain can dismiss it.
        pg = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        pg.show();

        // After 500 ms the chain continues on a Timer thread, which is why startErasure switches
        // back to the UI thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                startErasure();
            }
        }, 500);
    }

    private void startErasure() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                __startErasurePreCheck();
            }
        });

    }

    private void __startErasurePreCheck() {

        // When runIfDemo returns true the chain ends here, and the runnable passed to it leads
        // straight to finishedErasure without contacting the server.
        if(CandyApplication.runIfDemo(new Runnable() {
            @Override
            public void run() {
                finishedErasure();
            }
        }, this)) {
            return;
        }

        // Without internet the dialog is hidden and nothing is removed.
        if(!CandyNetworkUtility.isInternetAvailable(this, true)) {
            CandyUIUtility.hideWaitProgress(this, pg);
            return;
        }

        // Server removal starts only after the token check succeeds; a failed check goes to the
        // unauthorized handling instead.
        CandyNetworkUtility.checkToken(this,
                new Runnable() {
                    @Override
                    public void run() {
                        __startErasure();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        CandyNetworkUtility.handleUnauthorized(DSHW_NFC_00_ShowSelectedDishWasherPhone.this);
                    }
                }
        );
    }

    private void __startErasure() {

        // On success the local data is removed after another 200 ms on a Timer thread; on failure
        // the error popup path runs.
        ConnectionManager.removeApplianceFromServer(dishwasherNFC.uid, this,
                new Runnable() {
                    @Override
                    public void run() {
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                startErasureLocal();
                            }
                        }, 200);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        cannotRemoveAppliance();
                    }
                }
        );
    }


    protected void cannotRemoveAppliance() {

        // The error popup appears only while the dialog is still showing; otherwise nothing is
        // shown.
        if (pg != null && pg.isShowing()) {

            pg.dismiss();
            pg = null;

            CandyUIUtility.showNaivePopup("Error", "Impossible to remove appliance from server", "OK", this);
        }
    }

    private void startErasureLocal() {

        // Runs on the Timer thread: the appliance, its programs and the stored statistics response
        // are removed from persistence and from the configured appliances, and only then does the
        // UI thread finish.
        String wdID = dishwasherNFC.uid;
        Persistence.removeAppliancesWithID(wdID, this);
        Persistence.removeProgramsForAppliance(wdID, this);
        Persistence.removeStatisticResponse(this);

        CandyDataManager.getInstance(getApplicationContext()).removeConfiguredAppliance(wdID);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishedErasure();
            }
        });
    }

    protected void finishedErasure() {
        // Expects pg to have been set by remove(); it is dismissed and cleared here.
        this.pg.dismiss();
        pg = null;

        // Flags the home screen to refresh its shelf, then opens HomeActivity with
        // FLAG_ACTIVITY_CLEAR_TASK and finishes without a transition animation.
        Utility.getApplication(this).homeShouldUpdateShelf=true;

        Intent i = new Intent(getApplicationContext(), HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
        overridePendingTransition(0, 0);
    }
}
