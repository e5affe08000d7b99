/*
 * Holds the per-program cycle counters and the temperature counters read from the appliance, plus
 * totals derived from them. Counters move through storage as semicolon-separated strings: the
 * ToString methods write them and the set methods read them back, under keys tied to the last
 * synch stamp. load returns null until a synch stamp exists. elaborate must run before
 * totalCycles, totalTime, averageWT or mostUsedProgs are read, since nothing else fills them.
 */
package it.pelralix.core.nfc.models;

import android.content.Context;

import it.candy.nfclibrary.models.CandyCounter;
import it.pelralix.core.R;
import it.pelralix.core.persistence.Persistence;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class StatisticsResponse {

    public static final String LAST_SYNCH = "nfc.last.synch";
    public static final String CYCLES_COUNTERS = "nfc.cycles.counters";
    public static final String TEMP_COUNTERS = "nfc.temp.counters";
    public static final String LAST_STORED_PROG = "nfc.last.stored";

    public int[] programCounters;//counters dei programmi
    public int[] tempCounter;//counters delle temperature
    public String health;//stato salute macchina
    public String lastSynch;//data ultimo sinch con NFC
    public int[] mostUsedProgs;
    public String lastStored; //ultimo programma salvato

    //dati elaborati
    public int totalCycles;
    public int totalTime;
    public int averageWT;

    public StatisticsResponse ()
    {
        // setCycleCounters and setTempCounters fill only these fixed lengths, so stored strings
        // with more entries are cut off.
        programCounters = new int[21];//mai piú di 21 elemnti, piú lento da cambaire
        tempCounter = new int[3];//mai piú di 3 elementi
    }

    public StatisticsResponse (List<CandyCounter> programsCyclesCounters, List<CandyCounter> temperatureCounters)
    {
        // The array takes its length from the list, so it may differ from the 21 used by the
        // no-argument constructor.
        programCounters = new int[programsCyclesCounters.size()];
        for (int i=0; i < programsCyclesCounters.size(); i++)
        {
            programCounters[i] = programsCyclesCounters.get(i).getInt();
        }
        tempCounter  = new int[]{0,0,0};
    }

    /**
     * Calcola i dati
     * @param progTimes
     */
    public void elaborate (int[] progTimes)
    {
        int totalC = 0;
        int totalT = 0;
        // Only indexes present in both arrays are counted; extra counters or times are ignored.
        int maxLen = Math.min(this.programCounters.length,progTimes.length);
        for (int i=0; i < maxLen; i++)
        {
            int times = (programCounters[i]);
            int time = progTimes[i];
            int tempTot = times*time;

            totalC+=times;
            totalT+=tempTot;
        }
        this.totalCycles = totalC;
        this.totalTime = totalT;
        // Example: counters {2,1} with times {30,60} give 3 cycles, 120 total and an average of
        // 40; with no cycles, 0/0f is NaN and the cast gives 0.
        this.averageWT = (int) (this.totalTime / (float) this.totalCycles);
        this.mostUsedProgs = sort(programCounters);
    }

    /**
     * Ritorna i primi 5 indici con piú ocorrenze.
     * @param nums
     * @return
     */
    protected int[] sort (int[] nums)
    {
        // Works on a copy because chosen entries are zeroed, which keeps programCounters intact.
        int[] list = new int[nums.length];
        System.arraycopy(nums, 0, list, 0, nums.length);
        int[] result = new int[5];
        Arrays.fill(result,-1);
        // Example: {5,5,2,3} gives {0,1,3,2,-1}; a tie goes to the lower index, and unused slots
        // stay -1.
        for (int i=0; i != result.length && i < list.length; i++)
        {
            int index = findIndexOfHigher(list);
            // A zero maximum means every remaining count is zero, so the search stops early.
            if (list[index]==0)
            {
                break;
            }
            result[i] = index;
            list[index] = 0;
        }
        return result;
    }

    protected int findIndexOfHigher (int[] nums)
    {
        // Starting max at 0 makes the method return index 0 when no value is positive, which sort
        // then treats as the stop signal.
        int maxIndex = 0;
        int max = 0;
        for(int i=0;i<nums.length;i++) {
            int value = nums[i];
            if(value>max) {
                maxIndex = i;
                max = value;
            }}
        return (maxIndex);
    }

    public static StatisticsResponse load (Context c)
    {
        String lastSynch = Persistence.getNFCExtraInfo(LAST_SYNCH,c);
        if (lastSynch==null || lastSynch.isEmpty())
        {
            //non mi é mai collegato alla macchian
            return null;
        }
        StatisticsResponse demo = new StatisticsResponse();
        demo.lastSynch = lastSynch;
        demo.setCycleCounters(Persistence.getNFCExtraInfo(CYCLES_COUNTERS,c));
        // Temperature counters are not read from storage here; they are reset to zeros.
        demo.setTempCounters("0;0;0");
        demo.lastStored = Persistence.getNFCExtraInfo(LAST_STORED_PROG,c);
        return demo;
    }

    public void setTempCounters (String value)
    {
        //a partire da una stringa a formindo i counter separati da ;
        String[] temps = value.split(";");
        // A missing or non-numeric entry becomes 0, and a trailing empty piece after the last ";"
        // is dropped by split.
        for (int i=0; i < tempCounter.length; i++)
        {
            try{
                tempCounter[i] = Integer.parseInt(temps[i]);
            }catch (Exception e)
            {
                tempCounter[i] = 0;
            }
        }
    }

    public void setCycleCounters (String value)
    {
        //a partire da una stringa a formindo i counter separati da ;
        String[] cycles = value.split(";");
        // Parses the output of programCountersToString: "5;5;2;" fills the first three slots and
        // zeroes the rest.
        for (int i=0; i < programCounters.length; i++)
        {
            try{
                programCounters[i] = Integer.parseInt(cycles[i]);
            }catch (Exception e)
            {
                programCounters[i] = 0;
            }
        }
    }

    public String programCountersToString ()
    {
        StringBuilder sb = new StringBuilder("");
        for (int i=0; i < programCounters.length; i++)
        {
            sb.append(programCounters[i]).append(";");
        }
        return sb.toString();
    }

    public String tempCounterToString ()
    {
        StringBuilder sb = new StringBuilder("");
        for (int i=0; i < tempCounter.length; i++)
        {
            sb.append(tempCounter[i]).append(";");
        }
        return sb.toString();
    }

    public static StatisticsResponse demo(Context c)
    {
        StatisticsResponse demo = new StatisticsResponse();
        demo.programCounters = new int[]{5,5,2,3,4,1,3,5,0,0,0,1,2,1,1,1,3,1,1,1,0,};
        demo.tempCounter = new int[]{10,8,4};
        demo.lastSynch = "201604101500";
        demo.health = "100%";
        demo.lastStored = c.getString(R.string.NFC_PROGRAM_NAME_BABY_SANITIZER);

        return demo;
    }

    public static String getNowTS ()
    {
        // Formats the current time in the device's default time zone, matching the lastSynch
        // stamps.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        Date nowDate = new Date();

        String result = df.format(nowDate);
        return result;
    }
}
