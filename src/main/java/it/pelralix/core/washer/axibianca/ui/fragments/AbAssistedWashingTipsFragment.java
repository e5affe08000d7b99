/*
 * Shows an optional tips step of the assisted washing wizard as a three-column grid of cards, one
 * for each tip that has a matching thumbnail drawable. Tapping a card toggles it as the single
 * selected tip, and the host activity reads the choice through getSelectedTip. The step leaves
 * Next enabled, so going on with no tip is allowed.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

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
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.adapter.AbAssistedWashingCardAdapter;
import it.pelralix.core.washer.axibianca.helper.ConverterHelper;
import it.pelralix.core.washer.axibianca.helper.GridSpacingItemDecoration;
import it.pelralix.core.washer.axibianca.model.AssistedWashingOption;
import it.pelralix.core.washer.axibianca.model.Tip;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity;

import java.util.ArrayList;
import java.util.List;

public class AbAssistedWashingTipsFragment extends AbFragment {

    private AbAssistedWashingCardAdapter mAdapterColor;
    /**
     * Starts empty, so getOptionsList yields no cards until onViewCreated loads the tips.
     */
    private Tip[] tips = new Tip[0];
    /**
     * Compared by identity; null means no tip is chosen.
     */
    private Tip selectedTip = null;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Reuses the colour step's layout, and onViewCreated overwrites its title label with this
        // step's title.
        View view = inflater.inflate(R.layout.fragment_ab_assisted_washing_color, container, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tips = VisualTipsCategoryLandingPageFragment.getTips(getActivity());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.options_container);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConverterHelper.convertDpToPixel(getActivity(), 5), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        fillAdapter();
        recyclerView.setAdapter(mAdapterColor);

        ((AbAssistedWashingActivity) getActivity()).enableClose(false);
        ((AbAssistedWashingActivity) getActivity()).enableBack(true);
        ((AbAssistedWashingActivity) getActivity()).enableNext(true);
        ((TextView) view.findViewById(R.id.title_label_stain)).setText(R.string.WM_WIZARD_STEP_07);
    }

    @Override
    public void onResume() {
        // Next is enabled again on every resume, not only when the view is first created.
        super.onResume();
        ((AbAssistedWashingActivity)getActivity()).enableNext(true);
        Washer washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_guide_wash_step_07", washer != null ? washer.serialNumber : "");
    }

    private void selectOption(AssistedWashingOption option, int position) {
        Tip t = tips[position];

        // Tapping the selected tip again clears the choice, and tapping another tip replaces it,
        // so at most one tip is selected.
        if (t == selectedTip) {
            selectedTip = null;
        } else {
            selectedTip = t;
        }

        // Cards are rebuilt so that each option's selected flag matches selectedTip.
        mAdapterColor.resetOptions(getOptionsList());
        mAdapterColor.notifyDataSetChanged();
    }

    private void fillAdapter() {
        // Created once per fragment instance; later calls only refresh the adapter.
        if (mAdapterColor == null) {
            mAdapterColor = new AbAssistedWashingCardAdapter();
            mAdapterColor.resetOptions(getOptionsList());
            mAdapterColor.setSelectionListener((option, position) -> {
                selectOption(option, position);
            });
        }
        mAdapterColor.notifyDataSetChanged();

    }

    private List<AssistedWashingOption> getOptionsList() {

        List<AssistedWashingOption> optionList = new ArrayList<>();

        for (Tip t: tips) {

            AssistedWashingOption option = new AssistedWashingOption();
            // The title is treated as a string key and translated, with a single empty replacement
            // argument.
            option.setName(CandyStringUtility.internationalize(getContext(), t.getTitle(), new String[]{""}));

            // For example, a tip image Shirt is looked up as shirt_thumb_new_nfc.
            int resId = CandyUIUtility.getResourceIdWithString((t.getImage() + "_thumb_new_nfc").toLowerCase(), getContext(), "");
            option.setImageResId(resId);

            option.setSelected(t == selectedTip);
            option.setDisabled(false);

            // A result of 0 means no drawable was found, and that tip gets no card.
            if (resId != 0) {
                optionList.add(option);
            }
        }

        return optionList;
    }

    public Tip getSelectedTip() {
        return selectedTip;
    }
}
