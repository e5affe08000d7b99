/*
 * Lists saved favourite programs, and when one is tapped, rebuilds it as a program and a command
 * and makes that command the shared dishwasher's current washing cycle. The adapter receives the
 * favourites loaded from DataPersistence and a callback that sends taps to onItemSelected. On
 * phones the activity then finishes, and on other devices the screen stays open.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.adapter.NautilusFavouritesCardAdapter;
import it.pelralix.core.dishwasher.nautilus.manager.DataPersistence;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyDishWasherProgram;

public class NautilusFavouritesFragment extends Fragment {

    public NautilusFavouritesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_ab_favourite, container, false);

        return contentView;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.favourites_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The favourites are read once, when the view is created, so later changes appear only
        // after the view is rebuilt.
        recyclerView.setAdapter(new NautilusFavouritesCardAdapter(getActivity(), DataPersistence.getFavouritePrograms(getActivity()), favourite -> onItemSelected(favourite)));
    }

    private void onItemSelected(CandyFavourite selection){
        DishWasher washer = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();
        // The favourite's program must be a CandyDishWasherProgram, or this cast throws
        // ClassCastException.
        Program program = new Program((CandyDishWasherProgram) selection.getProgram(), getActivity());
        Command command = new Command(program, getActivity());
        // The saved parameter string is applied to the new command before the command is set on
        // the washer, so the washer receives it already configured.
        command.updateWithSerializedParameters(selection.getStrParameters(), washer);
        washer.setWashingCycleCommand(command);

        if (Utility.isPhone(getActivity())) {
            getActivity().finish();
        }
    }

}
