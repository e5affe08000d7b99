/*
 * Base statistics tab for an NFC appliance page. onCreate finds the appliance by the uid in the
 * arguments, and onCreateView picks a presenter by appliance type and builds a two-column card
 * grid. On first resume it shows a wait dialog and, after 500 ms, asks the presenter for the last
 * saved statistics, which return through onStatisticsLoaded. The sync button sends command 01 on
 * the tag and shows a wait-for-tag dialog. Once the tag is present, that dialog is replaced by a
 * progress dialog, and each success callback builds a StatisticsResponse from the counter lists
 * held in fields. Subclasses override the adapter factory, the icon and the reply handling.
 */
package it.pelralix.core.nfc.fragments;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.interfaces.NFCSendCommandInterface;
import it.candy.nfclibrary.models.CandyCounter;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyWasherDryerNFC;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.nfc.adapters.CardStatsRecyclerAdapter;
import it.pelralix.core.nfc.dialogs.NFCDisabledDialog;
import it.pelralix.core.nfc.dialogs.NFCStatsWaitNFCDialog;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.presenters.NFCStatisticPresenter;
import it.pelralix.core.nfc.presenters.NFCWDStatisticPresenter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own wait-dialog responder, NFC command callback and click listener, so all the
 * callbacks below share this instance's fields.
 */
public class CandyNFCStatsTab extends CandyNFCTab implements NFCStatsWaitNFCDialog.NFCStatsWaitNFCDialogInterface, NFCSendCommandInterface, View.OnClickListener {
    public static final String APPLIANCE_KEY = "APPLIANCE_KEY";
    public static final int LOW_TEMP = 0;
    public static final int MID_TEMP = 1;
    public static final int HIGH_TEMP = 2;

    /**
     * Progress dialog shown once tag presence is confirmed, and hidden on command success or
     * failure.
     */
    protected ProgressDialog pd;
    /**
     * Shown while saved statistics load in onResume, then hidden and cleared in
     * onStatisticsLoaded.
     */
    protected ProgressDialog waitDialog;
    protected FloatingActionButton synchButton;
    protected RecyclerView recyclerView;
    protected CardStatsRecyclerAdapter mAdapter;
    protected GridLayoutManager gridManager;
    /**
     * Null until onCreateView picks a presenter, and null again after onDestroy. It stays null if
     * the appliance was not found.
     */
    protected NFCStatisticPresenter presenter = null;
    protected CandyAppliance appliance;
    /**
     * Both counter lists live in fields so that a command 02 reply can be combined with cycle
     * counters from an earlier command 01 reply.
     */
    protected List<CandyCounter> programsCyclesCounters;
    protected List<CandyCounter> temperatureCounters;
    /**
     * The wait-for-tag dialog. It is non-null only between willWaitForCheck and
     * onNFCTagPresenceConfirmed.
     */
    private NFCStatsWaitNFCDialog dialog;

    private TextView txtNoStatsFound;
    private RecyclerView mRecyclerView;
    protected View tutorialLayout;
    protected ImageView tutorialImagePlace;
    /**
     * Set by initUI and consumed by the next onResume, so saved statistics load once per created
     * view.
     */
    protected boolean statsWillLoad;

    String TAG = "CandyNFCStatsTab";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // With no arguments or no uid, appliance stays null, and onCreateView then returns the
        // bare layout.
        if (arguments == null) {
            return;
        }
        String applianceUid = arguments.getString(APPLIANCE_KEY);
        if (applianceUid == null) {
            return;
        }
        appliance = CandyDataManager.getInstance(this.getActivity()).getApplianceByUid(applianceUid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        // Without an appliance, no presenter or UI is set up and statsWillLoad stays false, so
        // onResume loads nothing.
        if (appliance == null) {
            return view;
        }
        // Casts the host activity to WSHR_NFC_00_ShowSelectedWasherPhone. A washer-dryer gets the
        // WD presenter and any other washer gets the plain one.
        if (((WSHR_NFC_00_ShowSelectedWasherPhone) getActivity()).washerNFC instanceof CandyWasherDryerNFC)
            presenter = new NFCWDStatisticPresenter(this);
        else
            presenter = new NFCStatisticPresenter(this);
        initUI(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statsWillLoad) {
            // Clearing the flag first means later resumes do not reload.
            statsWillLoad = false;
            waitDialog = CandyUIUtility.showWaitProgress(getActivity(), R.string.GEN_WAIT);
            waitDialog.show();
            // The load runs on a Timer thread 500 ms later, not on the UI thread. Demo mode loads
            // demo data in place of stored statistics.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (CandyApplication.isDemo(getContext()))
                        presenter.loadLastStatisticsForDemo();
                    else
                        presenter.loadLastStatistics();
                }
            }, 500);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    protected void initUI(View rootView) {
        // Requires a non-null presenter, because its empty model fills the grid until real
        // statistics arrive.
        mAdapter = getCardStatsRecyclerAdatpter(presenter.getEmptyStatModel(), R.layout.card_stats_single, getActivity(), appliance);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.stats_list);
        recyclerView.setHasFixedSize(true);
        // A two-column grid where the adapter decides, per position, how many columns each card
        // spans.
        gridManager = new GridLayoutManager(getContext(), 2);
        gridManager.setSpanSizeLookup(new NFCStatsSpanSizeLookup());
        recyclerView.setLayoutManager(gridManager);
        recyclerView.setAdapter(mAdapter);

        synchButton = (FloatingActionButton) rootView.findViewById(R.id.statistic_synch);
        synchButton.setOnClickListener(this);
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.fab_tintocolor);
        synchButton.setBackgroundTintList(colorStateList);

        // In demo mode the sync button is hidden, so no tag read can be started from this tab.
        if (CandyApplication.isDemo(getContext()))
            synchButton.setVisibility(View.GONE);

        CandyUIUtility.setFontNFC(WidgetLib.getAsTextView(R.id.no_stats_found, rootView), getContext());
        tutorialLayout = (View) rootView.findViewById(R.id.tutorial_layer);
        tutorialImagePlace = (ImageView) rootView.findViewById(R.id.tutorial_sync_place);
        // Arms the one-time load in onResume.
        statsWillLoad = true;
    }

    /**
     * Subclasses override this to supply a different adapter. The arguments pass straight to its
     * constructor.
     */
    protected CardStatsRecyclerAdapter getCardStatsRecyclerAdatpter(List<StatsAbstractModel> emptyStatModel, int card_stats_single, FragmentActivity activity, CandyAppliance appliance) {
        return new CardStatsRecyclerAdapter(emptyStatModel, card_stats_single, activity, appliance);
    }

    public void onStatisticsLoaded(List<StatsAbstractModel> statsAbstractModels) {
        // Replaces the adapter instead of updating the existing one. The span lookup reads
        // mAdapter, so it follows the new adapter.
        mAdapter = getCardStatsRecyclerAdatpter(statsAbstractModels, R.layout.card_stats_single, getActivity(), appliance);
        recyclerView.setAdapter(mAdapter);
        // The tutorial image shows when there is at most one model. For example, size 1 shows the
        // tutorial, while size 2 hides it.
        if(statsAbstractModels == null || statsAbstractModels.size() <=1 ){
            tutorialLayout.setVisibility(View.VISIBLE);
            Picasso.with(getContext())
                    .load(R.drawable.tutorial_sync).noFade().into(tutorialImagePlace);
        } else{
            tutorialLayout.setVisibility(View.GONE);
        }
        // Closes the loading dialog opened in onResume and drops the reference.
        CandyUIUtility.hideWaitProgress(getActivity(), waitDialog);
        waitDialog = null;
    }

    @Override
    public void onClick(View v) {
        if (v == synchButton) {
            // With NFC off, only the disabled-NFC dialog appears and no command is sent.
            if (!NFCUtility.isNFCEnable(getActivity())) {
                NFCDisabledDialog dialog = new NFCDisabledDialog();
                dialog.show(getFragmentManager(), "NFCDisabledDialog");
            } else {
                startSynch();
            }
        }
    }

    protected void startSynch() {
        // Only command 01 is started here. A command 02 reply is still handled in
        // onNFCCommandSuccess.
        CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS msg = new CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS();
        msg.init();
        msg.calcCRC();
        NFCLibrary.sendCommandOnTag(msg, getlWaitForCheck());
    }

    /**
     * Wraps willWaitForCheck so the NFC library can run it when it is ready to wait for the tag.
     */
    protected Runnable getlWaitForCheck() {
        return new Runnable() {
            @Override
            public void run() {
                willWaitForCheck();
            }
        };
    }

    /**
     * Supplies the wait dialog's arguments, with the icon from getApplianceSynchIcon under the key
     * appl_icon. Subclasses change the icon by overriding that method.
     */
    protected Bundle getWaitParameter() {
        Bundle bundle = new Bundle();
        bundle.putInt("appl_icon", getApplianceSynchIcon());
        return bundle;
    }

    private void willWaitForCheck() {
        dialog = new NFCStatsWaitNFCDialog();
        dialog.responder = this;
        // The dialog cannot be dismissed by the user directly. Cancelling reaches this tab through
        // onWaitNFCCanceled, because responder is set to this tab.
        dialog.setCancelable(false);
        Bundle extra = getWaitParameter();
        dialog.setArguments(extra);
        dialog.show(getFragmentManager(), "");
        // After 500 ms on a Timer thread, takes the pending command from STDriver and sends it,
        // through the kiosk route with an empty string when isKiosk is set.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (CandyApplication.isKiosk) {
                    NFCLibrary.sendCommandKiosk(STDriver.getCommand(), "", CandyNFCStatsTab.this);
                } else {
                    NFCLibrary.sendCommand(STDriver.getCommand(), CandyNFCStatsTab.this);
                }
            }
        }, 500);
    }

    protected int getApplianceSynchIcon() {
        return R.drawable.phone_washer_img;
    }

    @Override
    public void onWaitNFCCanceled(DialogFragment dialog) {
        STDriver.getCommand();
        // Stops the driver waiting for a tag once the wait dialog is cancelled.
        STDriver.interruptWait();
    }

    @Override
    public void onNFCCommandFailure(Exception exception, CandyNFCCommandMessageBase commandMsg) {
        // Only the progress dialog is hidden. The counter fields keep their previous values and
        // the presenter is not called.
        CandyUIUtility.hideWaitProgress(getActivity(), pd);
    }

    @Override
    public void onNFCCommandSuccess(byte[] readResponse, CandyNFCCommandMessageBase message) {
        if (message instanceof CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS) {
            programsCyclesCounters = CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS.parseResponse(readResponse);
            // Temperature counters are cleared, so the response carries only the new cycle counts.
            temperatureCounters = null;
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
            StatisticsResponse response = new StatisticsResponse(programsCyclesCounters, temperatureCounters);
            response.lastSynch = StatisticsResponse.getNowTS();
            presenter.useStatistics(response, true);
        } else if (message instanceof CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER) {
            // Combined with the cycle counters from the earlier command 01 reply.
            temperatureCounters = CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER.parseResponse(readResponse);
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
            StatisticsResponse response = new StatisticsResponse(programsCyclesCounters, temperatureCounters);
            response.lastSynch = StatisticsResponse.getNowTS();
            presenter.useStatistics(response, true);
        }
    }

    @Override
    public void onUpdateJob(int job, int nJobs, CandyNFCCommandMessageBase commandMessage) {

    }

    @Override
    public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase commandMsg) {
        // Dialogs are shown and dismissed through runOnUiThread, because views must be touched on
        // the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    // dismissAllowingStateLoss lets the dismissal go through even after the
                    // fragment state has been saved.
                    dialog.dismissAllowingStateLoss();
                    dialog = null;
                }
                // Avoids stacking a second progress dialog if one is already showing.
                if (pd == null || !pd.isShowing()) {
                    pd = CandyUIUtility.showWaitProgress(getActivity(), R.string.GEN_WAIT);
                    pd.show();
                }
            }
        });
    }

    public class NFCStatsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // Delegates to whichever adapter mAdapter holds at layout time, including one set
            // later by onStatisticsLoaded.
            return mAdapter.requestSpanSize(position);
        }
    }
}
