/*
 * Holds dishwasher usage statistics: per-program cycle counters plus counters per washing type.
 * Data is built either from counter lists read off the appliance, or from persisted
 * semicolon-separated strings via `load`. `elaborate` then derives totals, average time and the
 * most-used ranking from the counters and per-program durations.
 */
package it.pelralix.core.nfc.models;

import android.content.Context;

import it.candy.nfclibrary.models.CandyCounter;
import it.pelralix.core.R;
import it.pelralix.core.persistence.Persistence;

import java.util.List;

/**
 * Wrapper delle statistiche della dishwasher
 */
public class DWStatisticsResponse extends StatisticsResponse {

	/**
	 * Persistence keys used by `load`; they are separate from the keys used for other appliance
	 * families.
	 */
	public static String
			CYCLES_COUNTERS 	= "nfc.dw.cycles.counters",
			CYCLE_TYPES_COUNTERS= "nfc.dw.types.counters",
			LAST_STORED_PROG	= "nfc.dw.last.stored",
			LAST_SYNCH 			= "nfc.dw.last.synch";

	public int[] washingTypesCounters;

	public DWStatisticsResponse () {
		// The default sizes fix how many entries `setCycleCounters`-style parsing and
		// `setTypeCounters` fill from stored strings.
		programCounters 	 	= new int[20];
		washingTypesCounters 	= new int[3];
	}

	public DWStatisticsResponse(List<CandyCounter> programCounterInfo, List<CandyCounter> typeCounterInfo){
		programCounters = new int[programCounterInfo.size()];

		//cycles counter
		for (int i = 0; i < programCounterInfo.size(); i++) {
			programCounters[i] = programCounterInfo.get(i).getInt();
		}

		//washing type counter
		washingTypesCounters = new int[typeCounterInfo.size()];
		for (int i = 0; i < typeCounterInfo.size(); i++) {
			CandyCounter counter = typeCounterInfo.get(i);
			washingTypesCounters[i] = counter.getInt();
		}

	}

	public static StatisticsResponse load(Context ctx) {
		String lastSynch =  Persistence.getNFCExtraInfo(LAST_SYNCH, ctx);

		// No stored sync marker means nothing was ever saved, so `null` is returned instead of an
		// all-zero object.
		if (lastSynch == null || lastSynch.isEmpty()) return null;

		DWStatisticsResponse sts = new DWStatisticsResponse();

		sts.lastSynch 		= lastSynch;

		String counters 	= Persistence.getNFCExtraInfo(CYCLES_COUNTERS, ctx);
		sts.setCycleCounters(counters);

		String typeCounters = Persistence.getNFCExtraInfo(CYCLE_TYPES_COUNTERS, ctx);
		sts.setTypeCounters(typeCounters);

		sts.lastStored = Persistence.getNFCExtraInfo(LAST_STORED_PROG, ctx);

		return sts;
	}

	@Override
	public void elaborate (int[] programTimes) {

		int				cycles, time;
		int duration	= 0;
		int cycle		= 0;

		cycles = time = 0;

		// Counter index i pairs with duration index i-1, because counter slot 0 has no matching
		// duration.
		int stop = Math.min(programCounters.length, programTimes.length);

		// counters start at index 1, durations at index 0
		for (int i = 1; i < stop + 1; i++) {
			cycle 	= programCounters[i];
			duration= programTimes[i - 1];

			cycles 	+= cycle;
			time 	+= cycle * duration;
		}

		totalCycles = cycles;
		totalTime 	= time;

		// When every counter in range is 0, time is also 0; 0/0f is NaN, which the int cast turns
		// into 0.
		averageWT = (int)(time/(float)cycles);

		mostUsedProgs = sort(programCounters);
	}

	public static StatisticsResponse demo(Context ctx) {
		DWStatisticsResponse sts = new DWStatisticsResponse();

		String count = ctx.getString(R.string.NFC_DW_PROGRAM_DOWNLOAD_PARTY);

		sts.programCounters 	= new int[] {0, 0, 2, 4, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		sts.washingTypesCounters= new int[] {3, 1, 5};
		sts.lastSynch			= "201604101500";
		sts.health 				= "100%";
		sts.lastStored 			= count;

		return sts;
	}

	public void setTypeCounters(String value) {
		// Fills the fixed-size type array from a string such as "3;1", giving {3,1,0}: missing or
		// non-numeric entries become 0.
		String[] counterArray = value.split(";");

		for (int i=0; i < washingTypesCounters.length; i++) {
			try {
				washingTypesCounters[i] = Integer.parseInt(counterArray[i]);
			}
			catch (Exception e) {
				washingTypesCounters[i] = 0;
			}
		}
	}

	/**
	 * Writes a trailing separator, for example {3,1,5} → "3;1;5;". `split` drops the trailing
	 * empty piece, so `setTypeCounters` reads it back unchanged.
	 */
	public String washTypeCountersToString() {
		StringBuilder sb = new StringBuilder("");

		for (int i=0; i < washingTypesCounters.length; i++) {
			sb.append(washingTypesCounters[i]);
			sb.append(";");
		}

		return sb.toString();
	}

}
