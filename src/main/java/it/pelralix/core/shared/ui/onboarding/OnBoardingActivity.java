/*
 * Shows a pager of onboarding steps. The steps arrive as a JSON array in the intent extra
 * "ONBOARDING_RESULT", are parsed with Gson and handed to a FragmentPagerAdapter that builds one
 * fragment per step, and a TabLayout is linked as page dots. A single end button finishes the
 * activity. Its label switches between skip and OK as pages are selected, and when the SKIPPABLE
 * extra is false it stays hidden except on the last page.
 */
package it.pelralix.core.shared.ui.onboarding;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;

public class OnBoardingActivity extends CandyCompactActivity {

    public static final String SKIPPABLE = "Onboarding.skippable";

    private TextView mEndButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is true, so an intent without the SKIPPABLE extra gives a flow the user can
        // leave at any page.
        final Boolean skip = getIntent().getBooleanExtra(SKIPPABLE, true);
        setContentView(R.layout.activity_onboarding_wm);
        mEndButton = findViewById(R.id.end);
        mEndButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mEndButton.setOnClickListener(view -> finish());
        if (!skip) mEndButton.setVisibility(View.GONE);

        // The extra string is parsed as an OnBoardingStep array, and its length becomes the page
        // count; the adapter must exist before the listener below reads getCount().
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), new Gson().fromJson(getIntent().getExtras().getString("ONBOARDING_RESULT"), OnBoardingStep[].class));
        ViewPager vpPager = findViewById(R.id.viewPager);
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override public void onPageSelected(int position) {
                // With three steps, selecting position 2 shows the button with the OK label even
                // when skipping is off.
                if (position == adapterViewPager.getCount() - 1){
                    if (mEndButton.getVisibility() != View.VISIBLE){
                        mEndButton.setVisibility(View.VISIBLE);
                    }
                    mEndButton.setText(getString(R.string.GEN_OK));
                }
                else{
                    // The button is hidden again only for a non-skippable flow; a skippable flow
                    // keeps it visible and only restores the skip label.
                    if (!skip && mEndButton.getVisibility() == View.VISIBLE){
                        mEndButton.setVisibility(View.GONE);
                    }
                    mEndButton.setText(getString(R.string.GEN_SKIP));
                }
            }
            @Override public void onPageScrollStateChanged(int state) { }
        });

        vpPager.setAdapter(adapterViewPager);
        ((TabLayout)findViewById(R.id.dots)).setupWithViewPager(vpPager, true);


    }
    private MyPagerAdapter adapterViewPager;

    /**
     * Feeds the pager one fragment per step; the step array is the only state, and getCount and
     * getItem both read it.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {

        private OnBoardingStep[] mSteps;

        public MyPagerAdapter(FragmentManager fragmentManager, OnBoardingStep[] steps) {
            super(fragmentManager);
            mSteps = steps;
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return mSteps.length;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Each page gets its index plus the step's title key, description key and image URL,
            // always with false as the last argument.
            return OnBoardingFragment.newInstance(position, mSteps[position].getTitleKey(), mSteps[position].getDescriptionKey(), mSteps[position].getImageUrl(), false);
        }

        /**
         * Replaces the array that getCount and getItem read from then on.
         */
        public void setSteps(OnBoardingStep[] steps) {
            mSteps = steps;
        }
    }
}
