/*
 * Shows the soil-level step of the assisted washing wizard as a three-column grid of cards. When
 * the view is created, the soil levels valid for the cluster and colour already chosen in the host
 * activity are read from that activity's JSON output, turned into card options and passed to a
 * card adapter. Tapping a card resets the activity's later choices, makes that soil the only
 * selected one and rebuilds the cards. The activity's Next button is enabled once a soil is
 * selected, and the activity reads the result through getSelectedSoil.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.assisted.Soil;
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbAssistedWashingSoilLevelFragment extends AbFragment {

    /**
     * Soil levels in display order. An adapter position is used directly as an index into this
     * list, which works because getOptionsList emits one option per soil in the same order.
     */
    private List<Soil> mSoils = new ArrayList<>();

    /**
     * Stays null until a card is tapped and is never cleared afterwards, so once it is set Next
     * stays enabled.
     */
    private Soil mSelectedSoil;

    private AbAssistedWashingCardAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ab_assisted_washing_soil_level, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be AbAssistedWashingActivity, and the list is re-read from
        // it each time the view is created.
        mSoils = loadOptionsFromJson((AbAssistedWashingActivity) getActivity());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.options_container);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Five dp of spacing between the three columns, converted to pixels for the current
        // screen.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConverterHelper.convertDpToPixel(getActivity(), 5), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        fillAdapter();
        recyclerView.setAdapter(mAdapter);

        // Next is enabled here only when a soil was already chosen on this fragment instance.
        if (mSelectedSoil != null) {
            ((AbAssistedWashingActivity) getActivity()).enableNext(true);
        } else {
            ((AbAssistedWashingActivity) getActivity()).enableNext(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Washer washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        // Falls back to an empty serial when no washer is stored, so the page is still logged.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_guide_wash_step_04", washer != null ? washer.serialNumber : "");
    }

    /**
     * The activity's resetFromSoil runs on every tap, including a tap on the card that is already
     * selected. Tapping the selected card again keeps it selected, because there is no
     * deselection.
     */
    private void selectOption(AssistedWashingOption option, int position) {
        ((AbAssistedWashingActivity) getActivity()).resetFromSoil();
        if (!mSoils.get(position).isSelected()) {
            for (Soil s: mSoils) {
                s.setSelected(false);
            }
            mSoils.get(position).setSelected(true);
            mSelectedSoil = mSoils.get(position);
            mAdapter.resetOptions(getOptionsList());
            mAdapter.notifyDataSetChanged();
        }

        if (mSelectedSoil != null) {
            ((AbAssistedWashingActivity) getActivity()).enableNext(true);
        } else {
            ((AbAssistedWashingActivity) getActivity()).enableNext(false);
        }
    }

    private void fillAdapter() {
        // The adapter is created only once per fragment instance; later calls just refresh it.
        if (mAdapter == null) {
            mAdapter = new AbAssistedWashingCardAdapter();
            mAdapter.resetOptions(getOptionsList());
            mAdapter.setSelectionListener((option, position) -> {
                selectOption(option, position);
            });
        }
        mAdapter.notifyDataSetChanged();

    }

    private List<AssistedWashingOption> getOptionsList() {

        List<AssistedWashingOption> optionList = new ArrayList<>();
        boolean isSelected = false;
        for (Soil s: mSoils) {

            AssistedWashingOption option = new AssistedWashingOption();
            option.setName(getSoilName(s.getName()));

            // The image name is lowercased before the lookup, so a soil named Poco is looked up as
            // wm_wizard_sporco_poco.
            int resId = CandyUIUtility.getResourceIdWithString(s.getImageName().toLowerCase(), getContext(), "");
            option.setImageResId(resId);

            option.setSelected(s.isSelected());
            option.setDisabled(s.isDisabled());

            optionList.add(option);

            if (!isSelected) {
                isSelected = s.isSelected();
            }
        }

        return optionList;
    }

    /**
     * Builds the soil list from the activity's output rows. A row is kept when its Cluster equals
     * the selected cluster ignoring case, and either no colour is selected, its Color equals the
     * selected colour, or its Color is qualsiasi. Any exception, such as a missing key or a null
     * cluster, is printed and gives an empty list, because soils is filled only at the end.
     */
    public static List loadOptionsFromJson(AbAssistedWashingActivity activity) {
        List<Soil> soils = new ArrayList<>();

        try {
            String cluster = activity.getSelectedCluster();
            String color = activity.getSelectedColor() != null ? activity.getSelectedColor().getName() : null;

            JSONArray output = activity.getOutput();

            Map<String, Soil> soilMap = new LinkedHashMap<>();
            for (int i = 0; i < output.length(); i++) {

                JSONObject result = output.getJSONObject(i);
                // With cluster a and colour bianco, rows (a, Bianco, Poco), (A, qualsiasi, Molto)
                // and (b, Bianco, Normale) give poco then molto, with priorities 0 and 1. The
                // third row is dropped by its cluster.
                if (cluster.equalsIgnoreCase(result.getString("Cluster").toLowerCase()) &&
                        ((color == null || color.equalsIgnoreCase(result.getString("Color").toLowerCase()) ) ||
                                result.getString("Color").toLowerCase().equalsIgnoreCase("qualsiasi"))) {
                    Soil s = new Soil();
                    s.setName(result.getString("Soil"));
                    s.setPriority(i);
                    s.setImageName("wm_wizard_sporco_" + result.getString("Soil").toLowerCase());
                    // Keys are lowercased soil names, so duplicates collapse into one entry. That
                    // entry keeps its first insertion position but takes the index of the last
                    // matching row as its priority.
                    soilMap.put(result.getString("Soil").toLowerCase(), s);
                }
            }

            // keySet is a live view of the map, so the additions and the removal below are seen
            // when it is iterated.
            Set<String> keySet = soilMap.keySet();
            if (keySet.contains("qualsiasi")) {
                // "any" soil level: add every soil level from the output, without filtering
                for (int i = 0; i < output.length(); i++) {
                    JSONObject result = output.getJSONObject(i);
                    Soil s = new Soil();
                    s.setName(result.getString("Soil"));
                    s.setPriority(i);
                    s.setImageName("wm_wizard_sporco_" + result.getString("Soil").toLowerCase());
                    soilMap.put(result.getString("Soil").toLowerCase(), s);
                }
                // The placeholder key must not become a card. Soils already found keep their
                // positions, and newly merged ones follow in output order.
                soilMap.remove("qualsiasi");
            }

            for (String key: keySet) {
                soils.add(soilMap.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return soils;
    }

    public Soil getSelectedSoil() {
        return mSelectedSoil;
    }

    /**
     * Maps the three known soil names, compared in lower case, to localized strings. Any other
     * name is shown as it came from the JSON.
     */
    private String getSoilName(String name) {

        String realName = "";
        switch (name.toLowerCase()) {
            case "molto":
                realName = getString(R.string.WM_WIZARD_SPORCO_MOLTO);
                break;
            case "poco":
                realName = getString(R.string.WM_WIZARD_SPORCO_POCO);
                break;
            case "normale":
                realName = getString(R.string.WM_WIZARD_SPORCO_NORMALE);
                break;
            default:
                realName = name;
        }
        return realName;
    }
}
