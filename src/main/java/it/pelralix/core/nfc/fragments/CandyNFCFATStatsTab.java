/*
 * Shows appliance statistics for a variant that reads program cycle counters with the Jinling
 * parser and water-level counters in place of washing temperatures. It reuses the base tab's
 * layout, sync button and NFC dialog flow, and swaps in a Jinling presenter and a JL card adapter.
 * Each successful NFC reply replaces one counter list, hides the progress dialog, and passes a new
 * JLStatisticsResponse built from both lists to the presenter. The second argument to the
 * presenter is false here, where the base tab passes true.
 */
package it.pelralix.core.nfc.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import it.candy.nfclibrary.models.CandyCounter;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_20_FAT_GET_WATER_LEVEL_COUNTERS;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.adapters.CardStatsJLRecyclerAdapter;
import it.pelralix.core.nfc.adapters.CardStatsRecyclerAdapter;
import it.pelralix.core.nfc.models.JLStatisticsResponse;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.presenters.NFCJinLingStatisticPresenter;

import java.util.ArrayList;
import java.util.List;

public class CandyNFCFATStatsTab extends CandyNFCStatsTab {

    /**
     * Water-level counters from the latest command 20 reply. They are reset to an empty list each
     * time a command 01 reply arrives.
     */
    private ArrayList<CandyCounter> waterConsumptionCounters;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        // Always uses the Jinling presenter, with no appliance-type check as in the base tab. It
        // must exist before initUI, which asks it for the empty model that fills the grid.
        presenter = new NFCJinLingStatisticPresenter(this);
        initUI(view);
        return view;
    }

    @Override
    protected CardStatsRecyclerAdapter getCardStatsRecyclerAdatpter(List<StatsAbstractModel> emptyStatModel, int card_stats_single, FragmentActivity activity, CandyAppliance appliance) {
        // The base class calls this factory in both initUI and onStatisticsLoaded, so the
        // placeholder cards and the loaded cards both use the JL adapter.
        return new CardStatsJLRecyclerAdapter(emptyStatModel, card_stats_single, activity, appliance);
    }

    @Override
    public void onNFCCommandSuccess(byte[] readResponse, CandyNFCCommandMessageBase message) {
        if (message instanceof CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS) {
            programsCyclesCounters = CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS.parseResponseForJinling(readResponse);
            // Fresh cycle counts are paired with an empty water list, so water data from an
            // earlier read is dropped.
            waterConsumptionCounters = new ArrayList<>();
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
            StatisticsResponse response = new JLStatisticsResponse(programsCyclesCounters, waterConsumptionCounters);
            response.lastSynch = StatisticsResponse.getNowTS();
            presenter.useStatistics(response, false);
        } else if (message instanceof CandyNFCCommandMessage_20_FAT_GET_WATER_LEVEL_COUNTERS) {
            // The program counters keep their last value, so this response combines them with the
            // new water counters.
            waterConsumptionCounters = (ArrayList<CandyCounter>) CandyNFCCommandMessage_20_FAT_GET_WATER_LEVEL_COUNTERS.parseResponse(readResponse);
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
            StatisticsResponse response = new JLStatisticsResponse(programsCyclesCounters, waterConsumptionCounters);
            response.lastSynch = StatisticsResponse.getNowTS();
            presenter.useStatistics(response, false);
        }
    }
}
