/*
 * Lets the user choose between washer, dryer and washer-dryer programs by tapping one of three
 * views, each mapped to an int constant. On phones the choice goes to the hosting
 * AbProgramTypeSelectionActivity; on other devices it goes to the listener passed to newInstance.
 * AbProgramTabbedFragment reads these same constants from its EXTRA_TYPE argument to filter
 * programs.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramTypeSelectionActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbProgramTypeSelectionDialogFragment;

public class AbProgramTypeSelectionFragment extends AbFragment {

    /**
     * Values 0, 1 and 2; 0 doubles as the default type in AbProgramTabbedFragment when no argument
     * is given.
     */
    public static final int WASHER_TYPE = 0;
    public static final int WASHER_DRYER_TYPE = 1;
    public static final int DRYER_TYPE = 2;
    private View mView;

    private AbProgramTypeSelectionDialogFragment.ProgramTypeListener mProgramTypeListener;

    public static AbProgramTypeSelectionFragment newInstance(AbProgramTypeSelectionDialogFragment.ProgramTypeListener programTypeListener) {
        AbProgramTypeSelectionFragment fragment = new AbProgramTypeSelectionFragment();
        fragment.setProgramTypeListener(programTypeListener);
        return fragment;
    }

    public AbProgramTypeSelectionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_ab_program_type_selection, container, false);
        mView.findViewById(R.id.type_washer).setOnClickListener(view -> selectType(AbProgramTypeSelectionFragment.WASHER_TYPE));
        mView.findViewById(R.id.type_dryer).setOnClickListener(view -> selectType(AbProgramTypeSelectionFragment.DRYER_TYPE));
        mView.findViewById(R.id.type_washer_dryer).setOnClickListener(view -> selectType(AbProgramTypeSelectionFragment.WASHER_DRYER_TYPE));

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Washer currentWasher = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        // When no washer is stored, the page is logged with an empty serial number.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_edit_categories", currentWasher != null ? currentWasher.serialNumber : "");
    }

    /**
     * On a phone this casts the host, so the fragment must be hosted by
     * AbProgramTypeSelectionActivity there; elsewhere a listener must have been set.
     */
    private void selectType(int type) {
        if (Utility.isPhone(getActivity())) {
            ((AbProgramTypeSelectionActivity) getActivity()).selectType(type);
        } else {
            mProgramTypeListener.onSelection(type);
        }

    }

    /**
     * Only used off phones, where selectType reports the choice through this listener.
     */
    public void setProgramTypeListener(AbProgramTypeSelectionDialogFragment.ProgramTypeListener programTypeListener) {
        mProgramTypeListener = programTypeListener;
    }



}
