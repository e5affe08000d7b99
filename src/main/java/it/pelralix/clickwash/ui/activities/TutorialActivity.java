/*
 * Runs a three-page swipeable tutorial with a row of page-indicator pins. onCreate builds the
 * screens from string and drawable resources and binds them to a ViewPager. It keeps mSelectedPage
 * in step with the pager so the next button and the pins follow the visible page. Leaving through
 * the next button on the last page, or through the close button, records in Preferences that the
 * tutorial was viewed. start opens it with a slide-up animation and passes the
 * showNextOnTutorialFinish flag.
 */
package it.pelralix.clickwash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import it.pelralix.clickwash.adapters.TutorialAdapter;
import it.pelralix.clickwash.dto.TutorialScreen;
import it.pelralix.core.R;
import it.pelralix.core.databinding.ActivityClickwashTutorialBinding;
import it.pelralix.core.washer.axibianca.manager.Preferences;

import java.util.ArrayList;

public class TutorialActivity extends ModalActivity<ActivityClickwashTutorialBinding> {

    private LinearLayout mTutorialPinsContainer;
    private ImageView mCloseButton;
    private ViewPager mTutorialViewPager;
    private Button mNextButton;

    private TutorialAdapter mTutorialAdapter;

    private ArrayList<TutorialScreen> mTutorialScreens;

    /**
     * Index of the visible page, starting at 0. onPageSelected and onNextClicked update it.
     */
    private int mSelectedPage;

    /**
     * Taken from the showNextOnTutorialFinish extra and false when that extra is absent. It is
     * read only in checkForToggleNextButton.
     */
    private boolean mShowNextOnFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // containsKey guards the lookup, so a missing extra leaves the default false.
            mShowNextOnFinish = extras.containsKey("showNextOnTutorialFinish") && extras.getBoolean("showNextOnTutorialFinish");
        }

        mTutorialScreens = new ArrayList<>();

        // The adapter is created over the still-empty list; the screens are added below.
        mTutorialAdapter = new TutorialAdapter(this, mTutorialScreens);

        mTutorialViewPager = mViewDataBinding.tutorialViewPager;
        mNextButton = mViewDataBinding.nextButton;
        mCloseButton = mViewDataBinding.closeButton;

        mTutorialPinsContainer = mViewDataBinding.tutorialPinsContainer;

        // click listener
        mNextButton.setOnClickListener(view -> onNextClicked());
        // close button click listener
        mCloseButton.setOnClickListener(view -> {
            // Closing early still marks the tutorial as viewed before going back.
            Preferences.getInstance(this).setHasViewedTutorial(true);
            onBackPressed();
        });

        // view pager adapter
        mTutorialViewPager.setAdapter(mTutorialAdapter);

        // tutorial screens
        mTutorialScreens.add(new TutorialScreen(getString(R.string.CW_FUNCTION_NAME),
                getString(R.string.CW_TUTORIAL_STEP_1_TITLE),
                getString(R.string.CW_TUTORIAL_STEP_1_SUBTITLE),
                R.drawable.tutorial_first_image));

        mTutorialScreens.add(new TutorialScreen(getString(R.string.CW_FUNCTION_NAME),
                getString(R.string.CW_TUTORIAL_STEP_2_TITLE),
                getString(R.string.CW_TUTORIAL_STEP_2_SUBTITLE),
                R.drawable.tutorial_second_image));

        mTutorialScreens.add(new TutorialScreen(getString(R.string.CW_FUNCTION_NAME),
                getString(R.string.CW_TUTORIAL_STEP_3_TITLE),
                getString(R.string.CW_TUTORIAL_STEP_3_SUBTITLE),
                R.drawable.tutorial_third_image));

        // draw first pin
        drawTutorialPins();

        // Needed because the screens were added after setAdapter.
        mTutorialAdapter.notifyDataSetChanged();

        mTutorialViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for setCurrentItem calls, so the index and pins stay in
                // sync either way.
                mSelectedPage = position;
                checkForToggleNextButton();
                drawTutorialPins();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void checkForToggleNextButton() {
        if(mSelectedPage == mTutorialScreens.size() - 1 && !mShowNextOnFinish) {
            mNextButton.setVisibility(View.VISIBLE);
        } else {
            mNextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clickwash_tutorial;
    }

    private void onNextClicked() {
        // With three screens, clicks on pages 0 and 1 advance. A click on page 2 marks the
        // tutorial viewed and finishes.
        if (mSelectedPage < mTutorialScreens.size() - 1) {
            // go to next page
            mTutorialViewPager.setCurrentItem(++mSelectedPage);
            checkForToggleNextButton();
        } else {
            // hide tutorial
            Preferences.getInstance(this).setHasViewedTutorial(true);
            finish();
        }
    }

    private void drawTutorialPins() {
        // All pins are rebuilt on each call, one per screen, with only the pin at mSelectedPage
        // selected.
        mTutorialPinsContainer.removeAllViews();
        for (int i = 0; i < mTutorialScreens.size(); i++) {
            // Inflating with the container as parent but not attached gives the pin LinearLayout
            // layout params, which the cast below relies on.
            View pinView = LayoutInflater.from(this).inflate(R.layout.view_tutorial_pin, mTutorialPinsContainer, false);
            if (i == mSelectedPage) {
                pinView.setSelected(true);
            } else {
                pinView.setSelected(false);
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pinView.getLayoutParams();
            // Every pin, the last one included, gets the same end margin.
            layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.tutorial_pin_margin));

            mTutorialPinsContainer.addView(pinView);
        }
    }

    /**
     * Opens with the slide-up animation that ModalActivity.finish reverses.
     */
    public static void start(Activity activity, boolean showNextOnTutorialFinish) {
        Intent intent = new Intent(activity, TutorialActivity.class);
        intent.putExtra("showNextOnTutorialFinish", showNextOnTutorialFinish);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_down, R.anim.nothing);
    }
}
