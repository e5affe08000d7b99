/*
 * Builds the statistics tab model from a StatisticsResponse and can queue that response's counters
 * for upload. A response comes from local storage (loadLastStatistics), from a fresh read
 * (useStatistics, which also saves it) or from demo data. Each path first calls elaborate with
 * per-selector durations and then onStatisticsLoaded. That method fills a list of header,
 * single-value and table models and posts it to the view on the UI thread. An upload happens only
 * for fresh server data outside demo mode, as a job carrying a seconds timestamp, the appliance
 * uid and the comma-joined counters. The host activity must be
 * WSHR_NFC_00_ShowSelectedWasherPhone, because the washer is read from it by a cast.
 */
package it.pelralix.core.nfc.presenters;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.nfc.fragments.CandyNFCStatsTab;
import it.pelralix.core.nfc.models.DWStatisticsResponse;
import it.pelralix.core.nfc.models.MostUsedInfo;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelTable;
import it.pelralix.core.nfc.models.StatsHeaderModel;
import it.pelralix.core.nfc.models.StatsSingleModel;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.statssynch.managers.StatisticJobsManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NFCStatisticPresenter
{
    protected CandyNFCStatsTab view;

    public NFCStatisticPresenter(CandyNFCStatsTab candyNFCStatsTab)
    {
        this.view = candyNFCStatsTab;
    }

    public void upload(StatisticsResponse rsps)
    {
        // Queues one job built from the current time, the appliance uid and the counters, then
        // triggers the job manager right away instead of leaving the job waiting.
        StatisticJobsManager.addJob(getTs(), getUId(), getCounters(rsps), getContext());
        StatisticJobsManager.spawnJobNow(getContext());
    }

    private Context getContext()
    {
        return view.getContext();
    }

    public void onDestroy()
    {
        view = null;
    }

    /**
     * Modello vuoto, con la sola intestazione.
     */
    public List<StatsAbstractModel> getEmptyStatModel()
    {
        List<StatsAbstractModel> stats;
        stats = new ArrayList<>();
        // The header with two null fields is the only entry, so the tab still shows a header when
        // no statistics exist.
        StatsHeaderModel shm = new StatsHeaderModel(null, null);
        stats.add(shm);
        return stats;
    }

    /**
     * Carica le statistiche salvate, se esistenti, e compila il modello.
     */
    public void loadLastStatistics()
    {
        // Durations are computed before loading so that elaborate can use them. When no stored
        // response exists (null), the header-only model is posted instead, on the UI thread like
        // the filled one.
        int[] durationAll = getDurationsUsingSelectors();
        StatisticsResponse rsps = StatisticsResponse.load(view.getContext());
        if (rsps != null)
        {
            rsps.elaborate(durationAll);

            // Stored data passes false, so a response read back from storage is never uploaded.
            onStatisticsLoaded(rsps, false);

        }
        else
        {
            view.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    view.onStatisticsLoaded(getEmptyStatModel());
                }
            });
        }
    }

    protected int[] getDurations()
    {
        ArrayList<CandyProgram> sortedPrograms = getSortedPrograms();
        // Skips the first sorted program and takes defaultDurationMed from each later one, so
        // three programs give a two-element array. It needs at least one program, and every entry
        // after the first must be a CandyWasherProgram.
        int[] durationAll = new int[sortedPrograms.size() - 1];
        for (int i = 0; i < sortedPrograms.size(); i++)
            if (i != 0)
                durationAll[i - 1] = ((CandyWasherProgram) sortedPrograms.get(i)).defaultDurationMed;
        return durationAll;
    }

    protected int[] getDurationsUsingSelectors()
    {
        CandyWasherNFC washerNFC = ((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC;
        ArrayList<Integer> durations = new ArrayList<>();

        // Selectors run from 1 to getMaxSelectorPosition inclusive, so index 0 of the result holds
        // selector 1. A maximum of 0 gives an empty array.
        int maxSelector = washerNFC.getMaxSelectorPosition();
        for (int i = 1; i <= maxSelector; i++)
            durations.add(washerNFC.getDurationWithSelector(i));

        int[] durationAll = new int[durations.size()];
        for (int i = 0; i < durations.size(); i++)
            durationAll[i] = durations.get(i);

        return durationAll;
    }

    /**
     * Compila il modello delle statistiche, lo mostra e, se richiesto, ne fa l'upload.
     */
    protected void onStatisticsLoaded(StatisticsResponse rsps, boolean fromServer)
    {
        // The model is built on the calling thread, and only the view update runs on the UI
        // thread. With a null rsps the posted list is empty.
        final Context ctx = view.getContext();
        final ArrayList<CandyProgram> programs = getSortedPrograms();

        final List<StatsAbstractModel> stats;
        stats = new ArrayList<>();

        if (rsps != null)
            prepareModel(rsps, ctx, programs, stats);

        view.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                view.onStatisticsLoaded(stats);
            }
        });

        if (!CandyApplication.isDemo(getContext()) && fromServer)
            upload(rsps);
    }

    /**
     * Prepara il modello per la scheda statistiche.
     *
     * @param rsps     .
     * @param ctx      .
     * @param programs .
     * @param stats    .
     */
    protected void prepareModel(StatisticsResponse rsps, Context ctx, ArrayList<CandyProgram> programs,
                                List<StatsAbstractModel> stats)
    {
        calculateRunTimeStatistics(rsps, ctx, programs, stats);
    }

    protected void calculateRunTimeStatistics(StatisticsResponse rsps, Context ctx, ArrayList<CandyProgram> programs,
                                              List<StatsAbstractModel> stats)
    {
        // Entries are added in a fixed order that the view receives as is: header, total cycles,
        // total time, most-used table, average working time, health.
        StatsAbstractModel shm = createHeader(rsps.lastSynch, rsps.lastStored, view.getContext());
        stats.add(shm);

        String value = rsps.totalCycles + " " + ctx.getString(R.string.NFC_TAB_PROGRAMS);
        String key = ctx.getString(R.string.NFC_STATS_TOTAL_WASHER_ACTIVITY);
        StatsSingleModel ssm = new StatsSingleModel(key, value);
        stats.add(ssm);

        // The first two parts returned by DateTimeUtility.splitMinutes for totalTime are joined
        // with H and M markers.
        String[] timeSplit = DateTimeUtility.splitMinutes(rsps.totalTime);
        value = timeSplit[0] + "H" + timeSplit[1] + "M";
        key = ctx.getString(R.string.NFC_STATS_TOTAL_WORKING_TIME);
        ssm = new StatsSingleModel(key, value);
        stats.add(ssm);

        ArrayList<MostUsedInfo> arrayList = getMostUsedInfos(rsps, programs);

        // The table may receive null in place of a list when getMostUsedInfos finds no used
        // program.
        StatsDoubleModelTable sdmt = new StatsDoubleModelTable(arrayList);
        stats.add(sdmt);

        value = rsps.averageWT + " min";
        key = ctx.getString(R.string.NFC_STATS_EVERAGE_WORKING_TIME);
        ssm = new StatsSingleModel(key, value);
        stats.add(ssm);

        // The health value is written back into rsps.health. An absent or empty stored value gives
        // "100%"; any other stored text is shown as it is.
        String flag = getLastErrorForHealt();
        if (flag == null || flag.isEmpty())
            rsps.health = "100%";
        else
            rsps.health = flag;

        value = rsps.health;
        key = ctx.getString(R.string.NFC_STATS_HEALT_LEVEL);
        ssm = new StatsSingleModel(key, value);
        stats.add(ssm);
    }

    protected String getLastErrorForHealt()
    {
        return Persistence.getNFCExtraInfo("LAST_ERROR_FOR_HEALT", view.getContext());
    }
    
    protected ArrayList<MostUsedInfo> getMostUsedInfos(StatisticsResponse rsps, ArrayList<CandyProgram> programs)
    {
        ArrayList<MostUsedInfo> arrayList = new ArrayList<>();
        int max_count = 0;
        // Counts the entries above -1 across the whole array, and createModelMUI then reads only
        // the first max_count entries, so the valid entries are expected to come first. When there
        // are none, null is returned instead of an empty list.
        for (int i = 0; i < rsps.mostUsedProgs.length; i++)
        {
            if (rsps.mostUsedProgs[i] > -1)
                max_count++;
        }
        if (max_count == 0)
        {
            arrayList = null;
        }
        else
            arrayList = createModelMUI(rsps, programs, max_count);
        return arrayList;
    }

    protected ArrayList<CandyProgram> getSortedPrograms()
    {
        return ((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC.getSortedPrograms();
    }

    public CandyAppliance getAppliance()
    {
        return ((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC;
    }

    /**
     * Create a model for displaying the most used programs and their usage
     * counter.
     *
     * @param rsps  the statistics response.
     * @param count .
     * @return .
     */
    protected ArrayList<MostUsedInfo> createModelMUI(StatisticsResponse rsps, ArrayList<CandyProgram> programs, int count)
    {
        CandyWasherNFC washerNFC = (CandyWasherNFC) getAppliance();
        ArrayList<MostUsedInfo> arrayList = new ArrayList<>();

        int maxSelectorValue = washerNFC.getMaxSelectorPosition();

        for (int i = 0; i < count; i++)
        {
            // k is 0-based, so the program is looked up at selector k+1 and its counter at
            // programCounters[k]. k must therefore also be a valid index into programCounters.
            // Entries outside 0 to the maximum selector, or with no program at that selector, are
            // dropped.
            int k = rsps.mostUsedProgs[i]; // 0 based selector
            if (k > -1 && k <= maxSelectorValue)
            {
                CandyWasherProgram candyWasherProgram = washerNFC.getProgramWithSelector(k + 1);
                if (candyWasherProgram != null)
                {
                    int zTimes;
                    zTimes = rsps.programCounters[k];
                    String progName = candyWasherProgram.name;
                    // A rapid program on a washer that has several rapids sharing one selector is
                    // shown under a single shared label.
                    if (washerNFC.isRapid(candyWasherProgram.name) && washerNFC.hasMultipleRapidSameSelector())
                        progName = view.getString(R.string.NFC_RAPID_14_30_44);


                    String name2 = CandyStringUtility.localizedPrograName(progName, view.getContext());

                    // The localized name replaces the raw one only when it is non-empty.
                    if (name2 != null && !name2.isEmpty())
                        progName = name2;

                    // The temperature code is reduced to three levels: codes up to 2 give 0, code
                    // 3 gives 1, and any higher code gives 2. translate supplies the degree value,
                    // so code 3 gives level 1 and 40.
                    int defTemp = (candyWasherProgram.defaultTemperature <= 2) ? 0 : (candyWasherProgram.defaultTemperature == 3) ? 1 : 2;
                    arrayList.add(new MostUsedInfo(zTimes, progName, defTemp, translate(candyWasherProgram.defaultTemperature)));
                }
            }
        }
        return arrayList;
    }

    protected StatsAbstractModel createHeader(String lastSynch, String lastStored, Context context)
    {
        return new StatsHeaderModel(lastSynch, lastStored);
    }

    protected int translate(int defTemp)
    {
        final int[] TEMPERATURES = new int[]{0, 20, 30, 40, 60, 90};
        // Each index equals its position, so the lookup returns TEMPERATURES[defTemp] for codes 0
        // to 5. Codes outside that range, such as 7 or -1, give 0.
        final int[] INDEXES = new int[]{0, 1, 2, 3, 4, 5};

        int temp = 0;
        for (int i = 0; i < TEMPERATURES.length; i++)
            if (INDEXES[i] == defTemp)
            {
                temp = TEMPERATURES[i];
                break;
            }

        return temp;
    }

    protected void saveStatistics(StatisticsResponse rsps)
    {
        Persistence.saveStatisticResponse(rsps, view.getContext());
    }

    /**
     * Apply the response and save it into the persistent storage, then show it.
     *
     * @param rsps         the response.
     * @param fromInternet flag enabling the upload of the counters.
     */
    public void useStatistics(StatisticsResponse rsps, boolean fromInternet)
    {
        rsps.elaborate(getDurationsUsingSelectors());
        // lastStored is copied from extra info before saving, so the saved copy and the header
        // show the same value.
        rsps.lastStored = Persistence.getExtraInfo("nfc.last.stored", view.getContext());
        saveStatistics(rsps);

        onStatisticsLoaded(rsps, fromInternet);
    }

    public void loadLastStatisticsForDemo()
    {
        int[] durationAll = getDurationsUsingSelectors();
        StatisticsResponse rsps = DWStatisticsResponse.demo(view.getContext());
        rsps.elaborate(durationAll);

        // no upload of demo content
        onStatisticsLoaded(rsps, false);
    }

    private String getCounters(StatisticsResponse rsps)
    {
        // Joins every counter with commas and no trailing comma, so {4,0,7} gives "4,0,7".
        StringBuilder sb = new StringBuilder(20);
        int k = rsps.programCounters.length;
        for (int i = 0; i < k; i++)
        {
            sb.append(String.valueOf(rsps.programCounters[i]));
            if (i < k - 1)
                sb.append(',');
        }
        return sb.toString();
    }

    private String getUId()
    {
        return getAppliance().uid;
    }

    protected String getTs()
    {
        // Integer division truncates to whole seconds, so 12345678 ms becomes "12345".
        return String.valueOf(new Date().getTime() / 1000);

    }

}
