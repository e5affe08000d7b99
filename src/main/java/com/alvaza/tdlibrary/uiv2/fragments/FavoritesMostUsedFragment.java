/*
 * Shows the user's favourite or most-used dryer programs in one list and, on a tap, opens the
 * program screen for the chosen entry. newInstance stores the FragmentType in the arguments.
 * onCreateView reads it back to load the matching program list into the matching adapter, and the
 * click listener switches on the same type to pick that adapter again. Each entry carries only a
 * recipe id, which RecipeIdEncodings turns into a DryerProgram before openProgramActivity hands it
 * on and closes the host activity.
 */
package com.alvaza.tdlibrary.uiv2.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.FavoriteProgram;
import com.alvaza.tdlibrary.realm.MostUsedProgram;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.uiv2.FavoritesCustomAdapter;
import com.alvaza.tdlibrary.uiv2.MostUsedCustomAdapter;
import com.alvaza.tdlibrary.uiv2.ProgramActivityV2;

import java.util.List;

public class FavoritesMostUsedFragment extends Fragment
{
    /**
     * Argument key under which newInstance stores the FragmentType and onCreateView reads it back.
     */
    private static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    private ListView programsListView;
    private FragmentType fragmentType;
    /**
     * Only one of the two adapters is set per instance, the one matching fragmentType; the other
     * stays null.
     */
    private ArrayAdapter<FavoriteProgram> favouritePrograms = null;
    private ArrayAdapter<MostUsedProgram> mostUsedPrograms = null;

    /**
     * Keeping the type in the arguments Bundle rather than in a field lets the framework restore
     * it when it recreates the fragment; onCreateView depends on those arguments being present.
     */
    public static FavoritesMostUsedFragment newInstance(FragmentType type)
    {
        FavoritesMostUsedFragment fragment = new FavoritesMostUsedFragment();
        Bundle b = new Bundle();
        b.putSerializable(FRAGMENT_TYPE, type);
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
        // These locals hold the raw lists and shadow the adapter fields of similar names, which is
        // why the MOST_USED branch writes through this.
        List<FavoriteProgram> favoritePrograms;
        List<MostUsedProgram> mostUsedPrograms;

        View v = inflater.inflate(R.layout.v2_fragment_programs, container, false);

        fragmentType = (FragmentType) getArguments().getSerializable(FRAGMENT_TYPE);
        switch (fragmentType)
        {
            case FAVOURITES:
                favoritePrograms = FavoriteProgram.getFavoritePrograms();
                favouritePrograms = new FavoritesCustomAdapter(getActivity(), 0, favoritePrograms);
                programsListView = (ListView) v.findViewById(R.id.lvPrograms);
                programsListView.setAdapter(favouritePrograms);
                break;

            case MOST_USED:
                mostUsedPrograms = MostUsedProgram.getMostUsedPrograms();
                this.mostUsedPrograms = new MostUsedCustomAdapter(getActivity(), 0, mostUsedPrograms);
                programsListView = (ListView) v.findViewById(R.id.lvPrograms);
                programsListView.setAdapter(this.mostUsedPrograms);
                break;
        }

        programsListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The position i indexes whichever adapter is chosen here, so this switch must
                // pick the same adapter that onCreateView installed.
                switch (fragmentType) {
                    case FAVOURITES :
                        FavoriteProgram fp = favouritePrograms.getItem(i);
                        DryerProgram p = RecipeIdEncodings.dryerProgramFromRecipeId(fp.getRecipeId());
                        // Favourites open in SAVED_AS_FAVOURITE mode, while most-used entries
                        // below open in SELECTING_PROGRAM mode; both pass the entry's own private
                        // program type rather than a fixed one.
                        openProgramActivity(p, fp.getPrivateProgramType(), ProgramActivityV2.ProgramActivityUIType.SAVED_AS_FAVOURITE);
                        break;
                    case MOST_USED:
                        // The outer-class qualifier reaches the adapter field instead of the local
                        // list of the same name.
                        MostUsedProgram mp = FavoritesMostUsedFragment.this.mostUsedPrograms.getItem(i);
                        DryerProgram np = RecipeIdEncodings.dryerProgramFromRecipeId(mp.getRecipeId());
                        openProgramActivity(np, mp.getPrivateProgramType(), ProgramActivityV2.ProgramActivityUIType.SELECTING_PROGRAM);
                        break;
                }
            }
        });

        return v;
    }

    /**
     * Finishes the host activity right after starting ProgramActivityV2, so the list's activity is
     * not left on the back stack behind the program screen.
     */
    private void openProgramActivity(DryerProgram p, DryerProgramUIType programType, ProgramActivityV2.ProgramActivityUIType uiType)
    {
        Activity a = getActivity();
        ProgramActivityV2.startActivity(a, p, programType, uiType);
        a.finish();
    }

    public enum FragmentType{
        FAVOURITES, MOST_USED
    }


}
