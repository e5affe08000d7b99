/*
 * Wizard step that lists the soil levels available for the cluster and load chosen in
 * NautilusAssistedWashingActivity as a three-column grid of cards and lets the user pick one.
 * loadSoilsFromJson builds mSoils from the activity's output table. getOptionsList turns each Soil
 * into an AssistedWashingOption card in the same order. selectOption keeps a single soil selected,
 * rebuilds the cards and enables the activity's Next button once a soil is chosen; getSelectedSoil
 * exposes that choice.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.dishwasher.nautilus.adapter.NautilusAssistedWashingCardAdapter;
import it.pelralix.core.dishwasher.nautilus.helper.ConverterHelper;
import it.pelralix.core.dishwasher.nautilus.helper.GridSpacingItemDecoration;
import it.pelralix.core.dishwasher.nautilus.model.AssistedWashingOption;
import it.pelralix.core.dishwasher.nautilus.model.assisted.Soil;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusAssistedWashingActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class NautilusAssistedWashingSoilLevelFragment extends Fragment {


    /**
     * Order follows the first appearance of each soil name in the output table, and card positions
     * map one-to-one onto this list.
     */
    private List<Soil> mSoils = new ArrayList<>();
    private NautilusAssistedWashingCardAdapter mAdapter;
    /**
     * Null until a card is tapped; Next stays disabled while it is null.
     */
    private Soil mSelectedSoil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_assisted_washing_soil_level, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Soils must be loaded before fillAdapter, because getOptionsList reads mSoils to build
        // the cards.
        loadSoilsFromJson();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.options_container);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The spacing decoration uses the same span count of 3 as the grid manager, with 5 dp
        // converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConverterHelper.convertDpToPixel(getActivity(), 5.0F), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        fillAdapter();
        recyclerView.setAdapter(mAdapter);

        if (mSelectedSoil != null) {
            ((NautilusAssistedWashingActivity) getActivity()).enableNext(true);
        } else {
            ((NautilusAssistedWashingActivity) getActivity()).enableNext(false);
        }


    }

    /**
     * Works by position in mSoils, which is valid because cards are built in mSoils order. Tapping
     * the already selected soil changes nothing except re-checking Next.
     */
    private void selectOption(AssistedWashingOption option, int position) {
        if (!mSoils.get(position).isSelected()) {
            for (Soil soil : mSoils) {
                soil.setSelected(false);
            }

            mSoils.get(position).setSelected(true);
            mSelectedSoil = mSoils.get(position);
            // The cards are rebuilt from mSoils so the new selection flags reach the adapter
            // before it is refreshed.
            mAdapter.resetOptions(getOptionsList());
            mAdapter.notifyDataSetChanged();
        }

        if (mSelectedSoil != null) {
            ((NautilusAssistedWashingActivity) getActivity()).enableNext(true);
        } else {
            ((NautilusAssistedWashingActivity) getActivity()).enableNext(false);
        }
    }

    /**
     * Adapter and listener are created once per fragment instance; later calls only refresh the
     * existing adapter.
     */
    private void fillAdapter() {

        if (mAdapter == null) {
            mAdapter = new NautilusAssistedWashingCardAdapter();
            mAdapter.resetOptions(getOptionsList());
            mAdapter.setSelectionListener(this::selectOption);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each card gets a localized name, a drawable found by the lowercased image name, and the
     * soil's selected and disabled flags.
     */
    private List<AssistedWashingOption> getOptionsList() {

        List<AssistedWashingOption> optionsList = new ArrayList<>();
        boolean anySelected = false;
        for (Soil soil : mSoils) {
            AssistedWashingOption option = new AssistedWashingOption();
            option.setName(getSoilName(soil.getName()));
            option.setImageResId(CandyUIUtility.getResourceIdWithString(soil.getImageName().toLowerCase(), getContext(), ""));
            option.setSelected(soil.isSelected());
            option.setDisabled(soil.isDisabled());

            optionsList.add(option);

            if (!anySelected)
                anySelected = soil.isSelected();
        }

        return optionsList;
    }

    /**
     * A row matches when Stoviglia and Carico equal the cluster and load, ignoring case. Soils are
     * keyed by lowercased Sporco, so repeated names collapse into one entry. That entry keeps its
     * first position but takes the later row's index as priority; for example, NORMALE in rows 1
     * and 4 stays second with priority 4.
     */
    private void loadSoilsFromJson() {

        try {
            mSoils = new ArrayList<>();

            String cluster = ((NautilusAssistedWashingActivity) getActivity()).getSelectedCluster();
            String load = ((NautilusAssistedWashingActivity) getActivity()).getSelectedOption().getClusterName();

            JSONArray allOutput = ((NautilusAssistedWashingActivity) getActivity()).getOutput();
            Soil soil;
            Map<String, Soil> mapSoil = new LinkedHashMap<>();

            for (int i = 0; i < allOutput.length(); i++) {
                JSONObject output = allOutput.getJSONObject(i);

                if (cluster.equalsIgnoreCase(output.getString("Stoviglia").toLowerCase()) &&
                        load.equalsIgnoreCase(output.getString("Carico").toLowerCase())) {
                    soil = new Soil();
                    soil.setName(output.getString("Sporco"));
                    soil.setPriority(i);
                    soil.setImageName("dw_wizard_sporco_" + output.getString("Sporco").toLowerCase());

                    mapSoil.put(output.getString("Sporco").toLowerCase(), soil);

                }
            }

            Set<String> mapKeys = mapSoil.keySet();

            // "qualsiasi" (any) expands to every soil level in the output
            if (mapKeys.contains("qualsiasi")) {

                // These rows are not filtered by cluster or load, and re-putting an existing key
                // replaces its Soil without moving it.
                for (int i = 0; i < allOutput.length(); i++) {
                    JSONObject output = allOutput.getJSONObject(i);
                    soil = new Soil();
                    soil.setName(output.getString("Sporco"));
                    soil.setPriority(i);
                    soil.setImageName("dw_wizard_sporco_" + output.getString("Sporco").toLowerCase());

                    mapSoil.put(output.getString("Sporco").toLowerCase(), soil);
                }

                // Removing the placeholder key after expansion leaves only concrete levels, in
                // their order of first insertion.
                mapSoil.remove("qualsiasi");
            }

            // mapKeys is a live view of mapSoil, so it already reflects the expansion and the
            // removal above.
            for (String soilMapKey : mapKeys) {
                mSoils.add(mapSoil.get(soilMapKey));
            }

        } catch (Exception e) {
            // mSoils is only filled in the final loop, so an exception before it leaves the list
            // empty and no cards are shown.
            e.printStackTrace();
        }
    }

    public Soil getSelectedSoil() {
        return mSelectedSoil;
    }

    /**
     * Matching is case-sensitive: only the exact upper-case codes are localized, and any other
     * name is shown unchanged.
     */
    private String getSoilName(String name) {

        switch (name) {

            case "POCO":
                return getString(R.string.WM_WIZARD_SPORCO_POCO);
            case "NORMALE":
                return getString(R.string.WM_WIZARD_SPORCO_NORMALE);
            case "MOLTO":
                return getString(R.string.WM_WIZARD_SPORCO_MOLTO);
            default:
                return name;
        }

    }
}
