/*
 * Keeps a persisted store of statistics jobs keyed by appliance serial and controls when the
 * NFCStatisticsSynch service is started. addJob replaces what is stored for a serial. spawnJob
 * starts the service only when no launch time is saved under job.last.launch, or when
 * DateTimeUtility.arePassed5minutes says the saved time is old enough. spawnJobNow deletes that
 * time so the next start is not held back. The synch side reads a job with startJob, which stamps
 * its start time, and drops it with removeJob.
 */
package it.pelralix.core.statssynch.managers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.persistence.PersistenceStatistics;
import it.pelralix.core.statssynch.NFCStatisticsSynch;

import java.util.Date;

public class StatisticJobsManager {

    private static final String TAG = "StatisticJobsMNG";

    /**
     * The serial's stored jobs are removed before the new one is added, so new statistics take the
     * place of earlier ones for that serial. Exceptions from either persistence call are printed
     * and swallowed, so the caller gets no signal that storing failed.
     */
    public static void addJob(String interfaceType, String serial, String statistics, Context context) {
        try {

            PersistenceStatistics.removeJobs(serial, context);
            PersistenceStatistics.addJob(serial,interfaceType,statistics, context);

        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Deleting the saved time makes spawnJob take its no-previous-job branch, so the service
     * starts whenever it last ran.
     */
    public static void spawnJobNow(Context context) {
        CandyPreferencesManager.remove("job.last.launch");
        spawnJob(context);
    }

    public static void spawnJob(Context context) {
        Log.d(TAG, "spawnJob() started");
        boolean shouldRun = false;


        String lastLaunchStr = CandyPreferencesManager.getString("job.last.launch");

        if (lastLaunchStr == null) {
            Log.d(TAG, "spawnJob() no previous job. can run");
            shouldRun = true;
        } else {

            // The saved string is the one written by getYYYYMMDDHHMMSS below, parsed back into a
            // Date for the elapsed-time check.
            Date lastLaunch = DateTimeUtility.getDateFromYYYYMMddHHMMSS(lastLaunchStr);
            shouldRun = DateTimeUtility.arePassed5minutes(lastLaunch);

            if (shouldRun) {
                Log.d(TAG, "spawnJob() previous job expired. can run");
            } else {
                Log.d(TAG, "spawnJob() previous job NOT expired. CANNOT run");
            }

        }

        if (shouldRun) {
            // The launch time is saved before the service is started, so the waiting period
            // restarts even when startService throws.
            CandyPreferencesManager.putString("job.last.launch", DateTimeUtility.getYYYYMMDDHHMMSS(new Date()));
            Intent job = new Intent(context, NFCStatisticsSynch.class);
            try {
                context.startService(job);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d(TAG, "spawnJob() service spawned");
        }

        Log.d(TAG, "spawnJob() completed");
    }

    public static String[] startJob(Context context) {
        // The result may be null. Only a four-element array has its first element passed to
        // updateStartAtJob as the key, together with the current time. Arrays of any other shape
        // are returned without being stamped.
        String[] job = PersistenceStatistics.getJob(context);

        /** if there is a job, mark it as started now **/

        if (job != null && job.length == 4) {
            PersistenceStatistics.updateStartAtJob(job[0], DateTimeUtility.getYYYYMMDDHHMMSS(new Date()), context);
        }

        return job;
    }

    public static void removeJob(String serial, Context context) {

        PersistenceStatistics.removeJob(serial, context);

    }
}
