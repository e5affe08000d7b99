/*
 * Runs a step-by-step laundry wizard for one washer. It picks a flow (wash, dry, wash and dry, or
 * NFC wash), loads and expands that flow's JSON asset, and walks through cluster, color, soil,
 * option and tip fragments to a result fragment. goToNextSection and goToPreviousSection switch on
 * mCurrentFragmentPosition and skip any step whose fragment class's static loadOptionsFromJson
 * returns one choice or none. Each step fragment is cached in mFragments, and fragments read
 * shared state back through the public getters, getOutput and the cluster selection methods.
 * loadApplianceFileName must run before fillOptionsLists, because clusters are built from the
 * exploded output it stores.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.util.IOUtils;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.washer.axibianca.model.AssistedWashingOption;
import it.pelralix.core.washer.axibianca.model.Tip;
import it.pelralix.core.washer.axibianca.model.assisted.AssistedWashingPair;
import it.pelralix.core.washer.axibianca.model.assisted.Cluster;
import it.pelralix.core.washer.axibianca.model.assisted.Color;
import it.pelralix.core.washer.axibianca.model.assisted.Option;
import it.pelralix.core.washer.axibianca.model.assisted.Soil;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingAppliancesFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingClustersFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingColorFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingNfcResultFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingOptionsFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingResultFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingSoilLevelFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingTipsFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.BooleanUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the wizard state. Each selection field is copied from its fragment only when the user
 * moves forward off that step, and the reset methods clear the fields that depend on it.
 */
public class AbAssistedWashingActivity extends CandyCompactActivity {
    //region private variables
    private JSONArray output;

    /**
     * Indexed by AssistedWashingType.getValue(). It is filled once in onCreate by
     * fillAppliancesOptions and shared with the appliances step through getAppliancesOptions.
     */
    private List<AssistedWashingOption> mAppliancesOptions;

    private View mCloseButton;
    private View mBackButton;
    private View mNextButton;

    /**
     * Filled from the step fragments in goToNextSection. resetFromCluster, resetFromColor and
     * resetFromSoil null the ones that come after the changed step.
     */
    private Color mSelectedColor;
    private Soil mSelectedSoil;
    /**
     * Set from getSelectedCluster whenever the clusters step is left, forward or back. It holds an
     * empty string when no cluster or pair resolves.
     */
    private String mSelectedCluster;
    private Option mSelectedOption;
    private Tip mSelectedTip;

    /**
     * Both maps are rebuilt by fillOptionsLists: clusters grouped by category in first-seen order,
     * and clusters keyed by their lowercase id.
     */
    private Map<String, List<Cluster>> mGroupedClusters;
    private Map<String,Cluster> mClusters;

    /**
     * Each is true only when the washer supports drying and the appliances step chose dry or
     * wash-and-dry. Both are set when the user leaves that step.
     */
    private boolean mDrySelected;
    private boolean mWashDrySelected;
    /**
     * Step ids, used both as keys of mFragments and as values of mCurrentFragmentPosition.
     */
    private final int APPLIANCES_POSITION = 0;
    private final int CLUSTERS_POSITION = 1;
    private final int COLORS_POSITION = 2;
    private final int SOILS_POSITION = 3;
    private final int OPTIONS_POSITION = 4;
    private final int RESULT_POSITION = 5;
    private final int TIPS_POSITION = 6;
    private final int NFC_RESULT_POSITION = 7;

    /**
     * Caches one fragment per step, so returning to a step reuses the same instance and its state.
     * Result fragments are never stored here.
     */
    private HashMap<Integer, Fragment> mFragments = new HashMap<>();
    /**
     * -1 means nothing is shown yet, so the first goToNextSection call from onCreate falls into
     * its default branch.
     */
    private int mCurrentFragmentPosition = -1;
    /**
     * Resolved in onCreate from the intent UID. The activity finishes at once when it cannot be
     * found.
     */
    CandyWasher mWasher;
    /**
     * Rewritten by loadApplianceFileName. It decides which asset files explode and
     * loadClustersCompatibilityFromJson read, and whether the color fragment is created in NFC
     * mode.
     */
    private AssistedWashingType assistedWashingType = AssistedWashingType.wash;

    /**
     * Clusters currently ticked on the clusters step, kept up to date by
     * manageSelectionsCompatibility.
     */
    private Set<Cluster> selectedClusters = new HashSet<>();
    /**
     * Allowed combinations of super clusters, appended by loadClustersCompatibilityFromJson and
     * matched only by exact set equality.
     */
    private List<AssistedWashingPair> compatibilityList = new ArrayList<>();
    //endregion ----------------------------------------------------------

    //region constants
    public static final String CATEGORY = "Category";
    /**
     * Field names of the rows in the asset files. Cluster, Color, Soil, Category and
     * MultiSelection are read and rewritten by explode and getClustersFromJson.
     */
    public static final String CLUSTER = "Cluster";
    public static final String COLOR = "Color";
    public static final String SOIL = "Soil";
    public static final String OUTPUT_CYCLE = "OutputCycle";
    public static final String OUTPUT_TEMPERATURE = "OutputTemperature";
    public static final String OUTPUT_SPIN = "OutputSpins";
    public static final String OUTPUT_DRYING = "OutputDryingType";
    public static final String OUTPUT_SOIL = "OutputSoilLevel";
    public static final String OUTPUT = "Output";
    public static final String NAME = "Name";
    public static final String FABRIC = "Tessuto";
    public static final String MULTISELECTION = "MultiSelection";
    public static final String PRIORITY = "Priority";
    public static final String STEAM = "Steam";
    public static final String DRY = "Dry";


    /**
     * Color values. When explode expands a row it writes the mixed-case forms Bianchi, Colorati
     * and Scuri itself.
     */
    public static final String COLORED = "COLORATI";
    public static final String WHITE = "BIANCHI";
    public static final String DARK = "SCURI";

    public static final String NO_STEAM_PLACEHOLDER = "NO_STEAM";
    public static final String STEAM_PLACEHOLDER = "STEAM";

    public static final String ANY_PLACEHOLDER = "QUALSIASI";

    /**
     * Soil values. When explode expands a row it writes Poco, Normale and Molto itself.
     */
    public static final String VERY = "molto";
    public static final String NORMAL = "normale";
    public static final String LITTLE = "poco";

    public static final String EXTRA = "EXTRA";
    public static final String STIRO = "STIRO";
    public static final String MAX = "MAX";
    public static final String ARMADIO = "ARMADIO";

    public static final String NOT_POSSIBLE = "non possibile";
    /**
     * explode compares Color and Soil against this with equalsIgnoreCase, so any casing of it
     * triggers expansion.
     */
    public static final String ANY = "qualsiasi";
    /**
     * Returned by getColumnCount.
     */
    public static final int COLUMN_COUNT = 3;
    public static final int COLUMN_SPACING = 5;

    public static final String SPECIAL_CARE = "SPECIAL_CARE";
    public static final String HOME_CARE = "HOME_CARE";
    public static final String FABRICS = "TESSUTI";
    /**
     * getClustersFromJson builds names from these prefixes. Example: Cluster "Jeans" gives name
     * "WM_WIZARD_Jeans" and image name "wm_wizard_jeans".
     */
    public static final String PREFIX_IMAGE = "wm_wizard_";
    public static final String PREFIX_SOIL_IMAGE = "wm_wizard_sporco_";
    public static final String PREFIX_NAME = "WM_WIZARD_";
    public static final String NOT_RECOMMENDED = "Sconsigliato";


    //endregion

    //region getter e setter
    public List<AssistedWashingOption> getAppliancesOptions() {
        return mAppliancesOptions;
    }

    public boolean isDrySelected() {
        return mDrySelected;
    }

    public boolean isWashDrySelected() {
        return mWashDrySelected;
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

    public Tip getSelectedTip() {
        return mSelectedTip;
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra key is defined by AbWasherHomeActivity.
        String appliance_uid = getIntent().getStringExtra(AbWasherHomeActivity.UID);
        if (appliance_uid != null && !appliance_uid.isEmpty()) {
            mWasher = (CandyWasher) CandyDataManager.getInstance().getApplianceByUid(appliance_uid);

        }
        // This covers a missing or empty extra as well as an unknown UID. Returning here skips
        // setContentView, so no view field is ever set.
        if(mWasher == null) {
            finish();
            return;
        }

        // Phones are locked to portrait and larger screens to landscape.
        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The options list must exist before goToNextSection runs below, because its default
        // branch may select an entry from it.
        mAppliancesOptions = new ArrayList<>();
        fillAppliancesOptions();

        setContentView(R.layout.activity_ab_assisted_washing);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mCloseButton = toolbar.findViewById(R.id.close_button);
        // Closing plays only an exit animation that slides down.
        mCloseButton.setOnClickListener(v->{
            finish();
            overridePendingTransition(0, R.anim.slide_to_down);
        });
        mBackButton = toolbar.findViewById(R.id.back_button);
        mBackButton.setOnClickListener(v->goToPreviousSection());
        mNextButton = findViewById(R.id.assisted_washing_fab);

        mNextButton.setOnClickListener(v->goToNextSection());
        // Starts the wizard. With the position still -1, this takes the default branch that
        // chooses the first step.
        goToNextSection();
    }

    //region support method
    public CandyWasher getWasher() {
        return this.mWasher;
    }

    /**
     * GONE also frees the button's layout space, unlike INVISIBLE.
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
     * Mirrors the skipping done by goToNextSection. For each step it asks that step's static
     * loadOptionsFromJson how many choices exist, and goes back past every step with one choice or
     * none, using the back() slide animation. Positions without a case here, such as appliances or
     * nothing shown, do nothing.
     */
    public void goToPreviousSection() {
        // when user press back from fragment.
        switch (mCurrentFragmentPosition) {
            case CLUSTERS_POSITION:
                // The cluster choice is captured again before leaving, so it matches the ticks
                // made on this visit.
                mSelectedCluster = getSelectedCluster();
                showAppliancesFragment(back());
                // On the first step the toolbar offers close instead of back.
                enableClose(true);
                enableBack(false);
                break;
            case COLORS_POSITION:
                showClothesFragment(back());
                // When the washer cannot dry, the default branch of goToNextSection skipped the
                // appliances step, so clusters is the first step and gets close instead of back.
                if (!(getWasher().supportsDry())) {
                    enableClose(true);
                    enableBack(false);
                }
                break;
            case SOILS_POSITION:
                // The colors step is shown forward only when more than one color is offered.
                // Otherwise the previous visible step is clusters.
                List<Color> listColor = AbAssistedWashingColorFragment.loadOptionsFromJson(this);
                if(listColor.size() > 1) {
                    showColorsFragment(back());
                }
                else {
                    // go to clothes, in case we the cluster have only a color
                    showClothesFragment(back());
                }
                break;
            case OPTIONS_POSITION:
                // Walks back over soils and then colors, stopping at the first one that offers
                // more than one choice.
                List<Soil> list2 = AbAssistedWashingSoilLevelFragment.loadOptionsFromJson(this);
                if (list2.size() > 1) {
                    showSoilsFragment(back());
                }
                else {
                    List<Color> listColor2 = AbAssistedWashingColorFragment.loadOptionsFromJson(this);
                    if (listColor2.size() > 1) {
                        showColorsFragment(back());
                    }
                    else {
                        // go to clothes, in case we the cluster have only a color
                        showClothesFragment(back());
                    }
                }
                break;
            case RESULT_POSITION:
                // With one option or none, the options step was skipped. Dry-only flows then
                // return straight to clusters, and the other flows return to soils.
                List<Option> list3 = AbAssistedWashingOptionsFragment.loadOptionsFromJson(this);
                if (list3.size() > 1) {
                    showOptionsFragment(back());
                }
                else {
                    if(getWasher().supportsDry() && isDrySelected()) {
                        // dry only --> go to clothes
                        showClothesFragment(back());
                    }
                    else {
                        showSoilsFragment(back());
                    }
                }
                break;
            case TIPS_POSITION:
                // in some case we jumps one fragment, but we cannot predict witch one
                List<Soil> soils = AbAssistedWashingSoilLevelFragment.loadOptionsFromJson(this);
                if (soils.size() > 1) {
                    showSoilsFragment(back());
                }
                else {
                    List<Color> colors = AbAssistedWashingColorFragment.loadOptionsFromJson(this);
                    if (colors.size() > 1) {
                        showColorsFragment(back());
                    }
                    else {
                        // go to clothes, in case we the cluster have only a color
                        showClothesFragment(back());
                    }

                }

                break;
            // The NFC result is always reached from tips.
            case NFC_RESULT_POSITION:
                showTipsFragment(back());
                break;
            default:
                break;
        }
    }

    /**
     * Reads the current step's choice from its cached fragment, then shows the next step that
     * offers more than one choice, or the result once none remain. Example: leaving clusters with
     * 1 color and 3 soils opens soils. With 1 color, 1 soil and 1 option, applySelectionsAndGoOn
     * shows the result directly.
     */
    public void goToNextSection() {
        switch (mCurrentFragmentPosition) {
            case APPLIANCES_POSITION:
                // The cast needs the appliances fragment to be cached, and both paths of the
                // default branch put it there before this step can be reached.
                mDrySelected = getWasher().supportsDry() && ((AbAssistedWashingAppliancesFragment) mFragments.get(APPLIANCES_POSITION)).getSelectedOption() == AssistedWashingType.dry;
                mWashDrySelected = getWasher().supportsDry() && ((AbAssistedWashingAppliancesFragment) mFragments.get(APPLIANCES_POSITION)).getSelectedOption() == AssistedWashingType.washAndDry;
                // Reloads the asset for the chosen flow before the clusters step is shown, so that
                // step sees only that flow's rows.
                loadApplianceFileName();
                showClothesFragment(forward());
                enableClose(false);
                enableBack(true);
                break;
            case CLUSTERS_POSITION:
                mSelectedCluster = getSelectedCluster();
                List<Color> colors = AbAssistedWashingColorFragment.loadOptionsFromJson(this);
                List<Soil> soils;
                // Checked in order colors, soils, options. The first step with more than one
                // choice is shown, and all earlier ones are skipped.
                if (colors.size() > 1) {
                    showColorsFragment(forward());
                }
                else {
                    soils = AbAssistedWashingSoilLevelFragment.loadOptionsFromJson(this);
                    if (soils.size() > 1) {
                        showSoilsFragment(forward());
                    }
                    else {
                        List<Option> options = AbAssistedWashingOptionsFragment.loadOptionsFromJson(this);
                        if (options.size() > 1) {
                            showOptionsFragment(forward());
                        }
                        else {
                            applySelectionsAndGoOn(forward());
                        }
                    }
                }
                break;
            case COLORS_POSITION:
                mSelectedColor = ((AbAssistedWashingColorFragment) mFragments.get(COLORS_POSITION)).getSelectedColor();
                soils = AbAssistedWashingSoilLevelFragment.loadOptionsFromJson(this);
                if (soils.size() > 1) {
                    showSoilsFragment(forward());
                }
                else {
                    List<Option> options = AbAssistedWashingOptionsFragment.loadOptionsFromJson(this);
                    if (options.size() > 1) {
                        showOptionsFragment(forward());
                    }
                    else {
                        applySelectionsAndGoOn(forward());
                    }
                }
                break;
            case SOILS_POSITION:
                mSelectedSoil = ((AbAssistedWashingSoilLevelFragment) mFragments.get(SOILS_POSITION)).getSelectedSoil();
                // The NFC flow goes from soils to tips and never shows the options step.
                if (assistedWashingType == AssistedWashingType.washNfc) {
                    showTipsFragment(forward());
                }
                else {
                    List<Option> options = AbAssistedWashingOptionsFragment.loadOptionsFromJson(this);
                    if (options.size() > 1) {
                        showOptionsFragment(forward());
                    }
                    else {
                        applySelectionsAndGoOn(forward());
                    }
                }
                break;
            case OPTIONS_POSITION:
                mSelectedOption = ((AbAssistedWashingOptionsFragment) mFragments.get(OPTIONS_POSITION)).getSelectedOption();
                applySelectionsAndGoOn(forward());
                break;
            case TIPS_POSITION:
                // The chosen tip is stored before the result is shown, so the result fragment can
                // read it through getSelectedTip.
                mSelectedTip = ((AbAssistedWashingTipsFragment) mFragments.get(TIPS_POSITION)).getSelectedTip();
                applySelectionsAndGoOn(forward());
                break;
            default:
                // Reached at start, when the position is -1, and for any position that has no case
                // of its own. Washers that can dry and are not NFC get the appliances step first.
                if (!(getWasher() instanceof CandyWasherNFC) && getWasher().supportsDry()) {
                    // the appliance can dry: let the user choose the flow
                    showAppliancesFragment(down());
                    loadApplianceFileName();
                }
                else {
                    // only one flow available: skip the appliances choice
                    mAppliancesOptions.get(0).setSelected(true);
                    AbAssistedWashingAppliancesFragment appliancesFragment = new AbAssistedWashingAppliancesFragment();
                    if (getWasher() instanceof CandyWasherNFC) {
                        // For other washers the new fragment keeps its own default choice, and
                        // loadApplianceFileName maps that choice to a file.
                        appliancesFragment.setmSelectedOption(AssistedWashingType.washNfc);
                    }
                    mFragments.put(APPLIANCES_POSITION, appliancesFragment);
                    loadApplianceFileName();
                    // Builds the cluster maps from the output just loaded, before the clusters
                    // step is shown.
                    fillOptionsLists();
                    showClothesFragment(forward());
                    enableClose(true);
                    enableBack(false);
                }
                break;
        }
    }

    /**
     * commit() is asynchronous, so the fragment attaches after this returns. Callers rely on
     * mCurrentFragmentPosition instead of the fragment manager to know the current step.
     */
    public void changeFragment(Fragment fragment, FragmentTransaction ft) {
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }
    //endregion

    //region fragment show
    private FragmentTransaction forward() {
        // Each helper opens a new transaction that carries only an enter and an exit animation.
        // changeFragment commits it, so each transaction is used exactly once.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
        return ft;
    }

    private FragmentTransaction down() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 0 as the enter animation means the incoming fragment appears without one.
        ft.setCustomAnimations(0, R.anim.slide_to_down);
        return ft;
    }

    private FragmentTransaction back() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_from_left, R.anim.slide_to_right);
        return ft;
    }

    /**
     * Each show method creates the step fragment only when none is cached, records the step
     * position, then swaps the fragment in.
     */
    private void showAppliancesFragment(FragmentTransaction ft) {
        if (mFragments.get(APPLIANCES_POSITION) == null) {
            mFragments.put(APPLIANCES_POSITION, new AbAssistedWashingAppliancesFragment());
        }
        mCurrentFragmentPosition = APPLIANCES_POSITION;
        changeFragment(mFragments.get(APPLIANCES_POSITION), ft);
    }

    private void showClothesFragment(FragmentTransaction ft) {
        if (mFragments.get(CLUSTERS_POSITION) == null) {
            mFragments.put(CLUSTERS_POSITION, new AbAssistedWashingClustersFragment());
        }
        mCurrentFragmentPosition = CLUSTERS_POSITION;
        changeFragment(mFragments.get(CLUSTERS_POSITION), ft);
    }

    private void showColorsFragment(FragmentTransaction ft) {
        if (mFragments.get(COLORS_POSITION) == null) {
            // The NFC flag is fixed when the fragment is created. The reset methods drop the
            // cached fragment, so after a flow change a new one is created with the current type.
            mFragments.put(COLORS_POSITION, new AbAssistedWashingColorFragment(assistedWashingType == AssistedWashingType.washNfc));
        }
        mCurrentFragmentPosition = COLORS_POSITION;
        changeFragment(mFragments.get(COLORS_POSITION), ft);
    }

    private void showSoilsFragment(FragmentTransaction ft) {
        if (mFragments.get(SOILS_POSITION) == null) {
            mFragments.put(SOILS_POSITION, new AbAssistedWashingSoilLevelFragment());
        }
        mCurrentFragmentPosition = SOILS_POSITION;
        changeFragment(mFragments.get(SOILS_POSITION), ft);
    }

    private void showOptionsFragment(FragmentTransaction ft) {
        if (mFragments.get(OPTIONS_POSITION) == null) {
            mFragments.put(OPTIONS_POSITION, new AbAssistedWashingOptionsFragment());
        }
        mCurrentFragmentPosition = OPTIONS_POSITION;
        changeFragment(mFragments.get(OPTIONS_POSITION), ft);
    }

    private void showTipsFragment(FragmentTransaction ft) {
        if (mFragments.get(TIPS_POSITION) == null) {
            mFragments.put(TIPS_POSITION, new AbAssistedWashingTipsFragment());
        }
        mCurrentFragmentPosition = TIPS_POSITION;
        changeFragment(mFragments.get(TIPS_POSITION), ft);
    }

    /**
     * Picks the result screen from the appliances fragment's choice. Either result fragment is
     * created new each time and never cached, and the next button is hidden.
     */
    private void applySelectionsAndGoOn(FragmentTransaction ft) {
        AssistedWashingType type = ((AbAssistedWashingAppliancesFragment) mFragments.get(APPLIANCES_POSITION)).getSelectedOption();
        switch (type){
            case washNfc:
                findViewById(R.id.assisted_washing_fab).setVisibility(View.GONE);
                changeFragment(new AbAssistedWashingNfcResultFragment(), ft);
                mCurrentFragmentPosition = NFC_RESULT_POSITION;
                // Only the NFC result turns close back on here.
                enableClose(true);
                break;
            case dry:
            case washAndDry:
            case wash:
            default:
                findViewById(R.id.assisted_washing_fab).setVisibility(View.GONE);
                changeFragment(new AbAssistedWashingResultFragment(), ft);
                mCurrentFragmentPosition = RESULT_POSITION;
                break;
        }

    }
    //endregion

    //region select appliance option
    public void fillAppliancesOptions() {
        // ArrayList.add(index, element) needs the index to be no larger than the current size, so
        // the three getValue() results must fit this insertion order (for example wash 0, dry 1,
        // washAndDry 2). Otherwise IndexOutOfBoundsException is thrown. Only the wash entry is
        // explicitly set unselected.
        AssistedWashingOption options = new AssistedWashingOption();
        options.setName(getString(R.string.WM_WIZARD_FLOW_WASH));
        options.setImageResId(R.drawable.wash);
        options.setSelected(false);
        mAppliancesOptions.add(AssistedWashingType.wash.getValue(), options);

        options = new AssistedWashingOption();
        options.setName(getString(R.string.WM_WIZARD_FLOW_DRY));
        options.setImageResId(R.drawable.wm_dry);
        mAppliancesOptions.add(AssistedWashingType.dry.getValue(), options);

        options = new AssistedWashingOption();
        options.setName(getString(R.string.WM_WIZARD_FLOW_WASH_AND_DRY));
        options.setImageResId(R.drawable.wash_dry);
        mAppliancesOptions.add(AssistedWashingType.washAndDry.getValue(), options);
    }
    //endregion

    //region loading data from json

    /**
     * Recupera lo Json in base al tipo di lavatrice.
     */
    private void loadApplianceFileName() {
        // Maps the appliances fragment's choice to an asset file name and the matching
        // assistedWashingType, then parses and explodes the file into output. If the file cannot
        // be opened or parsed, output keeps its previous value. If explode fails, null is stored.
        AbAssistedWashingAppliancesFragment appliancesFragment = (AbAssistedWashingAppliancesFragment) mFragments.get(APPLIANCES_POSITION);
        String fileName = getString(R.string.washer_file_name);
        // Wash is the fallback: the default case leaves both the wash file and the wash type in
        // place.
        assistedWashingType = AssistedWashingType.wash;
        switch (appliancesFragment.getSelectedOption()) {
            case washNfc:
                fileName = getString(R.string.washer_file_name_nfc);
                assistedWashingType = AssistedWashingType.washNfc;
                break;
            case dry:
                fileName = getString(R.string.dryer_file_name);
                assistedWashingType = AssistedWashingType.dry;
                break;
            case washAndDry:
                fileName = getString(R.string.washer_dryer_file_name);
                assistedWashingType = AssistedWashingType.washAndDry;
                break;
            case wash:
                fileName = getString(R.string.washer_file_name);
                assistedWashingType = AssistedWashingType.wash;
                break;
            default:
                break;
        }
        try {
            InputStream inputStream = getResources().getAssets().open(fileName);
            JSONArray jsonArray = new JSONArray(IOUtils.toString(inputStream));
            this.output = explode(jsonArray);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Recupera il json nfc.
     * @return il json relttivo al nfc.
     */
    @Nonnull
    public JSONArray nfcJSONArray() {
        // Any read or parse failure returns an empty array, so callers never receive null.
        try {
            InputStream inputStream = getResources().getAssets().open(getString(R.string.nfc_wash_file_name));
            JSONArray jsonArray = new JSONArray(IOUtils.toString(inputStream));
            return jsonArray;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return new JSONArray();
    }

    /**
     * Recupera il Json nfc output tips.
     * @return il json relativo ai messaggi per lavaggio nfc.
     */
    public JSONArray nfcOutputTips() {
        // Falls back to an empty array on any failure, in the same way as nfcJSONArray.
        try {
            InputStream inputStream = getResources().getAssets().open(getString(R.string.nfc_wash_tips_file_name));
            JSONArray jsonArray = new JSONArray(IOUtils.toString(inputStream));
            return jsonArray;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return new JSONArray();
    }

    /**
     * Metodo che esplode gli elementi con ANY in parametro.
     * @param jsonArray json da leggere per lavaggio.
     */
    private JSONArray explode(JSONArray jsonArray) {
        try {
            // In the NFC flow, the base rows are first narrowed to the clusters named as Clothes
            // in the NFC asset.
            if (assistedWashingType == AssistedWashingType.washNfc) {
                JSONArray nfcJsonArray = nfcJSONArray();
                // collect the clothes listed in the nfc json
                Set<String> clothesToAdd = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < nfcJsonArray.length(); i++) {
                    JSONObject singleObject = nfcJsonArray.getJSONObject(i);
                    if (singleObject.has("Clothes")) {
                        clothesToAdd.add(singleObject.getString("Clothes"));
                    }
                }
                JSONArray filterJsonArray = new JSONArray();
                Set<String> addedClusters = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String cluster = null;
                    if (jsonObject.has(CLUSTER)) {
                        cluster = jsonObject.getString(CLUSTER);
                    }
                    // Rows without a Cluster field are dropped from the NFC flow.
                    if (cluster == null) {
                        continue;
                    }
                    if (clothesToAdd.contains(cluster)) {
                        filterJsonArray.put(jsonObject);
                        addedClusters.add(cluster);
                    }
                }
                for (int i = 0; i < nfcJsonArray.length(); i++) {
                    JSONObject jsonObject = nfcJsonArray.getJSONObject(i);
                    if (jsonObject.has("Clothes")) {
                        // nfc clothes not found among the clusters are added as new clusters
                        if (!addedClusters.contains(jsonObject.getString("Clothes"))) {
                            // A new cluster copies every field of the first matching row, then
                            // takes Category, Cluster, Color, Soil and MultiSelection from the NFC
                            // entry. If no base row matched, get(0) throws and explode returns
                            // null.
                            JSONObject singleObject = new JSONObject(filterJsonArray.get(0).toString());
                            singleObject.put(CATEGORY, jsonObject.get("Category"));
                            singleObject.put(CLUSTER, jsonObject.get("Clothes"));
                            singleObject.put(COLOR, jsonObject.get("Colors"));
                            singleObject.put(SOIL, jsonObject.get("Soil"));
                            singleObject.put(MULTISELECTION, jsonObject.get(MULTISELECTION));
                            filterJsonArray.put(singleObject);
                        }
                    }
                }
                jsonArray = filterJsonArray;
            }
            // Expansion step. A row with Color qualsiasi becomes three rows (Bianchi, Colorati,
            // Scuri). A row with Soil qualsiasi becomes three rows (Poco, Normale, Molto). A row
            // with both becomes 3 x 3 = 9 rows.
            JSONArray outputJsonArray = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String color = jsonObject.getString(COLOR);
                String soil = jsonObject.getString(SOIL);

                JSONArray colorMixJsonArray = new JSONArray();

                if (color.equalsIgnoreCase(ANY)) {
                    jsonObject.put(COLOR, "Bianchi");
                    // Clones are stored because JSONArray.put keeps the reference itself. Without
                    // them, all three entries would hold the last color written.
                    colorMixJsonArray.put(clone(jsonObject));

                    jsonObject.put(COLOR, "Colorati");
                    colorMixJsonArray.put(clone(jsonObject));

                    jsonObject.put(COLOR, "Scuri");
                    colorMixJsonArray.put(clone(jsonObject));
                }

                JSONArray soilMixJsonArray = new JSONArray();

                // When the color was also expanded, each of its three rows gets three soils,
                // giving 9 rows. Otherwise the original row alone yields 3.
                if (soil.equalsIgnoreCase(ANY)) {
                    if (colorMixJsonArray.length() > 0) {
                        for (int j = 0; j < colorMixJsonArray.length(); j++) {
                            JSONObject singleObject = colorMixJsonArray.getJSONObject(j);
                            singleObject.put(SOIL, "Poco");
                            soilMixJsonArray.put(clone(singleObject));

                            singleObject.put(SOIL, "Normale");
                            soilMixJsonArray.put(clone(singleObject));

                            singleObject.put(SOIL, "Molto");
                            soilMixJsonArray.put(clone(singleObject));
                        }
                    } else {
                        jsonObject.put(SOIL, "Poco");
                        soilMixJsonArray.put(clone(jsonObject));

                        jsonObject.put(SOIL, "Normale");
                        soilMixJsonArray.put(clone(jsonObject));

                        jsonObject.put(SOIL, "Molto");
                        soilMixJsonArray.put(clone(jsonObject));
                    }
                }

                // Rows with neither value set to qualsiasi pass through unchanged and keep their
                // original object.
                if (soil.equalsIgnoreCase(ANY) || color.equalsIgnoreCase(ANY)) {
                    if (soilMixJsonArray.length() > 0) {
                        for (int j = 0; j < soilMixJsonArray.length(); j++) {
                            outputJsonArray.put(soilMixJsonArray.getJSONObject(j));
                        }
                    } else if (colorMixJsonArray.length() > 0) {
                        for (int j = 0; j < colorMixJsonArray.length(); j++) {
                            outputJsonArray.put(colorMixJsonArray.getJSONObject(j));
                        }
                    }
                } else {
                    outputJsonArray.put(jsonObject);
                }
            }

            return outputJsonArray;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Reached only after an exception. loadApplianceFileName then stores null as output.
        return null;
    }

    private JSONObject clone(JSONObject jsonObject) throws JSONException {
        // Deep copy by serializing and reparsing, so nested values are not shared with the source.
        return new JSONObject(jsonObject.toString());
    }

    /**
     * Called when an earlier step changes. It clears every selection after that step and drops
     * their cached fragments, so the next visit creates them again from the new choices. Each
     * later reset method clears one step less.
     */
    public void resetFromCluster() {
        mSelectedColor = null;
        mSelectedSoil = null;
        mSelectedOption = null;
        mSelectedTip = null;
        mFragments.remove(COLORS_POSITION);
        mFragments.remove(SOILS_POSITION);
        mFragments.remove(OPTIONS_POSITION);
        mFragments.remove(TIPS_POSITION);
    }

    public void resetFromColor() {
        mSelectedSoil = null;
        mSelectedOption = null;
        mSelectedTip = null;
        mFragments.remove(SOILS_POSITION);
        mFragments.remove(OPTIONS_POSITION);
        mFragments.remove(TIPS_POSITION);
    }

    public void resetFromSoil() {
        mSelectedOption = null;
        mSelectedTip = null;
        mFragments.remove(OPTIONS_POSITION);
        mFragments.remove(TIPS_POSITION);
    }

    public void resetFromTip() {
        // Drops only the tips fragment. mSelectedTip is left as it was.
        mFragments.remove(TIPS_POSITION);
    }

    /**
     * Reimposta la classe al default, qualora si riscegli una lavatrice.
     */
    public void reset(){
        // Full restart after the flow changes. It reloads the asset for the current appliances
        // choice, clears the cluster selection and the compatibility pairs, and rebuilds the
        // cluster maps. The appliances fragment stays cached, and the pairs are not loaded again
        // here.
        mDrySelected = false;
        mWashDrySelected = false;
        mSelectedCluster = null;
        mSelectedColor = null;
        mSelectedSoil = null;
        mSelectedOption = null;
        mSelectedTip = null;
        mFragments.remove(CLUSTERS_POSITION);
        mFragments.remove(COLORS_POSITION);
        mFragments.remove(SOILS_POSITION);
        mFragments.remove(OPTIONS_POSITION);
        mFragments.remove(TIPS_POSITION);
        loadApplianceFileName();
        selectedClusters = new HashSet<>();
        compatibilityList = new ArrayList<>();
        mGroupedClusters = new HashMap<>();
        mClusters = new HashMap<>();
        fillOptionsLists();
    }

    public JSONArray getOutput() {
        // Returns a deep copy, so callers can change it without touching the stored rows. If
        // output was never set or is null, the copy throws, the exception is caught and null is
        // returned.
        try {
            return new JSONArray(this.output.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.output;
    }


    public void manageSelectionsCompatibility(Cluster cluster) {
        // Also rebuilds the set if it is null.
        if (selectedClusters == null) {
            selectedClusters = new HashSet<>();
        }
        String superCluster = (cluster.getSuperCluster() != null)? cluster.getSuperCluster() : cluster.getCluster();
        // The cluster's own isSelected flag decides whether it is added or removed, so the flag
        // must be updated before this call.
        if (cluster.isSelected()) {
            selectedClusters.add(cluster);
        }
        else {
            selectedClusters.remove(cluster);
        }
        // Recomputes the disabled flag of every grouped cluster against the new selection.
        switchDisabledItems(superCluster, selectedClusters.contains(cluster));
    }

    /**
     * Verifica che l'aggiunta di un cluster selezionato non richieda di non essere consigliata.
     * @param clusterToAdd clister da verificare.
     * @return true se la respinge false se viene accettata.
     */
    public boolean getSelectedClusterNotRaccomanded(Cluster clusterToAdd){
        // Example: one ticked cluster with super cluster a, while adding a cluster of super
        // cluster b, gives {a, b}. A pair whose Selections are "A,B" then decides the answer
        // through its NotRecommended flag. With nothing ticked, or no exact match, the cluster is
        // accepted.
        if( selectedClusters.size() == 0) {
            return false;
        }
        Set<String> multiSelection = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        multiSelection.add(clusterToAdd.getSuperCluster());
        for (Cluster item : selectedClusters) {
            multiSelection.add(item.getSuperCluster());
        }
        for (AssistedWashingPair pair : compatibilityList) {
            Set<String> compatibilities = pair.getCompatibilities();
            if (compatibilities.equals(multiSelection)) {
                return pair.isNotRecommended();
            }
        }
        return false;
    }

    public String getSelectedCluster() {
        // Resolves the ticks to one cluster id. It returns an empty string when nothing is ticked
        // or when a mix has no matching pair.
        if (selectedClusters.size() == 0) {
            return "";
        }

        if (selectedClusters.size() == 1) {
            // A single tick returns that cluster's own id, not its super cluster.
            return selectedClusters.iterator().next().getCluster();
        }

        Set<String> multiSelection = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Cluster item : selectedClusters) {
            multiSelection.add(item.getSuperCluster());
        }

        // check if there are only some clothes not separated
        if (multiSelection.size() == 1) {
            // Several ticks under one super cluster resolve to that super cluster's name.
            return multiSelection.iterator().next();
        }

        // A mix of super clusters needs a pair with exactly the same set, and that pair's Result
        // becomes the selected cluster.
        for (AssistedWashingPair pair : compatibilityList) {
            Set<String> compatibilities = pair.getCompatibilities();
            if (compatibilities.equals(multiSelection)) {
                return pair.getResult();
            }
        }

        return "";
    }

    public boolean canEnableCluster(Cluster cluster) {
        // manage empty selected clusters list
        if (selectedClusters.size() == 0) {
            return true;
        }

        // check if there are only some clothes not separated
        Set<String> multiSelection = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Cluster item : selectedClusters) {
           multiSelection.add(item.getSuperCluster());
        }
        // For a cluster that is already ticked, the set equals the super clusters of the current
        // selection.
        multiSelection.add(cluster.getSuperCluster());
        if (multiSelection.size() == 1) {
            return true;
        }

        // check for compatibilities
        for (AssistedWashingPair pair : compatibilityList) {
            Set<String> compatibilities = pair.getCompatibilities();
            if (compatibilities.equals(multiSelection)) {
                return true;
            }
        }
        return false;
    }

    private void switchDisabledItems(String superCluster, boolean selected) {
        // Visits every cluster in mGroupedClusters, so the cost grows with the number of clusters
        // times the ticked clusters times the pairs.
        for (Map.Entry<String, List<Cluster>> entry : mGroupedClusters.entrySet()) {
            for (Cluster currentCluster : entry.getValue()) {
                currentCluster.setDisabled(!canEnableCluster(currentCluster));
            }
        }
    }

    public void fillOptionsLists() {
        // LinkedHashMap keeps categories in the order their first cluster appears. In mClusters a
        // later cluster with the same id replaces the earlier value.
        mGroupedClusters = new LinkedHashMap<>();
        mClusters = new LinkedHashMap<>();
        List<Cluster> clusters = getClustersFromJson();

        for (Cluster cluster : clusters) {
            if (mGroupedClusters.containsKey(cluster.getCategory())) {
                List<Cluster> clusterList = mGroupedClusters.get(cluster.getCategory());
                clusterList.add(cluster);
            }
            else {
                List<Cluster> clusterList = new ArrayList<>();
                clusterList.add(cluster);
                mGroupedClusters.put(cluster.getCategory(), clusterList);
            }
            mClusters.put(cluster.getCluster(), cluster);
        }
    }

    /**
     * Tras leggere un json, coverte tutto nel modello dominio.
     *
     * @return lista dei cluster possibili.
     */
    private List<Cluster> getClustersFromJson() {
        // Works on a copy from getOutput, so the stored output is untouched. If the rows cannot be
        // read, the list stays empty, because it is filled only after the loop finishes.
        List<Cluster> clusters = new ArrayList<>();
        try {
            JSONArray outputs = getOutput();
            Map<String,Cluster> clustersMap = new LinkedHashMap<>();
            for (int i = 0; i < outputs.length(); i++) {
                JSONObject jsonObject = outputs.getJSONObject(i);
                Cluster cluster = new Cluster();
                cluster.setCategory(jsonObject.getString(CATEGORY));
                // The id and the super cluster are lowercased, so selection and compatibility
                // matching never depend on the casing in the asset.
                cluster.setCluster(jsonObject.getString(CLUSTER).toLowerCase());
                cluster.setName(PREFIX_NAME + jsonObject.getString(CLUSTER));
                cluster.setImageName(PREFIX_IMAGE + jsonObject.getString(CLUSTER).toLowerCase());
                cluster.setSuperCluster(jsonObject.getString(MULTISELECTION).toLowerCase());
                // keyed by cluster name to avoid duplicates
                clustersMap.put(jsonObject.getString(CLUSTER).toLowerCase(), cluster);
            }
            for (String key : clustersMap.keySet()) {
                clusters.add(clustersMap.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clusters;
    }

    /**
     * Metodo che legge dal file degli incompatibili caricando in memoria l'oggetto della classe apposita.
     */
    public void loadClustersCompatibilityFromJson() {

        try {
            InputStream inputStream = null;
            // The NFC flow reads its own compatibility file, so assistedWashingType must already
            // be set by loadApplianceFileName.
            if (assistedWashingType == AssistedWashingType.washNfc) {
                inputStream = getResources().getAssets().open(getString(R.string.multiple_selection_cluster_file_name_nfc));
            }
            else {
                inputStream = getResources().getAssets().open(getString(R.string.multiple_selection_cluster_file_name));
            }
            JSONArray jsonArray = new JSONArray(IOUtils.toString(inputStream));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The names are split on commas without trimming, so a space after a comma becomes
                // part of the next name and stops it matching.
                String[] clusterList = jsonObject.getString("Selections").split(",");
                TreeSet<String> children = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                children.addAll(Arrays.asList(clusterList));
                // BooleanUtils.toBoolean(int) gives true for any non-zero value.
                Boolean notRecommended = BooleanUtils.toBoolean(jsonObject.getInt("NotRecommended"));
                String result = jsonObject.getString("Result");
                // Pairs are appended, so calling this again without reset adds a second copy.
                // After an exception, the pairs already added stay in the list.
                compatibilityList.add(new AssistedWashingPair(children, notRecommended.booleanValue(), result));
            }

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public Map<String, List<Cluster>> getGroupedClusters() {
        return mGroupedClusters;
    }

    public Set<Cluster> getSelectedClusters() {
        return selectedClusters;
    }

    public List<AssistedWashingPair> getClustersCompatibilityList() {
        return compatibilityList;
    }

    public AssistedWashingType getType() {
        // Falls back to wash if the type was ever set to null.
        return this.assistedWashingType == null? AssistedWashingType.wash : this.assistedWashingType;
    }

    public static int getColumnCount() {
        return COLUMN_COUNT;
    }


}
