/*
 * Builds the washing-labels screen from a second JSON asset. Each label in the file becomes a
 * VisualLabel with a list of Symbols, one per item image, and fillData adds each one to a
 * LabelAdapter backing a ListView. Titles and descriptions are passed through internationalize
 * while the data is built, so the detail screen can show them as they are. Each resume also logs
 * the page to analytics.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.washer.axibianca.adapter.LabelAdapter;
import it.pelralix.core.washer.axibianca.model.Label;
import it.pelralix.core.washer.axibianca.model.LabelImage;
import it.pelralix.core.washer.axibianca.model.Symbol;
import it.pelralix.core.washer.axibianca.model.VisualLabel;
import it.pelralix.core.washer.axibianca.ui.activities.WashingLabelsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WashingLabelsLandingPageFragment extends AbFragment {

    private LabelAdapter mLabelAdapter;
    private WashingLabelsActivity mActivity;

    public static WashingLabelsLandingPageFragment getInstance(){
        return new WashingLabelsLandingPageFragment();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast requires a WashingLabelsActivity host.
        this.mActivity = (WashingLabelsActivity) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.washing_labels_landing_page_fragment, container , false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made for each created view, so refilling never adds labels on top of an
        // earlier set.
        mLabelAdapter = new LabelAdapter(getContext());
        ListView list = view.findViewById(R.id.label_list);
        list.setAdapter(mLabelAdapter);

        fillData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.setActionBarTitle(getString(R.string.WM_WASHING_LABELS));
        mActivity.showActionbarBackArrow(false);
        mActivity.showCloseItemInActionbar(true);
        // Logged on every resume, so returning from a symbol detail logs the page again.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_labels_tips", null);
    }

    private void fillData(){
        InputStream inputStream;
        final Gson gson = new Gson();

        try {
            // Only IOException is caught below. Labels added before a failure stay in the adapter.
            inputStream = getActivity().getResources().getAssets().open(getString(R.string.labels_file_name));

            Label[] labels = gson.fromJson(new BufferedReader(new InputStreamReader(inputStream)), Label[].class);

            for (Label label: labels){
                VisualLabel visualLabel = new VisualLabel();
                visualLabel.setDescription(CandyStringUtility.internationalize(getActivity(), label.getDescription()));
                visualLabel.setTitle(CandyStringUtility.internationalize(getActivity(), label.getTitle()));

                List<LabelImage> itemLabelImageList = label.getItems();
                // Each label starts with its own empty list, which the inner loop fills through
                // getSymbolList().
                visualLabel.setSymbolList(new ArrayList<>());
                Symbol symbol;
                for (LabelImage labelImage : itemLabelImageList){
                    symbol = new Symbol();
                    symbol.setDescription(CandyStringUtility.internationalize(getActivity(), labelImage.getDescription()));
                    symbol.setTitle(CandyStringUtility.internationalize(getActivity(), labelImage.getTitle()));

                    // Items without an image name skip the resource lookup, so the Symbol keeps
                    // whatever default image id it was created with.
                    if(labelImage.getImage() != null) {
                        symbol.setImageResId(CandyUIUtility.getResourceIdWithString(labelImage.getImage(), getActivity(), ""));
                    }

                    visualLabel.getSymbolList().add(symbol);

                }

                // The label is added only after all of its symbols are built, so a partly built
                // label is never added.
                mLabelAdapter.addVisualLabel(visualLabel);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
