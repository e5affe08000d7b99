/*
 * Shows a list of washing-label groups read from a JSON asset. onAttach keeps the host activity
 * for the action-bar calls made in onResume. onViewCreated binds a LabelAdapter to the list, then
 * fillData parses the asset with Gson. Each Label and its LabelImage items become a VisualLabel
 * holding Symbol objects, and each VisualLabel is added to the adapter in file order.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.dishwasher.nautilus.adapter.LabelAdapter;
import it.pelralix.core.dishwasher.nautilus.model.Label;
import it.pelralix.core.dishwasher.nautilus.model.LabelImage;
import it.pelralix.core.dishwasher.nautilus.model.Symbol;
import it.pelralix.core.dishwasher.nautilus.model.VisualLabel;
import it.pelralix.core.dishwasher.nautilus.ui.activities.WashingLabelsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WashingLabelsLandingPageFragment extends Fragment {

    /**
     * Host activity, set in onAttach. The cast there throws ClassCastException if this fragment is
     * attached to any activity other than WashingLabelsActivity.
     */
    private WashingLabelsActivity mActivity;
    private LabelAdapter mLabelAdapter;

    public static WashingLabelsLandingPageFragment getInstance() {
        return new WashingLabelsLandingPageFragment();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        mActivity = (WashingLabelsActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.washing_labels_landing_page_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist and be set on the list before fillData runs, because fillData
        // adds every converted label straight into it.
        mLabelAdapter = new LabelAdapter(getContext());
        ((ListView) view.findViewById(R.id.label_list)).setAdapter(mLabelAdapter);
        fillData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.setActionBarTitle(getString(R.string.WM_WASHING_LABELS));
        mActivity.showActionbarBackArrow(false);
        mActivity.showCloseItemInActionbar(true);
    }

    private void fillData() {
        try {
            // The asset's file name comes from a string resource. The file must hold a JSON array
            // whose entries map onto Label.
            InputStream inputStream = getActivity().getResources().getAssets().open(getString(R.string.labels_file_name));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = new Gson();
            // Gson parses the whole array before the loop starts, so no label is added until the
            // file has been read.
            Label[] labels = gson.fromJson(bufferedReader, Label[].class);
            for (Label label : labels) {
                VisualLabel visualLabel = new VisualLabel();
                // Titles and descriptions, for labels and symbols alike, pass through the
                // internationalize helper with the activity before they reach the adapter.
                visualLabel.setDescription(CandyStringUtility.internationalize(getActivity(), label.getDescription()));
                visualLabel.setTitle(CandyStringUtility.internationalize(getActivity(), label.getTitle()));

                List<LabelImage> items = label.getItems();
                // Each visual label gets a new list, filled in the same order as the label's
                // items.
                visualLabel.setSymbolList(new ArrayList<>());
                for (LabelImage image : items) {
                    Symbol symbol = new Symbol();
                    symbol.setDescription(CandyStringUtility.internationalize(getActivity(), image.getDescription()));
                    symbol.setTitle(CandyStringUtility.internationalize(getActivity(), image.getTitle()));
                    // Only items that name an image get a resolved resource id. Items without one
                    // leave imageResId as the Symbol sets it by default.
                    if (image.getImage() != null) {
                        symbol.setImageResId(CandyUIUtility.getResourceIdWithString(image.getImage(), getActivity(), ""));
                    }

                    visualLabel.getSymbolList().add(symbol);
                }

                mLabelAdapter.addVisualLabel(visualLabel);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
