/*
 * Lists the dishwasher programs of one area and, on a selection, stores an editing command on the
 * washer and reports the program to the parent tabbed fragment. The area comes from the arguments,
 * and when there are none it defaults to the localized built-in programs title. For that area, the
 * list is the washer's sorted programs minus two entries found by name. Other areas ask the parent
 * AbProgramTabbedFragment for its grouped programs. getData must run before initUI, because
 * isCustomArea reads mArea.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.adapter.AbProgramAdapter;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.ArrayList;
import java.util.List;

public class AbProgramListFragment extends Fragment {

    /**
     * Argument key for the area name that selects which programs are listed.
     */
    public static final String EXTRA_PROGRAM_AREA = "EXTRA_PROGRAM_AREA";

    private String mArea;

    private DishWasher mWasher;

    /**
     * A null area leaves the arguments unset, which getData then reads as the built-in programs
     * area.
     */
    public static AbProgramListFragment newInstance(String area){
        AbProgramListFragment fragment = new AbProgramListFragment();
        Bundle bundle = null;
        if (area != null) {
            bundle = new Bundle();
            bundle.putString(EXTRA_PROGRAM_AREA, area);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bianca_programme_list, container, false);
        // The washer is fetched before initUI, because both the list and the selection listener
        // use it.
        mWasher = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();
        getData();
        initUI(view);
        return view;
    }

    private void initUI(View view) {
        ListView listView = view.findViewById(R.id.programme_listview);
        List<Program> list = new ArrayList<>();
        if (isCustomArea()){
            for (CandyProgram program : mWasher.getSortedProgram()){
                // Leaves out the maintenance and off entries, matching their names without regard
                // to case.
                if (!(program.name.equalsIgnoreCase("DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE") ||
                        program.name.equalsIgnoreCase("DUAL_WM_WD_OFF"))) {
                    list.add(new Program((CandyDishWasherProgram) program, getActivity()));
                }
            }
        } else {
            // Downloadable areas rely on the parent's grouped map. With no parent fragment, the
            // list stays empty.
            AbProgramTabbedFragment parent = (AbProgramTabbedFragment) getParentFragment();
            if (parent != null)
                list.addAll(parent.getProgramsPerArea(mArea));
        }
        AbProgramAdapter adapter = new AbProgramAdapter(getActivity(), list, new AbProgramAdapter.OnProgramSelectListener() {
            @Override
            public void onProgramSelected(Program program) {
                Command command = new Command(program, getActivity());
                // Sets the editing command, not the washing cycle command. The parent's setResult
                // then returns the program and closes the activity.
                mWasher.setEditingWashingCycleCommand(command);
                AbProgramTabbedFragment parent = (AbProgramTabbedFragment) getParentFragment();
                if (parent != null)
                    parent.setResult(program);
            }
        });
        listView.setAdapter(adapter);
    }

    private boolean isCustomArea() {
        // Compares against the localized resource string, so the built-in area is recognised by
        // its title in the current locale.
        return mArea.equals(getString(R.string.CNY_FLANGE_PROGRAMS));
    }

    private void getData() {
        if (getArguments() != null && getArguments().containsKey(EXTRA_PROGRAM_AREA))
            mArea = getArguments().getString(EXTRA_PROGRAM_AREA);
        else mArea = getString(R.string.CNY_FLANGE_PROGRAMS);
    }

}
