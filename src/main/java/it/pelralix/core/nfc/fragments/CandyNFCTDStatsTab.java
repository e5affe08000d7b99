/*
 * Shows tumble dryer statistics read over NFC by chaining two counter requests. startSynch sends
 * the program-cycle counters request, whose reply is parsed into the inherited
 * programsCyclesCounters field and triggers the usage counters request. That second reply is
 * combined with the field into a TDStatisticsResponse for the presenter. The presenter is created
 * in onCreateView, and onResume relies on it for the appliance serial number.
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
import it.candy.nfclibrary.models.tumbledryer.CandyNFCCommandMessage_TD_01_GET_PROGRAM_CYCLES_COUNTERS_DRY;
import it.candy.nfclibrary.models.tumbledryer.CandyNFCCommandMessage_TD_02_GET_TD_USAGE_COUNTERS_DRY;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.adapters.CardStatsRecyclerAdapter;
import it.pelralix.core.nfc.adapters.TDCardStatsRecyclerAdapter;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.TDStatisticsResponse;
import it.pelralix.core.nfc.presenters.NFCTDStatisticPresenter;

import java.util.List;

public class CandyNFCTDStatsTab extends CandyNFCStatsTab {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        // Created before initUI runs; onResume later reads the appliance from it for analytics.
        presenter = new NFCTDStatisticPresenter(this);
        initUI(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage("TMBD_NFC_00_ShowSelectedTumbleDryerPhone", "td_nfc_home", presenter.getAppliance().serialNumber);
    }

    @Override
    protected CardStatsRecyclerAdapter getCardStatsRecyclerAdatpter(List<StatsAbstractModel> cards, int layout, FragmentActivity activity, CandyAppliance appliance) {
        // Supplies the tumble dryer card adapter for the base class's card list.
        return new TDCardStatsRecyclerAdapter(cards, layout, activity, appliance);
    }

    @Override
    protected void startSynch() {
        CandyNFCCommandMessage_TD_01_GET_PROGRAM_CYCLES_COUNTERS_DRY command_01 = new CandyNFCCommandMessage_TD_01_GET_PROGRAM_CYCLES_COUNTERS_DRY();
        command_01.init();
        command_01.calcCRC();
        // Only the first request is sent here; the second goes out from onNFCCommandSuccess once
        // this one succeeds.
        NFCLibrary.sendCommandOnTag(command_01, getlWaitForCheck());
    }

    @Override
    public void onNFCCommandSuccess(byte[] response, CandyNFCCommandMessageBase command) {
            if (command instanceof CandyNFCCommandMessage_TD_01_GET_PROGRAM_CYCLES_COUNTERS_DRY) {
                // Kept in a field because it is needed again when the second reply arrives.
                programsCyclesCounters = CandyNFCCommandMessage_TD_01_GET_PROGRAM_CYCLES_COUNTERS_DRY.parseResponse(response);

                CandyNFCCommandMessage_TD_02_GET_TD_USAGE_COUNTERS_DRY command_02 = new CandyNFCCommandMessage_TD_02_GET_TD_USAGE_COUNTERS_DRY();
                command_02.init();
                command_02.calcCRC();
                // Sent with this fragment as listener, so its reply returns to this same method.
                NFCLibrary.sendCommand(command_02, this);
            } else if (command instanceof CandyNFCCommandMessage_TD_02_GET_TD_USAGE_COUNTERS_DRY) {
                List<CandyCounter> usageCounters = CandyNFCCommandMessage_TD_02_GET_TD_USAGE_COUNTERS_DRY.parseResponse(response);
                // Progress is hidden only after the second reply, so it covers both requests.
                CandyUIUtility.hideWaitProgress(getActivity(), pd);
                StatisticsResponse stats = new TDStatisticsResponse(programsCyclesCounters, usageCounters);

                // Stamps the sync time before the presenter receives the statistics.
                stats.lastSynch = StatisticsResponse.getNowTS();
                presenter.useStatistics(stats, true);
            }
    }
}
