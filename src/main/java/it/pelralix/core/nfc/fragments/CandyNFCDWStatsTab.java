/*
 * Shows dishwasher usage statistics read over NFC, specializing the shared statistics tab for
 * dishwashers. A sync sends the program-cycle counters command on the tag. Its success handler
 * stores the parsed counters and chains the washing-type counters command. That second success
 * hides the wait progress, merges both counter lists into one response stamped with the current
 * time, and hands it to the presenter. The dishwasher model read in onCreateView supplies the
 * analytics serial number and the placing instruction for the wait screen, so both depend on
 * onCreateView having run first.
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
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_01_GET_PROGRAM_CYCLES_COUNTERS;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_02_GET_WASHING_TYPE_COUNTERS;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.nfc.adapters.CardStatsRecyclerAdapter;
import it.pelralix.core.nfc.adapters.DWCardStatsRecyclerAdapter;
import it.pelralix.core.nfc.models.DWStatisticsResponse;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.presenters.NFCDWStatisticPresenter;

import java.util.List;

public class CandyNFCDWStatsTab extends CandyNFCStatsTab {

    /**
     * Filled only by the second command's response, then combined with the inherited program-cycle
     * counters from the first.
     */
    private List<CandyCounter> washingTypeCounters;
    private CandyNFCDishWasher dishwasher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()");
        View v = inflater.inflate(R.layout.fragment_stats, container, false);
        // A new dishwasher presenter is created on every view creation and replaces whatever the
        // inherited field held.
        presenter = new NFCDWStatisticPresenter(this);
        initUI(v);

        // Read once per view creation; the analytics call below and getWaitParameter both
        // dereference it, so they assume shared data holds a dishwasher.
        dishwasher = Utility.getSharedDataManager(getActivity()).getDishWasherNFC();

        FirebaseAnalyticsManager.INSTANCE.logPage("DSHW_NFC_00_ShowSelectedDishWasherPhone", "dw_nfc_home", dishwasher.serialNumber);


        return v;
    }

    @Override
    protected CardStatsRecyclerAdapter getCardStatsRecyclerAdatpter(List<StatsAbstractModel> emptyStatModel, int card_stats_single, FragmentActivity activity, CandyAppliance appliance) {
        // Swaps in the dishwasher card adapter, passing every argument through unchanged.
        return new DWCardStatsRecyclerAdapter(emptyStatModel,card_stats_single,activity,appliance);
    }

    @Override
    protected void startSynch() {
        // Only the first of the two counter commands is sent here; the second is chained from
        // onNFCCommandSuccess once this one succeeds. As with every command in these tabs, init
        // runs before calcCRC.
        CandyNFCCommandMessage_DW_01_GET_PROGRAM_CYCLES_COUNTERS command = new CandyNFCCommandMessage_DW_01_GET_PROGRAM_CYCLES_COUNTERS();
        command.init();
        command.calcCRC();
        NFCLibrary.sendCommandOnTag(command, getlWaitForCheck());
    }

    @Override
    protected int getApplianceSynchIcon() {
        return R.drawable.phone_dishwasher_img;
    }

    @Override
    public void onNFCCommandSuccess(byte[] response, CandyNFCCommandMessageBase command) {
        if (command instanceof CandyNFCCommandMessage_DW_01_GET_PROGRAM_CYCLES_COUNTERS) {
            // Kept in the inherited field until the second response arrives, because the final
            // statistics need both lists.
            programsCyclesCounters = CandyNFCCommandMessage_DW_01_GET_PROGRAM_CYCLES_COUNTERS.parseResponse(response);

            CandyNFCCommandMessage_DW_02_GET_WASHING_TYPE_COUNTERS command2 = new CandyNFCCommandMessage_DW_02_GET_WASHING_TYPE_COUNTERS();
            command2.init();
            command2.calcCRC();
            // Sent with this tab as the listener instead of through a wait dialog, so its response
            // returns to this same method and takes the second branch.
            NFCLibrary.sendCommand(command2, this);
        }else if (command instanceof CandyNFCCommandMessage_DW_02_GET_WASHING_TYPE_COUNTERS){
            washingTypeCounters = CandyNFCCommandMessage_DW_02_GET_WASHING_TYPE_COUNTERS.parseResponse(response);

            // Progress is hidden only after both responses, so the wait stays visible across the
            // whole chained pair.
            CandyUIUtility.hideWaitProgress(getActivity(), pd);

            DWStatisticsResponse stats = new DWStatisticsResponse(programsCyclesCounters,washingTypeCounters);

            // The sync time is stamped before the presenter receives the statistics.
            stats.lastSynch = StatisticsResponse.getNowTS();
            presenter.useStatistics(stats,true);
        }
    }

    @Override
    protected Bundle getWaitParameter(){
        Bundle params = new Bundle();
        params.putInt("appl_icon", getApplianceSynchIcon());
        // Reads the dishwasher set in onCreateView.
        params.putInt("placing.instruction", dishwasher.getPlacingInstruction());

        return params;
    }
}
