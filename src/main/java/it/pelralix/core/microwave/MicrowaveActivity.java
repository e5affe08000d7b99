/*
 * Hosts the home screen for one kitchen appliance, chosen by the "appliance_type" extra, as a
 * collapsing header above a tab bar, a pager of fragments, a navigation drawer and a toolbar menu.
 * onCreate resolves the appliance and may launch the out-of-the-box guide before building the
 * views. StaticApplianceManager supplies the header image, title, pages and tabs for the type. Tab
 * and page callbacks keep the pager and the custom tab layout in step, and an app-bar offset
 * listener toggles tab icons and scrim colors as the header collapses. Removal goes through a
 * confirmation dialog and a remover whose callbacks drive a progress dialog and the return home.
 */
package it.pelralix.core.microwave;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.models.NavigationRoute;
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.managers.remover.CandyApplianceRemoverFactory;
import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover;
import it.pelralix.core.microwave.fragments.AccessoriesFragment;
import it.pelralix.core.microwave.fragments.CookingsFragment;
import it.pelralix.core.microwave.fragments.RecipesFragment;
import it.pelralix.core.microwave.fragments.TipsFragment;
import it.pelralix.core.microwave.services.ResourcesManager;
import it.pelralix.core.microwave.widget.MicrowaveTabLayout;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MicrowaveActivity extends CandyCompactActivity implements TabLayout.OnTabSelectedListener, CandyApplianceRemover.CandyApplianceRemoverInterface, ViewPager.OnPageChangeListener, DemoChooserPresenter.DemoChooserPresenterInterface {


    /**
     * Pager indices of the home pages; only RECIPES_POSITION is read here, to jump to recipes
     * after a cooking result, so it must match the order in which StaticApplianceManager adds the
     * pages.
     */
    private static final int TIPS_POSITION = 0;
    private static final int COOKING_POSITION = 1;
    private static final int RECIPES_POSITION = 2;
    private ViewPager viewPager;
    private MicrowaveTabLayout tabs;

    private DrawerLayout drawerLayout;

    private TextView titleText;
    private CandyAppliance appliance;
    /**
     * Extra key under which showOOTB passes the first-time flag to the out-of-the-box activity.
     */
    public static final String PREF_USER_FIRST_TIME = "user_first_time";
    public static final String ALREADY_SHOWN_OOTB = "already.shown";

    private TipsFragment tipsFragment;
    private CookingsFragment cookingsFragment;
    private RecipesFragment recipesFragment;
    private AccessoriesFragment accessoriesFragment;
    private String appliance_type;
    private CandyApplianceRemover remover;
    private ProgressDialog pg;
    private boolean showOOTB;

    /**
     * Static, so it is shared by every instance for the life of the process. It is set to true
     * once the guide is launched from onCreate, so that recreating this screen does not launch the
     * guide again.
     */
    public static boolean alreadyShownOOTB = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing type ends the activity at once, before any layout is set, and so does a type
        // with no matching stored appliance.
        appliance_type = (String) getIntent().getExtras().getSerializable("appliance_type");

        if (appliance_type == null) {
            finish();
            return;
        }
        appliance = CandyDataManager.getApplianceWithType(appliance_type);

        if (appliance == null) {
            finish();
            return;
        }

        // The resource and image-map managers are initialised here, before the header and pages
        // are built.
        ResourcesManager.init(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        boolean isSmartSteam = appliance_type.equalsIgnoreCase("smart_steam");

        // The guide is launched before setContentView, so it opens on top of this screen while
        // this screen still builds its own views underneath.
        showOOTB = shouldShowOOTB();

        if (showOOTB) {
            alreadyShownOOTB = true;
            showOOTB();
        }

        setContentView(R.layout.activity_microwave);
        ImageView backgroundTop = (ImageView) findViewById(R.id.backgroundTop);


        // Tablets load the landscape background through Picasso, while phones set the smart-steam
        // background directly.
        if (getResources().getBoolean(R.bool.isTablet)) {
            Picasso
                    .with(getApplicationContext())
                    .load(R.drawable.background_top_land)
                    .noFade()
                    .into(backgroundTop);
        } else {
            backgroundTop.setImageResource(R.drawable.background_smart_steam);
        }

        ImageView toolbarBackground = (ImageView) findViewById(R.id.toolbarbg);
        if (toolbarBackground != null) toolbarBackground.setBackgroundColor(Color.TRANSPARENT);

        final ImageView header = (ImageView) findViewById(R.id.header);
        int headerPath = StaticApplianceManager.headerImage(appliance_type);

        Picasso
                .with(this)
                .load(headerPath)
                .noFade()
                .into(header);

        ImageMapManager.init(getApplicationContext());

        drawerLayout = findViewById(R.id.drawer_layout);
        final NavigationView navigationFragment = findViewById(R.id.navigation_fragment_container);
        if (navigationFragment != null) {
            navigationFragment.setNavigationItemSelectedListener(
                    item -> {
                        return true;
                    });
        }
        FragmentManager fm = getSupportFragmentManager();
        // The tag lookup avoids adding a second drawer fragment when the fragment manager has
        // restored one after recreation. The route defaults to microwave oven and is switched for
        // smart steam or sous vide.
        Fragment navFragment = fm.findFragmentByTag("TAG_NAV_FRAGMENT");
        if (navFragment == null) {
            NavigationRoute route = NavigationRoute.MICROWAVE_OVEN;
            if ("smart_steam".equalsIgnoreCase(appliance_type)) {
                route = NavigationRoute.SMART_STEAM;
            } else if ("sous_vide".equalsIgnoreCase(appliance_type)) {
                route = NavigationRoute.SOUS_VIDE;
            }
            HomeNavigationFragment homeNavigationFragment = HomeNavigationFragment.newInstance(route);
            fm.beginTransaction().add(R.id.navigation_fragment_container, homeNavigationFragment, "TAG_NAV_FRAGMENT").commit();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // If anything fails while configuring the up button, the exception is swallowed and the
        // toolbar stays without the drawer icon instead of crashing the screen.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_ss);
        } catch (Exception e) {
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setBackgroundColor(Color.rgb(238, 238, 238));
        // The adapter is filled before the tabs are bound to the pager, so that setupWithViewPager
        // builds one tab per page.
        setupViewPager(viewPager);

        tabs = (MicrowaveTabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        tabs.setBackgroundColor(Color.RED);

        setupTabs(tabs);

        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbarLayout.setTitleEnabled(false);

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText(StaticApplianceManager.mainActivityTitle(appliance_type));

        titleText.setTextSize(18);
        if (isSmartSteam) {
            titleText.setTextColor(Color.WHITE);
            header.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // Runs on every header scroll. An offset of 0 means the header is fully expanded. Near
        // full collapse, defined as within 10 px of the total scroll range, Hoover and smart-steam
        // builds get the brand scrim, and Hoover otherwise gets a transparent scrim. For example,
        // with a range of 300, an offset of -295 gives 295 >= 290, so it counts as collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // tab icons are shown only while the app bar is fully expanded
                if (verticalOffset == 0) {
                    tabs.setVisibleIconTab(true);
                    tabs.setBackgroundColor(ContextCompat.getColor(MicrowaveActivity.this, R.color.candy_color3));
                    int color = Color.WHITE;
                    collapsingToolbarLayout.setContentScrimColor(color);

                } else {
                    tabs.setVisibleIconTab(false);
                    tabs.setBackgroundColor(ContextCompat.getColor(MicrowaveActivity.this, R.color.candy_color3));
                    int color = Color.WHITE;
                    collapsingToolbarLayout.setContentScrimColor(color);
                }
                // Smart steam overrides the white scrim set just above.
                if (isSmartSteam) {
                    collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(MicrowaveActivity.this, R.color.candy_color3));
                }

                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - 10) {
                    if (CandyApplication.isHoover(MicrowaveActivity.this)) {
                        int color = ContextCompat.getColor(MicrowaveActivity.this, R.color.candy_color3);
                        collapsingToolbarLayout.setContentScrimColor(color);
                    } else if (isSmartSteam) {
                        int color = ContextCompat.getColor(MicrowaveActivity.this, R.color.candy_color3);
                        collapsingToolbarLayout.setContentScrimColor(color);
                    }
                } else {
                    if (CandyApplication.isHoover(MicrowaveActivity.this)) {
                        collapsingToolbarLayout.setContentScrimColor(0);
                    }
                }
            }
        });

        tabs.setOnTabSelectedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "microwave_home", appliance.serialNumber);
    }

    private void showOOTB() {
        // Utility.detectPhone chooses between the tablet and phone guide activities, and the
        // appliance type and first-time flag are passed along as extras.
        Intent inte = new Intent(getApplicationContext(), Utility.detectPhone(OutOfTheBoxActivity.class, OutOfTheBoxActivityPhone.class, this));
        Bundle extras = new Bundle();
        extras.putSerializable("appliance_type", appliance_type);
        extras.putBoolean(PREF_USER_FIRST_TIME, showOOTB);
        inte.putExtras(extras);
        startActivity(inte);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_microwave, menu);
        // mutate() gives these menu icons their own drawable state, so the white tint does not
        // spread to other users of the same icon resource. The first two menu items must have
        // icons.
        Drawable drawable = menu.getItem(0).getIcon();
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        drawable = menu.getItem(1).getIcon();
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        // The scan-list entry appears only for sous vide, and it opens SVInventoryActivity.
        MenuItem scanItem = menu.findItem(R.id.scan_list);
        if ("sous_vide".equalsIgnoreCase(appliance_type)) {
            scanItem.setVisible(true);
        } else {
            scanItem.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_microwave_ootb) {
            showOOTB();
            return true;
        }

        if (item.getItemId() == android.R.id.home) {
            // The home button opens the navigation drawer instead of navigating up.
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }

        if (item.getItemId() == R.id.action_remove) {
            showRemoveDialog();

        }

        if(item.getItemId() == R.id.scan_list){
            Intent intent = new Intent(this, SVInventoryActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A stored "show.ootb" value of "false", in any case, always suppresses the guide. Otherwise
     * the guide is due only while alreadyShownOOTB is false, so with the default of true the guide
     * stays hidden unless other code clears the flag.
     */
    private boolean shouldShowOOTB() {
        String show = CandyPreferencesManager.getString("show.ootb");
        if (show != null && show.equalsIgnoreCase("false")) {
            return false;
        }

        if (!alreadyShownOOTB) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // A successful cooking result moves the pager to the recipes page, and a favorite-recipe
        // result refreshes favorites if recipesFragment has been set.
        if (resultCode == RESULT_OK && requestCode == CookingsFragment.COOKING_REQUEST_CODE) {
            viewPager.setCurrentItem(RECIPES_POSITION);
        }

        // updating favorites
        if (requestCode == RecipesFragment.RECIPE_FAVORITE_REQUEST_CODE) {
            if (recipesFragment != null) {
                recipesFragment.updateFavorites();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupViewPager(ViewPager viewPager) {
        // StaticApplianceManager fills the adapter for the type, and this must finish before
        // setAdapter, because the pager reads the page count when the adapter is attached.
        Adapter adapter = new Adapter(getSupportFragmentManager());
        StaticApplianceManager.setHomeFragments(adapter, appliance_type);

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void setupTabs(MicrowaveTabLayout tabs) {
        StaticApplianceManager.setupTabs(tabs, appliance_type);
    }

    /**
     * Holds pages and titles in two parallel lists that addFragment keeps aligned, so one position
     * indexes both lists. The page count is the number of fragments added.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager and also tells the custom tab layout which tab is current, so both show
        // the same selection.
        viewPager.setCurrentItem(tab.getPosition());
        tabs.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Returns the device language when the type's list supports it, and "en" otherwise. A device
     * language of "cs" comes back as "cz", for example. For sous vide, a language outside its
     * list, such as "pl", falls back to "en".
     */
    public static String getLanguage(String appliance_type) {
        String[] languages = new String[]{"it", "en", "pt", "de", "pl", "fr", "sk", "el", "es", "cz", "cs", "ru"};

        // SOUS VIDE
        if (appliance_type.equalsIgnoreCase("sous_vide")) {
            languages = new String[]{"cs", "de", "en", "fr", "it", "nl", "sk"};
        }

        String deviceLanguage = Locale.getDefault().getLanguage();
        for (String language : languages) {
            if (language.equalsIgnoreCase(deviceLanguage)) {
                if ("cs".equalsIgnoreCase(language)) return "cz";
                return language;
            }
        }
        return "en";
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {
        Log.e("page", "onPageSelected " + index);

        boolean candy = CandyApplication.isCandy(this);

        // Picks the image update by brand, using the index of the page that was just selected.
        if (candy) {
            enableDisableImagesCandy(index);
        } else {
            enableDisableImagesHoover(index);
        }
    }

    private void enableDisableImagesCandy(int index) {
    }

    private void enableDisableImagesHoover(int index) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    protected void showRemoveDialog() {
        DialogHelper.showDoubleActionCustomDialog(this,
                CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_TITLE, new String[]{""}),
                CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_BODY, new String[]{""}),
                CandyStringUtility.internationalize(this, R.string.REMOVE_APPLIANCE, new String[]{""}),
                CandyStringUtility.internationalize(this, R.string.GEN_CANCEL, new String[]{""}),
                view -> startRemove(), null);
    }

    private void startRemove() {
        // The uid is looked up again by type from the data manager at confirmation time, and the
        // remover then reports back through the callbacks below.
        String uid = CandyDataManager.getApplianceWithType(appliance_type).uid;
        remover = CandyApplianceRemoverFactory.removerWithType(1);
        remover.init(getApplicationContext(), this);

        remover.startRemove(uid);
    }

    @Override
    public void onIsDemo() {
        CandyUIUtility.showNaivePopup(R.string.app_name, R.string.NOT_REMOVABLE_APPLIANCES_DEMO, R.string.GEN_OK, this);
    }

    @Override
    public void onNoInternet() {
        CandyUIUtility.showNaivePopup(
                R.string.SERVER_NOT_REACHABLE_TITLE,
                R.string.SERVER_NOT_REACHABLE_MESSAGE,
                R.string.GEN_OK,
                this);
    }

    @Override
    public void onRemoveStarted() {
        // The progress dialog is kept in pg so that the failure and completion callbacks can
        // dismiss it.
        pg = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        pg.show();
    }

    @Override
    public void onCantRemoveFromServer() {
        // The error popup appears only while the progress dialog is showing, and pg is cleared
        // after dismissal so that a repeated callback does nothing.
        if (pg != null && pg.isShowing()) {
            pg.dismiss();
            pg = null;
            CandyUIUtility.showNaivePopup("Error", "Impossible to remove appliance from server", "OK", this);
        }
    }

    @Override
    public void onRemoveCompleted() {
        // Off the main thread, this method reposts itself to the UI thread and then runs the else
        // branch there, because dialogs and navigation must run on the UI thread.
        if (!Utility.isMainThread()) runOnUiThread(this::onRemoveCompleted);
        else {
            if (pg != null && pg.isShowing()) {
                pg.dismiss();
                pg = null;
            }
            CandyApplianceRemover.updateDataAndGoHome(this);
        }
    }
}
