/*
 * Models a networked washer that polls its status, sends it commands and caches its downloadable
 * programs. bootUp creates the status, command and statistics services and starts presence
 * detection; until it runs, methods that use those services without a null check cannot work.
 * Status polling reschedules itself through a Handler every 15 s on a local network or every 30 s
 * otherwise. Sending a command while not on a local network pauses polling for 90 s. Command
 * strings forwarded from the server are parsed into command objects and sent, and the last
 * washing-cycle command can be serialized to JSON and rebuilt from it.
 */
package it.pelralix.core.bianca.model;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.bianca.interfaces.CandyBiancaNextWashingCommandListener;
import it.pelralix.core.bianca.interfaces.CandyBiancaStatisticsListener;
import it.pelralix.core.bianca.manager.BiancaStatisticsManager;
import it.pelralix.core.bianca.model.command.CandyWasherBiancaCheckupCommand;
import it.pelralix.core.bianca.model.command.CandyWasherBiancaCommand;
import it.pelralix.core.bianca.model.command.CandyWasherBiancaResetCheckupCommand;
import it.pelralix.core.bianca.model.command.CandyWasherBiancaStopCommand;
import it.pelralix.core.bianca.model.statistics.BiancaStatistics;
import it.pelralix.core.bianca.services.ServiceListener;
import it.pelralix.core.bianca.services.command.CommandService;
import it.pelralix.core.bianca.services.status.StatusService;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDTDownloadProgramManager;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.interfaces.CandyDTProgramsDownloadInterface;
import it.pelralix.core.managers.CandyDownloadableProgramsManager;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.appliances.CandyApplianceStatus;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.appliances.CandyWarning;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the downloadable-program results through onProgramsDownloaded and
 * onProgramsDownloadFail, because bootUp passes this instance as the download callback.
 */
public class BiancaWasher extends CandyWasher implements CandyDTProgramsDownloadInterface {

    /**
     * Values compared against mSelfCheckupResult, which updateWithStatus reads from the
     * "DisTestRes" status key.
     */
    public static final int SELF_CHECKUP_NOT_EXECUTED = 0;
    public static final int SELF_CHECKUP_RESULT_OK = 1;
    public static final int SELF_CHECKUP_RESULT_KO = 2;

    /**
     * Values compared against mCheckupState, which updateWithStatus reads from the "CheckUpState"
     * status key.
     */
    public static final int CHECKUP_STATE_NO_TEST = 0;
    public static final int CHECKUP_STATE_EXECUTION = 1;
    public static final int CHECKUP_STATE_ENDED = 2;

    /**
     * A failed poll calls applianceLost only once the inherited readMissed counter is greater than
     * this value.
     */
    private final int READ_MISSABLE = 3;
    /**
     * Used for two waits: how long polling stays paused after a remote command, and how long
     * runDelayForNextStart keeps mReadyToStart false (90 * 1000 = 90000 ms).
     */
    private final int REMOTE_COMMAND_STATUS_UPDATE_INTERVAL_SECONDS = 90;
    /**
     * Multiplied by 1000 in startMonitoring, so local polling runs every 15000 ms and remote
     * polling every 30000 ms.
     */
    private final int LOCAL_STATUS_UPDATE_INTERVAL_SECONDS = 15;
    private final int REMOTE_STATUS_UPDATE_INTERVAL_SECONDS = 30;

    // polling verso wks è sospeso
    private boolean mPollingPausedWaitingForRemoteCommand;

    /**
     * Created only in bootUp, so these stay null until then.
     */
    private StatusService mStatusService;
    private CommandService mCommandService;
    private BiancaStatisticsManager mBiancaStatisticsManager;

    /**
     * The next six fields mirror status keys and are updated only when updateWithStatus finds the
     * key present.
     */
    private int mSelfCheckupResult;
    private int mCheckupState;
    private int mProgramCode;
    private int mDisplayTestOn;
    private int mLanguage;
    private String mRecipeId;
    /**
     * Keyed by "D_" plus each program's position, for example "D_3". The three download caches are
     * filled lazily from persistence whenever they are found empty.
     */
    private HashMap<String, WasherDTDownloadableProgram> mRecipedIDToDownloadableProgramsMap = new HashMap<>();
    /**
     * Filled from index 0 of the array that persistence returns; the map below comes from index 1.
     */
    private ArrayList<String> mDownloadableProgramAreaKeys = new ArrayList<>();
    private HashMap<String, ArrayList<WasherDTDownloadableProgram>> mAreaToDownloadableProgramsMap = new HashMap<>();
    /**
     * Notified only by setWashingCycleCommand.
     */
    private CandyBiancaNextWashingCommandListener mWashingCommandListener;
    /**
     * Replaced on every scheduleNextStatusUpdate call, so stopMonitoring can cancel only the most
     * recently posted poll.
     */
    private Handler mStatusHandler;
    private Runnable mStatusRunnable;
    /**
     * Holds the pending runnable that ends the remote-command pause, so a newer remote command can
     * cancel it and restart the wait.
     */
    private Handler mRemoteCommandSentHandler;
    private Runnable mRemoteCommandSentRunnable;
    /**
     * Starts true. It is false only during the window opened by runDelayForNextStart.
     */
    private boolean mReadyToStart = true;
    private Runnable mReadyToStartRunnable;
    /**
     * Set by sendCommand, setWashingCycleCommand and
     * initWashingCycleCommandWithSerializedParameters, or lazily by getWashingCycleCommand.
     * getCurrentCommandSerialized serializes this field.
     */
    private CandyWasherBiancaCommand mWashingCycleCommand;
    private List<Integer> mFillingRatio;
    /**
     * Set by updateWithCommand from a started command and by setSteam.
     */
    private int mSteam;


    /**
     * productType is also the type passed to persistence when downloadable programs are loaded.
     */
    public BiancaWasher(Context context) {
        super(context);
        productType = "washer";
    }

    /**
     * Both checks ignore case and a null argument counts as no match. For example, name "Bianca 9"
     * with type "WIFIBLE" gives true, while the same name with a null type gives false.
     */
    public static boolean isBianca(String name, String type) {
        boolean n = name != null && name.toLowerCase().contains("bianca");
        boolean t = type != null && type.toLowerCase().contains("wifible");
        return (n && t);
    }

    public int getSelfCheckupResult() {
        return mSelfCheckupResult;
    }

    public int getCheckupState() {
        return mCheckupState;
    }

    /**
     * Does nothing before bootUp, because the statistics manager is still null.
     */
    public void registerStatisticsListener(CandyBiancaStatisticsListener listener) {
        if (mBiancaStatisticsManager != null)
            mBiancaStatisticsManager.setStatisticsListener(listener);
    }

    public void deregisterStatisticsListener() {
        if (mBiancaStatisticsManager != null)
            mBiancaStatisticsManager.setStatisticsListener(null);
    }

    public void registerCommandUpdatesListener(CandyBiancaNextWashingCommandListener listener) {
        mWashingCommandListener = listener;
    }

    public void deregisterCommandUpdatesListener() {
        mWashingCommandListener = null;
    }

    /**
     * Returns null before bootUp.
     */
    public BiancaStatistics getStatistics() {
        return (mBiancaStatisticsManager != null) ? mBiancaStatisticsManager.getStatistics() : null;
    }

    public void refreshStatistics() {
        if (mBiancaStatisticsManager != null) {
            mBiancaStatisticsManager.refreshStatistics();
        }
    }

    /**
     * Does nothing while polling is paused for a remote command; the runnable in
     * onRemoteCommandSent restarts monitoring when the pause ends.
     */
    @Override
    public void startMonitoring() {
        if (!mPollingPausedWaitingForRemoteCommand) {
            if (CandyNetworkUtility.isLocalNetwork(ctx)) {
                retrieveStatus(LOCAL_STATUS_UPDATE_INTERVAL_SECONDS * 1000);
            } else {
                retrieveStatus(REMOTE_STATUS_UPDATE_INTERVAL_SECONDS * 1000);
            }
        }
    }

    /**
     * Runs the post-boot statistics refresh only once the manager exists.
     */
    @Override
    public void startMonitoringAfterFound() {
        startMonitoring();
        if (mBiancaStatisticsManager != null) {
            mBiancaStatisticsManager.refreshStatisticsAfterBootUp();
        }
    }

    /**
     * Removes only a poll already posted by scheduleNextStatusUpdate; a request already in flight
     * still reschedules when its response arrives.
     */
    @Override
    public void stopMonitoring() {
        if (mStatusHandler != null && mStatusRunnable != null) {
            mStatusHandler.removeCallbacks(mStatusRunnable);
        }
    }

    /**
     * Demo mode adds sample warnings and skips the program download; both modes then build the
     * services and, after 5 s, start presence detection.
     */
    @Override
    public void bootUp() {
        if (CandyApplication.isDemo(ctx)) {
            String lang = CandyStringUtility.getErrorLanguage(ctx);
            // The language code is lowercased only for this one value before it is used to look up
            // errors.
            if (lang.equals("zh-Hans"))
                lang = lang.toLowerCase();
            ArrayList<CandyErrorCodeEntry> errs = Persistence.getAllErrors(this.getType(), lang, this.ctx);
            // Needs at least two entries; with zero or one entry no warning is set.
            if (errs.size() > 1) {
                setError(new CandyWarning(errs.get(0)));
                setError(new CandyWarning(errs.get(1)));
            }
        }

        if (!CandyApplication.isDemo(ctx)) {
            // The result arrives asynchronously in onProgramsDownloaded or onProgramsDownloadFail,
            // which this instance implements.
            CandyDownloadableProgramsManager.sharedManager().downloadBiancaWasherDownloadablePrograms(this, this);
        }

        mStatusService = new StatusService(ctx, getIpAddress(), getEncryptionKey());
        mCommandService = new CommandService(ctx, getIpAddress(), getEncryptionKey());
        mBiancaStatisticsManager = BiancaStatisticsManager.init(ctx, getIpAddress(), getEncryptionKey());
        // The inner Handler is built while running on the thread of the inherited handler's
        // looper, so the delayed check runs on that thread 5000 ms later.
        handler.post(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CandyApplication.isDemo(ctx)) {
                            onApplianceIsPresent();
                        } else {
                            if (CandyNetworkUtility.isLocalNetwork(ctx)) {
                                searchApplianceLocal();
                            } else {
                                checkAppliancePresence();
                            }
                        }
                    }
                }, 5000);

            }
        });
    }

    /**
     * Turns a server-forwarded "command" value such as "PrNm=5&SLevTgt=2" into a command object
     * and sends it. A recipe id starting with "D" picks a downloadable program. Otherwise PrNm and
     * SLevTgt look up a fixed program, here getProgram(5, 2).
     */
    @Override
    public void onStatusForwardToCandySuccess(final JSONObject response) {
        if (response == null || response.isNull("command"))
            return;
        try {
            String parameters = response.getString("command");
            Utility.logMessage("[fromserver]", "from server  >> " + parameters, ctx);
            HashMap<String, String> p = parameterStringAsMap(parameters);
            // The lookup returns null unless the RecipeId starts with "D", which sends control to
            // the PrNm/SLevTgt branch.
            WasherDTDownloadableProgram downloadableProgram = getDownloadableProgramWithRecipeId(p.get("RecipeId"));
            BiancaProgram program = null;
            if (downloadableProgram != null) {
                program = new BiancaProgram(downloadableProgram, ctx);
            }
            else {
                Integer pr = null;
                if (p.get("PrNm") != null)
                    pr = Integer.parseInt(p.get("PrNm"));
                Integer temp = null;
                if (p.get("SLevTgt") != null)
                    temp = Integer.parseInt(p.get("SLevTgt"));

                if (pr != null && temp != null) {
                    // If no program matches, the next line throws NullPointerException, which the
                    // catch below takes, so no command is sent.
                    CandyWasherProgram prog = getProgram(pr, temp);
                    prog.appliance = this;
                    program = new BiancaProgram(prog, ctx);
                }
            }
            CandyWasherBiancaCommand cmd;
            if (program != null) {
                cmd = new CandyWasherBiancaCommand(program, ctx);
            } else {
                // Marked as not a washing cycle, so sendCommand does not replace
                // mWashingCycleCommand and saveLastSentCommand stores nothing.
                cmd = new CandyWasherBiancaCommand(ctx, this);
                cmd.isWashingCycle = false;
            }

            cmd.appliance = this;
            // Fills the command's fields, including the reset, serverCheckupStartCommand and stop
            // flags tested below.
            cmd.updateWithParametersString(parameters);

            // The checks run in order, so reset wins over a checkup start, and a checkup start
            // wins over stop; the replacement command discards the parsed parameters.
            if (cmd.reset) {
                cmd = new CandyWasherBiancaResetCheckupCommand(ctx, this);
            }
            else if (cmd.serverCheckupStartCommand) {
                cmd = new CandyWasherBiancaCheckupCommand(ctx, this);
            }
            else if (cmd.stop) {
                Integer pr = null;
                if (p.get("PrNm") != null)
                    pr = Integer.parseInt(p.get("PrNm"));
                // The boolean passed on is whether the parameters carried a PrNm value.
                cmd = new CandyWasherBiancaStopCommand(ctx, pr != null, this);
            }

            // Goes through sendCommand with no listener, so on a remote network polling pauses
            // just as for user-sent commands.
            sendCommand(cmd, null);

        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void forwardStatus(JSONObject response) {
        mStatusService.handleStatusResponse(response, this);
    }

    /**
     * Shows the searching state before checkPresence decides, from the response, whether the
     * appliance is present.
     */
    @Override
    public void checkAppliancePresence() {
        Utility.logMessage(StatusService.class.getSimpleName(), "checkAppliancePresence(XX)", ctx);
        setApplianceStatus("appliance.status.searching");
        checkPresence();
    }

    /**
     * On a local network the search falls back to searchApplianceLocal; otherwise presence is
     * checked again through the status service.
     */
    @Override
    public void onApplianceIsNotPresent() {
        if (CandyNetworkUtility.isLocalNetwork(ctx)) {
            searchApplianceLocal();
        } else {
            checkAppliancePresence();
        }
    }

    /**
     * Restarts polling so the interval matches the new network type. It is skipped during a
     * remote-command pause so the pause is not cut short.
     */
    @Override
    public void onLocationChanged(String newLocation) {
        if (!mPollingPausedWaitingForRemoteCommand) {
            stopMonitoring();
            startMonitoring();
        }
    }

    /**
     * The new address reaches each service only if bootUp has already created it.
     */
    @Override
    public void setIpAddress(String ipAddress) {
        super.setIpAddress(ipAddress);
        if (mStatusService != null)
            mStatusService.setAddress(getIpAddress());
        if (mCommandService != null)
            mCommandService.setAddress(getIpAddress());
        if (mBiancaStatisticsManager != null)
            mBiancaStatisticsManager.setAddress(getIpAddress());
    }

    /**
     * Only the status service receives the new key here.
     */
    @Override
    public void setEncryptionKey(String encryptionKey) {
        super.setEncryptionKey(encryptionKey);
        if (mStatusService != null)
            mStatusService.setEncryptionKey(encryptionKey);
    }

    /**
     * Splits on "&" and then "="; for "PrNm=5&SLevTgt=2" the result is {PrNm=5, SLevTgt=2}. A
     * repeated key keeps its last value.
     */
    private HashMap<String, String> parameterStringAsMap(String in) {
        String[] p = in.split("&");
        HashMap<String, String> hm = new HashMap<>();
        for (int i = 0; i < p.length; i++) {
            String[] a = p[i].split("=");
            hm.put(a[0], a[1]);
        }
        return hm;
    }

    /**
     * A null interval makes a single poll, which sendCommand uses after a local command. Otherwise
     * every response, success or error, schedules the next poll. Does nothing in demo mode or
     * while polling is paused.
     */
    public void retrieveStatus(final Integer pollingIntervalMillis) {
        if (CandyApplication.isDemo(ctx))
            return;
        // Synchronized on this instance, as are the writes to the pause flag in sendCommand and
        // onRemoteCommandSent.
        synchronized (BiancaWasher.this) {
            if (mPollingPausedWaitingForRemoteCommand) {
                return;
            }
        }
        mStatusService.getStatus(uid, new ServiceListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, boolean isLocal) {
                // Checked again because a remote command may have been sent while this request was
                // in flight; the response is then dropped and no further poll is scheduled.
                synchronized (BiancaWasher.this) {
                    if (mPollingPausedWaitingForRemoteCommand) {
                        return;
                    }
                }
                if (pollingIntervalMillis != null) {
                    scheduleNextStatusUpdate(pollingIntervalMillis);
                }
                onStatusRequestSuccess(response);
                // Remote responses are also handed to the fill-ratio listener; local ones are not.
                if (!isLocal) {
                    mStatusService.getFillRatioListener().onSuccess(response, isLocal);
                }
                Log.e(BiancaWasher.class.getSimpleName(), "readMissed -> " + readMissed);
            }

            @Override
            public void onError(String message, Integer code, boolean isLocal) {
                onStatusRequestFailed(new Throwable(message));
                if (pollingIntervalMillis != null) {
                    scheduleNextStatusUpdate(pollingIntervalMillis);
                }
                Log.e(BiancaWasher.class.getSimpleName(), "readMissed -> " + readMissed);
                // The appliance is declared lost only once readMissed is above READ_MISSABLE, that
                // is 4 or more.
                if (readMissed > READ_MISSABLE)
                    applianceLost();
            }
        });
    }

    /**
     * A local success marks the appliance present with the response, and a remote success goes to
     * onRemotePresenceCheckSuccess. A local failure retries through onApplianceIsNotPresent. A
     * remote failure only sets the not-found status, with no retry here.
     */
    private void checkPresence() {
        if (CandyApplication.isDemo(ctx)) {
            onApplianceIsPresent();
            return;
        }
        synchronized (BiancaWasher.this) {
            if (mPollingPausedWaitingForRemoteCommand) {
                return;
            }
        }
        mStatusService.getStatus(uid, new ServiceListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, boolean isLocal) {
                if (isLocal) {
                    onApplianceIsPresent(response);
                }
                else {
                    onRemotePresenceCheckSuccess(response);
                }
            }

            @Override
            public void onError(String message, Integer code, boolean isLocal) {
                if (isLocal) {
                    onApplianceIsNotPresent();
                }
                else {
                    setApplianceStatus("appliance.status.notfound");
                }
            }
        });
    }

    /**
     * Stops the poll loop before searching, so no more scheduled polls run while presence is
     * rechecked.
     */
    protected void applianceLost() {
        Utility.logMessage(BiancaWasher.class.getSimpleName(), getType() + " lost. searching... ", ctx);

        setApplianceStatus("appliance.status.searching");
        stopMonitoring();
        checkAppliancePresence();
    }

    /**
     * Left empty; status polling runs through retrieveStatus and scheduleNextStatusUpdate.
     */
    @Override
    protected void initApplianceTimer() {
    }

    @Override
    public void requestStatus() {
    }

    /**
     * Each call creates a fresh Handler and runnable and overwrites the fields that stopMonitoring
     * uses to cancel the poll.
     */
    private void scheduleNextStatusUpdate(final Integer pollingIntervalMillis) {
        mStatusHandler = new Handler();
        mStatusRunnable = new Runnable() {
            @Override
            public void run() {
                retrieveStatus(pollingIntervalMillis);
            }
        };
        mStatusHandler.postDelayed(mStatusRunnable, pollingIntervalMillis);
    }

    /**
     * Marks the matching message dismissed and clears the flag on every other message, so at most
     * the equal ones stay marked.
     */
    public void dismissMessage(CandyMessage toDismiss) {
        for (CandyMessage message : messages) {
            message.dismissed = message.equals(toDismiss);
        }
    }

    /**
     * Walks backwards so removing an element does not shift the indexes still to be visited.
     */
    public void removeDismissedMessages() {
        for (int i = messages.size() - 1;i >= 0;i--) {
            if (messages.get(i).dismissed) {
                messages.remove(i);
            }
        }
    }

    /**
     * Looks the program up from the inherited program and soilLevel fields, which
     * updateWithCommand sets when a command starts.
     */
    @Override
    public CandyWasherProgram currentProgram() {
        return getProgram(program, soilLevel);
    }

    /**
     * Code "7" ties this message to updateWithStatus, which removes the code-7 message whenever
     * the status is not 7.
     */
    @Override
    protected CandyMessage createCompletionMessageForProgram(CandyWasherProgram currentProgram) {
        if (currentProgram == null) {
            return null;
        }
        CandyMessage message = new CandyMessage();
        message.setCode("7");
        message.setProgNumber(currentProgram.selectorPosition);
        message.setText(ctx.getString(R.string.WA_MESSAGE_WASHING_COMPLETED));
        message.setSendResetWhenDismissed(true);
        message.displayTumbling = true;
        return message;
    }

    /**
     * The cast requires a CandyWasherBiancaCommand. A start sets status 2, or 5 when the command
     * is delayed; any other command sets status 0. In both cases the phase is reset and the
     * remaining time is the duration in minutes times 60, so 45 gives 2700 s.
     */
    @Override
    public void updateWithCommand(CandyCommand command) {
        CandyWasherBiancaCommand cmd = (CandyWasherBiancaCommand)command;
        if(command.start) {
            active = true;
            status = 2;
            temperature = cmd.temperature;
            program = cmd.selectorPosition;
            soilLevel = cmd.soilLevel;
            mRecipeId = cmd.recipeId;
            spinSpeed = cmd.spinSpeed;
            mSteam = cmd.getSteam();
            if (command.delay > 0) {
                delay = command.delay;
                status = 5;
            }
            else {
                delay = 0;
            }
        }
        else {
            status = 0;
            active = false;
            delay = 0;
        }

        phase = 0;
        int programDuration = cmd.getProgramDuration();
        remainingTime = programDuration * 60;
        shouldHideETA = 0;
    }

    /**
     * Returns the first program with that name, or null when there is none.
     */
    @Override
    public CandyWasherProgram getTumbling() {
        for (CandyProgram prg : programs) {
            if (prg.name.equals("DUAL_WM_WD_PROGRAM_NAME_TUMBLING")) {
                return (CandyWasherProgram)prg;
            }
        }
        return null;
    }

    @Override
    public void onStatusRequestSuccess(JSONObject status) {
        super.onStatusRequestSuccess(status);
        Log.d(BiancaWasher.class.getSimpleName(), "CHECKUP STATUS -> " + mCheckupState);
    }

    /**
     * Each key is read only when present, so a status without it keeps the previous value.
     */
    @Override
    protected void updateWithStatus(CandyApplianceStatus status) {
        super.updateWithStatus(status);
        if (status.isNotNull("CheckUpState")) {
            mCheckupState = CandyStringUtility.intValue(status.get("CheckUpState"));
        }
        if (status.isNotNull("PrCode")) {
            mProgramCode = CandyStringUtility.intValue(status.get("PrCode"));
        }
        if (status.isNotNull("DisTestOn")) {
            mDisplayTestOn = CandyStringUtility.intValue(status.get("DisTestOn"));
        }
        if (status.isNotNull("DisTestRes")) {
            mSelfCheckupResult = CandyStringUtility.intValue(status.get("DisTestRes"));
        }
        if (status.isNotNull("RecipeId")) {
            mRecipeId = status.get("RecipeId");
        }
        if (status.isNotNull("Lang")) {
            mLanguage = CandyStringUtility.intValue(status.get("Lang"));
        }
        // Clears the completion message built by createCompletionMessageForProgram once the status
        // has left 7.
        if (this.status != 7) {
            CandyMessage message = new CandyMessage();
            message.setCode("7");
            super.removeMessageIfExists(message);
        }
    }

    /**
     * A parentId that parses below 1 or above 9 is replaced with "1", so "12" is looked up as "1".
     * Returns the first program name for that id that resolves to a program.
     */
    @Override
    public CandyWasherProgram getProgramWithParentId(String parentId) {
        if (Utility.parseInt(parentId) < 1 || Utility.parseInt(parentId) > 9)
            parentId = "1";
        if (parentId.equalsIgnoreCase("0")) {
            return null;
        }
        for (String programName : CandyDTDownloadProgramManager.getProgramDownloadWithParentId(parentId)) {
            CandyWasherProgram prog = this.getProgramWithName(programName);
            if (prog != null) {
                return prog;
            }
        }
        return null;
    }

    /**
     * Selector position 16 also needs minimumSoilLevel to equal the soil value; any other position
     * returns the first program in sorted order with that position. Returns null if nothing
     * matches.
     */
    private CandyWasherProgram getProgram(Integer program, Integer soil) {
        ArrayList<CandyProgram> programsb = getSortedProgram();
        if (program == 16) {
            for (CandyProgram pr : programsb) {
                CandyWasherProgram p = (CandyWasherProgram)pr;
                if (p.selectorPosition == program && p.minimumSoilLevel == soil)
                    return p;
            }
        }
        else {
            for (CandyProgram pr : programsb) {
                CandyWasherProgram p = (CandyWasherProgram)pr;
                if (p.selectorPosition == program)
                    return p;
            }
        }
        return null;
    }

    /**
     * Stores only washing-cycle commands. It serializes mWashingCycleCommand, which sendCommand
     * has just set to this same command.
     */
    private void saveLastSentCommand(CandyWasherBiancaCommand command) {
        if (command.isWashingCycle) {
            String cps = getCurrentCommandSerialized();
            if (cps != null)
                Persistence.updateLastProgramForAppliance(command.getProgram().position, cps, this, ctx);
        }
    }

    /**
     * Returns whatever mWashingCycleCommand holds after the persistence load has run.
     */
    public CandyWasherBiancaCommand getLastSavedCommand(BiancaWasher washer, Context ctx) {
        Persistence.loadLastBiancaWasherCommand(washer, ctx);
        return mWashingCycleCommand;
    }

    /**
     * On a remote network, polling is paused before the request. On success the model is updated,
     * then either one local status poll runs or the 90 s remote wait starts, and the command is
     * saved. On error the call only logs and forwards, and this method does not clear the pause
     * flag.
     */
    public void sendCommand(final CandyWasherBiancaCommand command, final ServiceListener<ResponseBody> listener) {
        synchronized (BiancaWasher.this) {
            if (!CandyNetworkUtility.isLocalNetwork(ctx)) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        // Stored before the request is sent, so it stays set even if sending fails.
        if (command.isWashingCycle)
            mWashingCycleCommand = command;
        mCommandService.start(new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                updateWithCommand(command);
                if (isLocal) {
                    retrieveStatus(null);
                } else {
                    onRemoteCommandSent();
                }
                saveLastSentCommand(command);
                if (listener != null) {
                    listener.onSuccess(response, isLocal);
                }
            }

            @Override
            public void onError(String message, Integer code, boolean isLocal) {
                Log.d(BiancaWasher.class.getSimpleName(), "isLocal: " + isLocal + "\n" + "sendCommand error -> \n" + message);
                if (listener != null) {
                    listener.onError(message, code, isLocal);
                }
            }
        }, command);
    }

    /**
     * Cancelling the earlier wait means each new remote command restarts the full 90000 ms pause.
     * When the wait ends, the flag is cleared and polling resumes at the interval for the current
     * network.
     */
    private void onRemoteCommandSent() {
        stopMonitoring();
        if (mRemoteCommandSentHandler != null && mRemoteCommandSentRunnable != null) {
            mRemoteCommandSentHandler.removeCallbacks(mRemoteCommandSentRunnable);
        }
        mRemoteCommandSentHandler = new Handler();
        mRemoteCommandSentRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (BiancaWasher.this) {
                    mPollingPausedWaitingForRemoteCommand = false;
                }
                startMonitoring();
            }
        };
        mRemoteCommandSentHandler.postDelayed(mRemoteCommandSentRunnable, REMOTE_COMMAND_STATUS_UPDATE_INTERVAL_SECONDS * 1000);
    }

    /**
     * Goes straight to the command service, skipping the polling pause and model update that
     * sendCommand applies.
     */
    public void resetGoodNight(ServiceListener<ResponseBody> listener) {
        mCommandService.resetGoodNight(listener);
    }

    /**
     * Goes through sendCommand, so the same pause and status-refresh rules apply.
     */
    public void resetFullCheckup(final ServiceListener<ResponseBody> callback) {
        CandyWasherBiancaCommand command = new CandyWasherBiancaResetCheckupCommand(ctx, this);
        sendCommand(command, callback);
    }

    /**
     * Returns null when the current recipe id is not a "D" id or has no cached program.
     */
    public String getCurrentDownloadableProgramName(Context context) {
        WasherDTDownloadableProgram downloadableProgram = getDownloadableProgramWithRecipeId(mRecipeId);
        if (downloadableProgram != null) {
            return CandyStringUtility.localizedPrograName(downloadableProgram.name, context);
        }
        return null;
    }

    /**
     * A null, empty or non-"D" id returns null without touching persistence; an id such as "D_3"
     * loads the cache first if it is empty.
     */
    private WasherDTDownloadableProgram getDownloadableProgramWithRecipeId(String recipeId) {
        if (recipeId != null && !recipeId.equals("") && recipeId.startsWith("D")) {
            if (mRecipedIDToDownloadableProgramsMap.size() == 0) {
                loadDownloadableProgramsFromDB();
            }
            return mRecipedIDToDownloadableProgramsMap.get(recipeId);
        }
        return null;
    }

    /**
     * Returns the cache map's live values view, loading from persistence first if the map is
     * empty.
     */
    public Collection<WasherDTDownloadableProgram> getAllDownloadablePrograms() {
        if (mRecipedIDToDownloadableProgramsMap.size() == 0) {
            loadDownloadableProgramsFromDB();
        }
        return mRecipedIDToDownloadableProgramsMap.values();
    }

    /**
     * Index 2 holds the program list, index 0 the area keys and index 1 the area map. In demo mode
     * a second load replaces the first, with the type chosen by whether this is a
     * BiancaWasherDryer. Existing map entries are not cleared, so a reload only overwrites
     * matching keys.
     */
    private void loadDownloadableProgramsFromDB() {
        Object[] a = Persistence.loadBiancaDownloadablePrograms(productType, ctx);
        if (CandyApplication.isDemo(ctx)) {
            if (this instanceof BiancaWasherDryer) {
                a = Persistence.loadBiancaDownloadablePrograms("washer_dryer", ctx);
            }
            else {
                a = Persistence.loadBiancaDownloadablePrograms("washer", ctx);
            }
        }
        // Each program is keyed "D_" plus its position, the same form
        // getDownloadableProgramWithRecipeId and initWashingCycleCommandWithSerializedParameters
        // look up.
        List<WasherDTDownloadableProgram> imported = (List<WasherDTDownloadableProgram>)a[2];
        for (int i = 0;i < imported.size();i++) {
            WasherDTDownloadableProgram p = imported.get(i);
            String recipeId = "D_" + p.position;
            mRecipedIDToDownloadableProgramsMap.put(recipeId, p);
        }
        mDownloadableProgramAreaKeys = (ArrayList<String>)a[0];
        mAreaToDownloadableProgramsMap = (HashMap<String, ArrayList<WasherDTDownloadableProgram>>)a[1];
    }

    /**
     * Runs on a Timer thread after 200 ms. It clears the stored programs for this type and
     * renumbers the new ones 0 to n-1, so their recipe ids become "D_0" onward. It then saves
     * them, reloads the caches, and posts finish to the handler.
     */
    @Override
    public void onProgramsDownloaded(final List<WasherDTDownloadableProgram> result, final String applianceType, final Runnable finish) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Persistence.clearBiancaDownloadablePrograms(applianceType, ctx);
                for (int i = 0;i < result.size();i++) {
                    WasherDTDownloadableProgram program = result.get(i);
                    program.position = String.valueOf(i);
                    Persistence.saveBiancaDownloadablePrograms(ctx, program, applianceType);
                }
                loadDownloadableProgramsFromDB();

                if (finish != null) {
                    handler.post(finish);
                }
            }
        }, 200);
    }


    @Override
    public void onProgramsDownloadedDT(List<CandyDTStorableProgram> result, String applianceType, String serieProprietaria, Runnable finish) {

    }

    /**
     * The failure is only logged; finish still runs so the caller's flow continues.
     */
    @Override
    public void onProgramsDownloadFail(Throwable error, String applianceType, Runnable finish) {
        Log.e(this.getClass().getSimpleName(), "Failed to download bianca downloadable programs");
        if (finish != null) {
            handler.post(finish);
        }
    }

    /**
     * Reloads from persistence while the key list is empty.
     */
    public ArrayList<String> getDownloadableProgramAreaKeys() {
        if (mDownloadableProgramAreaKeys.size() == 0) {
            loadDownloadableProgramsFromDB();
        }
        return mDownloadableProgramAreaKeys;
    }

    public HashMap<String, ArrayList<WasherDTDownloadableProgram>> getAreaToDownloadableProgramsMap() {
        if (mAreaToDownloadableProgramsMap.size() == 0) {
            loadDownloadableProgramsFromDB();
        }
        return mAreaToDownloadableProgramsMap;
    }

    /**
     * The runnable is created once and reused. Each call cancels the pending one and reposts it,
     * so repeated calls restart the full 90 s window.
     */
    public void runDelayForNextStart() {
        mReadyToStart = false;
        if (mReadyToStartRunnable != null) {
            handler.removeCallbacks(mReadyToStartRunnable);
        }
        else {
            mReadyToStartRunnable = new Runnable() {
                @Override
                public void run() {
                    mReadyToStart = true;
                }
            };
        }
        handler.postDelayed(mReadyToStartRunnable, REMOTE_COMMAND_STATUS_UPDATE_INTERVAL_SECONDS * 1000);
    }

    public boolean isReadyToStart() {
        return mReadyToStart;
    }

    /**
     * Always false in this class.
     */
    public boolean supportsDry() {
        return false;
    }

    /**
     * Empty overrides; commands here go through sendCommand instead.
     */
    @Override
    public void enqueueCommand(CandyCommand command) {

    }

    @Override
    public void startUpdatesEnabler() {

    }

    @Override
    public void stopUpdatesEnabler() {

    }

    public int getSteam() {
        return mSteam;
    }

    public void setSteam(int steam) {
        mSteam = steam;
    }

    /**
     * Lazily builds a default command from the first sorted program, which requires the program
     * list to be non-empty.
     */
    public CandyWasherBiancaCommand getWashingCycleCommand() {
        if (mWashingCycleCommand == null) {
            BiancaProgram bProg = new BiancaProgram((CandyWasherProgram) getSortedProgram().get(0), ctx);
            mWashingCycleCommand = new CandyWasherBiancaCommand(bProg, ctx);
        }
        return mWashingCycleCommand;
    }

    /**
     * Commands that are not washing cycles are ignored, and the listener is told only when the
     * field changes.
     */
    public void setWashingCycleCommand(CandyWasherBiancaCommand command) {
        if (command.isWashingCycle) {
            mWashingCycleCommand = command;
            if (mWashingCommandListener != null) {
                mWashingCommandListener.onCommandUpdated(command);
            }
        }
    }

    /**
     * Writes soil, temperature, spin, options, zoom, position, steam, dry, selector and source.
     * The source tells a downloadable program from a fixed one. Returns null when there is no
     * command or a JSON put fails.
     */
    public String getCurrentCommandSerialized() {
        if (mWashingCycleCommand == null)
            return null;
        JSONObject obj = new JSONObject();

        try {
            obj.put(CandyWasherProgram.PARAM_SOIL, mWashingCycleCommand.soilParam());
            obj.put(CandyWasherProgram.PARAM_TEMP, mWashingCycleCommand.temperature);
            obj.put(CandyWasherProgram.PARAM_SPIN, mWashingCycleCommand.spinSpeed);
            obj.put(CandyWasherProgram.PARAM_OPTS, mWashingCycleCommand.optionMask);
            obj.put(CandyWasherProgram.PARAM_PROG_ZOOM, mWashingCycleCommand.isZoom());
            obj.put(CandyWasherProgram.PARAM_PROG_POSITION, mWashingCycleCommand.position);
            obj.put(CandyWasherProgram.PARAM_PROG_STEAM, mWashingCycleCommand.getSteam());
            obj.put(CandyWasherProgram.PARAM_PROG_DRY, mWashingCycleCommand.getDry());
            obj.put(CandyWasherProgram.PARAM_PROG_SEL, mWashingCycleCommand.selectorPosition);
            if (mWashingCycleCommand.isDownloadableProgram()) {
                obj.put(CandyWasherProgram.PARAM_SOURCE, CandyWasherProgram.TYPE_DOWNLOAD);
            }
            else {
                obj.put(CandyWasherProgram.PARAM_SOURCE, CandyWasherProgram.TYPE_FLANGIA);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return obj.toString();
    }

    /**
     * Rebuilds the command from getCurrentCommandSerialized's JSON. A downloadable program is
     * found again through the "D_" plus position key, and any other program through
     * getProgram(selector, soil). Delay is always reset to 0. If a key is missing before the
     * command is built, the field keeps its old value.
     */
    public void initWashingCycleCommandWithSerializedParameters(JSONObject obj) {
        try {
            boolean isDownload = obj.getString(CandyWasherProgram.PARAM_SOURCE).equalsIgnoreCase(CandyWasherProgram.TYPE_DOWNLOAD);
            int prog = obj.getInt(CandyWasherProgram.PARAM_PROG_POSITION);
            int selectorPosition = obj.getInt(CandyWasherProgram.PARAM_PROG_SEL);
            int soilLevel = obj.getInt(CandyWasherProgram.PARAM_SOIL);
            BiancaProgram bProg;
            if (isDownload) {
                WasherDTDownloadableProgram downloadableProgram = getDownloadableProgramWithRecipeId("D_" + prog);
                bProg = new BiancaProgram(downloadableProgram, ctx);
            } else {
                CandyWasherProgram wp = getProgram(selectorPosition, soilLevel);
                bProg = new BiancaProgram(wp, ctx);
            }
            mWashingCycleCommand = new CandyWasherBiancaCommand(bProg, ctx);
            mWashingCycleCommand.isWashingCycle = true;
            mWashingCycleCommand.soilLevel = soilLevel;
            mWashingCycleCommand.temperature = obj.getInt(CandyWasherProgram.PARAM_TEMP);
            mWashingCycleCommand.spinSpeed = obj.getInt(CandyWasherProgram.PARAM_SPIN);
            mWashingCycleCommand.optionMask = obj.getInt(CandyWasherProgram.PARAM_OPTS);
            mWashingCycleCommand.setZoom(obj.getBoolean(CandyWasherProgram.PARAM_PROG_ZOOM));
            mWashingCycleCommand.delay = 0;
            mWashingCycleCommand.position = prog;
            mWashingCycleCommand.setSteam(obj.getInt(CandyWasherProgram.PARAM_PROG_STEAM));
            mWashingCycleCommand.setDry(obj.getInt(CandyWasherProgram.PARAM_PROG_DRY));
            mWashingCycleCommand.selectorPosition = selectorPosition;
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
