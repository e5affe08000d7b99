/*
 * Gathers static helpers for the app's networking: reading the current Wi-Fi SSID through several
 * fallbacks, mapping an appliance type string to its access-point names, building query strings,
 * and deciding whether the phone is on the home network. isLocalNetwork ties these together. It
 * combines getConnectionType, getSSID, the appliance root network names and the home SSID stored
 * at enrollment or in persisted security info. Other helpers check the auth token, react to an
 * unauthorized response by logging out, and test reachability through the application's shared
 * CandyReachability instance. All members are static and the class holds no fields.
 */
package it.pelralix.core.classes.utilities;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.loopj.android.http.RequestParams;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.connectionmanager.CandyReachability;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyCacheDataManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyCooktop;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.appliances.CandyHood;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWineCooler;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.salesforce.SalesforceHelper;
import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class CandyNetworkUtility {

    /**
     * Finds the saved Wi-Fi configuration whose networkId equals that of the current connection
     * and returns its SSID field as stored, without the quote stripping getSSID applies to the
     * connection info. Returns null when the configured list is unavailable or nothing matches.
     */
    public static String findSSIDForWifiInfo(WifiManager wifiManager, WifiInfo wifiInfo)
    {
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        // getConfiguredNetworks may return null, so the loop is guarded and null is returned
        // instead.
        if (configurations!=null)
        {
            for (int i=0; i<configurations.size(); i++)
            {
                WifiConfiguration config = configurations.get(i);
                if (config.networkId == wifiInfo.getNetworkId())
                {
                    return config.SSID;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the current SSID in up to three steps, each tried only while the previous one gave
     * null or an empty result. The steps are the connection info's SSID with double quotes
     * removed, then a scan result with the same BSSID, then the saved configuration with the same
     * network id. Returns "" for a null context or a missing WifiManager, and may return null when
     * every step fails.
     */
    public static String getSSID(Context context) {

        if (context == null)
        {
            return "";
        }


        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return "";

        String connected= null;
        WifiInfo info = wifiManager.getConnectionInfo();

        if (info!=null) {
            connected = CandyStringUtility.stripDoubleQuote(info.getSSID());
        }

        if (connected==null || connected.equals("")){
            List<ScanResult> scanResults = wifiManager.getScanResults();
            connected = findSSIDwithBSSID(info.getBSSID(), scanResults);
        }

        // Android reports "<unknown ssid>" when the SSID is withheld, so that placeholder also
        // falls through to the saved-configuration lookup.
        if (connected == null || connected.equals("") || connected.equals("<unknown ssid>")){
            connected = findSSIDForWifiInfo(wifiManager, info);
            Log.d("","");
        }

        return connected;

    }

    /**
     * True when at least one location provider is enabled; any exception, such as from a null
     * context or a missing LocationManager, yields false instead of propagating.
     */
    public static boolean isLocnEnabled(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = lm.getProviders(true);
            if (providers.size() != 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the SSID of the first scan result whose BSSID equals the given one. A null list
     * gives "" while a list with no match gives null; getSSID treats both as not found.
     */
    private static String findSSIDwithBSSID(String bssid, List scanResults)
    {
        String ssid = null;
        if (scanResults!=null)
        {
            for (int i=0; i<scanResults.size(); i++)
            {
                ScanResult scanResult = (ScanResult)scanResults.get(i);
                if (scanResult.BSSID!=null && scanResult.BSSID.equals(bssid))
                {
                    ssid = scanResult.SSID;
                    break;
                }
            }
        }
        else
        {
            ssid = "";
        }
        return ssid;
    }

    /**
     * Maps an appliance type string, compared case-sensitively, to that model's pseudo network
     * name; "washer" and "washer_dryer" both use the washer name. Null or any unlisted type, e.g.
     * "winecool", returns "".
     */
    public static String getPseudoNetworkName(String appType, boolean isLegacyVersion)
    {
        if (appType == null) return "";
        if (appType.equals("oven"))
        {
            return CandyOven.pseudoNetwork();
        }
        else if (appType.equals("washer"))
        {
            return CandyWasher.pseudoNetwork();
        }
        else if (appType.equals("fridge"))
        {
            return CandyFridge.pseudoNetwork();
        }
        else if (appType.equals("dishwasher"))
        {
            return CandyDishWasher.pseudoNetwork();
        }
        else if (appType.equals("hob"))
        {
            return CandyCooktop.pseudoNetwork();
        }
        else if (appType.equals("washer"))
        {
            return CandyWasher.pseudoNetwork();
        }
        else if (appType.equals("washer_dryer"))
        {
            return CandyWasher.pseudoNetwork();
        }
        else if (appType.equals("hood"))
        {
            return CandyHood.pseudoNetwork();
        }

        else if (appType.equals("vacuum_cleaner"))
        {
            return CandyVacuumCleaner.pseudoNetwork();
        }
        else if (appType.equals("tumble_dryer"))
        {
            return CandyTumbleDryerDualTech.pseudoNetwork();
        }
        return "";
    }

    /**
     * Maps an appliance type to its root access-point name, taking the legacy variant when
     * isLegacyVersion is true; "washer" and "washer_dryer" share the washer names. Only "winecool"
     * is matched ignoring case, so "Oven" returns "" while "WineCool" resolves. Null or unlisted
     * types return "".
     */
    public static String getRootNetworkName(String appType, boolean isLegacyVersion)
    {
        if (appType == null) return "";
        if (appType.equals("oven"))
        {
            if (isLegacyVersion)
            {
                return CandyOven.rootNetworkLegacy();
            }
            return CandyOven.rootNetwork();
        }
        else if (appType.equals("washer") || appType.equals("washer_dryer"))
        {
            if (isLegacyVersion)
            {
                return CandyWasher.rootNetworkLegacy();
            }
            return CandyWasher.rootNetwork();
        }
        else if (appType.equals("fridge"))
        {
            if (isLegacyVersion)
            {
                return CandyFridge.rootNetworkLegacy();
            }
            return CandyFridge.rootNetwork();
        }
        else if (appType.equals("dishwasher"))
        {
            if (isLegacyVersion)
            {
                return CandyDishWasher.rootNetworkLegacy();
            }
            return CandyDishWasher.rootNetwork();
        }
        else if (appType.equals("hob"))
        {
            if (isLegacyVersion)
            {
                return CandyCooktop.rootNetworkLegacy();
            }
            return CandyCooktop.rootNetwork();
        }

        else if (appType.equals("hood"))
        {
            if (isLegacyVersion)
            {
                return CandyHood.rootNetworkLegacy();
            }
            return CandyHood.rootNetwork();
        }

        else if (appType.equals("tumble_dryer"))
        {
            if (isLegacyVersion)
            {
                return CandyTumbleDryerDualTech.rootNetworkLegacy();
            }
            return CandyTumbleDryerDualTech.rootNetwork();
        }

        else if (appType.equals("vacuum_cleaner"))
        {
            if (isLegacyVersion)
            {
                return CandyVacuumCleaner.rootNetworkLegacy();
            }
            return CandyVacuumCleaner.rootNetwork();
        }

        else if (appType.equalsIgnoreCase("winecool"))
        {
            if (isLegacyVersion) {
                return CandyWineCooler.Companion.rootNetworkLegacy();
            }
            return CandyWineCooler.Companion.rootNetwork();
        }




        return "";
    }

    /**
     * Joins entries as key=value pairs separated by '&' in the map's insertion order, with no URL
     * encoding, so a null value is written as the text null. Example: {a=1, b=2} gives "a=1&b=2",
     * and an empty map gives "". The map itself must not be null.
     */
    public static String urlWithParams(LinkedHashMap<String, String> params)
    {
        StringBuilder  stringBuilder = new StringBuilder();


        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();

        while(iterator.hasNext()){
            String key = iterator.next();
            String value = params.get(key);
            String temp = key + "=" + value;
            // An empty builder means this is the first pair, so no separator goes before it.
            if (stringBuilder.toString().equals(""))
            {
                stringBuilder.append(temp);
            }
            else
            {
                stringBuilder.append('&');
                stringBuilder.append(temp);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * The activity's application must be a CandyApplication, otherwise the cast throws
     * ClassCastException.
     */
    public static CandyReachability getCandyReachability(Activity currentActivity)
    {
        CandyApplication thisApp = ((CandyApplication)currentActivity.getApplication());
        CandyReachability reachability = thisApp.getCandyReachability(currentActivity.getApplicationContext());
        return reachability;
    }


    /**
     * Decides whether the phone is on the home network. Demo mode and the forceLocal and
     * forceRemote switches are checked first, in that order. An active mobile connection means not
     * home, while being on an appliance's own access point means home. Otherwise the current SSID
     * is compared with the home SSID, taken from enrollment data or decrypted from persisted
     * security info, after both pass through cleanSSID.
     */
    public static boolean isLocalNetwork(Context context)
    {
        if (CandyApplication.isDemo(context)) return true;
        if (CandyApplication.forceLocal) return true;
        if (CandyApplication.forceRemote) return false;

        String connType = getConnectionType(context);
        // getConnectionType reports mobile ahead of Wi-Fi, so a phone with both active is treated
        // as away from home.
        if (connType.equals("mobile"))
        {
            Log.d("[netutil]","connection 3g => NOT HOME");
            return false;
        }

        String currentSSID = CandyNetworkUtility.getSSID(context);
        if (currentSSID == null)
        {
            Log.d("[netutil]", "no current ssid => NOT HOME");
            return false;
        }

        boolean sourceIsAppliance = false;
        // Prefix match against the current root network names of the oven, washer, dishwasher,
        // fridge, hood and cooktop.
        if ((currentSSID != null) && (currentSSID.startsWith(CandyOven.rootNetwork()) ||
                currentSSID.startsWith(CandyOven.rootNetwork()) ||
                currentSSID.startsWith(CandyWasher.rootNetwork()) ||
                currentSSID.startsWith(CandyDishWasher.rootNetwork()) ||
                currentSSID.startsWith(CandyFridge.rootNetwork()) ||
                currentSSID.startsWith(CandyHood.rootNetwork()) ||
                currentSSID.startsWith(CandyCooktop.rootNetwork())))
        {
            sourceIsAppliance = true;
        }
        // connected to an appliance's own access point: treated as local
        if (sourceIsAppliance)
        {
            return true;
        }



        String tempIface = CandyDataManager.getEnrollmentTempInterface(context);
        String tempConnType = CandyDataManager.getEnrollmentTempConnectionType(context);

        boolean isOldWasher = false;

        // isOldWasher becomes true only when both enrollment values exist and Washer.getType
        // reports none of the six listed types; it selects how cleanSSID normalises both SSIDs
        // below.
        if (tempIface != null && tempConnType != null)
        {
            if (Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.BIANCA) ||
                    Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.HWASH700) ||
                    Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_AXI) ||
                    Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_AXI_AD) ||
                    Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_TFT) ||
                    Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_TFT_AD))
            {
                isOldWasher = false;
            }
            else
            {
                isOldWasher = true;
            }
        }
        else
        {
            isOldWasher = false;
        }


        String defaultSSID = CandyDataManager.getDefaultSSID(context);

        // A stored default SSID equal to "Sinatra Local", ignoring case, counts as home without
        // any SSID comparison.
        if (defaultSSID != null && defaultSSID.equalsIgnoreCase("Sinatra Local"))
            return true;

        if (defaultSSID != null && defaultSSID.equalsIgnoreCase("")){
            Log.d("[netutil]", "ssid empty => NOT HOME");
            return false;
        }

        if (defaultSSID != null) {
            defaultSSID = CandyStringUtility.cleanSSID(defaultSSID, isOldWasher);
        } else {

            // With no stored default, the first element of the first appliance's persisted
            // security info is decrypted as the home SSID; the array must hold at least three
            // elements, and a decryption failure leaves the value null.
            String[] secInfo = Persistence.loadSecurityInfoFirstAppliance(context);
            if (secInfo != null && secInfo.length >=3){
                String defaultSSIDEnc = secInfo[0];
                try
                {
                    defaultSSID = CandyCacheDataManager.getInstance(context.getApplicationContext()).decrypt(defaultSSIDEnc);
                }
                catch (Exception ec)
                {
                    ec.printStackTrace();
                    defaultSSID = null;
                }
            }

        }

        // With no home SSID to compare against, the method answers home.
        if (defaultSSID == null) {
            Log.d("[netutil]", "no default ssid => home");
            return true;
        }

        // Reached when cleaning or decryption produced an empty string, which counts as home,
        // unlike the empty stored value rejected above.
        if (defaultSSID != null && defaultSSID.equalsIgnoreCase(""))
            return true;


        if (currentSSID != null) {
            currentSSID = CandyStringUtility.cleanSSID(currentSSID, isOldWasher);
        }

        boolean ret = true;
        // The comparison after cleaning is exact and case-sensitive: cleaned values "MyNet" and
        // "MyNet" give home, while "MyNet" and "mynet" do not.
        if (currentSSID != null && currentSSID.equals(defaultSSID))
        {
            ret = true;
        }
        else
        {
            ret = false;
        }
        Log.d("[netutil]", "currentSSID = "+currentSSID+"; defaultSSID = "+defaultSSID + (ret ? " => home" : "=> NOT HOME"));

        if (currentSSID != null && currentSSID.equals(defaultSSID))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns "mobile" when cellular is connected or connecting, else "wifi" when Wi-Fi is, else
     * "". Missing cellular info counts as UNKNOWN, while any other failure, including missing
     * Wi-Fi info, returns "".
     */
    public static String getConnectionType(Context con) {
        try {
            ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);

            State mobile;
            try {
                mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            } catch (Exception exception) {
                mobile = State.UNKNOWN;
            }

            State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
                return "mobile";
            } else if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
                return "wifi";
            } else {
                return "";
            }
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * True when the SSID contains, anywhere rather than only at the start, the root network name
     * of an oven, washer, fridge, dishwasher, cooktop or hood; null gives false.
     */
    public static boolean isApplianceNetwork(String previousSSID){
        String[] applianceNet = new String[]{CandyOven.rootNetwork(), CandyWasher.rootNetwork(), CandyFridge.rootNetwork(), CandyDishWasher.rootNetwork(), CandyCooktop.rootNetwork(), CandyHood.rootNetwork()};

        for (String s : applianceNet) {
            if (previousSSID != null && previousSSID.indexOf(s) != -1) {
                return true;
            }
        }

        return false;
    }

    /**
     * When the token is expired, ConnectionManager.refreshToken receives both callbacks; otherwise
     * onSuccess runs at once on the calling thread and onFailure is not run.
     */
    public static void checkToken(Context ctx, final Runnable onSuccess, final Runnable onFailure)
    {
        if (CandyDataManager.isTokenExpired(ctx))
        {
            ConnectionManager.refreshToken(ctx, onSuccess, onFailure);
        }
        else
        {
            onSuccess.run();
        }
    }

    /**
     * Clears the local session through theLogout and flags the application as unauthorized. It
     * then signs out of Salesforce from an activity: the context itself if it is one, else the
     * application's current activity. With no activity available the process exits.
     */
    public static void handleUnauthorized(Context context)
    {
        if (context == null) {
            // A null context is recorded in the Crashlytics log before the logout steps proceed.
            FirebaseCrashlytics.getInstance().log("handleUnauthorized CandyNetworkUtility");
        }
        CandySecurityUtility.theLogout(context);

        CandyApplication.setUnauth(true);

        Activity currentActivity = null;
        if ((context instanceof Activity) && (context != null))
            currentActivity = (Activity)context;
        else
            currentActivity = ((CandyApplication)context.getApplicationContext()).getCurrentActivity();
        if (currentActivity == null)
        {
            System.exit(0);
        }
        else
        {
            SalesforceHelper.logout(currentActivity);
        }
    }

    /**
     * Reads the reachability held statically by CandyApplication; if it is null or reports no
     * connection the result is false, and a server-not-reachable popup is shown first when
     * showAlert is true.
     */
    public static boolean isInternetAvailable(Context context, boolean showAlert) {

        if (CandyApplication.reachability != null && CandyApplication.reachability.isConnectionAvailable()) {
            return true;
        }

        if (showAlert) {
            CandyUIUtility.showNaivePopup(R.string.SERVER_NOT_REACHABLE_TITLE, R.string.SERVER_NOT_REACHABLE_MESSAGE, R.string.GEN_OK, context);
        }

        return false;
    }

    /**
     * A null value never reaches req.put, so the label stays absent from the request.
     */
    public static void addToRequestParamIfNotNull(String value, String label, RequestParams req)
    {
        if (value != null) {
            req.put(label, value);
        }
    }
}
