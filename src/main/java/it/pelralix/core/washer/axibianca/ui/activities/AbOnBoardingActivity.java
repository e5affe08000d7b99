/*
 * Shows a swipeable onboarding walkthrough for the washer, one page per step, with dot indicators
 * and a single text button that ends it. The nested adapter uses one static flag to decide whether
 * there are six pages or five. The activity's page listener reads the same static count to relabel
 * the button on the last page. The constructor writes that flag, so the adapter must be built
 * before any page is selected. An analytics page view is logged on every resume.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.washer.axibianca.ui.dialog.AbOnBoardingFragment;

public class AbOnBoardingActivity extends AbActivity {

    /**
     * Acts as both the Skip and the OK button; only its label changes between pages.
     */
    private TextView mEndButton;

    FragmentPagerAdapter adapterViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_wm);
        mEndButton = findViewById(R.id.end);
        // The underline is drawn through paint flags so the plain TextView reads as a link-style
        // action.
        mEndButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Ending early and ending on the last page both just finish the activity; nothing is
        // saved.
        mEndButton.setOnClickListener(v -> finish());

        ViewPager vpPager = (ViewPager) findViewById(R.id.viewPager);
        // The appliance check becomes the adapter's snap-and-wash flag, which fixes the page count
        // for the whole screen.
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), isRapidoAppliance());
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This compares the position with the static page count. With six pages, position
                // 5 shows OK and positions 0 to 4 show Skip; with five pages, position 4 shows OK.
                if (position == MyPagerAdapter.getNumItems() - 1) {
                    mEndButton.setText(getString(R.string.GEN_OK));
                } else {
                    mEndButton.setText(getString(R.string.GEN_SKIP));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vpPager.setAdapter(adapterViewPager);

        TabLayout dotsView = findViewById(R.id.dots);
        // The tabs are built from the adapter set just above, giving one dot per page; the true
        // argument keeps them in step if the adapter changes.
        dotsView.setupWithViewPager(vpPager, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on resume rather than on create, so returning to the screen counts as another
        // view.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_onboarding", null);
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        public static int getNumItems() {
            // Six pages include the snap-and-wash step; five leave it out.
            return hasSnapAndWash ? 6 : 5;
        }

        /**
         * Static, so every instance and the activity share one value, and the last constructed
         * adapter wins.
         */
        public static boolean hasSnapAndWash;

        public MyPagerAdapter(FragmentManager fragmentManager, boolean hasSnapAndWash) {
            super(fragmentManager);
            MyPagerAdapter.hasSnapAndWash = hasSnapAndWash;
        }

        @Override
        public int getCount() {
            return getNumItems();
        }

        @Override
        public Fragment getItem(int position) {
            // Without the snap-and-wash page, the first step is skipped
            int index = hasSnapAndWash ? position : position + 1;
            // Example without snap-and-wash: position 0 maps to index 1 and shows step 02, and
            // position 4 maps to index 5 and shows step 06. Every page passes 0 as the first
            // argument to the fragment factory.
            switch (index) {
                case 0:
                    return AbOnBoardingFragment.newInstance(0, R.string.WM_RAPIDO_ONBOARDING_TITLE_STEP_01,
                            R.string.WM_RAPIDO_ONBOARDING_DESCRIPTION_STEP_01, R.drawable.wm_rapido_onboarding_step_01);
                case 1:
                    return AbOnBoardingFragment.newInstance(0, R.string.WM_RAPIDO_ONBOARDING_TITLE_STEP_02,
                            R.string.WM_RAPIDO_ONBOARDING_DESCRIPTION_STEP_02, R.drawable.wm_rapido_onboarding_step_02);
                case 2:
                    return AbOnBoardingFragment.newInstance(0, R.string.WM_RAPIDO_ONBOARDING_TITLE_STEP_03,
                            R.string.WM_RAPIDO_ONBOARDING_DESCRIPTION_STEP_03, R.drawable.wm_rapido_onboarding_step_03);
                case 3:
                    return AbOnBoardingFragment.newInstance(0, R.string.WM_RAPIDO_ONBOARDING_TITLE_STEP_04,
                            R.string.WM_RAPIDO_ONBOARDING_DESCRIPTION_STEP_04, R.drawable.wm_rapido_onboarding_step_04);
                case 4:
                    return AbOnBoardingFragment.newInstance(0, R.string.WM_RAPIDO_ONBOARDING_TITLE_STEP_05,
                            R.string.WM_RAPIDO_ONBOARDING_DESCRIPTION_STEP_05, R.drawable.wm_rapido_onboarding_step_05);
                case 5:
                    return AbOnBoardingFragment.newInstance(0, R.string.WM_RAPIDO_ONBOARDING_TITLE_STEP_06,
                            R.string.WM_RAPIDO_ONBOARDING_DESCRIPTION_STEP_06, R.drawable.wm_rapido_onboarding_step_06);
            }
            // Reached only for an index past 5, which the page count never produces.
            return null;
        }
    }

}
