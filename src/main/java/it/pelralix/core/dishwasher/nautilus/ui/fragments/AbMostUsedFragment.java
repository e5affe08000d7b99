/*
 * Shows up to five most used dishwasher programs as cards and, on a tap, makes the chosen program
 * the washer's washing cycle command. Statistics stored in preferences are turned into an ordered
 * list by StatisticsHelper, which also gets the demo flag. Each entry's program position is looked
 * up in the shared dishwasher's own program list, wrapped in a favourite model and handed to the
 * card adapter. A selection builds a Program and a Command from the model's program and stores the
 * command on the shared washer, closing the activity only on phones.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.adapter.NautilusMostUsedCardAdapter;
import it.pelralix.core.dishwasher.nautilus.helper.StatisticsHelper;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.model.statistics.StatisticsProgram;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusFavouritesMostUsedActivity;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyDishWasherProgram;

import java.util.ArrayList;
import java.util.List;

public class AbMostUsedFragment extends Fragment {

    private NautilusFavouritesMostUsedActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ab_favourite, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.favourites_recyclerView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        // Fixed size lets RecyclerView skip measuring itself again when items change. The list
        // here is built once and not changed afterwards.
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        Statistics stats = Preferences.getInstance(getActivity()).getStatistics(getActivity());
        // The order of this list decides which programs count as most used, and only its first
        // five entries are shown.
        List<StatisticsProgram> programList = StatisticsHelper.getStatisticPrograms(stats, CandyApplication.isDemo(getActivity()), getActivity());
        List<CandyFavourite> models = new ArrayList<>();


        DishWasher washer = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();

        // Caps the card count at five. Three statistics entries give 3 cards, eight give 5, and an
        // empty list gives no cards.
        int len = programList.size() < 5 ? programList.size() : 5;

        for (int i = 0; i < len; i++) {
            // A statistics entry carries only a program position. The name, selector and position
            // shown on the card come from the dishwasher's program at that position.
            CandyDishWasherProgram program = washer.getProgramWithPosition(programList.get(i).getProgramPosition());
            CandyFavourite model = new CandyFavourite();
            model.setProgramSelector(program.selectorPosition);
            model.setName(program.name);
            model.setPosition(program.position);
            // The program is kept on the model so that a tap can rebuild the command without
            // another lookup.
            model.setProgram(program);
            models.add(model);
        }

        // The lambda sends each tapped card's model to onItemSelected.
        RecyclerView.Adapter adapter = new NautilusMostUsedCardAdapter(getActivity(), models, favourite -> onItemSelected(favourite));
        recyclerView.setAdapter(adapter);

    }

    private void onItemSelected(CandyFavourite favourite) {
        // The cast holds for models built here, because the loop above always stores a dishwasher
        // program on each model.
        Program program = new Program((CandyDishWasherProgram) favourite.getProgram(), getActivity());
        Command command = new Command(program, getActivity());
        DishWasher washer = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();
        washer.setWashingCycleCommand(command);
        // On other devices the activity stays open after the command is stored.
        if (Utility.isPhone(getActivity())) getActivity().finish();
    }


}
