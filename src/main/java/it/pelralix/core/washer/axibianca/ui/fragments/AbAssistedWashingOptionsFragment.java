/*
 * Lets the user pick one washing or drying option for the chosen cluster in the assisted washing
 * activity. onViewCreated loads options from the activity's JSON output, filtered by cluster and
 * by the colour and soil picked earlier, and shows them as a three-column card grid. It moves
 * straight to the next section when there is nothing to choose or when the first option's program
 * code names a program download. Drying options are loaded when the activity reports dry or
 * wash-and-dry, and steam options otherwise. Each tap keeps a single selection in mSelectedOption,
 * which getSelectedOption returns.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import ai.api.util.StringUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.adapter.AbAssistedWashingCardAdapter;
import it.pelralix.core.washer.axibianca.helper.ConverterHelper;
import it.pelralix.core.washer.axibianca.helper.GridSpacingItemDecoration;
import it.pelralix.core.washer.axibianca.model.AssistedWashingOption;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.assisted.Option;
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbAssistedWashingOptionsFragment extends AbFragment {

    private String mSelectedCluster;
    /**
     * Last tapped option. It is held in a field so it outlives view recreation and decides the
     * next button state in onViewCreated.
     */
    private Option mSelectedOption;
    private List<Option> mOptions = new ArrayList<>();
    private AbAssistedWashingCardAdapter mOptionsAdapter;
    /**
     * Lowercase option names that getOptionName and getOptionValueByNamePlaceHolder map to the dry
     * values 1, 2, 3 and 9.
     */
    private final String IRONING_PLACEHOLDER = "stiro";
    private final String WARDROBE_PLACEHOLDER = "armadio";
    private final String EXTRA_PLACEHOLDER = "extra";
    private final String WOOL_PLACEHOLDER = "wool";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ab_assisted_washing_options, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Get all options about this cluster;
        AbAssistedWashingActivity activity = (AbAssistedWashingActivity) getActivity();

        mSelectedCluster = activity.getSelectedCluster();

        mOptions = loadOptionsFromJson(activity);

        TextView label = view.findViewById(R.id.option_label);
        // Both the dry and the wash-and-dry flows use the step 06 heading; washing only uses step
        // 05.
        if (activity.isWashDrySelected() || activity.isDrySelected()) {
            label.setText(R.string.WM_WIZARD_STEP_06);
        } else {
            label.setText(R.string.WM_WIZARD_STEP_05);
        }

        // Init adapter
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.options_container);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConverterHelper.convertDpToPixel(getActivity(), 5), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        fillAdapter();
        recyclerView.setAdapter(mOptionsAdapter);

        // This second call finds the adapter already built and only notifies it.
        fillAdapter();

        // Skip this screen when there are no options or the program is downloadable.
        if (mOptions == null || mOptions.isEmpty() || isProgramDownloadable(mOptions.get(0))) {
            // The code below still runs after this call, so the next button is set either way.
            activity.goToNextSection();
        }

        if (mSelectedOption != null) {
            activity.enableNext(true);
        } else {
            activity.enableNext(false);
        }

    }

    /**
     * Logs the page for the current flow, then delegates to the drying or steam loader.
     */
    public static List<Option> loadOptionsFromJson(AbAssistedWashingActivity activity) {
        List<Option> awOptions = new ArrayList<>();

        // firebase track for correct selection.
        //Step 3: If dry is selected, check if is only dry or wash dry
        Washer washer = Utility.getSharedDataManager(activity.getBaseContext()).getAxiBiancaWasher();
        if (activity.isWashDrySelected() || activity.isDrySelected()) {
            FirebaseAnalyticsManager.INSTANCE.logPage(activity,"washer_guide_wash_step_06",washer != null ? washer.serialNumber : "");
            awOptions = loadWashDryOptionsFromJson(activity);
        } else {
            FirebaseAnalyticsManager.INSTANCE.logPage(activity,"washer_guide_wash_step_05",washer != null ? washer.serialNumber : "");
            awOptions = loadWashOptionsFromJson(activity);
        }

        return awOptions;
    }


    /**
     * Builds one steam option per distinct lowercase "Steam" value among rows that match the
     * cluster, colour and soil, in order of first appearance.
     */
    private static List<Option> loadWashOptionsFromJson(AbAssistedWashingActivity activity) {
        List<Option> awOptions = new ArrayList<>();
        try {
            awOptions = new ArrayList<>();

            // Step 1: Get Cluster Source
            String selectedCluster = activity.getSelectedCluster();

            // Get selected color
            String selectedColor = null;
            // A null colour or soil turns that filter off.
            if (activity.getSelectedColor() != null) {
                selectedColor = activity.getSelectedColor().getName();
            }

            // Get selected Soil.
            String selectedSoil = null;
            if (activity.getSelectedSoil() != null) {
                selectedSoil = activity.getSelectedSoil().getName();
            }


            // Step 2: Get options inserite dall'inizializzazione.
            JSONArray arrayOptions = activity.getOutput();


            Map<String, Option> mapOptions = new LinkedHashMap<>();

            for (int i = 0; i < arrayOptions.length(); i++) {
                JSONObject obj = arrayOptions.getJSONObject(i);

                String clusterName = obj.getString("Cluster");

                if (selectedCluster.equalsIgnoreCase(clusterName.toLowerCase())) {

                    // A row passes when no colour is picked, its colour equals the picked one
                    // ignoring case, or its colour is "qualsiasi". Example: picked Bianchi keeps
                    // rows Bianchi and Qualsiasi and drops Scuri. The soil check below works the
                    // same way.
                    if (selectedColor == null || selectedColor.equalsIgnoreCase(obj.getString("Color").toLowerCase()) || (obj.getString("Color").toLowerCase()).equalsIgnoreCase("qualsiasi")) {
                        if (selectedSoil == null || selectedSoil.equalsIgnoreCase(obj.getString("Soil").toLowerCase()) || (obj.getString("Soil").toLowerCase()).equalsIgnoreCase("qualsiasi")) {
                            Option option = new Option();

                            // STEAM and NO_STEAM get localized names; any other value is used as
                            // the name.
                            if ("STEAM".equalsIgnoreCase(obj.getString("Steam"))) {
                                option.setName(activity.getString(R.string.WM_WIZARD_STEAM));
                            } else if ("NO_STEAM".equalsIgnoreCase(obj.getString("Steam"))) {
                                option.setName(activity.getString(R.string.WM_WIZARD_NO_STEAM));
                            } else {
                                option.setName(obj.getString("Steam"));
                            }

                            option.setImageName("wm_wizard_" + obj.getString("Steam").toLowerCase());
                            if (obj.getString("Steam").equalsIgnoreCase("STEAM")) {
                                option.setSteamSelected(true);
                            }
                            // Rows with an empty Steam value are skipped. When two rows share a
                            // key, the later row's option replaces the earlier one in its first
                            // position.
                            if (!StringUtils.isEmpty(obj.getString("Steam")))
                                mapOptions.put(obj.getString("Steam").toLowerCase(), option);
                        }
                    }
                }
            }

            Set<String> keys = mapOptions.keySet();
            for (String key : keys) {
                awOptions.add(mapOptions.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return awOptions;
    }


    /**
     * Like the steam loader, but ignores soil and builds one option per distinct lowercase "Dry"
     * value.
     */
    private static List<Option> loadWashDryOptionsFromJson(AbAssistedWashingActivity activity) {
        List<Option> awOptions = new ArrayList<>();

        try {

            // Step 1: Get Cluster Source
            String selectedCluster = activity.getSelectedCluster();

            // Get selected color
            String selectedColor = null;
            if (activity.getSelectedColor() != null) {
                selectedColor = activity.getSelectedColor().getName();
            }


            // Step 2: Get options inserite dall'inizializzazione.
            JSONArray arrayOptions = activity.getOutput();


            Map<String, Option> mapOptions = new LinkedHashMap<>();

            for (int i = 0; i < arrayOptions.length(); i++) {
                JSONObject obj = arrayOptions.getJSONObject(i);

                String clusterName = obj.getString("Cluster");

                if (selectedCluster.equalsIgnoreCase(clusterName.toLowerCase())) {

                    if (selectedColor == null || selectedColor.equalsIgnoreCase(obj.getString("Color").toLowerCase()) || (obj.getString("Color").toLowerCase()).equalsIgnoreCase("qualsiasi")) {
                        Option option = new Option();
                        option.setName(obj.getString("Dry"));
                        // Any exception from setting the drying level is swallowed, so the option
                        // is still added with its name and image.
                        try {
                            option.setDryingLevel(obj.getString("Dry")); // mappa dry value.
                        } catch (Exception ex) {

                        }
                        option.setImageName("wm_wizard_" + obj.getString("Dry").toLowerCase());

                        // There is no empty check here, so an empty Dry value still becomes a card
                        // under the key "".
                        mapOptions.put(obj.getString("Dry").toLowerCase(), option);
                    }
                }
            }

            Set<String> keys = mapOptions.keySet();
            for (String key : keys) {
                awOptions.add(mapOptions.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return awOptions;
    }

    /**
     * Keeps exactly one option selected. Tapping the option that is already selected leaves it
     * selected and does not rebuild the cards.
     */
    private void selectOption(AssistedWashingOption option, int position) {

        if (!mOptions.get(position).isSelected()) {
            for (Option opt : mOptions) {
                opt.setSelected(false);
            }

            mOptions.get(position).setSelected(true);
            mSelectedOption = mOptions.get(position);
            mOptionsAdapter.resetOptions(getAwOptionsList());
            mOptionsAdapter.notifyDataSetChanged();
        }

        // Next is enabled whenever the option list exists, including on a repeat tap.
        if (mOptions != null) {
            ((AbAssistedWashingActivity) getActivity()).enableNext(true);
        } else {
            ((AbAssistedWashingActivity) getActivity()).enableNext(false);
        }
    }

    /**
     * Creates the adapter and its listener once; later calls only refresh it.
     */
    private void fillAdapter() {
        if (mOptionsAdapter == null) {
            mOptionsAdapter = new AbAssistedWashingCardAdapter();
            mOptionsAdapter.resetOptions(getAwOptionsList());
            mOptionsAdapter.setSelectionListener(this::selectOption);
        }
        mOptionsAdapter.notifyDataSetChanged();

    }

    private List<AssistedWashingOption> getAwOptionsList() {
        List<AssistedWashingOption> optionList = new ArrayList<>();

        for (Option selectedOption : mOptions) {
            AssistedWashingOption option = new AssistedWashingOption();
            option.setName(getOptionName(selectedOption.getName()));
            // Looks up the drawable by the lowercase image name built by the loaders.
            option.setImageResId(CandyUIUtility.getResourceIdWithString(selectedOption.getImageName().toLowerCase(), getContext(), ""));

            option.setSelected(selectedOption.isSelected());
            option.setDisabled(selectedOption.isDisabled());

            optionList.add(option);
        }

        return optionList;
    }

    public Option getSelectedOption() {
        return mSelectedOption;
    }


    /**
     * Example: "Stiro" is lowercased to "stiro", mapped to value 2, and the label for 2 is
     * returned. A name that matches no case is returned as given.
     */
    private String getOptionName(String namePlaceHolder) {
        switch (namePlaceHolder.toLowerCase()) {
            case EXTRA_PLACEHOLDER:
                return getOptionNameByValue(1);
            case IRONING_PLACEHOLDER:
                return getOptionNameByValue(2);
            case WARDROBE_PLACEHOLDER:
                return getOptionNameByValue(3);
            case WOOL_PLACEHOLDER:
                return getOptionNameByValue(9);
            case "STEAM":
                return getString(R.string.WASHER_STEAM);
            case "NO_STEAM":
                return getString(R.string.CNY_NO_STEAM);
            default:
                return namePlaceHolder;
        }
    }

    private String getOptionNameByValue(int value) {
        // The value must be a key of BIANCA_DRY_VALUE_TO_LABEL_MAP; the label resource it maps to
        // is resolved to a string.
        return getString(Program.BIANCA_DRY_VALUE_TO_LABEL_MAP.get(value));
    }

    /**
     * Values missing from the image map fall back to the steam drawable.
     */
    private int getOptionImageResIdByValue(int value) {
        if (Program.BIANCA_DRY_VALUE_TO_IMAGERESID_MAP.containsKey(value)) {
            return Program.BIANCA_DRY_VALUE_TO_IMAGERESID_MAP.get(value);
        }
        return R.drawable.steam_steam;
    }


    /**
     * Names other than the four placeholders give 0.
     */
    private int getOptionValueByNamePlaceHolder(String namePlaceHolder) {
        switch (namePlaceHolder.toLowerCase()) {
            case EXTRA_PLACEHOLDER:
                return 1;
            case IRONING_PLACEHOLDER:
                return 2;
            case WARDROBE_PLACEHOLDER:
                return 3;
            case WOOL_PLACEHOLDER:
                return 9;
        }

        return 0;
    }

    /**
     * True when the program code contains PROGRAM_DOWNLOAD, ignoring case; a null code gives
     * false.
     */
    private boolean isProgramDownloadable(Option option) {

        if (option.getProgramCode() != null) {
            return option.getProgramCode().toUpperCase().contains("PROGRAM_DOWNLOAD");
        } else {
            return false;
        }
    }
}
