/*
 * Starts a dryer program with the user's chosen options and reports whether the start succeeded.
 * The options are taken in the constructor and passed unchanged to APIAccessor.startProgram in the
 * background. The program is recorded as most used only on success. In demo mode any response
 * counts as success. Every path runs the base blocking wait before returning.
 */
package com.alvaza.tdlibrary.netowrkingv2;

import android.content.Context;
import android.util.Log;

import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.MostUsedProgram;
import com.alvaza.tdlibrary.utils.Utilities;

import java.io.IOException;
import java.util.Date;

import okhttp3.Response;

public class AsyncStartProgram extends BaseAsyncTaskWithBlockingDisplay {

	private static final String TAG = AsyncStartProgram.class.getName();
	private Context context;
	/**
	 * Option values are captured once at construction, so later UI changes do not affect a task
	 * already created.
	 */
	private DryerProgram dryerProgram;
	private DryerProgramUIType dryerProgramUIType;
	private boolean anticreaseEnabled;
	private boolean bestironingEnabled;
	private String dryLevel;
	private int timingValue;
	private boolean useDelayedStart;
	private Date dateOfEstablishedFutureDate;
	private Date futureStartDate;
	/**
	 * Kept as a field, so the last response stays reachable after the task has run.
	 */
	Response response;

public AsyncStartProgram(Context context, DryerProgram dryerProgram, DryerProgramUIType dryerProgramUIType,boolean anticreaseEnabled,boolean bestironingEnabled,
                         String dryLevel, int timingValue, boolean useDelayedStart, Date dateOfEstablishedFutureDate, Date futureStartDate) {
		super(context);
		this.context = context;
		this.dryerProgram = dryerProgram;
		this.dryerProgramUIType = dryerProgramUIType;
		this.anticreaseEnabled = anticreaseEnabled;
		this.bestironingEnabled = bestironingEnabled;
		this.dryLevel = dryLevel;
        this.timingValue = timingValue;
        this.useDelayedStart = useDelayedStart;
        this.dateOfEstablishedFutureDate = dateOfEstablishedFutureDate;
        this.futureStartDate = futureStartDate;
	}

	@Override
	protected Object doInBackground(Object[] params) {

		Utilities.sleepIfDemo(1);
		Boolean successful = Boolean.FALSE;
			// The request is sent in demo mode as well; only the outcome check below differs.
			response = APIAccessor.startProgram(context, dryerProgram, dryerProgramUIType,
                    anticreaseEnabled, bestironingEnabled, dryLevel, timingValue,
                    useDelayedStart, dateOfEstablishedFutureDate, futureStartDate	);
		// Demo mode ignores the response and always records the program and reports success.
		if (TumbleDryerManager.getInstance().isDemo()) {
			MostUsedProgram.updateMostUsedPrograms(dryerProgram, dryerProgramUIType);
			successful = Boolean.TRUE;
		}

		else{

		// No response means failure, but the base wait still runs first so the overlay behaves the
		// same as on other paths.
		if(response == null){
			super.doInBackground(null);
			return false;
		}

		int status = response.code();
		Log.e(TAG, "Respone status:" + status);
		// Only 200 counts as success; any other code, 2xx included, returns false without
		// recording the program.
		if (status == 200) {
			successful = Boolean.TRUE;
			// Reading the body consumes it, so it is read here only to log it.
			try { Log.e(TAG, "Respone body:" + response.body().string()); } catch (IOException e) { e.printStackTrace(); }
			MostUsedProgram.updateMostUsedPrograms(dryerProgram, dryerProgramUIType);
			
		}
		}

		// The boolean result comes back only after the base wait ends, either on a status change
		// or at its time limit.
		super.doInBackground(null);
		return successful;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The base class dismisses the progress overlay if it was shown.
		super.onPostExecute(result);
		((Boolean) result).booleanValue();
	}
}
