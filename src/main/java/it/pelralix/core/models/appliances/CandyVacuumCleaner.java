/*
 * Models a vacuum cleaner appliance and keeps its latest readings both in fields and in
 * preferences. A status response is parsed into a status object, and updateWithStatus applies it
 * field by field. Each value it applies is also written under a vacuum.* preference key, so a new
 * instance can restore it through loadPersistentData in the constructor. Maintenance figures work
 * from a per-part baseline: the usage time stored at the last reset, taken either locally in
 * serviceReset or from a remote presence response. getMaintenanceValue subtracts that baseline
 * from the current usage. The interface type string chooses which fields and accessory keys are
 * read and how the last-used time is parsed.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.MathUtility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyVacuumCleanerCommand;
import it.pelralix.core.vacuumcleaner.enums.RhapsodyAccessory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class CandyVacuumCleaner extends CandyAppliance implements CandyApplianceConnectionInterface {

    /**
     * Pattern for the LUTime value. For the Rhapsody500 type, getLastUsedOld appends "Z" to this
     * pattern so it can parse a zone offset.
     */
    public static final String LUTIME_DATE_FORMAT = "yyyy/MM/dd_HH:mm";
    /**
     * Public preference key; removePersistentData clears it together with the private keys below.
     */
    public static final String RHAPSODY_WEIGHT = "vacuum.rhapsodyWeight";
    public static final String DOFU_DATE_FORMAT = "yyyy/MM/dd";
    /**
     * Preference keys, one for each persisted reading. loadPersistentData reads them and
     * removePersistentData clears them.
     */
    private static final String DOFU_SP_KEY = "vacuum.dofu";
    private static final String LUTIME_SP_KEY = "vacuum.lutime";
    private static final String AREA_COVERED_SP_KEY = "vacuum.areaCovered";
    private static final String AVERAGE_SPEED_SP_KEY = "vacuum.averageSpeed";
    private static final String TIME_USAGE_SP_KEY = "vacuum.timeUsage";
    private static final String DAYS_OF_USAGE_SP_KEY = "vacuum.daysOfUsage";
    private static final String TIME_HOSE_SP_KEY = "vacuum.timeHose";
    private static final String ERROR_SP_KEY = "vacuum.errorCode";
    private static final String BATTERY_STATUS_KEY = "vacuum.batteryStatus";
    private static final String MACHINE_MODE_KEY = "vacuum.machineMode";
    private static final String LOCK_STATUS_KEY = "vacuum.lockStatus";
    private static final String ACCESSORIES_USAGE_KEY = "vacuum.accessoriesUsage";
    private static final String BIN_CLEANING_FILTER_KEY = "vacuum.maintenance.binCleaning";
    private static final String AGITATOR_CLEANER_FILTER_KEY = "vacuum.maintenance.agitatorCleaner";
    private static final String H_SPIN_CORE_FILTER_KEY = "vacuum.maintenance.hSpinCore";
    private static final String EXHAUST_FILTER_FILTER_KEY = "vacuum.maintenance.exhaustFilter";
    private static final String PRE_MOTOR_FILTER_KEY = "vacuum.maintenance.preMotor";
    private static final String RHAPSODY_ERRORS_KEY = "vacuum.rhapsodyErrors";
    private static final String MOLW_KEY = "vacuum.molw";
    /**
     * Field names looked up inside the additional_info object of a remote presence response.
     */
    private static final String REMOTE_BIN_STATUS_RESET = "bin_status_reset";
    private static final String REMOTE_PRE_MOTOR_RESET = "pre_motor_filter_reset";
    private static final String REMOTE_AGITATOR_RESET = "agitator_clean_reset";
    private static final String REMOTE_HSPIN_CORE_RESET = "hspin_core_reset";
    private static final String REMOTE_EXHAUST_FILTER_RESET = "exhaust_filter_reset";

    /**
     * Parallel to LOCAL_RESETS: the remote field at index i is stored under the local key at the
     * same index, so both arrays must keep the same order.
     */
    private static final String[] REMOTE_RESETS = {
            REMOTE_BIN_STATUS_RESET,
            REMOTE_PRE_MOTOR_RESET,
            REMOTE_AGITATOR_RESET,
            REMOTE_HSPIN_CORE_RESET,
            REMOTE_EXHAUST_FILTER_RESET
    };

    /**
     * Preference keys holding each part's usage-time baseline, in the same order as REMOTE_RESETS.
     */
    private static final String[] LOCAL_RESETS = {
            BIN_CLEANING_FILTER_KEY,
            PRE_MOTOR_FILTER_KEY,
            AGITATOR_CLEANER_FILTER_KEY,
            H_SPIN_CORE_FILTER_KEY,
            EXHAUST_FILTER_FILTER_KEY
    };

    /**
     * Becomes true once a changed status has been applied, or once persisted data has been loaded
     * because a LUTime value was saved.
     */
    private boolean isDataReady = false;

    /**
     * Raw date strings from the status, parsed with DOFU_DATE_FORMAT and LUTIME_DATE_FORMAT.
     */
    private String dofu, luTime;
    /**
     * timeUsage is treated as minutes by getTimeUsageWithUnit. Hose and accessory times are
     * compared against it as percentages.
     */
    private float areaCovered, averageSpeed, timeUsage, batteryUsage, daysOfUsage, timeHose;
    private MachineMode machineMode;
    /**
     * Maps each accessory status key to its usage value. New payloads merge into it, so keys
     * missing from a payload keep their earlier values.
     */
    private HashMap<String, Integer> accessoriesUsage;
    /**
     * Holds ErrorType codes such as "RMO" or "DBN", one for each part that reports a problem in
     * the current status.
     */
    private List<String> rhapsodyErrors;
    private int molw;
    /**
     * Wall-clock milliseconds of the last status that differed from the one before. It is not
     * persisted, so it is 0 on a new instance.
     */
    private long lastUpdate;

    /**
     * Raw value of the Err field; getError maps it through ErrorType.fromString.
     */
    public String errorCode;
    /**
     * Nothing in this class resets this flag, so once any command has been sent successfully it
     * stays true for this instance.
     */
    private boolean commandIsSended = false;
    private boolean isLocked;
    /**
     * String form of the last applied status data. It starts empty, so the first non-empty payload
     * is always applied.
     */
    private String previousData = "";

    /**
     * Sets defaults, then lets loadPersistentData override them. If LUTime is saved but the
     * battery key is not, the battery reading becomes 0 instead of the default 100.
     */
    public CandyVacuumCleaner(Context context) {
        super(context);
        this.productType = "vacuum_cleaner";
        this.batteryUsage = 100;
        this.machineMode = MachineMode.ACCESSORY;
        this.accessoriesUsage = new HashMap<>();
        this.rhapsodyErrors = new ArrayList<>();
        this.errorCode = ErrorType.NONE.errorCode;
        this.isLocked = false;
        loadPersistentData();
    }

    @Override
    public String getType() {
        return "vacuum_cleaner";
    }

    /**
     * Lower-cases the name before lookup, so "Rhapsody_500" resolves to Rhapsody500. A null or
     * unknown name resolves to OneFi.
     */
    public static InterfaceType getInterfaceTypeWithStringName(String type) {

        if (type == null)
            return InterfaceType.OneFi;

        return InterfaceType.get(type.toLowerCase());
    }

    /**
     * Legacy and current network name prefixes; the pseudo variants append the literal "-****"
     * suffix.
     */
    public static String pseudoNetworkLegacy() {
        return "CANDYVACUUMCLEANER-****";
    }

    public static String pseudoNetwork() {
        return "WIFIVACUUMCLEANER-****";
    }

    public static String rootNetworkLegacy() {
        return "CANDYVACUUMCLEANER";
    }

    public static String rootNetwork() {
        return "WIFIVACUUMCLEANER";
    }

    /**
     * When runIfDemo returns true, nothing is parsed, and the runnable's superProxy call gives the
     * parent handler a null response. Otherwise the order is parse, apply, notify, then the parent
     * handler, so listeners already see the new values when the base class runs.
     */
    public void onStatusRequestSuccess(JSONObject response) {
        if (CandyApplication.runIfDemo(new Runnable() {
            @Override
            public void run() {
                superProxy();
            }
        }, ctx)) {
            return;
        }

        CandyApplianceStatus status = CandyVacuumCleanerStatus.statusWithResponse(response);
        status.doLogStatus();
        this.updateWithStatus(status);

        //NOTIFY UPDATE!
        this.notifyStatusListeners();

        super.onStatusRequestSuccess(response);
    }

    @Override
    public void onRemotePresenceCheckSuccess(JSONObject response) {
        // The parent handles the response first. Then any remote reset baselines found under
        // appliance.additional_info are copied into the local preference keys.
        super.onRemotePresenceCheckSuccess(response);

        if (response != null && response.has("appliance")) {
            try {
                JSONObject applianceJson = response.getJSONObject("appliance");
                if (applianceJson != null && applianceJson.has("additional_info")) {
                    JSONObject additionalInfoJson = applianceJson.getJSONObject("additional_info");

                    if (additionalInfoJson != null) {
                        // For each remote reset field that is present, its number becomes the
                        // baseline at the same index. For example, {"bin_status_reset": 120} with
                        // timeUsage 200 makes getMaintenanceValue(BIN_STATUS) return 80 for the
                        // Rhapsody family. A value that is not a number is skipped by the inner
                        // catch, and the remaining fields are still applied.
                        for (int i = 0; i < REMOTE_RESETS.length; i++) {
                            if (additionalInfoJson.has(REMOTE_RESETS[i])) {
                                try {
                                    double value = additionalInfoJson.getDouble(REMOTE_RESETS[i]);
                                    CandyPreferencesManager.putFloat(LOCAL_RESETS[i], (float) value);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Notifies all registered status listeners.
     **/

    public void notifyStatusListeners() {
        // Called after every applied status, whether or not updateWithStatus found a change.
        for (CandyApplianceStatusUpdateInterface casui : this.registeredStatusDelegates) {
            casui.onStatusUpdated();
        }
    }

    /**
     * Lets the demo Runnable reach the parent implementation, passing it a null response.
     */
    private void superProxy() {
        super.onStatusRequestSuccess(null);
    }

    /**
     * The encrypted query parameter follows the application-wide USE_ENCRYPTION setting.
     */
    protected String getReadStatusUrl() {
        if(CandyApplication.USE_ENCRYPTION) {
            return "http://" + this.getIpAddress() + "/http-read.json?encrypted=1";
        } else {
            return "http://" + this.getIpAddress() + "/http-read.json?encrypted=0";
        }
    }

    protected void updateWithStatus(CandyApplianceStatus applianceStatus) {

        // The cast assumes the status came from CandyVacuumCleanerStatus.statusWithResponse, as
        // both callers in this class arrange.
        CandyVacuumCleanerStatus status = (CandyVacuumCleanerStatus) applianceStatus;

        // Skips null data, empty data, and data identical to the previous payload. In those cases
        // lastUpdate, isDataReady and every field stay as they were.
        if (status.statusData != null && !TextUtils.isEmpty(status.statusData.toString()) && !TextUtils.equals(status.statusData.toString(), previousData)) {

            Log.d("VC_TEMP", status.statusData.toString());

            lastUpdate = System.currentTimeMillis();

            previousData = status.statusData.toString();

            // The list is rebuilt from the RMO, BMO, DBN and FiErr fields below. Each field holds
            // no error when its value equals NONE's code "A", case-insensitively. For example, RMO
            // "B" with BMO "A" leaves ["RMO"].
            rhapsodyErrors.clear();

            // Each field present in the payload overwrites both the member and its preference;
            // fields that are absent keep their earlier values.
            if (status.isNotNull("LUTime")) {
                luTime = status.get("LUTime");
                CandyPreferencesManager.putString(LUTIME_SP_KEY, luTime);
            }

            if (status.isNotNull("DOFU")) {
                dofu = status.get("DOFU");
                CandyPreferencesManager.putString(DOFU_SP_KEY, dofu);
            }

            if (status.isNotNull("Tarea")) {
                // Numeric strings are converted by CandyStringUtility and rounded to 2 decimals,
                // so "12.345" is stored as 12.35 (half-up rounding assumed).
                areaCovered = MathUtility.round(CandyStringUtility.floatValue(status.get("Tarea")), 2);
                CandyPreferencesManager.putFloat(AREA_COVERED_SP_KEY, areaCovered);
            }

            if (status.isNotNull("AvgSpeed")) {
                averageSpeed = MathUtility.round(CandyStringUtility.floatValue(status.get("AvgSpeed")), 2);
                CandyPreferencesManager.putFloat(AVERAGE_SPEED_SP_KEY, averageSpeed);
            }

            if (status.isNotNull("Tdays")) {
                daysOfUsage = MathUtility.round(CandyStringUtility.floatValue(status.get("Tdays")), 2);
                CandyPreferencesManager.putFloat(DAYS_OF_USAGE_SP_KEY, daysOfUsage);
            }

            // TMIHM feeds timeHose here, and for the Rhapsody types it also feeds timeUsage in the
            // switch below.
            if (status.isNotNull("TMIHM")) {
                timeHose = MathUtility.round(CandyStringUtility.floatValue(status.get("TMIHM")), 2);
                CandyPreferencesManager.putFloat(TIME_HOSE_SP_KEY, timeHose);
            }

            if (status.isNotNull("Err")) {
                errorCode = status.get("Err");
                CandyPreferencesManager.putString(ERROR_SP_KEY, errorCode);
            }

            if (status.isNotNull("BaSt")) {
                // Battery is rounded to a whole number; BATTERY_STATUS maintenance reports 100
                // minus this value.
                batteryUsage = MathUtility.round(CandyStringUtility.floatValue(status.get("BaSt")), 0);
                CandyPreferencesManager.putFloat(BATTERY_STATUS_KEY, batteryUsage);
            }

            if (status.isNotNull("LockSt")) {
                // setLocked also persists the value, just as LOCK and UNLOCK command successes do.
                setLocked(status.getBool("LockSt"));
            }

            if (status.isNotNull("MachMd")) {
                // The raw code is persisted as received, even when getFromCode maps an unknown
                // code to ACCESSORY.
                int machineModeValue = status.getInt("MachMd");
                machineMode = MachineMode.getFromCode(machineModeValue);
                CandyPreferencesManager.putInt(MACHINE_MODE_KEY, machineModeValue);
            }

            if (status.isNotNull("MOLW")) {
                int total = CandyStringUtility.intValue(status.get("MOLW"));
                molw = total;
                CandyPreferencesManager.putInt(MOLW_KEY, total);
            }

            if (status.isNotNull("RMO")) {
                String rmo = status.get("RMO");
                if (rmo != null) {
                    if (rmo.equalsIgnoreCase(ErrorType.NONE.errorCode)) {
                        rhapsodyErrors.remove(ErrorType.H_SPIN_CORE.errorCode);
                    } else {
                        rhapsodyErrors.add(ErrorType.H_SPIN_CORE.errorCode);
                    }
                }
            }

            if (status.isNotNull("BMO")) {
                String bmo = status.get("BMO");
                if (bmo != null) {
                    if (bmo.equalsIgnoreCase(ErrorType.NONE.errorCode)) {
                        rhapsodyErrors.remove(ErrorType.AGITATOR.errorCode);
                    } else {
                        rhapsodyErrors.add(ErrorType.AGITATOR.errorCode);
                    }
                }
            }

            if (status.isNotNull("DBN")) {
                String dbn = status.get("DBN");
                if (dbn != null) {
                    if (dbn.equalsIgnoreCase(ErrorType.NONE.errorCode)) {
                        rhapsodyErrors.remove(ErrorType.DUST_BIN.errorCode);
                    } else {
                        rhapsodyErrors.add(ErrorType.DUST_BIN.errorCode);
                    }
                }
            }

            if (status.isNotNull("FiErr")) {
                String filterError = status.get("FiErr");

                if (filterError != null) {
                    if (filterError.equalsIgnoreCase(ErrorType.NONE.errorCode)) {
                        rhapsodyErrors.remove(ErrorType.EXHAUST_FILTER.errorCode);
                    } else {
                        rhapsodyErrors.add(ErrorType.EXHAUST_FILTER.errorCode);
                    }
                }
            }

            // Rhapsody and Rhapsody_UK share one branch, and Rhapsody500 differs only in its
            // accessory key list. Both take usage time from TMIHM and persist the accessories and
            // errors as JSON. Any other type takes usage time from TMin and does not persist the
            // error list or read accessories.
            switch (this.interfaceType()) {
                case Rhapsody_UK:
                case Rhapsody: {
                    if (status.isNotNull("TMIHM")) {
                        timeUsage = MathUtility.round(CandyStringUtility.floatValue(status.get("TMIHM")), 2);
                        CandyPreferencesManager.putFloat(TIME_USAGE_SP_KEY, timeUsage);
                    }

                    for (String accessory : RhapsodyAccessory.RHAPSODY_ACCESSORIES) {
                        if (status.isNotNull(accessory)) {
                            Integer value = CandyStringUtility.intValue(status.get(accessory));
                            // Values are read as ints; the map then backs the accessory and stick
                            // percentage getters.
                            accessoriesUsage.put(accessory, value);
                        }
                    }

                    // The JSON is written with the same generic types that loadPersistentData uses
                    // to read it back.
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create();
                    Type type = new TypeToken<HashMap<String, Integer>>() {
                    }.getType();

                    CandyPreferencesManager.putString(ACCESSORIES_USAGE_KEY, gson.toJson(accessoriesUsage, type));

                    Type errorsType = new TypeToken<List<String>>() {
                    }.getType();
                    CandyPreferencesManager.putString(RHAPSODY_ERRORS_KEY, gson.toJson(rhapsodyErrors, errorsType));
                }
                break;
                case Rhapsody500: {
                    if (status.isNotNull("TMIHM")) {
                        timeUsage = MathUtility.round(CandyStringUtility.floatValue(status.get("TMIHM")), 2);
                        CandyPreferencesManager.putFloat(TIME_USAGE_SP_KEY, timeUsage);
                    }

                    for (String accessory : RhapsodyAccessory.RHAPSODY_500_ACCESSORIES) {
                        if (status.isNotNull(accessory)) {
                            Integer value = CandyStringUtility.intValue(status.get(accessory));
                            accessoriesUsage.put(accessory, value);
                        }
                    }

                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create();
                    Type type = new TypeToken<HashMap<String, Integer>>() {
                    }.getType();

                    CandyPreferencesManager.putString(ACCESSORIES_USAGE_KEY, gson.toJson(accessoriesUsage, type));

                    Type errorsType = new TypeToken<List<String>>() {
                    }.getType();
                    CandyPreferencesManager.putString(RHAPSODY_ERRORS_KEY, gson.toJson(rhapsodyErrors, errorsType));
                }
                break;
                default: {
                    if (status.isNotNull("TMin")) {
                        timeUsage = MathUtility.round(CandyStringUtility.floatValue(status.get("TMin")), 2);
                        CandyPreferencesManager.putFloat(TIME_USAGE_SP_KEY, timeUsage);
                    }
                }
                break;
            }

            // Set only after every field of a changed payload has been applied.
            isDataReady = true;
        }
    }

    @Override
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject response) {
        return CandyVacuumCleanerStatus.statusWithResponse(response);
    }

    protected String getStatusKey() {
        return CandyVacuumCleanerStatus.getStatusKey();
    }

    /**
     * Same parse, apply and notify steps as onStatusRequestSuccess, without the demo check or the
     * parent call.
     */
    protected void applyFirstStatus(JSONObject response) {
        CandyApplianceStatus status = CandyVacuumCleanerStatus.statusWithResponse(response);
        status.doLogStatus();
        this.updateWithStatus(status);

        //NOTIFY UPDATE!
        this.notifyStatusListeners();
    }

    public void updateWithCommand(CandyCommand command) {

    }

    @Override
    public void enqueueCommand(CandyCommand command) {
        // Only a CandyVacuumCleanerCommand of type SYNC_COMMAND counts as a sync command.
        boolean isSync = (command instanceof CandyVacuumCleanerCommand && ((CandyVacuumCleanerCommand) command).getType() == CandyVacuumCleanerCommand.CommandType.SYNC_COMMAND);

        // a sync command is dropped once a command has already been sent
        if (!commandIsSended || !isSync) {
            command.appliance = this;
            this.skipNextCommandIfFails = false;

            pendingCommands.push(command);
            // The command is handed to the base queue processor right away, right after being
            // added.
            this.elaborateCommandsInQueue();
        }
    }

    @Override
    public void onCommandSendFailure(Throwable e, JSONObject errorResponse, CandyCommand command) {
        super.onCommandSendFailure(e, errorResponse, command);
    }

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        // Any successful command marks commandIsSended, before its type is checked.
        super.onCommandSendSuccessful(response, command);
        Log.d("TEMP", "COMMAND:" + command);
        commandIsSended = true;

        if (command instanceof CandyVacuumCleanerCommand) {
            CandyVacuumCleanerCommand vacuumCommand = (CandyVacuumCleanerCommand) command;

            switch (vacuumCommand.getType()) {
                case SYNC_COMMAND:
                    commandIsSended = true;
                    break;
                // Lock state is updated and persisted as soon as the command succeeds; a later
                // LockSt field in a status still overwrites it.
                case LOCK:
                    setLocked(true);
                    break;
                case UNLOCK:
                    setLocked(false);
                    break;
            }
        }
    }

    @Override
    public int getEnergyLevel() {
        return 0;
    }

    /**
     * Returns true when the caller's timestamp is older than the last applied change. Before any
     * change lastUpdate is 0, so any non-negative timestamp gives false.
     */
    public boolean isToUpdate(long timestamp) {
        return (timestamp < lastUpdate);
    }

    public boolean isDataReady() {
        return isDataReady;
    }

    public InterfaceType interfaceType() {
        return getInterfaceTypeWithStringName(interfaceType);
    }

    /**
     * A saved LUTime marks that earlier data exists; without it nothing is loaded and isDataReady
     * stays false. An exception stops the remaining reads at that point, but isDataReady is still
     * set to true.
     */
    private void loadPersistentData() {
        String luTime = CandyPreferencesManager.getString(LUTIME_SP_KEY);
        if (luTime != null) {
            try {
                this.luTime = luTime;
                this.dofu = CandyPreferencesManager.getString(DOFU_SP_KEY);
                this.areaCovered = CandyPreferencesManager.getFloat(AREA_COVERED_SP_KEY, 0.0f);
                this.averageSpeed = CandyPreferencesManager.getFloat(AVERAGE_SPEED_SP_KEY, 0.0f);
                this.timeUsage = CandyPreferencesManager.getFloat(TIME_USAGE_SP_KEY, 0.0f);
                this.daysOfUsage = CandyPreferencesManager.getFloat(DAYS_OF_USAGE_SP_KEY, 0.0f);
                this.timeHose = CandyPreferencesManager.getFloat(TIME_HOSE_SP_KEY, 0.0f);
                // A missing error preference falls back to NONE's code rather than null.
                this.errorCode = (CandyPreferencesManager.getString(ERROR_SP_KEY) != null) ? CandyPreferencesManager.getString(ERROR_SP_KEY) : ErrorType.NONE.errorCode;
                this.batteryUsage = CandyPreferencesManager.getFloat(BATTERY_STATUS_KEY, 0.0f);
                // A missing machine mode reads as code 0, which maps to STICK, while the
                // constructor's default is ACCESSORY.
                this.machineMode = MachineMode.getFromCode(CandyPreferencesManager.getInt(MACHINE_MODE_KEY, 0));
                this.isLocked = CandyPreferencesManager.getBoolean(LOCK_STATUS_KEY, false);
                this.molw = CandyPreferencesManager.getInt(MOLW_KEY, 0);

                String accessoriesUsageString = CandyPreferencesManager.getString(ACCESSORIES_USAGE_KEY);

                // An empty or missing JSON string leaves the empty collections created in the
                // constructor.
                if (!TextUtils.isEmpty(accessoriesUsageString)) {
                    this.accessoriesUsage = new Gson().fromJson(accessoriesUsageString, new TypeToken<HashMap<String, Integer>>() {
                    }.getType());
                }

                String rhapsodyErrorsString = CandyPreferencesManager.getString(RHAPSODY_ERRORS_KEY);

                if (!TextUtils.isEmpty(rhapsodyErrorsString)) {
                    this.rhapsodyErrors = new Gson().fromJson(rhapsodyErrorsString, new TypeToken<List<String>>() {
                    }.getType());
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            isDataReady = true;
        }
    }

    /**
     * Whole or fractional years since DOFU, as computed by DateTimeUtility; -1 when no DOFU is
     * known.
     */
    public float getYearsOld() {
        if (dofu != null) {
            return DateTimeUtility.getYearsFromDate(DateTimeUtility.getDateWithFormat(dofu, DOFU_DATE_FORMAT));
        } else {
            return -1;
        }
    }

    /**
     * Rhapsody500 times get a "+0800" offset appended and are parsed with a zone pattern. All
     * other types are parsed as GMT. The result is formatted for the device locale, and null is
     * returned when LUTime is empty.
     */
    public String getLastUsedOld() {
        if (!TextUtils.isEmpty(luTime)) {

            if (this.interfaceType() == InterfaceType.Rhapsody500) {
                return DateTimeUtility.getDateStringLocaleFormat(DateTimeUtility.getDateWithFormat(luTime + "+0800", LUTIME_DATE_FORMAT + "Z", TimeZone.getDefault()));
            } else {
                return DateTimeUtility.getDateStringLocaleFormat(DateTimeUtility.getDateWithFormat(luTime, LUTIME_DATE_FORMAT, TimeZone.getTimeZone("GMT")));
            }
        } else {
            return null;
        }
    }

    public ErrorType getError() {
        return ErrorType.fromString(errorCode);
    }

    /**
     * Returns the field itself, so callers see it cleared and refilled by each later applied
     * status.
     */
    public List<String> getRhapsodyErrors() {
        return rhapsodyErrors;
    }

    public void setLocked(boolean value) {
        isLocked = value;

        CandyPreferencesManager.putBoolean(LOCK_STATUS_KEY, value);
    }

    public boolean isLocked() {
        return this.isLocked;
    }

    public float getAreaCovered() {
        return this.areaCovered;
    }

    public float getAverageSpeed() {
        return this.averageSpeed;
    }

    public float getTimeUsage() {
        return this.timeUsage;
    }

    public float getBatteryUsage() {
        return this.batteryUsage;
    }

    public MachineMode getMachineMode() {
        return this.machineMode;
    }

    /**
     * Treats timeUsage as minutes. DAYS multiplies by about 1/1440, so 1440 minutes give 0.99936,
     * shown as 1.0. HOURS multiplies by about 1/60, so 90 minutes give 1.5. MINUTES only rounds to
     * one decimal.
     */
    public float getTimeUsageWithUnit(TimeUsageUnit unit) {
        float result;

        switch (unit) {
            case DAYS: {
                result = MathUtility.round(timeUsage * 0.000694f, 1);
            }
            break;
            case HOURS: {
                result = MathUtility.round(timeUsage * 0.0166666668f, 1);
            }
            break;
            default: {
                result = MathUtility.round(timeUsage, 1);
            }
            break;
        }

        return result;
    }

    public int getLastUsageTotalTime() {
        return this.molw;
    }

    /**
     * DAYS_FOR_MONTH divides days of use by the months since DOFU, so 30 days over 6 months gives
     * 5.0, and the raw day count is returned when months is 0 or less. MIN_FOR_DAY divides minutes
     * by days of use, so 600 over 30 gives 20.0, and 0 is returned when no days are recorded.
     */
    public float getAverageActivityTime(AverageActivityUnit unit) {
        float result = 0;

        switch (unit) {
            case DAYS_FOR_MONTH: {
                float monthsFromDof = DateTimeUtility.getMonthsFromDate(DateTimeUtility.getDateWithFormat(dofu, DOFU_DATE_FORMAT));

                if (monthsFromDof > 0) {
                    result = daysOfUsage / monthsFromDof;
                    result = MathUtility.round(result, 2);
                } else {
                    result = daysOfUsage;
                }
            }
            break;
            default: {
                if (daysOfUsage > 0)
                    result = MathUtility.round(this.timeUsage / this.daysOfUsage, 2);
            }
            break;
        }

        return result;
    }

    public float getTimeHose() {
        return timeHose;
    }

    /**
     * Share of usage spent with the hose, capped at 100. For example, 30 of 120 minutes gives 25,
     * and no usage gives 0.
     */
    public float getHosePercentage() {
        float result;

        if (this.timeUsage > 0) {
            if (this.timeHose < this.timeUsage) {
                result = this.timeHose / this.timeUsage;
            } else {
                result = 1;
            }
        } else {
            result = 0;
        }

        return MathUtility.round(result * 100, 0);
    }

    /**
     * Returns 0 when the accessory is unknown or there is no usage time. Otherwise the share is
     * capped at 100 and rounded to one decimal, so 45 of 120 gives 37.5.
     */
    public float getSingleAccessoryUsagePercentage(String accessory) {
        float result;

        result = 0;

        if (accessoriesUsage != null && accessoriesUsage.containsKey(accessory) && this.timeUsage > 0) {
            float accessoryUsage = accessoriesUsage.get(accessory);

            if (accessoryUsage < this.timeUsage) {
                result = accessoryUsage / this.timeUsage;
            } else
                result = 1;

            result = MathUtility.round(result * 100, 1);
        } else
            result = 0;

        return result;
    }

    /**
     * Subtracts the usage of every RHAPSODY_ACCESSORIES key from the total and returns the
     * remainder as a whole percentage. For example, 120 minutes with accessories at 30 and 18
     * gives 60. Returns 100 when there is no usage time.
     */
    public float getStickTimePercentage() {
        float result = 100;

        if (accessoriesUsage != null) {
            float totalAccessoryUsage = this.timeUsage;

            if (totalAccessoryUsage > 0) {
                for (String accessory : RhapsodyAccessory.RHAPSODY_ACCESSORIES) {
                    if (accessoriesUsage.containsKey(accessory)) {
                        totalAccessoryUsage -= accessoriesUsage.get(accessory);
                    }
                }

                result = (float) MathUtility.round(totalAccessoryUsage / this.timeUsage * 100, 0);
            }
        }

        return result;
    }

    /**
     * Share of the AMin2 accessory, as a whole percentage: 30 of 120 gives 25. Returns 100 when
     * that key is missing or there is no usage.
     */
    public float getAccessoriesTimePercentage() {
        if (accessoriesUsage != null && this.timeUsage > 0 && accessoriesUsage.containsKey("AMin2")) {
            float result = (float) MathUtility.round(accessoriesUsage.get("AMin2") / this.timeUsage * 100, 0);
            return result;
        } else
            return 100;
    }

    /**
     * Returns the usage minutes since a part's stored baseline: baseline 80 with timeUsage 200
     * gives 120. For BIN_STATUS the baseline is read only for the Rhapsody family, so other types
     * report the whole timeUsage. BATTERY_STATUS instead returns 100 minus the battery reading.
     */
    public float getMaintenanceValue(MaintenanceField field) {
        float result = 0;

        switch (field) {
            case BIN_STATUS: {
                switch (interfaceType()) {
                    case Rhapsody_UK:
                    case Rhapsody500:
                    case Rhapsody:
                        result = CandyPreferencesManager.getFloat(BIN_CLEANING_FILTER_KEY, 0);
                        break;
                }

                result = timeUsage - result;
            }
            break;
            case PRE_MOTOR_FILTER: {
                result = CandyPreferencesManager.getFloat(PRE_MOTOR_FILTER_KEY, 0);
                result = timeUsage - result;
            }
            break;
            case AGITATOR_CLEANER: {
                result = CandyPreferencesManager.getFloat(AGITATOR_CLEANER_FILTER_KEY, 0);
                result = timeUsage - result;
            }
            break;
            case BATTERY_STATUS:
                result = 100 - batteryUsage;
                break;
            case HSPIN_CORE: {
                result = CandyPreferencesManager.getFloat(H_SPIN_CORE_FILTER_KEY, 0);
                result = timeUsage - result;
            }
            break;
            case EXHAUST_FILTER:
            default: {
                result = CandyPreferencesManager.getFloat(EXHAUST_FILTER_FILTER_KEY, 0);
                result = timeUsage - result;
            }
            break;
        }

        return result;
    }

    /**
     * Stores the current usage time as the part's baseline, so getMaintenanceValue returns 0 for
     * that part until usage grows.
     */
    public void serviceReset(MaintenanceField field) {
        switch (field) {
            case BIN_STATUS: {
                CandyPreferencesManager.putFloat(BIN_CLEANING_FILTER_KEY, timeUsage);
            }
            break;
            case PRE_MOTOR_FILTER: {
                CandyPreferencesManager.putFloat(PRE_MOTOR_FILTER_KEY, timeUsage);
            }
            break;
            case AGITATOR_CLEANER: {
                CandyPreferencesManager.putFloat(AGITATOR_CLEANER_FILTER_KEY, timeUsage);
            }
            break;
            case HSPIN_CORE: {
                CandyPreferencesManager.putFloat(H_SPIN_CORE_FILTER_KEY, timeUsage);
            }
            break;
            case EXHAUST_FILTER:
            default:
                CandyPreferencesManager.putFloat(EXHAUST_FILTER_FILTER_KEY, timeUsage);
                break;
        }
    }

    /**
     * Static so it can run without an instance. It clears the stored keys only; fields of existing
     * instances keep their values.
     */
    public static void removePersistentData() {
        CandyPreferencesManager.remove(LUTIME_SP_KEY);
        CandyPreferencesManager.remove(DOFU_SP_KEY);
        CandyPreferencesManager.remove(AREA_COVERED_SP_KEY);
        CandyPreferencesManager.remove(AVERAGE_SPEED_SP_KEY);
        CandyPreferencesManager.remove(TIME_USAGE_SP_KEY);
        CandyPreferencesManager.remove(DAYS_OF_USAGE_SP_KEY);
        CandyPreferencesManager.remove(TIME_HOSE_SP_KEY);
        CandyPreferencesManager.remove(ERROR_SP_KEY);
        CandyPreferencesManager.remove(BATTERY_STATUS_KEY);
        CandyPreferencesManager.remove(MACHINE_MODE_KEY);
        CandyPreferencesManager.remove(LOCK_STATUS_KEY);
        CandyPreferencesManager.remove(MOLW_KEY);
        CandyPreferencesManager.remove(ACCESSORIES_USAGE_KEY);
        CandyPreferencesManager.remove(PRE_MOTOR_FILTER_KEY);
        CandyPreferencesManager.remove(AGITATOR_CLEANER_FILTER_KEY);
        CandyPreferencesManager.remove(EXHAUST_FILTER_FILTER_KEY);
        CandyPreferencesManager.remove(BIN_CLEANING_FILTER_KEY);
        CandyPreferencesManager.remove(H_SPIN_CORE_FILTER_KEY);
        CandyPreferencesManager.remove(RHAPSODY_ERRORS_KEY);
        CandyPreferencesManager.remove(RHAPSODY_WEIGHT);
    }

    /**
     * Each type carries its lookup key, a title string resource, and whether it appears in the
     * demo lists.
     */
    public enum InterfaceType {
        OneFi("one_fi", R.string.VACUUM_CLEANER_TITLE, false),
        VelocityEvo("velocity_evo", R.string.VACUUM_CLEANER_VELOCITY_EVO_TITLE, true),
        Rhapsody("rhapsody", R.string.RHAPSODY_TITLE, true),
        Rhapsody500("rhapsody_500", R.string.RHAPSODY_500_TITLE, true),
        Rhapsody_UK("rhapsody_uk", R.string.RHAPSODY_TITLE, false);

        /**
         * Filled once from values() in the static block, keyed by the exact lower-case key.
         */
        private static final Map<String, InterfaceType> lookup = new HashMap<>();

        static {
            for (InterfaceType s : InterfaceType.values()) {
                lookup.put(s.key, s);
            }
        }

        public int nameRes;
        public String key;
        public boolean showInDemoList;

        InterfaceType(String key, int nameRes, boolean show) {
            this.key = key;
            this.nameRes = nameRes;
            this.showInDemoList = show;
        }

        /**
         * Keys of the demo-listed types, in declaration order: velocity_evo, rhapsody,
         * rhapsody_500.
         */
        public static String[] getKeyList() {
            List<String> stringList = new ArrayList<>();

            for (InterfaceType s : InterfaceType.values()) {
                if (s.showInDemoList) {
                    stringList.add(s.key);
                }
            }

            return stringList.toArray(new String[stringList.size()]);
        }

        /**
         * Applies the same filter and order as getKeyList, so index i of both arrays refers to the
         * same type.
         */
        public static String[] getNameList(Context context) {
            List<String> stringList = new ArrayList<>();

            for (InterfaceType s : InterfaceType.values()) {
                if (s.showInDemoList) {
                    stringList.add(context.getString(s.nameRes));
                }
            }

            return stringList.toArray(new String[stringList.size()]);
        }

        /**
         * Case-sensitive, unlike getInterfaceTypeWithStringName; a null or unknown key gives
         * OneFi.
         */
        public static InterfaceType get(String key) {
            if (key == null)
                return OneFi;

            InterfaceType result = lookup.get(key);

            if (result != null)
                return result;
            else
                return OneFi;
        }

        /**
         * True for Rhapsody, Rhapsody500 and Rhapsody_UK, the types that updateWithStatus and
         * getMaintenanceValue treat as one group.
         */
        public boolean isRhapsodyFamily() {
            boolean result;

            switch (this) {
                case Rhapsody_UK:
                case Rhapsody500:
                case Rhapsody:
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }

            return result;
        }
    }

    /**
     * MINUTES falls into the default branch of getTimeUsageWithUnit, which only rounds.
     */
    public enum TimeUsageUnit {
        MINUTES,
        DAYS,
        HOURS
    }

    public enum AverageActivityUnit {
        MIN_FOR_DAY,
        DAYS_FOR_MONTH
    }

    public enum MaintenanceField {
        BIN_STATUS,
        PRE_MOTOR_FILTER,
        AGITATOR_CLEANER,
        EXHAUST_FILTER,
        BATTERY_STATUS,
        HSPIN_CORE
    }

    /**
     * Status codes 0, 1 and 2; getFromCode returns ACCESSORY for any other code.
     */
    public enum MachineMode {
        STICK(0),
        ACCESSORY(1),
        CHARGING(2);

        private int statusCode;

        MachineMode(int sc) {
            this.statusCode = sc;
        }

        public static MachineMode getFromCode(int statusCode) {
            for (MachineMode machineMode : MachineMode.values()) {
                if (machineMode.statusCode == statusCode)
                    return machineMode;
            }

            return MachineMode.ACCESSORY;
        }
    }

    /**
     * HOSE_BLOCKAGE, FILTER_BLOCKAGE and NONE match values of the Err field. The other four use
     * status field names as codes, which is what rhapsodyErrors holds.
     */
    public enum ErrorType {
        HOSE_BLOCKAGE("B"),
        FILTER_BLOCKAGE("C"),
        NONE("A"),
        H_SPIN_CORE("RMO"),
        AGITATOR("BMO"),
        DUST_BIN("DBN"),
        EXHAUST_FILTER("FiErr");

        private String errorCode;

        ErrorType(String errorCode) {
            this.errorCode = errorCode;
        }

        /**
         * A null input or "0" gives NONE; otherwise the codes are compared case-insensitively. An
         * input matching no code returns null, so getError can return null.
         */
        public static ErrorType fromString(String s) {
            if (s == null)
                return NONE;

            ErrorType result = null;

            if (s.equalsIgnoreCase("0")) {
                result = NONE;
            } else {
                for (ErrorType errorType : values()) {
                    if (errorType.errorCode.equalsIgnoreCase(s)) {
                        result = errorType;
                        break;
                    }
                }
            }

            return result;
        }
    }
}
