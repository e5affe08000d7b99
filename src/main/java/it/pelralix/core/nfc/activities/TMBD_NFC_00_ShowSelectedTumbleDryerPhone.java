/*
 * Shows one tumble dryer read over NFC as a tabbed screen and lets the user remove it from the
 * server. onCreate reads the dryer once from the shared data manager into washerNFC, which feeds
 * the tab adapter and the analytics page logs. Removal goes from the options menu to
 * showRemoveDialog and then startRemove, after which the remover reports back through the
 * CandyApplianceRemoverInterface callbacks below. Those callbacks show and dismiss the wait dialog
 * kept in pg, so onRemoveStarted has to come before the completion or failure callback for the
 * dialog to be closed.
 */
package it.pelralix.core.nfc.activities;

import android.app.ProgressDialog;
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

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.models.NavigationRoute;
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment;
import it.pelralix.core.managers.remover.CandyApplianceRemoverFactory;
import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.nfc.adapters.CandyNFCTDTabAdapter;
import it.pelralix.core.nfc.managers.CareFilterRemainderManager;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;

public class TMBD_NFC_00_ShowSelectedTumbleDryerPhone extends CandyCompactActivity implements CandyApplianceRemover.CandyApplianceRemoverInterface, DemoChooserPresenter.DemoChooserPresenterInterface {

    private ViewPager mViewPager;
    private CandyNFCTDTabAdapter nfcTabAdapter;
    public CandyWasherNFC washerNFC;
    /**
     * Wait dialog created in onRemoveStarted; set back to null after each dismissal so a later
     * callback does not dismiss it twice.
     */
    private ProgressDialog pg;
    protected static final int REMOVE_CODE = 123;
    /**
     * A new remover is created on every startRemove call, and this activity is its callback
     * listener.
     */
    private CandyApplianceRemover remover;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_main);

        // Kept in a field because the toolbar home button in onOptionsItemSelected opens this
        // drawer.
        this.drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation_fragment_container);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(menuItem -> {
                return true;
            });
        }
        // After recreation the fragment manager restores the tagged fragment, so the tag check
        // stops a second navigation fragment from being added.
        if (getSupportFragmentManager().findFragmentByTag("TAG_NAV_FRAGMENT") == null) {
            final HomeNavigationFragment fragment = HomeNavigationFragment.newInstance(NavigationRoute.TUMBLE_DRYER);
            getSupportFragmentManager().beginTransaction().add(R.id.navigation_fragment_container, fragment, "TAG_NAV_FRAGMENT").commit();
        }

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(R.string.NFC_TD_GEN_TUMBLER_NFC);
        CandyUIUtility.setFontBoldNFC(title, getApplicationContext());

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
            // The up arrow is replaced by a menu icon, and pressing it opens the drawer instead of
            // navigating up.
            ab.setHomeAsUpIndicator(R.drawable.ic_menu_ss);
        }
        // Read only once here, so later changes in the shared data manager reach only startRemove,
        // which reads it again.
        washerNFC = Utility.getSharedDataManager(this).getTumbleDryerNFC();



        nfcTabAdapter = new CandyNFCTDTabAdapter(getSupportFragmentManager(), getApplicationContext(), washerNFC);
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(nfcTabAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);

        // The TabLayout's first child holds one view per tab. This walk only finds tabs after
        // setupWithViewPager has created them from the adapter.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    CandyUIUtility.setFontBoldNFC(((TextView) tabViewChild), this);
                }
            }
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0, 1 and 2 are logged as the home, cycles and support pages. Any other
                // position logs nothing.
                switch (position) {
                    case 0:
                        FirebaseAnalyticsManager.INSTANCE.logPage("TMBD_NFC_00_ShowSelectedTumbleDryerPhone", "td_nfc_home", washerNFC.serialNumber);
                        break;
                    case 1:
                        FirebaseAnalyticsManager.INSTANCE.logPage("TMBD_NFC_00_ShowSelectedTumbleDryerPhone", "td_nfc_cycles", washerNFC.serialNumber);
                        break;
                    case 2:
                        FirebaseAnalyticsManager.INSTANCE.logPage("TMBD_NFC_00_ShowSelectedTumbleDryerPhone", "td_nfc_support", washerNFC.serialNumber);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CareFilterRemainderManager.with(getApplicationContext());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_td_nfc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled id returns true to consume the event, and unknown ids fall through to the
        // superclass.
        if (id == R.id.action_voicecontrol) {
            launchVoiceAssistant();
            return true;
        }
        if (id == android.R.id.home) {
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }
        if(id == R.id.action_remove) {
            showRemoveDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showRemoveDialog(){
        // Confirming runs startRemove. Cancel is given a null listener, so it only closes the
        // dialog.
        DialogHelper.showDoubleActionCustomDialog(this,
                CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_TITLE, ""),
                CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_BODY, ""),
                CandyStringUtility.internationalize(this, R.string.REMOVE_APPLIANCE, ""),
                CandyStringUtility.internationalize(this, R.string.GEN_CANCEL, ""),
                view -> startRemove(),
                null);
    }

    private void startRemove(){
        // The shared dryer is read again and must be a CandyNFCTumbleDryer, or the cast throws
        // ClassCastException. Its uid is the id handed to the remover.
        String hwId= ((CandyNFCTumbleDryer) Utility.getSharedDataManager(this).getTumbleDryerNFC()).uid;
        remover = CandyApplianceRemoverFactory.removerWithType(2);
        // init must come before startRemove so that the remover has a context and a listener
        // before it reports anything.
        remover.init(getApplicationContext(), this);
        remover.startRemove(hwId);
    }


    @Override
    public void onIsDemo() {
        // Called instead of a removal when the appliance is a demo, so only a notice is shown.
        CandyUIUtility.showNaivePopup(R.string.app_name,
                R.string.NOT_REMOVABLE_APPLIANCES_DEMO,
                R.string.GEN_OK,
                this);
    }

    @Override
    public void onNoInternet() {
        CandyUIUtility.showNaivePopup(R.string.SERVER_NOT_REACHABLE_TITLE,
                R.string.SERVER_NOT_REACHABLE_MESSAGE,
                R.string.GEN_OK, this);
    }

    @Override
    public void onRemoveStarted() {
        // Each start creates a new dialog and overwrites any earlier reference in pg.
        pg = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT)) ;
        pg.show();;
    }

    @Override
    public void onCantRemoveFromServer() {
        // The error popup appears only while the wait dialog is still showing, so a failure
        // reported with no dialog up stays silent.
        if(pg != null && pg.isShowing()){
            pg.dismiss();
            pg=null;
            CandyUIUtility.showNaivePopup("Error", "Impossible to remove appliance from server", "OK", this);
        }
    }

    @Override
    public void onRemoveCompleted() {
        // Can be called off the main thread. It then re-posts itself to the UI thread and returns,
        // so that the dialog and the navigation run on the main thread.
        if(!Utility.isMainThread()) {
            runOnUiThread(this::onRemoveCompleted);
            return;
        }
        if(pg != null && pg.isShowing()) {
            pg.dismiss();
            pg=null;
        }
        // Runs whether or not a wait dialog was showing, and leaves this screen for home after the
        // stored data is updated.
        CandyApplianceRemover.updateDataAndGoHome(this);
    }


    private void launchVoiceAssistant() {
    }
}
