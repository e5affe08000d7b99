/*
 * Base fragment for the vacuum tabs. In onCreate it works out the appliance interface type: first
 * from a string argument stored under ARGS_VACUUM_TYPE, and if that yields nothing and the app is
 * not in demo mode, from the vacuum cleaner held by the shared data manager. Subclasses then read
 * vacuumType and vacuumCleaner, and either can still be null.
 */
package it.pelralix.core.vacuumcleaner.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;

public class VacuumTabFragment extends Fragment {

    protected static final String ARGS_VACUUM_TYPE = "vacuum.args.type";

    /**
     * Tab index constants, numbered from zero in the order stats, maintenance, support.
     */
    public static final int VACUUM_TAB_STATS = 0;
    public static final int VACUUM_TAB_MAINTANANCE = 1;
    public static final int VACUUM_TAB_SUPPORT = 2;

    protected CandyVacuumCleaner.InterfaceType vacuumType = null;

    protected CandyVacuumCleaner vacuumCleaner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey(ARGS_VACUUM_TYPE)) {
                String typeString = getArguments().getString(ARGS_VACUUM_TYPE);

                // A null or empty string is skipped, so vacuumType stays null and the
                // stored-cleaner fallback below gets a chance to run.
                if (!TextUtils.isEmpty(typeString))
                    vacuumType = CandyVacuumCleaner.InterfaceType.get(typeString);
            }
        }

        // Fall back to the stored vacuum cleaner when no type was passed in
        if (getActivity() != null && vacuumType == null) {
            if (!CandyApplication.isDemo(getActivity())) {
                // vacuumCleaner is only assigned on this path, so it stays null whenever the type
                // came from the arguments.
                vacuumCleaner = Utility.getSharedDataManager(getActivity()).getVacuumCleaner();
                if (vacuumCleaner != null) {
                    vacuumType = vacuumCleaner.interfaceType();
                }
            }
        }
    }
}
