/*
 * Models a networked washing machine. Each polled status response becomes fields, persisted tank
 * values, consumable levels, option bitmasks, messages and warnings, and getStatusEnum folds these
 * into a single WasherStatusEnum for the UI. Commands go through enqueueCommand, which raises a
 * waiting flag; the next parsed status or a send failure clears it. A successful remote stop
 * instead marks the washer stopped and schedules a Timer task for WASHER_DISABLED_PERIOD. bootUp
 * must run after construction and after registerNewProgramsCallback: it restores persisted tank
 * state, checks the Zelig subscription and starts the downloadable-program fetch, whose results
 * are filtered, stored and reloaded on a shared background executor.
 */
package it.pelralix.core.models.appliances;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.PositionComparator;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyDTProgramsDownloadInterface;
import it.pelralix.core.managers.CandyDownloadableProgramsManager;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.utils.BitMask;
import it.pelralix.core.shared.utils.CNYLog;
import it.pelralix.core.washer.axibianca.chatbot.ProgramHelper;
import it.pelralix.core.washer.axibianca.helper.ProgramDurationHelper;
import it.pelralix.core.washer.axibianca.interfaces.NewProgramCallback;
import it.pelralix.core.washer.axibianca.manager.DataPersistence;
import it.pelralix.core.washer.axibianca.model.ConsumableLevel;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.zelig.helpers.ZeligHelper;
import it.pelralix.core.washer.zelig.helpers.ZeligTankOptionSet;
import it.pelralix.core.wearables.PelraLixWearableNotificationSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyWasher extends CandyAppliance implements CandyDTProgramsDownloadInterface {
    // region Constants

    public static final int CHECKUP_STATE_NO_TEST = 0;
    /**
     * Values of mCheckupState, read from the CheckUpState status key. getStatusEnum reports a
     * checkup only for CHECKUP_STATE_EXECUTION, and in demo mode the checkup timer puts the state
     * back to CHECKUP_STATE_NO_TEST when it finishes.
     */
    public static final int CHECKUP_STATE_EXECUTION = 1;
    public static final int CHECKUP_STATE_ENDED = 2;

    public static final int WasherNoDelay = 0xff;

    /**
     * Used both as the delay before WasherReEnabler runs and as the starting point of the
     * countdown in getRemainingStopTime.
     */
    private static final int WASHER_DISABLED_PERIOD = 70000; // (60+10) sec

    public static final String SMARTPRO = "SMARTPRO";
    public static final String HWASH300 = "HWASH300";
    public static final String HWASH700 = "HWASH700";
    public static final String RAPIDO = "RAPIDO";
    public static final String XCARE = "XCARE";

    /**
     * Phase codes as read from the PrPh key. getWashingVerbPhaseString gives its own label to
     * PreWash, Wash, Rinse, LastRinse and Drying, and shows every other code, including 9 and 255,
     * as wash.
     */
    public static final int WasherPhaseNoPhase = 0;
    public static final int WasherPhasePreWash = 1;
    public static final int WasherPhaseWash = 2;
    public static final int WasherPhaseRinse = 3;
    public static final int WasherPhaseLastRinse = 4;
    public static final int WasherPhaseEndMode = 5;
    public static final int WasherPhaseDrying = 6;
    public static final int WasherPhaseErrorMode = 7;
    public static final int WasherPhaseNonApplicable = 255;
    public static final int WasherPhaseGnPause = 9;

    public static final int zeligTankSize = 700;

    /**
     * Each option is a distinct power of two so options can be combined. getOptionsExclusions adds
     * them into group masks, and getOptionsForProgram tests them with a bitwise AND. Zoom at 256
     * is the first bit above the low byte, which is where availableOptions2 lands once multiplied
     * by 256.
     */
    public static final int Washer3DOptionPreWash = 1;
    public static final int Washer3DOptionHygiene = 2;
    public static final int Washer3DOptionAntiCrease = 4;
    public static final int Washer3DOptionGoodNight = 8;
    public static final int Washer3DOptionRinse1 = 16;
    public static final int Washer3DOptionRinse2 = 32;
    public static final int Washer3DOptionRinse3 = 64;
    public static final int Washer3DOptionAcquaplus = 128;
    public static final int Washer3DOptionZoom = 256;

    public static final int WasherOption2Zoom = 0x1;
    public static final int WasherOptionUndefined = 128;

    /**
     * Machine mode codes read from the MachMd key. updateWithStatus marks the washer active for
     * codes 2 to 5, so execution, pause and both delay modes count as active; selection, error and
     * end modes do not.
     */
    public static final int WasherStatusNoState = 0;
    public static final int WasherStatusSelectionMode = 1;
    public static final int WasherStatusExecutionMode = 2;
    public static final int WasherStatusPauseMode = 3;
    public static final int WasherStatusDelayStartSelectionMode = 4;
    public static final int WasherStatusDelayExecutionMode = 5;
    public static final int WasherStatusErrorMode = 6;
    public static final int WasherStatusEndMode = 7;

    /**
     * Preference key, per uid, for the program length captured from the first RemTime after a
     * command. A stored "0" means no length has been captured yet.
     */
    public static final String START_DURATION = "startdurationtimevalue";



    // endregion

    // region Fields

    // protocol
    public int status;
    /**
     * Holds a selector position, not a list index: currentProgram matches it against each
     * program's selectorPosition.
     */
    public int program;
    /**
     * In-memory copy of the captured START_DURATION. Zero lets the next status carrying RemTime
     * capture a new length.
     */
    public int durationProgram;
    public int phase;
    public int soilLevel;
    public int temperature;
    public int spinSpeed;
    public int delay;
    public int remainingTime;

    /**
     * Per-tank values from the rtA to rtD status keys. They are persisted per uid so bootUp can
     * restore them, and getPercentageA to getPercentageD scale them against the ZeligHelper
     * maxima.
     */
    int rtA;
    int rtB;
    int rtC;
    int rtD;
    /**
     * Per-tank flags from the rtaA to rtaD keys. hasEmptyTank and getStatusEnum read any set flag
     * as an empty tank, and enabledTanks leaves that tank's bit out.
     */
    boolean rtaA;
    boolean rtaB;
    boolean rtaC;
    private boolean rtaD;
    /**
     * Per-tank flags from the rtwA to rtwD keys, persisted like the others. Outside code can only
     * read them.
     */
    private boolean rtwA;
    private boolean rtwB;
    private boolean rtwC;
    private boolean rtwD;
    /**
     * Bit set from the rtr key. supportsZelig, temporaryZeligDisabled and getStatusEnum test
     * ZeligTankOptionSet bits in it, so a status update can change what those methods return.
     */
    int rtr;
    public int lang;
    // end protocol
    public boolean userWillNotDry;

    private int mDry;
    private int mSteam;

    protected int mCheckupState;

    /**
     * Options Opt1 to Opt9 read as one nine-digit binary number by updateLastBitmask, with Opt9 as
     * the highest bit.
     */
    protected int lastBitmask;

    /**
     * optionsMask holds Opt1 to Opt8 as bits 0 to 7. optionsMask2 holds Opt9 to Opt16 as bits 8 to
     * 15, left at those positions rather than shifted down.
     */
    public int optionsMask;
    public int optionsMask2;

    /**
     * Final object that status parsing updates in place; getConsumableLevel returns this same
     * object, so holders see later updates.
     */
    protected final ConsumableLevel mConsumableLevel = new ConsumableLevel();

    /**
     * Seconds left in the checkup countdown. It is set to the full length by the constructor and
     * by startCheckupTimer, then lowered on each tick.
     */
    private long checkupRemainingSeconds;

    /**
     * Null whenever no checkup countdown is running; getStatusEnum relies on that null to decide
     * whether to start one.
     */
    private CountDownTimer mFullCheckUpTimer;
    // re-enables commands some time after a remote stop
    private Timer washerEnabler;
    /**
     * Set on the thread that handles the command result and cleared on the Timer thread, hence
     * volatile.
     */
    private volatile boolean remotelyStopped;
    /**
     * Wall-clock time of the last remote stop; getRemainingStopTime measures from it.
     */
    private long remoteStopTimeMillis;

    /**
     * True from enqueueCommand until a status is parsed or a send fails; while it is true
     * getStatusEnum reports loading.
     */
    private boolean waitingForNextNextStatus = false;
    /**
     * Told of failure in demo mode and when a download fails, and handed to checkNewPrograms after
     * a successful download.
     */
    private NewProgramCallback newProgramsCallback;

    // endregion

    // protocol
    public int shouldHideETA;
    /**
     * Filled only through addPendingNotification.
     */
    public ArrayList<CandyMessage> pendingNotification;

    // end protocol

    public static String UnloadingWaterError = "Pippo Baudo Scarica";

    // constructor
    public CandyWasher(Context ctx) {

        // checkupRemainingSeconds starts at the full checkup length so getCheckupRemainingSeconds
        // has a value before any timer runs. loadCapacity comes from the data manager rather than
        // from a status.
        super(ctx);
        shouldHideETA = 0;
        pendingNotification = new ArrayList<CandyMessage>();
        optionsMask = 0;
        optionsMask2 = 0;
        checkupRemainingSeconds = getCheckUpTotalDurationSeconds();
        this.loadCapacity = CandyDataManager.getLoadCapacity(ctx);
        this.productType = "washer";
    }

    public int getDry() {
        return mDry;
    }

    public void setDry(int dry) {
        mDry = dry;
    }

    public int getSteam() {
        return mSteam;
    }

    public void setSteam(int steam) {
        mSteam = steam;
    }

    /**
     * Register before bootUp: in demo mode bootUp reports failure only to a callback that is
     * already set.
     */
    public void registerNewProgramsCallback(NewProgramCallback newProgramsCallback) {
        this.newProgramsCallback = newProgramsCallback;
    }

    @Override
    public void bootUp() {
        // The base boot-up runs first; then persisted tank state is restored, then the Zelig check
        // and the program download start.
        super.bootUp();

        // Restores the tank values saved by updateWithStatus. Without saved values, numbers
        // default to 0 and flags to false. Flags are stored as "1" or "0" and read back as an int
        // greater than zero.
        rtA = Persistence.getPreferanceInfoInt(uid, "rtA", 0, ctx);
        rtB = Persistence.getPreferanceInfoInt(uid, "rtB", 0, ctx);
        rtC = Persistence.getPreferanceInfoInt(uid, "rtC", 0, ctx);
        rtD = Persistence.getPreferanceInfoInt(uid, "rtD", 0, ctx);
        rtaA = Persistence.getPreferanceInfoInt(uid, "rtaA", 0, ctx) > 0;
        rtaB = Persistence.getPreferanceInfoInt(uid, "rtaB", 0, ctx) > 0;
        rtaC = Persistence.getPreferanceInfoInt(uid, "rtaC", 0, ctx) > 0;
        rtaD = Persistence.getPreferanceInfoInt(uid, "rtaD", 0, ctx) > 0;
        rtwA = Persistence.getPreferanceInfoInt(uid, "rtwA", 0, ctx) > 0;
        rtwB = Persistence.getPreferanceInfoInt(uid, "rtwB", 0, ctx) > 0;
        rtwC = Persistence.getPreferanceInfoInt(uid, "rtwC", 0, ctx) > 0;
        rtwD = Persistence.getPreferanceInfoInt(uid, "rtwD", 0, ctx) > 0;
        // rtr must be restored before the supportsZelig test just below, because that test reads
        // rtr bits.
        rtr = Persistence.getPreferanceInfoInt(uid, "rtr", 0, ctx);

        // The subscription lookup runs only for a Zelig-capable washer with a non-empty serial
        // number and a context.
        if (this.supportsZelig() && serialNumber != null && serialNumber.length() > 0 && ctx != null) {
            Log.d("", "");
            ZeligHelper.Companion.isSubscribed(ctx, serialNumber).subscribe(new SingleObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Log.d("", "");
                }

                @Override
                public void onSuccess(final String s) {
                    if (s != null) {
                        // A non-null result is saved on the main thread through a Handler. A null
                        // result is ignored, and errors are only printed, so the stored
                        // subscription keeps its previous value.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setZeligSubscribed(s);
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }
            });
        }
        // Demo mode skips the download and calls failed on the callback, so a screen waiting for
        // new programs can stop waiting.
        if (!CandyApplication.isDemo(ctx)) {
            CandyDownloadableProgramsManager.sharedManager().downloadWasherDownloadablePrograms(this, this);
        } else if (newProgramsCallback != null) {
            newProgramsCallback.failed();
        }
    }


    public static String pseudoNetworkLegacy() {
        return "CANDYWASHMACHINE-xyzk";
    }

    public static String pseudoNetwork() {
        return "WIFIWASHMACHINE-xyzk";
    }

    public static String rootNetworkLegacy() {
        return "CANDYWASH";
    }

    public static String rootNetwork() {
        return "WIFIWASH";
    }

    /**
     * The type argument is ignored; the same six temperature steps are returned for every
     * interface.
     */
    public static String[] temperatureStepsForInterface(String type) {
        return new String[]{"0", "20", "30", "40", "60", "90"};
    }

    /**
     * The type argument is ignored; the list jumps from 0 to 400 and then rises in 100 rpm steps
     * up to 2000.
     */
    public static String[] spinStepsForInterfaceType(String type) {
        return new String[]{"0", "400", "500", "600", "700", "800", "900", "1000", "1100", "1200", "1300", "1400", "1500", "1600", "1700", "1800", "1900", "2000"};
    }

    /**
     * Hygiene is enabled only at 60 degrees or above: 40 disables it, while 60 and 90 enable it.
     */
    public static void checkHygene(int tempVal, ArrayList<CellWasherOption> options) {
        if (tempVal < 60) {
            disableHygene(options);
        } else {
            enableHygene(options);
        }
    }

    /**
     * Finds the first option whose dictDef bitmask equals Hygiene (2), enables it and returns its
     * index, or -1 if none matches. A combined mask such as 3 does not match. Each dictDef needs
     * an integer "bitmask" entry, otherwise the unboxing cast fails.
     */
    public static int enableHygene(ArrayList<CellWasherOption> options) {
        int i = 0;
        for (CellWasherOption op : options) {
            int thisOpBitmask = (int) op.dictDef.get("bitmask");
            if (thisOpBitmask == Washer3DOptionHygiene) {
                op.enable();
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Mirror of enableHygene: the first option whose bitmask is exactly Hygiene is disabled, and
     * its index, or -1, is returned.
     */
    public static int disableHygene(ArrayList<CellWasherOption> options) {
        int i = 0;
        for (CellWasherOption op : options) {
            int thisOpBitmask = (int) op.dictDef.get("bitmask");
            if (thisOpBitmask == Washer3DOptionHygiene) {
                op.disable();
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Builds the favourite-parameter JSON read back by the getFaved methods. Soil is stored as a
     * string and opts as a number. For example, soil 2, spin "800", temp "40" and mask 5 give soil
     * "2", spin "800", temp "40" and opts 5. A JSONException is printed and the object built so
     * far is returned.
     */
    public static String getStringParameterFrom(int soil, String spin, String temp, int optionMask) {
        JSONObject d = new JSONObject();
        try {
            d.put("soil", "" + soil);
            d.put("spin", spin);
            d.put("temp", temp);
            d.put("opts", optionMask);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return d.toString();
    }

    /**
     * These readers pull single keys back out of the JSON written by getStringParameterFrom, using
     * the keys it writes: soil, spin, temp and opts.
     */
    public static int getFavedFromParams(String params, String forKey) {
        return getJsonParam(params, forKey);
    }

    public static int getFavedTempFromParams(String params) {
        return getJsonParam(params, "temp");
    }

    public static int getFavedSpinFromParams(String params) {
        return getJsonParam(params, "spin");
    }

    public static int getFavedSoilFromParams(String params) {
        return getJsonParam(params, "soil");
    }

    public static int getFavedOptFromParams(String params) {
        return getJsonParam(params, "opts");
    }

    /**
     * Searches the whole JSON text for the UnloadingWaterError marker, either as written or
     * lower-cased. On a match it shows the unloading popup and returns true. A null result returns
     * false.
     */
    public static boolean onWasherIsDraining(JSONObject result, Activity activity) {
        if (result != null && (result.toString().indexOf(UnloadingWaterError) != -1
                || result.toString().indexOf(UnloadingWaterError.toLowerCase()) != -1)) {
            CandyUIUtility.showNaivePopup(R.string.WA_UNLOADING_TITLE, R.string.WA_UNLOADING_BODY, R.string.GEN_OK, activity);
            return true;
        }
        return false;
    }


    /**
     * Same marker test as onWasherIsDraining, without showing a popup.
     */
    public static boolean isDraining(JSONObject result) {
        return result != null && (result.toString().indexOf(UnloadingWaterError) != -1
                || result.toString().indexOf(UnloadingWaterError.toLowerCase()) != -1);
    }

    public int getRtA() {
        return rtA;
    }

    public void setRtA(int rtA) {
        this.rtA = rtA;
    }

    public int getRtB() {
        return rtB;
    }

    public void setRtB(int rtB) {
        this.rtB = rtB;
    }

    public int getRtC() {
        return rtC;
    }

    public void setRtC(int rtC) {
        this.rtC = rtC;
    }

    public int getRtD() {
        return rtD;
    }

    public void setRtD(int rtD) {
        this.rtD = rtD;
    }

    public boolean isRtaA() {
        return rtaA;
    }

    public void setRtaA(boolean rtaA) {
        this.rtaA = rtaA;
    }

    public boolean isRtaB() {
        return rtaB;
    }

    public void setRtaB(boolean rtaB) {
        this.rtaB = rtaB;
    }

    public boolean isRtaC() {
        return rtaC;
    }

    public void setRtaC(boolean rtaC) {
        this.rtaC = rtaC;
    }

    public boolean isRtaD() {
        return rtaD;
    }

    public void setRtaD(boolean rtaD) {
        this.rtaD = rtaD;
    }

    public boolean isRtwA() {
        return rtwA;
    }

    public boolean isRtwB() {
        return rtwB;
    }

    public boolean isRtwC() {
        return rtwC;
    }

    public boolean isRtwD() {
        return rtwD;
    }

    /**
     * Computed as 100 divided by the tank maximum, times the tank value, then rounded. With a
     * maximum of 500 and rtA of 250 this gives 50; a value above the maximum gives more than 100.
     */
    public int getPercentageA() {
        return Math.round(100.0F / ZeligHelper.Companion.getMaxTankA() * rtA);
    }

    public int getPercentageB() {
        return Math.round(100.0F / ZeligHelper.Companion.getMaxTankB() * rtB);
    }

    public int getPercentageC() {
        return Math.round(100.0F / ZeligHelper.Companion.getMaxTankC() * rtC);
    }

    public int getPercentageD() {
        return Math.round(100.0F / ZeligHelper.Companion.getMaxTankD() * rtD);
    }

    /**
     * True when any of the four empty-tank flags is set.
     */
    public boolean hasEmptyTank() {
        return (isRtaA() || isRtaB() || isRtaC() || isRtaD());
    }

    /**
     * Turns a program key into its description key, for example WA_PROG_COTTON into
     * WA_PROG_DESC_COTTON. Names without WA_PROG, and null, come back unchanged. replace removes
     * every occurrence of WA_PROG, not only the first.
     */
    public static String getDescriptioKey(String name) {
        if (name != null && name.indexOf("WA_PROG") >= 0) {
            return "WA_PROG_DESC" + name.replace("WA_PROG", "");
        }
        return name;
    }


    /**
     * Exact, case-sensitive match against four product types; null or empty input returns false.
     */
    public static boolean isWasherFamily(String washingMachineType) {
        if (TextUtils.isEmpty(washingMachineType)) {
            return false;
        }

        return washingMachineType.equals("washer") || washingMachineType.equals("washer-nfc") || washingMachineType.equals("washer_dryer") || washingMachineType.equals("washer_fat");
    }

    /**
     * Returns a new list on every call. Programs with selector position 0 are left out, so
     * currentProgram and getProgramWithSelector never return them. The position, code and name
     * lookups further down search the full programs list and can return them.
     */
    public ArrayList<CandyProgram> getSortedProgram() {
        ArrayList<CandyProgram> list = new ArrayList<>();

        if (programs == null) {
            return list;
        }

        for (CandyProgram p : programs) {
            if (p.selectorPosition != 0) {
                list.add(p);
            }
        }
        Collections.sort(list, new PositionComparator());

        return list;
    }

    /**
     * Hands a null result to the base status handler; the demo path uses this instead of parsing a
     * response.
     */
    protected void superProxy() {
        super.onStatusRequestSuccess(null);
    }


    /**
     * The encrypted query flag follows CandyApplication.USE_ENCRYPTION, in the same way as
     * getReadStatusUrl.
     */
    protected String getStatisticsUrl() {
        if (CandyApplication.USE_ENCRYPTION) {
            return "http://" + this.getIpAddress() + "/http-prepareStatistics.json?encrypted=1";
        } else {
            return "http://" + this.getIpAddress() + "/http-prepareStatistics.json?encrypted=0";
        }
    }

    /**
     * Builds the drying variant only when the user has not opted out of drying, a dual-tech dryer
     * exists and dryer sync is on; otherwise it builds the tumbling variant.
     */
    protected CandyMessage createCompletionMessageWithTDSupport() {
        CandyTumbleDryerDualTech td = getTD();
        boolean dry = !userWillNotDry && td != null && CandyTumbleDryerDualTech.getSynchStatus(ctx);
        return createCompletionMessageForProgram(getProgramName(), dry);
    }

    private String getProgramName() {
        CandyWasherProgram program = currentProgram();
        return (program != null) ? program.name : null;
    }

    private CandyTumbleDryerDualTech getTD() {
        return (CandyTumbleDryerDualTech) CandyDataManager.getInstance(ctx).getTumbleDryerDualTech();
    }

    private void addPendingNotification(CandyMessage pending) {
        pendingNotification.add(pending);
    }

    /**
     * Returns null when the program field matches no selector, for example before the first status
     * arrives.
     */
    public CandyWasherProgram currentProgram() {
        for (CandyProgram progr : this.getSortedProgram()) {
            CandyWasherProgram wprogr = (CandyWasherProgram) progr;
            if (wprogr.selectorPosition == program) {
                return wprogr;
            }
        }
        return null;
    }

    /**
     * Builds a new list of localized option entries on each call. Zoom is not among them, so
     * getOptionsForProgram never offers it. Extra rinse +1 uses the singular resource and +2 and
     * +3 the plural one. Image names keep a #COLOR# placeholder, and the rinses and Acquaplus have
     * an empty image name.
     */
    public ArrayList<HashMap<String, Object>> getOptions() {
        ArrayList<HashMap<String, Object>> options = new ArrayList<>();
        String prewash = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_PREWASH);
        String hygene = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_HYGIENE);
        String goodNight = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_GOOD_NIGHT);
        String antiCrease = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_ANTI_CREASE);
        String extraRinse1 = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_EXTRA_RINSE, "+1");
        String extraRinse2 = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_EXTRA_RINSES, "+2");
        String extraRinse3 = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_EXTRA_RINSES, "+3");
        String acquaplus = CandyStringUtility.internationalize(ctx, R.string.ACQUAPLUS);
        options.add(getHashOption(prewash, Washer3DOptionPreWash, "icon_p#COLOR#_0018_2"));
        options.add(getHashOption(hygene, Washer3DOptionHygiene, "icon_p#COLOR#_0009_11"));
        options.add(getHashOption(goodNight, Washer3DOptionGoodNight, "icon_p#COLOR#_0013_7"));
        options.add(getHashOption(antiCrease, Washer3DOptionAntiCrease, "icon_p#COLOR#_0011_9"));
        options.add(getHashOption(extraRinse1, Washer3DOptionRinse1, ""));
        options.add(getHashOption(extraRinse2, Washer3DOptionRinse2, ""));
        options.add(getHashOption(extraRinse3, Washer3DOptionRinse3, ""));
        options.add(getHashOption(acquaplus, Washer3DOptionAcquaplus, ""));
        return options;
    }

    protected HashMap<String, Object> getHashOption(String name, int bitmask, String imageName) {
        HashMap<String, Object> entry = new HashMap<>();
        entry.put("name", name);
        entry.put("bitmask", bitmask);
        entry.put("image", imageName);
        return entry;
    }

    /**
     * Each entry is one group of options added into a single mask. The rinse group is 16+32+64 =
     * 112, and prewash, hygiene and good night give 1+2+8 = 11. A "4d" interface gets only the
     * rinse group.
     */
    public ArrayList<Integer> getOptionsExclusions() {

        ArrayList<Integer> optionToLock = new ArrayList<Integer>();
        if (this.interfaceType != null && this.interfaceType.equalsIgnoreCase("4d")) {
            optionToLock.add(Washer3DOptionRinse1 + Washer3DOptionRinse2 + Washer3DOptionRinse3);
        } else {
            optionToLock.add(Washer3DOptionPreWash + Washer3DOptionHygiene + Washer3DOptionGoodNight);
            optionToLock.add(Washer3DOptionRinse1 + Washer3DOptionRinse2 + Washer3DOptionRinse3);
        }
        return optionToLock;
    }


    /**
     * The message code is the selector position as text, and markDismissed matches messages by
     * that code. A null program yields no message.
     */
    protected CandyMessage createCompletionMessageForProgram(CandyWasherProgram p) {
        if (p == null) return null;
        CandyMessage messResultTumbling = new CandyMessage();
        messResultTumbling.code = "" + p.selectorPosition;
        messResultTumbling.text = ctx.getString(R.string.WA_MESSAGE_WASHING_COMPLETED);
        messResultTumbling.sendResetWhenDismissed = true;
        messResultTumbling.displayTumbling = true;
        return messResultTumbling;
    }

    /**
     * The code holds the message type instead of a selector. The drying version neither asks for a
     * reset on dismiss nor shows tumbling, and the program name travels in the tag.
     */
    private CandyMessage createCompletionMessageForProgram(String programName, boolean dry) {
        if (programName == null) return null;
        CandyMessage messResultTumbling = new CandyMessage();
        messResultTumbling.code = String.valueOf(dry ? CandyMessage.CNYMessageTypeDryingInPlaceOfTumbling : CandyMessage.CNYMessageTypeTumbling);
        messResultTumbling.text = ctx.getString(R.string.WA_MESSAGE_WASHING_COMPLETED);
        messResultTumbling.sendResetWhenDismissed = !dry;
        messResultTumbling.displayTumbling = !dry;
        messResultTumbling.tag = programName;
        return messResultTumbling;
    }

    /**
     * Applies a command locally before any status confirms it. A start copies temperature,
     * selector and delay; a stop marks the washer inactive.
     */
    public void updateWithCommand(CandyCommand comm) {
        CandyWasherCommand wcomm = (CandyWasherCommand) comm;
        // Resetting the persisted length lets the next status carrying RemTime capture a fresh
        // program length.
        Persistence.setPreferanceInfo(uid, CandyWasher.START_DURATION, "0", CandyApplication.getAppContext());
        if (comm.start == true) {
            this.active = true;
            this.temperature = wcomm.temperature;
            this.program = wcomm.selectorPosition;

            // Any delay of zero or less is stored as 0.
            if (comm.delay > 0) {
                this.delay = comm.delay;
            } else {
                this.delay = 0;
            }
        } else {
            this.active = false;
            this.delay = 0;
        }
        // Phase, remaining time and the ETA counter start over until the next status fills them in
        // again.
        this.phase = WasherPhaseNoPhase;
        this.remainingTime = 0;
        this.shouldHideETA = 0;
    }

    /**
     * Combines both option bytes as availableOptions + availableOptions2 * 256. With 3 and 1 that
     * is 259, which matches prewash (1) and hygiene (2). It would also match zoom (256), but
     * getOptions has no zoom entry, so only those two are returned.
     */
    public ArrayList<HashMap<String, Object>> getOptionsForProgram(CandyWasherProgram prog) {
        ArrayList<HashMap<String, Object>> all = getOptions();
        ArrayList<HashMap<String, Object>> sub = new ArrayList<>();
        for (HashMap<String, Object> op : all) {
            int bitmask = (int) op.get("bitmask");

            if ((bitmask & (prog.availableOptions + prog.availableOptions2 * 256)) > 0) {
                sub.add(op);
            }
        }
        return sub;
    }

    /**
     * Same filter for downloadable programs, using the program's own optionsAsInt value as the
     * mask.
     */
    public ArrayList<HashMap<String, Object>> getOptionsForProgram(WasherDTDownloadableProgram prog) {
        ArrayList<HashMap<String, Object>> all = getOptions();
        ArrayList<HashMap<String, Object>> sub = new ArrayList<>();
        for (HashMap<String, Object> op : all) {
            int bitmask = (int) op.get("bitmask");

            if ((bitmask & prog.optionsAsInt()) > 0) {
                sub.add(op);
            }
        }
        return sub;
    }

    /**
     * Always uses the 3D temperature list, whatever interfaceType is.
     */
    public String[] temperatureSteps() {
        return temperatureStepsForInterface("3D");
    }

    /**
     * Interfaces whose upper-cased type starts with one of the four listed families get five steps
     * ending at the highest spin of any loaded program. For example, a highest spin of 1400 gives
     * 0, 400, 800, 1000, 1400. All other interfaces get the full 3D list.
     */
    public String[] spinSteps() {
        if (this.interfaceType.toUpperCase().startsWith("RAPIDO") || this.interfaceType.toUpperCase().startsWith("XCARE") || this.interfaceType.toUpperCase().startsWith("HWASH300") || this.interfaceType.toUpperCase().startsWith("SMARTPRO")) {
            return new String[]{"0", "400", "800", "1000", String.valueOf(maxSpinSpeed())};
        }
        return spinStepsForInterfaceType("3D");

    }

    /**
     * Looks up by selector position among the sorted programs, so selector 0 always returns null.
     */
    public CandyWasherProgram getProgramWithSelector(int sel) {
        for (CandyProgram p : this.getSortedProgram()) {
            if (p.selectorPosition == sel) {
                return (CandyWasherProgram) p;
            }
        }
        return null;
    }

    /**
     * Adds the bitmask of every selected cell. The sum equals a bitwise OR only while each
     * selected cell carries a different single bit. For example, prewash and anti-crease give 1 +
     * 4 = 5.
     */
    public int selectedOptionsBitmask(ArrayList<CellWasherOption> opt) {
        int val = 0;
        for (CellWasherOption cellop : opt) {
            if (cellop.getSelected()) {
                val += cellop.getBitmaskValue();
            }
        }
        return val;
    }

    /**
     * The temperature is added only when it is above 0, not 255, and the phase is neither rinse
     * nor last rinse. Otherwise the phase label is followed by a lone space.
     */
    public String washingPhaseString() {
        String temperatureString = "";

        if (temperature > 0 && temperature != 255 && phase != WasherPhaseRinse && phase != WasherPhaseLastRinse) {
            temperatureString = CandyStringUtility.iosString(" %@°", "" + temperature);
        }
        return getWashingVerbPhaseString() + " " + temperatureString;
    }

    public String getWashingVerbPhaseString() {

        String phRes;
        switch (phase) {
            case WasherPhasePreWash:
                phRes = "WA_PHASE_PREWASH";
                break;
            case WasherPhaseWash:
                phRes = "WA_PHASE_WASH";
                break;
            case WasherPhaseRinse:
                phRes = "WA_PHASE_RINSE";
                break;
            case WasherPhaseLastRinse:
                phRes = "WA_PHASE_LASTRINSE";
                break;
            case WasherPhaseDrying:
                phRes = "WA_PHASE_DRYING";
                break;
            default:
                phRes = "WA_PHASE_WASH";
                break;
        }
        return CandyStringUtility.localizedPrograName(phRes, ctx);
    }

    /**
     * Exact name match across the full programs list, including programs with selector 0.
     */
    public CandyWasherProgram getTumbling() {
        for (CandyProgram prog : this.programs) {
            if (prog.name.equals("WA_PROG_TUMBLING")) {
                return (CandyWasherProgram) prog;
            }
        }
        return null;
    }

    /**
     * The delay is shown as a number of hours followed by the hour character inside the
     * OV_STARTING_IN text; 3 reads as 3 hours. A delay of zero returns an empty string.
     */
    public String formattedDelay() {
        if (this.delay == 0) {
            return "";
        }

        String minutes = this.delay + " " + CandyStringUtility.internationalize(ctx, R.string.GEN_HOURS_CHACTER, "");
        return CandyStringUtility.internationalize(ctx, R.string.OV_STARTING_IN, minutes);
    }

    /**
     * Every successful send clears the ETA counter and both the in-memory and persisted program
     * length, so the next status can capture the length again.
     */
    @Override
    public void onCommandSendSuccessful(JSONObject result, CandyCommand cmd) {
        this.shouldHideETA = 0;
        final boolean remote = !CandyNetworkUtility.isLocalNetwork(ctx);
        this.durationProgram = 0;
        Persistence.setPreferanceInfo(uid, CandyWasher.START_DURATION, "0", CandyApplication.getAppContext());

        // A stop sent from outside the local network disables commands through the re-enabler
        // timer, calls reactivateUpdatesAfterDelay and notifies the registered command delegates
        // directly. The base success handler is not called on this path.
        if (remote && cmd.stop) {
            washerStoppedRemotely();
            reactivateUpdatesAfterDelay();

            for (CandyApplianceCommandsExecutionInterface executionInterface : registeredCommandsDelegates) {
                executionInterface.onCommandSendSuccessful(result, cmd);
            }

        } else {
            super.onCommandSendSuccessful(result, cmd);
        }
    }

    @Override
    public void onCommandSendFailure(Throwable error, JSONObject result, CandyCommand cmd) {
        // Clearing the waiting flag takes the UI out of loading, since no status will follow a
        // failed send.
        setWaitingForNextNextStatus(false);
        super.onCommandSendFailure(error, result, cmd);
    }

    /**
     * Order matters: the response is parsed, fields are updated, lastBitmask is derived, listeners
     * are notified, and the base handler runs last. In demo mode nothing is parsed and the base
     * handler receives null.
     */
    @Override
    public void onStatusRequestSuccess(JSONObject result) {
        shouldHideETA++;

        if (CandyApplication.isDemo(ctx)) {
            this.superProxy();
            return;
        }

        CandyApplianceStatus wstatus = CandyWasherStatus.statusWithResponse(result);
        wstatus.doLogStatus();
        this.updateWithStatus(wstatus);
        updateLastBitmask(wstatus);
        notifyStatusListeners();
        super.onStatusRequestSuccess(result);
    }

    @Override
    public boolean updateWithServerDictionary(JSONObject dictionary) {
        if (!dictionary.isNull("additional_info")) {
            try {
                JSONObject additionalInfo = dictionary.getJSONObject("additional_info");
                boolean okJSON = additionalInfo != null;

                if (!additionalInfo.isNull("FillR") & okJSON)
                    setFillRatio(additionalInfo.getString("FillR"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return super.updateWithServerDictionary(dictionary);
    }

    @Override
    protected void updateWithStatus(CandyApplianceStatus gstatus) {
        super.updateWithStatus(gstatus);
        CandyWasherStatus wstatus = (CandyWasherStatus) gstatus;

        if (wstatus.isNotNull("RemTime")) {
            remainingTime = CandyStringUtility.intValue(wstatus.get("RemTime"));
        }

        // Captures the first RemTime after a reset as the program length. For example, a command
        // resets the length to 0, the next status with RemTime 95 stores 95, and a later RemTime
        // of 60 is ignored because durationProgram is no longer 0.
        if (wstatus.isNotNull("RemTime")
                && this.durationProgram == 0
                && CandyStringUtility.intValue(Persistence.getPreferanceInfo(uid, CandyWasher.START_DURATION, CandyApplication.getAppContext())) == 0) {
            int duration = CandyStringUtility.intValue(wstatus.get("RemTime"));
            Persistence.setPreferanceInfo(uid, CandyWasher.START_DURATION, String.valueOf(duration), CandyApplication.getAppContext());
            this.durationProgram = duration;
        }
        // Any parsed status ends the loading state that enqueueCommand started.
        setWaitingForNextNextStatus(false);

        if (wstatus.isNotNull("CheckUpState")) {
            mCheckupState = CandyStringUtility.intValue(wstatus.get("CheckUpState"));
        }

        // The washer becomes read-only when WiFiStatus is false; while read-only, end-of-program
        // messages are not created.
        if (wstatus.isNotNull("WiFiStatus")) {
            this.readonly = !CandyStringUtility.booleanValue(wstatus.get("WiFiStatus"));
        }


        // active is recomputed each time MachMd is present and left unchanged when it is missing.
        if (wstatus.isNotNull("MachMd")) {
            this.status = CandyStringUtility.intValue(wstatus.get("MachMd"));
            this.active = false;
            if (status >= WasherStatusExecutionMode && status <= WasherStatusDelayExecutionMode) {
                this.active = true;
            }
        }
        if (wstatus.isNotNull("Pr")) {
            this.program = CandyStringUtility.intValue(wstatus.get("Pr"));
        }
        if (wstatus.isNotNull("Lang")) {
            this.lang = CandyStringUtility.intValue(wstatus.get("Lang"));
        }

        if (wstatus.isNotNull("PrPh")) {
            this.phase = CandyStringUtility.intValue(wstatus.get("PrPh"));
        }
        if (wstatus.isNotNull("SLevel")) {
            this.soilLevel = CandyStringUtility.intValue(wstatus.get("SLevel"));
        }
        if (wstatus.isNotNull("Temp")) {
            this.temperature = CandyStringUtility.intValue(wstatus.get("Temp"));
        }
        if (wstatus.isNotNull("SpinSp")) {
            this.spinSpeed = CandyStringUtility.intValue(wstatus.get("SpinSp"));
        }
        if (wstatus.isNotNull("DelVal")) {
            this.delay = CandyStringUtility.intValue(wstatus.get("DelVal"));
        }

        // In end mode, unless read-only, the completion message is added, and it goes to wearables
        // only when addMessageIfNew reports it as new. Any other mode, or read-only, clears all
        // messages, so the message lasts only while end mode lasts.
        if (this.status == WasherStatusEndMode && !this.readonly) {
            CandyMessage messResultPrevious = createCompletionMessageForProgram(currentProgram());
            if (messResultPrevious != null) {
                if (addMessageIfNew(messResultPrevious)) {
                    PelraLixWearableNotificationSender.sendWearableNotification(messResultPrevious);
                }
            }
        } else {
            // reset old message
            messages.clear();
        }

        // The error code is read through intValueFailToHex. A code with no matching warning, or no
        // Err key at all, clears every error warning.
        if (wstatus.isNotNull("Err")) {
            int error = CandyStringUtility.intValueFailToHex(wstatus.get("Err"));
            CandyWarning cwarning = getWarningForErrorCode(error, this.getType(), "ALL");
            if (cwarning != null) {
                setError(cwarning);
            } else {
                removeAllErrorWarnings();
            }

        } else {
            removeAllErrorWarnings();
        }


        // Each tank value is persisted as soon as it is parsed, so bootUp can restore it after a
        // restart.
        if (wstatus.isNotNull("rtA")) {
            rtA = CandyStringUtility.intValue(wstatus.get("rtA"));
            Persistence.setPreferanceInfo(uid, "rtA", "" + rtA, ctx);
        }
        if (wstatus.isNotNull("rtB")) {
            rtB = CandyStringUtility.intValue(wstatus.get("rtB"));
            Persistence.setPreferanceInfo(uid, "rtB", "" + rtB, ctx);
        }
        if (wstatus.isNotNull("rtC")) {
            rtC = CandyStringUtility.intValue(wstatus.get("rtC"));
            Persistence.setPreferanceInfo(uid, "rtC", "" + rtC, ctx);
        }
        if (wstatus.isNotNull("rtD")) {
            rtD = CandyStringUtility.intValue(wstatus.get("rtD"));
            Persistence.setPreferanceInfo(uid, "rtD", "" + rtD, ctx);
        }
        if (wstatus.isNotNull("rtaA")) {
            rtaA = CandyStringUtility.booleanValue(wstatus.get("rtaA"));
            Persistence.setPreferanceInfo(uid, "rtaA", rtaA ? "1" : "0", ctx);
        }
        if (wstatus.isNotNull("rtaB")) {
            rtaB = CandyStringUtility.booleanValue(wstatus.get("rtaB"));
            Persistence.setPreferanceInfo(uid, "rtaB", rtaB ? "1" : "0", ctx);
        }
        if (wstatus.isNotNull("rtaC")) {
            rtaC = CandyStringUtility.booleanValue(wstatus.get("rtaC"));
            Persistence.setPreferanceInfo(uid, "rtaC", rtaC ? "1" : "0", ctx);
        }
        if (wstatus.isNotNull("rtaD")) {
            rtaD = CandyStringUtility.booleanValue(wstatus.get("rtaD"));
            Persistence.setPreferanceInfo(uid, "rtaD", rtaD ? "1" : "0", ctx);
        }

        if (wstatus.isNotNull("rtwA")) {
            rtwA = CandyStringUtility.booleanValue(wstatus.get("rtwA"));
            Persistence.setPreferanceInfo(uid, "rtwA", rtwA ? "1" : "0", ctx);
        }
        if (wstatus.isNotNull("rtwB")) {
            rtwB = CandyStringUtility.booleanValue(wstatus.get("rtwB"));
            Persistence.setPreferanceInfo(uid, "rtwB", rtwB ? "1" : "0", ctx);
        }
        if (wstatus.isNotNull("rtwC")) {
            rtwC = CandyStringUtility.booleanValue(wstatus.get("rtwC"));
            Persistence.setPreferanceInfo(uid, "rtwC", rtwC ? "1" : "0", ctx);
        }

        if (wstatus.isNotNull("rtwD")) {
            rtwD = CandyStringUtility.booleanValue(wstatus.get("rtwD"));
            Persistence.setPreferanceInfo(uid, "rtwD", rtwD ? "1" : "0", ctx);
        }
        if (wstatus.isNotNull("rtr")) {
            rtr = CandyStringUtility.intValue(wstatus.get("rtr"));
            Persistence.setPreferanceInfo(uid, "rtr", "" + rtr, ctx);
        }
        // consumable levels
        if (wstatus.isNotNull("Det")) {
            // For the on and warning keys, only the value 1 means true; any other value means
            // false. Hardness and counts are kept as plain integers.
            mConsumableLevel.setDetergentOn(CandyStringUtility.intValue(wstatus.get("Det")) == 1);
        }
        if (wstatus.isNotNull("Soft")) {
            mConsumableLevel.setSoftenerOn(CandyStringUtility.intValue(wstatus.get("Soft")) == 1);
        }
        if (wstatus.isNotNull("WaterHard")) {
            mConsumableLevel.setWaterHardness(CandyStringUtility.intValue(wstatus.get("WaterHard")));
        }
        if (wstatus.isNotNull("DetWarn")) {
            mConsumableLevel.setDetergentWarning(CandyStringUtility.intValue(wstatus.get("DetWarn")) == 1);
        }
        if (wstatus.isNotNull("DetPreW")) {
            mConsumableLevel.setDetergentPreWarning(CandyStringUtility.intValue(wstatus.get("DetPreW")) == 1);
        }
        if (wstatus.isNotNull("DPrgCnt")) {
            mConsumableLevel.setDetergentCount(CandyStringUtility.intValue(wstatus.get("DPrgCnt")));
        }
        if (wstatus.isNotNull("SoftWarn")) {
            mConsumableLevel.setSoftenerWarning(CandyStringUtility.intValue(wstatus.get("SoftWarn")) == 1);
        }
        if (wstatus.isNotNull("SoftPreW")) {
            mConsumableLevel.setSoftenerPreWarning(CandyStringUtility.intValue(wstatus.get("SoftPreW")) == 1);
        }
        if (wstatus.isNotNull("SPrgCnt")) {
            mConsumableLevel.setSoftenerCount(CandyStringUtility.intValue(wstatus.get("SPrgCnt")));
        }

        // Retrieve the Last Options used from the Appliance Status
        int optionId = 1;
        // Each key Opt1 to Opt8 with a value above 0 sets bit optionId-1. For example, Opt1 = 1
        // and Opt3 = 2 give optionsMask 5. A missing key leaves its bit clear, and the mask is
        // rebuilt from scratch on every status.
        int bitsetString = 0;

        for (optionId = 1; optionId <= 8; optionId++) { // 8° bit
            String optionBits = "Opt" + optionId;
            if (wstatus.isNotNull(optionBits)) {
                int optionBitsInt = CandyStringUtility.intValue(wstatus.get(optionBits));
                if (optionBitsInt > 0) {
                    bitsetString |= (0X1 << (optionId - 1));
                }
            }
        }
        optionsMask = bitsetString;
        // reset
        bitsetString = 0;
        // The shift stays optionId-1, so Opt9 sets bit 8 (256) and Opt16 sets bit 15. This matches
        // the availableOptions2 * 256 layout used by getOptionsForProgram.
        for (optionId = 9; optionId <= 16; optionId++) { // 9° bit
            String optionBits = "Opt" + optionId;
            if (wstatus.isNotNull(optionBits)) {
                int optionBitsInt = CandyStringUtility.intValue(wstatus.get(optionBits));
                if (optionBitsInt > 0) {
                    bitsetString |= (0X1 << (optionId - 1));
                }
            }
        }
        optionsMask2 = bitsetString;
    }

    /**
     * A tank's bit is set only when its empty flag is clear. With only rtaB set, the result
     * combines tankA, tankC and tankD.
     */
    public long enabledTanks() {
        BitMask bitMask = new BitMask(0);
        if (!rtaA) {
            bitMask = bitMask.or(ZeligTankOptionSet.tankA);
        }
        if (!rtaB) {
            bitMask = bitMask.or(ZeligTankOptionSet.tankB);
        }
        if (!rtaC) {
            bitMask = bitMask.or(ZeligTankOptionSet.tankC);
        }
        if (!rtaD) {
            bitMask = bitMask.or(ZeligTankOptionSet.tankD);
        }

        return bitMask.getValue();
    }

    @Override
    protected String getReadStatusUrl() {
        if (CandyApplication.USE_ENCRYPTION) {
            return "http://" + this.getIpAddress() + "/http-read.json?encrypted=1";
        } else {
            return "http://" + this.getIpAddress() + "/http-read.json?encrypted=0";
        }
    }


    @Override
    protected void applyFirstStatus(JSONObject result) {
        CandyApplianceStatus wstatus = CandyWasherStatus.statusWithResponse(result);
        wstatus.doLogStatus();
        this.updateWithStatus(wstatus);
        notifyStatusListeners();
    }

    @Override
    public String getType() {
        return "washer";
    }

    @Override
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject json) {
        return CandyWasherStatus.statusWithResponse(json);
    }


    @Override
    protected String getStatusKey() {
        return CandyWasherStatus.getStatusKey();
    }


    @Override
    public void enqueueCommand(CandyCommand comm) {
        setWaitingForNextNextStatus(true);
        this.shouldHideETA = 0;
        comm.appliance = this;
        skipNextCommandIfFails = false;
        pendingCommands.push(comm);
        elaborateCommandsInQueue();
    }


    @Override
    public void notifyStatusListeners() {
        for (CandyApplianceStatusUpdateInterface statusInterface : registeredStatusDelegates) {
            statusInterface.onStatusUpdated();
        }
    }

    @Override
    public int getEnergyLevel() {

        if (!this.previousApplianceStatus.equals("appliance.status.found")) {
            return 0;
        }
        if (!this.active) {
            return 0;
        }

        int energyRating = 25;
        int pRow = this.getCurrentPosition(this.program);
        if (pRow == -1) {
            return energyRating;
        }

        if (this.phase == CandyWasher.WasherPhasePreWash && ((pRow == 13) || (pRow == 14) || (pRow == 15))) {
            energyRating += 50; // 75
        }
        if (this.phase == CandyWasher.WasherPhaseWash && !((pRow == 8) || (pRow == 9))) {
            energyRating += 50; // 75
        }
        if (this.phase == CandyWasher.WasherPhaseRinse && !(pRow == 9)) {
            energyRating = 25;
        }
        if (this.phase == CandyWasher.WasherPhaseLastRinse) {
            if (pRow == 16) {
                energyRating = 25;
            } else {
                energyRating += 25; // 50
            }
        }
        if (this.temperature == 0 && energyRating == 75) {
            energyRating = 25;
        }
        return energyRating;
    }


    /**
     * Marks every message with the same code as dismissed, not only the first one.
     */
    public void markDismissed(CandyMessage messToDismiss) {
        for (CandyMessage mess : this.messages) {
            if (mess.code.equals(messToDismiss.code)) {
                mess.dismissed = true;
            }
        }
    }

    /**
     * Missing keys count as "0". For example, Opt1 = 1 and Opt3 = 1 with the rest missing give
     * "000000101", which is 5.
     */
    public void updateLastBitmask(CandyApplianceStatus wstatus) {

        String keyOpt1 = "0";
        String keyOpt2 = "0";
        String keyOpt3 = "0";
        String keyOpt4 = "0";
        String keyOpt5 = "0";
        String keyOpt6 = "0";
        String keyOpt7 = "0";
        String keyOpt8 = "0";
        String keyOpt9 = "0";

        if (wstatus.isNotNull("Opt1")) {
            keyOpt1 = CandyStringUtility.stringValue(wstatus.get("Opt1"));
        }

        if (wstatus.isNotNull("Opt2")) {
            keyOpt2 = CandyStringUtility.stringValue(wstatus.get("Opt2"));
        }

        if (wstatus.isNotNull("Opt3")) {
            keyOpt3 = CandyStringUtility.stringValue(wstatus.get("Opt3"));
        }

        if (wstatus.isNotNull("Opt4")) {
            keyOpt4 = CandyStringUtility.stringValue(wstatus.get("Opt4"));
        }

        if (wstatus.isNotNull("Opt5")) {
            keyOpt5 = CandyStringUtility.stringValue(wstatus.get("Opt5"));
        }

        if (wstatus.isNotNull("Opt6")) {
            keyOpt6 = CandyStringUtility.stringValue(wstatus.get("Opt6"));
        }

        if (wstatus.isNotNull("Opt7")) {
            keyOpt7 = CandyStringUtility.stringValue(wstatus.get("Opt7"));
        }

        if (wstatus.isNotNull("Opt8")) {
            keyOpt8 = CandyStringUtility.stringValue(wstatus.get("Opt8"));
        }

        if (wstatus.isNotNull("Opt9")) {
            keyOpt9 = CandyStringUtility.stringValue(wstatus.get("Opt9"));
        }


        String keyFinalBin = keyOpt8 + keyOpt7 + keyOpt6 + keyOpt5 + keyOpt4 + keyOpt3 + keyOpt2 + keyOpt1;

        keyFinalBin = keyOpt9 + keyFinalBin;

        // Parsed in base 2, so each Opt value is expected to be a single 0 or 1. Any other digit
        // makes parseInt throw NumberFormatException, and longer strings shift the higher bits.
        lastBitmask = Integer.parseInt(keyFinalBin, 2);
    }

    /**
     * Records the time before scheduling the re-enabler, so getRemainingStopTime counts from the
     * moment the stop succeeded.
     */
    protected void washerStoppedRemotely() {
        remotelyStopped = true;
        remoteStopTimeMillis = System.currentTimeMillis();
        disableCommandsTemporary();
    }

    protected void disableCommandsTemporary() {
        startTemporaryEnabler();
    }

    /**
     * The Timer is created lazily and each call schedules another task. The first task to run
     * cancels and drops the Timer, which discards any tasks still pending; the next call then
     * creates a fresh Timer, since a cancelled one cannot be reused.
     */
    public void startTemporaryEnabler() {
        if (washerEnabler == null) {
            washerEnabler = new Timer("washer-re-enabler", false);
        }

        washerEnabler.schedule(new WasherReEnabler(), WASHER_DISABLED_PERIOD);
    }

    /**
     * Cancelling also drops any scheduled re-enable, so remotelyStopped stays set until something
     * else clears it.
     */
    public void stopTemporaryEnabler() {
        if (washerEnabler != null) {
            washerEnabler.cancel();
            washerEnabler = null;
        }
    }

    public int getStatus() {
        return status;
    }

    public int getPhase() {
        return phase;
    }

    /**
     * Highest maximumSpinSpeed among the washer programs; returns 0 when there are none.
     */
    public int maxSpinSpeed() {
        int maxSpin = 0;
        for (CandyProgram programGeneric : this.programs) {
            if (programGeneric instanceof CandyWasherProgram) {
                CandyWasherProgram program = (CandyWasherProgram) programGeneric;
                if (program.maximumSpinSpeed > maxSpin) {
                    maxSpin = program.maximumSpinSpeed;
                }
            }
        }
        return maxSpin;
    }

    /**
     * Whole seconds left of the 70-second block. For example, 25000 ms after the stop it returns
     * 45. Once the period has passed the result is zero or negative.
     */
    public int getRemainingStopTime() {
        long elapsedTime = System.currentTimeMillis() - remoteStopTimeMillis;
        int remainingStopTime = (int) ((WASHER_DISABLED_PERIOD - elapsedTime) / 1000d);
        return remainingStopTime;
    }

    /**
     * Matches the position field, not the selector, over the full list.
     */
    public CandyWasherProgram getProgramWithPosition(int position) {
        for (CandyProgram program : programs) {
            if (program.position == position) {
                return (CandyWasherProgram) program;
            }
        }
        return null;
    }

    /**
     * Casts every entry to CandyWasherProgram before comparing its code.
     */
    public CandyWasherProgram getProgramWithCode(int code) {
        for (CandyProgram program : programs) {
            CandyWasherProgram candyWasherProgram = (CandyWasherProgram) program;
            if (candyWasherProgram.programCode == code) {
                return candyWasherProgram;
            }
        }
        return null;
    }

    /**
     * Case-insensitive name match; entries that are not washer programs are skipped.
     */
    public CandyWasherProgram getProgramWithName(String name) {
        for (CandyProgram program : programs) {
            if (program.name.equalsIgnoreCase(name) && program instanceof CandyWasherProgram) {
                return (CandyWasherProgram) program;
            }
        }
        return null;
    }

    /**
     * Tries the reference name first and falls back to the program key.
     */
    public CandyWasherProgram getProgramWithName(String reference, String programKey) {

        CandyWasherProgram matchReference = getProgramWithName(reference);

        if (matchReference != null) {
            return matchReference;
        }

        return getProgramWithName(programKey);
    }

    /**
     * A null id, or one that Utility.parseInt reads as below 1, becomes "1" before the lookup is
     * delegated to ProgramHelper.
     */
    public CandyWasherProgram getProgramWithParentId(String pId) {

        if (pId == null) {
            pId = "1";
        }

        if (Utility.parseInt(pId) < 1) {
            pId = "1";
        }

        if (pId.equalsIgnoreCase("0")) {
            return null;
        }

        return ProgramHelper.parentToProgram(ctx, pId, this);
    }

    public int getLastBitmask() {
        return lastBitmask;
    }

    public boolean supportsZoom() {
        return (interfaceType != null && interfaceType.equalsIgnoreCase("bianca"));
    }

    /**
     * Values below 100 are taken as hundreds of rpm, so 12 reads as 1200 and 1400 stays 1400.
     */
    public int getSpinSpeed() {
        return (spinSpeed < 100) ? (spinSpeed * 100) : spinSpeed;
    }

    public int getCheckupState() {
        return mCheckupState;
    }

    @Override
    public Boolean supportsAmazonDRS() {
        if (interfaceType == null) {
            return false;
        }

        if (supportsZelig()) {
            return false;
        }

        if (interfaceType.toLowerCase().startsWith("bianca")) {
            return true;
        } else if (interfaceType.toLowerCase().startsWith("red_devil")) {
            return true;
        } else if (interfaceType.toLowerCase().startsWith("hwash700")) {
            return true;
        }

        return false;
    }


    /**
     * Static substring test on "_zelig", case-insensitive. Unlike supportsZelig, it ignores the
     * rtr bits.
     */
    public static boolean isZelig(String interfaceType) {
        if (interfaceType == null) {
            return false;
        }

        if (!interfaceType.toLowerCase().contains("_zelig")) {
            return false;
        }

        return true;
    }

    public boolean supportsStandardEncodeName() {
        if (interfaceType == null) {
            return false;
        }

        if (interfaceType.toLowerCase().contains("_dv")) {
            return true;
        }

        return false;
    }


    /**
     * Requires the "_zelig" interface and the receivedResTA143 bit clear in rtr, so the answer can
     * change after any status that updates rtr.
     */
    public Boolean supportsZelig() {
        if (interfaceType == null) {
            return false;
        }

        if (!isZelig(interfaceType)) {
            return false;
        }
        BitMask mask = new BitMask((long) rtr);
        if (mask.contains(ZeligTankOptionSet.receivedResTA143)) {
            return false;
        }

        return true;
    }

    public boolean supportsDry() {
        return false;
    }

    public boolean snapAndWashSupported() {
        if (interfaceType == null) {
            return false;
        }

        return interfaceType.toLowerCase().startsWith("rapido");
    }

    public boolean hasNEL() {
        if (interfaceType == null) {
            return false;
        }

        return interfaceType.toLowerCase().contains("_nel");
    }

    public ConsumableLevel getConsumableLevel() {
        return mConsumableLevel;
    }

    /**
     * Any exception while reading is swallowed and reported as null.
     */
    public String getZeligSubscribed() {
        String subscribed = null;
        try {
            subscribed = Persistence.getPreferanceInfo(this.uid, "IsZeligSubscribedKey", this.ctx);
        } catch (Exception ignored) {
        }
        return subscribed;
    }

    public void setZeligSubscribed(String subInfo) {
        try {
            Persistence.setPreferanceInfo(this.uid, "IsZeligSubscribedKey", subInfo, this.ctx);
        } catch (Exception ignored) {
        }
    }

    /**
     * True when rtr carries either the lossOfConnectionDetected or the receivedResTA144 bit.
     */
    public boolean temporaryZeligDisabled() {
        BitMask mask = new BitMask((long)rtr);
        if (mask.contains(ZeligTankOptionSet.lossOfConnectionDetected)){
            return true;
        }
        if (mask.contains(ZeligTankOptionSet.receivedResTA144)){
            return true;
        }
        return false;
    }

    /**
     * The checks run in a fixed order and the first match wins. For Zelig washers: not subscribed.
     * Then searching, then offline. For online Zelig washers: temporary disable, all tanks empty
     * as requestConfiguration, any tank empty. Then loading, waiting for remote status, checkup,
     * delay, pause, and finally running or stop.
     */
    public WasherStatusEnum getStatusEnum() {
        if (this.supportsZelig()) {
            String subscribedStatus = getZeligSubscribed();
            if (!ZeligHelper.Companion.getIsZeligSubsctiptionActive(subscribedStatus)) {
                return WasherStatusEnum.notSubscribed;
            }
        }

        if (this.offline && this.isSearching()) {
            return WasherStatusEnum.searching;
        } else if (this.offline) {
            return WasherStatusEnum.offline;
        } else {
            if (this.supportsZelig()) {
                BitMask bitMask = new BitMask((long)rtr);

                if (bitMask.contains(ZeligTankOptionSet.lossOfConnectionDetected)){
                    return WasherStatusEnum.temporaryDisabled;
                }
                if (bitMask.contains(ZeligTankOptionSet.receivedResTA144)){
                    return WasherStatusEnum.temporaryDisabled;
                }
                if (rtaA && rtaB && rtaC && rtaD) {
                    return WasherStatusEnum.requestConfiguration;
                } else if (rtaA || rtaB || rtaC || rtaD) {
                    return WasherStatusEnum.emptyTank;
                }
            }

            if (this.isWaitingForNextNextStatus()) {
                return WasherStatusEnum.loading;
            } else if (this.skipUpdates) {
                return WasherStatusEnum.waitingRemoteStatus;
            } else {
                if (this.mCheckupState == CHECKUP_STATE_EXECUTION) {
                    // Starting the checkup countdown is a side effect of asking for the status; a
                    // running timer is never restarted here.
                    if (mFullCheckUpTimer == null) {
                        startCheckupTimer();
                    }
                    return WasherStatusEnum.checkup;
                } else if (this.status == WasherStatusDelayExecutionMode) {
                    return WasherStatusEnum.delay;
                } else if (this.status == WasherStatusPauseMode) {
                    return WasherStatusEnum.pause;
                } else {
                    return this.status == WasherStatusExecutionMode ? WasherStatusEnum.running : WasherStatusEnum.stop;
                }
            }
        }
    }

    public enum WasherStatusEnum {
        notSubscribed,
        searching,
        offline,
        requestConfiguration,
        temporaryDisabled,
        emptyTank,
        loading,
        checkup,
        delay,
        pause,
        running,
        stop,
        waitingRemoteStatus
    }

    /**
     * The checkup lasts 60 seconds in demo mode and 420 seconds otherwise.
     */
    public long getCheckUpTotalDurationSeconds() {
        if (CandyApplication.isDemo(ctx)) {
            return 60;
        } else {
            return 420;
        }
    }


    public long getCheckupRemainingSeconds() {
        return checkupRemainingSeconds;
    }

    /**
     * Any earlier countdown is cancelled so only one timer updates checkupRemainingSeconds at a
     * time.
     */
    public void startCheckupTimer() {

        if (mFullCheckUpTimer != null) {
            mFullCheckUpTimer.cancel();
            mFullCheckUpTimer = null;
        }
        checkupRemainingSeconds = getCheckUpTotalDurationSeconds();
        // Counts down the whole checkup and ticks every 5000 ms.
        mFullCheckUpTimer = new CountDownTimer(getCheckUpTotalDurationSeconds() * 1000, 5000) {
            public void onTick(long millisUntilFinished) {
                // The result is discarded; the call only keeps getStatusEnum's side effects in
                // step with the tick.
                getStatusEnum();

                checkupRemainingSeconds = millisUntilFinished / 1000;
                notifyStatusListeners();
            }

            // Outside demo mode, mCheckupState stays as it is until a status reports a new
            // CheckUpState; getStatusEnum then starts a fresh countdown if it still reads
            // execution.
            public void onFinish() {
                mFullCheckUpTimer = null;

                if (CandyApplication.isDemo(ctx)) {
                    mCheckupState = CandyWasher.CHECKUP_STATE_NO_TEST;
                }
                notifyStatusListeners();
            }
        };
        mFullCheckUpTimer.start();
    }

    /**
     * Only instances of Washer get a length: the captured START_DURATION when it is non-zero,
     * otherwise an estimate from ProgramDurationHelper. Any other instance returns 0.
     */
    public int getDurationProgram() {

        if (this instanceof Washer) {
            int stTime = CandyStringUtility.intValue(Persistence.getPreferanceInfo(this.uid, CandyWasher.START_DURATION, CandyApplication.getAppContext()));
            if (stTime != 0) {
                return stTime;
            } else {
                return ProgramDurationHelper.Companion.getInstance().getTime((Washer) this);
            }
        }
        return 0;
    }

    public boolean isWaitingForNextNextStatus() {
        return waitingForNextNextStatus;
    }

    /**
     * Every set notifies listeners, even when the value does not change.
     */
    public void setWaitingForNextNextStatus(boolean waitingForNextNextStatus) {
        this.waitingForNextNextStatus = waitingForNextNextStatus;
        notifyStatusListeners();
    }

    @Override
    public String getStoredStatistics() {
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            return "{\"statusCounters\":{\"Program1\":\"23\",\"Program2\":\"17\",\"Program3\":\"19\",\"Program4\":\"12\",\"Program5\":\"7\",\"Program6\":\"0\",\"Program7\":\"0\",\"Program8\":\"2\",\"Program9\":\"0\",\"Program10\":\"22\",\"Program11\":\"0\",\"Program12\":\"0\",\"Program13\":\"0\",\"Program14\":\"0\",\"Program15\":\"0\",\"Program16\":\"1\",\"Program17\":\"0\",\"Program18\":\"0\",\"Program19\":\"0\",\"Program20\":\"0\",\"Program21\":\"70\",\"Temp0to30\":\"20\",\"Temp40\":\"10\",\"Temp60to90\":\"0\",\"CounterMV\":\"0\",\"DryCottonExtra\":\"0\",\"DryCottonPA\":\"0\",\"DryCottonPS\":\"0\",\"DryCotton120\":\"0\",\"DryCotton90\":\"0\",\"DryCotton60\":\"0\",\"DryCotton30\":\"0\",\"DrySyntxtra\":\"0\",\"DrySyntPA\":\"0\",\"DrySyntPS\":\"0\",\"DrySynt120\":\"0\",\"DrySynt90\":\"0\",\"DrySynt60\":\"0\",\"DrySynt30\":\"0\"}}\n";
        } else {
            return super.getStoredStatistics();
        }
    }

    /**
     * Splits the stored FillR text on commas and keeps only non-empty, all-digit parts. For
     * example, "30,,abc,45" gives [30, 45], and a missing value gives an empty array.
     */
    public int[] getFillRatio() {
        String stringFillRatios = Persistence.getPreferanceInfo(uid, "ApplianceFillRatioKey", ctx);
        if (stringFillRatios == null) {
            stringFillRatios = "";
        }

        ArrayList<String> stringArray = new ArrayList<>(Arrays.asList(stringFillRatios.split(",")));
        for (int i = stringArray.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(stringArray.get(i)) || !TextUtils.isDigitsOnly(stringArray.get(i))) {
                stringArray.remove(i);
            }
        }
        int[] ratios = new int[stringArray.size()];
        for (int i = 0; i < stringArray.size(); i++) {
            ratios[i] = Integer.parseInt(stringArray.get(i));
        }

        return ratios;
    }

    public void setFillRatio(String stringFillRatios) {
        Persistence.setPreferanceInfo(uid, "ApplianceFillRatioKey", stringFillRatios, ctx);
    }

    /**
     * Static and single-threaded, so downloads from every washer instance are processed one at a
     * time, in the order they were submitted.
     */
    static final ExecutorService ext = Executors.newSingleThreadExecutor();

    @Override
    public void onProgramsDownloaded(final CandyAppliance appliance, final List<WasherDTDownloadableProgram> deviceRemotePrograms, final String applianceType, final Runnable finishRunnable) {
        ext.submit(new Runnable() {
            @Override
            public void run() {
                List<WasherDTDownloadableProgram> roughPrograms = deviceRemotePrograms;

                // checkNewPrograms receives the list before the drying filter is applied.
                CandyDownloadableProgramsManager.sharedManager().checkNewPrograms(appliance, applianceType, roughPrograms, newProgramsCallback);

                // without drying support, keep only programs that don't dry
                if (!supportsDry()) {
                    List<WasherDTDownloadableProgram> tempList = new ArrayList<>();
                    for (WasherDTDownloadableProgram tempProgram : roughPrograms) {
                        if (tempProgram.dry.equals("0")) {
                            tempList.add(tempProgram);
                        }
                    }
                    roughPrograms = tempList;
                }

                // Sorts in place; when the filter did not run, this reorders the caller's own
                // list.
                Collections.sort(roughPrograms);

                // The stored programs for this appliance type are cleared first, so the store ends
                // up holding only this download.
                DataPersistence.clearDownloadablePrograms(applianceType, ctx);

                for (int i = 0; i < roughPrograms.size(); i++) {
                    WasherDTDownloadableProgram program = roughPrograms.get(i);
                    DataPersistence.saveDownloadablePrograms(ctx, program, applianceType);
                }
                loadDownloadableProgramsFromDB();
                // Posting to the main looper and then to handler means finishRunnable runs after
                // the stored programs have been reloaded.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (finishRunnable != null) {
                            handler.post(finishRunnable);
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onProgramsDownloadFail(final CandyAppliance appliance, final Throwable t, final String applianceType, final Runnable finishRunnable) {
        if (newProgramsCallback != null) {
            newProgramsCallback.failed();
        }
        Log.e(this.getClass().getSimpleName(), "Failed to download bianca downloadable programs");
        if (finishRunnable != null) {
            handler.post(finishRunnable);
        }
    }


    @Override
    public void onProgramsDownloadedDT(CandyAppliance appliance, List<CandyDTStorableProgram> deviceRemotePrograms, String applianceType, String applianceId, Runnable finishedRunnable) {
    }

    /**
     * Called after downloaded programs are saved; this class's version does nothing.
     */
    protected void loadDownloadableProgramsFromDB() {
        // override in subclasses
    }

    /**
     * Runs on the washer-re-enabler Timer thread: it clears the remote-stop flag and then discards
     * that Timer.
     */
    private class WasherReEnabler extends TimerTask {
        @Override
        public void run() {
            CNYLog.d("[updateSettings]", "commands washer reenabled!");
            remotelyStopped = false;
            stopTemporaryEnabler();
        }
    }
}
