/*
 * Phone home of the stored NFC fridge. It closes at once when the shared data manager has no
 * fridge; otherwise it adds the navigation fragment to the drawer and sets a toolbar whose home
 * button opens that drawer. It also fills a ViewPager with the fridge's tabs through
 * CandyNFCRFTabAdapter, and gives the tab labels the bold NFC font.
 */
package it.pelralix.core.nfc.activities;

import android.os.Bundle;
import android.view.Gravity;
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
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.models.NavigationRoute;
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment;
import it.pelralix.core.models.appliances.CandyFridgeNFC;
import it.pelralix.core.nfc.adapters.CandyNFCRFTabAdapter;

/**
 * Phone screen of the stored NFC fridge: statistics, functions and care tabs, with the navigation
 * drawer. The function tab reads fridgeNFC from here.
 */
public class FRDG_NFC_00_ShowSelectedFridgePhone extends CandyCompactActivity implements DemoChooserPresenter.DemoChooserPresenterInterface {

    public CandyFridgeNFC fridgeNFC;
    private DrawerLayout drawerLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_main);

        fridgeNFC = Utility.getSharedDataManager(this).getFridgeNFC();
        if (fridgeNFC == null) {
            // Returning before any view is wired lets the rest of onCreate, and the tab adapter,
            // rely on a non-null fridgeNFC.
            finish();
            return;
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation_fragment_container);
        if (navigationView != null) {
            // Every drawer menu selection is reported as handled without further action here.
            navigationView.setNavigationItemSelectedListener(menuItem -> true);
        }
        // After recreation the fragment manager restores the tagged fragment, so it is added only
        // when absent, which prevents a second copy.
        if (getSupportFragmentManager().findFragmentByTag("TAG_NAV_FRAGMENT") == null) {
            HomeNavigationFragment fragment = HomeNavigationFragment.newInstance(NavigationRoute.FRIDGE);
            getSupportFragmentManager().beginTransaction().add(R.id.navigation_fragment_container, fragment, "TAG_NAV_FRAGMENT").commit();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(R.string.GEN_FRIDGE);
        CandyUIUtility.setFontBoldNFC(title, getApplicationContext());

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            // The title is shown by the toolbar's own TextView instead of the action bar title,
            // and the up arrow is replaced by a menu icon because home opens the drawer.
            ab.setDisplayShowTitleEnabled(false);
            ab.setHomeAsUpIndicator(R.drawable.ic_menu_ss);
        }

        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(new CandyNFCRFTabAdapter(getSupportFragmentManager(), getApplicationContext(), fridgeNFC));

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
        // The tab strip is the TabLayout's first child, holding one view per tab. This loop must
        // run after setupWithViewPager, which creates those tabs; only their TextView children
        // receive the font.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        for (int j = 0; j < vg.getChildCount(); j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            for (int i = 0; i < vgTab.getChildCount(); i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    CandyUIUtility.setFontBoldNFC(((TextView) tabViewChild), this);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A home press opens the drawer from the start edge instead of going back.
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
