/*
 * Runs the first step of the assisted washing flow: a three-column grid of appliance options where
 * only one option can be selected. The option list is owned by AbAssistedWashingActivity and is
 * changed in place here, so the fragment must be hosted by that activity, as every cast assumes. A
 * tap goes through the adapter's selection listener into selectOption. That method updates the
 * selected flags, remembers the chosen AssistedWashingType, resets the activity's model when the
 * choice changes, and sets the activity's next button. onResume logs the page with the stored
 * washer's serial number.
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
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.adapter.AbAssistedWashingCardAdapter;
import it.pelralix.core.washer.axibianca.helper.ConverterHelper;
import it.pelralix.core.washer.axibianca.helper.GridSpacingItemDecoration;
import it.pelralix.core.washer.axibianca.model.AssistedWashingOption;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AssistedWashingType;

import java.util.List;

public class AbAssistedWashingAppliancesFragment extends AbFragment {

    /**
     * Built once and kept across view re-creation, so the selected flags and the list stay bound
     * when the user comes back to this step.
     */
    private AbAssistedWashingCardAdapter mAdapter;
    /**
     * Null until an option is tapped or setmSelectedOption is called; it decides whether the next
     * button is enabled.
     */
    private AssistedWashingType mSelectedOption = null;

    public AbAssistedWashingAppliancesFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_assisted_washing_appliances, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView mRecyclerView = view.findViewById(R.id.options_container);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConverterHelper.convertDpToPixel(getActivity(), 5), false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        initAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Restores the next button from the remembered choice when the view is rebuilt. Close is
        // always enabled here and back always disabled, since this is the first step.
        if (mSelectedOption != null) {
            ((AbAssistedWashingActivity)getActivity()).enableNext(true);
        } else {
            ((AbAssistedWashingActivity)getActivity()).enableNext(false);
        }
        ((AbAssistedWashingActivity)getActivity()).enableClose(true);
        ((AbAssistedWashingActivity)getActivity()).enableBack(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Washer washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        // Sends an empty serial number when no washer is stored in the shared data manager.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_guide_wash_step_01",
                (washer != null) ? washer.serialNumber : "");
    }

    /**
     * Keeps the selection exclusive. Example: with index 0 selected, tapping index 2 clears every
     * flag, sets index 2 and redraws the grid. Tapping the item that is already selected skips
     * both the clearing and the redraw.
     */
    private void selectOption(AssistedWashingOption option, int positionInAdapter) {
        //set the selected option to true
        List<AssistedWashingOption> optionsList = ((AbAssistedWashingActivity)getActivity()).getAppliancesOptions();
        if (!optionsList.get(positionInAdapter).isSelected()) {
            for (AssistedWashingOption op : optionsList) {
                op.setSelected(false);
            }
            optionsList.get(positionInAdapter).setSelected(true);
            mAdapter.notifyDataSetChanged();
        }

        //if the option has changed to another, let's reset the model
        if (mSelectedOption == null || AssistedWashingType.get(positionInAdapter) != mSelectedOption) {
            mSelectedOption =  AssistedWashingType.get(positionInAdapter);
            ((AbAssistedWashingActivity)getActivity()).reset();
        }

        mSelectedOption =  AssistedWashingType.get(positionInAdapter);

        //enable or disable next button
        if (mSelectedOption != null) {
            ((AbAssistedWashingActivity)getActivity()).enableNext(true);
        } else {
            ((AbAssistedWashingActivity)getActivity()).enableNext(false);
        }
    }

    private void initAdapter() {
        // The first call binds the adapter to the activity's option list and its tap listener;
        // later calls only redraw.
        if (mAdapter == null) {
            mAdapter = new AbAssistedWashingCardAdapter();
            mAdapter.resetOptions(((AbAssistedWashingActivity)getActivity()).getAppliancesOptions());
            mAdapter.setSelectionListener((option, index) -> selectOption(option, index));
        }
        mAdapter.notifyDataSetChanged();
    }

    public AssistedWashingType getSelectedOption() {
        // Falls back to AssistedWashingType.wash when nothing has been chosen, so callers never
        // get null.
        return (mSelectedOption == null) ? AssistedWashingType.wash : mSelectedOption;
    }

    /**
     * Sets the choice directly without resetting the activity's model or changing the adapter's
     * selected flags.
     */
    public void setmSelectedOption(final AssistedWashingType index) {
        mSelectedOption = index;
    }
}
