/*
 * Tracks how long it has been since the filter was last cleaned, both in days and in machine
 * cycles. It keeps two snapshots in persisted NFC extra info: the clean date as a YYYYMMDD string,
 * and the cycle total at that moment. `with()` seeds missing values the first time it runs; the
 * getters compare the snapshots against today and against the sum of the stored program counters.
 * `resetCounters` overwrites both snapshots, and because all state lives in `Persistence`, the
 * static and instance methods read and write the same data.
 */
package it.pelralix.core.nfc.managers;

import android.content.Context;

import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.persistence.Persistence;

import java.util.Date;

public class CareFilterRemainderManager {

	private final Context ctx;

	/**
	 * Created by the first `with()` call; later calls return this same instance and their `ctx` is
	 * not stored.
	 */
	private static CareFilterRemainderManager instance;

	public static final String LAST_FILTER_CLEAN_DATE = "LAST_FILTER_CLEAN_DATE";
	public static final String LAST_FILTER_CLEAN_CYCLES_AMOUNT = "LAST_FILTER_CLEAN_CYCLES_AMOUNT";
	public static final String LAST_FILTER_CLEAN_NOTIFICATION_DATE = "LAST_FILTER_CLEAN_NOTIFICATION_DATE";

	public CareFilterRemainderManager(Context ctx) {
		this.ctx = ctx;
	}

	public static CareFilterRemainderManager with(Context ctx) {
		if (instance == null) {
			instance = new CareFilterRemainderManager(ctx);
			// vuol dire che non esiste ancora una data
			if (Persistence.getNFCExtraInfo(LAST_FILTER_CLEAN_DATE, ctx) == null) {
				// Seeding today's date on first use makes `getDaysSinceFilterclean` start at 0
				// instead of returning `Integer.MAX_VALUE`.
				Persistence.setNFCExtraInfo(LAST_FILTER_CLEAN_DATE, DateTimeUtility.getNowYYYYMMDD(), ctx);
			}
			String amountCycles = Persistence.getNFCExtraInfo(LAST_FILTER_CLEAN_CYCLES_AMOUNT, ctx);
			if (amountCycles == null) {
				// A "0" snapshot means every counted cycle is treated as happening since the last
				// clean until the first reset.
				Persistence.setNFCExtraInfo(LAST_FILTER_CLEAN_CYCLES_AMOUNT, "0", ctx);
			}
			Persistence.getNFCExtraInfo(LAST_FILTER_CLEAN_NOTIFICATION_DATE, ctx);
			if (amountCycles == null) {
				Persistence.setNFCExtraInfo(LAST_FILTER_CLEAN_CYCLES_AMOUNT, "0", ctx);
			}
		}
		return instance;
	}

	/**
	 * Stores the current sum of all program counters as the new baseline, so
	 * `getCyclesSinceFilterclean` returns 0 right after this call. With no stored counters the
	 * baseline becomes "0".
	 */
	public static void updateCyclesSinceFilterclean(Context ctx) {

		int currentCycles = 0;

		StatisticsResponse st = null;

		String stString = Persistence.getNFCExtraInfo("nfc.cycles.counters", ctx);

		if (stString != null) {
			st = new StatisticsResponse();
			st.setCycleCounters(stString);
			for (int i = 0; i < st.programCounters.length; i++) {
				currentCycles += st.programCounters[i];
			}
		}
		Persistence.setNFCExtraInfo(LAST_FILTER_CLEAN_CYCLES_AMOUNT, "" + currentCycles, ctx);

	}

	/**
	 * Returns the current counter total minus the saved baseline. For example, stored counters
	 * summing to 10 with a baseline of "4" give 6.
	 */
	public int getCyclesSinceFilterclean(Context ctx) {

		int cyclesFromLastClean = 0;
		int currentCycles = 0;

		String val = Persistence.getNFCExtraInfo(LAST_FILTER_CLEAN_CYCLES_AMOUNT, ctx);
		try {
			// A missing or non-numeric baseline throws here and leaves the baseline at 0, so the
			// full total is returned.
			cyclesFromLastClean = Integer.parseInt(val);
		}
		catch (Exception e) {
		}
		StatisticsResponse st = null;

		String stString = Persistence.getNFCExtraInfo("nfc.cycles.counters", ctx);

		if (stString != null) {
			st = new StatisticsResponse();
			st.setCycleCounters(stString);
			for (int i = 0; i < st.programCounters.length; i++) {
				currentCycles += st.programCounters[i];
			}
		}
		return currentCycles - cyclesFromLastClean;

	}

	/**
	 * Counts whole days between now and the stored clean date.
	 */
	public int getDaysSinceFilterclean(Context ctx) {

		String DateStr = Persistence.getNFCExtraInfo(LAST_FILTER_CLEAN_DATE, ctx);

		Date lastCleanDate = null;

		try {
			lastCleanDate = DateTimeUtility.getDateYYYYMMDD(DateStr);
		}
		catch (Exception e) {
			lastCleanDate = null;
		}

		if (lastCleanDate == null) {
			// A missing or unparseable date yields a value larger than any real day count.
			return Integer.MAX_VALUE;
		}
		else {
			Date now = new Date();
			long sinceEpochNOW = now.getTime();
			long sinceEpochLAST = lastCleanDate.getTime();

			long diff = sinceEpochNOW - sinceEpochLAST;

			// Integer division by 86,400,000 ms truncates partial days, so 36 hours gives 1. The
			// absolute value keeps a clean date in the future positive too.
			diff = (long)Math.abs(diff / (1000*60*60*24));

			return (int)diff;

		}
	}

	public static void updatetDaysSinceFilterclean(Context ctx) {
		Persistence.setNFCExtraInfo(LAST_FILTER_CLEAN_DATE, DateTimeUtility.getNowYYYYMMDD(), ctx);
	}

	/**
	 * Refreshes the cycle baseline and then stamps today as the clean date, so both getters read 0
	 * afterwards.
	 */
	public void resetCounters(Context ctx) {
		updateCyclesSinceFilterclean(ctx);
		updatetDaysSinceFilterclean(ctx);
	}
}
