/*
 * Shows maintenance and statistics pages as two swipeable tabs, with maintenance first. onCreate
 * inflates the layout, ties the tab strip to the pager and wires the close button. It then calls
 * initViewPager, which builds both fragments, fills the adapter and reports each page view to the
 * analytics manager.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.washer.axibianca.adapter.AbStatisticsViewPagerAdapter;
import it.pelralix.core.washer.axibianca.ui.fragments.AbMaintenanceFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbStatisticsFragment;

import java.util.HashMap;
import java.util.Map;

public class AbStatisticsActivity extends AbActivity {

    public final String TAG = this.getClass().getSimpleName();
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private Map<Integer, Fragment> mFragmentsMap;

    private final String FLURRY_MAINTENANCE_PAGE_NAME = "V07_00_Maintenance";
    private final String FLURRY_STATISTICS_PAGE_NAME = "V07_01_Stats";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ab_statistics);

        mViewPager = findViewById(R.id.contents_viewPager);
        mTabLayout = findViewById(R.id.sliding_tabs_tabLayout);
        // The tabs are linked before the adapter exists; they take their titles from the adapter
        // once initViewPager sets it.
        mTabLayout.setupWithViewPager(mViewPager);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The exit slides left-to-right, matching the other screens in this package that
                // close the same way.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });

        initViewPager();
    }

    private void initViewPager(){

        // Keys 0 and 1 are the pager positions; the order of the adapter.add calls below sets the
        // tab order, so position 0 is maintenance.
        mFragmentsMap = new HashMap<>();
        mFragmentsMap.put(0, new AbMaintenanceFragment());
        mFragmentsMap.put(1, new AbStatisticsFragment());

        AbStatisticsViewPagerAdapter adapter = new AbStatisticsViewPagerAdapter(getSupportFragmentManager());
        adapter.add(mFragmentsMap.get(0), getString(R.string.WA_MAINTENANCE_TITLE));
        adapter.add(mFragmentsMap.get(1), getString(R.string.CNY_STATISTICS_TITLE));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 maps to the maintenance page name and any other position maps to
                // statistics.
                CandyAnalyticsManager.getInstance().logPage(position == 0 ? FLURRY_MAINTENANCE_PAGE_NAME : FLURRY_STATISTICS_PAGE_NAME);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(adapter);

        // The page shown at start is position 0, so its view is logged here directly rather than
        // waiting for a selection change.
        CandyAnalyticsManager.getInstance().logPage(FLURRY_MAINTENANCE_PAGE_NAME);

    }
}
