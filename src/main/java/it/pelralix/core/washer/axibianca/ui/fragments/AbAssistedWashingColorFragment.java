/*
 * Shows the laundry colours for the cluster chosen in the assisted washing activity as a
 * three-column grid of cards, and tracks which colours the user picks. onViewCreated reads the
 * colours from the activity's JSON output into mColors. getOptionsList turns mColors into adapter
 * cards each time the selection changes. mSelectedColors holds the picked Color objects and is
 * kept when the view is recreated, so onResume copies their selection back onto the freshly loaded
 * colours by name and sets the activity's next button to match. getSelectedColor later reduces a
 * multiple selection to one colour, using a rules file from the assets.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.util.IOUtils;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.adapter.AbAssistedWashingCardAdapter;
import it.pelralix.core.washer.axibianca.helper.ConverterHelper;
import it.pelralix.core.washer.axibianca.helper.GridSpacingItemDecoration;
import it.pelralix.core.washer.axibianca.model.AssistedWashingOption;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.assisted.Color;
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbAssistedWashingColorFragment extends AbFragment {

    /**
     * When true, a tap clears every other choice, so at most one colour stays selected. When
     * false, each tap adds to the selection.
     */
    private Boolean mIsNFCs;
    private AbAssistedWashingCardAdapter mAdapterColor;
    private List<Color> mColors = new ArrayList<>();
    /**
     * Picked colours in tap order. They are matched against mColors by name, not by identity,
     * because mColors is rebuilt with new objects each time the view is created.
     */
    private List<Color> mSelectedColors = new ArrayList<>();

    public AbAssistedWashingColorFragment(Boolean isNFC) {
        this.mIsNFCs=  false;
        this.mIsNFCs = isNFC;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ab_assisted_washing_color, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Get all Colors about this cluster;
        mColors = loadOptionsFromJson((AbAssistedWashingActivity) getActivity());

        // Init adapter
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.options_container);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Three columns with 5 dp gaps converted to pixels; the column count must match the
        // GridLayoutManager above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConverterHelper.convertDpToPixel(getActivity(), 5), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must run before setAdapter, so that mAdapterColor is not null the first time the view is
        // built.
        fillAdapter();
        recyclerView.setAdapter(mAdapterColor);
        ((AbAssistedWashingActivity) getActivity()).enableClose(false);
        ((AbAssistedWashingActivity) getActivity()).enableBack(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The next button is enabled only when a colour was picked before this resume.
        if (!mSelectedColors.isEmpty()) {
            // Il colore è stato già selezionato ed il pulsante next è già abilatato.
            ((AbAssistedWashingActivity) getActivity()).enableNext(true);
            // Clearing every flag first keeps a colour that was deselected earlier from staying
            // marked; the loop below then marks each colour whose name matches a picked one.
            for (Color color : mColors) {
                color.setSelected(false);
            }
            for (Color selectedColor : mSelectedColors) {
                for (Color color : mColors) {
                    if (color.getName().equals(selectedColor.getName())) {
                        color.setSelected(true);
                    }
                }
            }
        } else {
            ((AbAssistedWashingActivity) getActivity()).enableNext(false);
        }
        // firebase track
        Washer washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        // An empty serial number is logged when no washer is stored.
        FirebaseAnalyticsManager.INSTANCE.logPage(this,"washer_guide_wash_step_03",washer != null ? washer.serialNumber : "");
    }

    /**
     * Builds the colour list for the activity's selected cluster from the rows of its JSON output,
     * one Color per distinct lowercase "Color" value, in order of first appearance.
     */
    public static List<Color> loadOptionsFromJson(AbAssistedWashingActivity activity) {
        List<Color> awColors = new ArrayList<>();
        try {
            // Step 1: Get Cluster Source
            String selectedCluster = activity.getSelectedCluster();

            // Step 2: Get options from initialisation response.
            JSONArray arrayColors = activity.getOutput();


            // When a later row has the same lowercase colour, it replaces the stored Color but
            // keeps the earlier position, and priority becomes the later row index.
            Map<String, Color> mapColors = new LinkedHashMap<>();

            for (int i = 0; i < arrayColors.length(); i++) {
                JSONObject obj = arrayColors.getJSONObject(i);

                String clusterName = obj.getString("Cluster");
                // The cluster is compared ignoring case.
                if (selectedCluster.equalsIgnoreCase(clusterName.toLowerCase())) {
                    Color color = new Color();
                    color.setName(obj.getString("Color"));
                    color.setPriority(i);
                    color.setImageName("wm_wizard_" + obj.getString("Color").toLowerCase());
                    mapColors.put(obj.getString("Color").toLowerCase(), color);
                }
            }

            // keys is a live view of mapColors, so the entries added and the removal below both
            // show up in the final loop.
            Set<String> keys = mapColors.keySet();
            // Step 3: replace ANY elements key.

            if (keys.contains("qualsiasi")) {
                for (int i = 0; i < arrayColors.length(); i++) {
                    JSONObject obj = arrayColors.getJSONObject(i);

                    Color color = new Color();
                    color.setName(obj.getString("Color"));
                    color.setPriority(i);
                    color.setImageName("wm_wizard_" + obj.getString("Color").toLowerCase());
                    mapColors.put(obj.getString("Color").toLowerCase(), color);
                }
                mapColors.remove("qualsiasi");
            }

            for (String key : keys) {
                awColors.add(mapColors.get(key));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return awColors;
    }

    /**
     * Toggles the tapped colour, rebuilds the cards from mColors and enables next only while at
     * least one colour is picked.
     */
    private void selectOption(AssistedWashingOption option, int position) {

        ((AbAssistedWashingActivity) getActivity()).resetFromColor();

        if (!mColors.get(position).isSelected()) {
            // DeSelect All
            if (mIsNFCs) {
                for (Color color : mColors) {
                    color.setSelected(false);
                }
                mSelectedColors.clear();
            }
            mColors.get(position).setSelected(true);
            mSelectedColors.add(mColors.get(position));
        } else {
            mColors.get(position).setSelected(false);
            // remove from list.
            mSelectedColors.removeIf(color -> color.getName().equals(mColors.get(position).getName()));
        }

        mAdapterColor.resetOptions(getOptionsList());
        mAdapterColor.notifyDataSetChanged();
        // Discover if at least one selected, if yes activate next button
        if (!mSelectedColors.isEmpty()) {
            ((AbAssistedWashingActivity) getActivity()).enableNext(true);
        } else {
            ((AbAssistedWashingActivity) getActivity()).enableNext(false);
        }
    }

    private void fillAdapter() {

        // The adapter and its listener are set up once; later calls only refresh it.
        if (mAdapterColor == null) {
            mAdapterColor = new AbAssistedWashingCardAdapter();
            mAdapterColor.resetOptions(getOptionsList());
            mAdapterColor.setSelectionListener(this::selectOption);
        }
        mAdapterColor.notifyDataSetChanged();

    }

    private List<AssistedWashingOption> getOptionsList() {
        List<AssistedWashingOption> optionList = new ArrayList<>();


        boolean isSelected = false;
        for (Color color : mColors) {
            AssistedWashingOption option = new AssistedWashingOption();
            option.setName(getColorName(color.getName()));
            // Looks up the drawable by the lowercase image name built in loadOptionsFromJson.
            option.setImageResId(CandyUIUtility.getResourceIdWithString(color.getImageName().toLowerCase(), getContext(), ""));
            option.setSelected(color.isSelected());
            option.setDisabled(color.isDisabled());

            optionList.add(option);

            if (!isSelected) {
                isSelected = color.isSelected();
            }
        }

        return optionList;
    }


    /**
     * Reads the asset file named by a string resource as a JSON array and picks the colour its
     * rules give for the current selection; returns null on any read or parse error.
     */
    public Color getSelectedColor() {
        String fileName = getString(R.string.multiple_selection_color_file_name);
        try {
            InputStream is = getResources().getAssets().open(fileName);
            return getCorrectColor(new JSONArray(IOUtils.toString(is)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Color getCorrectColor(JSONArray jsonArray) {
        try {

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Splits on bare commas, so a name with spaces around a comma does not match.
                List<String> selections = Arrays.asList(obj.getString("Selections").split(","));


                List<String> upperCaseSelectedColors = CollectionsKt.map(mSelectedColors, color -> color.getName().toUpperCase());

                // An entry matches when its selections include every picked colour, ignoring case.
                // Example: Bianchi and Scuri picked, Selections "BIANCHI,COLORATI,SCURI" matches.
                // With nothing picked, the first entry always matches.
                if (CollectionsKt.map(selections, s -> s.toUpperCase()).containsAll(upperCaseSelectedColors)) {
                    // Returns null when the Result name is not among the loaded colours.
                    return getColorByName(obj.getString("Result"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return null;
    }

    private String getColorName(String nameColor) {
        // The three known colour names get localized labels; any other name is shown as given.
        switch (nameColor.toUpperCase()) {
            case "BIANCHI":
                return getString(R.string.WM_WIZARD_BIANCHI);
            case "COLORATI":
                return getString(R.string.WM_WIZARD_COLORATI);
            case "SCURI":
                return getString(R.string.WM_WIZARD_SCURI);
            default:
                return nameColor;
        }
    }

    /**
     * Returns the first loaded colour whose name matches ignoring case, or null.
     */
    private Color getColorByName(String colorName) {
        for (Color color : mColors) {
            if (color.getName().equalsIgnoreCase(colorName))
                return color;
        }
        return null;
    }
}
