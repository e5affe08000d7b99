package it.pelralix.core.nfc.models;

import android.content.Context;

import it.candy.nfclibrary.models.CandyCounter;
import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.persistence.Persistence;

import java.util.List;

/**
 * Tumble-dryer statistics under nfc.td.* keys. tempCounter holds per-dry-type totals rather than
 * raw temperatures.
 */
public class TDStatisticsResponse extends StatisticsResponse {

    public static final String LAST_SYNCH = "nfc.td.last.synch";
    public static final String CYCLES_COUNTERS = "nfc.td.cycles.counters";
    public static final String TEMP_COUNTERS = "nfc.td.temp.counters";

    public static final String LAST_STORED_PROG = "nfc.td.last.stored";

    public TDStatisticsResponse ()
    {
        programCounters = new int[21];//mai piú di 21 elemnti, piú lento da cambaire
        tempCounter = new int[3];//mai piú di 3 elementi
    }

    public TDStatisticsResponse(List<CandyCounter> cccs, List<CandyCounter> ddc) {
        // super already fills programCounters. Here both arrays are rebuilt, and tempCounter is
        // replaced by dry-type totals taken from ddc.
        super(cccs, ddc);

        programCounters = new int[cccs.size()];
        tempCounter  = new int[3];
        for (int i=0; i < cccs.size(); i++)
        {
            programCounters[i] = cccs.get(i).getInt();
        }

        tempCounter  = convertUsageCounters(ddc);
    }
    /**
     * Returns null until a tumble-dryer sync is stored.
     */
    public static StatisticsResponse load (Context c)
    {
        String lastSynch = Persistence.getNFCExtraInfo(LAST_SYNCH,c);
        if (lastSynch==null || lastSynch.isEmpty())
        {
            //non mi é mai collegato alla macchian
            return null;
        }
        StatisticsResponse demo = new TDStatisticsResponse();
        demo.lastSynch = lastSynch;
        demo.setCycleCounters(Persistence.getNFCExtraInfo(CYCLES_COUNTERS,c));
        // Unlike the parent, stored temperature counters are read back, after passing through
        // fixOldVersionValue.
        demo.setTempCounters(fixOldVersionValue(Persistence.getNFCExtraInfo(TEMP_COUNTERS,c)));
        demo.lastStored = Persistence.getNFCExtraInfo(LAST_STORED_PROG,c);
        return demo;
    }


    /**
     * Invece che avere direttamente i contatori sui dry types ho solo i contatori sulle temperature,
     * lo shave funziona così.
     * Questo metodo deve essere chiamato su una stringa con un formato del tipo
     * 3;0;...;....
     * Sostituendolo la prima volta ( poi se ci saranno cambiamenti verranno sostituiti dal from formattato normalmente e non con la versione old dello shared). In alto ho la stessa cosa.
     * @param s
     */
    private static String fixOldVersionValue (String s)
    {
        // More than three fields marks the old format and is replaced by zeros, e.g. "3;0;1;2"
        // becomes "0;0;0" while "4;2;1" is kept. A null input also ends as zeros.
        String fixed = "0;0;0";
        try{
            String[] test = s.split(";");
            if (test.length>3)
            {
                //é il formato vecchio
                return fixed;
            }
            return s;
        }
        catch (Exception e)
        {

        }
        return fixed;
    }

    private int[] convertUsageCounters(List<CandyCounter> counters) {
        int[] temps = new int[] {0, 0, 0};
        // Reads at most DRYES_TYPE.length counters and skips non-positive ones.
        // getDryTempCounterWithDryUsage must return 0 to 2, or temps overflows.
        for (int i = 0, mi = Math.min(counters.size(), CandyNFCTumbleDryer.DRYES_TYPE.length); i < mi; i++) {
            CandyCounter counter = counters.get(i);
            if (counter.getInt() > 0) {
                int typePos = CandyNFCTumbleDryer.getDryTempCounterWithDryUsage(i);
                temps[typePos] += counter.getInt();
            }
        }
        return temps;
    }

    public static StatisticsResponse demo(Context c)
    {
        StatisticsResponse demo = new TDStatisticsResponse();
        demo.programCounters = new int[]{5,5,2,3,4,1,3,5,0,0,0,1,2,1,1,1,3,1,1,1,0,};
        demo.tempCounter = new int[]{10,8,4};
        demo.lastSynch = "201604101500";
        demo.health = "100%";
        demo.lastStored = c.getString(R.string.NFC_PROGRAM_NAME_BABY_SANITIZER);
        return demo;
    }


}
