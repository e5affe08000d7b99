/*
 * Keeps the app's local state behind one lazily created instance and many static helpers.
 * Credentials and token fields go to CandyCacheDataManager, and enrollment data, profile fields,
 * cache timestamps and a comma-separated status list go to Persistence extra info. The shared
 * static appliances list is filled from the local database by AsyncTasks. Creating the instance
 * starts the first load, which boots every appliance, calls dataReady on registered listeners and
 * then sets startedYet. The typed getters all search that list, mostly through get(type, conn).
 * The enrollment getters return values from an already loaded Wi-Fi appliance before any
 * temporarily stored encrypted value.
 */
package it.pelralix.core.datamanager;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.FacebookSdk;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasher;
import it.pelralix.core.activities.outofthebox.login.OOTB_01_LoginActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.connectionmanager.AuthLoginInterface;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyCooktop;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.appliances.CandyFridgeDual;
import it.pelralix.core.models.appliances.CandyFridgeNFC;
import it.pelralix.core.models.appliances.CandyHood;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.appliances.CandyStaticAppliance;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTechAxi;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDryerNFC;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.salesforce.SalesforceHelper;
import it.pelralix.core.shared.analytics.CNYAnalytics;
import it.pelralix.core.shared.utils.CNYLog;
import it.pelralix.core.washer.axibianca.interfaces.NewProgramCallback;
import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class CandyDataManager {

    /**
     * Status tokens like this one are entries in the list stored under APP_STATUS, and the other
     * constants are Persistence extra-info keys.
     */
    public static String APP_STATUS_WAIT_FOR_BLEON = "turn.on.ble";
    /**
     * These four keys hold the enrollment network values, each passed through
     * CandyCacheDataManager.encrypt unless it was taken from a configured appliance;
     * clearEnrollmentTempData removes all four.
     */
    public static final String __ENROLLMENT_TEMP_PASSWORD = "enrollment.net.password";
    public static final String __ENROLLMENT_TEMP_SSID = "enrollment.net.ssid";
    public static final String __ENROLLMENT_TEMP_SECURITY = "enrollment.net.security";
    public static final String __ENROLLMENT_TEMP_ENCRYPTION = "enrollment.net.encription";
    private static final String __DEFAULT_PASSWORD = "app.net.default.password";
    /**
     * Key of the comma-separated status string that getAppStatus splits and writeAppStatus
     * rebuilds; the APP_STATUS_* values are the tokens kept in it.
     */
    public static final String APP_STATUS = "app.status";
    public static final String APP_STATUS_ALREADY_ENROLLED_SOMETHING = "already.enrolled.something";
    public static final String APP_STATUS_USER_LOGGED = "user.logged";
    public static final String APP_STATUS_NOT_READY_TO_ENROLL_SOMETHING = "not.ready.to.enroll.something";
    public static final String APP_STATUS_WILL_DIRECT_CONNECT = "will.direct.connect";
    public static final String APP_STATUS_ENROLLING_APPLIANCE = "enrolling.appliance";
    public static final String APP_STATUS_WAIT_FOR_APPLIANCE = "wait.for.appliance";
    public static final String APP_STATUS_WAIT_FOR_HOMEINTERNET = "wait.for.homeinternet";
    public static final String APP_STATUS_APPLIANCE_CONFIRMED = "confirmed.appliance";
    /**
     * Plain-text enrollment values; clearEnrollmentTempData removes the date, serial, type, model,
     * uid, ip, mac and expected-connectivity keys.
     */
    public static final String ENROLLMENT_TMP_DATE = "enrollment.data.tmp";
    public static final String ENROLLMENT_TMP_SERIAL = "enrollment.data.serial";
    public static final String ENROLLMENT_TMP_TYPE = "enrollment.data.type";
    public static final String ENROLLMENT_TMP_INTERFACE_TYPE = "enrollment.data.interface";
    public static final String ENROLLMENT_TMP_MODEL = "enrollment.data.model";
    public static final String COMPLETED_DNG = "user.completed.dng";
    public static final String ENROLLMENT_TMP_UID = "enrollment.data.uid";
    public static final String ENROLLMENT_DG_TMP_DATE = "enroll.dg.date";
    public static final String ENROLLMENT_DG_TMP_MODEL = "enroll.dg.model";
    public static final String ENROLLMENT_DG_TMP_SERIAL = "enroll.dg.serial";
    /**
     * Read and written only through getEnrollmentTempConnectionType and
     * setEnrollmentTempConnectionType, and kept apart from ENROLLMENT_XPECTED_CONNECTIVITY.
     */
    private static final String ENROLLMENT_TMP_CONNECTIVITY = "enroll.temp.connectivity";
    public static final String ENROLLMENT_XPECTED_CONNECTIVITY = "enrollment.expected.connection";
    public static final String ENROLLMENT_TMP_IP = "enrollment.data.ip";
    public static final String ENROLLMENT_TMP_MAC = "enrollment.data.mac";
    public static final String ENROLLMENT_CAPACITY = "enrollment.data.capacity";


    /**
     * The update*FavsTimestamp methods write the current GMT time under these keys, the clear*
     * methods remove them, and the get/set pairs pass server strings through.
     */
    public static String USER_WASHER_CACHE_TIMESTAMP = "user.washer.cache.timestamp";
    public static String USER_DISWASHER_CACHE_TIMESTAMP = "user.dishwasher.cache.timestamp";
    public static String USER_OVEN_CACHE_TIMESTAMP = "user.oven.cache.timestamp";
    /**
     * Shared by all instances and static helpers. Each loader's doInBackground replaces the whole
     * list object, so a reference taken before a reload is not the list this class uses
     * afterwards.
     */
    public static ArrayList<CandyAppliance> appliances = new ArrayList<>();

    /**
     * Profile keys written by saveUserData and read back by loadUserDataLegacy and loadUserDataBG.
     */
    public static String USER_DATA_AVATAR_URL = "user.data.avatar";
    public static String USER_DATA_PHONE = "user.data.phone";
    public static String USER_DATA_ADDRESS = "user.data.address";
    public static String USER_DATA_COUNTRY = "user.data.country";
    public static String USER_DATA_CITY = "user.data.city";
    public static String USER_DATA_FIRST_NAME = "user.data.first.name";
    public static String USER_DATA_LAST_NAME = "user.data.last.name";
    public static String USER_DATA_LOCATION_LAT = "user.location.lat";
    public static String USER_DATA_LOCATION_LON = "user.location.lon";
    /**
     * The consent flag under USER_DATA_FLURRY is stored as the text "true" or "false". Only the
     * exact text "true" reads back as enabled.
     */
    private static final String USER_DATA_PRIVACY_VERSION = "user.privacy";
    private static final String USER_DATA_FLURRY = "user.flurry";
    public static String USER_DATA_UID = "user.data.uid";

    /**
     * Created on the first getInstance(Context) call and never reset in this class.
     */
    private static CandyDataManager instance = null;
    private Context ctx;
    /**
     * Listeners for dataReady and onRefreshCompleted. registerForNotification does not add the
     * same listener twice.
     */
    private ArrayList<CandyDataManagerInterface> listRegistered = new ArrayList<>();
    /**
     * Set false when loadConfiguredAppliances starts and when a refresh cancels a running loader.
     * Set true only after a refresh's onPostExecute.
     */
    public boolean refreshedAlready;
    /**
     * Becomes true once the first load has notified listeners. From then on a new registrant is
     * called back at once.
     */
    public boolean startedYet = false;
    /**
     * The most recent loading task. refreshConfiguredAppliances cancels it before starting its
     * own.
     */
    AsyncTask<Void, Void, Void> loader;

    /**
     * Both constructors start the asynchronous appliance load at once. Until it finishes, the
     * appliance list keeps whatever it held before.
     */
    private CandyDataManager() {
        loadConfiguredAppliances(null);
    }

    private CandyDataManager(Context ctx) {
        this.ctx = ctx;
        loadConfiguredAppliances(null);
    }

    /**
     * Uses the application context, so it is usable where no Activity is at hand.
     */
    public static CandyDataManager getInstance() {
        return getInstance(CandyApplication.getAppContext());
    }

    /**
     * Only the first call creates the instance and its Context is the one stored; later calls
     * return the same object whatever Context they pass.
     */
    public static CandyDataManager getInstance(Context ctx) {
        if (instance == null)
            instance = new CandyDataManager(ctx);
        return instance;
    }


    /*
    * fa la get
     */
    public static CandyAppliance getApplianceWithType(String applianceType) {
        // Uses the static instance directly and searches with get(type), which means an exact
        // productType match first and then a prefix match.
        return instance.get(applianceType);
    }


    /**
     * Salva le informazioni relative all'username e alla password dell'utente
     * Viene modificato lo stato dell'app (status) segnalando che l'utente risulta loggato
     *
     * @param username
     * @param password
     * @param ctx
     *
     */
    public static void markUserLogged(String username, String password, Context ctx) {
        // The username is stored under key "a" with the flag false, and the password under "d"
        // with the flag true. getUsername and getUserpassword read them back with the same flags.
        CandyCacheDataManager.getInstance(ctx).setValue("a", username, false);
        CandyCacheDataManager.getInstance(ctx).setValue("d", password, true);
        // updateAppStatus adds the token only if it is absent, so logging in again leaves a single
        // entry.
        updateAppStatus(APP_STATUS_USER_LOGGED, ctx);
    }

    /**
     * Recupera lo username salvato; in demo restituisce l'indirizzo dell'utente demo
     *
     * @param ctx
     * @return
     */
    public static String getUsername(Context ctx) {
        // In demo mode a fixed address is returned, chosen by the brand checks, with a generic
        // fallback when none matches; the stored value is not read.
        if (CandyApplication.isDemo(ctx)){
            if (CandyApplication.isHoover())
                return "samgrey@brand-one.example";
            else if (CandyApplication.isRosieres())
                return "leamoreau@brand-two.example";
            else if (CandyApplication.isCandy())
                return "robingreen@brand-three.example";
            else
                return "demo@brand-three.example";
        }
        return CandyCacheDataManager.getInstance(ctx).getValue("a",false);
    }

    /**
     * Salva lo username di un utente (stringa vuota in demo)
     *
     * @param username
     * @param ctx
     *
     */
    public static void setUsername(String username, Context ctx) {
        String tmp = username;
        // In demo mode an empty string is written, which replaces any username stored before.
        if (CandyApplication.isDemo(ctx)) tmp = "";
        CandyCacheDataManager.getInstance(ctx).setValue("a", tmp, false);
    }

    /*
    * fa la get della password user dal safe storage. Se è demo, è stringa vuota
     */
    public static String getUserpassword(Context ctx) {
        // Demo mode reports an empty password without touching storage.
        if (CandyApplication.isDemo(ctx)) return "";
        return CandyCacheDataManager.getInstance(ctx).getValue("d", true);
    }

    /*
    * fa il set della password (stringa vuota in demo)
     */
    public static void setUserpassword(String pwd, Context ctx) {
        String toSet = pwd;
        // As with setUsername, demo mode overwrites the stored value with an empty string.
        if (CandyApplication.isDemo(ctx)) toSet = "";
        CandyCacheDataManager.getInstance(ctx).setValue("d", toSet, true);
    }


    /**
     * Salva le informazioni relative al token. Conserva: un token, il tipo di token e la data di scadenza
     * @param token
     * @param tokenType
     * @param expiration
     * @param ctx
     */
    public static void storeTokenData(String token, String tokenType, Date expiration, Context ctx) {
        // The Date becomes an SQL-style string through Persistence, so loadTokenExpirationDate can
        // turn it back with sqlStringToDate.
        storeTokenData(token, tokenType, Persistence.dateToSQLString(expiration), ctx);
    }


    public static void storeTokenData(String token, String tokenType, String expiration, Context ctx) {
        // The token, its type and its expiration are stored under "c", "f" and "i", all three with
        // the flag true.
        CandyCacheDataManager.getInstance(ctx).setValue("c", token, true);
        CandyCacheDataManager.getInstance(ctx).setValue("f", tokenType, true);
        CandyCacheDataManager.getInstance(ctx).setValue("i", expiration, true);
    }

    public static String loadToken(Context ctx) {
        // The live token comes from SalesforceHelper's JWT, not from the value stored by
        // storeTokenData. Demo mode yields an empty string.
        if (CandyApplication.isDemo(ctx)) return "";
        return SalesforceHelper.getJWT();
    }

    public static String loadOldToken(Context ctx) {
        // Returns the value stored by storeTokenData. In demo mode it returns null, whereas
        // loadToken returns an empty string.
        if (CandyApplication.isDemo(ctx)) return null;
        return CandyCacheDataManager.getInstance(ctx).getValue("c", true);
    }

    public static String loadTokenType(Context ctx) {
        return CandyCacheDataManager.getInstance(ctx).getValue("f", true);
    }


    public static Date loadTokenExpirationDate(Context ctx) {
        String toParse = CandyCacheDataManager.getInstance(ctx).getValue("i", true);
        // A missing or empty value gives null, and isTokenExpiredLegacy counts that as not
        // expired.
        if (toParse == null || toParse.equals("")) return null;
        Date toRet = Persistence.sqlStringToDate(toParse);
        return toRet;
    }

    public static String loadTokenExpirationDateString(Context ctx) {
        try {
            // Returns the raw stored string. Any exception thrown while reading is swallowed and
            // null is returned.
            return CandyCacheDataManager.getInstance(ctx).getValue("i", true);
        } catch (Exception e) {
        }
        return null;
    }

    public static void clearEnrollmentTempData(Context ctx) {
        // Order: file removal, then the plain enrollment keys, then the encrypted network keys,
        // then the enrollment status tokens.
        CandyStringUtility.deleteFile("", ctx);
        Persistence.removeExtraInfo(ENROLLMENT_TMP_DATE, ctx);
        Persistence.removeExtraInfo(ENROLLMENT_TMP_SERIAL, ctx);
        Persistence.removeExtraInfo(ENROLLMENT_TMP_TYPE, ctx);
        Persistence.removeExtraInfo(ENROLLMENT_TMP_MODEL, ctx);
        Persistence.removeExtraInfo(ENROLLMENT_TMP_UID, ctx);
        Persistence.removeExtraInfo(ENROLLMENT_TMP_IP, ctx);
        Persistence.removeExtraInfo(ENROLLMENT_TMP_MAC, ctx);
        Persistence.removeExtraInfo(ENROLLMENT_XPECTED_CONNECTIVITY, ctx);


        Persistence.removeExtraInfo(__ENROLLMENT_TEMP_SSID, ctx);
        Persistence.removeExtraInfo(__ENROLLMENT_TEMP_PASSWORD, ctx);
        Persistence.removeExtraInfo(__ENROLLMENT_TEMP_SECURITY, ctx);
        Persistence.removeExtraInfo(__ENROLLMENT_TEMP_ENCRYPTION, ctx);

        // Each removeStatus call reads, edits and rewrites the whole status string, so these four
        // calls make four writes.
        removeStatus(APP_STATUS_ENROLLING_APPLIANCE, ctx);
        removeStatus(APP_STATUS_WAIT_FOR_APPLIANCE, ctx);
        removeStatus(APP_STATUS_WAIT_FOR_HOMEINTERNET, ctx);
        removeStatus(APP_STATUS_APPLIANCE_CONFIRMED, ctx);
    }


    public static void setEnrollmentSSID(String ssidToCache, Context ctx) {
        // The received SSID is logged, and so is the value that ends up stored.
        CNYLog.d("[datamng]", "setEnrollmentSSID() = " + ssidToCache, ctx);
        String ssid = null;
        // se esiste già un ssid di default lo si riusa, altrimenti si cifra quello ricevuto
        if (getDefaultSSID(ctx) != null) {
            // When a loaded Wi-Fi appliance has an SSID, that value is stored as returned, without
            // an encrypt call. getEnrollmentSSID returns it directly anyway.
            ssid = getDefaultSSID(ctx);
            CNYLog.d("[datamng]", "(a) setEnrollmentSSID@ssidToCache = " + ssid, ctx);
        }
        else {
            try {
                // The received value goes through stripDoubleQuote before encryption, so the
                // stored and decrypted value is the stripped one.
                String toCache = CandyStringUtility.stripDoubleQuote(ssidToCache);
                ssid = CandyCacheDataManager.getInstance(ctx).encrypt(toCache);
                CNYLog.d("[datamng]", "(b) setEnrollmentSSID@ssidToCache = " + ssid, ctx);
            } catch (Exception e) {
                // If encryption fails, nothing is written and any earlier stored SSID remains.
                e.printStackTrace();
                return;
            }
        }
        Persistence.setExtraInfo(__ENROLLMENT_TEMP_SSID, ssid, ctx);
    }

    public static String getEnrollmentSSID(Context ctx) {
        // While a Wi-Fi appliance with an SSID is in the list, the temporarily stored value is
        // never consulted.
        if (getDefaultSSID(ctx) != null)
            return getDefaultSSID(ctx);

        String toRet = "";

        // The stored value is decrypted. A decryption failure returns null rather than an empty
        // string, so callers must handle null.
        String encrypted = Persistence.getExtraInfo(__ENROLLMENT_TEMP_SSID, ctx);
        try {
            toRet = CandyCacheDataManager.getInstance(ctx).decrypt(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return toRet;
    }


    public static void removeEnrolledSSID(Context ctx) {
        Persistence.removeExtraInfo(__ENROLLMENT_TEMP_SSID, ctx);
    }


    /**
     * Cifra la password e la salva come password temporanea di enrollment,
     * a meno che non ne esista già una per un elettrodomestico connettibile.
     * @param cleanedPassword
     * @param ctx
     */
    public static void setEnrollmentPassword(String cleanedPassword, Context ctx) {
        String password = null;
        // getSsidPassword decrypts the per-appliance secret and is called twice here. The
        // decrypted result is written without a further encrypt call.
        if (getSsidPassword(ctx) != null)
            password = getSsidPassword(ctx);
        else {
            try {
                password = CandyCacheDataManager.getInstance(ctx).encrypt(cleanedPassword);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        Persistence.setExtraInfo(__ENROLLMENT_TEMP_PASSWORD, password, ctx);
    }

    public static String getEnrollmentPassword(Context ctx) {
        // A secret found for a configured Wi-Fi appliance wins over the temporary value.
        if (getSsidPassword(ctx) != null)
            return getSsidPassword(ctx);

        String toRet = "";
        // Mirrors getEnrollmentSSID: the stored value is decrypted, and a failure gives null.
        String encrypted = Persistence.getExtraInfo(__ENROLLMENT_TEMP_PASSWORD, ctx);
        try {
            toRet = CandyCacheDataManager.getInstance(ctx).decrypt(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return toRet;
    }

    public static void setEnrollmentSecurity(int enrollmentSecurity, Context ctx) {
        String security = null;
        // A security string from the first connectable appliance is stored as it is.
        if (getDefaultSecurityString(ctx) != null)
            security = getDefaultSecurityString(ctx);
        else {
            try {
                // The int is turned into its decimal text before encryption, for example 3 becomes
                // "3"; getEnrollmentSecurity parses it back with intValue.
                String string = "" + enrollmentSecurity;
                security = CandyCacheDataManager.getInstance(ctx).encrypt(string);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        Persistence.setExtraInfo(__ENROLLMENT_TEMP_SECURITY, security, ctx);
    }

    public static int getEnrollmentSecurity(Context ctx) {
        // The appliance's security string takes priority and is parsed to an int.
        if (getDefaultSecurityString(ctx) != null) return CandyStringUtility.intValue(getDefaultSecurityString(ctx));

        String encrypted = Persistence.getExtraInfo(__ENROLLMENT_TEMP_SECURITY, ctx);
        String toRet = null;
        try {
            toRet = CandyCacheDataManager.getInstance(ctx).decrypt(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            // A decryption failure returns -1, the same value getDefaultSecurity uses when no
            // connectable appliance exists.
            return -1;
        }
        return CandyStringUtility.intValue(toRet);
    }



    public static void setEnrollmentTempType(String type, Context ctx) {
        // The temporary type, interface, date, model, connection, serial and uid values are stored
        // in plain text, unlike the SSID, password and security values.
        Persistence.setExtraInfo(ENROLLMENT_TMP_TYPE, type, ctx);
    }

    public static String getEnrollmentTempType(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_TMP_TYPE, ctx);
    }


    /**
     * The interface type has its own key, separate from the appliance type.
     */
    public static void setEnrollmentTempInterface(String type, Context ctx) {
        Persistence.setExtraInfo(ENROLLMENT_TMP_INTERFACE_TYPE, type, ctx);
    }

    public static String getEnrollmentTempInterface(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_TMP_INTERFACE_TYPE, ctx);
    }


    public static void setEnrollmentTempDate(String enrollmentDate, Context ctx) {
        Persistence.setExtraInfo(ENROLLMENT_TMP_DATE, enrollmentDate, ctx);
    }

    public static String getEnrollmentTempDate(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_TMP_DATE, ctx);
    }


    public static void setEnrollmentTempModel(String model, Context ctx) {
        Persistence.setExtraInfo(ENROLLMENT_TMP_MODEL, model, ctx);
    }

    public static String getEnrollmentTempModel(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_TMP_MODEL, ctx);
    }


    /**
     * Stores under the private ENROLLMENT_TMP_CONNECTIVITY key; the expected connection type uses
     * ENROLLMENT_XPECTED_CONNECTIVITY.
     */
    public static void setEnrollmentTempConnectionType(String connection, Context ctx) {
        Persistence.setExtraInfo(ENROLLMENT_TMP_CONNECTIVITY, connection, ctx);
    }

    public static String getEnrollmentTempConnectionType(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_TMP_CONNECTIVITY, ctx);
    }

    public static void setEnrollmentExpectedConnectionType(String connection, Context ctx) {
        Persistence.setExtraInfo(ENROLLMENT_XPECTED_CONNECTIVITY, connection, ctx);
    }

    public static String getEnrollmentExpectedConnectionType(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_XPECTED_CONNECTIVITY, ctx);
    }


    /**
     * The code is stored exactly as given and read back by getEnrollmentTempSerial.
     */
    public static void setEnrollmentTempSerial(String fullCode, Context ctx) {
        Persistence.setExtraInfo(ENROLLMENT_TMP_SERIAL, fullCode, ctx);
    }

    public static String getEnrollmentTempUID(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_TMP_UID, ctx);
    }

    public static void setEnrollmentTempUID(String uid, Context ctx) {
        Persistence.setExtraInfo(ENROLLMENT_TMP_UID, uid, ctx);
    }

    public static String getEnrollmentTempSerial(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_TMP_SERIAL, ctx);
    }

    /**
     * In demo il token non scade mai, altrimenti verifica la scadenza del JWT
     * @param ctx
     * @return
     */
    public static boolean isTokenExpired(Context ctx) {
        // Demo mode never reports expiry; otherwise the JWT held by SalesforceHelper decides.
        if (CandyApplication.isDemo(ctx)) return false;
        return SalesforceHelper.isJWTExpired();
    }

    /**
     * Non più utilizzato: effettua un controllo sulla data per verificare la scadenza del token
     * @return
     */
    private static boolean isTokenExpiredLegacy() {
        Context ctx = CandyApplication.getAppContext();
        // Relies on the stored expiration date rather than the JWT.
        Date expiration = loadTokenExpirationDate(ctx);
        if (expiration == null) return false;
        // The token counts as expired when the stored instant is strictly before now.
        return expiration.before(new Date());
    }

    /**
     * Recupera la lista degli stati dell'app, salvati come stringa separata da virgole
     * @param __ctx
     * @return
     */
    public static ArrayList<String> getAppStatus(Context __ctx) {
        // Builds a new list on every call, so changes to the result are not saved unless they are
        // written back with writeAppStatus.
        ArrayList<String> tmp = new ArrayList<String>();
        String status = "";
        try {
            // A failed read keeps status as "" and a null value is skipped below; both give an
            // empty list.
            status = Persistence.getExtraInfo(APP_STATUS, __ctx);
        } catch (Exception e) { }
        if (status != null && !status.equals("")) {
            // String.split drops trailing empty strings, so the stored
            // "user.logged,confirmed.appliance," gives exactly two entries.
            String[] statuses = status.split(",");
            for (int i = 0; i < statuses.length; i++) {
                tmp.add(statuses[i]);
            }
        }
        return tmp;
    }

    public static ArrayList<String> updateAppStatus(String newStatus, Context __ctx) {
        // Read-modify-write of the whole stored string, with no locking around it.
        ArrayList<String> actualStatus = getAppStatus(__ctx);
        if (!actualStatus.contains(newStatus))
            actualStatus.add(newStatus);
        writeAppStatus(actualStatus, __ctx);
        return actualStatus;
    }

    /**
     * Salva gli stati dell'app come stringa separata da virgole
     * @param actualStatus
     * @param __ctx
     */
    private static void writeAppStatus(ArrayList<String> actualStatus, Context __ctx) {
        // Every entry gets a trailing comma, so [a, b] is written as "a,b,", and an empty list is
        // written as "". getAppStatus reads both back correctly.
        StringBuilder sb = new StringBuilder();
        for (String existingStatus : actualStatus) {
            sb.append(existingStatus);
            sb.append(',');
        }
        Persistence.setExtraInfo(APP_STATUS, sb.toString(), __ctx);
    }

    public static ArrayList<String> removeStatus(String statusToRemove, Context __ctx) {
        ArrayList<String> actualStatus = getAppStatus(__ctx);
        // ArrayList.remove(Object) drops the first equal entry, which is enough because
        // updateAppStatus never adds duplicates. The list is rewritten even when the token was
        // absent.
        if (actualStatus.contains(statusToRemove)) actualStatus.remove(statusToRemove);
        writeAppStatus(actualStatus, __ctx);
        return actualStatus;
    }

    public static boolean checkAppStatus(String statusToCheck, Context __ctx) {
        ArrayList<String> actualStatus = getAppStatus(__ctx);
        return actualStatus.contains(statusToCheck);
    }

    /**
     * Richiama il metodo per salvare un elettrodomestico nella tabella relativa
     * @param appliance
     * @param ctx
     */
    public static void saveConfiguredAppliance(CandyAppliance appliance, Context ctx) {
        Persistence.insertConfiguredAppliance(appliance, ctx);
    }


    public static CandyAppliance getExtractAppliance(String demoApplianceType){
        // Searches with no connectivity: first an exact productType match, then a prefix match.
        return CandyDataManager.getInstance().get(demoApplianceType);
    }



    public static CandyAppliance getExtractAppliance(String demoConnectivity, String demoApplianceType){
        // In demo mode, when nothing matches and the type has no "_dual", the search is retried
        // with that suffix, for example "oven" becomes "oven_dual".
        CandyAppliance toRet = getInstance().get(demoApplianceType);
        if (toRet==null && demoApplianceType!=null && !demoApplianceType.contains("_dual") && CandyApplication.isDemo(CandyApplication.getAppContext())){
            String dual = String.format("%s_dual", demoApplianceType);
            toRet = getInstance().get(dual);
        }
        // The match is returned when it has no connectivity or when its connectivity equals the
        // requested one ignoring case, so "WIFI" matches "wifi"; any other connectivity gives
        // null.
        if (toRet==null || toRet.connectivity==null || toRet.connectivity.equalsIgnoreCase(demoConnectivity))
            return toRet;
        return null;
    }


    public static void updateEnrollingAppliance(String uid, String ip, String mac, Context ctx) {
        Persistence.updateEnrollingAppliance(uid, ip, mac, ctx);
    }

    /**
     * Marca l'elettrodomestico con il flag Ready
     * @param appliance
     * @param ctx
     */
    public static void markApplianceReady(CandyAppliance appliance, Context ctx) {
        Persistence.markApplianceReady(appliance, ctx);
    }

    /**
     * Scrive nel log lo stato dell'app
     * @param ctx
     */
    public static void debugLogExtraEnrollmentInfo(Context ctx) {
        // Logs a newline, the label and the status list in ArrayList.toString form, such as
        // "[user.logged]", under the "[info]" tag.
        String appStatus = getAppStatus(ctx).toString();
        StringBuilder sb = new StringBuilder();
        String newLine = "\n";
        sb.append(newLine);
        sb.append("app status: ");
        sb.append("   ");
        sb.append(appStatus);
        CNYLog.d("[info]", sb.toString(), ctx);
    }

    /**
     * Salva i dati di un utente
     * @param userData
     * @param __ctx
     */
    public static void saveUserData(CandyUserData userData, Context __ctx) {
        // A null userData writes nothing, but the analytics user property is still set below.
        if (userData != null) {
            Persistence.setExtraInfo(USER_DATA_UID,             userData.getUid(),                              __ctx);
            // All profile text fields go through normalize before storage; the uid is stored as
            // received.
            Persistence.setExtraInfo(USER_DATA_FIRST_NAME,      CandyStringUtility.normalize(userData.getFirstName()),         __ctx);
            Persistence.setExtraInfo(USER_DATA_LAST_NAME,       CandyStringUtility.normalize(userData.getLastName()),          __ctx);
            Persistence.setExtraInfo(USER_DATA_ADDRESS,         CandyStringUtility.normalize(userData.getAddress()),           __ctx);
            Persistence.setExtraInfo(USER_DATA_CITY,            CandyStringUtility.normalize(userData.getCity()),              __ctx);
            Persistence.setExtraInfo(USER_DATA_COUNTRY,         CandyStringUtility.normalize(userData.getCountry()),           __ctx);
            Persistence.setExtraInfo(USER_DATA_PHONE,           CandyStringUtility.normalize(userData.getPhone()),             __ctx);
            Persistence.setExtraInfo(USER_DATA_AVATAR_URL,      CandyStringUtility.normalize(userData.getAvatar()),            __ctx);
            Persistence.setExtraInfo(USER_DATA_PRIVACY_VERSION, CandyStringUtility.normalize(userData.acceptedPrivacyVer),    __ctx);
            Persistence.setExtraInfo(USER_DATA_LOCATION_LAT,    CandyStringUtility.normalize(userData.homeLatitude),           __ctx);
            Persistence.setExtraInfo(USER_DATA_LOCATION_LON,    CandyStringUtility.normalize(userData.homeLongitude),          __ctx);
            // Stored as text so that isFlurryEnabled and the loaders can compare it with "true".
            Persistence.setExtraInfo(USER_DATA_FLURRY,          userData.acceptedFlurry ? "true" : "false",     __ctx);

            // The password and username are overwritten only when the new value is non-empty, so
            // partial user data keeps the stored credentials.
            if (userData.getPassword() != null && !userData.getPassword().isEmpty()) {
                setUserpassword(userData.getPassword(), __ctx);
            }

            if (userData.getEmail() != null && !userData.getEmail().isEmpty()) {
                setUsername(userData.getEmail(), __ctx);
            }
        }
        // Runs after the profile is saved, whether or not userData was null.
        CNYAnalytics.setUserProperty();
    }


    public static void saveUserHome(String lat, String lon, Context ctx) {
        String toRetLat = lat;
        String toRetLon = lon;
        try {
            // Latitude and longitude are encrypted separately. If either fails, its plain input
            // value is stored instead.
            toRetLat = CandyCacheDataManager.getInstance(ctx).encrypt(lat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            toRetLon = CandyCacheDataManager.getInstance(ctx).encrypt(lon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Persistence.setExtraInfo(USER_DATA_LOCATION_LAT, toRetLat, ctx);
        Persistence.setExtraInfo(USER_DATA_LOCATION_LON, toRetLon, ctx);
    }


    /**
     * In demo restituisce direttamente i dati legacy, altrimenti li completa tramite SalesforceHelper
     * @param __ctx
     *
     * @return CandyUserData
     */
    public static CandyUserData loadUserData(Context __ctx) {
        // The demo check uses the application context rather than __ctx.
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            return loadUserDataLegacy();
        } else {
            // Outside demo mode, the locally stored data is handed to
            // SalesforceHelper.fillCandyUserData and its result is returned as it is.
            CandyUserData unpackedData = SalesforceHelper.fillCandyUserData(loadUserDataLegacy());
            return unpackedData;
        }
    }


    /**
     * Carica le informazioni salvate di un utente (o quelle dell'utente demo), comprensive di dati sulla posizione,
     * versione della privacy policy accettata, password ed email
     *
     * @return CandyUserData
     */
    private static CandyUserData loadUserDataLegacy() {
        // Always reads through the application context.
        Context ctx = CandyApplication.getAppContext();
        CandyUserData uData = new CandyUserData();
        // In demo mode the uid is fixed and the name and country come from the brand checks. If no
        // brand matches, these stay empty strings.
        if (CandyApplication.isDemo(ctx)) {
            String name="";
            String surname="";
            String country="";
            if (CandyApplication.isHoover()) {
                name = "Sam";
                surname = "Grey";
                country = "IT";
            }
            else if (CandyApplication.isRosieres()) {
                name = "Lea";
                surname = "Moreau";
                country = "FR";
            }
            else if (CandyApplication.isCandy()) {
                name = "Robin";
                surname = "Green";
                country = "IT";
            }
            uData.setUid("DemoUID");
            uData.setFirstName(name);
            uData.setLastName(surname);
            uData.setCountry(country);
        } else {
            uData.setUid(Persistence.getExtraInfo(USER_DATA_UID,ctx));
            uData.setFirstName(Persistence.getExtraInfo(USER_DATA_FIRST_NAME,ctx));
            uData.setLastName(Persistence.getExtraInfo(USER_DATA_LAST_NAME,ctx));
            uData.setCountry(Persistence.getExtraInfo(USER_DATA_COUNTRY,ctx));
        }
        // The address, city, location, phone, avatar and privacy version are read from storage in
        // both modes.
        uData.setAddress(Persistence.getExtraInfo(USER_DATA_ADDRESS,ctx));
        uData.setCity(Persistence.getExtraInfo(USER_DATA_CITY,ctx));

        uData.homeLatitude = Persistence.getExtraInfo(USER_DATA_LOCATION_LAT,ctx);
        uData.homeLongitude = Persistence.getExtraInfo(USER_DATA_LOCATION_LON,ctx);

        uData.setPhone(Persistence.getExtraInfo(USER_DATA_PHONE,ctx));
        uData.setAvatar(Persistence.getExtraInfo(USER_DATA_AVATAR_URL,ctx));
        uData.acceptedPrivacyVer = Persistence.getExtraInfo(USER_DATA_PRIVACY_VERSION,ctx);

        String flurry = Persistence.getExtraInfo(USER_DATA_FLURRY,ctx);
        // Only the exact text "true" enables the flag; a missing key reads as false.
        uData.acceptedFlurry = (flurry!=null && flurry.equals("true"));

        // These getters apply demo rules of their own, returning an empty password and the demo
        // address in demo mode.
        uData.setPassword(getUserpassword(ctx));
        uData.setEmail(getUsername(ctx));
        return uData;
    }

    /**
     * Carica in background, dopo 200 ms, i dati dell'utente e li passa all'activity di login
     *
     * @param __act
     */
    public static void loadUserDataBG(final OOTB_01_LoginActivity __act) {
        // Each call creates a new Timer that runs the task once after the delay.
        Timer timer = new Timer();
        long mills = 200;

        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's thread, so onUserData is called off the main thread and the
                // activity must switch threads itself before touching views.
                Context ctx = __act;
                CandyUserData uData = new CandyUserData();
                // Unlike loadUserDataLegacy, there is no demo branch for uid, names and country,
                // and the location fields are not read.
                uData.setUid(Persistence.getExtraInfo(USER_DATA_UID,ctx));
                uData.setFirstName(Persistence.getExtraInfo(USER_DATA_FIRST_NAME,ctx));
                uData.setLastName(Persistence.getExtraInfo(USER_DATA_LAST_NAME,ctx));
                uData.setAddress(Persistence.getExtraInfo(USER_DATA_ADDRESS,ctx));
                uData.setCity(Persistence.getExtraInfo(USER_DATA_CITY,ctx));
                uData.setCountry(Persistence.getExtraInfo(USER_DATA_COUNTRY,ctx));
                uData.setPhone(Persistence.getExtraInfo(USER_DATA_PHONE,ctx));
                uData.setAvatar(Persistence.getExtraInfo(USER_DATA_AVATAR_URL,ctx));
                uData.acceptedPrivacyVer = Persistence.getExtraInfo(USER_DATA_PRIVACY_VERSION,ctx);

                String flurry = Persistence.getExtraInfo(USER_DATA_FLURRY,ctx);
                uData.acceptedFlurry = (flurry!=null && flurry.equals("true"));


                uData.setPassword(getUserpassword(ctx));
                uData.setEmail(getUsername(ctx));
                // Hands the assembled data to the login activity.
                __act.onUserData(uData);
            }
        };
        timer.schedule(timerTask, mills);
    }

    public static void updateIpForAppliance(String ip, CandyAppliance candyAppliance, Context ctx) {
        Persistence.updateIpForAppliance(ip, candyAppliance, ctx);
    }


    /**
     * Mette in pausa ogni elettrodomestico contenuto nell'ArrayList
     * @param ctx
     */
    public static void pauseAppliances(Context ctx) {
        // Acts on the list as currently loaded; appliances loaded later are not affected.
        for (CandyAppliance appliance : appliances) {
            appliance.pause();
        }
    }


    /**
     * Fa il resume di ogni elettrodomestico contenuto nell'ArrayList
     * @param ctx
     */
    public static void resumeAppliances(Context ctx) {
        for (CandyAppliance appliance : appliances) {
            appliance.resume();
        }
    }



    public static void terminateAppliances() {
        // Every appliance is terminated before the list is emptied, so none is left running
        // unreferenced.
        for (CandyAppliance appliance : appliances) {
            appliance.terminate();
        }
        appliances.clear();
    }

    /**
     * Restituisce il primo elettrodomestico con modulo Wi-Fi e un ssid
     * @return
     */
    private static CandyAppliance connectableAppliance() {
        // Returns the first appliance in list order that has a Wi-Fi module and a non-empty SSID;
        // the SSID, password and security defaults all come from it.
        for (CandyAppliance appliance : appliances) {
            if (appliance.hasWiFiModule() && appliance.ssid != null && appliance.ssid.length() > 0) {
                return appliance;
            }
        }
        return null;
    }


    public static String getDefaultSSID(Context ctx) {
        CandyAppliance appliance = connectableAppliance();
        if (appliance != null) return appliance.ssid;
        return null;
    }

    public static String applianceTypeWithSerial(String searchedSN) {
        // Returns the productType of the first appliance whose serial number equals the argument
        // exactly, or null when none does.
        for (CandyAppliance appliance : appliances) {
            if (appliance.serialNumber.equals(searchedSN)) {
                return appliance.productType;
            }
        }
        return null;
    }


    public static String getSsidPassword(Context ctx) {
        // Checks appliances with the same test as connectableAppliance, plus a non-empty uid, and
        // returns the first non-null decrypted secret. Exceptions are logged and the next
        // appliance is tried.
        for (CandyAppliance appliance : appliances) {
            if (appliance.hasWiFiModule() && appliance.ssid != null && appliance.ssid.length() > 0) {
                if (appliance.uid != null && appliance.uid.length() > 0) {
                    try {
                        String response = getSecure(appliance.uid, ctx);
                        if (response != null)
                            return response;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }


    /**
     * The appliance uid itself is the extra-info key. If encryption fails, nothing is stored.
     */
    public static void setSecure(String uid, String secure, Context ctx)  {
        try {
            String password =  CandyCacheDataManager.getInstance(ctx).encrypt(secure);
            Persistence.setExtraInfo(uid, password, ctx);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static String getSecure(String uid, Context ctx)  {
        String encrypted = Persistence.getExtraInfo(uid, ctx);
        String password = null;
        try {
            // A decryption failure returns null, which getSsidPassword treats as "try the next
            // appliance".
            password = CandyCacheDataManager.getInstance(ctx).decrypt(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return password;
    }


    public static String getDefaultSecurityString(Context ctx) {
        CandyAppliance appliance = connectableAppliance();
        // The security value is returned as a string and is not parsed here.
        if (appliance != null) return appliance.security;
        return null;
    }


    public static int getDefaultSecurity(Context ctx) {
        String security = getDefaultSecurityString(ctx);
        connectableAppliance();
        if (security == null) return -1;
        // Returns -1 when no connectable appliance exists; otherwise it parses the string with
        // intValue.
        return CandyStringUtility.intValue(security);
    }


    public static void setEnrollmentEncriptionKey(String code, Context ctx) {
        try {
            // The code is stored only in encrypted form; if encryption throws, the earlier stored
            // value stays.
            Persistence.setExtraInfo(__ENROLLMENT_TEMP_ENCRYPTION,
                    CandyCacheDataManager.getInstance(ctx).encrypt(code), ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getEnrollmentEncriptionKey(Context ctx) {
        String encrypted = Persistence.getExtraInfo(__ENROLLMENT_TEMP_ENCRYPTION, ctx);
        String ret = null;
        try {
            // Mirrors getSecure: the stored value is decrypted, and a failure gives null.
            ret = CandyCacheDataManager.getInstance(ctx).decrypt(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return ret;
    }

    public static void clearFlashValues(Context ctx) {
        CandyCacheDataManager.getInstance(ctx).clearFlash();
    }


    public static String getEnrollmentMac(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_TMP_MAC, ctx);
    }

    public static void setEnrollmentMac(String mac, Context ctx) {
        Persistence.setExtraInfo(ENROLLMENT_TMP_MAC, mac, ctx);
    }


    /**
     * The capacity is stored as plain text under ENROLLMENT_CAPACITY.
     */
    public static void setLoadCapacity(String capacity, Context ctx) {
        Persistence.setExtraInfo(ENROLLMENT_CAPACITY, capacity, ctx);
    }

    public static String getLoadCapacity(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_CAPACITY, ctx);
    }


    public static String getEnrollmentIp(Context ctx) {
        return Persistence.getExtraInfo(ENROLLMENT_TMP_IP, ctx);
    }

    public static void updateConfiguredApplianceReceiptDate(CandyAppliance appliance, String __data, Context ctx) {
        Persistence.updateConfiguredApplianceReceiptDate(appliance, __data, ctx);
    }


    public static String getWasherCacheTimestamp(Context ctx) {
        return Persistence.getExtraInfo(USER_WASHER_CACHE_TIMESTAMP, ctx);
    }


    public static String geOvenCacheTimestamp(Context ctx) {
        return Persistence.getExtraInfo(USER_OVEN_CACHE_TIMESTAMP, ctx);
    }

    public static void setOvenCacheTimestamp(String ts, Context ctx) {
        // The timestamp is logged before it is stored.
        CNYLog.d("[userupd]", "ts setted to " + ts, ctx);
        Persistence.setExtraInfo(USER_OVEN_CACHE_TIMESTAMP, ts, ctx);
    }

    public static void setWasherCacheTimestamp(String ts, Context ctx) {
        CNYLog.d("[userupd]", "ts setted to " + ts, ctx);
        Persistence.setExtraInfo(USER_WASHER_CACHE_TIMESTAMP, ts, ctx);
    }


    public static void clearWasherFavsTimestamp(Context ctx) {
        Persistence.removeExtraInfo(USER_WASHER_CACHE_TIMESTAMP, ctx);
    }

    public static void updateWasherFavsTimestamp(Context ctx) {
        // Takes the current time, converts it to GMT and formats it with serverTimestampFromDate,
        // the same steps the dishwasher and oven versions use.
        Date now = DateTimeUtility.toGMTDate(Calendar.getInstance().getTime());
        String ts = DateTimeUtility.serverTimestampFromDate(now);
        Persistence.setExtraInfo(USER_WASHER_CACHE_TIMESTAMP, ts, ctx);
    }


    public static String getDishwasherCacheTimestamp(Context ctx) {
        return Persistence.getExtraInfo(USER_DISWASHER_CACHE_TIMESTAMP, ctx);
    }


    public static void setDishwasherCacheTimestamp(String ts, Context ctx) {
        Persistence.setExtraInfo(USER_DISWASHER_CACHE_TIMESTAMP, ts, ctx);
    }

    public static void clearDishwasherCacheTimestamp(Context ctx) {
        Persistence.removeExtraInfo(USER_DISWASHER_CACHE_TIMESTAMP, ctx);
    }


    public static void updateDishWasherFavsTimestamp(Context ctx) {
        Date now = DateTimeUtility.toGMTDate(Calendar.getInstance().getTime());
        String ts = DateTimeUtility.serverTimestampFromDate(now);
        Persistence.setExtraInfo(USER_DISWASHER_CACHE_TIMESTAMP, ts, ctx);
    }

    public static void clearOvenFavsTimestamp(Context ctx) {
        Persistence.removeExtraInfo(USER_OVEN_CACHE_TIMESTAMP, ctx);
    }


    public static void updateOvenWasherFavsTimestamp(Context ctx) {
        Date now = DateTimeUtility.toGMTDate(Calendar.getInstance().getTime());
        String ts = DateTimeUtility.serverTimestampFromDate(now);
        Persistence.setExtraInfo(USER_OVEN_CACHE_TIMESTAMP, ts, ctx);
    }

    public static boolean isFlurryEnabled() {
        // Uses the same "true" test as the user-data loaders, through the application context.
        String flurry = Persistence.getExtraInfo(USER_DATA_FLURRY,CandyApplication.getAppContext());
        return (flurry!=null && flurry.equals("true"));
    }


    /**
     * Reset del database quando si passa in modalità demo
     * @param ctx
     */
    public static void resetDatabaseForDemo(Context ctx) {
        Persistence.resetDatabase(ctx);
    }

    /**
     * Iscrizione alla notifica di dati pronti; se i dati sono già pronti notifica subito
     * @param registeree
     */
    public void registerForNotification(CandyDataManagerInterface registeree) {
        // A listener already in the list is not added again.
        if (listRegistered != null && !listRegistered.contains(registeree))
        {
            listRegistered.add(registeree);
        }

        // Once the first load has finished, the listener is called at once on the caller's thread,
        // even if it was already registered.
        if (startedYet)
            registeree.dataReady();
    }


    /**
     * Cancella l'iscrizione alle notifiche
     * @param registeree
     */
    public void deregisterForNotification(CandyDataManagerInterface registeree) {
        // Null is ignored, and removing a listener that is not registered changes nothing.
        if (registeree == null) return;
        if (listRegistered != null && listRegistered.contains(registeree))
        {
            listRegistered.remove(registeree);
        }
    }

    /**
     * Carica la lista degli elettrodomestici configurati sfruttando l'AsyncTask.
     * @param callback
     */
    public void loadConfiguredAppliances(final NewProgramCallback callback) {
        // Marks refresh state as not done. The new task replaces loader without cancelling the
        // previous one.
        refreshedAlready = false;
        // doInBackground runs on a worker thread and onPostExecute on the main thread, so
        // listeners are notified on the main thread.
        loader = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                //load appliances from local db
                ArrayList<CandyAppliance> appls = Persistence.loadConfiguredAppliances(CandyApplication.getAppContext());
                Log.e("DB", "Actually updating appliances");
                // The static list is swapped for the freshly loaded one before the appliances are
                // booted.
                CandyDataManager.appliances = appls;
                CNYLog.d("[timer]", "appls " + (appls == null ? 0 : appls.size()), CandyApplication.getAppContext());
                Boolean containsWasher = false;
                for (CandyAppliance appliance : appls) {
                    // Only washers get the program callback. Every appliance, washer or not, is
                    // booted just below.
                    if (appliance != null && appliance instanceof CandyWasher) {
                        containsWasher = true;
                        CandyWasher washer = (CandyWasher) appliance;
                        washer.registerNewProgramsCallback(callback);
                    }
                    appliance.bootUp();
                }
                // The callback's failed method is called from the background thread when no
                // appliances or no washer were loaded.
                if ((appls.isEmpty() || !containsWasher) && callback != null) {
                    callback.failed();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void voids) {
                CNYLog.d("[datamng]", "will upload appliance to be ready", CandyApplication.getAppContext());
                // startedYet flips after the listeners are notified, so a listener that registers
                // from inside dataReady is added but not called at that moment.
                notifyRegisteredDataReady();
                startedYet = true;
            }
        }.execute();
    }


    /**
     * Reloads from the database and boots the appliances like the first load, but only
     * singleNotify is told, and neither refreshedAlready nor startedYet changes.
     */
    public void reLoadConfiguredAppliances(final CandyDataManagerInterface singleNotify) {
        loader = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                //load appliances from local db
                ArrayList<CandyAppliance> appls = Persistence.loadConfiguredAppliances(CandyApplication.getAppContext());
                Log.e("DB", "Actually updating appliances");
                CandyDataManager.appliances = appls;
                CNYLog.d("[timer]", "appls " + (appls == null ? 0 : appls.size()), CandyApplication.getAppContext());
                for (CandyAppliance appliance : appls) {
                    appliance.bootUp();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void voids) {
                // singleNotify is used without a null check, so callers must pass a listener.
                singleNotify.dataReady();
            }
        }.execute();
    }


    /**
     * Notifica agli iscritti che i dati degli elettrodomestici sono pronti
     */
    public void notifyRegisteredDataReady() {
        // Iterating over a copy lets a listener deregister inside dataReady without a
        // ConcurrentModificationException on listRegistered.
        for (CandyDataManagerInterface cdmi : new ArrayList<>(listRegistered)) {
            cdmi.dataReady();
        }
    }

    public void notifyRegisteredRefreshed() {
        // Uses a copy for the same reason as notifyRegisteredDataReady.
        for (CandyDataManagerInterface cdmi : new ArrayList<>(listRegistered)) {
            cdmi.onRefreshCompleted();
        }
    }

    /**
     * Refresh della lista degli elettrodomestici legati all'utenze.
     * Invia la notifica a tutti gli iscritti
     * @param __delegate
     */
    public void refreshConfiguredAppliances(final CandyDataManagerInterface __delegate) {
        if (loader!=null){
            refreshedAlready = false;
            // A cancelled AsyncTask skips onPostExecute, so the old task's listener notification
            // does not happen. Its doInBackground may already have replaced the list.
            loader.cancel(true);
            loader = null;
        }

        // Unlike the first load, no program callback is registered and the failure path does not
        // exist.
        loader = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                //load appliances from local db
                ArrayList<CandyAppliance> appls = Persistence.loadConfiguredAppliances(CandyApplication.getAppContext());
                Log.e("DB", "Actually updating appliances");
                CandyDataManager.appliances = appls;
                for (CandyAppliance appliance : appls) {
                    appliance.bootUp();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void voids) {
                // Listeners receive onRefreshCompleted, not dataReady, and refreshedAlready is set
                // after they return.
                notifyRegisteredRefreshed();
                refreshedAlready = true;
            }
        }.execute();
    }

    /**
     * Rimuove dall'ArrayList l'elettrodomestico con l'identificativo indicato
     * @param applianceIdentifier
     */
    public void removeConfiguredAppliance(String applianceIdentifier) {
        if (applianceIdentifier == null) return;
        // The break is needed: removing from the list inside a for-each loop would throw on the
        // next iteration. Only the first appliance with a matching uid is terminated and removed.
        for (CandyAppliance appliance : appliances) {
            if (appliance != null && appliance.uid != null) {
                if (appliance.uid.equals(applianceIdentifier)) {
                    appliance.terminate();
                    appliances.remove(appliance);
                    break;
                }
            }
        }
    }


    /**
     * Termina e rimuove tutti gli elettrodomestici
     */
    public void removeConfiguredAppliance() {
        // Same effect as terminateAppliances, reached through the instance.
        for (CandyAppliance appliance : appliances) {
            appliance.terminate();
        }
        appliances.clear();
    }


    /**
     * Recupera dalla lista degli elettrodomestici l'elemento con identificativo uid
     * @param uid
     * @return
     */
    public CandyAppliance getApplianceByUid(String uid) {
        // A null uid returns null at once; entries with a null uid are skipped.
        if (uid == null) {
            return null;
        }
        for (CandyAppliance appliance : appliances) {
            if (appliance != null && appliance.uid != null) {
                if (appliance.uid.equals(uid)) {
                    return appliance;
                }
            }
        }
        return null;
    }


    /**
     * Recupera il forno dalla lista degli elettrodomestici
     * @return
     */
    public CandyOven getOven() {
        // In demo mode the first oven whose productType and connectivity both match the demo
        // selection in CandyApplication wins. Otherwise, or when none matches, the general lookup
        // is used.
        if (CandyApplication.isDemo() ) {
            for (CandyAppliance appliance : appliances) {
                if (appliance instanceof CandyOven &&
                        appliance.productType.equalsIgnoreCase( CandyApplication.getInstance().applianceTypeDemo ) &&
                        appliance.connectivity.equalsIgnoreCase( CandyApplication.getInstance().connTypeDemo ))
                    return ((CandyOven) appliance);
            }
        }
        return (CandyOven) get("oven");
    }

    /**
     * Recupera la lavatrice dalla lista degli elettrodomestici
     * @return
     */
    public CandyWasher getWasher() {
        String washerCacheId = "washer";
        return (CandyWasher) get(washerCacheId);
    }


    /**
     * Recupera la lavatrice per l'NFC dalla lista degli elettrodomestici
     * @return
     */
    public CandyWasherNFC getWasherNFC() {
        // Depends on get's exact-then-prefix matching of "washer-nfc".
        return (CandyWasherNFC) get("washer-nfc");
    }

    /**
     * Recupera la lavatrice con asciugatrice per l'NFC dalla lista degli elettrodomestici
     *
     * @return
     */
    public CandyWasherDryerNFC getWasherDryerNFC() {
        // Matches by class rather than by productType, returning the first one in list order.
        for (CandyAppliance a : appliances)
        {
            if (CandyWasherDryerNFC.class.isInstance(a))
                return (CandyWasherDryerNFC) a;
        }

        return null;
    }

    public CandyWasherNFC getWasherNFCFAT() {
        return (CandyWasherNFC) get("washer_fat");
    }

    public CandyWasherNFC getTumbleDryerNFC() {
        for (CandyAppliance a : appliances)
        {
            // Prefers a "tumble_dryer" entry that is a CandyWasherNFC, then falls back to get,
            // whose prefix pass may return another tumble-dryer type.
            if (a != null && a.productType != null && a.productType.equalsIgnoreCase("tumble_dryer") && a instanceof CandyWasherNFC)
            {
                return (CandyWasherNFC) a;
            }
        }
        return (CandyWasherNFC) get("tumble_dryer");
    }

    public CandyWasherDualTech getTumbleDryerDualTech()
    {
        // In demo mode, an exact or prefix match on "tumble_dryer_dual" wins, then any
        // CandyTumbleDryerDualTech. If neither exists, the live lookup below still runs.
        if (CandyApplication.isDemo(CandyApplication.getAppContext()))
        {
            String tumbleDryerCacheId = "tumble_dryer_dual";
            CandyTumbleDryerDualTech res = (CandyTumbleDryerDualTech) get(tumbleDryerCacheId);

            if (res != null)
            {
                return res;
            }
            else
            {
                for (CandyAppliance a : appliances)
                {
                    if (a instanceof CandyTumbleDryerDualTech)
                        return (CandyTumbleDryerDualTech) a;
                }
            }
        }

        CandyWasher res = (CandyWasher) get("tumble_dryer");
        // Outside the demo shortcut, the tumble dryer is returned only when isDualTech accepts its
        // productType, interfaceType and connectivity.
        if (res != null && CandyTumbleDryerDualTech.isDualTech(res.productType, res.interfaceType, res.connectivity))
           return (CandyTumbleDryerDualTech) res;
        else
            return null;
    }

    public CandyNFCDishWasher getDishWasherNFC() {
        // Demo data uses the "dishwasher_nfc" type, and live data uses "dishwasher".
        if(CandyApplication.isDemo(CandyApplication.getAppContext()))
            return (CandyNFCDishWasher)get("dishwasher_nfc");
        else
            return (CandyNFCDishWasher)get("dishwasher");

    }

    public CandyFridge getFridge() {
        return (CandyFridge)  get("fridge");
    }

    public CandyFridgeNFC getFridgeNFC() {
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            return (CandyFridgeNFC)  get("fridge_nfc");
        }
        else {
            // Outside demo mode a fridge is returned only if it is the NFC subclass; any other
            // fridge gives null.
            CandyFridge fr = (CandyFridge) get("fridge");
            if (fr !=null) {
                if (fr instanceof CandyFridgeNFC)
                    return (CandyFridgeNFC) fr;
            }
        }
        return null;
    }

    public CandyDishWasher getDishWasher() {
        return (CandyDishWasher)  get("dishwasher");
    }

    public CandyCooktop getCooktop() {
        // Cooktops are looked up under the "hob" type.
        return (CandyCooktop)  get("hob");
    }

    public CandyHood getHood() {
        return (CandyHood)  get("hood");
    }


    public CandyStaticAppliance getMWOven() {
        return (CandyStaticAppliance)  get("microwave");
    }

    public CandyStaticAppliance getSousVide() {
        return (CandyStaticAppliance)  get("sous_vide");
    }

    public CandyStaticAppliance getSmartSteam() {
        return (CandyStaticAppliance)  get("smart_steam");
    }

    public CandyWasherDualTech getWasherDualTech()
    {

        if (CandyApplication.isDemo(CandyApplication.getAppContext()))
        {
            // In demo mode the "washer_dual" entry is returned without the dual-tech check.
            CandyWasherDualTech res = (CandyWasherDualTech) (CandyWasher)get("washer_dual");
            return res;
        }

        CandyWasher res = (CandyWasher) get("washer");
        // Live washers count as dual-tech only when isDualTech accepts their productType,
        // interfaceType and connectivity.
        if (res!=null && CandyWasherDualTech.isDualTech(res.productType, res.interfaceType, res.connectivity))
            return (CandyWasherDualTech) res;
        else
            return null;
    }

    public CandyFridge getFridgeDual()
    {

        // Only demo mode uses the "fridge_dual" type; live mode returns the plain fridge lookup.
        if (CandyApplication.isDemo(CandyApplication.getAppContext()))
        {
            return (CandyFridgeDual)get("fridge_dual");
        }
        else
            return getFridge();
    }

    public CandyWasherDualTech getWasherDryerDualTech() {
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            // The demo branch returns the "washer_dryer_dual" entry directly, and the live branch
            // applies the isDualTech check.
            CandyWasherDualTech res = (CandyWasherDualTech) (CandyWasher)get("washer_dryer_dual");
            return res;
        }
        else {
            CandyWasher res = (CandyWasher)  get("washer_dryer");
            if (res!=null && CandyWasherDualTech.isDualTech(res.productType, res.interfaceType, res.connectivity))
                return (CandyWasherDualTech) res;
            else
                return null;
        }
    }

    public CandyVacuumCleaner getVacuumCleaner() { return (CandyVacuumCleaner)get("vacuum_cleaner");}

    public Washer getAxiBiancaWasher() {
        // In demo mode, the first Washer matching the demo type and connectivity is preferred.
        if (CandyApplication.isDemo() ) {
            for (CandyAppliance appliance : appliances) {
                if (appliance instanceof Washer &&
                        appliance.productType.equalsIgnoreCase( CandyApplication.getInstance().applianceTypeDemo ) &&
                        appliance.connectivity.equalsIgnoreCase( CandyApplication.getInstance().connTypeDemo ))
                    return ((Washer) appliance);
            }
        }

        // In every mode the first Washer in list order is the fallback.
        for (CandyAppliance appliance : appliances) {
            if (appliance instanceof Washer)
                return (Washer) appliance;
        }
        return null;
    }

    public DishWasher getNautilusDishwasher() {
        // In demo mode any DishWasher instance is accepted.
        if (CandyApplication.isDemo() ) {
            for (CandyAppliance appliance : appliances) {
                if (appliance instanceof DishWasher)
                    return ((DishWasher) appliance);
            }
        }

        for (CandyAppliance appliance : appliances) {
            // Outside demo mode the appliance must be a CandyDishWasher whose connectivity passes
            // isNewBleAppiance before the DishWasher cast.
            if (appliance instanceof CandyDishWasher && DishWasher.isNewBleAppiance(appliance.connectivity))
                return (DishWasher) appliance;
        }
        return null;
    }

    public CandyTumbleDryerDualTechAxi getAxiBravaTumbleDryerDualTech() {
        // Returns the first instance in list order, or null.
        for (CandyAppliance appliance : appliances) {
            if (appliance instanceof CandyTumbleDryerDualTechAxi)
                return (CandyTumbleDryerDualTechAxi) appliance;
        }
        return null;
    }


    /**
     * Guard against overlapping refreshes. It stays true until a login callback clears it.
     */
    boolean refreshingToken = false;
    /**
     * synchronized covers only the check and set of the flag; the reset happens later in the
     * asynchronous callbacks.
     */
    public synchronized void refreshToken(final Activity ctx) {
        if (refreshingToken) return;
        refreshingToken = true;
        // When the token has not expired, the flag is cleared at once and no request is sent.
        if (isTokenExpired(ctx)) {
            // Logs in again with the stored credentials.
            String mail = getUsername(ctx);
            String pass = getUserpassword(ctx);
            AuthLoginInterface interf = new AuthLoginInterface() {
                @Override
                public void onLoginSuccessfull(String token, String tokenType, Date expirationDate, JSONObject data) {
                    /*
                    * una volta che il login ha suc. salvo tutte le info
                     */
                    storeTokenData(token, tokenType, expirationDate, ctx);
                    refreshingToken = false;
                }

                @Override
                public void onLoginFailure(Throwable errorThrown, JSONObject data) {
                    // On failure only the flag is cleared; the stored token data stays as it was.
                    refreshingToken = false;
                }
            };
            ConnectionManager.requestToken(mail, pass, ctx, interf);
        }
        else
        refreshingToken = false;
    }


    public int howMuchAppliances(){
        // Counts the in-memory list, not the database rows.
        if (appliances!=null)
            return appliances.size();
        return 0;
    }

    public void removeApplianceFromLocal(String sn){
        if (sn == null) return;

        // The argument is compared with the appliances' uid field.
        CandyAppliance toDelete = getApplianceByUid(sn);

        if (toDelete == null) return;
        if ((toDelete.productType)!=null){
            // For washers, WSHR_00_ShowSelectedWasher.clearNoMore also runs before the removal.
            if (toDelete.productType.equals("washer")){
                WSHR_00_ShowSelectedWasher.clearNoMore(FacebookSdk.getApplicationContext());
            }
        }

        Context ctx = FacebookSdk.getApplicationContext();
        // The database rows and the appliance's programs are deleted first, then the in-memory
        // entry is terminated and removed.
        Persistence.removeAppliancesWithID(sn, ctx);

        Persistence.removeProgramsForAppliance(sn, ctx);

        getInstance(FacebookSdk.getApplicationContext()).removeConfiguredAppliance(sn);
        int count = getInstance(FacebookSdk.getApplicationContext()).howMuchAppliances();
        // When the last in-memory appliance is gone, CandyCacheDataManager's default info is set
        // again.
        if (count == 0) {
            // rimosso l'ultimo elettrodomestico: si reimpostano le info di default
            CandyCacheDataManager.getInstance(ctx).initDefaultInfo();
        }
    }




    public CandyAppliance get(String type) {
        // With no connectivity, the prefix pass is used as the last step.
        return get(type, null);
    }


    /**
     * Cerca un elettrodomestico prima per productType esatto, poi per "type_conn" se conn è indicato,
     * altrimenti per prefisso del productType (per "washer" esclude i "washer_dryer").
     * @param type
     * @param conn
     * @return
     */
    public CandyAppliance get(String type, String conn) {
        // A null type returns null before any search.
        if (type == null) return null;
        Log.e("DB", "Get " + appliances.size());
        // First pass: an exact productType match, ignoring case, returned in list order.
        for (CandyAppliance a : appliances) {
            if (a.productType != null && a.productType.equalsIgnoreCase(type))
                return a;
        }

        // Second pass, only when conn is given: the joined name, so get("fridge", "nfc") matches a
        // productType of "fridge_nfc".
        if (conn != null) {
            for (CandyAppliance a : appliances) {
                if (a.productType != null && a.productType.equalsIgnoreCase(type + "_" + conn))
                    return a;
            }
        }


        // Third pass, only when conn is null: a prefix match, so get("washer") finds "washer_dual"
        // but skips "washer_dryer" types, and get("tumble_dryer") can return "tumble_dryer_dual".
        if (conn == null) {
            for (CandyAppliance a : appliances) {
                if (type.equalsIgnoreCase("washer"))
                {
                    if (a.productType != null && a.productType.toLowerCase().startsWith(type.toLowerCase()) && !a.productType.toLowerCase().startsWith("washer_dryer"))
                        return a;
                }
                else
                {
                    if (a.productType != null && a.productType.toLowerCase().startsWith(type.toLowerCase()))
                        return a;
                }

            }
        }
        // With a conn given and no exact or joined match, null is returned and no prefix match is
        // tried.
        return null;
    }
}
