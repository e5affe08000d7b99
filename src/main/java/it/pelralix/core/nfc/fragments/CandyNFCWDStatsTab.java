/*
 * Loads washer-dryer statistics over NFC by chaining commands on one callback and hands the result
 * to a washer-dryer statistics presenter. The response to command 01 stores the program cycle
 * counters and then sends command 02. Its response stores the temperature counters, hides the wait
 * progress and builds a WDStatisticsResponse that is timestamped and passed to the presenter. A
 * command 17 response adds the drying counters to the two counter sets already stored and is
 * reported the same way.
 */
package it.pelralix.core.nfc.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.models.CandyCounter;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_17_GET_DRYING_CYCLE_COUNTERS;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.adapters.CardStatsRecyclerAdapter;
import it.pelralix.core.nfc.adapters.WDCardStatsRecyclerAdapter;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.WDStatisticsResponse;
import it.pelralix.core.nfc.presenters.NFCWDStatisticPresenter;

import java.util.List;

public class CandyNFCWDStatsTab extends CandyNFCStatsTab {

    /**
     * Set only by a command 17 response; it is then combined with the program and temperature
     * counters kept from earlier responses.
     */
    private List<CandyCounter> dryCyclesCounters;

    /**
     * Makes the base tab build its statistics cards with the washer-dryer adapter instead of the
     * generic one.
     */
    @Override
    protected CardStatsRecyclerAdapter getCardStatsRecyclerAdatpter(List<StatsAbstractModel> list, int cardStats, FragmentActivity activity, CandyAppliance appliance) {
        return  new WDCardStatsRecyclerAdapter(list,cardStats,activity,appliance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()");

        View v = inflater.inflate(R.layout.fragment_stats, container, false);
        // Uses the washer-dryer presenter, so every statistics result delivered through
        // useStatistics gets washer-dryer handling.
        this.presenter = new NFCWDStatisticPresenter(this);

        //initView
        initUI(v);

        return v;
    }

    @Override
    public void onNFCCommandSuccess(byte[] aResponse, CandyNFCCommandMessageBase aCmdRequest) {

        // Responses are dispatched by the type of request that produced them, so the 01 and 02
        // requests run one after the other through this same method.
        if( aCmdRequest instanceof CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS ) {
            programsCyclesCounters = CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS.parseResponse(aResponse);

            CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER cmdTemp = new CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER();
            // init fills the message before calcCRC computes its checksum, so the two calls must
            // stay in this order before sending.
            cmdTemp.init();
            cmdTemp.calcCRC();
            NFCLibrary.sendCommand( cmdTemp ,this);
        } else if( aCmdRequest instanceof CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER ) {
            temperatureCounters = CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER.parseResponse(aResponse);
            // The wait progress is hidden only at the end of the chain, after both counter sets
            // have arrived.
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
            //TODO prendere in considerazione di lanciare anche la richesta degli altri counters se guiconfig ti dice che ti serivono
            StatisticsResponse statisticsResponse = new WDStatisticsResponse(programsCyclesCounters, temperatureCounters);
            // Stamps the moment of this read so the statistics carry their last synchronisation
            // time.
            statisticsResponse.lastSynch = StatisticsResponse.getNowTS();
            presenter.useStatistics(statisticsResponse,true);

        } else if (aCmdRequest instanceof CandyNFCCommandMessage_17_GET_DRYING_CYCLE_COUNTERS) {
            // Uses the program and temperature counters stored by the last 01 and 02 responses,
            // whatever they hold at this point.
            dryCyclesCounters = CandyNFCCommandMessage_17_GET_DRYING_CYCLE_COUNTERS.parseResponse(aResponse);
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
            StatisticsResponse statisticsResponse =  new WDStatisticsResponse(programsCyclesCounters, temperatureCounters, dryCyclesCounters);
            statisticsResponse.lastSynch = StatisticsResponse.getNowTS();
            presenter.useStatistics(statisticsResponse,true);
        }
    }

}
