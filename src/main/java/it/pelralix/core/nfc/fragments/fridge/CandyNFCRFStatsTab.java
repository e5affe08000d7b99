/*
 * Shows a fridge's RF statistics as a two-column card grid and reads them from the appliance over
 * NFC. Tapping sync sends the door-open-counter read (command 33). Its reply stores the count in
 * doorCount and, when the presenter's fridge uses an inverter, sends the compressor-duty read
 * (command 35). Otherwise duty is 0 and the result goes straight to the presenter. Both values are
 * kept in fields across callbacks, so 33 must finish before 35 is built. onDoorCountOn sends
 * command 32, and every success or failure path hides the wait dialog pd.
 */
package it.pelralix.core.nfc.fragments.fridge;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_32_FRIDGE_START_DOOR_OPEN_COUNTER;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_33_FRIDGE_GET_DOOR_OPEN_COUNTER;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_35_FRIDGE_GET_COMPRESSOR_DUTY;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.adapters.CardStatsRFRecyclerAdapter;
import it.pelralix.core.nfc.adapters.CardStatsRecyclerAdapter;
import it.pelralix.core.nfc.fragments.CandyNFCStatsTab;
import it.pelralix.core.nfc.models.StatisticsRFResponse;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsRFCountControllModel;
import it.pelralix.core.nfc.presenters.fridge.NFCRFStatisticPresenter;

import java.util.List;

public class CandyNFCRFStatsTab extends CandyNFCStatsTab {

    private static final String TAG = "CandyNFCRFStatsTab";

    private int doorCount = 0;

    private int dutyLevel = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.e(TAG, "onCreateView()");

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stats_rf, container, false);

        // The presenter must exist before initUI, which asks it for the empty placeholder model
        // that fills the grid until statistics arrive.
        presenter = new NFCRFStatisticPresenter(this);

        initUI(view);

        return view;
    }


    /**
     * initUI method.
     *
     * Initialize the UI (RecyclerView, etc...).
     *
     * @param rootView The view you want be the root of the fragment
     */
    @Override
    protected void initUI(View rootView) {

        mAdapter = getCardStatsRecyclerAdatpter(presenter.getEmptyStatModel(), R.layout.card_stats_single, getActivity(), appliance);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.stats_list);

        recyclerView.setHasFixedSize(true);

        gridManager = new GridLayoutManager(getContext(), 2);
        // NFCStatsSpanSizeLookup decides how many of the two columns each card takes.
        gridManager.setSpanSizeLookup(new NFCStatsSpanSizeLookup());

        recyclerView.setLayoutManager(gridManager);
        recyclerView.setAdapter(mAdapter);

        // Synch button init.
        synchButton = (FloatingActionButton) rootView.findViewById(R.id.statistic_synch);
        synchButton.setOnClickListener(this);

        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.fab_tintocolor);
        synchButton.setBackgroundTintList(colorStateList);

        // In demo mode the sync button is hidden, so startSynch is never reached from it.
        if (CandyApplication.isDemo(getContext())) {
            synchButton.setVisibility(View.GONE);
        }

        CandyUIUtility.setFontNFC(WidgetLib.getAsTextView(R.id.no_stats_found, rootView), getContext());

        tutorialLayout = rootView.findViewById(R.id.tutorial_layer);
        tutorialImagePlace = (ImageView) rootView.findViewById(R.id.tutorial_sync_place);

        // Marks that statistics are expected, so the base tab can load them after the view exists.
        statsWillLoad = true;
    }


    @Override
    public void onStatisticsLoaded(List<StatsAbstractModel> statsAbstractModels) {

        // The base class updates the cards first; this override only decides whether the sync
        // tutorial overlay is shown.
        super.onStatisticsLoaded(statsAbstractModels);

        boolean isAllCount = false;

        if (statsAbstractModels != null) {

            // Only the element at index 1 is checked, and only when there are at least two
            // elements, so get(1) cannot go out of range.
            isAllCount = statsAbstractModels.size() > 1 && statsAbstractModels.get(1) instanceof StatsRFCountControllModel;
        }


        // The tutorial shows when nothing was loaded, or when the list has at most two entries and
        // index 1 is a count-control card. For example, two entries with a
        // StatsRFCountControllModel at index 1 show it, while three entries hide it.
        if (statsAbstractModels == null || (statsAbstractModels.size() <= 2 && isAllCount)) {

            tutorialLayout.setVisibility(View.VISIBLE);

            Picasso.with(getContext())
                    .load(R.drawable.tutorial_sync)
                    .noFade()
                    .into(tutorialImagePlace);

        } else {

            tutorialLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getApplianceSynchIcon() {
        return R.drawable.phone_rf_img;
    }


    @Override
    protected CardStatsRecyclerAdapter getCardStatsRecyclerAdatpter(List<StatsAbstractModel> items, int layout, FragmentActivity a, CandyAppliance appliance) {

        CardStatsRecyclerAdapter adapter = new CardStatsRFRecyclerAdapter(items, layout, a, appliance);

        // The new adapter is given this fragment as its delegate, so its count-control card can
        // call back into this tab.
        if (adapter instanceof CardStatsRFRecyclerAdapter) {

            ((CardStatsRFRecyclerAdapter) adapter).delegate = this;
        }

        return adapter;
    }


    @Override
    protected void startSynch() {

        // Sync starts with the door counter. The compressor duty is only read from its success
        // callback, so the two reads never overlap.
        CandyNFCCommandMessage_33_FRIDGE_GET_DOOR_OPEN_COUNTER getCount = new CandyNFCCommandMessage_33_FRIDGE_GET_DOOR_OPEN_COUNTER();
        getCount.init();
        getCount.calcCRC();

        NFCLibrary.sendCommandOnTag(getCount, getlWaitForCheck());
    }


    @Override
    public void onNFCCommandSuccess(byte[] readResponse, CandyNFCCommandMessageBase __message) {

        if (__message instanceof CandyNFCCommandMessage_33_FRIDGE_GET_DOOR_OPEN_COUNTER) {

            // Kept in a field because a command 35 reply needs it later, in a separate callback.
            doorCount = CandyNFCCommandMessage_33_FRIDGE_GET_DOOR_OPEN_COUNTER.parseResponse(readResponse).getInt();

            // The presenter is cast to NFCRFStatisticPresenter, which always holds here because
            // onCreateView creates that type.
            boolean useINV = ((NFCRFStatisticPresenter) presenter).fridge.useInv();

            if (useINV) {

                CandyNFCCommandMessage_35_FRIDGE_GET_COMPRESSOR_DUTY getDuty = new CandyNFCCommandMessage_35_FRIDGE_GET_COMPRESSOR_DUTY();

                getDuty.init();
                getDuty.calcCRC();

                // Sent with this fragment as the listener, so its reply comes back into this
                // method's command 35 branch. The wait dialog stays open until then.
                NFCLibrary.sendCommand(getDuty, this);
            }
            else{

                CandyUIUtility.hideWaitProgress(getActivity(), pd);

                // A fridge without an inverter reports no duty. It is reset to 0 so a value from
                // an earlier inverter read is not reused.
                dutyLevel = 0;
                StatisticsResponse resp = new StatisticsRFResponse(doorCount, dutyLevel);
                // Timestamped with the current time as the moment of the last sync.
                resp.lastSynch = StatisticsResponse.getNowTS();

                presenter.useStatistics(resp, true);
            }
        }
        else if (__message instanceof CandyNFCCommandMessage_35_FRIDGE_GET_COMPRESSOR_DUTY) {

            // Duty is decoded from the first response byte alone, so an empty response would throw
            // here.
            dutyLevel =  CandyNFCCommandMessage_35_FRIDGE_GET_COMPRESSOR_DUTY.getLevelResponse(readResponse[0]);

            CandyUIUtility.hideWaitProgress(getActivity(), pd);

            StatisticsResponse resp = new StatisticsRFResponse(doorCount, dutyLevel);
            resp.lastSynch = StatisticsResponse.getNowTS();

            presenter.useStatistics(resp, true);
        }
        else if (__message instanceof CandyNFCCommandMessage_32_FRIDGE_START_DOOR_OPEN_COUNTER) {

            // Starting the counter returns no data to show; the only task is closing the wait
            // dialog.
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
        }
    }

    @Override
    public void onNFCCommandFailure(Exception e, CandyNFCCommandMessageBase __message) {

        // Any failed command, whether 32, 33 or 35, only closes the dialog, and no partial
        // statistics are published.
        CandyUIUtility.hideWaitProgress(getActivity(), pd);
    }

    public void onDoorCountOn() {


        // Starts the door-open counter (command 32). Its success only closes the wait dialog, and
        // it does not refresh the statistics.
        CandyNFCCommandMessage_32_FRIDGE_START_DOOR_OPEN_COUNTER getCount = new CandyNFCCommandMessage_32_FRIDGE_START_DOOR_OPEN_COUNTER();
        getCount.init();
        getCount.calcCRC();

        NFCLibrary.sendCommandOnTag(getCount, getlWaitForCheck());
    }
}
