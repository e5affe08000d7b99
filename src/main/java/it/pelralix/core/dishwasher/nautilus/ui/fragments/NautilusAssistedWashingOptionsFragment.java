/*
 * Shows the load options available for the dish type chosen earlier and lets the user pick exactly
 * one. onViewCreated reads the selected cluster from the hosting activity and keeps only the
 * output rows for that cluster. It builds one Option per distinct Carico value and hands display
 * copies to a three-column card grid. A tap goes to selectOption, which moves the selection,
 * refreshes the cards and updates the Next button; getSelectedOption exposes the current pick.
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
import it.pelralix.core.dishwasher.nautilus.model.assisted.Option;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusAssistedWashingActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NautilusAssistedWashingOptionsFragment extends Fragment {

    private NautilusAssistedWashingCardAdapter mOptionsAdapter;
    /**
     * Holds the selection state. Adapter items are rebuilt from this list in the same order, so an
     * adapter position indexes it directly.
     */
    private List<Option> mOptions = new ArrayList<>();
    /**
     * Once set it stays set; a later tap on another card only replaces it.
     */
    private Option mSelectedOption;
    private String mSelectedCluster;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_ab_assisted_washing_options, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSelectedCluster = ((NautilusAssistedWashingActivity) getActivity()).getSelectedCluster();
        // Options must be loaded first, because fillAdapter builds its items from mOptions when it
        // creates the adapter.
        loadWashOptionsFromJson();
        RecyclerView rv = view.findViewById(R.id.options_container);
        rv.setHasFixedSize(true);
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(glm);
        rv.addItemDecoration(new GridSpacingItemDecoration(3, ConverterHelper.convertDpToPixel(getActivity(), 5), true));
        rv.setItemAnimator(new DefaultItemAnimator());
        fillAdapter();
        rv.setAdapter(mOptionsAdapter);
        fillAdapter();
        if (mSelectedOption != null) {
            ((NautilusAssistedWashingActivity) getActivity()).enableNext(true);
        } else {
            ((NautilusAssistedWashingActivity) getActivity()).enableNext(false);
        }
    }

    /**
     * Single-choice selection. Tapping an unselected card clears every flag, selects that card and
     * gives the adapter a fresh list. Tapping the card that is already selected changes nothing,
     * so a choice can be replaced but never cleared.
     */
    private void selectOption(AssistedWashingOption awOption, int position) {
        if (!mOptions.get(position).isSelected()) {
            for (Option opt : mOptions) {
                opt.setSelected(false);
            }
            mOptions.get(position).setSelected(true);
            mSelectedOption = mOptions.get(position);
            mOptionsAdapter.resetOptions(getAwOptionsList());
            mOptionsAdapter.notifyDataSetChanged();
        }
        if (mSelectedOption != null) {
            ((NautilusAssistedWashingActivity) getActivity()).enableNext(true);
        } else {
            ((NautilusAssistedWashingActivity) getActivity()).enableNext(false);
        }
    }


    /**
     * The adapter and its listener are made only on the first call; later calls only notify the
     * existing adapter.
     */
    private void fillAdapter() {
        if (mOptionsAdapter == null) {
            mOptionsAdapter = new NautilusAssistedWashingCardAdapter();
            mOptionsAdapter.resetOptions(getAwOptionsList());
            mOptionsAdapter.setSelectionListener((option, position) -> selectOption(option, position));
        }
        mOptionsAdapter.notifyDataSetChanged();

    }

    /**
     * Copies name, selected and disabled flags, and an image id looked up from the lowercased
     * image name, into new display objects. The order of mOptions is kept.
     */
    private List<AssistedWashingOption> getAwOptionsList() {
        List<AssistedWashingOption> awOptionList = new ArrayList<>();
        for (Option opt : mOptions) {
            AssistedWashingOption awOpt = new AssistedWashingOption();
            awOpt.setName(opt.getName());
            awOpt.setImageResId(CandyUIUtility.getResourceIdWithString(opt.getImageName().toLowerCase(), getContext(), ""));
            awOpt.setSelected(opt.isSelected());
            awOpt.setDisabled(opt.isDisabled());
            awOptionList.add(awOpt);
        }
        return awOptionList;
    }

    /**
     * Keeps rows whose Stoviglia matches the selected cluster, ignoring case, and makes one Option
     * per Carico value in first-seen order. A repeated Carico replaces the earlier option in
     * place. The selected cluster must be non-null, since only JSONException is caught. On a JSON
     * error mOptions stays empty, because it is filled only after the scan.
     */
    private void loadWashOptionsFromJson() {
        try {
            mOptions = new ArrayList<>();
            JSONArray tempJsonOutput = ((NautilusAssistedWashingActivity) getActivity()).getOutput();
            String selectedItem = ((NautilusAssistedWashingActivity) getActivity()).getSelectedCluster();
            Map<String, Option> tempOptions = new LinkedHashMap<>();

            for (int i = 0; i < tempJsonOutput.length(); i++) {

                JSONObject temOptionJson = tempJsonOutput.getJSONObject(i);
                if (selectedItem.equalsIgnoreCase(temOptionJson.getString("Stoviglia").toLowerCase())) {
                    Option option = new Option();
                    String clusterName = temOptionJson.getString("Carico");
                    option.setName(getOptionNameByValue(clusterName));
                    option.setImageName("dw_wizard_" + clusterName.toLowerCase());
                    option.setClusterName(clusterName);
                    tempOptions.put(clusterName, option);
                }
            }
            for (String key : tempOptions.keySet()) {
                mOptions.add(tempOptions.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public Option getSelectedOption() {
        return mSelectedOption;
    }

    /**
     * PIENO and MEZZO get labels from string resources; any other Carico value is shown as it
     * stands.
     */
    private String getOptionNameByValue(String optionName){
        String name = optionName;
        switch (optionName){
            case "PIENO":
                name = getString(R.string.DW_WIZARD_CARICO_PIENO);
                break;
            case "MEZZO":
                name = getString(R.string.DW_WIZARD_CARICO_MEZZO);
                break;
        }
        return name;
    }
}
