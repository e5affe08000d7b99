/*
 * Runs the second step of the assisted washing flow: clusters grouped by category, shown as a
 * sectioned three-column grid whose headers span a full row. Every piece of state lives in
 * AbAssistedWashingActivity: the grouped cluster map, the selected set and the compatibility data.
 * onViewCreated must load that compatibility data before fillUi builds the grid. A tap maps the
 * adapter position back to a Cluster and toggles it. A combination that is not recommended first
 * asks the user through a two-button dialog. Each change rebuilds every section from the cluster
 * flags, and next stays enabled while the selected set is not empty.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import ai.api.util.StringUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.adapter.AbAssistedWashingClothingSection;
import it.pelralix.core.washer.axibianca.helper.ConverterHelper;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.helper.GridSpacingItemDecoration;
import it.pelralix.core.washer.axibianca.model.AssistedWashingOption;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.assisted.Cluster;
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AbAssistedWashingClustersFragment extends AbFragment {

    /**
     * Created by the first fillAdapter(null) call; later rebuilds clear and refill this same
     * instance.
     */
    private SectionedRecyclerViewAdapter mSectionAdapter;

    /**
     * Kept as a field because the dialog callbacks run after selectClothesOption returns and still
     * act on this cluster.
     */
    private Cluster mCluster;

    public AbAssistedWashingClustersFragment() {
        getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_assisted_washing_clothing, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AbAssistedWashingActivity)getActivity()).loadClustersCompatibilityFromJson();
        Set<Cluster> list =  ((AbAssistedWashingActivity)getActivity()).getSelectedClusters();
        fillUi();
        // Restores the next button from the activity's selected set when the view is rebuilt.
        if (list != null && list.size() > 0) {
            ((AbAssistedWashingActivity)getActivity()).enableNext(true);
        } else {
            ((AbAssistedWashingActivity)getActivity()).enableNext(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Washer washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_guide_wash_step_02",
                (washer != null) ? washer.serialNumber : "");
    }

    /**
     * Maps the tap to a Cluster by walking the grouped map in its own iteration order, which is
     * also the order in which fillAdapter added the sections.
     */
    private void selectClothesOption(AssistedWashingOption option, int inSectionPosition, Section section) {
        // sectionItemIndex is the item's index inside its section; absoluteIndex starts as the
        // section's adapter position, counting every header and item before it.
        int sectionItemIndex = mSectionAdapter.getPositionInSection(inSectionPosition);
        int absoluteIndex = mSectionAdapter.getSectionPosition(section);
        ((AbAssistedWashingActivity)getActivity()).resetFromCluster();
        Map<String, List<Cluster>> groupedClasters = ((AbAssistedWashingActivity)getActivity()).getGroupedClusters();
        Set<Cluster> selectedClusters = ((AbAssistedWashingActivity)getActivity()).getSelectedClusters();
        ((AbAssistedWashingActivity)getActivity()).getClustersCompatibilityList();

        // Find the cluster behind the tapped item
        Iterator iterator = groupedClasters.entrySet().iterator();
        int clusterIndex = -1;
        mCluster = new Cluster();
        // Each section takes one header slot plus its items. Example: first group has 4 items, so
        // the second header sits at adapter position 5. On the first pass 5 != 0, so absoluteIndex
        // becomes 5 - 4 = 1. On the second pass clusterIndex 1 matches. A tap in the first section
        // matches at once, since its header is at 0.
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            List<Cluster> innerList = (List<Cluster>) pair.getValue();
            clusterIndex++;
            if (clusterIndex == absoluteIndex) {
                mCluster = innerList.get(sectionItemIndex);
                // The cluster's flag becomes the opposite of what the tapped option showed.
                mCluster.setSelected(!option.isSelected());
                break;
            } else {
                absoluteIndex -= innerList.size();
            }
        }

        // An already selected cluster is passed to manageSelectionsCompatibility, its flag is
        // cleared and the grid is rebuilt.
        if (selectedClusters.contains(mCluster)) {
            ((AbAssistedWashingActivity)getActivity()).manageSelectionsCompatibility(mCluster);
            mCluster.setSelected(false);
            fillAdapter(option);
        } else if (((AbAssistedWashingActivity)getActivity()).getSelectedClusterNotRaccomanded(mCluster) ) {
            DialogHelper.showDoubleActionCustomDialog(getActivity(),
                    getString(R.string.app_name),
                    CandyStringUtility.internationalize(getActivity(), R.string.WM_WIZARD_MULTISELECTION_NOT_RECOMMENDED),
                CandyStringUtility.internationalize(getActivity(), R.string.GEN_CANCEL, ""), CandyStringUtility.internationalize(getActivity(), R.string.GEN_CONTINUE, ""),
                    view -> {
                        ((AbAssistedWashingActivity)getActivity()).getSelectedClusters().remove(mCluster);
                        mCluster.setSelected(false);
                        fillAdapter(option);
                    }, view -> {
                        ((AbAssistedWashingActivity)getActivity()).manageSelectionsCompatibility(mCluster);
                        mCluster.setSelected(true);
                        fillAdapter(option);
                    });
        } else {
            ((AbAssistedWashingActivity)getActivity()).manageSelectionsCompatibility(mCluster);
            fillAdapter(option);
        }

        // Evaluated right after the tap, before any answer to the dialog, so it reflects the set
        // as it is at that moment.
        if (((AbAssistedWashingActivity)getActivity()).getSelectedClusters().size() > 0) {
            ((AbAssistedWashingActivity)getActivity()).enableNext(true);
        } else {
            ((AbAssistedWashingActivity)getActivity()).enableNext(false);
        }
    }


    /**
     * Reads getView(), so it has to run from onViewCreated or later.
     */
    private void fillUi() {

        fillAdapter(null);

        GridLayoutManager lLayout = new GridLayoutManager(getContext(), 3);

        lLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Headers take all 3 columns and items take 1. Example: a section with 4 items
                // fills a header row, then a row of 3 items and a row of 1.
                switch(mSectionAdapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return 3;
                    default:
                        return 1;
                }
            }
        });

        RecyclerView rv = getView().findViewById(R.id.clothing_container_recyclerView);
        rv.setLayoutManager(lLayout);
        rv.addItemDecoration(new GridSpacingItemDecoration(3, ConverterHelper.convertDpToPixel(getActivity(), 5), false));
        rv.setItemAnimator(new DefaultItemAnimator());

        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);
        rv.setAdapter(mSectionAdapter);
    }

    /**
     * A null option means the first build, which creates the adapter. Any other value reuses the
     * adapter the RecyclerView already holds and drops its sections. The option's content is not
     * read.
     */
    private void fillAdapter(AssistedWashingOption opt) {

        if (opt != null) {
            mSectionAdapter.removeAllSections();
        } else {
            mSectionAdapter = new SectionedRecyclerViewAdapter();
        }

        Map<String, List<Cluster>> groupedClusters = ((AbAssistedWashingActivity)getActivity()).getGroupedClusters();

        for (Map.Entry<String, List<Cluster>> cluster : groupedClusters.entrySet()) {
            List<AssistedWashingOption> opts = new ArrayList<>();
            for (Cluster cl : cluster.getValue()) {
                // Fresh option objects are made on each rebuild, copying the selected and disabled
                // flags from the clusters, so the Cluster model is what the grid shows.
                AssistedWashingOption currentOption = new AssistedWashingOption();
                currentOption.setName(CandyStringUtility.internationalize(getContext(), cl.getName(), ""));
                // The image name is lowercased before the drawable resource is looked up by name.
                currentOption.setImageResId(CandyUIUtility.getResourceIdWithString(cl.getImageName().toLowerCase(), getContext(), ""));
                currentOption.setSelected(cl.isSelected());
                currentOption.setDisabled(cl.isDisabled());
                opts.add(currentOption);
            }
            AbAssistedWashingClothingSection section = new AbAssistedWashingClothingSection();
            section.setTitle(getCategoryNameKey(cluster.getKey()));
            section.setItemsList(opts);
            section.setSelectionListener((assistedWashingOption, position, section1) -> selectClothesOption(assistedWashingOption, position, section1));
            // A section whose title comes out empty is left out of the adapter.
            if(!StringUtils.isEmpty(getCategoryNameKey(cluster.getKey()))) {
                mSectionAdapter.addSection(section);
            }
        }

        mSectionAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the three known category keys into localized titles; any other key is used as the
     * title unchanged.
     */
    private String getCategoryNameKey(final String name) {
        switch (name) {
            case "HOME_CARE":
                return getString(R.string.WM_WIZARD_HOME_CARE);
            case "SPECIAL_CARE":
                return getString(R.string.WM_WIZARD_SPECIAL_CARE);
            case "TESSUTI":
                return getString(R.string.WM_WIZARD_TESSUTI);
            default:
                return name;
        }
    }

}
