/*
 * Builds the tumble-dryer statistics tab. It loads a stored or demo TDStatisticsResponse, runs
 * elaborate on it with durations taken from the appliance, persists it and passes it to the
 * inherited onStatisticsLoaded. The overrides of prepareModel, calculateRunTimeStatistics and
 * createModelMUI turn a response into the list of StatsAbstractModel rows the tab shows: header,
 * totals, top programs, average duration, health and a temperature graph. Appliance data is read
 * from the washerNFC field of the hosting TMBD_NFC_00_ShowSelectedTumbleDryerPhone activity, so
 * the view must sit inside that activity.
 */
package it.pelralix.core.nfc.presenters;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.nfc.fragments.CandyNFCStatsTab;
import it.pelralix.core.nfc.models.MostUsedInfo;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelGraphTD;
import it.pelralix.core.nfc.models.StatsDoubleModelTDTable;
import it.pelralix.core.nfc.models.StatsSingleModel;
import it.pelralix.core.nfc.models.TDStatisticsResponse;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.List;

public class NFCTDStatisticPresenter extends NFCStatisticPresenter {

    //region init
    public NFCTDStatisticPresenter(CandyNFCStatsTab tab) {
        super(tab);
    }

    @Override
    protected ArrayList<CandyProgram> getSortedPrograms () {
        // Casting the host activity throws ClassCastException if the tab is shown in another
        // activity; the programs come from the same appliance object that getAppliance returns.
        return ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone)this.view.getActivity()).washerNFC.getSortedPrograms();
    }

    @Override
    public void loadLastStatistics() {

        int[] durations = getDurationsUsingSelectors();
        TDStatisticsResponse DWResp = (TDStatisticsResponse) TDStatisticsResponse.load(view.getContext());

        // When nothing has been stored, load yields null and the tab gets an empty model instead;
        // that update is posted with runOnUiThread so the view is touched on the main thread.
        if (DWResp != null) {
            DWResp.elaborate(durations);
            onStatisticsLoaded(DWResp, false);
        }
        else {
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.onStatisticsLoaded(getEmptyStatModel());
                }
            });
        }
    }

    @Override
    public void loadLastStatisticsForDemo() {

        int[] durations = getDurations();
        // The demo response is used without a null check and is elaborated with getDurations
        // rather than the selector-based durations.
        TDStatisticsResponse DWResp = (TDStatisticsResponse) TDStatisticsResponse.demo(view.getContext());

        DWResp.elaborate(durations);
        onStatisticsLoaded(DWResp, false);
    }


    @Override
    protected void saveStatistics(StatisticsResponse stats) {
        //persist.
        if (stats instanceof TDStatisticsResponse) {
            // Responses of any other type are not persisted.
            Persistence.saveTDStatisticResponse((TDStatisticsResponse) stats, view.getContext());
        }
    }

    /** Utilizzo totale di tutte le statistiche a disposizione */
    @Override
    public void useStatistics(StatisticsResponse stats, boolean fromSynch) {

        // Order matters: elaborate runs first, then lastStored is stamped from the persisted
        // "nfc.td.last.stored" extra, and only then is the response saved, so the stored copy
        // carries both before the view is updated.
        int[] durations = getDurationsUsingSelectors();
        stats.elaborate(durations);

        //save last date stored for statistics.
        String v = Persistence.getExtraInfo("nfc.td.last.stored", view.getContext());
        stats.lastStored = v;

        //persist.
        saveStatistics(stats);

        onStatisticsLoaded(stats, fromSynch);
    }

    @Override
    protected int[] getDurationsUsingSelectors() {

        // Index i of the result is the duration reported for selector position i, from 0 to
        // getMaxSelectorPosition inclusive; a maximum of 15 gives 16 entries and a negative
        // maximum gives an empty array. createModelMUI casts the same appliance object to
        // CandyNFCTumbleDryer, so it has to pass both casts.
        CandyWasherNFC DWNFC = (CandyWasherNFC)getAppliance();

        ArrayList<Integer> durationL = new ArrayList<>();
        int maxSelector = DWNFC.getMaxSelectorPosition();
        for (int i=0; i<=maxSelector; i++) {
            int value = DWNFC.getDurationWithSelector(i);
            durationL.add(value);
        }

        // Copies the boxed list into a primitive array one element at a time.
        int[] duration = new int[durationL.size()];
        for (int f=0; f<durationL.size(); f++) {
            duration[f] = durationL.get(f);
        }

        return duration;
    }

    //endregion

    @Override
    protected ArrayList<MostUsedInfo> createModelMUI (StatisticsResponse DWResp, ArrayList<CandyProgram> programs, int maxPrograms) {

        // Rows are built from the first maxPrograms entries of mostUsedProgs, so maxPrograms must
        // not exceed that array's length; each entry is a selector position.
        ArrayList<MostUsedInfo> mui = new ArrayList<>();

        CandyNFCTumbleDryer DWNFC = (CandyNFCTumbleDryer)getAppliance();
        int maxSelector = DWNFC.getMaxSelectorPosition();
        for (int i=0; i<maxPrograms; i++) {

            int progID = DWResp.mostUsedProgs[i];
            // Positions outside 0..maxSelector are skipped, as are positions with no program, so
            // the list can be shorter than maxPrograms. Example: mostUsedProgs {4, -1, 20} with
            // maxSelector 15 gives at most one row, for selector 4.
            if (progID > -1 && progID <= maxSelector) {

                // programCounters is indexed by the same selector position, which gives the usage
                // count for this row.
                CandyWasherProgram prog = DWNFC.getProgramWithSelector(progID);
                if (prog != null) {

                    //counters.
                    int count = DWResp.programCounters[progID];


                    //name program
                    String name = prog.name;

                    //controllo se rapido.
                    if (DWNFC.isRapid(prog.name) && DWNFC.hasMultipleRapidSameSelector()) {
                        // When several rapid programs share one selector, the row shows a combined
                        // rapid label instead of the single program's name.
                        name = view.getString(R.string.NFC_RAPID_14_30_44);
                    }

                    // an empty translation keeps the raw program name
                    String localizedName = CandyStringUtility.localizedPrograName(name, view.getContext());
                    if (localizedName == null || !localizedName.isEmpty()) {
                        name = localizedName;
                    }


                    //temperature type
                    int te = prog.defaultTemperature;
                    // defaultTemperature falls into three buckets: 2 or below gives 0, exactly 3
                    // gives 1 and anything higher gives 2, so a value of 5 lands in bucket 2.
                    int tmptype = 0;
                    if (te <= 2) {
                        tmptype = 0;
                    }
                    else if (te == 3) {
                        tmptype = 1;
                    }
                    else {
                        tmptype = 2;
                    }

                    // Concatenating with an empty string turns whatever translate returns into
                    // text.
                    String sTE = "" + translate(te);
                    MostUsedInfo mufo = new MostUsedInfo(count, name, tmptype, sTE);
                    mui.add(mufo);
                }
            }
        }

        return mui;
    }

    @Override
    public CandyAppliance getAppliance() {
        // Same host-activity cast as getSortedPrograms; callers cast the result further to the
        // appliance type they need.
        return ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone)this.view.getActivity()).washerNFC;
    }

    //region Model building
    @Override
    protected void prepareModel (StatisticsResponse DWResp, Context ctx, ArrayList<CandyProgram> programs, List<StatsAbstractModel> model) {
        // The inherited rows come first; the temperature graph is appended after them, and only
        // for tumble-dryer responses.
        super.prepareModel(DWResp, ctx, programs, model);

        if (DWResp instanceof TDStatisticsResponse) {
            TDStatisticsResponse tdStats = (TDStatisticsResponse)DWResp;

            //Frequenza di utilizzo delle temperature (pie chart)
            StatsAbstractModel graphTEObject = new StatsDoubleModelGraphTD(tdStats.tempCounter);
            model.add(graphTEObject);
        }

    }
    //endregion

    //region UI Extra Data

    private Context getContext() {
        return view.getContext();
    }

    @Override
    protected String getLastErrorForHealt() {
        return Persistence.getNFCExtraInfo("LAST_ERROR_FOR_HEALT_TD", view.getContext());
    }

    @Override
    protected void calculateRunTimeStatistics (StatisticsResponse WDResp, Context ctx, ArrayList<CandyProgram> programs, List<StatsAbstractModel> model) {

        //#Sync
        String timeString = WDResp.lastSynch;
        String timeStringLS = WDResp.lastStored;
        // Rows are added in display order: header, total cycles, working time, top-programs table,
        // average cycle time, health.
        model.add(createHeader(timeString, timeStringLS, view.getContext()));

        //region #Cycli Totali
        String totalCicliString = WDResp.totalCycles + " " + ctx.getString(R.string.NFC_TAB_PROGRAMS);
        String totalCicliTitle = ctx.getString(R.string.NFC_STATS_TOTAL_WASHER_ACTIVITY);

        StatsAbstractModel cyclesModel = new StatsSingleModel(totalCicliTitle, totalCicliString);
        model.add(cyclesModel);
        //endregion

        //region # Workin Time
        String[] timeH = DateTimeUtility.splitMinutes(WDResp.totalTime);
        String totalCicliStringHM = timeH[0] + "H" + timeH[1] + "M";

        String totalCicliStringHMTitle = ctx.getString(R.string.NFC_STATS_TOTAL_WORKING_TIME);
        StatsAbstractModel hmModel = new StatsSingleModel(totalCicliStringHMTitle, totalCicliStringHM);
        model.add(hmModel);
        //endregion

        //region Tabella top3
        ArrayList<MostUsedInfo> muis = getMostUsedInfos(WDResp, programs);

        StatsDoubleModelTDTable mui = new StatsDoubleModelTDTable(muis);
        model.add(mui);
        //endregion

        //region Durata Media Cicli

        String avgString = WDResp.averageWT + " min";
        String avgStringTitle= ctx.getString(R.string.NFC_STATS_EVERAGE_WORKING_TIME);

        StatsAbstractModel everageModel = new StatsSingleModel(avgStringTitle, avgString);
        model.add(everageModel);

        //endregion

        //region Stato di salute
        String lastError = getLastErrorForHealt();
        String healthPercent;
        // A missing or empty stored error counts as full health, "100%"; otherwise the stored text
        // is shown as it is. The value is also written back into WDResp.health, so building the
        // model changes the response object.
        if (lastError == null || lastError.isEmpty()) {
            healthPercent = "100%";
        }
        else {
            healthPercent = lastError;
        }
        WDResp.health = healthPercent;

        StatsAbstractModel healtModel = new StatsSingleModel(ctx.getString(R.string.NFC_STATS_HEALT_LEVEL), WDResp.health);
        model.add(healtModel);

        //endregion

    }
    //endregion
}
