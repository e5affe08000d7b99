/*
 * Drives the dishwasher statistics tab. Program durations come from the hosting activity's
 * dishwasher, in its sorted-with-position order. They are passed to elaborate on a statistics
 * response, which is read from persistence, received fresh in useStatistics or built as demo data,
 * and the result goes to the base class onStatisticsLoaded. prepareModel then appends
 * dishwasher-only cards: a washing-types graph and a water suggestion for the last program sent to
 * the machine. Every lookup casts the view's activity to DSHW_NFC_00_ShowSelectedDishWasherPhone,
 * so the presenter only works inside it.
 */
package it.pelralix.core.nfc.presenters;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyDishwasherNFCProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.nfc.fragments.CandyNFCStatsTab;
import it.pelralix.core.nfc.models.DWStatisticsResponse;
import it.pelralix.core.nfc.models.MostUsedInfo;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelGraphDW;
import it.pelralix.core.nfc.models.StatsDoubleModelGraphGlassDW;
import it.pelralix.core.nfc.models.WDStatisticsResponse;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.List;

public class NFCDWStatisticPresenter extends NFCStatisticPresenter {

    public NFCDWStatisticPresenter(CandyNFCStatsTab view) {
        super(view);
    }

    /**
     * Supplies the order used by getDurations, so durations[i] belongs to the i-th program of this
     * list.
     */
    @Override
    protected ArrayList<CandyProgram> getSortedPrograms() {
        return ((DSHW_NFC_00_ShowSelectedDishWasherPhone) view.getActivity()).dishwasherNFC.getSortedProgramsWithPosition();
    }

    protected CandyNFCDishWasher getDishwasherNFC() {
        return ((DSHW_NFC_00_ShowSelectedDishWasherPhone) view.getActivity()).dishwasherNFC;
    }

    @Override
    public CandyAppliance getAppliance() {
        return getDishwasherNFC();
    }

    /**
     * Rebuilds a DWStatisticsResponse from the values stored under WDStatisticsResponse's keys.
     * Returns null when no last synchronisation value is stored or when it is empty.
     */
    public static StatisticsResponse load(Context context) {

        String last_synch = Persistence.getNFCExtraInfo(WDStatisticsResponse.LAST_SYNCH, context);
        if (last_synch == null || last_synch.isEmpty()) {
            return null;
        }
        DWStatisticsResponse statisticsResponse = new DWStatisticsResponse();
        statisticsResponse.lastSynch = last_synch;
        String progCounters = Persistence.getNFCExtraInfo(WDStatisticsResponse.CYCLES_COUNTERS, context);
        String tempCounters = Persistence.getNFCExtraInfo(WDStatisticsResponse.TEMP_COUNTERS, context);
        statisticsResponse.setCycleCounters(progCounters);
        statisticsResponse.setTempCounters(tempCounters);
        statisticsResponse.lastStored = Persistence.getNFCExtraInfo(WDStatisticsResponse.LAST_STORED_PROG, context);

        return statisticsResponse;
    }

    /**
     * Every program in the sorted list must be a CandyDishwasherNFCProgram, or the cast throws.
     * The array length equals the list size, so 12 programs give 12 durations.
     */
    @Override
    protected int[] getDurations() {
        ArrayList<CandyProgram> sortedPrograms = getSortedPrograms();
        int[] durations = new int[sortedPrograms.size()];
        for (int i = 0; i < sortedPrograms.size(); i++) {
            CandyDishwasherNFCProgram program = (CandyDishwasherNFCProgram) sortedPrograms.get(i);
            durations[i] = program.duration;
        }
        return durations;
    }

    @Override
    public void loadLastStatistics() {

        int[] durations = getDurations();

        // A null response means nothing has been synchronised yet. In that case the view gets the
        // empty model, posted to the UI thread, while the non-null path calls onStatisticsLoaded
        // directly on the current thread.
        StatisticsResponse statisticsResponse = DWStatisticsResponse.load(view.getContext());

        if (statisticsResponse != null) {
            statisticsResponse.elaborate(durations);
            onStatisticsLoaded(statisticsResponse, false);

        }else{
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.onStatisticsLoaded(getEmptyStatModel());
                }
            });

        }

    }

    /**
     * Order matters here. Durations are applied first, then lastStored is replaced with the name
     * under the general nfc.last.stored key rather than the NFC extra-info store, and only then is
     * the response saved, so the saved object already has both applied. upload is passed through
     * unchanged.
     */
    @Override
    public void useStatistics(StatisticsResponse statisticsResponse, boolean upload) {
        int[] durations = getDurations();
        statisticsResponse.elaborate(durations);
        statisticsResponse.lastStored = Persistence.getExtraInfo("nfc.last.stored", view.getContext());

        saveStatistics(statisticsResponse);

        onStatisticsLoaded(statisticsResponse, upload);
    }

    /**
     * Walks the first filterSample entries of mostUsedProgs, which hold program positions, so
     * filterSample must not exceed that array's length. A position of -1, one not below the sorted
     * list's size, or one the dishwasher cannot resolve is skipped. For position 3, the count is
     * programCounters[3] and the program comes from getProgramWithProgramPosition(3).
     */
    @Override
    protected ArrayList<MostUsedInfo> createModelMUI(
            StatisticsResponse statisticsResponse,
            ArrayList<CandyProgram> sortedPrograms,
            int filterSample) {
        ArrayList<MostUsedInfo> mostUsedInfos = new ArrayList<>();
        for (int i = 0; i < filterSample; i++) {
            int i1 = statisticsResponse.mostUsedProgs[i];
            if (i1 > -1 && i1 < sortedPrograms.size()) {
                CandyDishwasherNFCProgram dishwasherNFCProgram = getDishwasherNFC().getProgramWithProgramPosition(i1);
                if (dishwasherNFCProgram != null) {
                    int value = statisticsResponse.programCounters[i1];
                    String name = dishwasherNFCProgram.name;
                    String name1 = CandyStringUtility.localizedPrograName(name, view.getContext());
                    // The localized name replaces the raw one unless it is an empty string.
                    if (name1 == null || !name1.isEmpty()) {
                        name = name1;
                    }
                    // The icon index from convertTem is stored next to the raw temperature.
                    int temperature = dishwasherNFCProgram.temp;
                    temperature = convertTem(temperature);
                    mostUsedInfos.add(new MostUsedInfo(value, name, temperature, dishwasherNFCProgram.temp));
                }
            }

        }
        return mostUsedInfos;
    }

    @Override
    protected void prepareModel(
            StatisticsResponse statisticsResponse,
            Context context,
            ArrayList<CandyProgram> sortedPrograms, List<StatsAbstractModel> modelList) {
        super.prepareModel(statisticsResponse, context, sortedPrograms, modelList);


        // The extra cards read dishwasher-only fields, so a response of any other type gets only
        // the base cards.
        final boolean isDw = statisticsResponse instanceof DWStatisticsResponse;

        if(isDw){
            int[] washingTypesCounters = ((DWStatisticsResponse) statisticsResponse).washingTypesCounters;
            modelList.add(new StatsDoubleModelGraphDW(washingTypesCounters));
        }

        // The water suggestion comes from the last transferred program when one exists and it is
        // not auto-clean. If that name is not among the stored programs, no card is added and the
        // other sources are not tried. Otherwise the last flangia program is looked up by cycle
        // name, and in demo mode the first sorted program, or a blank one, is used.
        if (isDw) {

            String lasNameTransfered = CandyNFCDishWasher.loadLastTransferedProg(context);
            if(lasNameTransfered!=null&&!lasNameTransfered.equalsIgnoreCase("NFC_CARE_AUTO_CLEAN")){
                CandyDishWasherNFCStorableProgram candyDishwasherNFCStorableProgram = findProgram(lasNameTransfered,context);
                if(candyDishwasherNFCStorableProgram!=null){
                    int delta = candyDishwasherNFCStorableProgram.delta;
                    delta = Math.abs(delta);
                    String nameOfProg = candyDishwasherNFCStorableProgram.name;
                    String localized = CandyStringUtility.localizedPrograName(nameOfProg, context);
                    // delta is made positive before it is shown, so a delta of -15 turns the
                    // resource's xx% placeholder into 15%.
                    String suggest = context.getString(R.string.NFC_DW_WATERSUGGESTION).replace("xx%", delta+"%");
                    StatsDoubleModelGraphGlassDW statsDoubleModelGraphGass = new StatsDoubleModelGraphGlassDW(localized,suggest,delta);
                    modelList.add(statsDoubleModelGraphGass);

                }

            }else{

                //posso controllare se è presente il programma flangia
                if(CandyNFCDishWasher.loadLastFlangiaProgram(context)!=null){
                    // The stored flangia value is matched against cycle names, not program names.
                    CandyDishwasherNFCProgram candyDishwasherNFCStorableProgram = findFlanguaProgram( CandyNFCDishWasher.loadLastFlangiaProgram(context),context);
                    if(candyDishwasherNFCStorableProgram!=null){
                        int delta = candyDishwasherNFCStorableProgram.delta;
                        delta = Math.abs(delta);
                        String nameOfProg = candyDishwasherNFCStorableProgram.name;
                        String localized = CandyStringUtility.localizedPrograName(nameOfProg, context);
                        String suggest = context.getString(R.string.NFC_DW_WATERSUGGESTION).replace("xx%", delta+"%");
                        StatsDoubleModelGraphGlassDW statsDoubleModelGraphGass = new StatsDoubleModelGraphGlassDW(localized,suggest,delta);
                        modelList.add(statsDoubleModelGraphGass);
                    }
                }else if (CandyApplication.isDemo(context)) {
                    ArrayList<CandyProgram> sortedPrograms2 = ((DSHW_NFC_00_ShowSelectedDishWasherPhone) view.getActivity()).dishwasherNFC.getSortedPrograms();
                    // An empty program list yields a blank CandyDishwasherNFCProgram, so the demo
                    // still shows a card built from that object's default field values.
                    CandyDishwasherNFCProgram candyDishwasherNFCStorableProgram = sortedPrograms2.isEmpty() ?
                            new CandyDishwasherNFCProgram():
                            (CandyDishwasherNFCProgram)sortedPrograms2.get(0);
                    if(candyDishwasherNFCStorableProgram!=null){
                        int delta = candyDishwasherNFCStorableProgram.delta;
                        delta = Math.abs(delta);
                        String nameOfProg = candyDishwasherNFCStorableProgram.name;
                        String localized = CandyStringUtility.localizedPrograName(nameOfProg, context);
                        String suggest = context.getString(R.string.NFC_DW_WATERSUGGESTION).replace("xx%", delta+"%");
                        StatsDoubleModelGraphGlassDW statsDoubleModelGraphGass = new StatsDoubleModelGraphGlassDW(localized,suggest,delta);
                        modelList.add(statsDoubleModelGraphGass);
                    }
                }
            }


        }
    }

    /**
     * Returns the first sorted program whose cycle name, turned into text, equals flan ignoring
     * case. A null flan or no match gives null, and programs of other types are passed over.
     */
    private CandyDishwasherNFCProgram findFlanguaProgram(String flan, Context context) {
        if(flan==null){
            return null;
        }
        ArrayList<CandyProgram> sortedPrograms = ((DSHW_NFC_00_ShowSelectedDishWasherPhone) view.getActivity()).dishwasherNFC.getSortedPrograms();
        for (CandyProgram candyProgram : sortedPrograms) {
            if(candyProgram instanceof CandyDishwasherNFCProgram){
                CandyDishwasherNFCProgram candyDishwasherNFCProgram = (CandyDishwasherNFCProgram) candyProgram;
                if(flan.equalsIgnoreCase(candyDishwasherNFCProgram.cycleName+"")){
                    return candyDishwasherNFCProgram;
                }
            }
        }
        return null;
    }

    /**
     * Searches the programs stored for the current dishwasher's uid and returns the first whose
     * name matches ignoring case, or null. Each stored program needs a non-null name.
     */
    private CandyDishWasherNFCStorableProgram findProgram(String lasNameTransfered, Context context) {
        List<CandyDishWasherNFCStorableProgram> candyDishwasherNFCStorableProgram = Persistence.loadNFCDWtorablePrograms(((DSHW_NFC_00_ShowSelectedDishWasherPhone) view.getActivity()).dishwasherNFC.uid, context);
        for (CandyDishWasherNFCStorableProgram programsListObject : candyDishwasherNFCStorableProgram) {
            if(programsListObject.name.equalsIgnoreCase(lasNameTransfered)){
                return programsListObject;
            }
        }
        return null;
    }

    /**
     * The health error is kept under a dishwasher-specific key in the NFC extra-info store.
     */
    @Override
    protected String getLastErrorForHealt() {
        return Persistence.getNFCExtraInfo("LAST_ERROR_FOR_HEALT_DW", view.getContext());
    }


    /**
     * Demo counters are elaborated with the shown dishwasher's real durations. upload is false,
     * and saveStatistics is not called here.
     */
    @Override
    public void loadLastStatisticsForDemo() {
        int[] durations = getDurations();
        StatisticsResponse demo = DWStatisticsResponse.demo(view.getContext());
        demo.elaborate(durations);
        onStatisticsLoaded(demo,false);
    }

    /**
     * Only a DWStatisticsResponse can be saved; any other response type makes the cast throw.
     */
    @Override
    protected void saveStatistics(StatisticsResponse statisticsResponse) {
        Persistence.saveStatisticDWResponse((DWStatisticsResponse) statisticsResponse, view.getContext());
    }

    //dalla temperatuta del programma restituisco l'icona per le statistiche

    private int convertTem(int tem){

        int rt = 0;

        // Maps a temperature to an icon index: 55 or less gives 0, 60 to 64 gives 1 and above 70
        // gives 2. Values in between, such as 58 or 65, keep the default 0.
        if(tem<=55){
            rt = 0;
        }else if(tem>=60&&tem<65){
            rt = 1;
        }else if(tem>70){
            rt = 2;
        }

        return rt;
    }

}
