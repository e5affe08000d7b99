/*
 * Keeps the user's server-side profile and appliance favourites in step with local storage. A
 * repeating timer fires on its own thread and, when checks are allowed, posts a token check to the
 * main looper; the token check then requests the user data from the connection manager. A
 * successful response starts a chain on a one-shot timer thread: privacy, then personal data, then
 * washer, dishwasher and oven favourites. Each appliance step either applies newer remote data,
 * uploads newer local data and waits for the upload callback to resume the chain, or does nothing.
 * The chain ends in checkCompleted, which clears the checking flag so the next timer tick can
 * start a new cycle.
 */
package it.pelralix.core.datamanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.connectionmanager.AuthUserDataInterface;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.interfaces.AuthFavSynchInterface;
import it.pelralix.core.interfaces.CandyDishWasherFavoriteChangesInterface;
import it.pelralix.core.interfaces.CandyOvenFavoriteChangesInterface;
import it.pelralix.core.interfaces.CandyUpdaterRegisterInterface;
import it.pelralix.core.interfaces.CandyUserPersonalDataChangedInterface;
import it.pelralix.core.interfaces.CandyWasherFavoriteChangesInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyDishWasherCommand;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.common.CandyOvenFavourite;
import it.pelralix.core.models.common.CandyOvenStep;
import it.pelralix.core.models.common.CandyWasherFavourite;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyOvenProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for both the user-data request and the favourite uploads, so the
 * connection manager resumes the sync chain through onDataUserSuccess, onDataUserFailure,
 * onLocalDataUloaded and onLocalDataUloadedFailed.
 */
public class CandyUserSynchManager implements AuthUserDataInterface,  AuthFavSynchInterface {
    /**
     * Lazily created singleton with no locking; the Context passed on the first getInstance call
     * is the one kept for the whole life of the instance.
     */
    public static CandyUserSynchManager instance = null;
    public static CandyUserSynchManager getInstance(Context ctx) {
        if (instance == null) instance = new CandyUserSynchManager(ctx);
        return instance;
    }

    /**
     * Cancels the timer before dropping the Context and the instance, so a later getInstance
     * builds a fresh manager with a new Context.
     */
    public static void terminate() {
        stopWatching();
        instance.ctx = null;
        instance = null;
    }

    /**
     * Static wrappers do nothing until getInstance has created the instance, so getInstance must
     * be called before startWatching has any effect.
     */
    public static void startWatching() {
        if (instance != null) instance.__startWatching();
    }

    public static void stopWatching() {
        if (instance != null) instance.__stopWatching();
    }



    /**
     * Used by every persistence, network and log call, and cleared by terminate.
     */
    private Context ctx;
    private final static String tag = "[userupd]";
    ArrayList<CandyUpdaterRegisterInterface> registered = new ArrayList<>();
    ConnectionManager connection = new ConnectionManager();


    /**
     * Written on the caller's thread by start and stop and read on the timer thread, hence
     * volatile; a false value makes each tick skip its check while the timer keeps running.
     */
    private volatile boolean shouldCheck = true;


    private ArrayList<CandyWasherFavoriteChangesInterface> washFavSynchRegistered = new ArrayList<>();
    private ArrayList<CandyDishWasherFavoriteChangesInterface> dishFavSynchRegistered = new ArrayList<>();
    private ArrayList<CandyUserPersonalDataChangedInterface> dataSynchRegistered = new ArrayList<>();
    private ArrayList<CandyOvenFavoriteChangesInterface> ovenFavSynchRegistered = new ArrayList<>();

    /**
     * Rebuilt on each start and cancelled and nulled on stop; calling start twice without a stop
     * replaces the reference while the earlier timer keeps running.
     */
    private Timer  checkingTimer;
    /**
     * Guards against overlapping cycles: set by the timer task before the check is posted and
     * cleared only by checkCompleted or onDataUserFailure.
     */
    private volatile boolean checking;

    /**
     * Bound to the main looper, so every posted Runnable (token check, listener notifications,
     * uploads) runs on the UI thread whatever thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public CandyUserSynchManager(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Demo mode and kiosk mode never start the timer.
     */
    private void __startWatching() {
        if (CandyApplication.isDemo(ctx)) return;
        if (CandyApplication.isKiosk) return;

        // The timer thread is not a daemon; the first tick comes after 5000 ms and later ticks
        // follow every 60000 ms.
        checkingTimer = new Timer("updateSettings-timer", false );
        checkingTimer.schedule(new CheckTimerTask(), 5000, 60000);
        shouldCheck = true;

        CNYLog.d(tag, "updater started", ctx);
    }

    /**
     * Only demo mode returns early here, so stopping in kiosk mode still clears shouldCheck and
     * cancels any timer.
     */
    private void __stopWatching() {
        if (CandyApplication.isDemo(ctx)) return;

        shouldCheck = false;
        if(checkingTimer != null) {
            checkingTimer.cancel();
            checkingTimer = null;
        }
        CNYLog.d(tag, "updater stopped", ctx);
    }

    /**
     * Runs on the timer's background thread and only decides whether to start a cycle; all network
     * work is handed to the main-looper handler.
     */
    private class CheckTimerTask extends TimerTask {
        @Override
        public void run() {
            boolean localnetwork = CandyNetworkUtility.isLocalNetwork(ctx);
            boolean demo = CandyApplication.isDemo(ctx);

            // A cycle starts only when CandyNetworkUtility.isLocalNetwork reports true, demo mode
            // is off, no cycle is running and watching is enabled; otherwise the tick is logged
            // and skipped.
            if(localnetwork && !demo && !checking && shouldCheck) {
                CNYLog.d(tag, "willCheck", ctx);
                // Set before posting so that a tick arriving before the posted Runnable runs sees
                // a cycle already in progress and skips.
                checking = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Demo mode is checked again on the main thread; when runIfDemo returns
                        // true the posted check returns without requesting user data.
                        if (CandyApplication.runIfDemo(new Runnable() {
                            @Override
                            public void run() {}
                        }, ctx)) return;
                        checkUserData();
                    }
                });
            } else {
                CNYLog.d(tag, "check skipped", ctx);
            }
        }
    }


    /**
     * The user-data request is sent only from the first Runnable given to checkToken; the second
     * Runnable does nothing, so no request is made in that case.
     */
    private void checkUserData() {
        CandyNetworkUtility.checkToken(ctx, new Runnable() {
            @Override
            public void run() {
                // Passing this makes onDataUserSuccess or onDataUserFailure the next step of the
                // cycle.
                connection.requestUserDataForSynch(ctx, CandyUserSynchManager.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * Latest server response; every check step and upload reads from it, success replaces it and
     * failure sets it to null.
     */
    private CandyUserData userData;

    /**
     * Null registrants are ignored and a registrant already in the list is not added again, so
     * each listener gets each notification at most once; the other register and deregister methods
     * follow the same rules.
     */
    public void registerForOvenChangesNotification(CandyOvenFavoriteChangesInterface registeree) {
        if(registeree == null ) return;
        if(ovenFavSynchRegistered != null && !ovenFavSynchRegistered.contains(registeree)){
            ovenFavSynchRegistered.add(registeree);
        }
    }
    /**
     * Removing a listener that is not registered, or passing null, leaves the list unchanged.
     */
    public void deregisterForOvenChangesNotification(CandyOvenFavoriteChangesInterface registeree) {
        if(registeree == null ) return;
        if(ovenFavSynchRegistered != null && ovenFavSynchRegistered.contains(registeree)){
            ovenFavSynchRegistered.remove(registeree);
        }
    }




    public void registerForPersonalDataNotification(CandyUserPersonalDataChangedInterface registeree) {
        if(registeree == null ) return;
        if(dataSynchRegistered != null && !dataSynchRegistered.contains(registeree)){
            dataSynchRegistered.add(registeree);
        }
    }

    public void deregisterForPersonalDataNotification(CandyUserPersonalDataChangedInterface registeree) {
        if(registeree == null ) return;
        if(dataSynchRegistered != null && dataSynchRegistered.contains(registeree)){
            dataSynchRegistered.remove(registeree);
        }
    }

    public void registerForWasherFavoriteChangesNotification(CandyWasherFavoriteChangesInterface registeree) {
        if(registeree == null ) return;
        if(washFavSynchRegistered != null && !washFavSynchRegistered.contains(registeree)){
            washFavSynchRegistered.add(registeree);
        }
    }

    public void deregisterForWasherFavoriteChangesNotification(CandyWasherFavoriteChangesInterface deregisteree) {
        if(deregisteree == null ) return;
        if(washFavSynchRegistered != null && washFavSynchRegistered.contains(deregisteree)){
            washFavSynchRegistered.remove(deregisteree);
        }
    }


    public void registerForDishWasherFavoriteChangesNotification(CandyDishWasherFavoriteChangesInterface registeree) {
        if(registeree == null ) return;
        if(dishFavSynchRegistered != null && !dishFavSynchRegistered.contains(registeree)){
            dishFavSynchRegistered.add(registeree);
        }
    }

    public void deregisterForDishWasherFavoriteChangesNotification(CandyDishWasherFavoriteChangesInterface deregisteree) {
        if(deregisteree == null ) return;
        if(dishFavSynchRegistered != null && dishFavSynchRegistered.contains(deregisteree)){
            dishFavSynchRegistered.remove(deregisteree);
        }
    }

    /**
     * Ends the cycle at once: clearing checking lets the next timer tick retry, and userData is
     * dropped so stale data is not reused.
     */
    @Override
    public void onDataUserFailure(Throwable error, JSONObject errorResponse) {
        checking = false;
        userData = null;
    }

    /**
     * Stores the response first, because every later step reads userData instead of taking it as a
     * parameter.
     */
    @Override
    public void onDataUserSuccess(CandyUserData __userData, JSONObject data) {
        userData = __userData;

        // A new one-shot Timer runs performChecks 5000 ms later, so the whole reconciliation
        // chain, apart from posted work, runs on that timer's thread rather than the caller's.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                performChecks();
            }
        }, 5000);
    }

    /**
     * When the current privacy terms are not accepted, listeners hear onPrivacyChanged on the main
     * thread and the chain stops here, leaving checking set; resumeAfterPrivacyChange continues
     * the chain from the personal-data step.
     */
    private void performChecks() {
        if (!userData.acceptedCurrentPrivacy()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyPrivacyChanged();
                }
            });
            return;
        }
        checkPersonalData();
    }


    /**
     * Compares the server copy with the stored copy using CandyUserData.isDifferent, and on a
     * difference overwrites the local copy before telling listeners.
     */
    private void checkPersonalData() {
        CandyUserData local = CandyDataManager.loadUserData(ctx);

        /* check if data is different */
        if (userData.isDifferent(local)) {
            /* is different, change local with new user data */
            CandyDataManager.saveUserData(userData, ctx);
            // Saving happens on the background thread and only the notification is posted, so
            // listeners on the main thread read data that is already saved.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyPersonalDataChanged();
                }
            });
        }

        // Favourite checks run whether or not personal data changed; washer is always the first
        // appliance in the chain.
        checkWasherFavs();
    }

    /**
     * Called only from main-thread Runnables; listeners are called in registration order.
     */
    private void notifyPersonalDataChanged() {
        for(CandyUserPersonalDataChangedInterface cupdci : dataSynchRegistered) {
            cupdci.onDataChanged();
        }
    }


    /**
     * Same listener list as personal data changes; only the callback differs.
     */
    private void notifyPrivacyChanged() {
        for(CandyUserPersonalDataChangedInterface cupdci : dataSynchRegistered) {
            cupdci.onPrivacyChanged();
        }
    }

    /**
     * Last link of the chain: every branch ends in checkCompleted, either directly here or through
     * the upload callbacks for the oven type.
     */
    private void checkOvenFavs() {
        CandyAppliance ap = CandyDataManager.getInstance().get("oven");
        if(ap == null) {
            checkCompleted();
            return;
        }
        String remoteModel = userData.getOvenCacheModel();
        String localModel = ap.model;
        // A null remote model never matches, so with favourites stored locally the upload branch
        // below is taken.
        boolean modelMatch = (remoteModel != null && remoteModel.equalsIgnoreCase(localModel));
        CNYLog.d(tag, "checkOvenFavs()", ctx);
        String remoteTs = userData.getOvenCacheTimestamp();
        String localTs = CandyDataManager.geOvenCacheTimestamp(ctx);

        CNYLog.d(tag, "remote ts = " + remoteTs + "; local ts = " + localTs, ctx);

	    /* check which data is newer */
        /* if remote data is newer apply to local */
        if (isNewer(remoteTs, localTs)) {
            // For the oven, newer remote data is applied even when the models differ; only the
            // washer step requires a model match before downloading.
            CNYLog.d(tag, "remote data is newer. download", ctx);

            applyRemoteDataOven(userData.ovenCache, remoteTs);
            checkCompleted();

	        /* if local data is newer upload */
        } else if (isNewer(localTs, remoteTs) || (remoteTs == null && localDatafound("oven")) || (!modelMatch && localDatafound("oven"))) {
            // Upload is chosen when local is newer, when the server has no timestamp and
            // favourites exist locally, or when the models differ and favourites exist locally.
            // Example: remoteTs null and two stored oven favourites gives an upload.
            CNYLog.d(tag, "local data is newer. download", ctx);

            // checkCompleted is not called here; the chain ends when onLocalDataUloaded or
            // onLocalDataUloadedFailed arrives with type "oven".
            uploadLocalDataOven(userData.ovenCache, userData.getUid(), localTs);

	        /* if the two dates match, then we do not do anything, we're already synchronized */
        } else {
            // Reached when the timestamps are equal, both are missing, or neither parses, and no
            // upload condition holds with local favourites.
            CNYLog.d(tag, "tss match. nop", ctx);
            checkCompleted();
        }


    }

    /**
     * Single place where a successful chain clears the checking flag, letting the next 60-second
     * tick start a new cycle.
     */
    private void checkCompleted() {
        checking = false;
    }


    /**
     * First appliance step; every branch hands on to checkDishFavs, directly or through the upload
     * callbacks for the "washer" type.
     */
    private void checkWasherFavs() {
        CandyAppliance ap = CandyDataManager.getInstance().get("washer");
        if(ap == null) {
            checkDishFavs();
            return;
        }
        String remoteModel = userData.getWasherCacheModel();
        String localModel = ap.model;
        // A null remote model never matches, which both blocks the download branch and makes an
        // upload possible when local favourites exist.
        boolean modelMatch = remoteModel != null && remoteModel.equalsIgnoreCase(localModel);
        CNYLog.d(tag, "checkWasherFavs()", ctx);
        String remoteTs = userData.getWasherCacheTimestamp();
        String localTs = CandyDataManager.getWasherCacheTimestamp(ctx);

        CNYLog.d(tag, "remote ts = " + remoteTs + "; local ts = " + localTs, ctx);

	    /* check which data is newer */
        /* if remote data is newer apply to local */
        if (modelMatch && isNewer(remoteTs, localTs)) {
            // Remote data is applied only when the remote washer model equals the local one,
            // ignoring case. Example: remote model differs and remote is newer, so with local
            // favourites stored the upload branch runs; without them nothing happens.
            CNYLog.d(tag, "remote data is newer. download", ctx);

            applyRemoteDataWasher(userData.washerCache, remoteTs);
            checkDishFavs();

	        /* if local data is newer upload */
        } else if (isNewer(localTs, remoteTs) || (remoteTs == null && localDatafound("washer")) || (!modelMatch && localDatafound("washer"))) {
            // Same upload conditions as the oven step; the download branch was skipped here either
            // because remote is not newer or because the models differ.
            CNYLog.d(tag, "local data is newer. download", ctx);

            // checkDishFavs is not called on this path; onLocalDataUloaded or
            // onLocalDataUloadedFailed with type "washer" continues the chain.
            uploadLocalDataWasher(userData.washerCache, userData.getUid(), localTs);

	        /* if the two dates match, then we do not do anything, we're already synchronized */
        } else {
            CNYLog.d(tag, "tss match. nop", ctx);
            checkDishFavs();
        }


    }

    /**
     * Reports whether the current appliance of the given type has at least one stored favourite. A
     * missing appliance returns false, and a type other than "washer", "dishwasher" or "oven"
     * leaves cf null and also returns false.
     */
    private boolean localDatafound(String candyApplianceType){

        boolean ret = true;
        ArrayList<CandyFavourite> cf = null;

        if(candyApplianceType.equals("washer")){
            CandyAppliance ap = CandyDataManager.getInstance().get("washer");
            if(ap == null) return false;
            String applianceUid = ap.uid;

            cf = Persistence.getFavourites(ctx, "washer", applianceUid, null);
        }
        else if(candyApplianceType.equals("dishwasher")){
            CandyAppliance ap = CandyDataManager.getInstance().get("dishwasher");
            if(ap == null) return false;
            String applianceUid = ap.uid;

            cf = Persistence.getFavourites(ctx, "dishwasher", applianceUid, null);

        }else if(candyApplianceType.equals("oven")){
            CandyAppliance ap = CandyDataManager.getInstance().get("oven");
            if(ap == null) return false;
            String applianceUid = ap.uid;

            cf = Persistence.getFavourites(ctx, "oven", applianceUid, null);

        }

        // Null and empty lists both count as no local data.
        if(cf != null && cf.size() > 0)
            ret = true;
        else
            ret = false;

        return ret;
    }


    /**
     * Builds the oven upload body from every stored oven favourite and posts the request;
     * applianceUid here is the user uid passed by checkOvenFavs.
     */
    private void uploadLocalDataOven(JSONObject washerCache, final String applianceUid, String localTs) {

        // Local data is newer: build the timestamp to send.
        String newServerDateStamp = null;
        // With no local timestamp the upload is stamped with the device's current time converted
        // to GMT; otherwise the stored timestamp is parsed and re-serialized in server format.
        if(localTs==null){ // There's no local timestamp, use current date of the device.
            Date currentDate = DateTimeUtility.toGMTDate(Calendar.getInstance().getTime());
            newServerDateStamp = DateTimeUtility.serverTimestampFromDate(currentDate);
        }else{
            Date localDate = DateTimeUtility.getDateFromServerDateSring(localTs);
            DateTimeUtility.toGMTDate(localDate);
            newServerDateStamp = DateTimeUtility.serverTimestampFromDate(localDate);
        }
        
	   
	    /* set up timestamp */
        final String timestamp = newServerDateStamp;

        CandyAppliance ap = CandyDataManager.getInstance().get("oven");

        // Oven favourites are loaded without filtering by appliance uid, unlike the washer and
        // dishwasher uploads.
        ArrayList<CandyOvenFavourite> cof = Persistence.getOvenFavourites(ctx);

        /* we prepare data for upload in an array */
        JSONArray fav = new JSONArray();

        try{




            // Each favourite becomes one sequence; a JSONException stops the loop, and sequences
            // already built are still sent.
            for(int i = 0; i < cof.size(); i++)
            {
                CandyOvenFavourite cfTemp = cof.get(i);
                String sName = cfTemp.getName();
                JSONObject seq = new JSONObject();
                JSONArray steps = new JSONArray();

                for(int j = 0; j < cfTemp.size(); j++)
                {
                    CandyOvenStep cos = cfTemp.get(j);
                    // Stored durations are in minutes while the upload carries seconds: 45 minutes
                    // becomes 2700.
                    int duration = cos.getMinDuration() * 60;
                    int temperature = cos.getTemperatureIOS();
                    int selectorPosition = cos.getSelectorPos();
                    int step = cos.getOrder();

                    JSONObject tmpStep = new JSONObject();

                    /* each step: temperature, position, programSelectorPosition, duration (minutes * 60) */
                    tmpStep.put("temperature", temperature);
                    // The step's own order value becomes its position inside the sequence.
                    tmpStep.put("position", step);
                    tmpStep.put("programSelectorPosition", selectorPosition);
                    tmpStep.put("duration", duration);
                    steps.put(tmpStep);

                }

                seq.put("name", sName );
                // Sequence position is the favourite's index in the loaded list, so the first
                // favourite gets 0.
                seq.put("position", i );
                seq.put("steps", steps);

                fav.put(seq);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        /* we must prepare the final json object with the array of oven sequences in a jsonobject */
        final JSONObject params = new JSONObject();
        // The upload body carries the sequences, the timestamp computed above and the local oven
        // model, which the server later returns as the oven cache model.
        try {
            params.put("sequences", fav);
            params.put("updatedAt", timestamp);
            params.put("model", ap.model);

            // The request is posted to the main thread; the same timestamp is passed so that
            // onLocalDataUloaded can store it as the new local timestamp.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connection.updateOvenFav(params, timestamp, applianceUid, "oven", ctx, CandyUserSynchManager.this);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds one upload entry for every stored washer program, favourite or not, so the server
     * also gets last-start information for non-favourite programs.
     */
    private void uploadLocalDataWasher(JSONObject washerCache, final String applianceUid, String localTs) {

        // Local data is newer: build the timestamp to send.
        String newServerDateStamp = null;
        if(localTs==null){ // There's no local timestamp, use current date of the device.
            Date currentDate = DateTimeUtility.toGMTDate(Calendar.getInstance().getTime());
            newServerDateStamp = DateTimeUtility.serverTimestampFromDate(currentDate);
        }else{
            Date localDate = DateTimeUtility.getDateFromServerDateSring(localTs);
            newServerDateStamp = DateTimeUtility.serverTimestampFromDate(localDate);
        }

        /* set up timestamp */
        final String timestamp = newServerDateStamp;

        CandyAppliance ap = CandyDataManager.getInstance().get("washer");


        // Looks up the appliance again; checkWasherFavs has already confirmed that a washer
        // exists.
        String uid = ap.uid;

        /* first we load all the programs for the selected washing machine from local storage */
        ArrayList<CandyProgram> programs = Persistence.fastLoadProgramsForAppliance(ap, ctx);

        /* then we load favs of the given type and given appliance */
        ArrayList<CandyFavourite> favourites = Persistence.getFavourites(ctx, "washer", uid, programs);

        /* we prepare data for upload in an array */
        JSONArray fav = new JSONArray();

        /* we then cycle through all programs and create favorite parameters - if a program IS NOT favorite then we should see its last started
         * at in order to upload it if so, and set favorite to false anyway */

        for (CandyProgram p : programs) {
            /* if position is 0 there is an exception and we skip */
            if (p.position == 0) continue;

            // Per-program values default to empty strings; empty values are left out of the JSON
            // entry below.
            String lastStartedAt = p.lastStartedAt;
            String lastStartedParams = p.lastStartedParams;
            String temperature = "";
            String spinSpeed = "";
            String soilLevel = "";
            String otherOptions = "";
            // Favourite status is decided by isFavorite against the favourites loaded for this
            // washer uid.
            boolean isFavorite = isFavorite(p, favourites);

            // The last-start parameters are unserialized into temperature, spin, soil and options;
            // any exception while reading them leaves all four empty, so none of them is sent.
            if (lastStartedParams != null) {
                try {
                    HashMap<String, String> lastParams = CandyWasherCommand.getParametersUnserialized(lastStartedParams);
                    temperature = CandyStringUtility.normalize(lastParams.get(CandyWasherProgram.PARAM_TEMP));
                    spinSpeed = CandyStringUtility.normalize(lastParams.get(CandyWasherProgram.PARAM_SPIN));
                    soilLevel = CandyStringUtility.normalize(lastParams.get(CandyWasherProgram.PARAM_SOIL));
                    otherOptions = CandyStringUtility.normalize(lastParams.get(CandyWasherProgram.PARAM_OPTS));
                } catch (Exception e) {
                    /* unreadable parameters: send none of them */
                    temperature = "";
                    spinSpeed = "";
                    soilLevel = "";
                    otherOptions = "";
                }
            }



    		/* we now create the object for this program */
            JSONObject tmp = new JSONObject();

    		/* we now put the various fields */
    		/* lastStartedAt is only added when present */
            try {
                // lastStartedAt is sent only when it is non-empty; findLatest on the receiving
                // side relies on its absence for programs never started.
                if (lastStartedAt != null && !lastStartedAt.isEmpty()) {
                    tmp.put("lastStartedAt", lastStartedAt);
                }
                tmp.put("favorite", isFavorite);
                tmp.put("position", new Integer(p.position));
                // Numeric fields are sent as integers parsed from the normalized strings; for
                // example a stored temperature of "40" is sent as 40.
                if (!temperature.isEmpty()) {
                    tmp.put("temperature", new Integer(temperature));
                }
                if (!spinSpeed.isEmpty()) {
                    tmp.put("spinSpeed", new Integer(spinSpeed));
                }
                if (!soilLevel.isEmpty()) {
                    tmp.put("soilLevel", new Integer(soilLevel));
                }
                if (!otherOptions.isEmpty()) {
                    tmp.put("options", new Integer(otherOptions));
                }
    			/* then include the object into the array */
                fav.put(tmp);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /* we must prepare the final json object with the array of washer data in a jsonobject */
        final JSONObject params = new JSONObject();
        try {
            // The washer body uses the key "programs", unlike the oven's "sequences", and carries
            // the local model used by the model check on the next cycle.
            params.put("programs", fav);
            params.put("updatedAt", timestamp);
            params.put("model", ap.model);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    connection.updateWasherDishwasherFavs(params, timestamp, applianceUid, "washer", ctx, CandyUserSynchManager.this);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * After a successful upload the server timestamp becomes the local timestamp, so the next
     * cycle finds both equal and does nothing; then the chain moves to the next appliance: washer
     * to dishwasher, dishwasher to oven, oven to completion.
     */
    @Override
    public void onLocalDataUloaded(String remoteTs, String candyApplianceType) {

        if (candyApplianceType.equals("washer")){
            CandyDataManager.setWasherCacheTimestamp(remoteTs, ctx);
            checkDishFavs();
        }else if (candyApplianceType.equals("dishwasher")){
            CandyDataManager.setDishwasherCacheTimestamp(remoteTs, ctx);
            checkOvenFavs();
        }else if (candyApplianceType.equals("oven")){
            CandyDataManager.setOvenCacheTimestamp(remoteTs, ctx);
            checkCompleted();
        }

    }

    /**
     * A failed upload keeps the old local timestamp, so the next cycle chooses upload again, while
     * the chain still moves on in the same order.
     */
    @Override
    public void onLocalDataUloadedFailed(String candyApplianceType) {
        if (candyApplianceType.equals("washer"))
            checkDishFavs();
        else if  (candyApplianceType.equals("dishwasher"))
            checkOvenFavs();
        else if  (candyApplianceType.equals("oven"))
            checkCompleted();
    }

    /**
     * Linear scan that returns true at the first favourite matching the program by position or by
     * the name comparison; an empty list gives false.
     */
    private boolean isFavorite(CandyProgram candyProgram, ArrayList<CandyFavourite> favourites) {
        for (CandyFavourite f : favourites) {
            if (f.getPosition() == candyProgram.position) return true;
            if (f.getName() == candyProgram.name) return true;
        }
        return false;
    }


    /**
     * Replaces every stored oven favourite with the sequences from the server cache, framed by
     * start and complete notifications to oven listeners on the current thread.
     */
    private void applyRemoteDataOven(JSONObject washerCache, final String remoteTs) {
        notifyStartApplyingRemoteOvenFavs();

        // The cast assumes the appliance stored under "oven" is a CandyOven; checkOvenFavs has
        // already confirmed it is not null.
        CandyOven ap = (CandyOven) CandyDataManager.getInstance().get("oven");


        // The sorted program list is passed to each sequence so CandyOvenFavourite.withJSON can
        // resolve its steps against this oven's programs.
        ArrayList<CandyOvenProgram> plist = ap.getSortedProgram();

        /* first we remove all the oven favs */
        Persistence.removeAllOvenFav(ctx);



        JSONArray arraySequences = null;

        try {

            // A missing "sequences" key or a malformed entry throws a JSONException that ends
            // parsing; favourites already added stay stored.
            arraySequences = washerCache.getJSONArray("sequences");
            int plenght = arraySequences.length();
            for(int pcount = 0;pcount < plenght; pcount++) {

                JSONObject sc = arraySequences.getJSONObject(pcount);
                CandyOvenFavourite cofNew = CandyOvenFavourite.withJSON(sc, ap, plist);
                Persistence.addOvenFavourite(cofNew, ctx);



            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The remote timestamp is stored even when parsing stopped early, so the next cycle treats
        // the two sides as in sync.
        CandyDataManager.setOvenCacheTimestamp(remoteTs, ctx);
        notifyFinishedApplyingRemoteOvenFavs();
    }


    /**
     * Called on the thread that applied the data, not posted to the main thread like the
     * personal-data notifications.
     */
    private void notifyFinishedApplyingRemoteOvenFavs() {
        for(CandyOvenFavoriteChangesInterface cofci : ovenFavSynchRegistered) {
            cofci.onFavoritesChangeComplete();
        }
    }

    private void notifyStartApplyingRemoteOvenFavs() {
        for(CandyOvenFavoriteChangesInterface cofci : ovenFavSynchRegistered) {
            cofci.onFavoritesChangeStarted();
        }
    }



    /* we get remote data and apply to the given appliance */
    private void applyRemoteDataWasher(JSONObject washerCache, final String remoteTs) {
        // Listeners hear that a change started before local favourites are deleted, on the thread
        // running the chain.
        notifyStartApplyingRemoteWasherFavs();

        // The stored favourites for this washer uid are removed before parsing, so a server list
        // with no favourite entries leaves the washer with none.
        CandyAppliance appliance = CandyDataManager.getInstance().get("washer");

        String appId = appliance.uid;

    /* first we nuke all the favs for the selected washer */
        Persistence.removeFavourites(appId, ctx);

        JSONArray programsArray = null;

    /* then we parse the various items in the washer cache */
        try {
            // A missing "programs" key throws at once and leaves programsArray null, which also
            // skips the last-program step below.
            programsArray  = washerCache.getJSONArray("programs");
            for (int i = 0 ; i < programsArray.length(); i++) {
                JSONObject item = programsArray.getJSONObject(i);
                // getBoolean throws when "favorite" is missing, ending the loop; favourites added
                // before that entry stay.
                boolean isFav = item.getBoolean("favorite");
                if (isFav) {
                /* if the current item is set as favorite then we load fav params */
                    int favPosition = item.getInt("position");
                    // The server position is resolved to a local program; a position unknown to
                    // this washer gives null and the entry is dropped.
                    CandyWasherProgram program = ((CandyWasher)appliance).getProgramWithPosition(favPosition);
                    CNYLog.d(tag, "fav found", ctx);

                    // Missing or null parameter fields default to 0 before being packed into the
                    // favourite's parameter string.
                    int soil = 0;
                    int spin = 0;
                    int temp = 0;
                    int opt = 0;

                    if (!item.isNull("soilLevel")) soil = CandyStringUtility.intValue(item.getString("soilLevel"));
                    if (!item.isNull("spinSpeed")) spin = CandyStringUtility.intValue(item.getString("spinSpeed"));
                    if (!item.isNull("temperature")) temp = CandyStringUtility.intValue(item.getString("temperature"));
                    if (!item.isNull("options")) opt = CandyStringUtility.intValue(item.getString("options"));


                    // A favourite is stored only when the program was found; otherwise only the
                    // log line above records the entry.
                    if (program != null) {
                        CNYLog.d(tag, "name = " + program.name, ctx);
                        CandyWasherFavourite washerFavourite = new CandyWasherFavourite();

                        washerFavourite.setProgram(program);
                        washerFavourite.setProgramSelector(program.selectorPosition);
                        washerFavourite.setName(program.name);
                        washerFavourite.type = "1";
                        washerFavourite.setAddedAt(DateTimeUtility.getYYYYMMDDHHMMSS(new Date()));
                        // Spin and temperature are handed over as strings while soil and options
                        // stay integers, as getStringParameterFrom expects.
                        washerFavourite.setStrParameters(CandyWasher.getStringParameterFrom(soil,spin + "", temp + "", opt));
                        washerFavourite.setApplianceId(appId);

                        /* and store it into the program */
                        Persistence.addFavourite(washerFavourite, ctx);
                    }



                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even when favourite parsing stopped early, as long as the array itself was read.
        if (programsArray != null) {
            // The most recently started program from the server becomes the washer's last program;
            // when no entry has a readable lastStartedAt nothing changes.
            JSONObject latestStartedProgram = findLatest(programsArray);

            if (latestStartedProgram != null) {
                try {
                    int position = latestStartedProgram.getInt("position");
                    // Resolved by position like the favourites; an unknown position leaves the
                    // last program unchanged.
                    CandyWasherProgram program = ((CandyWasher)appliance).getProgramWithPosition(position);
                    if (program != null) {
                        CandyWasherCommand command = new CandyWasherCommand(program);

                        int soil = 0;
                        int spin = 0;
                        int temp = 0;
                        int opt = 0;

                        if (!latestStartedProgram.isNull("soilLevel")) soil = CandyStringUtility.intValue(latestStartedProgram.getString("soilLevel"));
                        if (!latestStartedProgram.isNull("spinSpeed")) spin = CandyStringUtility.intValue(latestStartedProgram.getString("spinSpeed"));
                        if (!latestStartedProgram.isNull("temperature")) temp = CandyStringUtility.intValue(latestStartedProgram.getString("temperature"));
                        if (!latestStartedProgram.isNull("options")) opt = CandyStringUtility.intValue(latestStartedProgram.getString("options"));

                        command.temperature = temp;
                        command.spinSpeed = spin;
                        command.soilLevel = soil;
                        command.optionMask = opt;

		    /* store in appliance object as last program parameters */
                        appliance.last_program = program.selectorPosition;
                        // For the washer the stored last program is the program's selector
                        // position, whereas the dishwasher step stores the program position.
                        appliance.last_program_params = command.getParametersSerialized();

                        // The same serialized parameters are written both as the appliance's last
                        // program and as the program's last start, keeping the two consistent.
                        Persistence.updateLastProgramForAppliance(appliance.last_program, appliance.last_program_params, appliance, ctx);
		    /* store also in program as last_programmed_parameters */
                        Persistence.updateProgramLastStart(program, appliance.last_program_params, appliance, ctx);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // Storing the remote timestamp makes the next cycle see equal timestamps and skip this
        // washer.
        CandyDataManager.setWasherCacheTimestamp(remoteTs, ctx);
        notifyFinishedApplyingRemoteWasherFavs();
    }

    /**
     * Returns the entry with the latest parseable lastStartedAt, or null if none has one. Example:
     * entries started at 10:00, none, and 12:00 give the third; with two equal dates the first is
     * kept because only strictly later dates replace it.
     */
    private JSONObject findLatest(JSONArray array) {
        JSONObject latestObject = null;
        Date latestDate = null;
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject hostItem = array.getJSONObject(i);
                // Entries without the key, with a null value, or with a date that does not parse
                // are skipped rather than ending the search.
                if (!hostItem.isNull("lastStartedAt")) {
                    String startdate = hostItem.getString("lastStartedAt");
                    Date date = DateTimeUtility.getDateFromServerDateSring(startdate);
                    if (date != null) {
                        if (latestDate == null) {
                            latestDate = date;
                            latestObject = hostItem;
                        } else if (latestDate.before(date)) {
                            latestDate = date;
                            latestObject = hostItem;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return latestObject;
    }

    private void notifyFinishedApplyingRemoteWasherFavs() {
        for(CandyWasherFavoriteChangesInterface cwfci : washFavSynchRegistered) {
            cwfci.onFavoritesChangeComplete();
        }
    }

    private void notifyStartApplyingRemoteWasherFavs() {
        for(CandyWasherFavoriteChangesInterface cwfci : washFavSynchRegistered) {
            cwfci.onFavoritesChangeStarted();
        }
    }

    /**
     * Second appliance step; every branch reaches checkOvenFavs, directly or through the upload
     * callbacks for the "dishwasher" type.
     */
    private void checkDishFavs() {
        localDatafound("dishwasher");
        localDatafound("washer");
        CandyAppliance ap = CandyDataManager.getInstance().get("dishwasher");

        if(ap == null) {
            checkOvenFavs();
            return;
        }

        // A dishwasher whose connectivity is "nfc", ignoring case, is not synchronised and the
        // chain moves straight to the oven; a null connectivity goes on to the checks.
        if(ap.connectivity != null) {
            if (ap.connectivity.equalsIgnoreCase("nfc")) {
                checkOvenFavs();
                return;
            }
        }

        String remoteModel = userData.getDishwasherModelParam();
        String localModel = ap.model;
        // The remote model comes from getDishwasherModelParam, while the washer and oven steps use
        // their cache model getters.
        boolean modelMatch = remoteModel != null && remoteModel.equalsIgnoreCase(localModel);

        String remoteTs = userData.getDishwasherCacheTimestamp();
        String localTs = CandyDataManager.getDishwasherCacheTimestamp(ctx);

	    /* check which data is newer */
        /* if remote data is newer apply to local */
        if (isNewer(remoteTs, localTs)) {
            // As for the oven, newer remote data is applied without requiring a model match.
            applyRemoteDataDishwasher(userData.dishwasherCache, remoteTs);
            checkOvenFavs();

	        /* if local data is newer upload */
        } else if (isNewer(localTs, remoteTs) || (remoteTs == null && localDatafound("dishwasher")) || (!modelMatch && localDatafound("dishwasher"))) {
            // checkOvenFavs is not called here; the upload callbacks continue the chain.
            uploadLocalDataDishwasher(userData.dishwasherCache, userData.getUid(), localTs);

	        /* if the two dates match, then we do not do anything, we're already synchronized */
        } else {
            checkOvenFavs();
        }
    }

    /**
     * Mirrors applyRemoteDataWasher for the dishwasher, where the only favourite parameter read
     * from the server is the options mask.
     */
    private void applyRemoteDataDishwasher(JSONObject dishwasherCache, final String remoteTs) {
        notifyStartApplyingRemoteDishwasherFavs();

        CandyAppliance appliance = CandyDataManager.getInstance().get("dishwasher");

        String appId = appliance.uid;

	    /* first we nuke all the favs for the selected dishwasher */
        Persistence.removeFavourites(appId, ctx);


        JSONArray programsArray = null;
        try {

            programsArray  = dishwasherCache.getJSONArray("programs");
            for (int i = 0 ; i < programsArray.length(); i++) {
                JSONObject item = programsArray.getJSONObject(i);
                boolean isFav = item.getBoolean("favorite");
                if (isFav) {
                    // Favourites are resolved against this dishwasher's programs by position;
                    // unknown positions give null and are dropped below.
                    int favpos = item.getInt("position");
                    CandyDishWasherProgram program = ((CandyDishWasher)appliance).getProgramWithPosition(favpos);
                    CNYLog.d(tag, "fav found", ctx);

                    int opt = 0;

                    if (!item.isNull("options")) opt = CandyStringUtility.intValue(item.getString("options"));

                    if (program != null) {
                        CNYLog.d(tag, "name = " + program.name, ctx);
                        CandyWasherFavourite washerFavourite = new CandyWasherFavourite();
                        washerFavourite.setProgram(program);
                        washerFavourite.setProgramSelector(program.selectorPosition);
                        washerFavourite.setName(program.name);
                        washerFavourite.type = "2";
                        washerFavourite.setAddedAt(DateTimeUtility.getYYYYMMDDHHMMSS(new Date()));
                        // Dishwasher favourites reuse CandyWasherFavourite with type "2" and,
                        // unlike washer favourites, also store the program position.
                        washerFavourite.setPosition(program.position);
                        washerFavourite.setStrParameters(CandyDishWasher.getStringParameterFrom(opt));
                        washerFavourite.setApplianceId(appId);

                        /* and store it into the program */
                        Persistence.addFavourite(washerFavourite, ctx);
                    }



                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (programsArray != null) {
            JSONObject latestStartedProgram = findLatest(programsArray);
            if (latestStartedProgram != null) {
                try {
                    // The latest-started program from findLatest sets the dishwasher's last
                    // program and its options; entries without a readable start date are ignored.
                    int position = latestStartedProgram.getInt("position");
                    CandyDishWasherProgram program = ((CandyDishWasher)appliance).getProgramWithPosition(position);
                    if (program != null) {
                        CandyDishWasherCommand command = new CandyDishWasherCommand(program);
                        int opt = 0;
                        if (!latestStartedProgram.isNull("options")) opt = CandyStringUtility.intValue(latestStartedProgram.getString("options"));
                        command.optionMask = opt;

                        /* store in appliance object as last program parameters */
                        appliance.last_program = program.position;
                        // Here last_program holds the program position, not the selector position
                        // stored by the washer step.
                        appliance.last_program_params = command.getParametersSerialized();

                        Persistence.updateLastProgramForAppliance(appliance.last_program, appliance.last_program_params, appliance, ctx);

		                /* store also in program as last_programmed_parameters */
                        Persistence.updateProgramLastStart(program, appliance.last_program_params, appliance, ctx);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Stored after parsing whether or not parsing finished, so the next cycle treats the
        // dishwasher as in sync.
        CandyDataManager.setDishwasherCacheTimestamp(remoteTs, ctx);
        notifyFinishedApplyingRemoteDishwasherFavs();
    }







    /**
     * Builds the dishwasher upload body with position, favourite flag, optional lastStartedAt and
     * optional options for every stored program; applianceUid is the user uid passed by
     * checkDishFavs.
     */
    private void uploadLocalDataDishwasher(JSONObject dishwasherCache, final String applianceUid, String localTs) {

        // Local data is newer: build the timestamp to send.
        String newServerDateStamp = null;
        if(localTs==null){ // There's no local timestamp, use current date of the device.
            Date currentDate = DateTimeUtility.toGMTDate(Calendar.getInstance().getTime());
            newServerDateStamp = DateTimeUtility.serverTimestampFromDate(currentDate);
        }else{
            Date localDate = DateTimeUtility.getDateFromServerDateSring(localTs);
            DateTimeUtility.toGMTDate(localDate);
            newServerDateStamp = DateTimeUtility.serverTimestampFromDate(localDate);
        }





        /* set up timestamp */
        final String timestamp = newServerDateStamp;

        CandyAppliance ap = CandyDataManager.getInstance().get("dishwasher");

        String uid = ap.uid;

        /* first we load all the programs for the selected dishwasher machine from local storage */
        ArrayList<CandyProgram> programs = Persistence.fastLoadProgramsForAppliance(ap, ctx);

        /* then we load favs of the given type and given appliance */
        ArrayList<CandyFavourite> favourites = Persistence.getFavourites(ctx, "dishwasher", uid, programs);

        /* we prepare data for upload in an array */
        JSONArray fav = new JSONArray();

        /* we then cycle through all programs and create favorite parameters - if a program IS NOT favorite then we should see its last started
         * at in order to upload it if so, and set favorite to false anyway */

        for (CandyProgram p : programs) {
            // Unlike the washer upload, no position is skipped here, so a program at position 0 is
            // also sent.
            int id = p.position;
            String lastStartedAt = p.lastStartedAt;
            String lastStartedParams = p.lastStartedParams;
            boolean isFavorite = isFavorite(p, favourites);
            String otherOptions = "";

            if (lastStartedParams != null) {
                try {
                    // Only the options value under "dish.opts" is read from the last-start
                    // parameters; any exception is swallowed and leaves options empty, so the
                    // field is left out.
                    otherOptions = CandyStringUtility.normalize((String) CandyDishWasherCommand.getParametersUnserialized(lastStartedParams).get("dish.opts"));
                } catch (Exception e) {
                }
            }



            /* we now create the object for this program */
            JSONObject tmp = new JSONObject();

            /* we now put the various fields */
            /* lastStartedAt is only added when present */
            try {
                if (lastStartedAt != null && !lastStartedAt.isEmpty()) {
                    tmp.put("lastStartedAt", lastStartedAt);
                }
                tmp.put("favorite", isFavorite);
                // The position is sent as an integer and is what applyRemoteDataDishwasher later
                // resolves with getProgramWithPosition.
                tmp.put("position", new Integer(id));
                if (!otherOptions.isEmpty()) {
                    tmp.put("options", new Integer(otherOptions));
                }
                /* then include the object into the array */
                fav.put(tmp);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /* we must prepare the final json object with the array of dishwasher data in a jsonobject */
        final JSONObject params = new JSONObject();
        try {
            params.put("programs", fav);

            // The upload timestamp is also the value onLocalDataUloaded stores locally once the
            // server accepts the upload.
            params.put("updatedAt", timestamp);
            params.put("model", ap.model);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main thread; the "dishwasher" type routes the callback to
                    // setDishwasherCacheTimestamp and then checkOvenFavs.
                    connection.updateWasherDishwasherFavs(params, timestamp, applianceUid, "dishwasher", ctx, CandyUserSynchManager.this);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }




    /**
     * Called on the chain's background thread, after the new favourites and last program are
     * saved.
     */
    private void notifyFinishedApplyingRemoteDishwasherFavs() {
        for(CandyDishWasherFavoriteChangesInterface cdwfci : dishFavSynchRegistered) {
            cdwfci.onFavoritesChangeComplete();
        }
    }

    /**
     * Sent before any dishwasher favourites are removed, so listeners can expect the stored list
     * to change.
     */
    private void notifyStartApplyingRemoteDishwasherFavs() {
        for (CandyDishWasherFavoriteChangesInterface cdwfci : dishFavSynchRegistered) {
            cdwfci.onFavoritesChangeStarted();
        }
    }

    /**
     * Returns true only when the first timestamp is strictly later than the second. A present
     * value beats a missing one, two missing values give false, and a parse failure also gives
     * false, so unreadable timestamps never trigger a download or an upload on their own.
     */
    private boolean isNewer(String date, String otherDate) {
        if (date == null && otherDate == null) return false;
        if (date != null && otherDate == null) return true;
        if (otherDate != null && date == null) return false;
        try {
            Date d = DateTimeUtility.getDateFromServerDateSring(date);
            Date d2 = DateTimeUtility.getDateFromServerDateSring(otherDate);
            // Equal timestamps give false in both directions, which is what sends the check steps
            // to their do-nothing branch.
            return d.after(d2);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Resumes the chain that performChecks stopped at the privacy check, running personal data and
     * then every appliance step on the caller's thread with the userData already stored.
     */
    public void resumeAfterPrivacyChange() {
        checkPersonalData();
    }
}
