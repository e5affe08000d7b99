/*
 * Lists the user's most-used washer programs, read from DataPersistence, as cards in a
 * RecyclerView. Tapping a card builds a Command for the current washer from that program and
 * stores it as the washer's washing cycle command. On phones, the host activity then closes with a
 * slide-down animation. Each resume logs a page view tagged with the washer's serial number.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.washer.axibianca.adapter.AbMostUsedCardAdapter;
import it.pelralix.core.washer.axibianca.manager.DataPersistence;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.ui.activities.AbFavouritesMostUsedActivity;

import java.util.List;

public class AbMostUsedFragment extends Fragment {
    private AbFavouritesMostUsedActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ab_favourite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView lstProgrammi = (RecyclerView) view.findViewById(R.id.favourites_recyclerView);
        lstProgrammi.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that the RecyclerView's own size does not change when adapter content changes.
        lstProgrammi.setHasFixedSize(true);
        lstProgrammi.setItemAnimator(new DefaultItemAnimator());

        List mostUsed = DataPersistence.getMostUsedPrograms(getActivity());
        // The adapter reports a tapped card as a CandyFavourite, which goes straight to
        // onItemSelected.
        AbMostUsedCardAdapter adapter = new AbMostUsedCardAdapter(getActivity(), mostUsed, programma -> onItemSelected(programma));
        lstProgrammi.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Washer washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        // With no washer, an empty serial is passed, so the page view is still logged.
        final String applianceSerial = washer != null ? washer.serialNumber : "";
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_most_used", applianceSerial);
    }

    /**
     * Does nothing when there is no current washer. The favourite's program must be a
     * CandyWasherProgram, otherwise the cast below throws ClassCastException.
     */
    private void onItemSelected(CandyFavourite programma) {
        Washer washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();

        if (null == washer) return;

        // Set command
        Program program = new Program((CandyWasherProgram) programma.getProgram(), getActivity());
        Command cmdProgram = new Command(washer, program, getActivity());

       // The command is only stored on the washer here; this fragment does not send it.
       washer.setWashingCycleCommand(cmdProgram);

        // Only phones close the activity after a selection, using no enter animation and a
        // slide-down exit; on other devices the list stays open.
        if ( Utility.isPhone(getActivity())) {
            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.slide_to_down);
        }

    }
}
