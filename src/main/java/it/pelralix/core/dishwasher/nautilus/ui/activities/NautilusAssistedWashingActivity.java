/*
 * Runs a four-step wizard (cluster, options, soil level, result) in one fragment container. The
 * toolbar back and close buttons and a floating next button drive it. mCurrentFragmentPosition
 * records the step on screen. goToNextSection copies the current step fragment's selection into an
 * activity field before moving on, while goToPreviousSection only moves back. Step fragments are
 * created the first time a step is reached and cached in mFragments at their step index, so
 * revisits reuse them. At creation the activity also parses a JSON asset and builds a fixed list
 * of three appliance options, and fragments read both, plus the selections, through the getters.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.util.IOUtils;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.model.AssistedWashingOption;
import it.pelralix.core.dishwasher.nautilus.model.assisted.Color;
import it.pelralix.core.dishwasher.nautilus.model.assisted.Option;
import it.pelralix.core.dishwasher.nautilus.model.assisted.Soil;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusAssistedWashingClustersFragment;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusAssistedWashingOptionsFragment;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusAssistedWashingResultFragment;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusAssistedWashingSoilLevelFragment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NautilusAssistedWashingActivity extends NautilusActivity {
    public static final String CLUSTER = "Cluster";
    public static final String OUTPUT = "Output";
    public static final String OUTPUT_CYCLE = "OutputCycle";
    public static final String OUTPUT_SOIL = "OutputSoilLevel";


    public static final String NAME = "Name";
    public static final String PRIORITY = "Priority";
    public static final String SOIL = "Sporco";
    public static final String CROCKERY = "Stoviglia";
    public static final String LOADED = "Carico";
    public static final String EXTRA = "EXTRA";



    public static final String DRY = "Dry";
    public static final String EXTRA_DRY = "ExtraDry";
    public static final String HALF_LOADED = "MetaCarico";
    public static final String NOT_RECOMMENDED = "Sconsigliato";

    //Value of soil
    public static final String LITTLE = "POCO";
    public static final String NORMAL = "NORMALE";

    //only cluster ANY
    public static final String ANY = "qualsiasi";

    //Loaded values
    public static final String LOADED_FULL = "PIENO";
    public static final String LOADED_HALF = "MEZZO";

    public static final String VERY = "MOLTO";
    public static final String MAX = "MAX";
    public static final int COLUMN_COUNT = 3;
    public static final int COLUMN_SPACING = 5;
    public static final String PREFIX_IMAGE = "dw_wizard_";
    public static final String PREFIX_NAME = "DW_WIZARD_";
    public static final String PREFIX_SOIL_IMAGE = "dw_wizard_sporco_";
    private View mCloseButton;
    private View mBackButton;
    private View mNextButton;
    /**
     * Step indices, which are also indices into mFragments, so each step's fragment must sit at
     * its own step index.
     */
    private final int CLUSTERS_POSITION = 0;
    private final int OPTIONS_POSITION = 1;
    private final int SOILS_POSITION = 2;
    private final int RESULT_POSITION = 3;
    private List<AssistedWashingOption> mAppliancesOptions;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * -1 means no step is shown yet, so the first goToNextSection call falls to its default branch
     * and opens the cluster step.
     */
    private int mCurrentFragmentPosition = -1;
    /**
     * Indices into mAppliancesOptions, matching the order used by fillAppliancesOptions.
     */
    private final int APPL_WASH_POSITION = 0;
    private final int APPL_DRY_POSITION = 1;
    private final int APPL_WASH_DRY_POSITION = 2;
    private boolean mDrySelected;
    private boolean mWashDrySelected;
    /**
     * Parsed asset contents; stays null if loading or parsing fails.
     */
    private JSONArray output;



    /**
     * Selections collected as the user moves forward; reset clears all of them.
     */
    private String mSelectedCluster;
    private Color mSelectedColor;
    private Soil mSelectedSoil;
    private Option mSelectedOption;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait and other devices to landscape, so the wizard never
        // rotates.
        if (Utility.isPhone(this)) {
            //only vertical
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The list must exist before fillAppliancesOptions adds to it.
        mAppliancesOptions = new ArrayList<>();
        fillAppliancesOptions();
        setContentView(R.layout.activity_ab_assisted_washing);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mCloseButton = toolbar.findViewById(R.id.close_button);
        mCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.slide_to_down);
        });
        mBackButton = toolbar.findViewById(R.id.back_button);
        mBackButton.setOnClickListener(view -> goToPreviousSection());
        mNextButton = findViewById(R.id.assisted_washing_fab);
        mNextButton.setOnClickListener(view -> goToNextSection());
        // The asset is parsed before the first step is shown, so getOutput already returns its
        // final value by the time the cluster fragment is created.
        loadApplianceFileName();
        // With the position still -1, this shows the cluster step with close visible and back
        // hidden.
        goToNextSection();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button also gives up its layout space.
     */
    public void enableNext(boolean enable) {
        mNextButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void enableClose(boolean enable) {
        mCloseButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void enableBack(boolean enable) {
        mBackButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * On the cluster step, or before any step is shown, this does nothing. Only the return to the
     * cluster step restores close and hides back; the other steps leave the buttons as they are.
     * Selections already stored are not cleared when going back.
     */
    public void goToPreviousSection() {
        switch (mCurrentFragmentPosition) {
            case OPTIONS_POSITION:
                showDishesFragment(true);
                enableClose(true);
                enableBack(false);
                break;
            case SOILS_POSITION:
                showOptionsFragment(true);
                break;
            case RESULT_POSITION:
                showSoilsFragment(true);
                break;
            default:
                break;
        }

    }

    /**
     * Before leaving a step, this asks that step's cached fragment for its current selection and
     * stores it, so the getters reflect every step already passed. Each cast assumes the fragment
     * at that index belongs to that step. From the result step, the default branch restarts at the
     * cluster step with the backward animation.
     */
    public void goToNextSection() {
        switch (mCurrentFragmentPosition) {
            case CLUSTERS_POSITION:
                String cluster = ((NautilusAssistedWashingClustersFragment) mFragments.get(CLUSTERS_POSITION)).getSelectedCluster();
                mSelectedCluster = cluster;
                showOptionsFragment(false);
                enableClose(false);
                enableBack(true);
                break;
            case OPTIONS_POSITION:
                Option option = ((NautilusAssistedWashingOptionsFragment) mFragments.get(OPTIONS_POSITION)).getSelectedOption();
                mSelectedOption = option;
                showSoilsFragment(false);
                break;
            case SOILS_POSITION:

                Soil soil = ((NautilusAssistedWashingSoilLevelFragment) mFragments.get(SOILS_POSITION)).getSelectedSoil();
                mSelectedSoil = soil;
                applySelectionsAndGoOn(false);
                break;
            default:
                showDishesFragment(true);
                enableClose(true);
                enableBack(false);
                break;
        }
    }

    /**
     * backPress picks the slide direction: backward moves enter from the left, forward moves from
     * the right. replace drops whatever fragment the container holds, so only the instance cached
     * in mFragments lets a step be shown again.
     */
    public void changeFragment(Fragment fragment, boolean backPress) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        if (backPress) {
            ft.setCustomAnimations(R.anim.slide_from_left, R.anim.slide_to_right);
        } else {
            ft.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
        }
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();

    }


    private void showDishesFragment(boolean backPress) {

        // Creates the fragment only on the first visit; later visits reuse it.
        if (mFragments.size() <= CLUSTERS_POSITION) {
            mFragments.add(CLUSTERS_POSITION, new NautilusAssistedWashingClustersFragment());
        }
        mCurrentFragmentPosition = CLUSTERS_POSITION;
        changeFragment(mFragments.get(CLUSTERS_POSITION), backPress);
    }


    private void showSoilsFragment(boolean backPress) {
        // Adding at index 2 needs at least two entries already present, which the forward order of
        // cluster then options provides.
        if (mFragments.size() <= SOILS_POSITION) {
            mFragments.add(SOILS_POSITION, new NautilusAssistedWashingSoilLevelFragment());
        }
        mCurrentFragmentPosition = SOILS_POSITION;
        changeFragment(mFragments.get(SOILS_POSITION), backPress);
    }

    private void showOptionsFragment(boolean backPress) {

        if (mFragments.size() <= OPTIONS_POSITION) {
            // Pads with null so the options fragment still lands at index 1. For example, with an
            // empty list, one null goes in at 0 before the add at 1.
            for (int i = mFragments.size(); i < OPTIONS_POSITION; i++) {
                mFragments.add(null);
            }
            mFragments.add(OPTIONS_POSITION, new NautilusAssistedWashingOptionsFragment());
        }
        mCurrentFragmentPosition = OPTIONS_POSITION;
        changeFragment(mFragments.get(OPTIONS_POSITION), backPress);
    }

    /**
     * Nothing is combined here; it only shows the result step, and the stored selections stay
     * readable through the getters. Adding at index 3 needs the three earlier entries.
     */
    private void applySelectionsAndGoOn(boolean backPress) {
        if (mFragments.size() <= RESULT_POSITION) {
            mFragments.add(RESULT_POSITION, new NautilusAssistedWashingResultFragment());
        }

        mCurrentFragmentPosition = RESULT_POSITION;
        changeFragment(mFragments.get(RESULT_POSITION), backPress);
    }

    public List<AssistedWashingOption> getAppliancesOptions() {
        return mAppliancesOptions;
    }


    public boolean isDrySelected() {
        return mDrySelected;
    }

    public boolean isWashDrySelected() {
        return mWashDrySelected;
    }

    public String getSelectedCluster() {
        return mSelectedCluster;
    }

    public Color getSelectedColor() {
        return mSelectedColor;
    }

    public Soil getSelectedSoil() {
        return mSelectedSoil;
    }

    public Option getSelectedOption() {
        return mSelectedOption;
    }

    /**
     * Adds the entries in the fixed order wash, dry, wash-and-dry at the APPL_ indices, so each
     * add at index 1 or 2 relies on the earlier entries being present. Only the first entry has
     * selected set explicitly.
     */
    public void fillAppliancesOptions() {
        AssistedWashingOption option = new AssistedWashingOption();
        option.setName(getString(R.string.WM_WIZARD_FLOW_WASH));
        option.setImageResId(R.drawable.wash);
        option.setSelected(false);
        mAppliancesOptions.add(APPL_WASH_POSITION, option);

        option = new AssistedWashingOption();
        option.setName(getString(R.string.WM_WIZARD_FLOW_DRY));
        option.setImageResId(R.drawable.wm_dry);
        mAppliancesOptions.add(APPL_DRY_POSITION, option);

        option = new AssistedWashingOption();
        option.setName(getString(R.string.WM_WIZARD_FLOW_WASH_AND_DRY));
        option.setImageResId(R.drawable.wash_dry);
        mAppliancesOptions.add(APPL_WASH_DRY_POSITION, option);
    }

    /**
     * The asset's file name comes from a string resource, and the whole file is read into one
     * string and parsed as a JSON array. Any exception, such as a missing asset or malformed JSON,
     * is only printed, which leaves output null.
     */
    private void loadApplianceFileName() {
        try {
            String t = getString(R.string.dishwahser_file_name);
            InputStream stream = getResources().getAssets().open(t);
            output = new JSONArray(IOUtils.toString(stream));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every selection and swaps fresh options and soil fragments into their slots, but only
     * for slots that already exist, so the next visit starts without the old state. The cluster
     * and result fragments are kept as they are.
     */
    public void reset(){
        mDrySelected = false;
        mWashDrySelected = false;
        mSelectedCluster = null;
        mSelectedColor = null;
        mSelectedSoil = null;
        mSelectedOption = null;

        // replace the step fragments with fresh ones, keeping each at its position
        if(mFragments.size() > SOILS_POSITION){
            mFragments.set(SOILS_POSITION, new NautilusAssistedWashingSoilLevelFragment());
        }
        if(mFragments.size() > OPTIONS_POSITION){
            mFragments.set(OPTIONS_POSITION, new NautilusAssistedWashingOptionsFragment());
        }
    }

    /**
     * Null when the asset could not be loaded or parsed.
     */
    public JSONArray getOutput() {
        return output;
    }
}
