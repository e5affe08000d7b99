/*
 * Shows an introductory, horizontally paged walkthrough for one appliance type, which is passed as
 * the intent extra "appliance_type". onCreate reads that type and finishes at once if it is
 * absent. Otherwise it wires the pager, the page indicator and the skip button, then starts
 * LoadDataAsyncTask. The task fetches the items off the main thread and then, on the main thread,
 * builds an OutOfBoxPagerAdapter that turns each item into an OutOfTheBoxFragment. The field page
 * is shared between the page-change listener and the task's completion, so the indicator and the
 * restored selection agree.
 */
package it.pelralix.core.microwave;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.microwave.interfaces.OutOfTheBoxInterface;
import it.pelralix.core.microwave.services.ResourcesManager;
import it.pelralix.core.microwave.widget.PagerIndicator;
import it.pelralix.core.models.appliances.CandyAppliance;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Display activity to load data contained in {@param CandyAppliance} and show it.
 * Consists of a View pager that allows us to scroll horizontal an array of {@param OutOfBoxInterface}
 * using {@param OutOfBoxPagerAdapter}.
 */
public class OutOfTheBoxActivity extends AppCompatActivity {

    /**
     * Preference key; the skip button stores the string "false" under it, and only when the
     * checkbox is ticked.
     */
    public static final String SHOW_OOTB = "show.ootb";
    public static final String APPLIANCE_TYPE = "APPLIANCE_TYPE";

    /**
     * Written by onPageSelected and read by onPostExecute, so a selection made before loading
     * finishes is reapplied once the adapter exists.
     */
    private int page = 0;//page selected in the view pager


    private ViewPager mViewPager;

    /**
     * Stays null until LoadDataAsyncTask completes, because the items are only known then.
     */
    private OutOfBoxPagerAdapter outOfBoxPagerAdapter;

    private Button mSkipBtn;

    private CandyAppliance appliance;

    private PagerIndicator pagerIndicator;
    /**
     * Lookup key for both the appliance record and the walkthrough items.
     */
    private String appliance_type = "";

    /**
     * Read only when skip is pressed; ticking it alone changes nothing.
     */
    private CheckBox checkShowNoMore;

    /**
     * Hidden while loading and shown again by onPostExecute, in turn with progressBar.
     */
    private View contentLayout;
    private View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend behind the system bars while keeping insets stable as the bars
        // show and hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_outofthebox);

        contentLayout = findViewById(R.id.contentLayout);
        progressBar = findViewById(R.id.progressBar);
        mSkipBtn = (Button) findViewById(R.id.intro_btn_skip);
        pagerIndicator = (PagerIndicator) findViewById(R.id.pagerIndicator);
        mViewPager = (ViewPager) findViewById(R.id.container);
        checkShowNoMore = (CheckBox) findViewById(R.id.check_no_more);

        Bundle extras = getIntent().getExtras();
        // The value is cast to String, so an extra of another Serializable type throws
        // ClassCastException here.
        Serializable extra = extras.getSerializable("appliance_type");
        appliance_type = extra != null ? (String) extra : null;
        // With no type there is nothing to load, so the activity closes, and the return skips
        // every listener and the background task.
        if (appliance_type == null) {
            finish();
            return;
        }

        // Kept only so onResume can read its serial number for analytics.
        appliance = CandyDataManager.getApplianceWithType(appliance_type);
        ImageView bg = (ImageView) findViewById(R.id.ootb_bg);
        // The background drawable is loaded only when the layout has this view and the
        // application-level check passes; otherwise the layout's own background stays.
        if (bg != null && CandyApplication.isCandy(this)) {
            Picasso.with(this).load(R.drawable.pageview).noFade().into(bg);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Storing the position lets onPostExecute restore the same page if it runs after
                // the user has swiped.
                page = position;
                pagerIndicator.updateIndicators(page);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // With a limit of 2, up to five fragments stay alive: the current one and two on each
        // side.
        mViewPager.setOffscreenPageLimit(2);//lazy load previous and next tab

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Phones get a negative page margin, so neighbouring pages overlap the current one;
        // tablets keep the pager's default margin.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            int screenOrientation = getResources().getConfiguration().orientation;
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape uses a twentieth of the width, for example 1920 px gives a margin of
                // -96.
                mViewPager.setPageMargin(-(metrics.widthPixels / 20));
            } else {
                // Portrait uses a tenth of the width, for example 1080 px gives a margin of -108.
                mViewPager.setPageMargin(-(metrics.widthPixels / 10));
            }
        }


        mSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the box unticked keeps whatever value the preference already held.
                if (checkShowNoMore.isChecked()) {
                    CandyPreferencesManager.putString(SHOW_OOTB, "false");
                }
                OutOfTheBoxActivity.this.finish();
            }
        });

        // Runs the item lookup on a background thread; every view change happens in its pre and
        // post callbacks on the main thread.
        new LoadDataAsyncTask().execute();
    }



    /**
     * The fragment to show the content of the selected OutOfTheBox
     * Each OutOfTheBox have a title, description and image.
     * The information is loaded from {@param OutOfBoxInterface} serialized using {@param ARG_OUT_OF_BOX}
     */
    public static class OutOfTheBoxFragment extends Fragment {
        /**
         * The fragment argument holding the out of the box item.
         */
        private static final String ARG_OUT_OF_BOX = "out_of_box";

        ImageView img;

        /**
         * Returns a new instance of this fragment for the given item.
         */
        public static OutOfTheBoxFragment newInstance(OutOfTheBoxInterface item) {
            // The item travels in the arguments bundle, so the FragmentManager can rebuild the
            // fragment with the same data after recreation; this needs the item to be
            // Serializable.
            OutOfTheBoxFragment fragment = new OutOfTheBoxFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_OUT_OF_BOX, item);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_outofthebox_item, container, false);

            OutOfTheBoxInterface item = (OutOfTheBoxInterface) getArguments().getSerializable(ARG_OUT_OF_BOX);

            ((TextView) rootView.findViewById(R.id.title)).setText(item.getTitle());
            ((TextView) rootView.findViewById(R.id.content)).setText(item.getDescription());
            img = (ImageView) rootView.findViewById(R.id.image);

            // Demo builds load a bundled drawable found by name; otherwise the image comes from
            // the item's file.
            boolean isDemo = CandyApplication.isDemo(getContext());
            // Any exception during image loading is swallowed, which leaves the image empty while
            // the title and description still show.
            try {
                if (isDemo) {
                    String demoImage = item.getDemoImageName();
                    int id = CandyUIUtility.getResourceIdWithString(demoImage, getContext(), "");
                    Picasso.with(getContext()).load(id)
                            .noFade().into(img);
                } else {
                    Picasso.with(getContext()).load(item.getImageFile())
                            .noFade().into(img);
                }
            } catch (Exception e) {
            }
            return rootView;
        }
    }


    /**
     * Load data in background from {@param ResourcesManager}
     */
    private class LoadDataAsyncTask extends AsyncTask<Void, Void, ArrayList<OutOfTheBoxInterface>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The pager is hidden until data arrives, so an empty adapter is never shown.
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<OutOfTheBoxInterface> doInBackground(Void... voids) {
            // ResourcesManager is initialised lazily with the application context, so the lookup
            // below never runs against an uninitialised manager.
            if (!ResourcesManager.isInstanced()) {
                ResourcesManager.init(getApplicationContext());
            }

            return StaticApplianceManager
                    .getOutOfTheBoxInterface(appliance_type);
        }

        @Override
        protected void onPostExecute(ArrayList<OutOfTheBoxInterface> outOfBoxs) {
            // A null result becomes an empty list, which gives an adapter and an indicator with
            // zero pages.
            if (outOfBoxs == null) {
                outOfBoxs = new ArrayList<>();
            }
            progressBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // A new adapter is created on every completion, using the activity's support fragment
            // manager.
            outOfBoxPagerAdapter = new OutOfBoxPagerAdapter(getSupportFragmentManager(), outOfBoxs);
            mViewPager.setAdapter(outOfBoxPagerAdapter);
            // Reapplies the page chosen so far; on first load that is 0.
            mViewPager.setCurrentItem(page);
            // The indicator is sized to the item count before the current page is highlighted.
            pagerIndicator.setIndicatorPage(outOfBoxs.size());
            pagerIndicator.updateIndicators(page);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * For every item in {@param OutOfBoxInterface} creates a
     * {@param OutOfTheBoxFragment}
     */
    public class OutOfBoxPagerAdapter extends FragmentPagerAdapter {
        /**
         * Keeps the caller's list by reference; the page count follows its size.
         */
        private ArrayList<OutOfTheBoxInterface> items;

        public OutOfBoxPagerAdapter(FragmentManager supportFragmentManager, ArrayList<OutOfTheBoxInterface> items) {
            super(supportFragmentManager);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return OutOfTheBoxFragment.newInstance(items.get(position));
        }

        @Override
        public int getCount() {
            // Show total pages.
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each page's title is its item's title.
            return items.get(position).getTitle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume logs a page view tagged with the appliance serial number, so returning to
        // this screen logs again.
        String productsStr = appliance.serialNumber;
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "microwave_out_of_the_box", productsStr);
    }
}
