/*
 * Lists the programs of one area, preselects the washer's currently edited program, and turns a
 * tap into a new editing command. The area comes from the fragment arguments and defaults to the
 * custom area. The custom area takes the parent tabbed fragment's custom programs minus three
 * service entries, and any other area takes the parent's programs for that area. The washer is
 * read from the shared data manager when the view is created, and a tapped program is stored on it
 * before being reported to the parent through setResult.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.adapter.AbProgramAdapter;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.command.Command;

import java.util.ArrayList;
import java.util.List;

public class AbProgramListFragment extends Fragment {

    public static final String EXTRA_PROGRAM_AREA = "EXTRA_PROGRAM_AREA";

    private String mArea;
    /**
     * Row index of the program whose name matches the washer's edited program; reset to 0 on every
     * initUI.
     */
    private int position = 0;
    private Program mProgram;
    private Washer mWasher;

    public static AbProgramListFragment newInstance(String area) {

        AbProgramListFragment fragment = new AbProgramListFragment();
        if (area != null) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_PROGRAM_AREA, area);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bianca_programme_list, container, false);

        // mProgram stays null when the washer has no editing command, and then no row is
        // preselected.
        mWasher = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        if (mWasher.getEditingWashingCycleCommand() != null) {
            mProgram = mWasher.getEditingWashingCycleCommand().getProgram();
        }

        getData();
        initUI(view);

        return view;
    }

    private void initUI(View view) {

        final ListView listView = (ListView) view.findViewById(R.id.programme_listview);

        List<Program> mList = new ArrayList<Program>();
        AbProgramTabbedFragment parentFragment = (AbProgramTabbedFragment) getParentFragment();

        int i = 0;
        position = 0;



        // The counter i advances only for kept programs, so position matches the row index: for
        // custom programs A, AUTOCLEAN, B with B being edited, AUTOCLEAN is skipped and position
        // ends as 1.
        if (isCustomArea()) {
            List<Program> customProgramsPerArea = parentFragment.getCustomPrograms();
            for (Program p : customProgramsPerArea) {
                if (p.name.equalsIgnoreCase("DUAL_WM_WD_PROGRAM_NAME_AUTOCLEAN")||p.name.equalsIgnoreCase("DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE")||p.name.equalsIgnoreCase("DUAL_WM_WD_OFF")) {
                    continue;
                } else {
                    mList.add(p);
                    if (mProgram != null && p.name.equals(mProgram.name)) {
                        position = i;
                        // The selection is posted to the handler rather than applied here, so it
                        // runs after the adapter is set below. Each runnable reads the field when
                        // it runs, so with duplicate names the last match wins.
                        new Handler().postAtTime(new Runnable() { @Override public void run() {listView.setSelection(position);}}, 500);
                    }
                    i++;
                }
            }

        } else {

            mList.addAll(parentFragment.getProgramsPerArea(mArea));

            if (parentFragment != null) {

                for (Program p : mList) {
                    if (mProgram != null && p.name.equals(mProgram.name)) {
                        position = i;
                        new Handler().postAtTime(new Runnable() { @Override public void run() { listView.setSelection(position); }}, 500);
                    }
                    i++;
                }
            }
        }


        AbProgramAdapter adapter = new AbProgramAdapter(getActivity(), mList , mWasher.loadCapacity, new AbProgramAdapter.OnProgramSelectListener() {

            @Override
            public void onProgramSelected(Program selectedProgram) {

                if (mWasher == null) {
                    return;
                }

                // Each tap builds a fresh Command from the washer and program, which replaces the
                // washer's editing command; nothing happens if the washer is missing.
                Command selectedProgramCommand = new Command(mWasher, selectedProgram, getActivity());

                // save as Washer current selection program
                mWasher.setEditingWashingCycleCommand(selectedProgramCommand);


                AbProgramTabbedFragment tabbedFragment = (AbProgramTabbedFragment) AbProgramListFragment.this.getParentFragment();
                if (tabbedFragment != null) {
                    tabbedFragment.setResult(selectedProgram);
                }
            }
        });

        listView.setAdapter(adapter);
    }


    private boolean isCustomArea() {
        return mArea.equals(getString(R.string.CNY_FLANGE_PROGRAMS)); //custom
    }

    private void getData() {
        Bundle bundle = getArguments();
        // Without arguments or without the area key, the custom area is used, which makes
        // isCustomArea true.
        if (bundle != null && bundle.containsKey(EXTRA_PROGRAM_AREA)) {
            mArea = bundle.getString(EXTRA_PROGRAM_AREA);
        } else {
            mArea = getString(R.string.CNY_FLANGE_PROGRAMS);
        }
    }
}
