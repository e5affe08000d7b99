/*
 * Holds washer-dryer usage statistics taken from an NFC transfer. The base class keeps the program
 * cycle counters and temperature counters, and this subclass adds a fixed block of fourteen dry
 * counters. Instances come from three sources: the list-based constructors, load, which rebuilds
 * one from values stored under the keys below, and demo, which fills in fixed sample figures.
 * elaborate hands the program durations to the base class processing.
 */
package it.pelralix.core.nfc.models;

import android.content.Context;

import it.candy.nfclibrary.models.CandyCounter;
import it.pelralix.core.R;
import it.pelralix.core.persistence.Persistence;

import java.util.Arrays;
import java.util.List;

public class WDStatisticsResponse extends StatisticsResponse {

    /**
     * Keys for Persistence.getNFCExtraInfo. The dishwasher statistics presenter reads these same
     * keys, so renaming one changes what both of them load.
     */
    public static final String LAST_SYNCH = "nfc.wd.last.synch";

    public static final String CYCLES_COUNTERS = "nfc.wd.cycles.counters";
    public static final String TEMP_COUNTERS = "nfc.wd.temp.counters";
    public static final String LAST_STORED_PROG = "nfc.wd.last.stored";
    public static final String DRY_COUNTERS = "nfc.wd.dry.counters";

    public int[] dryCounters;
    public int[] mostUsedDry;

    /**
     * Starts with fourteen zero dry counters, so an object built by load reports zero for every
     * dry counter.
     */
    public WDStatisticsResponse() {
        dryCounters = new int[14];
    }

    public WDStatisticsResponse(List<CandyCounter> programsCyclesCounters,
                                List<CandyCounter> temperatureCounters,
    List<CandyCounter> dryCounters) {
        super(programsCyclesCounters, temperatureCounters);
        // Each CandyCounter is copied by position into the fourteen-slot array, and slots past the
        // list's size stay 0. For example, a list of 10 counters leaves indexes 10 to 13 at zero.
        this.dryCounters = new int[14];
        for (int i = 0; i < dryCounters.size(); i++) {
            int dryCounter = dryCounters.get(i).getInt();
            this.dryCounters[i] = dryCounter;
        }
    }

    /**
     * Unlike the other two constructors, this one leaves dryCounters null.
     */
    public WDStatisticsResponse(List<CandyCounter> programsCyclesCounters,
                                List<CandyCounter> temperatureCounters) {
        super(programsCyclesCounters, temperatureCounters);
    }

    /**
     * Adds no dry-counter processing; only the base class elaborate runs.
     */
    @Override
    public void elaborate(int[] durations) {
        super.elaborate(durations);
    }


    private int[] sortDry(int[] sortedDurations) {

        int[] dryCounters = this.dryCounters;
        int[] copy = new int[dryCounters.length];
        System.arraycopy(this.dryCounters, 0, copy, 0, this.dryCounters.length);

        // indexes of the (up to) five highest non-zero dry counters, -1 when unused
        int indexs[] = new int[5];
        Arrays.fill(indexs, -1);
        for (int i = 0; i != indexs.length; i++) {
            if(i>=copy.length){
                break;
            }
            int indexOfHigher = findIndexOfHigher(copy);
            if(copy[indexOfHigher]==0){
                break;
            }
            indexs[i] = indexOfHigher;
            copy[indexOfHigher] = 0;

        }

        return indexs;
    }

    /**
     * Returns null when no last synchronisation value is stored or when it is an empty string. The
     * cycle and temperature strings go to the base setters exactly as read, null included.
     */
    public static WDStatisticsResponse load(Context context) {

        String last_synch = Persistence.getNFCExtraInfo(LAST_SYNCH, context);
        if(last_synch==null||last_synch.isEmpty()){
            return null;
        }
        WDStatisticsResponse washerStatisticsResponse = new WDStatisticsResponse();
        washerStatisticsResponse.lastSynch = last_synch;
        String progCounters = Persistence.getNFCExtraInfo(CYCLES_COUNTERS, context);
        String tempCounters = Persistence.getNFCExtraInfo(TEMP_COUNTERS, context);
        washerStatisticsResponse.setCycleCounters(progCounters);
        washerStatisticsResponse.setTempCounters(tempCounters);
        washerStatisticsResponse.lastStored = Persistence.getNFCExtraInfo(LAST_STORED_PROG,context);

        return washerStatisticsResponse;
    }


    private void setDryCounters(String dry) {
        String[] split = dry.split(";");
        for (int i = 0; i < dryCounters.length; i++) {
            try {
                dryCounters[i] = Integer.parseInt(split[i]);
            } catch (Exception e) {
                dryCounters[i] = 0;
            }
        }
    }

    /**
     * Builds sample statistics from fixed counters without touching persistence. Only the last
     * stored program name depends on the context, because it is a localized resource string.
     */
    public static WDStatisticsResponse demo(Context context) {
        WDStatisticsResponse statisticsResponse = new WDStatisticsResponse();

        int[] temp = {5,5,2,3,4,1,3,5,0,0,0,1,2,1,1,1,3,1,1,1,0};
        statisticsResponse.programCounters = temp;
        statisticsResponse.tempCounter = new int[]{10,8,4};

        statisticsResponse.dryCounters = new int[]{2,5,0,1,0,2,5,0,1,0,2,3,0,1};


        statisticsResponse.lastSynch = "201604101500";
        statisticsResponse.health = "100%";
        statisticsResponse.lastStored = context.getString(R.string.NFC_PROGRAM_NAME_BABY_SANITIZER);

        return statisticsResponse;
    }

}
