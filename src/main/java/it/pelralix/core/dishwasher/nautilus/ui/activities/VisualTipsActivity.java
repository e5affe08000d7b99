package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.model.VisualTip;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.VisualTipsCategoryLandingPageFragment;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.VisualTipsDetailFragment;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.VisualTipsLandingPageFragment;

public class VisualTipsActivity extends CandyCompactActivity {

    /**
     * This is a navigation depth counter that onBackPressed relies on. forward() and up() add one,
     * down() and back() take one away. In normal use it is 1 on the categories page, 2 on the tips
     * list and 3 on a tip detail.
     */
    private int currentFragment;
    private FragmentManager mFragmentManager;

    private final String FLURRY_TIPS_DETAIL_PAGE_NAME = "V06_06_Tips";
    private String mCategory;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.visual_tips_activity);

        // Phones are locked to portrait and all other devices to landscape.
        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        mFragmentManager = getSupportFragmentManager();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.findViewById(R.id.close_button).setOnClickListener(view -> onBackPressed());
        toolbar.findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // This is an Integer so that null can mean no extras were supplied.
        Integer frgToLoad = null;
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when the key is missing, which opens the stain category.
            frgToLoad = getIntent().getExtras().getInt("frgToLoad");
        }

        if (frgToLoad == null) {
            showCategoryTipsFragment();
        } else {
            goToFragment(frgToLoad);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showTipsFragment(final String category) {
        showTipsFragment(category, forward());
    }

    public void showTipsFragment(final String category, FragmentTransaction tr) {
        mCategory = category;
        replaceFragment(VisualTipsLandingPageFragment.getInstance(category), tr);
    }

    private void showCategoryTipsFragment() {
        showCategoryTipsFragment(forward());
    }

    private void showCategoryTipsFragment(FragmentTransaction tr) {
        replaceFragment(VisualTipsCategoryLandingPageFragment.getInstance(), tr);
    }

    public void showTipDetailFragment(final VisualTip tip) {
        addFragment(VisualTipsDetailFragment.getInstance(tip), up());
    }

    private void replaceFragment(final Fragment frg, final FragmentTransaction tr) {

        // These transactions add no back stack entries, so back navigation follows currentFragment
        // instead.
        tr.disallowAddToBackStack();

        tr.replace(R.id.fragment_container, frg);
        tr.commit();
    }

    /**
     * The detail is added on top rather than replacing the tips list, so the list stays
     * underneath.
     */
    private void addFragment(final Fragment frg, final FragmentTransaction tr) {

        tr.disallowAddToBackStack();

        tr.add(R.id.fragment_container, frg);
        tr.show(frg);
        tr.commit();
    }

    private FragmentTransaction forward() {
        currentFragment++;
        FragmentTransaction tr = mFragmentManager.beginTransaction();
        tr.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);

        return tr;
    }

    private FragmentTransaction up() {
        currentFragment++;
        FragmentTransaction tr = mFragmentManager.beginTransaction();
        // The exit animation is 0 because the fragment below is not removed.
        tr.setCustomAnimations(R.anim.slide_from_down, 0);

        return tr;
    }

    private FragmentTransaction down() {
        currentFragment--;
        FragmentTransaction tr = mFragmentManager.beginTransaction();
        tr.setCustomAnimations(0, R.anim.slide_to_down);

        return tr;
    }

    private FragmentTransaction back() {
        currentFragment--;
        FragmentTransaction tr = mFragmentManager.beginTransaction();
        tr.setCustomAnimations(R.anim.slide_from_left, R.anim.slide_to_right);

        return tr;
    }

    public void setActionBarTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title_textView);
        tvTitle.setText(title);
    }

    public void showActionbarBackArrow(boolean show) {
        findViewById(R.id.back).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showCloseItemInActionbar(boolean show) {
        // INVISIBLE rather than GONE keeps the toolbar layout from shifting.
        findViewById(R.id.close_button).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void goToFragment(Integer frgToLoad) {

        // The counter is set to 3, and forward() raises it to 3 + 1 = 4. A deep-linked tips list
        // is therefore told apart from the normal depth of 2, and a detail opened from it reaches
        // 5.
        currentFragment = 3;
        switch (frgToLoad) {
            case 0:
                mCategory = "WM_TIPS_CATEGORY_STAIN";
                showTipsFragment("WM_TIPS_CATEGORY_STAIN", forward());
                break;

            case 1:
                mCategory = "WM_TIPS_CATEGORY_WASHING_CARE";
                showTipsFragment("WM_TIPS_CATEGORY_WASHING_CARE", forward());
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // At 3 or 5 the tips list is shown again in place of the detail. At 2 it goes back to the
        // categories page. At 4 it closes.
        if (currentFragment > 1) {
            switch (currentFragment) {
                case 4:
                    finish();
                case 5:
                case 3:

                    // Replacing the container removes the detail that was added on top and brings
                    // back the list for the stored category.
                    showTipsFragment(mCategory, down());
                    mFragmentManager.popBackStack();
                    break;

                case 2:
                    showCategoryTipsFragment(back());
                    break;
            }
        } else {
            // At depth 1 or less the categories page is on screen, so back closes the activity.
            finish();
            overridePendingTransition(0, R.anim.slide_to_right);
        }
    }
}
