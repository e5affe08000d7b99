package it.pelralix.core.models.appliances;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.models.PelraLixNotification;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.connectionmanager.CandyReachability;
import it.pelralix.core.connectionmanager.CandyReachabilityStatusChangeInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.connectionmanager.RemoteApplianceInterface;
import it.pelralix.core.datamanager.CandyCacheDataManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyErrorDataManager;
import it.pelralix.core.energy.datamanager.CandyEnergyDataManager;
import it.pelralix.core.interfaces.CandyApplianceCheckPresenceInterface;
import it.pelralix.core.interfaces.CandyApplianceEnergyInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyDTProgramsDownloadInterface;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyOvenCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.persistence.DatabaseAccess;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.utils.CNYLog;
import it.pelralix.core.washer.axibianca.chatbot.ChatbotManagerV2;
import it.haier.udp.ApplianceInfo;
import it.haier.udp.CandyUDPInterface;
import it.haier.udp.CandyUDPListener2;
import it.haier.udp.LanScan;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the connection, UDP search, presence and reachability callback interfaces itself, so
 * the ConnectionManager, the UDP searchers and the reachability service report straight back into
 * this object; subclasses must supply applyFirstStatus and getEnergyLevel.
 */
public abstract class CandyAppliance implements Serializable, CandyApplianceConnectionInterface, CandyUDPInterface,
        CandyApplianceCheckPresenceInterface, CandyReachabilityStatusChangeInterface {
    /*********************************
     * APPLIANCE_STATUS
     *********************************/
    public static final String APPLIANCE_STATUS_FOUND = "appliance.status.found";
    /**
     * The four status strings are the only values setApplianceStatus reacts to when setting the
     * offline and searching flags; any other string is stored but leaves both flags as they are.
     */
    public static final String APPLIANCE_STATUS_NOT_FOUND = "appliance.status.notfound";
    public static final String APPLIANCE_STATUS_SEARCHING = "appliance.status.searching";
    public static final String APPLIANCE_STATUS_UKNOWN = "appliance.status.unknown";
    /**
     * Product-type strings compared against productType and getType(). The NFC variants of
     * dishwasher and washer-dryer share the plain values, so a string compare cannot tell them
     * apart; only the washer NFC value has text of its own.
     */
    public static final String CANDY_APPLIANCE_BLANK = "blank";
    public static final String CANDY_APPLIANCE_WASHER = "washer";
    public static final String CANDY_APPLIANCE_DISHWASHER = "dishwasher";
    public static final String CANDY_APPLIANCE_DISHWASHER_NFC = "dishwasher";
    public static final String CANDY_APPLIANCE_FRIDGE = "fridge";
    public static final String CANDY_APPLIANCE_TUMBLE_DRYER = "tumble_dryer";
    public static final String CANDY_APPLIANCE_WASHER_NFC = "washer-nfc";
    public static final String CANDY_APPLIANCE_WASHER_DRYER = "washer_dryer";
    public static final String CANDY_APPLIANCE_WASHER_DRYER_NFC = "washer_dryer";
    public static final String CANDY_APPLIANCE_WASHER_FAT = "washer_fat";
    public static final String CANDY_APPLIANCE_COOKTOP = "hob";
    public static final String CANDY_APPLIANCE_OVEN = "oven";
    public static final String CANDY_APPLIANCE_HOOD = "hood";
    public static final String CANDY_APPLIANCE_MW_OVEN = "microwave";
    public static final String CANDY_APPLIANCE_WINECOOLER = "winecool";
    public static final String CANDY_APPLIANCE_SOUS_VIDE = "sous_vide";
    public static final String CANDY_APPLIANCE_VACUUM_CLEANER = "vacuum_cleaner";
    public static final String CANDY_APPLIANCE_SMART_STEAM = "smart_steam";
    public static final String CANDY_APPLIANCE_CHEST_FREEZER = "chest_freezer";
    public static final String CANDY_APPLIANCE_WASHER_DRYER_DUAL = "washer_dryer_dual";
    /**
     * Kept as a string because loadCapacity is a string field; DEFAULT_LOAD_CAPACITY_VALUE parses
     * it to 8.0 for getLoadCapacityValue.
     */
    public static final String DEFAULT_LOAD_CAPACITY = "8";

    /**
     * Broadcast action names sent by sendNotification; each constant's text equals its own name,
     * so toString gives the same value as name().
     */
    public enum NotificationType {
        OnCommandSendFailure("OnCommandSendFailure"),
        OnCommandSendSuccessful("OnCommandSendSuccessful"),
        OnStatusRequestFailed("OnStatusRequestFailed"),
        OnStatusRequestSuccess("OnStatusRequestSuccess"),
        OnStatusForwardToCandyFailed("OnStatusForwardToCandyFailed"),
        OnStatusForwardToCandySuccess("OnStatusForwardToCandySuccess"),
        OnRemotePresenceCheckFailed("OnRemotePresenceCheckFailed"),
        OnRemotePresenceCheckSuccess("OnRemotePresenceCheckSuccess"),
        OnStatusRequestRemoteFailed("OnStatusRequestRemoteFailed"),
        OnStatusRequestRemoteSuccess("OnStatusRequestRemoteSuccess"),
        OnRemoteCommandSendFailure("OnRemoteCommandSendFailure"),
        OnRemoteCommandSendSuccessful("OnRemoteCommandSendSuccessful"),
        OnStatusApplianceChanged("OnStatusApplianceChanged");

        // Intent UID extra key
        public static final String UID = "UID";

        // Intent RESPONSE extra key
        public static final String RESPONSE = "RESPONSE";

        // declaring string variable for constructor
        private final String text;

        // Constructor for enum type declared above
        NotificationType(final String text) {
            this.text = text;
        }

        /**
         * Used as the Intent action in sendNotification, so changing a text changes what receivers
         * must listen for.
         */
        @Override
        public String toString() {
            return text;
        }
    }


    /**
     * Parsed once at class load from "8", giving 8.0; getLoadCapacityValue returns it when
     * loadCapacity is null or cannot be parsed.
     */
    public final static double DEFAULT_LOAD_CAPACITY_VALUE = Double.parseDouble(DEFAULT_LOAD_CAPACITY);
    /**
     * Timing constants in milliseconds; the 15000 and 70000 values match the local and remote
     * delays that startUpdatesEnabler writes out as literals.
     */
    public static final int POLLING_DELAY = 1000;
    public static final int POLLING_DELAY_REMOTE = 5000;
    public static final int POLLING_RATE_INIB_LOCAL = 15000;
    public static final int POLLING_RATE_INIB_REMOTE = 70000;
    public static final int READ_MISSABLE = 3;
    private static final String UNKNOWN_LOCATION = "unknown";
    private static final String OUTODOOR_LOCATION = "outdoor";
    private static final String HOME_LOCATION = "home";
    private static final String LAST_STATUS_APPLIANCE = "LAST_STATUS_APPLIANCE";
    public static final String WIFI = "wifi";
    public static final String WIFIBLE = "wifible";
    public static final String NFC = "nfc";
    public static final String DUAL = "dual";
    public static final String NONE = "hold";
    protected static final String TAG_COMMAND_QUEUE = "";
    private Timer monitoringTimer;
    public int brand = 0; // 0 candy - 1 hoover
    public String productType = CANDY_APPLIANCE_BLANK;
    public String serialNumber;
    public String model;
    public String uid;
    public String purchaseDate;
    public String interfaceType;
    /**
     * One of WIFI, WIFIBLE, NFC, DUAL or NONE; dbAppliance turns a null column into WIFI, and
     * hasWiFiModule and doesApplianceSupportDG need it non-null.
     */
    public String connectivity;
    public String security;
    public String secureEncryptionKey;
    public String lwa_access_token;
    public String loadCapacity;
    public String ssid = null;
    public String ssid_password = null;
    public boolean readonly;
    public boolean active;
    /**
     * Starts true and is cleared only when setApplianceStatus receives APPLIANCE_STATUS_FOUND;
     * entering a search forces it back to true.
     */
    public boolean offline = true;
    public ArrayList<CandyMessage> messages = new ArrayList<>();
    public ArrayList<CandyWarning> errors = new ArrayList<>();
    /**
     * Last value passed to setApplianceStatus, returned by getApplianceStatus and compared there
     * to decide whether status listeners are notified.
     */
    public String previousApplianceStatus = APPLIANCE_STATUS_UKNOWN;
    /**
     * When set, a failed send drops the next queued command and a successful send waits 5 s before
     * taking the next one; both paths clear it again.
     */
    protected boolean skipNextCommandIfFails;
    /**
     * Read from the sanity timer thread, hence volatile; while it is true SanityTaskTimer keeps
     * waiting instead of releasing the queue.
     */
    public volatile boolean needToWakeup;
    public boolean plusPromo;
    /**
     * Set by disableUpdates when a command goes out and cleared by UpdateEnabler on a timer
     * thread; while true, requestStatus does nothing.
     */
    public volatile boolean skipUpdates;
    /**
     * -1 means no recorded program; dbAppliance keeps -1 for a NULL column and
     * onCommandSendSuccessful updates it when a program starts.
     */
    public int last_program = -1;
    public String last_program_params;
    public ArrayList<CandyProgram> programs;
    public String writeCommandsURL;
    /**
     * Delegate lists; the register methods skip duplicates, and the command-send callbacks iterate
     * over copies so a delegate may deregister during its own callback.
     */
    protected ArrayList<CandyApplianceStatusUpdateInterface> registeredStatusDelegates = new ArrayList<>();
    protected ArrayList<CandyApplianceCommandsExecutionInterface> registeredCommandsDelegates = new ArrayList<>();
    protected ArrayList<CandyApplianceFoundStatusInterface> registeredApplianceFoundStatusDelegates = new ArrayList<>();
    protected ArrayList<CandyApplianceEnergyInterface> registeredApplianceEnergyDelegates = new ArrayList<>();
    String location = UNKNOWN_LOCATION;
    /**
     * Created asynchronously on the main thread by initApplianceTimer, so it is null for a while
     * after construction; the monitoring methods do nothing until it exists.
     */
    CandyApplianceTimer applianceTimer = null;
    /**
     * One-shot timer that clears skipUpdates; stopUpdatesEnabler cancels and nulls it, so
     * startUpdatesEnabler makes a fresh Timer, since a cancelled java.util.Timer accepts no new
     * tasks.
     */
    protected Timer updatesEnabler;
    /**
     * Commands waiting to be sent; elaborateCommandsInQueue takes them from the head with pop.
     */
    protected ArrayDeque<CandyCommand> pendingCommands = new ArrayDeque<>();
    /**
     * True from the moment a command is sent until SanityTaskTimer or stopSanityTimer clears it;
     * while true, elaborateCommandsInQueue sends nothing.
     */
    protected boolean sanityCheckActive;
    protected ConnectionManager connectionManager;
    /**
     * Count of consecutive failed status reads; incremented by onStatusRequestFailed and reset to
     * 0 by successful reads and presence callbacks.
     */
    protected int readMissed;
    protected Context ctx;
    /**
     * Bound to the main looper; used to move timer creation, presence checks and energy callbacks
     * onto the main thread.
     */
    protected Handler handler;
    private String macAddress;
    private String ipAddress;
    private String encryptionKey;
    private String attributes = "";
    private Timer sanityTimer;
    /**
     * Random per instance and only printed in the IP getter and setter logs, so two objects for
     * the same appliance can be told apart in the log.
     */
    private String uniqueID = UUID.randomUUID().toString();
    /**
     * Posted true whenever the chatbot language or the disabled flag changes, so observers can
     * react.
     */
    public MutableLiveData<Boolean> languageBotChanged = new MutableLiveData<>();
    /**
     * The two searchers started by startUDP; both report to applianceFound and applianceNotFound,
     * and stopUDP terminates them together.
     */
    private CandyUDPListener2 udpAsynkTask2;
    private LanScan udpAsynkTask3;
    /**
     * Changed only through setSearching, where true also forces offline.
     */
    private boolean searching;

    /**
     * An Activity context is replaced by the application context before being kept, so the stored
     * context is not tied to one Activity; terminate undoes the reachability registration made
     * here.
     */
    public CandyAppliance(Context ctx) {
        if (ctx instanceof Activity) this.ctx = ctx.getApplicationContext();
        else this.ctx = ctx;
        this.connectionManager = new ConnectionManager(this);
        this.handler = new Handler(Looper.getMainLooper());
        // Posts the timer creation to the main thread, so applianceTimer is still null when the
        // constructor returns.
        this.initApplianceTimer();

        // 0 - setup reachability
        CandyReachability.getInstance(ctx).registerForNotification(this);
    }

    // Searching
    public boolean isSearching() {
        return searching;
    }

    /**
     * Entering a search also marks the appliance offline; leaving one leaves offline for
     * setApplianceStatus to decide.
     */
    public void setSearching(boolean searching) {
        this.searching = searching;
        if (searching) offline = true;
    }

    /**
     * Stores null as an empty string and strips colons, so AA:BB:CC:DD:EE:FF is kept as
     * AABBCCDDEEFF; searchApplianceLocal treats an empty value as no MAC.
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        if (macAddress == null) // può essere null
            this.macAddress = "";
        this.macAddress = this.macAddress.replace(":", "");
    }

    /**
     * Logs the identity fields; called after loading from the database and after a server update
     * that sets or changes the uid.
     */
    void logInfo() {
        if (CandyApplication.isDemo(ctx)) CNYLog.d("[app]", "DEMO MODE");
        CNYLog.d("[appliance]", this.getType() + " id " + this.uid);
        CNYLog.d("[appliance]", this.getType() + " macaddress " + getMacAddress());
        CNYLog.d("[appliance]", this.getType() + " sixteendigitcode " + this.serialNumber);
    }

    /**
     * Builds an appliance from the cursor's current row: it reuses the instance CandyDataManager
     * already holds for the id, otherwise asks CandyApplianceFactory for a subclass by type,
     * connectivity, model and interface type, then copies the row into it. Returns null when no
     * subclass fits. The cursor must already be positioned on a row.
     */
    public static CandyAppliance dbAppliance(Context context, Cursor cursor) {
        DatabaseAccess ins = Persistence.dbInstance;

        String id = cursor.getString(cursor.getColumnIndex("id"));
        String mac = cursor.getString(cursor.getColumnIndex("mac"));
        String type = cursor.getString(cursor.getColumnIndex("type"));
        String code = cursor.getString(cursor.getColumnIndex("sixteendigit_code"));
        String date = cursor.getString(cursor.getColumnIndex("purchase_date"));
        String model = cursor.getString(cursor.getColumnIndex("model"));
        String ip = cursor.getString(cursor.getColumnIndex("ip"));
        // Read through getString first so that a NULL column keeps -1 instead of whatever getInt
        // returns for it.
        int last_program = -1;
        if (cursor.getString(cursor.getColumnIndex("last_program")) != null) {
            last_program = cursor.getInt(cursor.getColumnIndex("last_program"));
        }
        String last_program_params = cursor.getString(cursor.getColumnIndex("last_program_parameters"));
        String ssid = cursor.getString(cursor.getColumnIndex("ssid"));
        String ssid_password = cursor.getString(cursor.getColumnIndex("ssid_password"));
        String encryption_key = cursor.getString(cursor.getColumnIndex("encryption_key"));
        // A zero security column stays "0"; any other number is kept as its decimal text, so 2
        // becomes "2".
        String security = "0";
        if (cursor.getInt(cursor.getColumnIndex("security")) != 0) {
            security = "" + cursor.getInt(cursor.getColumnIndex("security"));
        }

        String interface_type = cursor.getString(cursor.getColumnIndex("interface_type"));
        String encripted_key = cursor.getString(cursor.getColumnIndex("encripted_key"));
        String connectivity = cursor.getString(cursor.getColumnIndex("connectivity"));
        String plus_one_promo = cursor.getString(cursor.getColumnIndex("plus_one_promo"));

        String attributes = cursor.getString(cursor.getColumnIndex("appliance_attributes"));

        // drop the plain key stored in the db
        if (encryption_key != null && !encryption_key.equals("")) {
            Persistence.clearPlainKey(id, ins);
        }


        // Reusing the instance already held for this id lets a reload refresh that object in place
        // instead of creating a second one.
        CandyAppliance appliance = CandyDataManager.getInstance().getApplianceByUid(id);

        if (appliance == null) {
            appliance = CandyApplianceFactory.applianceForType(type, connectivity, model, interface_type, context);
        }
        // No subclass exists for this combination of type values, so the row yields no appliance.
        if (appliance == null) return null;

        appliance.uid = id;
        appliance.setMacAddress(mac);
        appliance.model = model;
        appliance.serialNumber = code;
        appliance.purchaseDate = date;
        appliance.setIpAddress(ip);
        appliance.last_program = last_program;
        appliance.last_program_params = last_program_params;
        appliance.interfaceType = interface_type;

        appliance.secureEncryptionKey = encripted_key;
        appliance.attributes = attributes;

        // A missing connectivity defaults to WIFI, so the connectivity checks elsewhere get a
        // non-null value.
        if (connectivity == null) connectivity = CandyAppliance.WIFI;
        appliance.connectivity = connectivity;

        // Only the text "true", in any case, enables plusPromo; getInsertMap writes it back as
        // "true" or "false".
        appliance.plusPromo = false;
        if (plus_one_promo != null && plus_one_promo.equalsIgnoreCase("true"))
            appliance.plusPromo = true;

        // Columns read inside try blocks: if reading lwa_access_token throws, the token stays
        // unset; if reading load_capacity throws, DEFAULT_LOAD_CAPACITY is used.
        try {
            appliance.lwa_access_token = cursor.getString(cursor.getColumnIndex("lwa_access_token"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            appliance.loadCapacity = cursor.getString(cursor.getColumnIndex("load_capacity"));
        } catch (Exception e) {
            e.printStackTrace();
            appliance.loadCapacity = DEFAULT_LOAD_CAPACITY;
        }


        // ssid, ssid_password and the key are decrypted through CandyCacheDataManager; a value
        // whose decryption throws is used exactly as stored.
        try {
            appliance.ssid = CandyCacheDataManager.getInstance(context).decrypt(ssid);
        } catch (Exception e) {
            e.printStackTrace();
            appliance.ssid = ssid;
        }
        try {
            appliance.ssid_password = CandyCacheDataManager.getInstance(context).decrypt(ssid_password);
        } catch (Exception e) {
            e.printStackTrace();
            appliance.ssid_password = ssid_password;
        }

        try {
            appliance.setEncryptionKey(CandyCacheDataManager.getInstance(context).decrypt(appliance.secureEncryptionKey));
        } catch (Exception e) {
            e.printStackTrace();
            appliance.setEncryptionKey(appliance.secureEncryptionKey);
        }
        appliance.security = security;

        Persistence.loadProgramsForAppliance(appliance, context);

        // brand becomes 1 under this application check; otherwise it keeps its default of 0.
        if (CandyApplication.isHoover(context)) appliance.brand = 1;

        // Demo mode only: product types are remapped to demo-specific names. Every check tests the
        // original prt, so one remap never feeds another, and when two checks match, the later
        // assignment wins.
        if (CandyApplication.isDemo(context)) {
            // demo specific setup

            String prt = appliance.productType;
            String it = appliance.interfaceType;
            String cnn = appliance.connectivity;

            if (prt.equalsIgnoreCase(CANDY_APPLIANCE_DISHWASHER) && cnn.equalsIgnoreCase(CandyAppliance.NFC))
                appliance.productType = "dishwasher_nfc";

            if (prt.equalsIgnoreCase(CANDY_APPLIANCE_WASHER) && CandyWasherDualTech.isDualTech(prt, it, cnn))
                appliance.productType = "washer_dual";

            if (prt.equalsIgnoreCase(CANDY_APPLIANCE_FRIDGE) && cnn.equalsIgnoreCase(CandyAppliance.NFC))
                appliance.productType = "fridge_nfc";

            if (prt.equalsIgnoreCase(CANDY_APPLIANCE_WASHER_DRYER) && CandyWasherDualTech.isDualTech(prt, it, cnn))
                appliance.productType = CandyAppliance.CANDY_APPLIANCE_WASHER_DRYER_DUAL;

            if (prt.equalsIgnoreCase(CANDY_APPLIANCE_FRIDGE) && CandyFridgeDual.isDualTech(prt, it, cnn))
                appliance.productType = "fridge_dual";

            if (prt.equalsIgnoreCase(CANDY_APPLIANCE_TUMBLE_DRYER) && CandyTumbleDryerDualTech.isDualTech(prt, it, cnn))
                appliance.productType = "tumble_dryer_dual";
        }

        appliance.logInfo();
        return appliance;
    }

    /**
     * Reads an integer from JSON text. It returns 0 for null text, a missing or JSON-null key, or
     * text that fails to parse. A string value is converted by CandyStringUtility.intValue and a
     * number is read directly, while any other value type ends at 0 through the caught
     * JSONException.
     */
    protected static int getJsonParam(String json, String key) {
        try {
            if (json == null) return 0;
            JSONObject jobj = new JSONObject(json);
            if (jobj.isNull(key)) return 0;
            Object ob = jobj.opt(key);
            if (ob instanceof String)
                return CandyStringUtility.intValue(jobj.getString(key));
            else
                return jobj.getInt(key);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A case-insensitive substring test, not equality: "washer_dryer" is compatible with the
     * expected type "washer" or "Washer", but "washer" is not compatible with "washer_dryer". A
     * null argument on either side gives false.
     */
    public static boolean compatibleAppliance(String type, String expectedType) {
        if ( type == null ) return false;
        if ( expectedType == null ) return false;
        if ( type.toLowerCase().contains(expectedType.toLowerCase()) ) return true;
        return false;
    }

    /**
     * Null-tolerant wrapper around the instance isDual().
     */
    public static boolean isDual(CandyAppliance appl) {
        boolean ok = false;
        if (appl != null && appl.isDual()) ok = true;
        return ok;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    /**
     * Attributes form a pipe-separated list; the static overload shows how spaces and null are
     * handled.
     */
    public String[] getAttributesSplitted() {
        return getAttributesSplitted(this.getAttributes());
    }

    /**
     * The timer is built on the main thread; calls to the monitoring methods made before this post
     * runs are ignored.
     */
    protected void initApplianceTimer() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                applianceTimer = new CandyApplianceTimer(CandyAppliance.this, ctx);
            }
        });
    }

    /**
     * True only for the connectivity value "dual", in any case; null gives false.
     */
    public boolean isDual() {
        return (this.connectivity != null && this.connectivity.equalsIgnoreCase(DUAL));
    }

    /**
     * Replaces programs with a new list sized for the array. Entries that fail to parse are
     * skipped and the program named DUAL_WM_WD_OFF, in any case, is never added, so the list can
     * be shorter than the array.
     */
    public void importPrograms(JSONArray json, String productType, String connectivity, String interfaceType) {
        int length = json.length();
        programs = new ArrayList<>(length);

        for (int i = 0; i < length; i++) {
            try {
                CandyProgram pr = CandyProgram.instaceWith(json.getJSONObject(i), productType, connectivity, interfaceType);
                if ( !pr.name.equalsIgnoreCase("DUAL_WM_WD_OFF") ) programs.add(pr);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Builds the named parameters for persisting this appliance. Each value goes through
     * CandyStringUtility.normalize, and the ssid, the ssid password and the key are first
     * encrypted with CandyCacheDataManager, each keeping its plain value if its encryption throws.
     * dbAppliance reads the same columns back and decrypts them.
     */
    public Map<String, String> getInsertMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(":id", CandyStringUtility.normalize(uid));
        map.put(":mac", CandyStringUtility.normalize(getMacAddress()));
        map.put(":type", CandyStringUtility.normalize(productType));
        map.put(":sixteendigit_code", CandyStringUtility.normalize(serialNumber));
        map.put(":purchase_date", CandyStringUtility.normalize(purchaseDate));
        map.put(":ip", CandyStringUtility.normalize(ipAddress));
        map.put(":model", CandyStringUtility.normalize(model));

        map.put(":connectivity", CandyStringUtility.normalize(connectivity));
        // Stored as text and read back by dbAppliance with a case-insensitive "true" check.
        map.put(":plus_one_promo", plusPromo ? "true" : "false");

        String json = this.getAttributes();
        map.put(":attributes", CandyStringUtility.normalize(json));


        String encSsid = this.ssid;
        try {
            encSsid = CandyCacheDataManager.getInstance(ctx).encrypt(encSsid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encSsid_password = this.ssid_password;
        try {
            encSsid_password = CandyCacheDataManager.getInstance(ctx).encrypt(encSsid_password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryption_key = this.encryptionKey;
        try {
            encryption_key = CandyCacheDataManager.getInstance(ctx).encrypt(encryption_key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put(":ssid", CandyStringUtility.normalize(encSsid));
        map.put(":ssid_password", CandyStringUtility.normalize(encSsid_password));
        map.put(":encryption_key", CandyStringUtility.normalize(this.encryptionKey));
        map.put(":security", CandyStringUtility.normalize("" + security));

        map.put(":interface_type", CandyStringUtility.normalize(this.interfaceType));
        // The encrypted form of the key goes to the encripted_key column, which dbAppliance
        // decrypts into encryptionKey.
        map.put(":encripted_key", CandyStringUtility.normalize(encryption_key));

        map.put(":load_capacity", CandyStringUtility.normalize(loadCapacity));

        map.put(":lwa_access_token", CandyStringUtility.normalize(lwa_access_token));
        return map;
    }

    /**
     * Copies a server record into this object and persists it with
     * Persistence.insertConfiguredAppliance. It accepts either the record itself or a wrapper with
     * an "appliance" member. It returns false at the first required key that is missing or
     * unreadable; fields assigned before that point keep their new values and nothing is
     * persisted.
     */
    public boolean updateWithServerDictionary(JSONObject ap_json) {
        try {
            try {
                // When there is no "appliance" member the exception is ignored and the given
                // object is used as the record.
                ap_json = ap_json.getJSONObject("appliance"); // server invia un dict come 'appliance'
            } catch (Exception e) {
            }
            // Remembered so the end of the method can tell whether the identity changed and
            // logInfo should run.
            String previousUID = uid;
            uid = ap_json.getString("id");

            String mac;
            // A JSON null mac is passed on as null, which setMacAddress turns into an empty
            // string.
            if (ap_json.isNull("mac_address")) mac = null;
            else mac = ap_json.getString("mac_address");
            setMacAddress(mac);

            serialNumber = ap_json.getString("sixteen_digits_code");
            String appliance_programs_type = ap_json.getString("interface_type");
            interfaceType = appliance_programs_type;

            // Optional members: attributes and settings are replaced only when present, and
            // settings go to per-uid preferences through setSettings.
            if (ap_json.has("appliance_attributes"))
                setAttributes(ap_json.getString("appliance_attributes"));

            if (ap_json.has("appliance_settings"))
                setSettings(ap_json.getString("appliance_settings"));

            purchaseDate = ap_json.getString("purchase_date");
            model = ap_json.getString("appliance_model");
            ssid = ap_json.getString("ssid_name");
            // The server record carries no password, so any password held in memory is cleared.
            ssid_password = "";
            connectivity = ap_json.getString("connectivity");

            String p_promo = ap_json.getString("plus_one_promo");
            plusPromo = false;
            if (p_promo != null && p_promo.equalsIgnoreCase("true")) plusPromo = true;

            // lwa_access_token is optional; when it is absent, the token becomes an empty string.
            String access_token = "";
            try {
                access_token = ap_json.getString("lwa_access_token");
                access_token = CandyStringUtility.normalize(access_token);
            } catch (Exception e) {
            }
            lwa_access_token = access_token;

            if (ap_json.has("statistics")) setStatistics(ap_json.getString("statistics"));


            // Defaults to "3" when ssid_security is missing or holds the text "null".
            String security = "3";
            try {
                String appliance_security = ap_json.getString("ssid_security");
                if (!appliance_security.equalsIgnoreCase("null")) security = appliance_security;
            } catch (Exception e) {
            }
            this.security = security;


            String psk = ap_json.getString("encryption_key");
            String appliance_type = ap_json.getString("interface_type");
            this.security = security;
            this.setEncryptionKey(psk);

            // load_capacity is touched only when present and non-null; if the helper returns null
            // for it, DEFAULT_LOAD_CAPACITY is used.
            if ( ap_json != null && !ap_json.isNull("load_capacity") ) {
                String capacity = CandyJSONUtility.getStringFromJson("load_capacity", ap_json);
                if ( capacity != null ) {
                    this.setLoadCapacity(capacity);
                } else {
                    this.setLoadCapacity(CandyAppliance.DEFAULT_LOAD_CAPACITY);
                }
            }

            JSONArray appliance_programs = null;
            if (!ap_json.isNull("programs"))
                appliance_programs = ap_json.getJSONArray("programs");

            // Programs are imported with the record's appliance_type and interface_type, not with
            // this object's productType.
            if (appliance_programs != null) {
                importPrograms(appliance_programs, ap_json.getString("appliance_type"), connectivity, appliance_type);
            }
            // Persisted only after every field is set, so the stored row matches this object.
            Persistence.insertConfiguredAppliance(this, ctx);

            // logInfo runs on the first uid assignment, or when the new uid differs, ignoring
            // case, from the previous one.
            if (previousUID == null) {
                this.logInfo();
            } else if (uid != null && !uid.equalsIgnoreCase(previousUID)) {
                this.logInfo();
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Monitoring is delegated to applianceTimer; this and the next two methods do nothing until
     * initApplianceTimer's post has run.
     */
    public void startMonitoring() {
        if (applianceTimer != null) applianceTimer.startMonitoring();
    }

    public void startMonitoringAfterFound() {
        if (applianceTimer != null) applianceTimer.startMonitoringAfterApplianceFound();
    }

    public void stopMonitoring() {
        if (applianceTimer != null) applianceTimer.stopMonitoring();
    }

    /**********************************
     * PUBLIC
     *********************************/
    public void bootUp() {
        // Restores the last stored status first, then waits 5 s on the main thread before the
        // first presence check.
        this.updateStatusFromDB();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This Handler is created inside a Runnable running on the main thread, so it is
                // bound to the main looper too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkAppliancePresence();
                    }
                }, 5000);
            }
        });
    }

    /**
     * Set by pause; resume restarts monitoring only after a pause has happened.
     */
    private boolean paused;

    public void pause() {
        paused = true;
        this.stopMonitoring();
    }

    public void resume() {
        if (paused) this.startMonitoring();
    }

    /**
     * Returns identity values keyed id, model, type, date and serial, each passed through
     * normalize.
     */
    public HashMap<String, String> getSettingsInfo() {
        HashMap<String, String> out = new HashMap<>();
        out.put("id", CandyStringUtility.normalize(uid));
        out.put("model", CandyStringUtility.normalize(model));
        out.put("type", CandyStringUtility.normalize(productType));
        out.put("date", CandyStringUtility.normalize(purchaseDate));
        out.put("serial", CandyStringUtility.normalize(serialNumber));
        return out;
    }

    /*********************************
     * DELEGATES
     *********************************/
    public void registerStatusDelegate(CandyApplianceStatusUpdateInterface delegate) {
        // A delegate already in the list is ignored, so it is called at most once per event.
        if (registeredStatusDelegates.contains(delegate)) return;
        registeredStatusDelegates.add(delegate);
    }

    public void deregisterStatusDelegate(CandyApplianceStatusUpdateInterface old_delegate) {
        if (registeredStatusDelegates.contains(old_delegate))
            registeredStatusDelegates.remove(old_delegate);
    }

    public void registerCommandsExecutionDelegate(CandyApplianceCommandsExecutionInterface delegate) {
        if (registeredCommandsDelegates.contains(delegate)) return;
        registeredCommandsDelegates.add(delegate);
    }

    public void deregisterCommandsExecutionDelegate(CandyApplianceCommandsExecutionInterface old_delegate) {
        if (registeredCommandsDelegates.contains(old_delegate))
            registeredCommandsDelegates.remove(old_delegate);
    }

    /**
     * Opens the send window and schedules SanityTaskTimer every 5 s with no initial delay; the
     * task cancels the timer once needToWakeup is false, and stopSanityTimer nulls it so the next
     * start creates a new Timer.
     */
    protected void startSanityTimer() {
        this.sanityCheckActive = true;
        if (sanityTimer == null) sanityTimer = new Timer("appliance-sanity", false);
        sanityTimer.scheduleAtFixedRate(new SanityTaskTimer(), 0, 5000);

    }

    protected void stopSanityTimer() {
        this.sanityCheckActive = false;

        if (sanityTimer != null) {
            sanityTimer.cancel();
            sanityTimer = null;
        }
    }

    /**
     * Sends at most one queued command per call. Nothing is sent while the send window is open;
     * otherwise status polling is paused, the sanity timer starts, and the head command is sent
     * locally on a local network or, with internet and a valid token, through the server. It is
     * synchronized because it is entered from the main thread and from a plain Timer thread after
     * a delayed success.
     */
    protected synchronized void elaborateCommandsInQueue() {
        CNYLog.e("command queue", getType() + " command queue = " + (pendingCommands == null?"0":pendingCommands.size()));
        if (pendingCommands != null && pendingCommands.size() > 0) {
            if (!sanityCheckActive) {
                disableUpdates();
                this.startSanityTimer();
                final CandyCommand command = pendingCommands.pop();
                // On a local network the command goes straight to the appliance through
                // sendLocalCommand, which subclasses can override.
                if (CandyNetworkUtility.isLocalNetwork(ctx)) {
                    sendLocalCommand(command);
                } else {
                    if (!CandyNetworkUtility.isInternetAvailable(ctx, false)) return;
                    // checkToken runs the first Runnable when a usable token exists and the second
                    // otherwise; that second one logs to Crashlytics and hands off to
                    // handleUnauthorized.
                    CandyNetworkUtility.checkToken(ctx, new Runnable() {
                        @Override
                        public void run() {
                            connectionManager.sendCommandRemote(command, ctx, CandyAppliance.this); // invia il comando in modalità remota
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            FirebaseCrashlytics.getInstance().log("elaborateCommandsInQueue " + this.getClass().getCanonicalName());
                            CandyNetworkUtility.handleUnauthorized(ctx);
                        }
                    });
                }
            } else {
                CNYLog.d("", "command skipped to remain sane");
            }
        } else {
            CNYLog.d("", "empty queue");
        }


    }

    /**
     * Overridable hook for the local send; its results come back through the
     * CandyApplianceConnectionInterface callbacks below.
     */
    protected void sendLocalCommand(final CandyCommand command) {
        connectionManager.sendCommand(command, ctx); // invia il comando in modalità locale
    }

    /**
     * Reopens status polling after the 15 or 70 s delay, tells every command delegate, drops the
     * next queued command if skipNextCommandIfFails was set, broadcasts, and finally calls the
     * command's failureListener on the main thread with true as its first argument. The queue is
     * not advanced here; SanityTaskTimer releases it.
     */
    @Override
    public void onCommandSendFailure(Throwable t, JSONObject response, final CandyCommand command) {
        t.printStackTrace();
        reactivateUpdatesAfterDelay();

        if (response != null) {
            for (CandyApplianceCommandsExecutionInterface delegate : new ArrayList<>(registeredCommandsDelegates)) {
                delegate.onCommandSendFailure(t, response, command);
            }
        } else {
            // Delegates always receive a non-null response object, while the broadcast below adds
            // a RESPONSE extra only for a real response.
            JSONObject dummy = new JSONObject();
            for (CandyApplianceCommandsExecutionInterface delegate : new ArrayList<>(registeredCommandsDelegates)) {
                delegate.onCommandSendFailure(t, dummy, command);
            }
        }
        // Skip command?
        if (skipNextCommandIfFails) {
            skipNextCommandIfFails = false;
            needToWakeup = false;
            if (pendingCommands != null && pendingCommands.size() > 0) {
                pendingCommands.pop();
            }
        }
        sendNotification(NotificationType.OnCommandSendFailure, response);
        final Throwable error = t;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (command != null && command.failureListener != null){
                    command.failureListener.onError(true, error);
                }
            }
        });
    }

    /**
     * Records the started program, updates the energy level, reopens polling after the delay,
     * informs the delegates, moves on to the next command (5 s later if skipNextCommandIfFails was
     * set), broadcasts, and finally calls the command's completeListener on the main thread. The
     * command must be non-null, since its fields are read throughout.
     */
    @Override
    public void onCommandSendSuccessful(final JSONObject response, final CandyCommand command) {
        // Statistics are passed with internal set to true; updateStatistics in this class returns
        // at once for that flag, so only an override acts on them.
        if ( response != null && response.isNull(command.statisticsResponseKey()) == false ) {
            try {
                updateStatistics(response.getJSONObject(command.statisticsResponseKey()), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Check if is starting a program
        if (command.start) {
            // save the last configuration 
            if ( command instanceof CandyOvenCommand) { // Oven exception
                // For an oven, the last program is stored only when recipeId is "0"; a null or any
                // other recipe id leaves last_program unchanged.
                CandyOvenCommand ovenCommand = (CandyOvenCommand)command;
                if ( ovenCommand.recipeId != null && ovenCommand.recipeId.equalsIgnoreCase("0") ) {
                    try {
                        String programParameters = command.getParametersSerialized();
                        if (command.program != null) {
                            last_program = command.program.selectorPosition;
                            last_program_params = programParameters;
                            Persistence.updateLastProgramForAppliance(command.program.selectorPosition, programParameters, this, ctx);
                            Persistence.updateProgramLastStart(command.program, programParameters, this, ctx);
                            // The favourites timestamp is refreshed only for the dishwasher and
                            // washer types, compared exactly against getType().
                            if (this.getType().equals(CANDY_APPLIANCE_DISHWASHER)) {
                                CandyDataManager.updateDishWasherFavsTimestamp(ctx);
                            } else if (this.getType().equals(CANDY_APPLIANCE_WASHER)) {
                                CandyDataManager.updateWasherFavsTimestamp(ctx);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    String programParameters = command.getParametersSerialized();
                    if (command.program != null) {
                        last_program = command.program.position;
                        last_program_params = programParameters;
                        Persistence.updateLastProgramForAppliance(command.program.selectorPosition, programParameters, this, ctx);
                        Persistence.updateProgramLastStart(command.program, programParameters, this, ctx);
                        if (this.getType().equals(CANDY_APPLIANCE_DISHWASHER)) {
                            CandyDataManager.updateDishWasherFavsTimestamp(ctx);
                        } else if (this.getType().equals(CANDY_APPLIANCE_WASHER)) {
                            CandyDataManager.updateWasherFavsTimestamp(ctx);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // A started program sets the reported energy level to 25 at once, ahead of the next
            // status read; a stop reports the level as it stands.
            previousEnergyLevel = 25;
            notifyEnergyLevelChanged();

        } else { // stop a program
            notifyEnergyLevelChanged();
        }
        reactivateUpdatesAfterDelay();
        for (CandyApplianceCommandsExecutionInterface delegate : new ArrayList<>(registeredCommandsDelegates)) {
            delegate.onCommandSendSuccessful(response, command);
        }
        // One-shot wait: with the flag set, the next command goes out from a Timer thread 5 s
        // later, with needToWakeup cleared first so the sanity task can finish as well.
        if (skipNextCommandIfFails) {
            skipNextCommandIfFails = false;
            CNYLog.d(">>", "willwait");
            final Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    CNYLog.d(">>", "timesup");
                    needToWakeup = false;
                    elaborateCommandsInQueue();
                }
            }, 5000);
        } else {
            elaborateCommandsInQueue();
        }
        sendNotification(NotificationType.OnCommandSendSuccessful, response);
        final JSONObject resp = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (command != null && command.completeListener != null){
                    command.completeListener.onComplete(true, resp);
                }
            }
        });
    }

    /**
     * Counts the miss and tells the status delegates and broadcast listeners; the presence status
     * is not changed here.
     */
    @Override
    public void onStatusRequestFailed(Throwable t) {
        readMissed++;
        CNYLog.d("[appliance]", this.getType() + " Status Request Failed -> read missed = " + readMissed);
        for (CandyApplianceStatusUpdateInterface delegate : registeredStatusDelegates) {
            delegate.onStatusUpdateFailed(t);
        }
        sendNotification(NotificationType.OnStatusRequestFailed, null);
    }

    /**
     * Shared end point for local and remote status reads. It clears the miss counter, refreshes
     * the energy level and stores the raw JSON, or the text "NULL" for a null response. On a local
     * network it then forwards the status to the server after a token check. Demo mode returns
     * right after storing, and a local network without internet returns before the broadcast; off
     * the local network only the broadcast follows.
     */
    @Override
    public void onStatusRequestSuccess(final JSONObject response) {

        CNYLog.d("[appliance]", this.getType() + "Status Request Success");

        if (this.getType() != null && response != null && ctx != null)
            CNYLog.d("[appliance]", this.getType() + " Status: " + response.toString());

        readMissed = 0;
        updateEnergyInformation();
        // salva lo stato dell'apparecchio su db
        Utility.storeStatus(productType, uid, response != null ? response.toString() : "NULL", ctx);

        if (CandyApplication.isDemo(ctx)) return;


        if (CandyNetworkUtility.isLocalNetwork(ctx)) {
            if (!CandyNetworkUtility.isInternetAvailable(ctx, false)) return;

            CandyNetworkUtility.checkToken(ctx, new Runnable() {
                @Override
                public void run() {
                    forwardStatus(response);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    FirebaseCrashlytics.getInstance().log("onStatusRequestSuccess " + this.getClass().getCanonicalName());
                    CandyNetworkUtility.handleUnauthorized(ctx);
                }
            });

        }
        sendNotification(NotificationType.OnStatusRequestSuccess, response);
    }

    @Override
    public void onStatusForwardToCandyFailed(Throwable t) {
        sendNotification(NotificationType.OnStatusForwardToCandyFailed, null);
    }

    /**
     * The server's reply to a forwarded status may hold a "command" string; it is parsed into a
     * new command for this appliance and handed to enqueueCommand, which does nothing in this
     * class and is overridden by subclasses.
     */
    @Override
    public void onStatusForwardToCandySuccess(JSONObject response) {
        if (response != null && !response.isNull("command")) {
            try {
                String command_value = response.getString("command");
                CNYLog.d("[fromserver]", "from server  >> " + command_value);
                CandyCommand command = CandyCommand.instanceWithAppliance(this);
                command.updateWithParametersString(command_value);
                command.appliance = this;
                enqueueCommand(command);
                // invio il comando ricevuto
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        sendNotification(NotificationType.OnStatusForwardToCandySuccess, response);
    }

    @Override
    public void onRemotePresenceCheckFailed(Throwable t) {
        this.setApplianceStatus(APPLIANCE_STATUS_NOT_FOUND);
        sendNotification(NotificationType.OnRemotePresenceCheckFailed, null);
    }

    /**
     * A reply counts as presence only when it carries a server timestamp that
     * DateTimeUtility.arePassed5minutes does not report as stale; a null reply or a missing
     * timestamp means not present. The broadcast is sent in every case and means only that the
     * request completed.
     */
    @Override
    public void onRemotePresenceCheckSuccess(JSONObject response) {
        if (response != null) {
            Date serverDate = DateTimeUtility.serverTimestampFromResponse(response);
            if (serverDate == null || DateTimeUtility.arePassed5minutes(serverDate)) {
                this.onApplianceIsNotPresentRemote();
            } else {
                this.onApplianceIsPresentRemote(response);
            }
        } else {
            onApplianceIsNotPresentRemote();
        }
        sendNotification(NotificationType.OnRemotePresenceCheckSuccess, response);
    }

    @Override
    public void onStatusRequestRemoteFailed(Throwable t) {
        t.printStackTrace();
        sendNotification(NotificationType.OnStatusRequestRemoteFailed, null);
    }

    /**
     * A stale or missing server timestamp counts as a failed read and returns without the
     * remote-success broadcast. Otherwise current_status_parameters is wrapped under
     * getStatusKey() and passed to onStatusRequestSuccess, so remote and local reads end in the
     * same place: {"appliance":{"current_status_parameters":{...}}} becomes {key:{...}}. Any parse
     * error becomes onStatusRequestFailed.
     */
    @Override
    public void onStatusRequestRemoteSuccess(JSONObject response) {
        if (response != null) {
            Date serverDate = DateTimeUtility.serverTimestampFromResponse(response);
            if (serverDate == null || DateTimeUtility.arePassed5minutes(serverDate)) {
                this.onStatusRequestFailed(new Exception());
                return;
            }
        }
        try {
            JSONObject obj;
            obj = response.getJSONObject("appliance");
            JSONObject statusParameters = obj.getJSONObject("current_status_parameters"); // get the remote updated status
            String key = this.getStatusKey();
            if (statusParameters != null) {
                JSONObject final_status = new JSONObject();
                final_status.put(key, statusParameters);
                // rest the reading counter
                CNYLog.d("[appliance]", this.getType() + " Status Request Remote Success -> readmissed = 0");
                CNYLog.d("[appliance]", this.getType() + " Status  -> " + statusParameters.toString());
                readMissed = 0;
                // update normally with status
                onStatusRequestSuccess(final_status);
            } else {
                // update as status failed
                onStatusRequestFailed(new Exception());
            }
        } catch (Exception e) {
            // update as status failed
            e.printStackTrace();
            onStatusRequestFailed(e);
        }
        sendNotification(NotificationType.OnStatusRequestRemoteSuccess, null);
    }

    /**
     * Reuses the local failure handling for delegates, polling and the skip flag, then broadcasts
     * the remote failure and posts failureListener with false as its first argument.
     */
    @Override
    public void onRemoteCommandSendFailure(Throwable error, JSONObject response, final CandyCommand command) {
        onCommandSendFailure(error, response, command);
        sendNotification(NotificationType.OnRemoteCommandSendFailure, null);
        final Throwable err = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (command != null && command.failureListener != null){
                    command.failureListener.onError(false, err);
                }
            }
        });
    }

    /**
     * A remote success is handled exactly like a local one, including the name of its broadcast.
     */
    @Override
    public void onRemoteCommandSendSuccessful(JSONObject response, CandyCommand command) {
        onCommandSendSuccessful(response, command);
    }
    /*********************************
     * METHODS TO BE OVERRIDED
     * INTERNALS
     *********************************/

    protected void forwardStatus(JSONObject response) {
        // Results come back through onStatusForwardToCandyFailed or onStatusForwardToCandySuccess.
        connectionManager.forwardStatusToCandyServer(getForwardStatusUrlString(), response, this, ctx, this);
    }

    /**
     * Restores the last status saved under LAST_STATUS_APPLIANCE. The text is parsed and turned
     * into a status by applianceStatusWithJSON, which returns null in this class and so ends it
     * here. If the status has no statusData, the raw object is used, and the result is applied
     * through updateWithStatus. A missing uid, context or stored text, and any exception, leave
     * the appliance unchanged.
     */
    protected void updateStatusFromDB() {

        try {
            if (this.uid == null) return;
            if (this.ctx == null) return;

            // ottieni dal db l'ultimo status "json" del comando

            String statusString = Persistence.getPreferanceInfo(this.uid, LAST_STATUS_APPLIANCE, ctx);
            if (statusString == null) return;
            JSONObject statusObj = new JSONObject(statusString);
            CandyApplianceStatus json = this.applianceStatusWithJSON(statusObj);
            if (json == null) return;
            // passa i parametri all'appliance per essere aggiornato con lo stato
            if (json.statusData == null) json.statusData = statusObj;
            updateWithStatus(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the status JSON under LAST_STATUS_APPLIANCE for this uid, which updateStatusFromDB
     * reads back on the next bootUp; nothing is saved without a status, its JSON text, a uid and a
     * context.
     */
    protected void updateWithStatus(CandyApplianceStatus status) {
        if (status == null) return;

        String json_string = status.json();

        if (json_string == null) return;
        if (this.uid == null) return;
        if (this.ctx == null) return;

        Persistence.setPreferanceInfo(this.uid, LAST_STATUS_APPLIANCE, json_string, ctx);
    }

    /**
     * Sets SEARCHING first, so listeners see the search start, then chooses the local or remote
     * check by CandyNetworkUtility.isLocalNetwork.
     */
    public void checkAppliancePresence() {
        CNYLog.d("[appliance]", this.getType() + " check Appliance Presence");
        this.setApplianceStatus(APPLIANCE_STATUS_SEARCHING);
        if (CandyNetworkUtility.isLocalNetwork(ctx)) {
            CNYLog.d("[appliance]", this.getType() + " check presence local");
            this.checkAppliancePresenceLocal();
        } else {
            CNYLog.d("[appliance]", this.getType() + " check presence remote");
            this.checkAppliancePresenceRemote();
        }
    }

    public void checkAppliancePresenceLocal() {
        CNYLog.d("[appliance]", this.getType() + "check presence local");
        handler.post(new Runnable() {
            @Override
            public void run() {
                __checkAppliancePresence();
            }
        });
    }

    /**
     * Outside demo mode, an appliance with no known IP skips the direct check and goes to the UDP
     * search through onApplianceIsNotPresent. Otherwise the check goes through connectionManager
     * with the local key, and its answer comes back as onApplianceIsPresent or
     * onApplianceIsNotPresent.
     */
    protected void __checkAppliancePresence() {
        String urlString = this.getReadStatusUrl(); // costruisce le URL
        CNYLog.d("[appliance]", this.getType() + " check presence  @ " + urlString);

        if (!CandyApplication.isDemo(ctx)) if (this.ipAddress == null || this.ipAddress.isEmpty()) {
            onApplianceIsNotPresent();
            return;
        }

        connectionManager.checkAppliancePresence(urlString, ctx, this, encryptionKey); // this -> for delegation chain - CandyApplianceCheckPresenceInterface
    }

    /**
     * Empty in this class; subclasses return the local status URL used by both the presence check
     * and getLocalStatus.
     */
    protected String getReadStatusUrl() {
        return "";
    }

    /**
     * Presence reported without a body: only the miss counter, the status and monitoring are
     * updated.
     */
    @Override
    public void onApplianceIsPresent() {
        CNYLog.d("[appliance]", this.getType() + " Appliance Is Present");

        readMissed = 0;
        this.setApplianceStatus(APPLIANCE_STATUS_FOUND);
        this.startMonitoringAfterFound();
    }

    /**
     * A failed direct check falls back to searchAppliance, which runs a UDP search by MAC on a
     * local network and asks the server otherwise.
     */
    @Override
    public void onApplianceIsNotPresent() {
        searchAppliance();
    }

    /**
     * A status saved in the notification file for this uid takes priority over the live reply: it
     * is wrapped under getStatusKey(), the file is deleted, and that status is applied first. If
     * the file text is not valid JSON, the live reply is applied and the file stays. With no file,
     * the live reply is used.
     */
    @Override
    public void onApplianceIsPresent(JSONObject jsonObject) {
        CNYLog.d("[appliance]", this.getType() + "Appliance Is Present");
        readMissed = 0;
        JSONObject final_json = jsonObject;
        String notification_status = this.getStatusForNotification(ctx);

        if (notification_status != null && !notification_status.equals("")) {

            try {
                JSONObject status = new JSONObject(notification_status);
                JSONObject j = new JSONObject();
                j.put(this.getStatusKey(), status);
                final_json = j;
                this.removeStatusNotification(ctx);
                applyFirstStatus(final_json);

            } catch (JSONException e) {
                applyFirstStatus(jsonObject);
            }
        } else {
            applyFirstStatus(final_json);
        }

        setApplianceStatus(APPLIANCE_STATUS_FOUND);
        this.startMonitoringAfterFound();
    }

    /**
     * Deletes the per-uid file that getStatusForNotification reads.
     */
    protected void removeStatusNotification(Context ctx) {
        String path_remove = PelraLixNotification.filenameWithId(uid);
        CandyStringUtility.deleteFileWithName(path_remove, ctx);
    }

    /**
     * Sets CandyApplication.passedBySplash, deletes the stored status file, and cancels the system
     * notification with the fixed id 123; failures in either step are ignored.
     */
    public void cancelNotification(Context ctx, String id) {
        CandyApplication.passedBySplash = true;
        try {
            this.removeStatusNotification(ctx);
        } catch (Exception e) {

        }
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        int mNotificationId = 123;
        try {
            nMgr.cancel(mNotificationId);
        } catch (Exception e) {

        }


    }

    /**
     * Receives a status already wrapped under getStatusKey(), coming from a notification file, a
     * local presence reply or a remote record.
     */
    protected abstract void applyFirstStatus(final JSONObject status);

    private String getStatusForNotification(Context ctx) {
        return CandyStringUtility.readFromFile(PelraLixNotification.filenameWithId(this.uid), ctx);
    }


    public void searchAppliance() {
        if (CandyNetworkUtility.isLocalNetwork(ctx)) {
            searchApplianceLocal();
        } else {
            searchApplianceRemote();
        }
    }

    /**
     * An appliance with no MAC cannot be searched and is reported NOT_FOUND at once.
     */
    public void searchApplianceLocal() {
        setApplianceStatus(APPLIANCE_STATUS_SEARCHING);
        // cerca l'appliance tramite protocollo udp
        String mac = this.getMacAddress();
        if (mac != null && mac.length() > 0) {
            this.startUDP(mac); // esegue la ricerca dell'appliance in maniera UDP
        } else {

            setApplianceStatus(APPLIANCE_STATUS_NOT_FOUND);
        }

    }

    /**
     * Terminates any earlier searchers before creating the UDP listener and the LAN scan, so old
     * searches do not keep reporting alongside the new ones.
     */
    protected void startUDP(String mac_address) {
        stopUDP();
        udpAsynkTask2 = new CandyUDPListener2(ctx, this, mac_address);
        udpAsynkTask3 = new LanScan(this, encryptionKey, macAddress);
    }

    private void stopUDP() {
        if (udpAsynkTask2 != null) {
            udpAsynkTask2.terminate();
        }
        if (udpAsynkTask3 != null) {
            udpAsynkTask3.terminate();
        }
    }

    /**
     * A searcher found the appliance: its IP is stored in memory and in the database, both
     * searches stop, and monitoring starts.
     */
    @Override
    public void applianceFound(ApplianceInfo info) {
        setApplianceStatus(APPLIANCE_STATUS_FOUND);
        CNYLog.d("[appliance]", this.getType() + " found at " + info.ip);

        String host = info.ip;
        this.setIpAddress(host); // set runtime appliance ip value
        CandyDataManager.updateIpForAppliance(host, this, ctx); // update db entry for ip

        // stop the udp searching
        stopUDP();
        // appliance found, no lost  so far
        readMissed = 0;
        CNYLog.d("[appliance]", this.getType() + " appliance found ");
        this.startMonitoringAfterFound();
    }

    /**
     * Both searchers share this callback; the first to give up returns here, and only the last one
     * ends the search and sets NOT_FOUND.
     */
    @Override
    public void applianceNotFound() {
        // keep waiting while a search is still running
        if (udpAsynkTask3 != null && udpAsynkTask3.searching()) return;
        if (udpAsynkTask2 != null && udpAsynkTask2.isSearching()) return;

        // stop the udp searching
        stopUDP();
        setApplianceStatus(APPLIANCE_STATUS_NOT_FOUND);
    }


    /**
     * Runs the remote check directly when already on the main thread, or posts it there from any
     * other thread.
     */
    public void checkAppliancePresenceRemote() {
        CNYLog.d("[appliance]", this.getType() + " check Appliance Presence Remote");

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            this.__checkAppliancePresenceRemote();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    __checkAppliancePresenceRemote();
                }
            });
        }
    }

    /**
     * Without internet, NOT_FOUND is set without calling the server; otherwise the presence
     * request is sent after the token check, and its answer comes back as
     * onRemotePresenceCheckSuccess or onRemotePresenceCheckFailed.
     */
    protected void __checkAppliancePresenceRemote() {
        if (!CandyNetworkUtility.isInternetAvailable(ctx, false)) {
            CNYLog.d("[appliance]", this.getType() + " internet offline");
            setApplianceStatus(APPLIANCE_STATUS_NOT_FOUND);
            return;
        }
        CandyNetworkUtility.checkToken(ctx, new Runnable() {
            @Override
            public void run() {
                // MARK: Chiama il server Remotamente
                String urlString = getReadStatusRemoteUrl(); // recupera l'url remoto
                connectionManager.checkPresenceRemote(urlString, ctx, CandyAppliance.this); //delegation chain
            }
        }, new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().log("__checkAppliancePresenceRemote " + this.getClass().getCanonicalName());
                CandyNetworkUtility.handleUnauthorized(ctx);
            }
        });
    }

    //Riceve una risposta positiva dal check state remoto
    protected void onApplianceIsPresentRemote(JSONObject jsonObject) {
        // Reached only after onRemotePresenceCheckSuccess found a fresh timestamp. The record's
        // current_status_parameters are wrapped under getStatusKey() and applied as the first
        // status; a record without them is counted as a failed read, and the appliance is still
        // marked FOUND and monitored.
        readMissed = 0;
        try {
            JSONObject obj = jsonObject.getJSONObject("appliance");
            JSONObject statusParameters = obj.getJSONObject("current_status_parameters"); // get the remote updated status
            String key = this.getStatusKey();
            if (statusParameters != null) {
                JSONObject final_status = new JSONObject();
                final_status.put(key, statusParameters);
                // update normally
                this.applyFirstStatus(final_status);
            }
        } catch (JSONException e) {

            e.printStackTrace();
            this.onStatusRequestFailed(e);
        }
        setApplianceStatus(APPLIANCE_STATUS_FOUND);
        this.startMonitoringAfterFound();
    }

    protected void onApplianceIsNotPresentRemote() {
        setApplianceStatus(APPLIANCE_STATUS_NOT_FOUND);
    }

    /**
     * Shared by the remote presence check and the remote status read; a null uid is written into
     * the path as the text "null" by string concatenation.
     */
    protected String getReadStatusRemoteUrl() {
        String urlString = Constants.CANDY_SERVER_BASE_URL + Constants.CANDY_SERVER_API_VERSION + "/appliances/" + this.uid + ".json?with_programs=0";
        return urlString;
    }

    /**
     * Subclasses return their product-type string, which is used in logs, error lookups,
     * favourites updates and energy callbacks.
     */
    public String getType() {
        return "appliance";
    }

    /**
     * Key under which status parameters are wrapped before applyFirstStatus and
     * onStatusRequestSuccess; it is null in this class, so subclasses must override it.
     */
    protected String getStatusKey() {
        return null;
    }

    /**
     * The JVM system property forward.status.base.url, when set, replaces the server base; the
     * endpoint path is appended either way.
     */
    protected String getForwardStatusUrlString() {
        String no_int_url = System.getProperty("forward.status.base.url", Constants.CANDY_SERVER_BASE_URL) + Constants.CANDY_SERVER_FORWARD_STATUS_ENDPOINT;
        return no_int_url;
    }


    /**
     * Poll entry point: skipped in demo mode and while skipUpdates is set after a command,
     * otherwise local or remote by network type.
     */
    public void requestStatus() {
        if (CandyApplication.isDemo(ctx)) {
            return;
        }
        if (skipUpdates) {
            CNYLog.d("[updateSettings]", "request status skipped for pending updates " + this.getType());
            return;
        }
        CNYLog.d("[updateSettings]", "apppliance will request status " + this.getType() + "|" + this.uid);
        if (CandyNetworkUtility.isLocalNetwork(ctx)) {
            getLocalStatus();
        } else {
            getRemoteStatus();
        }
    }

    /**
     * Results arrive through onStatusRequestSuccess or onStatusRequestFailed.
     */
    protected void getLocalStatus() {
        String url = getReadStatusUrl();
        connectionManager.requestStatus(url, encryptionKey, ctx); // pass the enc
    }

    /**
     * Without internet the appliance is marked NOT_FOUND instead of counting a missed read; with a
     * token, the server's reply arrives through onStatusRequestRemoteSuccess or
     * onStatusRequestRemoteFailed.
     */
    protected void getRemoteStatus() {
        if (!CandyNetworkUtility.isInternetAvailable(ctx, false)) {
            this.onApplianceIsNotPresentRemote();
            return;
        }

        CandyNetworkUtility.checkToken(ctx, new Runnable() {
            @Override
            public void run() {
                // MARK: chiama il server
                String urlString = getReadStatusRemoteUrl(); // recupera l'url remoto
                connectionManager.requestStatusRemote(urlString, ctx, CandyAppliance.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().log("requestStatus " + this.getClass().getCanonicalName());
                CandyNetworkUtility.handleUnauthorized(ctx);
            }
        });


    }

    public String getApplianceStatus() {
        return previousApplianceStatus;
    }

    /**
     * Updates the offline and searching flags for the four known values: FOUND clears offline,
     * NOT_FOUND and UKNOWN set it, and SEARCHING sets it through setSearching. It then stores the
     * value, always notifies the found-status delegates, broadcasts, and reports the energy level,
     * zeroed unless the status is FOUND. notifyStatusListeners runs only when the value changed,
     * and unknown strings are stored without touching the flags.
     */
    public void setApplianceStatus(final String status) {
        if (status != null) {
            switch (status) {
                case APPLIANCE_STATUS_FOUND:
                    offline = false;
                    setSearching(false);
                    break;
                case APPLIANCE_STATUS_NOT_FOUND:
                    offline = true;
                    setSearching(false);
                    break;
                case APPLIANCE_STATUS_SEARCHING:
                    setSearching(true);
                    break;
                case APPLIANCE_STATUS_UKNOWN:
                    offline = true;
                    setSearching(false);
                    break;
            }
        }

        // Computed before the field is overwritten: FOUND followed by FOUND gives changed false,
        // so delegates still hear it but notifyStatusListeners is skipped.
        boolean changed = !previousApplianceStatus.equals(status);
        CNYLog.d("[appliance]", this.getType() + " Appliance Status " + status);
        previousApplianceStatus = status;

        for (CandyApplianceFoundStatusInterface interfaces : registeredApplianceFoundStatusDelegates) {
            interfaces.onStatusApplianceChanged(previousApplianceStatus);
        }
        sendNotification(NotificationType.OnStatusApplianceChanged, null);


        if (!previousApplianceStatus.equals(APPLIANCE_STATUS_FOUND)) {
            previousEnergyLevel = 0;
            notifyEnergyLevelChanged();
        } else {
            notifyEnergyLevelChanged();
        }
        if (changed) this.notifyStatusListeners();
    }

    /**
     * A newly registered delegate is told the current status immediately, so it needs no separate
     * query.
     */
    public void registerFoundStatusDelegate(CandyApplianceFoundStatusInterface registree) {
        if (registeredApplianceFoundStatusDelegates.contains(registree)) return;
        registeredApplianceFoundStatusDelegates.add(registree);
        registree.onStatusApplianceChanged(previousApplianceStatus);
    }

    public void deregisterFoundStatusDelegate(CandyApplianceFoundStatusInterface registree) {
        if (registeredApplianceFoundStatusDelegates.contains(registree))
            registeredApplianceFoundStatusDelegates.remove(registree);
    }

    /**
     * Marks the appliance SEARCHING and starts a new UDP search with the current MAC.
     */
    public void restartResearch() {
        setApplianceStatus(APPLIANCE_STATUS_SEARCHING);
        startUDP(this.getMacAddress());
    }

    public void searchApplianceRemote() {
        CNYLog.d("[appliance]", this.getType() + " search and check Appliance Remote");
        setApplianceStatus(APPLIANCE_STATUS_SEARCHING);
        this.checkAppliancePresenceRemote();
    }

    /**
     * Undoes the constructor's reachability registration and stops the sanity and monitoring
     * timers.
     */
    public void terminate() {
        CandyReachability.getInstance(ctx).deregisterForNotification(this);
        this.stopSanityTimer();
        this.stopMonitoring();
    }

    /**
     * Marks every entry equal to the given warning as dismissed without removing it;
     * getUndismissedError then leaves it out.
     */
    public void dismissError(CandyWarning error) {
        for (CandyWarning err : errors) {
            if (error.equals(err)) err.dismissed = true;
        }
    }

    /**
     * Leaves out dismissed warnings and those without an errorCodeEntry.
     */
    public ArrayList<CandyWarning> getUndismissedError() {
        ArrayList<CandyWarning> errs = new ArrayList<>();
        for (CandyWarning err : this.errors)
            if (!err.dismissed && err.errorCodeEntry != null) errs.add(err);
        return errs;
    }

    public ArrayList<CandyMessage> getUndismissedMessage() {
        ArrayList<CandyMessage> msgs = new ArrayList<>();
        for (CandyMessage msg : this.messages)
            if (!msg.dismissed) msgs.add(msg);
        return msgs;
    }

    /**
     * The error language "zh-Hans" is lowercased to "zh-hans" for the lookup; in demo mode an
     * empty result is retried with "it".
     */
    public ArrayList<CandyErrorCodeEntry> getWarningErrors() {
        String lang = CandyStringUtility.getErrorLanguage(this.ctx);
        if (lang.equals("zh-Hans")) lang = lang.toLowerCase();
        CandyErrorDataManager manager = CandyErrorDataManager.getInstance(this.ctx);
        ArrayList<CandyErrorCodeEntry> error_entries = manager.getAllErrors(this.getType(), lang);
        if (error_entries.size() == 0 && CandyApplication.isDemo(ctx)) {
            error_entries = manager.getAllErrors(this.getType(), "it");
        }

        if (error_entries != null) return error_entries;
        return null;
    }

    /**
     * Codes of 0 or below give null. Otherwise the decimal code, such as 7 as "7", is looked up by
     * type, language and product range, and null is returned when no entry exists.
     */
    protected CandyWarning getWarningForErrorCode(int tmpErr, String type, String productRange) {
        if (tmpErr <= 0) return null;
        String errString = "" + tmpErr;

        String lang = CandyStringUtility.getErrorLanguage(this.ctx);
        if (lang.equals("zh-Hans")) lang = lang.toLowerCase();

        CandyErrorCodeEntry entry = CandyErrorDataManager.getInstance(this.ctx).getErrorEntry(errString, type, lang, productRange);
        if (entry != null) {
            return new CandyWarning(entry);
        }
        return null;
    }

    /**
     * Removes every warning whose code is below CandyWarning.CANDY_BLANK_ALERT and keeps those at
     * or above it; walking from the end keeps the indexes of unvisited entries stable while
     * removing. Returns whether anything was removed.
     */
    protected boolean removeAllErrorWarnings() {
        boolean removed = false;
        for (int i = errors.size() - 1; i >= 0; i--) {
            CandyWarning w = errors.get(i);
            if (w.code < CandyWarning.CANDY_BLANK_ALERT) {
                errors.remove(i);
                removed = true;
            }
        }

        return removed;
    }

    /**
     * Adds a warning only if none with the same code exists, first clearing all warnings below the
     * CANDY_BLANK_ALERT threshold; if codes 5 and 7 are both below it, errors [5] followed by
     * setError(7) leaves [7].
     */
    protected void setError(CandyWarning warning) {
        if (warning == null) return;
        CandyWarning exists = existsError(warning);
        if (exists == null) {
            removeAllErrorWarnings();
            errors.add(warning);
        }
    }

    public void clearMessages() {
        messages.clear();
    }

    private CandyWarning existsError(CandyWarning warning) {
        for (CandyWarning err : errors) {
            if (err.code.equals(warning.code)) return err;
        }
        return null;
    }

    private CandyWarning existsError(int code) {

        for (CandyWarning err : errors) {
            if (err.code.equals(code)) return err;
        }
        return null;
    }

    /**
     * Unlike setError, this leaves existing warnings in place and only blocks a second warning
     * with the same code; null is ignored, which covers newWarningForAlertCode returning null.
     */
    protected void addWarningIfNew(CandyWarning warning) {
        if (warning == null) return;
        CandyWarning exists = existsError(warning);
        if (exists == null) {
            errors.add(warning);
        }
    }

    /**
     * Removes only the first warning with the code; the break also stops iterating a list that was
     * just changed.
     */
    protected void removeWarningForCode(int code) {
        for (int i = 0; i < errors.size(); i++) {
            CandyWarning err = errors.get(i);
            if (err.code.equals(code)) {
                errors.remove(i);
                break;
            }
        }
    }

    /**
     * Returns true only when no message with this code was present and the new one has been added.
     */
    protected boolean addMessageIfNew(CandyMessage message) {
        CandyMessage msg = existsMessageForCode(message.code);
        if (msg == null) {
            messages.add(message);
            return true;
        }
        return false;
    }

    public void removeMessageIfExists(CandyMessage message) {
        CandyMessage err = existsMessageForCode(message.code);
        if (err != null) messages.remove(err);
    }

    /**
     * Returns null here, so parseError adds nothing unless a subclass builds the warning.
     */
    protected CandyWarning newWarningForAlertCode(int code) {
        return null;
    }

    protected CandyMessage existsMessageForCode(String code) {
        for (CandyMessage err : messages) {
            if (err.code.equals(code)) return err;
        }
        return null;
    }

    /**
     * Empty in this class; called by setApplianceStatus on a change and after stored statistics or
     * settings change.
     */
    public void notifyStatusListeners() {
    }

    /**
     * Sets or clears one alert from a status field: a value above 0 adds the alert's warning if
     * new, while "0", an empty string or null removes it, and a missing key leaves it as it is. So
     * "3" adds and "0" removes. A non-numeric value throws NumberFormatException from
     * Integer.parseInt.
     */
    protected void parseError(CandyApplianceStatus json, String key, int alertcode) {
        if (json.isNotNull(key)) {
            String str = json.get(key);
            if (str != null && !str.equals("") && Integer.parseInt(str) > 0)
                this.addWarningIfNew(this.newWarningForAlertCode(alertcode));
            else removeWarningForCode(alertcode);
        }
    }

    // DISABLE UPDATE
    private void disableUpdates() {
        // A pending re-enable is cancelled first, so polling stays off until a send callback
        // starts a new delay.
        stopUpdatesEnabler();
        skipUpdates = true;
        CNYLog.d("[updateSettings]", "skipUpdates = true");
    }

    /**
     * Restarts the delay from now; a second call before the timer fires pushes the re-enable back
     * instead of adding another.
     */
    public void reactivateUpdatesAfterDelay() {
        CNYLog.d("[updateSettings]", "reactivateUpdatesAfterDelay()");
        stopUpdatesEnabler();
        startUpdatesEnabler();
    }

    /**
     * Schedules UpdateEnabler once, after 15 s on a local network or 70 s otherwise, matching
     * POLLING_RATE_INIB_LOCAL and POLLING_RATE_INIB_REMOTE.
     */
    public void startUpdatesEnabler() {
        CNYLog.d("[updateSettings]", "aggiornamenti riabilitati in 15 sec");
        if (updatesEnabler == null) updatesEnabler = new Timer("enabler-" + productType, false);
        if (CandyNetworkUtility.isLocalNetwork(ctx)) {
            updatesEnabler.schedule(new UpdateEnabler(), 15 * 1000);
        } else {
            updatesEnabler.schedule(new UpdateEnabler(), 70 * 1000);
        }

    }

    public void stopUpdatesEnabler() {
        CNYLog.d("[updateSettings]", "fermato timer riabilitatore ");
        if (updatesEnabler != null) {

            updatesEnabler.cancel();
            updatesEnabler = null;
        }
    }

    /**
     * Any location change restarts monitoring; the new value is not stored.
     */
    @Override
    public void onLocationChanged(String location) {
        this.startMonitoring();
    }

    @Override
    public void onConnectionStatusChangedTo(boolean status) {
    }

    @Override
    public void onConnectionTypeChangedTo(String connectionType) {
    }

    /**
     * Null and duplicate delegates are ignored; a new delegate is not called until the level is
     * next reported.
     */
    public void registerForEnergyUpdate(CandyApplianceEnergyInterface delegate) {
        if (delegate == null) return;
        if (registeredApplianceEnergyDelegates.contains(delegate)) return;
        registeredApplianceEnergyDelegates.add(delegate);
    }

    public void deregisterForEnergyUpdate(CandyApplianceEnergyInterface delegate) {
        if (delegate == null) return;
        if (registeredApplianceEnergyDelegates.contains(delegate))
            registeredApplianceEnergyDelegates.remove(delegate);

    }

    /**
     * Notifies only when getEnergyLevel differs from the last reported value. previousEnergyLevel
     * starts at -1, so the first reading always notifies unless it is itself -1.
     * setApplianceStatus and a program start also overwrite this value.
     */
    protected void updateEnergyInformation() {
        int level = this.getEnergyLevel();
        if (previousEnergyLevel != level) {
            previousEnergyLevel = level;
            notifyEnergyLevelChanged();
        }
    }

    public abstract int getEnergyLevel();

    private int previousEnergyLevel = -1;

    /**
     * Delivers energy callbacks on the main thread: directly when already there, otherwise through
     * handler.
     */
    private void notifyEnergyLevelChanged() {
        if (Utility.isMainThread())
            __notifyEnergyLevelChanged();
        else handler.post(new Runnable() {
            @Override
            public void run() {
                __notifyEnergyLevelChanged();
            }
        });
    }

    /**
     * Reports previousEnergyLevel, not a fresh reading, together with the type and uid; null
     * entries in the list are skipped.
     */
    private void __notifyEnergyLevelChanged() {

        for (final CandyApplianceEnergyInterface delegate : registeredApplianceEnergyDelegates) {
            if (delegate != null) {
                CNYLog.d("[energy]", this.getType() + " energia istantanea " + previousEnergyLevel + "(" + CandyEnergyDataManager.debugEnergy(previousEnergyLevel) + ")");
                delegate.onEnergyLevelChanged(this.getType(), this.uid, previousEnergyLevel);
            }
        }
    }


    /**
     * Maps a selector position to that program's position by a linear search; -1 when programs is
     * null or no program matches.
     */
    protected int getCurrentPosition(int selectorPosition) {
        // get the Candy code for the given selector position from the appliance programs

        if (programs == null) return -1;

        for (CandyProgram p : programs) {
            if (p.selectorPosition == selectorPosition) return p.position;
        }
        return -1;
    }

    public String getIpAddress() {
        // Every read and write of the IP is logged with uniqueID.
        CNYLog.d("[ip]", uniqueID + "| getIp() = " + ipAddress);
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        CNYLog.d("[ip]", uniqueID + "| setIp(" + ipAddress + ")");
        this.ipAddress = ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    /**
     * First 8 characters of the serial, so "1234567890123456" gives "12345678"; a null or shorter
     * serial gives an empty string.
     */
    public String productCode() {
        String pc = "";
        if (serialNumber != null && serialNumber.length() >= 8) pc = serialNumber.substring(0, 8);
        return pc;
    }

    public String drsDeviceModel() {
        return drsDeviceModel(productType);
    }

    /**
     * The brand label comes from the four application brand checks in order, so a later match
     * overrides an earlier one, and no match leaves it empty. Only the washer and washer_dryer
     * types get a model, "washing-machine-" followed by the label; every other type gives an empty
     * string. A null type throws at equalsIgnoreCase.
     */
    public static String drsDeviceModel(String prt) {

        String brand = "";

        if (CandyApplication.isCandy()) brand = "candy";
        if (CandyApplication.isHoover()) brand = "hoover";
        if (CandyApplication.isRosieres()) brand = "rosieres";
        if (CandyApplication.isJinling()) brand = "jinling";

        if (prt.equalsIgnoreCase(CANDY_APPLIANCE_WASHER)) return "washing-machine-".concat(brand);
        if (prt.equalsIgnoreCase(CANDY_APPLIANCE_WASHER_DRYER)) return "washing-machine-".concat(brand);
        return "";
    }

    /**
     * False in this class; subclasses can override it.
     */
    public Boolean supportsAmazonDRS() {
        return false;
    }

    /**
     * True when lwa_access_token is non-null and non-empty.
     */
    public boolean hasEnabledAmazonDRS() {
        return !(this.lwa_access_token == null || lwa_access_token.length() <= 0);
    }

    /**
     * Persists the token for this uid, writing an empty string in place of null.
     */
    public void upadateLwa_access_token() {
        Persistence.updateConfiguredAppliancelwa_access_token(uid, lwa_access_token == null ? "" : lwa_access_token, ctx);
    }

    /**
     * Fetches this uid's record from the server. On success the record is applied and persisted
     * through updateWithServerDictionary before the caller's delegate sees it; on failure only the
     * delegate is called.
     */
    public void downloadUpdateAndSaveAppliance(final RemoteApplianceInterface deledate) {
        ConnectionManager.getApplianceWithUID(uid, ctx, new RemoteApplianceInterface() {
            @Override
            public void onApplianceNotFound(Throwable error) {
                deledate.onApplianceNotFound(error);
            }

            @Override
            public void onApplianceFound(JSONObject appliance_json) {
                updateWithServerDictionary(appliance_json);
                deledate.onApplianceFound(appliance_json);
            }
        });
    }

    /**
     * Broadcasts on the main thread through LocalBroadcastManager: the action is the type's text,
     * UID carries this appliance's uid, and RESPONSE carries the response as JSON text only when
     * one is given, so receivers parse it back themselves. Errors while building or sending are
     * printed and dropped.
     */
    void sendNotification(final NotificationType type, final JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(type.toString());
                    intent.putExtra(NotificationType.UID, uid);
                    if (response != null) intent.putExtra(NotificationType.RESPONSE, response.toString());
                    LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Internal calls return at once. Otherwise the counters string is taken from
     * appliance_statistic.payload.counters and handed to remoteStatistics; a missing step throws
     * JSONException from the getters and ends the method.
     */
    public void updateStatistics(JSONObject response, boolean internal) {
        if (internal) return;
        try {
            JSONObject statistic = response.getJSONObject("appliance_statistic");
            if (statistic == null) return;
            JSONObject payload = statistic.getJSONObject("payload");
            if (payload == null) return;
            String counters = payload.getString("counters");
            if (counters == null) return;
            remoteStatistics(counters);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getLoadCapacity() {
        return loadCapacity;
    }

    public void setLoadCapacity(String loadCapacity) {
        this.loadCapacity = loadCapacity;
    }

    /**
     * Parses loadCapacity tolerantly: a comma becomes a dot, then everything except digits and
     * dots is dropped, so "8,5 kg" gives 8.5. Text left empty, or with two dots such as "1.2.3",
     * fails to parse, and the default 8.0 is kept.
     */
    public double getLoadCapacityValue() {
        double loadCapacityValue = DEFAULT_LOAD_CAPACITY_VALUE;
        if (this.loadCapacity == null) return loadCapacityValue;
        try {
            loadCapacityValue = Double.parseDouble(this.loadCapacity.replace(",", ".").trim().replaceAll("[^\\d.]", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadCapacityValue;
    }
    /**
     * Removes every space, then splits on "|", so "a | b|c" gives [a, b, c]. Null is treated as
     * empty text and gives a one-element array holding an empty string.
     */
    public static String[] getAttributesSplitted(String str) {
        if (str == null) str = "";
        return str.replace(" ", "").split("\\|");
    }

    /**
     * True for wifi, wifible and dual connectivity, in any case; nfc and all others give false.
     * connectivity must be non-null.
     */
    public boolean hasWiFiModule() {

        if (this.connectivity.equalsIgnoreCase(WIFI)) return true;
        if (this.connectivity.equalsIgnoreCase(WIFIBLE)) return true;
        if (this.connectivity.equalsIgnoreCase(DUAL)) return true;
        return false;
    }

    // serial digits 8-10 are the year, 10-12 the week
    public static boolean isManufacturingDateEqualOrGreater(String serial, int totYear, int totWeek) {
        // Needs more than 12 characters. A later year always passes, and the same year passes when
        // the week is at least totWeek. With totYear 20 and totWeek 10: year 21 week 01 passes, 20
        // week 12 passes, 20 week 09 fails, and 19 week 50 fails.
        if (serial == null || serial.length() <= 12) return false;

        int year, week;
        year = Utility.parseInt(serial.substring(8, 10));
        week = Utility.parseInt(serial.substring(10, 12));

        if (year > totYear) return true;
        return year >= totYear && week >= totWeek;
    }

    /**
     * Stores the statistics text in per-uid preferences under ApplianceStatisticsKey, which
     * getStoredStatistics reads.
     */
    private void setStatistics(String statistics) {
        Persistence.setPreferanceInfo(uid, "ApplianceStatisticsKey", statistics, ctx);
        CNYLog.d("[statistics]", "Saving Statistics for " + productType + " " + statistics);
    }

    /**
     * Null is ignored. Otherwise the text is saved locally, listeners are told, and the statistics
     * field is pushed to the server with empty completion callbacks, so the outcome of the upload
     * is not acted on.
     */
    public void setStoredStatistics(String stats) {
        if (stats == null) return;
        this.setStatistics(stats);
        this.notifyStatusListeners();
        ConnectionManager.updateApplianceWithField(uid, "statistics", stats, ctx, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void remoteStatistics(String stats) {
        // to override
    }

    public String getStoredStatistics() {
        String stats = Persistence.getPreferanceInfo(uid, "ApplianceStatisticsKey", ctx);
        return stats;
    }

    /**
     * Posts the download to the main thread using the passed appliance's interface type, product
     * type and connectivity rather than this object's, with a fixed brand string.
     */
    public void downloadWasherDownloadablePrograms(final CandyAppliance washer, final CandyDTProgramsDownloadInterface delegate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectionManager.downloadDTDownloadablePrograms(washer, "candy", washer.interfaceType, washer.productType, washer.connectivity, ctx, delegate, null);

            }
        });
    }

    private void setSettings(String settings) {
        Persistence.setPreferanceInfo(uid, "ApplianceSettingsKey", settings, ctx);
        CNYLog.d("[Settings]", "Saving Settings for " + productType + " " + settings);
    }

    /**
     * Same steps as setStoredStatistics, for the appliance_settings field stored under
     * ApplianceSettingsKey.
     */
    public void setStoredSettings(String settings) {
        if (settings == null) return;
        this.setSettings(settings);
        this.notifyStatusListeners();
        ConnectionManager.updateApplianceWithField(uid, "appliance_settings", settings, ctx, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public String getStoredSettings() {
        String settings = Persistence.getPreferanceInfo(uid, "ApplianceSettingsKey", ctx);
        return settings;
    }

    /**
     * Maps a product-type string to a short key, or to an empty string for unlisted types such as
     * vacuum_cleaner and washer_fat. A null argument throws NullPointerException, as any switch on
     * a null String does.
     */
    public static String getApplianceKey(String prodType) {
        switch (prodType) {
            case CANDY_APPLIANCE_SOUS_VIDE:
                return "SV";
            case CANDY_APPLIANCE_TUMBLE_DRYER:
                return "TD";
            case CANDY_APPLIANCE_FRIDGE:
                return "FRE";
            case CANDY_APPLIANCE_WINECOOLER:
                return "WC";
            case CANDY_APPLIANCE_WASHER:
                return "WM";
            case CANDY_APPLIANCE_SMART_STEAM:
                return "SS";
            case CANDY_APPLIANCE_MW_OVEN:
                return "MW";
            case CANDY_APPLIANCE_COOKTOP:
                return "IH";
            case CANDY_APPLIANCE_HOOD:
                return "HO";
            case CANDY_APPLIANCE_OVEN:
                return "OV";
            case CANDY_APPLIANCE_WASHER_DRYER:
                return "WD";
            case CANDY_APPLIANCE_DISHWASHER:
                return "DW";
            case CANDY_APPLIANCE_CHEST_FREEZER:
                return "REF";
            default:
                return "";
        }
    }

    /**
     * NFC connectivity allows washer, washer-dryer, tumble dryer and dishwasher; wifible allows
     * only washer and washer-dryer; every other connectivity gives false. connectivity must be
     * non-null.
     */
    public boolean doesApplianceSupportDG() {
        boolean ok = false;
        if (this.connectivity.equalsIgnoreCase(CandyAppliance.NFC)) {
            if (productType.equalsIgnoreCase(CANDY_APPLIANCE_WASHER) ||
                    productType.equalsIgnoreCase(CANDY_APPLIANCE_WASHER_DRYER) ||
                    productType.equalsIgnoreCase(CANDY_APPLIANCE_TUMBLE_DRYER) ||
                    productType.equalsIgnoreCase(CANDY_APPLIANCE_DISHWASHER)) ok = true;

        } else if (this.connectivity.equalsIgnoreCase(CandyAppliance.WIFIBLE)) {
            if (productType.equalsIgnoreCase(CANDY_APPLIANCE_WASHER) || productType.equalsIgnoreCase(CANDY_APPLIANCE_WASHER_DRYER))
                ok = true;
        }
        return ok;
    }

    /**
     * Stored per uid through the application context; returns whatever was saved, possibly null.
     */
    public String getChatbotLanguage() {
        String lang = Persistence.getPreferanceInfo(this.uid, "ChatBotLanguage", CandyApplication.getAppContext());
        return lang;
    }

    /**
     * postValue lets this run from any thread; observers of languageBotChanged receive true on the
     * main thread.
     */
    public void setChatbotLanguage(String lang) {
        Persistence.setPreferanceInfo(this.uid, "ChatBotLanguage", lang, CandyApplication.getAppContext());
        languageBotChanged.postValue(true);
    }

    public String[] getChatBotLanguages() {
        return new String[]{"it", "en", "es", "fr", "de", "ru"};
    }

    /**
     * Saved as the text "true" or "false" and read back case-insensitively by isChatbotDisabled.
     */
    public void setChatbotDisabled(boolean disabled) {
        String value = disabled ? "true" : "false";
        Persistence.setPreferanceInfo(this.uid, "ChatBotDisabled", value, CandyApplication.getAppContext());
        languageBotChanged.postValue(true);
    }

    /**
     * An appliance without chatbot support always counts as disabled; with support, a missing
     * setting means enabled.
     */
    public boolean isChatbotDisabled() {
        if (!isChatbotSupported()) return true;
        String value = Persistence.getPreferanceInfo(this.uid, "ChatBotDisabled", CandyApplication.getAppContext());
        if (value == null) value = "false";
        return value.equalsIgnoreCase("true");
    }

    public boolean isChatbotSupported() {
        return ChatbotManagerV2.isChatbotSupported(this);
    }

    public boolean applianceDownloadStaticResources() {
        return false;
    }
    /*********************************
     * METHODS TO BE OVERRIDED
     * NON ABSTRACT INTERNALS
     *********************************/
    // to override from delegates
    protected void enqueueCommand(CandyCommand command) {
    }

    /**
     * Returns null in this class, which makes updateStatusFromDB stop without restoring anything.
     */
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject json) {
        return null;
    }

    /**
     * Runs once on the updatesEnabler thread: it clears skipUpdates, which is visible to the main
     * thread through volatile, so requestStatus polls again, then cancels and drops its own timer.
     */
    public class UpdateEnabler extends TimerTask {

        @Override
        public void run() {
            CNYLog.d("[updateSettings]", "updateSettings riabilitati enable updates!");
            skipUpdates = false;
            CNYLog.d("[updateSettings]", "skipUpdates = false");
            stopUpdatesEnabler();
        }
    }

    /**
     * Ticks every 5 s, with the first tick due as soon as startSanityTimer schedules it. While
     * needToWakeup is true it keeps waiting; once it is false, the task closes the send window,
     * posts elaborateCommandsInQueue to the main thread to send the next command, and cancels its
     * timer.
     */
    class SanityTaskTimer extends TimerTask {

        @Override
        public void run() {
            // check if is pending
            if (CandyAppliance.this.needToWakeup) {
                return; // will wait to make app alive locally
            }
            // Cleared before the post so the posted elaborateCommandsInQueue is allowed to send.
            CandyAppliance.this.sanityCheckActive = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    elaborateCommandsInQueue();
                }
            });

            stopSanityTimer();
        }
    }
}
