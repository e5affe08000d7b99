/*
 * Lets the user pick one or more dish types and checks the picked combination against a
 * compatibility table. onViewCreated first loads that table from an asset into
 * mClustersCompatibilityMap, keyed by the sum of each dish type's bitmask value. It then builds
 * clusters from the hosting activity's output, groups them by category and shows each group as a
 * section in a three-column grid. Taps go to selectClothesOption, which updates mSelectedClusters,
 * may warn about a discouraged mix, rebuilds the sections and toggles the activity's Next button.
 * getSelectedCluster later turns the same bitmask sum into the table's output name.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.dishwasher.nautilus.adapter.AbAssistedWashingClothingSection;
import it.pelralix.core.dishwasher.nautilus.helper.ConverterHelper;
import it.pelralix.core.dishwasher.nautilus.helper.DialogHelper;
import it.pelralix.core.dishwasher.nautilus.helper.GridSpacingItemDecoration;
import it.pelralix.core.dishwasher.nautilus.model.AssistedWashingOption;
import it.pelralix.core.dishwasher.nautilus.model.assisted.Cluster;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusAssistedWashingActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NautilusAssistedWashingClustersFragment extends Fragment {

    /**
     * Created on the first fillAdapter call and reused afterwards; each later call clears and
     * refills its sections.
     */
    private SectionedRecyclerViewAdapter mSectionAdapter;

    /**
     * Maps each category name to its clusters, in first-seen order. fillOptionsLists fills it, and
     * selectClothesOption reads it by in-section index.
     */
    private Map<String, List<Cluster>> mGroupedClusters;

    /**
     * Selected clusters keyed by option key, which is the cluster's Stoviglia value. Its key set
     * is what the bitmask sums are computed from, and fillAdapter marks an option selected exactly
     * when its key is present.
     */
    private Map<String, Cluster> mSelectedClusters = new HashMap<>();
    /**
     * Maps a bitmask sum, as a decimal string, to a pair of the table's Output name and its
     * Sconsigliato flag. A sum with no entry means the combination is not in the table.
     */
    private Map<String, Pair<String, Boolean>> mClustersCompatibilityMap = new HashMap<>();
    private Cluster mCluster;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_nautilus_assisted_washing_dishes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The table has to be loaded before any tap can happen, because selectClothesOption looks
        // sums up in it.
        loadClustersCompatibilityFromJson();
        fillUi();
        // The fragment's fields outlive its view, so earlier selections can still be present here
        // and Next must reflect them.
        if (mSelectedClusters != null && mSelectedClusters.size() > 0){
            ((NautilusAssistedWashingActivity)getActivity()).enableNext(true);
        }else {
            ((NautilusAssistedWashingActivity)getActivity()).enableNext(false);
        }
    }

    /**
     * Adds an unselected option and checks the new set against the compatibility table, or removes
     * an option that was already selected. The adapter position counts across all sections, so it
     * is first converted to an index within its section before it is used on a category's list.
     */
    private void selectClothesOption(AssistedWashingOption awOption, int position, Section clothingOptionSection) {
        int mPositionInSection = mSectionAdapter.getPositionInSection(position);
        Iterator<Map.Entry<String, List<Cluster>>> iterator = mGroupedClusters.entrySet().iterator();
        Integer totalValueSelectedClusters = 0;
        mCluster = new Cluster();
        if (!awOption.isSelected()) {
            // For every category, takes the cluster at the same in-section index, flips its flag
            // and stores it under the tapped option's key. getClustersFromJson gives all clusters
            // one category, so in practice this is just the tapped cluster.
            while (iterator.hasNext()) {
                Map.Entry<String, List<Cluster>> categorySectionAb = iterator.next();
                List<Cluster> clusters = categorySectionAb.getValue();

                mCluster = clusters.get(mPositionInSection);
                mCluster.setSelected(!clusters.get(mPositionInSection).isSelected());
                mSelectedClusters.put(awOption.getKey(), mCluster);
                // the sum is recomputed from scratch for each category
                totalValueSelectedClusters = 0;
                if (awOption.isSelected()) {
                    continue;
                } else {
                    // Sums the bitmask of every selected key, including the one just added.
                    // Example: with pentole (1) already selected and calici (4) tapped, the sum is
                    // 5 and the lookup below uses the key "5".
                    for (String key : mSelectedClusters.keySet()) {
                        totalValueSelectedClusters = totalValueSelectedClusters + getBitMaskValue(key.toLowerCase());
                    }
                }
            }
            // Only an existing entry whose flag is true triggers the warning. A sum missing from
            // the table, or one flagged false, is accepted without asking.
            if (mClustersCompatibilityMap.get(String.valueOf(totalValueSelectedClusters)) != null && mClustersCompatibilityMap.get(String.valueOf(totalValueSelectedClusters)).second) {
                // The first action drops the just-added key and the second keeps it. Both then
                // rebuild the sections, so the checked marks follow mSelectedClusters.
                DialogHelper.showDoubleActionCustomDialog(getActivity(), getString(R.string.GEN_WARNING),
                        getString(R.string.DW_WIZARD_MULTISELECTION_NOT_RECOMMENDED),
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_CANCEL, ""),
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_CONTINUE, ""),
                        view -> {
                            mSelectedClusters.remove(awOption.getKey());
                            fillAdapter(awOption);
                        },
                        view -> {
                            fillAdapter(awOption);
                        });
            } else {
                fillAdapter(awOption);
            }


        } else {
            // Deselecting only removes the key; the table is not consulted on removal.
            mSelectedClusters.remove(awOption.getKey());
            fillAdapter(awOption);
        }
        // Next is enabled whenever at least one cluster is selected.
        if (mSelectedClusters.size() > 0) {
            ((NautilusAssistedWashingActivity)getActivity()).enableNext(true);
        } else {
            ((NautilusAssistedWashingActivity)getActivity()).enableNext(false);
        }
    }

    /**
     * fillOptionsLists must run before fillAdapter, because fillAdapter iterates mGroupedClusters.
     * Both run before the RecyclerView is wired to the finished adapter.
     */
    private void fillUi() {
        fillOptionsLists();
        fillAdapter(null);

        GridLayoutManager glm = new GridLayoutManager(getContext(), 3);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section headers span all three columns so each section starts on its own row;
                // items take one column each.
                switch (mSectionAdapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return 3;
                    default:
                        return 1;
                }
            }
        });

        RecyclerView recyclerView = getView().findViewById(R.id.clothing_container_recyclerView);
        recyclerView.setLayoutManager(glm);
        // Three columns with 5 dp gaps, converted to pixels for the current display.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConverterHelper.convertDpToPixel(getActivity(), 5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mSectionAdapter);
    }

    /**
     * Recreates every section from mGroupedClusters and mSelectedClusters instead of patching the
     * tapped item, so the shown selection always mirrors the map. The listener on each new section
     * routes taps back to selectClothesOption.
     */
    private void fillAdapter(AssistedWashingOption opt) {
        if (mSectionAdapter == null){
            mSectionAdapter = new SectionedRecyclerViewAdapter();
        }else {
            mSectionAdapter.removeAllSections();
        }

        for (Map.Entry<String, List<Cluster>> categorySection : mGroupedClusters.entrySet()) {

            List<AssistedWashingOption> optionsList = new ArrayList<>();
            for (Cluster cluster : categorySection.getValue()) {
                AssistedWashingOption option = new AssistedWashingOption();
                // The name and image name were built in getClustersFromJson from the Stoviglia
                // value; here they become a display string and a drawable id.
                option.setName(CandyStringUtility.internationalize(getContext(), cluster.getName(), ""));
                option.setImageResId(CandyUIUtility.getResourceIdWithString(cluster.getImageName().toLowerCase(), getContext(), ""));
                option.setKey(cluster.getCluster());
                if (mSelectedClusters.get(option.getKey()) != null) {
                    option.setSelected(true);
                } else {
                    option.setSelected(false);
                }
                optionsList.add(option);
            }
            AbAssistedWashingClothingSection section = new AbAssistedWashingClothingSection();
            section.setItemsList(optionsList);
            section.setSelectionListener((awOption, position, clothingOptionSection) -> selectClothesOption(awOption, position, clothingOptionSection));

            mSectionAdapter.addSection(section);
        }
        mSectionAdapter.notifyDataSetChanged();
    }

    /**
     * Uses a LinkedHashMap so sections appear in the order categories first occur. Each call
     * replaces the map and discards any earlier grouping.
     */
    private void fillOptionsLists() {

        mGroupedClusters = new LinkedHashMap<>();
        for (Cluster option : getClustersFromJson()) {
            if (mGroupedClusters.containsKey(option.getCategory())) {
                mGroupedClusters.get(option.getCategory()).add(option);
            } else {
                List<Cluster> clusterList = new ArrayList<>();
                clusterList.add(option);
                mGroupedClusters.put(option.getCategory(), clusterList);
            }
        }
    }

    /**
     * Turns the activity's output array into one Cluster per distinct Stoviglia value, compared
     * case-insensitively. Every cluster gets the same category, so fillOptionsLists produces a
     * single section.
     */
    private List<Cluster> getClustersFromJson() {
        List<Cluster> finalList = new ArrayList<>();

        try {

            JSONArray clustersArray = ((NautilusAssistedWashingActivity) getActivity()).getOutput();
            Map<String, Cluster> map = new LinkedHashMap<>();

            for (int i = 0; i < clustersArray.length(); i++) {
                JSONObject thisClusterObj = clustersArray.getJSONObject(i);
                Cluster cluster = new Cluster();
                cluster.setCategory(getString(R.string.NFC_DW_VOICE_MATERIAL));
                cluster.setCluster(thisClusterObj.getString("Stoviglia"));
                cluster.setName("DW_WIZARD_" + thisClusterObj.getString("Stoviglia"));
                cluster.setImageName("dw_wizard_" + thisClusterObj.getString("Stoviglia").toLowerCase());
                cluster.setSuperCluster(thisClusterObj.getString("Stoviglia"));

                // Keying by the lowercase value keeps the first position of a duplicate, but the
                // later row's cluster replaces the earlier one. Example: rows Piatti, Calici,
                // PIATTI give two clusters, with the first slot holding the cluster built from the
                // PIATTI row.
                map.put(thisClusterObj.getString("Stoviglia").toLowerCase(), cluster);

            }
            // The result list is filled only after the whole array has parsed, so any exception in
            // the loop leaves it empty and no sections are shown.
            for (String key : map.keySet()) {
                finalList.add(map.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalList;
    }

    /**
     * Reads the asset named by a string resource into one string, dropping line breaks, and parses
     * it as an array of entries that list dish types under Stoviglie. Each entry is keyed by the
     * sum of its dish bitmask values, so a later entry with the same sum overwrites an earlier
     * one. A failure stops loading but keeps the entries already stored.
     */
    private void loadClustersCompatibilityFromJson() {
        try {
            InputStream is = getActivity().getResources().getAssets().open(getString(R.string.dishwasher_multiple_selection_cluster_file_name));
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder responseStrBuilder = new StringBuilder();

            String inputStr;
            while ((inputStr = reader.readLine()) != null) {
                responseStrBuilder.append(inputStr);
            }
            JSONArray jsonArr = new JSONArray(responseStrBuilder.toString());
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONArray clustersJsonArr = jsonArr.getJSONObject(i).getJSONArray("Stoviglie");

                Integer totalValue = 0;
                List<Pair<String, Boolean>> outputList = new ArrayList<>();
                for (int j = 0; j < clustersJsonArr.length(); j++) {
                    // Names are lowercased to match getBitMaskValue; an unknown name adds 0.
                    totalValue = totalValue + getBitMaskValue(clustersJsonArr.getString(j).toLowerCase());
                }
                String key = jsonArr.getJSONObject(i).getString("Output");
                Log.d(this.getClass().getSimpleName(), totalValue + "+" + key + "=" + jsonArr.getJSONObject(i).getString("Output"));
                Boolean isSconsigliato = jsonArr.getJSONObject(i).getBoolean("Sconsigliato");
                Pair<String, Boolean> outputSconsigliatoPair = new Pair<>(jsonArr.getJSONObject(i).getString("Output"), isSconsigliato);
                outputList.add(outputSconsigliatoPair);
                // Example: an entry listing Piatti and Biberon is stored under "18" (2 + 16).
                mClustersCompatibilityMap.put(String.valueOf(totalValue), outputSconsigliatoPair);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums of these values identify a combination in mClustersCompatibilityMap. Matching is exact,
     * so any name not listed, including one not yet lowercased, gives 0 and leaves a sum
     * unchanged.
     */
    private int getBitMaskValue(String optionName) {
        int bitMaskValue = 0;
        switch (optionName) {

            case "piatti":
                bitMaskValue = 2;
                break;
            case "pentole":
                bitMaskValue = 1;
                break;
            case "calici":
                bitMaskValue = 4;
                break;
            case "piatti e bicchieri":
                bitMaskValue = 2;
                break;
            case "biberon":
                bitMaskValue = 16;
                break;
        }
        return bitMaskValue;
    }

    public Map<String, List<Cluster>> getGroupedClusters() {
        return mGroupedClusters;
    }

    /**
     * Finds the table's Output name for the current selection, using the same bitmask sum as
     * selectClothesOption. Returns null when nothing is selected or when the sum has no entry.
     */
    public String getSelectedCluster() {
        String clusterName = null;
        if (!mSelectedClusters.isEmpty()) {
            Integer totalValueSelectedClusters = 0;
            for (String key : mSelectedClusters.keySet()) {
                totalValueSelectedClusters = totalValueSelectedClusters + getBitMaskValue(key.toLowerCase());
            }
            if (mClustersCompatibilityMap.get(String.valueOf(totalValueSelectedClusters)) != null) {
                clusterName = mClustersCompatibilityMap.get(String.valueOf(totalValueSelectedClusters)).first;
            }
        }
        return clusterName;
    }

}
