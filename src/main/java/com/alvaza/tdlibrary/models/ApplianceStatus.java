/*
 * Holds the single shared state of the connected dryer and turns each status report into UI state
 * and library events. Reports from the appliance or the local network are copied field by field
 * into the singleton returned by instance(). runActionsAfterStatusUpdate then derives the program,
 * the offline flag and one-shot door, error and checkup notifications, and emits the status. In
 * demo mode the demo methods write the same fields instead, and demoHandleStatusUpdate advances a
 * simulated cycle by one step per call. Static flags such as offline_time, the popup guards and
 * the demo counters live outside the instance, so clearApplianceStatus does not reset them.
 */
package com.alvaza.tdlibrary.models;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.manager.TDLibraryEvents;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.netowrkingv2.APIAccessor;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.uiv2.MainActivityStateResolver;
import com.alvaza.tdlibrary.uiv2.MainActivityUIState;
import com.alvaza.tdlibrary.uiv2.StartingBlockedActivity;
import com.alvaza.tdlibrary.utils.ConversionUtils;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplianceStatus extends BaseObservable {
    /**
     * Set by the most recent runActionsAfterStatusUpdate when the update time is too old. While it
     * is true, the next parsed report shows UI state "0" whatever StatoTD says. It is also passed
     * on in every emitted status.
     */
    public static Boolean offline_time = false;
    private static final String TAG = ApplianceStatus.class.getName();
    /**
     * Wall-clock time of the latest staleness check or demo initialization; compared against the
     * shifted update time.
     */
    private static Date currentTime;
    /**
     * Guards the door-open notification. It is only ever set to true, so that notification is
     * emitted once, on the first update that reports DoorState "0".
     */
    private static boolean OpenPopUp;
    private static boolean OpenPopUpDryManagerLevel;
    /**
     * True while the current StatoTD "7" episode has already shown its error notification. Any
     * update with another StatoTD clears it, which re-arms the notification.
     */
    private static boolean errorIsShown = false;

    public String id;
    public String macAddress, applianceModel, applianceType, sixteenDigitsCode, encryptionKey, plusOnePromo, plusOnePromoDuration, ssidName, ssidPassword, ssidSecurity, receipt;
    public Date createdAt;
    public JSONObject additionalInfo;
    public Date purchaseDate = null;
    public String currentStatus;
    /**
     * Defaults to the construction time, so the staleness check has a value before any
     * local-network response sets it.
     */
    public Date currentStatusUpdate = Calendar.getInstance().getTime();
    public String currentStatusParameters_Pr, currentStatusParameters_Opt1, currentStatusParameters_Opt2, currentStatusParameters_Opt3, currentStatusParameters_Opt4, currentStatusParameters_Opt5, currentStatusParameters_Opt6, currentStatusParameters_Opt7;
    public int totalCycles = 0, lowEnergyImpactCycles = 0, midEnergyImpactCycles = 0, highEnergyImpactCycles = 0;
    public String currentStatusParameters_Opt8, currentStatusParameters_PrPh, currentStatusParameters_Time, currentStatusParameters_DelVal, currentStatusParameters_DryLev;
    public String currentStatusParameters_Rapido;
    public String currentStatusParameters_Refresh, currentStatusParameters_RemTime;
    /**
     * StatoTD starts as "0" because runActionsAfterStatusUpdate calls equals on it directly. The
     * other fields stay null until a response or demo setup fills them.
     */
    public String currentStatusParameters_StatoTD = "0", currentStatusParameters_RecipeId, currentStatusParameters_DoorState, currentStatusParameters_StatoWiFi,
            currentStatusParameters_forwarded, currentStatusParameters_CleanFilter, currentStatusParameters_CheckUpState, currentStatusParameters_CodiceErrore,
            currentStatusParameters_WaterTankFull, currentStatusParameters_DryingManagerLevel;


    public String load_capacity, interfaceType, brand, connectivity;
    /**
     * Filled by setStatisticsAndData from the s1 to s21 counters.
     */
    public HashMap<String, String> sortedMostUsedCycles = new HashMap<>();

    /**
     * Bound UI state. runActionsAfterStatusUpdate calls notifyChange on it even when the value is
     * unchanged, so observers refresh on every update.
     */
    public ObservableField<MainActivityUIState> uiStatus = new ObservableField<>();
    public ObservableField<DryerProgram> uiProgram = new ObservableField<>();
    public DryerModel dryerModel;

    /**
     * Singleton behind instance(); clearApplianceStatus replaces it rather than resetting its
     * fields.
     */
    private static ApplianceStatus instance = null;

    /**
     * Tracks whether the most recently processed update reported StatoTD "8".
     */
    private static boolean wasStatoTDAlready8 = false;

    /**
     * Remaining demo checkup steps. demoHandleStatusUpdate decrements it once per call in state
     * "6", and the start-program demo resets it to CHECKUP_DURATION_IN_CYCLES.
     */
    private static int demoCheckuoCyclesCounter = 10;
    private final static int CHECKUP_DURATION_IN_CYCLES = 10;

    /**
     * Which dry-level stage the demo sets next, from 1 to 4; reset to 0 on demo error or end.
     */
    private static int demoDurantionCyclesManagerLevel = 1;
    private final static int DURATION_IN_CYCLES_MANAGER_LEVEL = 1;

    /**
     * Remaining-time threshold at which the demo advances the dry level; lowered by div at each
     * stage.
     */
    private static int indiceChangeStatus;
    /**
     * Remaining time captured on the first execution step of a demo cycle; 0 means not yet
     * captured.
     */
    private static int remTimeInitial = 0;
    /**
     * Time units per dry-level stage: remTimeInitial divided by DryLev.
     */
    private static int div;

    /**
     * Resets the UI to selection with the brand default program and zeroes the program and times
     * before any status arrives. demoInitializeStatus writes to the singleton, which is this
     * object only when the method is called on instance().
     */
    public void initializeStatusAndObservers() {
        uiStatus.set(MainActivityUIState.SELECTION);
        uiProgram.set(DryerProgram.getDefaultProgramByBrandOrFirstValidStandardProgram());
        currentStatusParameters_Pr = "0";
        currentStatusParameters_Time = "0";
        currentStatusParameters_RemTime = "0";
        dryerModel = TumbleDryerManager.getInstance().getDryerModel();
        if (TumbleDryerManager.getInstance().isDemo())
            demoInitializeStatus();
    }

    /**
     * Creates the singleton lazily on first call; every static method here reads and writes this
     * one object.
     */
    public static ApplianceStatus instance() {
        if (instance == null) {
            instance = new ApplianceStatus();
        }
        return instance;
    }

    /**
     * Anyone still holding the previous instance or its ObservableField objects keeps the old
     * values. The static flags and demo counters keep their current values.
     */
    public static void clearApplianceStatus() {
        instance = new ApplianceStatus();
    }

    /**
     * Copies one appliance report into the singleton. Each getString throws JSONException on a
     * missing key, which leaves the fields before it updated and skips
     * runActionsAfterStatusUpdate. Only DoorState has a fallback, and forwarded keeps its old
     * value when absent.
     */
    public static void updateFromApplianceResponse(JSONObject jsonFromAppliance) throws JSONException {
        ApplianceStatus status = ApplianceStatus.instance();

        // Parse all parameters and set status
        status.currentStatusParameters_Pr = jsonFromAppliance.getString("Pr");
        status.currentStatusParameters_Opt1 = jsonFromAppliance.getString("Opt1");
        status.currentStatusParameters_Opt2 = jsonFromAppliance.getString("Opt2");
        status.currentStatusParameters_Opt3 = jsonFromAppliance.getString("Opt3");
        status.currentStatusParameters_Opt4 = jsonFromAppliance.getString("Opt4");
        status.currentStatusParameters_Opt5 = jsonFromAppliance.getString("Opt5");
        status.currentStatusParameters_Opt6 = jsonFromAppliance.getString("Opt6");
        status.currentStatusParameters_Opt7 = jsonFromAppliance.getString("Opt7");
        status.currentStatusParameters_Opt8 = jsonFromAppliance.getString("Opt8");
        status.currentStatusParameters_PrPh = jsonFromAppliance.getString("PrPh");
        status.currentStatusParameters_Time = jsonFromAppliance.getString("Time");
        status.currentStatusParameters_DelVal = jsonFromAppliance.getString("DelVal");
        status.currentStatusParameters_DryLev = jsonFromAppliance.getString("DryLev");
        status.currentStatusParameters_Rapido = jsonFromAppliance.getString("Rapido");
        status.currentStatusParameters_Refresh = jsonFromAppliance.getString("Refresh");
        status.currentStatusParameters_RemTime = jsonFromAppliance.getString("RemTime");
        status.currentStatusParameters_StatoTD = jsonFromAppliance.getString("StatoTD");

        // offline_time here is still the result of the previous update's staleness check, because
        // runActionsAfterStatusUpdate recomputes it only after all fields are copied.
        if (offline_time)
            status.uiStatus.set(MainActivityStateResolver.computeState("0"));
        else
            status.uiStatus.set(MainActivityStateResolver.computeState(status.currentStatusParameters_StatoTD));

        status.currentStatusParameters_RecipeId = jsonFromAppliance.getString("RecipeId");
        try {
            // A missing DoorState is treated as "1", which lets canDryerStartProgram pass its door
            // check.
            status.currentStatusParameters_DoorState = jsonFromAppliance.getString("DoorState");
        } catch (Exception e) {
            status.currentStatusParameters_DoorState = "1";
        }
        status.currentStatusParameters_StatoWiFi = jsonFromAppliance.getString("StatoWiFi");

        if (jsonFromAppliance.has("forwarded")) {
            status.currentStatusParameters_forwarded = jsonFromAppliance.getString("forwarded");
        }

        status.currentStatusParameters_CleanFilter = jsonFromAppliance.getString("CleanFilter");
        status.currentStatusParameters_CheckUpState = jsonFromAppliance.getString("CheckUpState");
        status.currentStatusParameters_CodiceErrore = jsonFromAppliance.getString("CodiceErrore");
        status.currentStatusParameters_WaterTankFull = jsonFromAppliance.getString("WaterTankFull");
        status.currentStatusParameters_DryingManagerLevel = jsonFromAppliance.getString("DryingManagerLevel");


        // Must run after every field is set, because it derives the program from RecipeId and
        // reads StatoTD, CheckUpState, DoorState and CodiceErrore.
        runActionsAfterStatusUpdate();
    }

    /**
     * Copies a full local-network record into the singleton, including metadata and the nested
     * current_status_parameters. Unlike the appliance path, DoorState is required here, so a
     * missing key throws and runActionsAfterStatusUpdate is skipped.
     */
    public static void updateFromLocalNetworkResponse(JSONObject jsonLocalNetwork) throws JSONException{
        ApplianceStatus status = ApplianceStatus.instance();
        status.id = jsonLocalNetwork.getString("id");
        status.macAddress = jsonLocalNetwork.getString("mac_address");
        status.sixteenDigitsCode = jsonLocalNetwork.getString("sixteen_digits_code");
        // An unparsable purchase date becomes null instead of throwing.
        status.purchaseDate = getPurchaseDate(jsonLocalNetwork.getString("purchase_date"));
        // Parsed in the device zone; runActionsAfterStatusUpdate adds the zone offset before
        // comparing it with now.
        status.currentStatusUpdate = getDate(jsonLocalNetwork.getString("current_status_update"));
        // The nested object is required. getJSONObject throws when it is absent or not an object,
        // and by then id, address and dates are already stored.
        JSONObject jsonStatistics =  jsonLocalNetwork.getJSONObject("current_status_parameters");
        status.currentStatusParameters_Pr = jsonStatistics.getString("Pr");
        status.currentStatusParameters_Opt1 = jsonStatistics.getString("Opt1");
        status.currentStatusParameters_Opt2 = jsonStatistics.getString("Opt2");
        status.currentStatusParameters_Opt3 = jsonStatistics.getString("Opt3");
        status.currentStatusParameters_Opt4 = jsonStatistics.getString("Opt4");
        status.currentStatusParameters_Opt5 = jsonStatistics.getString("Opt5");
        status.currentStatusParameters_Opt6 = jsonStatistics.getString("Opt6");
        status.currentStatusParameters_Opt7 = jsonStatistics.getString("Opt7");
        status.currentStatusParameters_Opt8 = jsonStatistics.getString("Opt8");
        status.currentStatusParameters_PrPh = jsonStatistics.getString("PrPh");
        status.currentStatusParameters_Time = jsonStatistics.getString("Time");
        status.currentStatusParameters_DelVal = jsonStatistics.getString("DelVal");
        status.currentStatusParameters_DryLev = jsonStatistics.getString("DryLev");
        status.currentStatusParameters_Rapido = jsonStatistics.getString("Rapido");
        status.currentStatusParameters_Refresh = jsonStatistics.getString("Refresh");
        status.currentStatusParameters_RemTime = jsonStatistics.getString("RemTime");
        status.currentStatusParameters_StatoTD = jsonStatistics.getString("StatoTD");
        // Uses the previous offline_time, as in updateFromApplianceResponse.
        if (offline_time)
            status.uiStatus.set(MainActivityStateResolver.computeState("0"));
        else
            status.uiStatus.set(MainActivityStateResolver.computeState(status.currentStatusParameters_StatoTD));
        status.currentStatusParameters_RecipeId = jsonStatistics.getString("RecipeId");
        status.currentStatusParameters_DoorState = jsonStatistics.getString("DoorState");
        status.currentStatusParameters_StatoWiFi = jsonStatistics.getString("StatoWiFi");

        if (jsonStatistics.has("forwarded")) {
            status.currentStatusParameters_forwarded = jsonStatistics.getString("forwarded");
        }

        status.currentStatusParameters_CleanFilter = jsonStatistics.getString("CleanFilter");
        status.currentStatusParameters_CheckUpState = jsonStatistics.getString("CheckUpState");
        status.currentStatusParameters_CodiceErrore = jsonStatistics.getString("CodiceErrore");
        status.currentStatusParameters_WaterTankFull = jsonStatistics.getString("WaterTankFull");
        status.currentStatusParameters_DryingManagerLevel = jsonStatistics.getString("DryingManagerLevel");
        status.currentStatus = jsonLocalNetwork.getString("current_status");
        status.ssidName = jsonLocalNetwork.getString("ssid_name");
        status.ssidPassword = jsonLocalNetwork.getString("ssid_password");
        status.ssidSecurity = jsonLocalNetwork.getString("ssid_security");
        status.encryptionKey = jsonLocalNetwork.getString("encryption_key");
        status.plusOnePromo = jsonLocalNetwork.getString("plus_one_promo");
        status.plusOnePromoDuration = jsonLocalNetwork.getString("plus_one_promo_duration");
        status.additionalInfo = jsonLocalNetwork.getJSONObject("additional_info");
        status.createdAt = getDate(jsonLocalNetwork.getString("created_at"));
        status.receipt = jsonLocalNetwork.getString("receipt");
        status.applianceModel = jsonLocalNetwork.getString("appliance_model");
        status.applianceType = jsonLocalNetwork.getString("appliance_type");
        status.interfaceType = jsonLocalNetwork.getString("interface_type");
        status.brand = jsonLocalNetwork.getString("brand");
        status.connectivity = jsonLocalNetwork.getString("connectivity");
        status.load_capacity = jsonLocalNetwork.getString("load_capacity");

        runActionsAfterStatusUpdate();
    }

    /**
     * Checkup progress markers. isCheckUpStarted is "1" once a checkup is seen and "2" after its
     * end notification; isCheckUpEnd is set only when the demo checkup ends.
     */
    private static String isCheckUpStarted;
    private static String isCheckUpEnd;

    /**
     * Derives the UI program and the checkup, door, offline and error reactions from the fields
     * just copied, then emits the status. Both update methods call it as their last step.
     */
    private static void runActionsAfterStatusUpdate() {
        ApplianceStatus status = ApplianceStatus.instance();

        // Recomputed from RecipeId on every update, replacing any program the UI had set.
        status.uiProgram.set(RecipeIdEncodings.dryerProgramFromRecipeId(status.currentStatusParameters_RecipeId));

        if (status.currentStatusParameters_StatoTD.equals("8")) {
            wasStatoTDAlready8 = true;
        } else {
            wasStatoTDAlready8 = false;
        }

        // Marks a checkup as started when the dryer reports state "6" together with CheckUpState
        // "1".
        if (status.currentStatusParameters_StatoTD.equals("6") && status.currentStatusParameters_CheckUpState.equals("1")) {
            status.currentStatusParameters_CheckUpState = "1";
            isCheckUpStarted = "1";
        }

        // Fires the end-of-checkup notification once per checkup. With isCheckUpStarted at "1", a
        // CheckUpState of "2" passes and moves the marker to "2", so later "2" reports no longer
        // pass until a new start sets "1" again. Integer.valueOf throws NumberFormatException on a
        // non-numeric CheckUpState.
        if (isCheckUpStarted != null && (Integer.valueOf(status.currentStatusParameters_CheckUpState) > Integer.valueOf(isCheckUpStarted))) {
            isCheckUpStarted = "2";
            NotificationType notificationType = NotificationType.END_CYCLE_OR_END_CHECKUP;
            String message = StringUtils.getResourceStringByName("MAINTENANCE_END_CHECKUP");
            TDLibraryEvents.emitDisplayNotification(notificationType, message);
        }

        // Objects.equals keeps a null DoorState from throwing; only the exact value "0" counts as
        // open.
        boolean isDoorStateOpen = Objects.equals(status.currentStatusParameters_DoorState, "0");
        if(!OpenPopUp && isDoorStateOpen){
            OpenPopUp = true;
            NotificationType notificationType = NotificationType.DOOR_OPEN;
            String message = StringUtils.getResourceStringByName("PROGRAM_DRYER_DOOR_OPEN");
            TDLibraryEvents.emitDisplayNotification(notificationType, message);
        }

        // Falls back to the current time when no update time is known, so the shift below always
        // has a date.
        Date apnsDate = status.currentStatusUpdate;
        if (apnsDate == null) {
            apnsDate = Calendar.getInstance().getTime();
        }

        // Get the time zone
        TimeZone tz = TimeZone.getDefault();
        // Shift the update time by the local GMT offset in whole hours
        Date now = new java.util.Date(apnsDate.getTime());
        Calendar c = Calendar.getInstance();
        c.setTime(apnsDate);
        // Adds the zone offset in whole hours: 7200000 ms at UTC+2 gives 2. Integer division drops
        // a half-hour part, so 19800000 ms gives 5. When the text was a UTC time marked Z, this
        // undoes getDate's reading of it as local time.
        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) + tz.getOffset(now.getTime()) / 3600000);
        apnsDate = c.getTime();
        currentTime = Calendar.getInstance().getTime();
        // Staleness is checked only when StatusManagerV2 reports not indoor; otherwise
        // offline_time and StatoWiFi keep their values.
        if (!StatusManagerV2.getIsIndoor()) {
            if (apnsDate != null || currentTime != null) {
                // Whole hours and leftover minutes between now and the shifted update. With the
                // update at 10:00, now at 10:07 gives 0 hours and 7 minutes, so offline. Now at
                // 10:03 gives 3 minutes, so online. Now at 11:02 gives 1 hour, so offline.
                long diffHours = (currentTime.getTime() - apnsDate.getTime()) / (60 * 60 * 1000);
                long diffMinutes = (currentTime.getTime() - apnsDate.getTime() - (diffHours * (60 * 60 * 1000))) / (60 * 1000);
                // The dryer counts as offline once its last update is at least 5 minutes old
                if (diffHours == 0) {
                    if (diffMinutes >= 5) {
                        // Forcing StatoWiFi to "0" makes isInRemoteControl false and
                        // canDryerStartProgram return false until a later report sets it again.
                        status.currentStatusParameters_StatoWiFi = "0";
                        Log.d(TAG, "Dryer Offline mode");
                        offline_time = true;
                    } else {
                        offline_time = false;
                    }
                } else {
                    // Any nonzero hour difference counts as offline, including a negative one from
                    // an update time more than an hour ahead of now.
                    status.currentStatusParameters_StatoWiFi = "0";
                    Log.d(TAG, "Dryer Offline mode");
                    offline_time = true;
                }
            }
        }

        // The error text is looked up as "ERROR_" plus CodiceErrore, so code "2" reads the
        // resource ERROR_2.
        if (status.currentStatusParameters_StatoTD.equals("7")) {
            if (!errorIsShown) {
                errorIsShown = true;
                NotificationType notificationType = NotificationType.ERROR_MANAGEMENT;
                String message = StringUtils.getResourceStringByName("ERROR_" + status.currentStatusParameters_CodiceErrore);
                TDLibraryEvents.emitDisplayNotification(notificationType, message);
            }
        } else {
            errorIsShown = false;
        }

        // The last argument is true when the dryer is not in remote control, meaning StatoWiFi is
        // anything other than "1", null included.
        TDLibraryEvents.emitApplianceStatus(status.currentStatusParameters_StatoTD, status.currentStatusParameters_DelVal, status.currentStatusParameters_RemTime, offline_time, !(status.isInRemoteControl()));

        status.uiStatus.notifyChange();
    }

    /**
     * Parses a yyyy-MM-dd date; on failure it prints the stack trace and returns null.
     */
    private static Date getPurchaseDate(String purchase_date) {
        Date date = null;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = dateFormat.parse(purchase_date);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * Parses the timestamp pattern with a quoted, literal Z. No zone is set on the format, so the
     * text is read in the device's default zone. Returns null on failure.
     */
    private static Date getDate(String purchase_date) {
        Date date = null;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            date = dateFormat.parse(purchase_date);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * Reads the singleton rather than this object; null or any value other than "1" means not in
     * remote control.
     */
    public boolean isInRemoteControl() {
        ApplianceStatus status = ApplianceStatus.instance();
        return Objects.equals(status.currentStatusParameters_StatoWiFi, "1");
    }

    /**
     * Builds a query-string style text of all status parameters in a fixed order. Values are not
     * URL-encoded, and Java string concatenation turns a null field into the text null.
     */
    public static String makeUrlLikeCurrentStatusParameters() {
        ApplianceStatus status = ApplianceStatus.instance();
        return
                "Pr=" + status.currentStatusParameters_Pr +
                        "&Opt1=" + status.currentStatusParameters_Opt1 +
                        "&Opt2=" + status.currentStatusParameters_Opt2 +
                        "&Opt3=" + status.currentStatusParameters_Opt3 +
                        "&Opt4=" + status.currentStatusParameters_Opt4 +
                        "&Opt5=" + status.currentStatusParameters_Opt5 +
                        "&Opt6=" + status.currentStatusParameters_Opt6 +
                        "&Opt7=" + status.currentStatusParameters_Opt7 +
                        "&Opt8=" + status.currentStatusParameters_Opt8 +
                        "&PrPh=" + status.currentStatusParameters_PrPh +
                        "&Time=" + status.currentStatusParameters_Time +
                        "&DelVal=" + status.currentStatusParameters_DelVal +
                        "&DryLev=" + status.currentStatusParameters_DryLev +
                        "&Rapido=" + status.currentStatusParameters_Rapido +
                        "&Refresh=" + status.currentStatusParameters_Refresh +
                        "&RemTime=" + status.currentStatusParameters_RemTime +
                        "&StatoTD=" + status.currentStatusParameters_StatoTD +
                        "&RecipeId=" + status.currentStatusParameters_RecipeId +
                        "&DoorState=" + status.currentStatusParameters_DoorState +
                        "&StatoWiFi=" + status.currentStatusParameters_StatoWiFi +
                        "&forwarded=" + status.currentStatusParameters_forwarded +
                        "&CleanFilter=" + status.currentStatusParameters_CleanFilter +
                        "&CheckUpState=" + status.currentStatusParameters_CheckUpState +
                        "&CodiceErrore=" + status.currentStatusParameters_CodiceErrore +
                        "&WaterTankFull=" + status.currentStatusParameters_WaterTankFull +
                        "&DryingManagerLevel=" + status.currentStatusParameters_DryingManagerLevel;
    }

    /**
     * Simulates the dryer accepting a start request by writing the state it would then report. A
     * request with CheckUpState "1" only enters state "6" and resets the checkup counter, leaving
     * every other field unchanged.
     */
    public static void demoUpdateLocalApplianceStateAfterStartProgram(Map<String, String> currentStatusParams) {
        ApplianceStatus status = ApplianceStatus.instance();

        if (Objects.equals(currentStatusParams.get("CheckUpState"), "1")) {
            status.currentStatusParameters_StatoTD = "6";
            demoCheckuoCyclesCounter =  CHECKUP_DURATION_IN_CYCLES;
        } else {
            status.currentStatusParameters_DryLev = currentStatusParams.get("DryLev");
            // When Rapido is present at all, its value is ignored and the time level becomes "0".
            // Otherwise Time is used, and a null result leaves RemTime at "0".
            String timeLevel = currentStatusParams.get("Rapido") == null ? currentStatusParams.get("Time") : "0";
            if (timeLevel != null) {
                status.currentStatusParameters_RemTime = DryerProgram.convertDurationProgramTimeToTimeLevel(timeLevel);
            } else {
                status.currentStatusParameters_RemTime = "0";
            }

            String recipeId = currentStatusParams.get("RecipeId");
            DryerProgram newProgram = RecipeIdEncodings.dryerProgramFromRecipeId(recipeId);
            status.currentStatusParameters_Pr = newProgram.getSelector_position();
            status.uiProgram.set(newProgram);

            // A zero remaining time falls back to the program's own duration, and the time level
            // is then looked up from that duration.
            if (status.currentStatusParameters_RemTime.equals("0") && !Objects.equals(newProgram.getDuration(), null)) {
                status.currentStatusParameters_RemTime = newProgram.getDuration();
                timeLevel = ConversionUtils.durationToKeyMapping.get(newProgram.getDuration());
            }

            // Remaining times up to 59 go to Rapido and those from 60 to 220 go to Time; above 220
            // neither field changes. safeParseInt maps non-numeric text to 0, which lands in the
            // short branch. RemTime 45 sets Rapido to the level and Time to "0"; RemTime 120 sets
            // Rapido to "0" and Time to the level.
            if (Utilities.safeParseInt(status.currentStatusParameters_RemTime, 0) <= 59) {
                status.currentStatusParameters_Rapido = timeLevel;
                status.currentStatusParameters_Time = "0";
            }

            if (Utilities.safeParseInt(status.currentStatusParameters_RemTime, 0) > 59 && Utilities.safeParseInt(status.currentStatusParameters_RemTime, 0) <= 220) {
                status.currentStatusParameters_Rapido = "0";
                status.currentStatusParameters_Time = timeLevel;
            }

            status.currentStatusParameters_RecipeId = currentStatusParams.get("RecipeId");

            // Both DelMd and DelVl are needed to enter the delayed state "5" with DelVal as the
            // wait; otherwise the program runs at once in state "2".
            if (currentStatusParams.containsKey("DelMd") && currentStatusParams.containsKey("DelVl")) {
                status.currentStatusParameters_StatoTD = "5";
                status.currentStatusParameters_DelVal = currentStatusParams.get("DelVl");
            } else {
                status.currentStatusParameters_StatoTD = "2";
            }

            status.uiStatus.set(MainActivityStateResolver.computeState(status.currentStatusParameters_StatoTD));
        }
    }


    /**
     * Seeds every field the start checks read, so canDryerStartProgram passes with StatoWiFi "1",
     * the door closed and state "1".
     */
    private static void demoInitializeStatus() {
        ApplianceStatus status = ApplianceStatus.instance();
        // Brand text follows the manager's brand: CANDY gives candy, anything else gives hoover.
        status.brand = TumbleDryerManager.getInstance().getBrand() == Brand.CANDY ? "candy" : "hoover";
        status.currentStatusParameters_StatoWiFi = "1";
        status.currentStatusParameters_DoorState = "1";
        status.currentStatusParameters_WaterTankFull = "0";
        status.currentStatusParameters_CleanFilter = "0";
        status.currentStatusParameters_CodiceErrore = "2";
        status.currentStatusParameters_StatoTD = "1";
        status.applianceType = "tumble_dryer";
        status.currentStatusParameters_Opt1 = "1";
        status.currentStatusParameters_Opt2 = "1";
        status.currentStatusParameters_CheckUpState = "0";
        status.currentStatusParameters_DryingManagerLevel = "0";

        currentTime = Calendar.getInstance().getTime();
        status.currentStatusUpdate = Calendar.getInstance().getTime();
        status.uiStatus.set(MainActivityStateResolver.computeState(status.currentStatusParameters_StatoTD));
    }


    /**
     * The demo pause and restart methods set StatoTD and the UI state directly, without
     * computeState.
     */
    public static void demoUpdateLocalApplianceStateAfterPauseCycle() {
        ApplianceStatus status = ApplianceStatus.instance();
        status.currentStatusParameters_StatoTD = "3";
        status.uiStatus.set(MainActivityUIState.PAUSE);
    }

    public static void demoUpdateLocalApplianceStateAfterRestartCycle() {
        ApplianceStatus status = ApplianceStatus.instance();
        status.currentStatusParameters_StatoTD = "2";
        status.uiStatus.set(MainActivityUIState.RUNNING);
    }

    /**
     * Returns the demo to an idle selection state with the default program; the demo loop also
     * calls it on reaching state "8".
     */
    public static void demoUpdateLocalApplianceStateAfterStopProgram() {
        ApplianceStatus status = ApplianceStatus.instance();
        status.currentStatusParameters_Pr = "0";
        status.uiProgram.set(DryerProgram.getDefaultProgramByBrandOrFirstValidStandardProgram());
        status.currentStatusParameters_DryingManagerLevel = "0";
        status.currentStatusParameters_Rapido = "0";
        status.currentStatusParameters_Time = "0";
        status.currentStatusParameters_RemTime = "0";
        status.currentStatusParameters_RecipeId = "";
        status.currentStatusParameters_StatoTD = "0";
        status.uiStatus.set(MainActivityUIState.SELECTION);
    }

    /**
     * Advances the demo dryer by one step per call and emits the resulting status. The caller's
     * call rate sets the simulated clock, since RemTime and DelVal drop by one per call. Returns
     * early if StatoTD is null.
     */
    public static void demoHandleStatusUpdate() {
        ApplianceStatus status = ApplianceStatus.instance();

        if (status.currentStatusParameters_StatoTD == null) {
            return;
        }

        String dryerStatus = status.currentStatusParameters_StatoTD;

        switch (dryerStatus) {
            case "4":
            case "5":
                Log.d(TAG, "DELAY SEL/EXE MODE");
                // With StatoWiFi "1", the end of the delay comes from the date encoded in RecipeId
                // and DelVal is left alone. Otherwise DelVal counts down once per call, so "3"
                // becomes "2", and the program starts once it reaches 0 or below.
                if (status.currentStatusParameters_StatoWiFi.equals("1")) {
                    Date now = new Date();
                    Date endDate = RecipeIdEncodings.getDateFromRecipeId(status.currentStatusParameters_RecipeId);
                    long delta = endDate.getTime() - now.getTime();

                    if (delta <= 0) {
                        Log.d(TAG, "finished delayed start wait time, starting program");
                        DryerProgram program = DryerProgram.getDefaultProgramByBrandOrFirstValidStandardProgram();
                        // Starts the brand default program with its own default settings, passing
                        // now for both date arguments.
                        APIAccessor.startProgram(TumbleDryerManager.getInstance().getContext(), program, DryerProgramUIType.STANDARD,
                                program.isProgramAnticreaseEnabled(), program.isProgramBestironingEnabled(), program.getDefault_drying_level(),
                                Utilities.safeParseInt(program.getDefault_time_level(), 0), false, now, now);
                    }
                } else {
                    int currentDelVal = Utilities.safeParseInt(status.currentStatusParameters_DelVal, 0) - 1;
                    status.currentStatusParameters_DelVal = "" + currentDelVal;

                    if (currentDelVal <= 0) {
                        Log.d(TAG, "finished delayed start wait time, starting program");
                        Date now = new Date();
                        DryerProgram program = DryerProgram.getDefaultProgramByBrandOrFirstValidStandardProgram();
                        APIAccessor.startProgram(TumbleDryerManager.getInstance().getContext(), program, DryerProgramUIType.STANDARD,
                                program.isProgramAnticreaseEnabled(), program.isProgramBestironingEnabled(), program.getDefault_drying_level(),
                                Utilities.safeParseInt(program.getDefault_time_level(), 0), false, now, now);
                    }
                }
                status.uiStatus.notifyChange();
                break;

            case "2":
                Log.d(TAG, "EXECUTION MODE");
                int intRemTime = Utilities.safeParseInt(status.currentStatusParameters_RemTime, 0);

                if (intRemTime > 0) {
                    // The decrement happens inside the log argument, so deleting this log line
                    // would also stop the countdown. RemTime "5" becomes "4".
                    Log.d(TAG, String.format("REM TIME: (%s)", status.currentStatusParameters_RemTime = "" + Math.max(intRemTime - 1, 0)));
                    status.uiStatus.notifyChange();
                } else {
                    // At zero the cycle ends, and the next call takes the "8" branch and resets
                    // the demo.
                    status.currentStatusParameters_StatoTD = "8";
                    status.uiStatus.set(MainActivityStateResolver.computeState("8"));
                }

                // Splits the cycle into DryLev equal stages and raises DryingManagerLevel as
                // RemTime crosses each boundary. If the first step leaves RemTime 60 and DryLev is
                // "3", div is 20 and the first threshold is 40. At 40 the level becomes "1" and
                // the threshold 20, at 20 the level becomes "2" and the threshold 0, and at 0 the
                // level becomes "3".
                if (status.currentStatusParameters_DryLev != null) {
                    Log.d(TAG, String.format("STATUS DryManagerLevel, still lasting for '%d' cycles", demoDurantionCyclesManagerLevel));

                    if (Integer.valueOf(status.currentStatusParameters_RemTime) >= 0) {
                        if (remTimeInitial == 0) {
                            remTimeInitial = Integer.valueOf(status.currentStatusParameters_RemTime);
                            try {
                                // A DryLev of "0" or non-numeric text throws here; the exception
                                // is caught and div keeps its previous value.
                                div = remTimeInitial / Integer.valueOf(status.currentStatusParameters_DryLev);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            indiceChangeStatus = Integer.valueOf(status.currentStatusParameters_RemTime) - div;
                        }
                        if (Integer.valueOf(status.currentStatusParameters_RemTime) <= indiceChangeStatus) {
                            // Stages beyond 4 set no level but still advance the counter. After a
                            // reset to 0, the first crossing only moves the counter to 1.
                            switch (demoDurantionCyclesManagerLevel) {
                                case 1:
                                    status.currentStatusParameters_DryingManagerLevel = "1";
                                    indiceChangeStatus -= div;
                                    break;
                                case 2:
                                    status.currentStatusParameters_DryingManagerLevel = "2";
                                    indiceChangeStatus -= div;
                                    break;
                                case 3:
                                    status.currentStatusParameters_DryingManagerLevel = "3";
                                    indiceChangeStatus -= div;
                                    break;
                                case 4:
                                    status.currentStatusParameters_DryingManagerLevel = "4";
                                    indiceChangeStatus -= div;
                                    break;
                            }
                            demoDurantionCyclesManagerLevel++;
                        }
                    }
                }
                break;

            case "1":
                Log.d(TAG, "SELECTION MODE");
                break;
            case "7":
                Log.d(TAG, "ERROR MODE");
                // Error and end both clear the captured remaining time, so the next cycle
                // recomputes its stages.
                remTimeInitial = 0;
                demoDurantionCyclesManagerLevel = 0;
                break;
            case "3":
                Log.d(TAG, "PAUSE MODE");
                break;
            case "8":
                Log.d(TAG, "END MODE");
                Log.d(TAG, "Program finished reset the state");
                remTimeInitial = 0;
                demoDurantionCyclesManagerLevel = 0;
                demoUpdateLocalApplianceStateAfterStopProgram();
                break;
            case "0":
                Log.d(TAG, "NO STATE");
                break;

            // The checkup lasts CHECKUP_DURATION_IN_CYCLES calls. With the counter reset to 10,
            // the calls that see 10 down to 1 keep CheckUpState "1", and the call that sees 0
            // moves to state "2" with CheckUpState "2".
            case "6":
                Log.d(TAG, String.format("CHECKUP MODE, still lasting for '%d' cycles", demoCheckuoCyclesCounter));

                if (demoCheckuoCyclesCounter <= 0) {
                    status.currentStatusParameters_StatoTD = "2";
                    status.uiStatus.notifyChange();
                    status.currentStatusParameters_CheckUpState = "2";
                    isCheckUpEnd = "2";
                } else {
                    status.currentStatusParameters_CheckUpState = "1";
                    isCheckUpStarted = "1";
                }

                // Passes only on the ending call, where CheckUpState "2" exceeds the started
                // marker "1", so the end notification fires once.
                if (Integer.valueOf(status.currentStatusParameters_CheckUpState) > Integer.valueOf(isCheckUpStarted)) {
                    NotificationType notificationType = NotificationType.END_CYCLE_OR_END_CHECKUP;
                    String message = StringUtils.getResourceStringByName("MAINTENANCE_END_CHECKUP");
                    TDLibraryEvents.emitDisplayNotification(notificationType, message);
                }
                demoCheckuoCyclesCounter--;
                break;
            default:
                Log.d(TAG, "OTHER");
        }

        // Both run after every step whatever the state, overwriting the door, tank, filter and
        // statistics fields.
        demoUpdateMaintenanceView();
        demoGetStatistics();

        TDLibraryEvents.emitApplianceStatus(status.currentStatusParameters_StatoTD, status.currentStatusParameters_DelVal, status.currentStatusParameters_RemTime, offline_time, !(status.isInRemoteControl()));
    }

    // Each entry: door state, water tank full, clean filter
    private static final String[][] maintenanceStates = {
            // door open
            new String[] { "0", "0", "0" },
            new String[] { "0", "0", "1" },
            new String[] { "0", "1", "0" },
            new String[] { "0", "1", "1" },

            // door closed
            new String[] { "1", "0", "0" },
            new String[] { "1", "0", "1" },
            new String[] { "1", "1", "0" },
            new String[] { "1", "1", "1" }
    };

    /**
     * Next row of maintenanceStates to apply; wraps around modulo the table length.
     */
    private static int maintenanceStateIndex = 0;

    /**
     * Starts true, so demo maintenance cycling stays off until toggleMaintenanceViewUpdate(false)
     * is called.
     */
    private static boolean disableMaintenanceViewUpdate = true;

    /**
     * Passing true turns cycling off and restores door closed, tank not full and filter clean, and
     * the index restarts at the first row. Passing false turns cycling on and keeps the current
     * index.
     */
    public static void toggleMaintenanceViewUpdate(boolean disableMaintenanceViewUpdate) {
        ApplianceStatus.disableMaintenanceViewUpdate = disableMaintenanceViewUpdate;
        if (disableMaintenanceViewUpdate) {

            maintenanceStateIndex = 0;
            ApplianceStatus status = ApplianceStatus.instance();

            status.currentStatusParameters_DoorState = "1";
            status.currentStatusParameters_WaterTankFull = "0";
            status.currentStatusParameters_CleanFilter = "0";

            status.uiStatus.notifyChange();
        }
    }

    /**
     * Applies one row per call and steps the index, so eight calls walk through every combination
     * of door, tank and filter before repeating.
     */
    private static void demoUpdateMaintenanceView() {

        if (disableMaintenanceViewUpdate) return;

        ApplianceStatus status = ApplianceStatus.instance();

        String[] caseStates = maintenanceStates[maintenanceStateIndex];
        maintenanceStateIndex = (maintenanceStateIndex + 1) % maintenanceStates.length;

        status.currentStatusParameters_DoorState = caseStates[0];
        status.currentStatusParameters_WaterTankFull = caseStates[1];
        status.currentStatusParameters_CleanFilter = caseStates[2];
        status.uiStatus.notifyChange();
    }

    /**
     * True only when a dryer model is known and its aesthetic matches one of four names, ignoring
     * case.
     */
    public static boolean isModelWithChatbot() {
        if (instance().dryerModel == null) {
            return false;
        }

        String aesthetic = instance().dryerModel.getAestetic();
        if (aesthetic == null) {
            return false;
        }
        return aesthetic.equalsIgnoreCase("RAPIDO") ||
                aesthetic.equalsIgnoreCase("NEXI") ||
                aesthetic.equalsIgnoreCase("HDRY500") ||
                aesthetic.equalsIgnoreCase("AXI");
    }

    /**
     * Decides whether a start is allowed, using the same checks in the same order as
     * getBlockingMessageBasedOnStatus, so a change to one needs the same change in the other. Only
     * states "0", "1" and "8" allow a start.
     */
    public static boolean canDryerStartProgram() {
        ApplianceStatus status = ApplianceStatus.instance();

        if (Objects.equals(status.currentStatusParameters_StatoTD, "6")) {
            return false;
        }

        // This applies only when all three fields are null. With just StatoTD null, the switch
        // below receives an empty string and refuses.
        if (status.currentStatusParameters_StatoWiFi == null && status.currentStatusParameters_DoorState == null && status.currentStatusParameters_StatoTD == null) {
            return false;
        }

        if (Objects.equals(status.currentStatusParameters_StatoWiFi, "0")) {
            return false;
        }

        if (Objects.equals(status.currentStatusParameters_DoorState, "0")) {
            return false;
        }

        final String stoTD = status.currentStatusParameters_StatoTD == null ? "" : status.currentStatusParameters_StatoTD;

        switch (stoTD) {
            case "0":
            case "1":
            case "8":
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns why a start is blocked, and NONE exactly when canDryerStartProgram would return
     * true. Any state other than "0", "1", "8" and "6" reports EXECUTION_MODE, including a null
     * StatoTD with the other fields set.
     */
    public static StartingBlockedActivity.BlockingMessage getBlockingMessageBasedOnStatus() {
        ApplianceStatus status = ApplianceStatus.instance();

        if (Objects.equals(status.currentStatusParameters_StatoTD, "6")) {
            return StartingBlockedActivity.BlockingMessage.APPLIANCE_IN_CHECKUP_MODE;
        }

        if (status.currentStatusParameters_StatoWiFi == null && status.currentStatusParameters_DoorState == null && status.currentStatusParameters_StatoTD == null) {
            return StartingBlockedActivity.BlockingMessage.STATUS_NOT_AVAILABLE;
        }

        if (Objects.equals(status.currentStatusParameters_StatoWiFi, "0")) {
            return StartingBlockedActivity.BlockingMessage.WIFI_OFF;
        }

        if (Objects.equals(status.currentStatusParameters_DoorState, "0")) {
            return StartingBlockedActivity.BlockingMessage.DOOR_OPEN;
        }

        if (Objects.equals(status.currentStatusParameters_StatoTD, "0") ||
                Objects.equals(status.currentStatusParameters_StatoTD, "1") ||
                Objects.equals(status.currentStatusParameters_StatoTD, "8")) {
            return StartingBlockedActivity.BlockingMessage.NONE;
        }

        return StartingBlockedActivity.BlockingMessage.EXECUTION_MODE;
    }

    /**
     * Sums per-cycle counters into totalCycles and three energy buckets, and keeps the s1 to s21
     * values for the most-used map. A missing or non-integer key throws inside the try, so the
     * sums stop there and whatever was added so far is stored. A null argument stores zeros and an
     * empty map.
     */
    public static void setStatisticsAndData(JSONObject jsonStatistics) {
        ApplianceStatus status = ApplianceStatus.instance();
        HashMap<String, String> mostUsed = new HashMap<>();

        int total = 0, lowEnergy = 0, midEnergy = 0, highEnergy = 0;

        try {
            if (jsonStatistics != null) {
                for (int i = 1; i <= 21; i++) {
                    total += jsonStatistics.getInt("s" + i);
                    // The returned value is not kept, but getInt still throws when the sN t key is
                    // absent or not an integer, which ends the sums.
                    jsonStatistics.getInt("s" + i + "t");
                    mostUsed.put("s" + i, jsonStatistics.getString("s" + i));
                }

                // Each bucket adds the counters for both the cotton and synthetic variants. If s5
                // is missing, total holds only s1 to s4 and all buckets stay 0.
                lowEnergy += jsonStatistics.getInt("sCottonHang");
                lowEnergy += jsonStatistics.getInt("sCottonIron");
                lowEnergy += jsonStatistics.getInt("sSynthHang");
                lowEnergy += jsonStatistics.getInt("sSynthIron");

                lowEnergy += jsonStatistics.getInt("sCottonT120");
                lowEnergy += jsonStatistics.getInt("sSynthT120");
                lowEnergy += jsonStatistics.getInt("sCottonT60");
                lowEnergy += jsonStatistics.getInt("sSynthT60");
                midEnergy += jsonStatistics.getInt("sCottonStore");
                midEnergy += jsonStatistics.getInt("sSynthStore");
                midEnergy += jsonStatistics.getInt("sCottonT180");
                midEnergy += jsonStatistics.getInt("sSynthT180");
                highEnergy += jsonStatistics.getInt("sCottonBone");
                highEnergy += jsonStatistics.getInt("sSynthBone");
                highEnergy += jsonStatistics.getInt("sCottonTMax");
                highEnergy += jsonStatistics.getInt("sSynthTMax");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        status.totalCycles = total;
        Log.e(TAG, "totalCycles (from getStatistics): " + status.totalCycles);
        status.lowEnergyImpactCycles = lowEnergy;
        status.midEnergyImpactCycles = midEnergy;
        status.highEnergyImpactCycles = highEnergy;
        status.sortedMostUsedCycles = (HashMap<String, String>) Utilities.sortByValue(mostUsed, true);

        mostUsed.clear();
    }


    /**
     * Fixed demo statistics of 1 low, 2 mid and 2 high, so totalCycles is 5 and the percentages
     * are 20, 40 and 40.
     */
    public static void demoGetStatistics() {
        instance().lowEnergyImpactCycles = 1;
        instance().midEnergyImpactCycles = 2;
        instance().highEnergyImpactCycles = 2;
        instance().totalCycles = instance().lowEnergyImpactCycles + instance().midEnergyImpactCycles + instance().highEnergyImpactCycles;
    }


    /**
     * Integer percent of the three-bucket sum, truncated, so energy 1 of total 3 gives 33. A zero
     * total makes the division throw ArithmeticException, which is caught to return 0.
     */
    public static int getPercentValue(int energy) {
        int total = instance().lowEnergyImpactCycles + instance().midEnergyImpactCycles + instance().highEnergyImpactCycles;
        try {
            return ((energy * 100) / total);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Read-only only for the exact value "0"; a null StatoWiFi counts as neither read-only nor in
     * remote control.
     */
    public static boolean isInReadOnly(ApplianceStatus status) {
        return Objects.equals(status.currentStatusParameters_StatoWiFi, "0");
    }
}
