/*
 * Fetches downloadable programs for washers, tumble dryers and NFC dishwashers through
 * ConnectionManager and stores what comes back. The manager passes itself as the delegate, so its
 * callbacks wait 200 ms on a Timer thread, write the programs to PersistenceDT or Persistence, and
 * then post the caller's completion runnable to the main thread. For several dual-tech appliances
 * a shared queue is consumed one entry at a time: each completion runnable starts the next
 * download, and an empty queue runs the final runnable. Washer results are also diffed against the
 * stored list, and the count of new programs is broadcast locally under HomeActivity's action
 * name.
 */
package it.pelralix.core.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.interfaces.CandyDTProgramsDownloadInterface;
import it.pelralix.core.interfaces.CandyNFCDWProgramsDownloadInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.persistence.PersistenceDT;
import it.pelralix.core.washer.axibianca.interfaces.NewProgramCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CandyDownloadableProgramsManager implements
        CandyDTProgramsDownloadInterface,
        CandyNFCDWProgramsDownloadInterface {

    private final Context ctx;
    /**
     * Main-thread handler; every callback posts its completion runnable through it, so completion
     * code runs on the UI thread while persistence work runs on a Timer thread.
     */
    private final Handler handler;
    /**
     * Remaining appliances of the current batch, consumed from the front. It is the caller's list
     * itself, so that list ends up empty.
     */
    private ArrayList<CandyAppliance> dualtechQueue;
    /**
     * Completion of the current batch, run once the queue is empty.
     */
    private Runnable dualtechFinalRunnable;

    private static CandyDownloadableProgramsManager instance;


    public CandyDownloadableProgramsManager(Context ctx) {
        this.ctx = ctx;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazily creates the single instance with the application context, unwrapping an Activity so
     * the singleton does not keep one alive. Not synchronized; the inner null check repeats the
     * outer one.
     */
    public static CandyDownloadableProgramsManager sharedManager() {
        if (instance == null) {
            Context ctx = CandyApplication.getAppContext();
            if (ctx instanceof Activity) {
                Activity a = (Activity) ctx;
                ctx = a.getApplicationContext();
            }
            if (instance == null) {
                instance = new CandyDownloadableProgramsManager(ctx);
            }
        }
        return instance;
    }


    /**
     * Posts the request to the main thread with the fixed token "candy" whatever the brand, the
     * caller's delegate and no completion runnable, so this manager's own storing callbacks are
     * not involved.
     */
    public void downloadWasherDownloadablePrograms(final CandyWasher washer, final CandyDTProgramsDownloadInterface delegate) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                String TOKEN = "candy";
                String interfaceType = washer.interfaceType;
                String productType = washer.productType;
                String connectivity = washer.connectivity;
                ConnectionManager.downloadDTDownloadablePrograms(washer, TOKEN, interfaceType, productType, connectivity, ctx, delegate, null);
            }
        });
    }

    /**
     * Same as the CandyWasher overload, for a DishWasher model: main thread, token "candy",
     * caller's delegate.
     */
    public void downloadWasherDownloadablePrograms(final DishWasher washer, final CandyDTProgramsDownloadInterface delegate) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                String TOKEN = "candy";
                String interfaceType = washer.interfaceType;
                String productType = washer.productType;
                String connectivity = washer.connectivity;
                ConnectionManager.downloadDTDownloadablePrograms(washer, TOKEN, interfaceType, productType, connectivity, ctx, delegate, null);
            }
        });
    }

    /**
     * Single-appliance download; runs at once when already on the main thread, otherwise hops
     * there through the given activity.
     */
    public void downloadDTDownloadableProgs(final CandyAppliance dualtechAppl, final String dualtechApplUID, final Runnable finishedRunnable, final Activity __context) {

        if(Utility.isMainThread()) {
            __downloadDTDownloadableProgs(dualtechAppl, dualtechApplUID, finishedRunnable, __context);
        } else {
            Utility.runOnMainThread(__context, new Runnable() {
                @Override
                public void run() {
                    __downloadDTDownloadableProgs(dualtechAppl, dualtechApplUID, finishedRunnable, __context);
                }
            });
        }
    }

    /**
     * Batch variant with the same thread rule; the list is then handed to the queue.
     */
    public void downloadDTDownloadableProgs(final Context __context, final ArrayList<CandyAppliance> dualtechApplianceToDownload, final Runnable finishedRunnable) {

        if(Utility.isMainThread()) {
            __downloadDTDownloadableProgs(dualtechApplianceToDownload, finishedRunnable, __context);
        } else {
            Utility.runOnMainThread(__context, new Runnable() {
                @Override
                public void run() {
                    __downloadDTDownloadableProgs(dualtechApplianceToDownload, finishedRunnable, __context);
                }
            });
        }
    }

    private void __downloadDTDownloadableProgs(CandyAppliance dualtechAppl, String dualtechApplUID, final Runnable finishedRunnable, Activity __context) {

        // Brand decides the token: "candy" for Candy, "hoover" for any other brand.
        String TOKEN = (CandyApplication.isCandy(CandyApplication.getBrand(__context.getApplicationContext()))) ? "candy" : "hoover";
        String interfaceType = dualtechAppl.interfaceType;
        String productType = dualtechAppl.productType;

        // Tumble dryers use the dryer download with the given uid; every other product type uses
        // the washer download with connectivity. finishedRunnable comes back through this
        // manager's callbacks.
        if (productType.equalsIgnoreCase("tumble_dryer")) {
            // tumbledryer
            ConnectionManager.downloadTumbleDryerDTDownloadablePrograms(dualtechAppl, TOKEN, interfaceType, productType, dualtechApplUID, __context.getApplicationContext(), this, finishedRunnable);
        } else {
            // washer
            String connectivity = dualtechAppl.connectivity;
            ConnectionManager.downloadDTDownloadablePrograms(dualtechAppl, TOKEN, interfaceType, productType, connectivity, __context.getApplicationContext(), this, finishedRunnable);
        }

    }

    /**
     * A batch started while another is running takes over both fields, so the running chain
     * continues on the new list and the earlier final runnable is never run.
     */
    private void __downloadDTDownloadableProgs(ArrayList<CandyAppliance> dualtechApplianceToDownload, final Runnable finishedRunnable, Context __context) {

        dualtechQueue = dualtechApplianceToDownload;
        dualtechFinalRunnable = finishedRunnable;
        startDownloadingDualtech();
    }

    /**
     * Each download's completion runnable calls back here, so appliances go strictly one after
     * another. Example: queue [dryer, washer] → dryer download; its completion removes the washer
     * and downloads it; the next completion finds the queue empty and runs the final runnable. A
     * failed download also posts its runnable, so the batch carries on. The final runnable is run
     * directly and must not be null.
     */
    private void startDownloadingDualtech() {

        if (dualtechQueue == null || dualtechQueue.size() == 0) {
            dualtechFinalRunnable.run();
            return;
        }

        // Removes the head, shrinking the caller's list too.
        CandyAppliance dualtechAppl = dualtechQueue.remove(0);
        // Brand is read from the app context, since no Activity is at hand in the chained steps.
        String TOKEN = (CandyApplication.isCandy(CandyApplication.getBrand(CandyApplication.getAppContext()))) ? "candy" : "hoover";
        String interfaceType = dualtechAppl.interfaceType;
        String productType = dualtechAppl.productType;

        if (productType.equalsIgnoreCase("tumble_dryer")) {
            // tumbledryer
            ConnectionManager.downloadTumbleDryerDTDownloadablePrograms(dualtechAppl, TOKEN, interfaceType, productType, dualtechAppl.uid, ctx.getApplicationContext(), this, new Runnable() {
                @Override
                public void run() {
                    startDownloadingDualtech();
                }
            });
        } else {
            // washer
            String connectivity = dualtechAppl.connectivity;
            ConnectionManager.downloadDTDownloadablePrograms(dualtechAppl, TOKEN, interfaceType, productType, connectivity, ctx, this, () -> {
                startDownloadingDualtech();
            });
        }

    }


    /**
     * Compares the freshly downloaded list with the stored one for this type, reports the
     * difference to the optional callback, then broadcasts the appliance uid with the count of new
     * programs, 0 when the diff is null.
     */
    public void checkNewPrograms(CandyAppliance dualtechAppl, String type, List<WasherDTDownloadableProgram> __newPrograms, NewProgramCallback callback) {

        List<WasherDTDownloadableProgram> downloadedPrograms = PersistenceDT.loadDownloadablePrograms(type, ctx);
        List<WasherDTDownloadableProgram> programsDiff = getNewPrograms(downloadedPrograms, __newPrograms);

        if (callback != null) {
            callback.programsDiff(programsDiff, type);
        }

        Intent i = new Intent(HomeActivity.getNEW_PROGRAM_CALLBACK());
        i.putExtra(HomeActivity.getNEW_PROGRAM_APPLIANCE_ID(), dualtechAppl.uid);
        int diffCount = (programsDiff != null) ? programsDiff.size() : 0;
        i.putExtra(HomeActivity.getNEW_PROGRAM_PROGRAMS_DIFF_COUNT(), diffCount);

        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }

    @Override
    public void onProgramsDownloaded(final CandyAppliance candyAppliance, final List<WasherDTDownloadableProgram> result, final String applianceType, final Runnable finishRun) {

        // Storing runs after 200 ms on a new Timer thread, off the main thread.
        Timer t = new Timer();

        t.schedule(new TimerTask() {
            @Override
            public void run() {

                // Must run before the clear and save below: it loads the stored list, and after
                // saving it would find nothing new.
                checkNewPrograms(candyAppliance, applianceType, result, null);

                // The stored list for this type is replaced wholesale by the new one.
                PersistenceDT.clearDTDownloadablePrograms(applianceType, ctx);
                PersistenceDT.saveDTDownloadPrograms(ctx, result, applianceType);
                // Completion returns to the main thread; in a batch this starts the next download.
                handler.post(finishRun);
            }
        }, 200);
    }

    public void sdd() {

    }

    /**
     * Returns null when nothing was stored before, so a first download reports no new programs.
     * Otherwise a program counts as new when no stored one shares its uid, yet only the two mask
     * programs are kept. Example: stored [A, B], downloaded [A, C]; C is new, so the result is [C]
     * when C is a mask program and an empty list otherwise.
     */
    private List<WasherDTDownloadableProgram> getNewPrograms(List<WasherDTDownloadableProgram> downloadedPrograms, List<WasherDTDownloadableProgram> downLoadedNowPrograms) {

        List<WasherDTDownloadableProgram> newPrograms = null;

        if (downloadedPrograms == null || downloadedPrograms.size() == 0) {
            return newPrograms;
        }

        for (WasherDTDownloadableProgram downNowProg : downLoadedNowPrograms) {

            if (getProgramFromArray(downNowProg, downloadedPrograms) == null) {

                if (newPrograms == null)
                    newPrograms = new ArrayList<WasherDTDownloadableProgram>();

                if (downNowProg.name.equals("WM_WD_PROGRAM_IOT_WASH_NAME_MASKS_SANIFICATION") || downNowProg.name.equals("WM_WD_PROGRAM_IOT_WASH_NAME_MASKS_REFRESH")) {
                    newPrograms.add(downNowProg);

                }
            }
        }

        return newPrograms;
    }

    /**
     * Matches by uid only; stored entries with a null uid never match, so a downloaded program
     * with a null uid always counts as new.
     */
    private WasherDTDownloadableProgram getProgramFromArray(WasherDTDownloadableProgram prog, List<WasherDTDownloadableProgram> progs) {

        for (WasherDTDownloadableProgram p : progs) {
            if (p.uid != null && p.uid.equals(prog.uid))
                return p;
        }

        return null;
    }

    /**
     * Nothing is stored on failure; the runnable is still posted so a batch moves on.
     */
    @Override
    public void onProgramsDownloadFail(final CandyAppliance candyAppliance, final Throwable t, final String applianceType, final Runnable finishRun) {

        handler.post(finishRun);
    }

    /**
     * Extended programs are replaced per type and saved with the appliance id, after the same 200
     * ms delay.
     */
    @Override
    public void onProgramsDownloadedDT(final CandyAppliance candyAppliance, final List<CandyDTStorableProgram> result, final String applianceType, final String applianceId, final Runnable finishRun) {

        Timer t = new Timer();

        t.schedule(new TimerTask() {
            @Override
            public void run() {

                PersistenceDT.clearExtendedDTDownloadablePrograms(applianceType, ctx);
                PersistenceDT.saveExtendedDTDownloadPrograms(ctx, result, applianceType, applianceId);
                handler.post(finishRun);
            }
        }, 200);
    }

    //NFC DW Programs

    public void downloadDWDownloadableProgs(CandyAppliance nfcDWAppl, String nfcDWUID, final Runnable finishedRunnable) {
        // Dishwasher downloads take "0" for Candy and "1" for other brands. This variant calls
        // ConnectionManager on the calling thread.
        String TOKEN = (CandyApplication.isCandy(CandyApplication.getBrand(CandyApplication.getAppContext()))) ? "0" : "1";
        String interfaceType = nfcDWAppl.interfaceType;
        ConnectionManager.downloadDishwasherNFCPrograms(TOKEN, this, finishedRunnable);

    }

    /**
     * Same token rule, but the request is posted to the main thread.
     */
    public void downloadDWDownloadableProgsForWifi(final CandyAppliance nfcDWAppl, String nfcDWUID, final Runnable finishedRunnable) {
        String TOKEN = (CandyApplication.isCandy(CandyApplication.getBrand(CandyApplication.getAppContext()))) ? "0" : "1";
        final String interfaceType = nfcDWAppl.interfaceType;
        final String finalTOKEN = TOKEN;
        final CandyDownloadableProgramsManager responders = this;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectionManager.downloadDishwasherNFCProgramsWifi(finalTOKEN, responders, finishedRunnable);
            }
        });
    }

    /**
     * Stores the dishwasher programs under type "dishwasher" and records an app status before
     * posting completion to the main thread.
     */
    @Override
    public void onProgramsDWDownloaded(final List<CandyDishWasherNFCStorableProgram> result, final Runnable finishRun) {

        Timer t = new Timer();

        t.schedule(new TimerTask() {
            @Override
            public void run() {

                Persistence.insertNFCDWStorablePrograms(result, ctx, "", "dishwasher");
                CandyDataManager.updateAppStatus("already.enrolled.something", ctx);
                handler.post(finishRun);
            }
        }, 200);
    }

    /**
     * Failure only posts the runnable; nothing is stored.
     */
    @Override
    public void onProgramsDWDownloadFail(final Throwable t, final Runnable finishRun) {
        handler.post(finishRun);
    }

}
