/*
 * Models a networked dishwasher. bootUp creates the status, command and statistics services, waits
 * five seconds, and then looks for the appliance on the local network or remotely. Once the
 * appliance is found, startMonitoring polls its status through a Handler loop that schedules each
 * next request itself. Every sendCommand overload and sendWaterHardness follow one flow: off the
 * local network they set mPollingPausedWaitingForRemoteCommand, which makes retrieveStatus and
 * checkPresence return early until onRemoteCommandSent clears it thirty seconds after a remote
 * send succeeds. The current washing-cycle command lives in mWashingCycleCommand, is serialized to
 * JSON for persistence and can be rebuilt from it, while downloadable programs are cached in maps
 * filled lazily from DataPersistence and refreshed after each download.
 */
package it.pelralix.core.dishwasher.nautilus.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDTDownloadProgramManager;
import it.pelralix.core.dishwasher.hnautilus.model.command.HNautilusBuzzerCommand;
import it.pelralix.core.dishwasher.hnautilus.model.command.HNautilusLastCycleCommand;
import it.pelralix.core.dishwasher.hnautilus.model.command.NautilusOpenDoorCommand;
import it.pelralix.core.dishwasher.hnautilus.model.command.NautilusSetHardnessWasherCommand;
import it.pelralix.core.dishwasher.nautilus.interfaces.NextWashingCommandListener;
import it.pelralix.core.dishwasher.nautilus.interfaces.StatisticsListener;
import it.pelralix.core.dishwasher.nautilus.manager.DataPersistence;
import it.pelralix.core.dishwasher.nautilus.manager.StatisticsManager;
import it.pelralix.core.dishwasher.nautilus.model.command.CheckupCommand;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.model.command.ResetCheckupCommand;
import it.pelralix.core.dishwasher.nautilus.model.command.RetrieveDataCommand;
import it.pelralix.core.dishwasher.nautilus.model.command.StartCommand;
import it.pelralix.core.dishwasher.nautilus.model.command.StopCommand;
import it.pelralix.core.dishwasher.nautilus.model.command.UpdateDataCommand;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.services.CommandService;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.dishwasher.nautilus.services.status.StatusService;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.interfaces.CandyDTProgramsDownloadInterface;
import it.pelralix.core.managers.CandyDownloadableProgramsManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceStatus;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DishWasher extends CandyDishWasher implements CandyDTProgramsDownloadInterface {

    /*state machines*/

    public static final int WasherStatusNoState = 0;
    public static final int WasherStatusResetMode = 1;
    public static final int WasherStatusSelectionMode = 2;
    public static final int WasherStatusExecutionMode = 3;
    public static final int WasherStatusPauseMode = 4;
    public static final int WasherStatusEndMode = 5;
    public static final int WasherStatusErrorMode = 6;
    /**
     * Delayed execution uses 99 rather than the next number after 6, so it is not part of the
     * contiguous 0 to 6 sequence above.
     */
    public static final int WasherStatusDelayExecutionMode = 99;

    /**
     * Phase code, kept apart from the status codes above; it is compared against a phase value,
     * not a status value.
     */
    public static final int WasherPhaseGnPause = 9;

    /*extra data*/
    // Auxiliary variable
    protected int mDisplayTestOn;
    // Extra Dose
    protected int mExtraDose;
    protected int mLanguage;
    protected int mProgramCode;
    private Handler mStatusHandler;
    private Runnable mStatusRunnable;
    protected StatisticsManager mStatisticsManager;
    /**
     * Current washing-cycle command. It is set by setWashingCycleCommand, by every send method
     * when the sent command is a washing cycle, lazily by the two getters below, and by
     * initWashingCycleCommandWithSerializedParameters; serialization and persistence always read
     * this field.
     */
    protected Command mWashingCycleCommand;
    /**
     * Separate slot for a command being edited, so changes can be prepared without touching
     * mWashingCycleCommand until setWashingCycleCommand is called.
     */
    protected Command mEditingWashingCycleCommand;
    /**
     * Looked up by getCurrentDownloadableProgramName; only values starting with "D" can resolve to
     * a downloadable program.
     */
    protected String mRecipeId;
    /**
     * Maps "D_" plus a program's cycleName to that program. Filled by
     * loadDownloadableProgramsFromDB; while it is empty, each lookup triggers a reload from the
     * database.
     */
    private HashMap<String, CandyDishWasherNFCStorableProgram> mRecipedIDToDownloadableProgramsMap = new HashMap<>();
    /**
     * Area keys taken from element 0 of the DataPersistence result; replaced wholesale on each
     * reload.
     */
    private ArrayList<String> mDownloadableProgramAreaKeys = new ArrayList<>();
    /**
     * Area name to its downloadable programs, taken from element 1 of the DataPersistence result.
     */
    private HashMap<String, ArrayList<CandyDishWasherNFCStorableProgram>> mAreaToDownloadableProgramsMap = new HashMap<>();
    private Runnable mReadyToStartRunnable;
    /**
     * Starts true; runDelayForNextStart holds it false for 90 seconds after a start.
     */
    private boolean mReadyToStart = true;
    protected ConsumableLevel mConsumableLevel = new ConsumableLevel();
    /**
     * Notified by setWashingCycleCommand whenever a washing-cycle command replaces the current
     * one; null means no one is listening.
     */
    private NextWashingCommandListener mWashingCommandListener;
    private boolean mSupportsAutodose;
    /**
     * Copied from the command by updateWithCommand when a start command succeeds.
     */
    private int mSteam;
    /**
     * mStatisticsManager exists only after bootUp, so registering earlier silently does nothing
     * and must be repeated afterwards.
     */
    public void registerStatisticsListener(StatisticsListener listener) {
        if (mStatisticsManager != null)
            mStatisticsManager.setStatisticsListener(listener);
    }

    public void deregisterStatisticsListener() {
        if (mStatisticsManager != null)
            mStatisticsManager.setStatisticsListener(null);
    }

    public void registerCommandUpdatesListener(NextWashingCommandListener listener) {
        mWashingCommandListener = listener;
    }

    public void deregisterCommandUpdatesListener() {
        mWashingCommandListener = null;
    }

    /**
     * Returns null until bootUp has created the statistics manager.
     */
    public Statistics getStatistics() {
        if (mStatisticsManager != null)
            return mStatisticsManager.getStatistics();
        return null;
    }

    public void refreshStatistics() {
        if (mStatisticsManager != null)
            mStatisticsManager.refreshStatistics();
    }

    /*commands and services*/
    protected CommandService mCommandService;
    protected StatusService mStatusService;
    /**
     * retrieveStatus declares the appliance lost only when readMissed is greater than this, that
     * is from the fourth counted miss on.
     */
    protected final int READ_MISSABLE = 3;


    public DishWasher(Context ctx) {
        super(ctx);

    }

    /**
     * Splits a query-style string into a map. For example "PrNm=3&SLevTgt=2" gives PrNm to "3" and
     * SLevTgt to "2". Each pair must have text after its '=', because val[1] is read
     * unconditionally; a key that appears twice keeps its last value, and any text after a second
     * '=' in one pair is dropped.
     */
    private HashMap<String, String> parameterStringAsMap(String paramString) {

        String [] array = paramString.split("&");
        HashMap<String, String> result = new HashMap<>();
        for (int i=0; i<array.length; i++){
            String[] val =  array[i].split("=");
            result.put(val[0],val[1]);
        }
        return result;
    }

    @Override
    public void bootUp() {
        // Demo mode skips the program download entirely; the empty string and null are passed
        // straight through to the download manager.
        if(!CandyApplication.isDemo(ctx))
            CandyDownloadableProgramsManager.sharedManager().downloadDWDownloadableProgsForWifi(this,"",null);
        // The services must be created here, before the delayed search below, because
        // checkPresence and retrieveStatus call mStatusService directly without a null check.
        mStatusService = new StatusService(ctx, getIpAddress(), getEncryptionKey());
        mCommandService = new CommandService(ctx, getIpAddress(), getEncryptionKey());
        mStatisticsManager = StatisticsManager.init(ctx, getIpAddress(), getEncryptionKey());
        // The inner Handler is created inside the posted runnable, so it binds to handler's
        // looper, and the search starts 5000 ms after that runnable runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // In demo mode no network request is made; the appliance is reported
                        // present at once.
                        if (CandyApplication.isDemo(ctx)){
                            onApplianceIsPresent();
                            return;
                        }
                        if (CandyNetworkUtility.isLocalNetwork(ctx)) {
                            searchApplianceLocal();
                        } else {
                            checkAppliancePresence();
                        }
                    }
                },5000);
            }
        });

    }

    /**
     * Turns a server-issued parameter string into a command and sends it. The program is taken
     * first from a downloadable program matching RecipeId; otherwise from the PrNm selector
     * position, but only when SLevTgt is present too. Without a program, a non-washing-cycle
     * Command is built. After parsing, the reset, checkup and stop flags replace the command,
     * checked in that order, so reset wins when several are set.
     */
    @Override
    public void onStatusForwardToCandySuccess(JSONObject response) {
        if(response != null && !response.isNull("command")) {
            try {
                String paramString = response.getString("command");
                CNYLog.d("[fromserver]","from server  >> " + paramString,ctx);
                HashMap<String,String> param = parameterStringAsMap(paramString);
                Program program = null;
                Command command;
                // A missing RecipeId gives null here, and getDownloadableProgramWithRecipeId
                // returns null for it without touching the cache.
                CandyDishWasherNFCStorableProgram downloadProg = getDownloadableProgramWithRecipeId(param.get("RecipeId"));
                if (downloadProg != null) {
                    program = new Program(downloadProg,ctx);
                } else {
                    Integer selectorPosition = null;
                    if (param.get("PrNm")!=null)
                        selectorPosition = Integer.parseInt(param.get("PrNm"));
                    Integer SLevTgt = null;
                    if (param.get("SLevTgt")!=null) {
                        SLevTgt = Integer.parseInt(param.get("SLevTgt"));
                    }
                    // SLevTgt's value is not used in this branch; it only has to be present for
                    // the selector position to be turned into a program.
                    if (selectorPosition != null && SLevTgt != null) {
                        // getProgram returns null for an unknown position; the
                        // NullPointerException on the next line is caught below, so nothing is
                        // sent in that case.
                        CandyDishWasherProgram prog = getProgram(selectorPosition);
                        prog.appliance = this;
                        program = new Program(prog ,ctx);
                    }
                }
                if(program != null){
                    command = new Command(program,ctx);
                } else {
                    command = new Command(ctx, this);
                    command.isWashingCycle = false;
                }
                command.appliance = this;
                // The parameter string is applied after the program is chosen, so the flags tested
                // below come from this call.
                command.updateWithParametersString(paramString);
                if(command.reset){
                    command = new ResetCheckupCommand(ctx,this);
                } else if (command.serverCheckupStartCommand){
                    command = new CheckupCommand(ctx, this, 1);
                } else if (command.stop) {
                    Integer selectorPosition = null;
                    if(param.get("PrNm")!=null)
                        selectorPosition = Integer.parseInt(param.get("PrNm"));
                    // The second argument is true only when the server also sent PrNm.
                    command = new StopCommand(ctx, selectorPosition!=null, this);
                }
                // command is declared as Command, so this calls the Command overload; a
                // StopCommand built above therefore reaches its generic branch, not the
                // StopCommand overload.
                sendCommand(command,null);
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void forwardStatus(JSONObject statusJsonObject) {
            // Parsing and dispatching the status is left to StatusService, which reports back to
            // this appliance.
            mStatusService.handleStatusResponse(statusJsonObject,this);
    }

    @Override
    public void checkAppliancePresence(){
        CNYLog.d("StatusService","checkAppliancePresence(XX)",ctx);
        this.setApplianceStatus("appliance.status.searching");
        checkPresence();
    }

    /**
     * Re-enters the search: locally through searchApplianceLocal, otherwise through another remote
     * presence check.
     */
    @Override
    public void onApplianceIsNotPresent() {
        if (CandyNetworkUtility.isLocalNetwork(ctx)) {
            //the device just got on local network so we can search for it
            searchApplianceLocal();
        } else {
            //not on the local network, so we check remotely
            checkAppliancePresence();
        }
    }

    @Override
    public void onLocationChanged(String location) {

        if(!mPollingPausedWaitingForRemoteCommand) {
            stopMonitoring();
            startMonitoring();
        }
    }

    /**
     * The services exist only after bootUp, so the null checks let the address be set earlier;
     * bootUp then reads it through getIpAddress.
     */
    @Override
    public void setIpAddress(String address) {
        super.setIpAddress(address);

        if (mStatusService != null) {
            mStatusService.setAddress(getIpAddress());
        }
        if (mCommandService != null) {
            mCommandService.setAddress(getIpAddress());
        }
        if (mStatisticsManager != null) {
            mStatisticsManager.setAddress(getIpAddress());
        }
    }

    @Override
    public void setEncryptionKey(String key) {
        super.setEncryptionKey(key);

        if (mStatusService != null) {
            mStatusService.setEncryptionKey(key);
        }
    }

    /**
     * Delay, in seconds, before polling resumes after a remote command has been sent.
     */
    protected final int REMOTE_COMMAND_STATUS_UPDATE_INTERVAL_SECONDS = 30;
    private Handler mRemoteCommandSentHandler;
    private Runnable mRemoteCommandSentRunnable;
    private final int LOCAL_STATUS_UPDATE_INTERVAL_SECONDS = 15;
    private final int REMOTE_STATUS_UPDATE_INTERVAL_SECONDS = 30;
    /**
     * Set true by each send method when off the local network. While true, retrieveStatus and
     * checkPresence return without making a request; onRemoteCommandSent clears it after the
     * remote delay.
     */
    protected boolean mPollingPausedWaitingForRemoteCommand = false;

    /**
     * The interval argument is in milliseconds as passed by startMonitoring, for example 15 *
     * 1000. A null interval makes a single request that is never rescheduled, which is how the
     * send methods refresh status after a local command.
     */
    public void retrieveStatus(final Integer pollingIntervalSeconds) {
        if (CandyApplication.isDemo(ctx))
            return;
        synchronized (this) {
            if (mPollingPausedWaitingForRemoteCommand) {
                return;
            }
        }

        // Requests the status for uid; success and failure callbacks both decide whether polling
        // continues.
        mStatusService.getStatus(uid, new ServiceListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, boolean isLocal) {
                // The flag is checked again here because a send may set it while this request is
                // in flight; a paused result is dropped and no next poll is scheduled.
                synchronized (this) {
                    if (mPollingPausedWaitingForRemoteCommand) {
                        return;
                    }
                }
                if (pollingIntervalSeconds != null) {
                    // The next poll is scheduled before the response is processed, so an exception
                    // thrown while processing does not end the loop.
                    scheduleNextStatusUpdate(pollingIntervalSeconds);
                }

                onStatusRequestSuccess(response);

                // Comparing with Boolean.FALSE unboxes it, so this is true for remote responses
                // only, which are also handed to the fill-ratio listener.
                if(isLocal==Boolean.FALSE)
                    mStatusService.getFillRatioListener().onSuccess(response ,isLocal);
                Log.e(DishWasher.class.getSimpleName(), "readMissed -> " + readMissed);
            }

            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                onStatusRequestFailed(new Throwable(errorDescription));
                // Failures still schedule the next poll, so polling keeps retrying until the miss
                // limit is passed.
                if (pollingIntervalSeconds != null) {
                    scheduleNextStatusUpdate(pollingIntervalSeconds);
                }
                Log.e(DishWasher.class.getSimpleName(), "readMissed -> " + readMissed);
                if (readMissed > READ_MISSABLE) {
                    // applianceLost stops polling and starts a presence check, so the loop ends
                    // here until the appliance is found again.
                    applianceLost();
                }
            }

        });

    }

    /**
     * Presence is decided by a status request: a local success reports presence with the response,
     * while a remote success is handled separately. A local failure re-enters the search through
     * onApplianceIsNotPresent; a remote failure only sets the not-found status and stops there.
     */
    private void checkPresence(){
        if (CandyApplication.isDemo(ctx)){
            onApplianceIsPresent();
            return;
        }
        synchronized (this) {
            if (mPollingPausedWaitingForRemoteCommand) {
                return;
            }
        }
        mStatusService.getStatus(uid, new ServiceListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, boolean isLocal) {
                if (isLocal) {
                    onApplianceIsPresent(response);
                } else {
                    onRemotePresenceCheckSuccess(response);
                }
            }

            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                if (isLocal) {
                    onApplianceIsNotPresent();
                } else {
                    setApplianceStatus("appliance.status.notfound");
                }
            }

        });
    }

    protected void applianceLost(){
        // Sets the searching status, cancels the pending poll and starts a fresh presence check.
        CNYLog.d("DishWasher",getType() + " lost. searching... ",ctx);
        setApplianceStatus("appliance.status.searching");
        stopMonitoring();
        checkAppliancePresence();
    }

    /**
     * Creates a new Handler on each call, bound to the calling thread's looper, and overwrites
     * both fields, so stopMonitoring can cancel only the most recently scheduled poll. The value
     * is passed straight to postDelayed and is therefore in milliseconds.
     */
    private void scheduleNextStatusUpdate(final Integer pollingIntervalSeconds) {
        mStatusHandler = new Handler();
        mStatusRunnable = new Runnable() {
            @Override
            public void run() {
                retrieveStatus(pollingIntervalSeconds);
            }
        };
        mStatusHandler.postDelayed(mStatusRunnable, pollingIntervalSeconds);
    }

    @Override
    public void startMonitoring() {
        // Does nothing while paused for a remote command; onRemoteCommandSent calls this again
        // once the pause ends.
        if (!mPollingPausedWaitingForRemoteCommand) {
            if (CandyNetworkUtility.isLocalNetwork(ctx)) {
                retrieveStatus(LOCAL_STATUS_UPDATE_INTERVAL_SECONDS * 1000);
            } else {
                retrieveStatus(REMOTE_STATUS_UPDATE_INTERVAL_SECONDS * 1000);
            }
        }
    }

    @Override
    public void startMonitoringAfterFound() {
        // Statistics are refreshed only after the appliance has been found, not on every restart
        // of monitoring.
        startMonitoring();
        if (mStatisticsManager != null)
            mStatisticsManager.refreshStatisticsAfterBootUp();
    }

    @Override
    public void stopMonitoring() {
        if (mStatusHandler != null && mStatusRunnable != null) {
            mStatusHandler.removeCallbacks(mStatusRunnable);
        }
    }


    /**
     * Marks messages equal to the given one as dismissed and resets the flag on all others, so
     * only the last dismissed message stays marked until removeDismissedMessages runs.
     */
    public void dismissMessage(CandyMessage message){
        for(CandyMessage m: this.messages) {
            m.dismissed = m.equals(message) ;
        }

    }

    public void removeDismissedMessages(){
        // Iterates from the end so that removing an element does not shift the indexes not yet
        // visited.
        for(int i=messages.size()-1;i>=0;i--){
            if(messages.get(i).dismissed)
                messages.remove(i);
        }
    }




    /*
     * Checkup answer management
     */
    // Checkup state variable
    public static final int CHECKUP_STATE_NO_TEST = 0;
    public static final int CHECKUP_STATE_EXECUTION = 1;
    public static final int CHECKUP_STATE_ENDED = 2;
    public static final int CHECKUP_STATE_ERROR = 3;

    /**
     * Read through getSelfCheckupResult and getCheckupState; this class never assigns these two
     * fields itself.
     */
    protected int mSelfCheckupResult;
    protected int mCheckupState;

    @Override
    public void onStatusRequestSuccess(JSONObject statusData) {
        super.onStatusRequestSuccess(statusData);
        Log.d("DishWasher", "CHECKUP STATUS -> " + mCheckupState);
    }
    @Override
    protected void updateWithStatus(CandyApplianceStatus status){
        super.updateWithStatus(status);
    }


    /**
     * The cast means any command passed here must be a Command. A start command marks the
     * appliance active and copies its selector position, steam and delay; any other command marks
     * it inactive. The remaining time is reset in both cases.
     */
    @Override
    public void updateWithCommand(CandyCommand command) {
        Command com = (Command) command;
        if (command.start){
            active = true;
            selectorPosition = com.position;
            mSteam = com.getSteam();
            if (command.delay>0){
                int r15 = getR15();
                // When getR15 is positive the delay is multiplied by 30: a delay of 4 becomes 120,
                // otherwise it stays 4.
                setDelay(r15 > 0 ? command.delay * 30 : command.delay);
            }
        } else {
            active = false;
        }
        //remaining is updated as the appliance was just started
        setRemainingTime(com.getProgramDuration() * 60);
        //hide eta
        shouldHideETA = 0;


    }

    @Override
    public CandyDishWasherProgram currentProgram() {
        //return current program
        return this.getProgram(selectorPosition);
    }


    @Override
    protected HashMap<String, Object> getHashOption(String title, int bitmask, String image, String description) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", title);
        map.put("bitmask", bitmask);
        map.put("image", image);
        map.put("description", description);
        return map;
    }

    /**
     * Builds a five-bit mask from status flags, with a missing flag counted as "0". Reading from
     * the highest bit: OpenDoorOpt, TreinUno, Eco, MetaCarico, ExtraDry. For example OpenDoorOpt
     * 1, TreinUno 0, Eco 1, MetaCarico 0, ExtraDry 1 gives "10101", which is 21.
     */
    @Override
    public void updateLastBitmask(CandyApplianceStatus status) {
        String extraDry, lavagginoFacile, eco, metaCarico;
        String fineCiclo = "0";
        if (status.isNotNull("ExtraDry")) {
            extraDry = CandyStringUtility.stringValue(status.get("ExtraDry"));
        } else {
            extraDry = "0";
        }
        if (status.isNotNull("TreinUno")) {
            lavagginoFacile = CandyStringUtility.stringValue(status.get("TreinUno"));
        } else {
            lavagginoFacile = "0";
        }
        if (status.isNotNull("Eco")) {
            eco = CandyStringUtility.stringValue(status.get("Eco"));
        } else {
            eco = "0";
        }
        if (status.isNotNull("OpenDoorOpt")) {
            fineCiclo = CandyStringUtility.stringValue(status.get("OpenDoorOpt"));
        } else {
            fineCiclo = "0";
        }
        if (status.isNotNull("MetaCarico")) {
            metaCarico = CandyStringUtility.stringValue(status.get("MetaCarico"));
        } else {
            metaCarico = "0";
        }
        String option = fineCiclo + lavagginoFacile + eco + metaCarico + extraDry;
        try {
            // Parsed in base 2, so any value other than 0 or 1, such as "2", fails here and the
            // mask falls back to 0.
            lastBitmask = Integer.parseInt(option, 2);
        } catch (Exception e) {
            e.printStackTrace();
            lastBitmask = 0;
        }
    }

    /**
     * A null id, or one whose parsed value is outside 1 to 9, is replaced by "1" before the
     * lookup. The first name from CandyDTDownloadProgramManager that getProgramWithName resolves
     * is returned, or null when none resolves.
     */
    public CandyDishWasherProgram getProgramWithParentId(String id) {
        if (id == null)
            id = "1";
        if (Utility.parseInt(id) < 1 || Utility.parseInt(id) > 9)
            id = "1";
        List<String> progsNameArray = CandyDTDownloadProgramManager.getProgramDownloadWithParentId(String.valueOf(id));

        if (id.equalsIgnoreCase("0"))
            return null;

        for (String name : progsNameArray) {
            CandyProgram candyProgram = getProgramWithName(name);
            if (candyProgram != null) {
                return (CandyDishWasherProgram) candyProgram;
            }
        }
        return null;
    }

    @Override
    public CandyDishWasherProgram getProgram(int position) {
        List list = getSortedProgram();
        for(Object program: list){
            CandyDishWasherProgram dishWasher= (CandyDishWasherProgram) program;
            if(dishWasher.position==position){
                return dishWasher;
            }
        }
        return null;
    }

    /**
     * Same scan as getProgram, but it matches on cycleId.
     */
    public CandyDishWasherProgram getProgramByCycleId(int function){
        List list = getSortedProgram();
        for(Object program: list){
            CandyDishWasherProgram dishWasher= (CandyDishWasherProgram) program;
            if(dishWasher.cycleId==function){
                return dishWasher;
            }
        }
        return null;
    }

    /**
     * Persists the serialization of mWashingCycleCommand, not of cmd itself, under cmd's program
     * selector position. The send methods assign a washing-cycle cmd to that field before sending,
     * so in the usual flow both are the same command.
     */
    protected void saveLastSentCommand(Command cmd){
        if(cmd.isWashingCycle) {
            String parameters = getCurrentCommandSerialized();
            if (parameters != null) {
                Persistence.updateLastProgramForAppliance(cmd.getProgram().selectorPosition,parameters,this,ctx);
            }
        }
    }

    public Command getLastSavedCommand(DishWasher washer, Context ctx) {
        // Returns this instance's mWashingCycleCommand after DataPersistence has loaded into
        // washer, so the result reflects the load only when washer is this object.
        DataPersistence.loadLastWasherCommand(washer, ctx);
        return mWashingCycleCommand;
    }

    /**
     * Send flow shared by every overload below. Remotely, polling is paused first. A washing-cycle
     * command becomes the current command before it is sent. On success, state is updated from the
     * command; a local send triggers one immediate status read, a remote send schedules the
     * polling restart. The command is then persisted, and finally the caller's listener is told.
     */
    public void sendCommand(final StopCommand command, final ServiceListener<ResponseBody> listener) {
        synchronized (this) {
            if (!CandyNetworkUtility.isLocalNetwork(ctx)) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        if(command.isWashingCycle) {
            mWashingCycleCommand = command;
        }
        mCommandService.sendCommand(new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                updateWithCommand(command);
                if (isLocal) {
                    retrieveStatus(null);
                } else {
                    onRemoteCommandSent();
                }
                saveLastSentCommand(command);
                if(listener != null)
                    listener.onSuccess(response, isLocal);
            }

            // On failure only the caller is told; the state changes made before sending stay as
            // they are.
            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                Log.d(DishWasher.class.getSimpleName() ,"isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                if(listener != null)
                    listener.onError(errorDescription, code, isLocal);
            }

        },command);

    }

    /**
     * Same flow as the StopCommand overload, addressed to the given appliance uid rather than to
     * this appliance's own.
     */
    public void sendCommand(String applianceUid,final UpdateDataCommand command, final ServiceListener<ResponseBody> listener){
        synchronized (this) {
            if (!CandyNetworkUtility.isLocalNetwork(ctx)) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        if(command.isWashingCycle) {
            mWashingCycleCommand = command;
        }

        mCommandService.sendCommand(applianceUid, new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                updateWithCommand(command);
                if (isLocal) {
                    retrieveStatus(null);
                } else {
                    onRemoteCommandSent();
                }
                saveLastSentCommand(command);
                if(listener != null)
                    listener.onSuccess(response, isLocal);
            }

            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                Log.d(DishWasher.class.getSimpleName(),"isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                if(listener != null)
                    listener.onError(errorDescription, code, isLocal);
            }

        },command);
    }

    /**
     * Same flow as the UpdateDataCommand overload, addressed to the given uid.
     */
    public void sendCommand(String applianceUid,final RetrieveDataCommand command, final ServiceListener<ResponseBody> listener){
        synchronized (this) {
            if (!CandyNetworkUtility.isLocalNetwork(ctx)) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        if(command.isWashingCycle) {
            mWashingCycleCommand = command;
        }

        mCommandService.sendCommand(applianceUid, new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                updateWithCommand(command);
                if (isLocal) {
                    retrieveStatus(null);
                } else {
                    onRemoteCommandSent();
                }
                saveLastSentCommand(command);
                if(listener != null)
                    listener.onSuccess(response, isLocal);
            }

            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                Log.d(DishWasher.class.getSimpleName(),"isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                if(listener != null)
                    listener.onError(errorDescription, code, isLocal);
            }

        },command);
    }

    /**
     * Entry point for plain commands and for the server-forwarded commands built in
     * onStatusForwardToCandySuccess. The casts in the branches select the CommandService overload
     * for CheckupCommand and ResetCheckupCommand at compile time; any other subclass takes the
     * generic branch.
     */
    public void sendCommand(final Command command, final ServiceListener<ResponseBody> listener) {
        synchronized (this) {
            if (!CandyNetworkUtility.isLocalNetwork(ctx)) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        if(command.isWashingCycle) {
            mWashingCycleCommand = command;
        }

        if (command instanceof CheckupCommand) {
            mCommandService.sendCommand(new ServiceListener<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody response, boolean isLocal) {
                    updateWithCommand(command);
                    if (isLocal) {
                        retrieveStatus(null);
                    } else {
                        onRemoteCommandSent();
                    }
                    saveLastSentCommand(command);
                    if (listener != null)
                        listener.onSuccess(response, isLocal);
                }

                @Override
                public void onError(String errorDescription, Integer code, boolean isLocal) {
                    Log.d(DishWasher.class.getSimpleName(), "isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                    if (listener != null)
                        listener.onError(errorDescription, code, isLocal);
                }

            }, (CheckupCommand) command);

        } else if (command instanceof ResetCheckupCommand) {
            mCommandService.sendCommand(new ServiceListener<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody response, boolean isLocal) {
                    updateWithCommand(command);
                    if (isLocal) {
                        retrieveStatus(null);
                    } else {
                        onRemoteCommandSent();
                    }
                    saveLastSentCommand(command);
                    if (listener != null)
                        listener.onSuccess(response, isLocal);
                }

                @Override
                public void onError(String errorDescription, Integer code, boolean isLocal) {
                    Log.d(DishWasher.class.getSimpleName(), "isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                    if (listener != null)
                        listener.onError(errorDescription, code, isLocal);
                }

            }, (ResetCheckupCommand) command);
        } else {
            mCommandService.sendCommand(new ServiceListener<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody response, boolean isLocal) {
                    updateWithCommand(command);
                    if (isLocal) {
                        retrieveStatus(null);
                    } else {
                        onRemoteCommandSent();
                    }
                    saveLastSentCommand(command);
                    if (listener != null)
                        listener.onSuccess(response, isLocal);
                }

                @Override
                public void onError(String errorDescription, Integer code, boolean isLocal) {
                    Log.d(DishWasher.class.getSimpleName(), "isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                    if (listener != null)
                        listener.onError(errorDescription, code, isLocal);
                }

            }, command);
        }
    }


    /**
     * Same flow as the StopCommand overload, for the buzzer command.
     */
    public void sendCommand(final HNautilusBuzzerCommand command, final ServiceListener<ResponseBody> listener) {
        synchronized (this) {
            if (!CandyNetworkUtility.isLocalNetwork(ctx)) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        if(command.isWashingCycle) {
            mWashingCycleCommand = command;
        }

        mCommandService.sendCommand(new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                updateWithCommand(command);
                if (isLocal) {
                    retrieveStatus(null);
                } else {
                    onRemoteCommandSent();
                }
                saveLastSentCommand(command);
                if(listener != null)
                    listener.onSuccess(response, isLocal);
            }

            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                Log.d(DishWasher.class.getSimpleName() ,"isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                if(listener != null)
                    listener.onError(errorDescription, code, isLocal);
            }

        },command);

    }

    /**
     * Same flow as the StopCommand overload, for the last-cycle command.
     */
    public void sendCommand(final  HNautilusLastCycleCommand command, final ServiceListener<ResponseBody> listener) {
        synchronized (this) {
            if (!CandyNetworkUtility.isLocalNetwork(ctx)) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        if(command.isWashingCycle) {
            mWashingCycleCommand = command;
        }

        mCommandService.sendCommand(new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                updateWithCommand(command);
                if (isLocal) {
                    retrieveStatus(null);
                } else {
                    onRemoteCommandSent();
                }
                saveLastSentCommand(command);
                if(listener != null)
                    listener.onSuccess(response, isLocal);
            }

            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                Log.d(DishWasher.class.getSimpleName() ,"isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                if(listener != null)
                    listener.onError(errorDescription, code, isLocal);
            }

        },command);

    }

    /**
     * Same flow as the StopCommand overload, for the open-door command.
     */
    public void sendCommand(NautilusOpenDoorCommand command, final ServiceListener<ResponseBody> listener) {
        synchronized (this) {
            if (!CandyNetworkUtility.isLocalNetwork(ctx)) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        if(command.isWashingCycle) {
            mWashingCycleCommand = command;
        }

        mCommandService.sendCommand(new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                updateWithCommand(command);
                if (isLocal) {
                    retrieveStatus(null);
                } else {
                    onRemoteCommandSent();
                }
                saveLastSentCommand(command);
                if(listener != null)
                    listener.onSuccess(response, isLocal);
            }

            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                Log.d(DishWasher.class.getSimpleName() ,"isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                if(listener != null)
                    listener.onError(errorDescription, code, isLocal);
            }

        }, command);

    }

    /**
     * Called after a successful remote send: it stops polling and, after
     * REMOTE_COMMAND_STATUS_UPDATE_INTERVAL_SECONDS, clears the pause flag and restarts
     * monitoring, which gives the remote command time to take effect before status is read again.
     */
    protected void onRemoteCommandSent(){
        stopMonitoring();
        //schedule the resume of status polling
        if((mRemoteCommandSentHandler != null) && (mRemoteCommandSentRunnable != null)) {
            mRemoteCommandSentHandler.removeCallbacks(mRemoteCommandSentRunnable);
        }

        mRemoteCommandSentHandler = new Handler();
        mRemoteCommandSentRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    mPollingPausedWaitingForRemoteCommand = false;
                }
                startMonitoring();
            }
        };
        // 30 * 1000, so polling resumes 30000 ms after the send succeeded.
        new Handler().postDelayed(mRemoteCommandSentRunnable, REMOTE_COMMAND_STATUS_UPDATE_INTERVAL_SECONDS * 1000);
    }

    public void resetFullCheckup(final ServiceListener<ResponseBody> listener){
        // Goes through the Command overload, which dispatches the reset command to its own
        // CommandService overload.
        sendCommand(new ResetCheckupCommand(ctx,this),listener);
    }

    /**
     * Returns the localized name of the downloadable program matching mRecipeId, or null when
     * mRecipeId is not a "D" id or no program matches.
     */
    public String getCurrentDownloadableProgramName(Context ctx) {
        CandyDishWasherNFCStorableProgram dws = getDownloadableProgramWithRecipeId(mRecipeId);
        if (dws != null) {
            return CandyStringUtility.localizedPrograName(dws.name, ctx);
        } else {
            return null;
        }
    }

    private CandyDishWasherNFCStorableProgram getDownloadableProgramWithRecipeId(String recipeId) {
        // Only non-empty ids starting with "D" are looked up; every other id returns null without
        // loading. An empty cache is reloaded first, so while the database holds no programs,
        // every call reloads.
        if (recipeId != null && !recipeId.equals("") &&  recipeId.startsWith("D")) {
            if (mRecipedIDToDownloadableProgramsMap.size() == 0) {
                loadDownloadableProgramsFromDB();
            }
            return mRecipedIDToDownloadableProgramsMap.get(recipeId);
        }
        return null;
    }

    /**
     * Returns the map's live values view, so a later reload changes what the caller sees.
     */
    public Collection<CandyDishWasherNFCStorableProgram> getAllDownloadablePrograms() {
        if (mRecipedIDToDownloadableProgramsMap.size() == 0) {
            loadDownloadableProgramsFromDB();
        }
        return mRecipedIDToDownloadableProgramsMap.values();
    }

    private void loadDownloadableProgramsFromDB() {
        // Element 0 of the result holds the area keys, element 1 the area-to-programs map and
        // element 2 the program list; demo mode loads the "washer" set instead of productType.
        Object[] result = DataPersistence.loadDownloadablePrograms(productType, ctx,this);
        if(CandyApplication.isDemo(ctx))
            result = DataPersistence.loadDownloadablePrograms("washer", ctx,this);
        List<CandyDishWasherNFCStorableProgram> loadedDwnProgList = (List<CandyDishWasherNFCStorableProgram>) result[2];
        for (int i=0; i<loadedDwnProgList.size(); i++) {
            CandyDishWasherNFCStorableProgram dwProg = loadedDwnProgList.get(i);
            // Builds the key read by getDownloadableProgramWithRecipeId, so a program with
            // cycleName 5 is stored under "D_5".
            String recipeCode = "D_" + dwProg.cycleName;
            // The map is not cleared first; programs keep their entries across reloads, and an
            // equal key replaces the earlier program.
            mRecipedIDToDownloadableProgramsMap.put(recipeCode, dwProg);
            result = DataPersistence.loadDownloadablePrograms("washer",ctx,this);
        }
        mDownloadableProgramAreaKeys = (ArrayList<String>) result[0];
        mAreaToDownloadableProgramsMap = (HashMap<String, ArrayList<CandyDishWasherNFCStorableProgram>>) result[1];
    }

    @Override
    public void requestStatus() {

    }

    @Override
    public void startUpdatesEnabler() {

    }

    @Override
    public void stopUpdatesEnabler() {

    }

    @Override
    public void onProgramsDownloadedDT(CandyAppliance appliance, List<CandyDTStorableProgram> result, String applianceType, String id, Runnable finishedRunnable) {

    }

    @Override
    protected void initApplianceTimer() {

    }

    @Override
    public void onProgramsDownloaded(CandyAppliance applianceTarget, final List<WasherDTDownloadableProgram> result, final String applianceType, final Runnable finishRunnable){
        CandyDownloadableProgramsManager.sharedManager().checkNewPrograms(this, applianceType, result, null);

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Clearing first means the stored set for this type ends up exactly the downloaded
                // list.
                DataPersistence.clearDownloadablePrograms(applianceType, ctx);
                for (int i = 0; i < result.size(); i++) {
                    WasherDTDownloadableProgram program = result.get(i);
                    // Each program's position becomes its index as a string, so the first program
                    // gets "0".
                    program.position = String.valueOf(i);
                    DataPersistence.saveDownloadablePrograms(ctx, program, applianceType);
                }
                loadDownloadableProgramsFromDB();
                // Posting to handler runs the callback on that handler's thread, not on the Timer
                // thread.
                if (finishRunnable != null)
                    handler.post(finishRunnable);

            }
        }, 200);


    }

    @Override
    public void onProgramsDownloadFail(CandyAppliance applianceTarget, Throwable error, String applAppliance,Runnable finishedRunnable) {
        Log.e(getClass().getSimpleName(), "Failed to download bianca downloadable programs");
        if (finishedRunnable != null)
            handler.post(finishedRunnable);
    }

    public ArrayList<String> getDownloadableProgramAreaKeys() {
        // Lazy load, same rule as the recipe map: while the list is empty, each call reloads from
        // the database.
        if (mDownloadableProgramAreaKeys.size() == 0) {
            loadDownloadableProgramsFromDB();
        }
        return mDownloadableProgramAreaKeys;
    }

    public HashMap<String, ArrayList<CandyDishWasherNFCStorableProgram>> getAreaToDownloadableProgramsMap() {
        // Lazy load when empty; the returned map is the cached instance itself.
        if (mAreaToDownloadableProgramsMap.size() == 0) {
            loadDownloadableProgramsFromDB();
        }
        return mAreaToDownloadableProgramsMap;
    }

    /**
     * Blocks starting for 90 seconds. A call while a delay is pending removes that delay and
     * starts a new one, so the window always runs from the last call; the runnable is created once
     * and reused.
     */
    public void runDelayForNextStart() {
        mReadyToStart = false;
        if (mReadyToStartRunnable != null) {
            handler.removeCallbacks(mReadyToStartRunnable);
        } else {
            mReadyToStartRunnable = new Runnable() {
                @Override
                public void run() {
                    mReadyToStart = true;
                }
            };
        }
        // 90000 ms is 90 seconds.
        handler.postDelayed(mReadyToStartRunnable, 90000);
    }

    public boolean isReadyToStart() {
        return mReadyToStart;
    }


    public int getSteam() {
        return mSteam;
    }

    public void setSteam(int steam) {
        mSteam = steam;
    }

    public Command getWashingCycleCommand() {

        if(mWashingCycleCommand == null && getSortedProgram().size()>0){
            Program program = new Program((CandyDishWasherProgram) getSortedProgram().get(0),ctx);
            mWashingCycleCommand= new Command(program,ctx);
        }

        return mWashingCycleCommand;
    }

    public boolean supportsDry() {
        return false;
    }

    public void setWashingCycleCommand(Command mWashingCycleCommand) {
        // Commands that are not washing cycles are ignored and the listener is not told about
        // them.
        if (mWashingCycleCommand.isWashingCycle) {
            this.mWashingCycleCommand = mWashingCycleCommand;
            if (mWashingCommandListener != null) {
                mWashingCommandListener.onCommandUpdated(mWashingCycleCommand);
            }
        }
    }

    public Command getStartWashingCycleCommand() {

        if(mWashingCycleCommand == null && getSortedProgram().size()>0) {
            Program program = new Program((CandyDishWasherProgram) getSortedProgram().get(0), ctx);
            mWashingCycleCommand = new StartCommand(program, ctx);
        }

        return mWashingCycleCommand;
    }

    public Command getEditingWashingCycleCommand() {
        return mEditingWashingCycleCommand;
    }

    public void setEditingWashingCycleCommand(Command mEditingWashingCycleCommand) {
        this.mEditingWashingCycleCommand = mEditingWashingCycleCommand;
    }


    /**
     * Serializes the current command's option mask, zoom, position, steam, dry and selector
     * position, plus a source telling downloadable programs apart from fixed ones. Returns null
     * when there is no command or when a value cannot be put.
     */
    public String getCurrentCommandSerialized() {
        if (mWashingCycleCommand == null)
            return null;

        JSONObject parameters = new JSONObject();
        try {
            parameters.put(CandyWasherProgram.PARAM_OPTS, mWashingCycleCommand.optionMask);
            parameters.put(CandyWasherProgram.PARAM_PROG_ZOOM, mWashingCycleCommand.isZoom());
            parameters.put(CandyWasherProgram.PARAM_PROG_POSITION, mWashingCycleCommand.position);
            parameters.put(CandyWasherProgram.PARAM_PROG_STEAM, mWashingCycleCommand.getSteam());
            parameters.put(CandyWasherProgram.PARAM_PROG_DRY, mWashingCycleCommand.getDry());
            parameters.put(CandyWasherProgram.PARAM_PROG_SEL, mWashingCycleCommand.selectorPosition);

            if (mWashingCycleCommand.isDownloadableProgram()) {
                parameters.put(CandyWasherProgram.PARAM_SOURCE, CandyWasherProgram.TYPE_DOWNLOAD);
            } else {
                parameters.put(CandyWasherProgram.PARAM_SOURCE, CandyWasherProgram.TYPE_FLANGIA);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return parameters.toString();
    }

    /**
     * Rebuilds mWashingCycleCommand from JSON. A downloadable source looks up "D_" plus the stored
     * position; otherwise the stored selector value is used as the program position. The delay is
     * always reset to 0. A missing key ends the method: before the command is built the old one
     * stays, and after that the new command keeps whatever fields were already set.
     */
    public void initWashingCycleCommandWithSerializedParameters(JSONObject parameters) {
        try {
            boolean isDownloadable = parameters.getString(CandyWasherProgram.PARAM_SOURCE).equalsIgnoreCase(CandyWasherProgram.TYPE_DOWNLOAD);
            int program_postion = parameters.getInt(CandyWasherProgram.PARAM_PROG_POSITION);
            int prog_temperature = parameters.getInt(CandyWasherProgram.PARAM_PROG_SEL);
            // The value is discarded, but the call still throws when the key is missing, which
            // ends the method here.
            parameters.getInt(CandyWasherProgram.PARAM_SOIL);
            Program program;
            if (isDownloadable) {
                // Uses the same "D_" key format as loadDownloadableProgramsFromDB.
                CandyDishWasherNFCStorableProgram downloadableProgram = getDownloadableProgramWithRecipeId("D_" + program_postion);
                program = new Program(downloadableProgram,ctx);
            } else {
                CandyDishWasherProgram prog = getProgram(prog_temperature);
                program = new Program(prog,ctx);
            }
            mWashingCycleCommand = new Command(program,ctx);
            mWashingCycleCommand.isWashingCycle = true;
            mWashingCycleCommand.optionMask = parameters.getInt(CandyWasherProgram.PARAM_OPTS);
            mWashingCycleCommand.setZoom(parameters.getBoolean(CandyWasherProgram.PARAM_PROG_ZOOM));
            mWashingCycleCommand.delay = 0;
            mWashingCycleCommand.position=program_postion;
            mWashingCycleCommand.setSteam(parameters.getInt(CandyWasherProgram.PARAM_PROG_STEAM));
            mWashingCycleCommand.setDry(parameters.getInt(CandyWasherProgram.PARAM_PROG_DRY));
            mWashingCycleCommand.selectorPosition = prog_temperature;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getSelfCheckupResult() {
        return mSelfCheckupResult;
    }

    public int getCheckupState() {
        return mCheckupState;
    }

    /**
     * Same send flow as the sendCommand overloads, for the water-hardness setting.
     */
    public void sendWaterHardness(final NautilusSetHardnessWasherCommand command,final ServiceListener<ResponseBody> listener) {
        synchronized (this) {
            if (!CandyNetworkUtility.isLocalNetwork(ctx)) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        if(command.isWashingCycle) {
            mWashingCycleCommand = command;
        }

        mCommandService.sendCommand(new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                updateWithCommand(command);
                if (isLocal) {
                    retrieveStatus(null);
                } else {
                    onRemoteCommandSent();
                }
                saveLastSentCommand(command);
                if(listener != null)
                    listener.onSuccess(response, isLocal);
            }

            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                Log.d(DishWasher.class.getSimpleName() ,"isLocal: " + isLocal + "\nsendCommand error -> \n" + errorDescription);
                if(listener != null)
                    listener.onError(errorDescription, code, isLocal);
            }

        },command);
    }

    public boolean supportsAutodose() {
        return mSupportsAutodose;
    }

    public void setSupportsAutodose(boolean mSupportsAutodose) {
        this.mSupportsAutodose = mSupportsAutodose;
    }

    public ConsumableLevel getConsumableLevel() {
        return mConsumableLevel;
    }

    public int getProgramCode() {
        return mProgramCode;
    }

    /**
     * Ranges for the setting's index. Interfaces containing "SMOOTH" or "DIGIT" get eight ranges,
     * all others six; "LED" is checked first, so a type containing both gets six. The arrays line
     * up by index with getUseSalt and getHardnessDegreesEvaluation.
     */
    public String[] getFrenchHardnessDegrees(){
        if (interfaceType.toUpperCase().contains("LED")) {
            return new String[]{"0-5", "6-15", "16-30", "31-45", "46-60", "61-90"};
        } else if (interfaceType.toUpperCase().contains("SMOOTH") || interfaceType.toUpperCase().contains("DIGIT")) {
            return new String[]{"0-5", "6-10", "11-20", "21-30", "31-40", "41-50", "51-60", "61-90"};
        } else {
            return new String[]{"0-5", "6-15", "16-30", "31-45", "46-60", "61-90"};
        }
    }

    /**
     * Parallel to the hardness ranges: only index 0 is "no", every higher index is "yes", and the
     * array length matches the same interface rule of eight or six entries.
     */
    public String[] getUseSalt(Context ctx){

        if (interfaceType.toUpperCase().contains("LED")) {
            return new String[]{
                    CandyStringUtility.internationalize(ctx, R.string.GEN_NO),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES)
            };
        } else if (interfaceType.toUpperCase().contains("SMOOTH") || interfaceType.toUpperCase().contains("DIGIT")) {
            return new String[]{
                    CandyStringUtility.internationalize(ctx, R.string.GEN_NO),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
            };
        } else {
            return new String[]{
                    CandyStringUtility.internationalize(ctx, R.string.GEN_NO),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES),
                    CandyStringUtility.internationalize(ctx, R.string.GEN_YES)};
        }
    }
    /**
     * The same levels as getFrenchHardnessDegrees expressed in German degrees, with the same
     * interface rule and array lengths.
     */
    public String[] getDeutchHardnessDegrees(){
        if (interfaceType.toUpperCase().contains("LED")) {
            return new String[]{"0-3", "4-9", "10-16", "17-25", "26-33", "34-50"};
        } else if (interfaceType.toUpperCase().contains("SMOOTH") || interfaceType.toUpperCase().contains("DIGIT")) {
            return new String[]{"0-3", "4-6", "7-11", "12-16", "17-22", "23-27", "28-33", "34-50"};
        } else {
            return new String[]{"0-3", "4-9", "10-16", "17-25", "26-33", "34-50"};
        }
    }

    /**
     * Labels for each hardness index. The eight-level variant adds an extremely soft and an
     * extremely hard label around the six used by the other interfaces.
     */
    public String[] getHardnessDegreesEvaluation(Context ctx){
        if (interfaceType.toUpperCase().contains("LED")) {
            return new String[]{
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_VERY_SOFT),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_SOFT),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_MEDIUM_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_DISCREETLY_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_VERY_HARD)};
        } else if (interfaceType.toUpperCase().contains("SMOOTH") || interfaceType.toUpperCase().contains("DIGIT")) {
            return new String[]{
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_EXTREMELY_SOFT),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_VERY_SOFT),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_SOFT),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_MEDIUM_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_DISCREETLY_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_VERY_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_EXTREMELY_HARD)
            };
        } else {
            return new String[]{
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_VERY_SOFT),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_SOFT),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_MEDIUM_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_DISCREETLY_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_HARD),
                    ctx.getString(R.string.DW_CARE_DOSE_SETTINGS_VERY_HARD)};
        }
    }

    /**
     * Unlike the other getters, this one reloads from the database on every call, even when the
     * cache is already filled; an empty or null name returns null without loading.
     */
    public CandyDishWasherNFCStorableProgram getDownloadableProgramWithNames(String name) {
        if (TextUtils.isEmpty(name))
            return null;
        CandyDishWasherNFCStorableProgram found = null;
        loadDownloadableProgramsFromDB();
        // every area is searched; a match in a later area replaces an earlier one
        for (Map.Entry<String, ArrayList<CandyDishWasherNFCStorableProgram>> stringArrayListEntry : mAreaToDownloadableProgramsMap.entrySet()) {
            ArrayList<CandyDishWasherNFCStorableProgram> dwProgs = (ArrayList<CandyDishWasherNFCStorableProgram>) ((Map.Entry) stringArrayListEntry).getValue();
            for (CandyDishWasherNFCStorableProgram prog : dwProgs) {
                // Names are compared ignoring case, and the break leaves only the inner loop, so
                // the remaining areas are still searched.
                if (prog.name.equalsIgnoreCase(name)) {
                    found = prog;
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public void enqueueCommand(CandyCommand command) {

    }
}
