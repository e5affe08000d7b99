/*
 * Holds washer-dryer (FAT-keyed) statistics: per-program cycle counters and five water counters.
 * It is filled from appliance counter lists, from persisted semicolon-separated strings via
 * `load`, or from demo values. The `*ToString` and `set*Counters` methods form the storage round
 * trip. `elaborate` computes totals and averages with counters and durations aligned at the same
 * index.
 */
package it.pelralix.core.nfc.models;

import android.content.Context;

import it.candy.nfclibrary.models.CandyCounter;
import it.pelralix.core.R;
import it.pelralix.core.persistence.Persistence;

import java.util.List;

public class JLStatisticsResponse extends StatisticsResponse{


	public static final String
    CYCLES_COUNTERS 	= "fat.cycles.counters",
	WATER_COUNTERS		= "fat.water.counters",
	LAST_STORED_PROG	= "fat.last.stored",
	LAST_SYNCH 			= "fat.last.synch";

	public int[] waterCounter;

	public JLStatisticsResponse () {
		programCounters 	 = new int[21];
		// Defaults of 21 program slots and 5 water slots set how many entries the string parsers
		// fill.
		waterCounter 		 = new int[5];
	}

	public JLStatisticsResponse(List<CandyCounter> programCounterInfo, List<CandyCounter> waterCounterInfo){
		programCounters = new int[programCounterInfo.size()];

		//cycles counter
		for (int i = 0; i < programCounterInfo.size(); i++) {
			try {
				// A counter whose `getInt` throws leaves its slot at 0 instead of aborting the
				// whole read.
				programCounters[i] = programCounterInfo.get(i).getInt();
			} catch (Exception e) {
				//nothing to do: value remain initialized to 0
			}
		}

		//water counter
        waterCounter = new int[5];
		// Exactly five water slots are always read; a shorter list raises an index error that is
		// caught, leaving the remaining slots at 0.
		for(int i = 0; i < 5; i++){
			try {
				int tempInt = waterCounterInfo.get(i).getInt();
                waterCounter[i] = tempInt;
			} catch (Exception e) {
				//nothing to do: value remain initialized to 0
			}
		}

	}

	public static JLStatisticsResponse load(Context ctx){

		String lastSynch =  Persistence.getNFCExtraInfo(LAST_SYNCH, ctx);
		// Without a stored sync marker, `null` signals that no statistics were ever saved.
		if (lastSynch == null || lastSynch.isEmpty()) return null;

		JLStatisticsResponse sts = new JLStatisticsResponse();

		sts.lastSynch = lastSynch;

		String counters = Persistence.getNFCExtraInfo(CYCLES_COUNTERS, ctx);
		sts.setCycleCounters(counters);

		String wCounters = Persistence.getNFCExtraInfo(WATER_COUNTERS, ctx);
		sts.setWaterCounters(wCounters);

		sts.lastStored = Persistence.getNFCExtraInfo(LAST_STORED_PROG, ctx);

		return sts;

	}

	@Override
	public void elaborate(int[] programTime) {

		int cycles, time;
		int duration = 0;
		int cycle = 0;

		cycles = time = 0;

		int stop = Math.min(programCounters.length, programTime.length);

		// Unlike the dishwasher variant, counter i pairs with duration i; extra entries in the
		// longer array are ignored.
		for (int i = 0; i < stop; i++) {

			cycle = programCounters[i];
			duration = programTime[i];

			cycles += cycle;
			time += cycle * duration;
		}

		totalCycles = cycles;
		totalTime = time;

		// If all counted cycles are 0, the result is NaN cast to 0.
		averageWT = (int)(time/(float)cycles);

		mostUsedProgs = sort(programCounters);
	}

	@Override
	public void setCycleCounters(String value) {
		// Parses into the existing array, so its length, not the string, decides the count. For
		// example, "4;x" on 21 slots gives 4, then 0 for the rest.
		String[] cc = value.split(";");
		for (int i=0; i < programCounters.length; i++) {
			try {
				programCounters [i] = Integer.parseInt(cc[i]);
			}
			catch (Exception e) {
				programCounters [i] = 0;
			}
		}
	}

	@Override
	public String  programCountersToString() {
		// Produces "a;b;…;" with a trailing ";", which `setCycleCounters` parses back since the
		// trailing empty piece is dropped.
		StringBuilder sb = new StringBuilder("");

		for (int i=0; i < programCounters.length; i++) {
			sb.append(programCounters[i]);
			sb.append(";");
		}

		return sb.toString();
	}

	public String  waterCountersToString() {
		StringBuilder sb = new StringBuilder("");

		for (int i=0; i < waterCounter.length; i++) {
			sb.append(waterCounter[i]);
			sb.append(";");
		}

		return sb.toString();
	}

	public void setWaterCounters(String value) {
		String[] cc = value.split(";");
		for (int i=0; i < waterCounter.length; i++) {
			try {
                waterCounter [i] = Integer.parseInt(cc[i]);
			}
			catch (Exception e) {
                waterCounter [i] = 0;
			}
		}
	}

	public static JLStatisticsResponse demo(Context ctx) {
		JLStatisticsResponse sts = new JLStatisticsResponse();

		String count = ctx.getString(R.string.NFC_PROGRAM_NAME_BABY_SANITIZER);

		// Demo data replaces the arrays, so program counters here hold 10 entries instead of the
		// default 21.
		sts.programCounters = new int[]{1, 5, 2, 3, 4, 1, 3, 5, 4, 1};
        sts.waterCounter = new int[]{20, 10, 44, 10, 16};
		sts.lastSynch		= "201604101500";
		sts.health 			= "100%";
		sts.lastStored 		= count;

		return sts;
	}
}
