/*
 * Shows two pages, maintenance then statistics, in a ViewPager with a tab strip. Each fragment is
 * added to the adapter together with its title.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.adapter.AbStatisticsViewPagerAdapter;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.AbStatisticsFragment;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusMaintenanceFragment;

import java.util.HashMap;
import java.util.Map;

public class NautilusStatisticsActivity extends NautilusActivity{

    public final String TAG = getClass().getSimpleName();

    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    /**
     * Keys 0 and 1 are the page positions; the map only feeds the adapter in that order.
     */
    private Map<Integer, Fragment> mFragmentsMap;

    private ViewPager mViewPager;

    private TabLayout mTabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ab_statistics);

        mViewPager = findViewById(R.id.contents_viewPager);

        mTabLayout = findViewById(R.id.sliding_tabs_tabLayout);
        // The tab strip is bound before the adapter is set, so it builds its tabs once the adapter
        // arrives, using the adapter's titles.
        mTabLayout.setupWithViewPager(mViewPager);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NautilusStatisticsActivity.this.finish();
                NautilusStatisticsActivity.this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });

        initViewPager();
    }


    private void initViewPager(){

        mFragmentsMap = new HashMap<>();
        mFragmentsMap.put(0, new NautilusMaintenanceFragment());
        mFragmentsMap.put(1, new AbStatisticsFragment());

        // New fragments are created on every onCreate and handed to an adapter on the activity's
        // fragment manager.
        AbStatisticsViewPagerAdapter adapter = new AbStatisticsViewPagerAdapter(getSupportFragmentManager());
        // The order of the add calls sets the page and tab order: maintenance first, statistics
        // second.
        adapter.add(mFragmentsMap.get(0), getString(R.string.WA_MAINTENANCE_TITLE));
        adapter.add(mFragmentsMap.get(1), getString(R.string.CNY_STATISTICS_TITLE));
        mViewPager.setAdapter(adapter);
    }
}
