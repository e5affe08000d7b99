/*
 * Lists the dryer programs of one DryerProgramUIType and opens the program screen for a tapped
 * entry. newInstance stores the type in the arguments. onCreateView reads it to pick the standard,
 * timed or extra list and wraps that list in a ProgramCustomAdapter. It then installs a click
 * listener that starts ProgramActivityV2 in selecting mode and finishes the host activity.
 */
package com.alvaza.tdlibrary.uiv2.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.uiv2.ProgramActivityV2;
import com.alvaza.tdlibrary.uiv2.ProgramCustomAdapter;
import com.alvaza.tdlibrary.utils.StringUtils;

import java.util.List;

public class ProgramsFragment extends Fragment
{

    private static final String PROGRAM_TYPE = "PROGRAM_TYPE";
    private DryerProgramUIType dryerProgramUIType;
    private List<DryerProgram> programs;
    private ListView programsListView;

    /**
     * Keeping the type in the arguments Bundle lets it be restored when the framework recreates
     * the fragment; onCreateView needs those arguments to be set.
     */
    public static ProgramsFragment newInstance(DryerProgramUIType programType)
    {
        ProgramsFragment fragment = new ProgramsFragment();
        Bundle b = new Bundle();
        b.putSerializable(PROGRAM_TYPE, programType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.v2_fragment_programs, container, false);

        dryerProgramUIType = (DryerProgramUIType) getArguments().getSerializable(PROGRAM_TYPE);
        switch (dryerProgramUIType)
        {
            case STANDARD:
                programs = DryerProgram.getStandardPrograms();
                break;
            case TIMED:
                programs = DryerProgram.getTimedPrograms();
                break;
            case EXTRA:
                // The extra type loads the by-category list rather than a flat one.
                programs = DryerProgram.getExtraProgramsByCategory();
                break;
        }
        ProgramCustomAdapter program_list = new ProgramCustomAdapter(getActivity(), 0, programs);

        programsListView = (ListView) v.findViewById(R.id.lvPrograms);
        programsListView.setAdapter(program_list);
        programsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Activity a = getActivity();
                String name = program_list.getItem(i).getName();
                // Entries whose name matches either download resource string do nothing when
                // tapped; any other entry opens the program. The match is by displayed name, so
                // any program carrying one of those names is ignored too.
                if (!name.equals(StringUtils.getResourceStringByName("PROGRAM_DOWNLOAD_HOME")) && !name.equals(StringUtils.getResourceStringByName("PROGRAM_DOWNLOAD_SPECIAL"))) {
                    // The fragment's own type is passed along with the chosen program. Finishing
                    // the activity afterwards keeps the list off the back stack.
                    ProgramActivityV2.startActivity(a, program_list.getItem(i), dryerProgramUIType, ProgramActivityV2.ProgramActivityUIType.SELECTING_PROGRAM);
                    a.finish();
                }
            }
        });
        return v;
    }




}
