/*
 * Keeps the latest wine cooler status in one shared, lazily created object that is filled from two
 * JSON shapes. updateFromApplianceResponse takes a flat object of r-keyed values.
 * updateFromLocalNetworkResponse takes a fuller record whose r-keys sit under
 * current_status_parameters; it also sets the wifi and zone flags in StatusManager. Both methods
 * emit the WC state through WCLibraryEvents after writing, and makeUrlLikeCurrentStatusParameters
 * turns the stored values back into a query-like string. Lower-zone values are read and written
 * only while StatusManager.isTwoZone is set.
 */
package com.example.wclibrary.models;

import androidx.databinding.BaseObservable;

import com.example.wclibrary.manager.StatusManager;
import com.example.wclibrary.manager.WCLibraryEvents;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplianceStatus extends BaseObservable {

    public String id;
    public String macAddress;
    public String ipAddress;
    public String encryptionKey;
    public String currentStatus;
    public String ssidName;

    /**
     * Raw parameter object from the local network response; updateFromApplianceResponse leaves it
     * untouched.
     */
    public JSONObject currentStatusParameters;

    public String currentStatusParameters_ProgramZoneUp;
    public String currentStatusParameters_TemperatureZoneUp;
    public String currentStatusParameters_ProgramZoneDown;
    public String currentStatusParameters_TemperatureZoneDown;
    public String currentStatusParameters_WCState;
    public String currentStatusParameters_StatoWiFi; // Related to the Remote Control: 0 -> OFF / 1 -> ON
    public String currentStatusParameters_Light;
    public String currentStatusParameters_ErrorCode;

    public String sixteen_digits_code;
    public String appliance_model;
    public String purchase_date;
    /**
     * Reads the shared instance rather than this object, so any ApplianceStatus gives the shared
     * answer; only the exact string 1 counts as remote control.
     */
    public boolean isInRemoteControl() {
        return Objects.equals(ApplianceStatus.instance().currentStatusParameters_StatoWiFi, "1");
    }

    /**
     * True only when the state is 3 and an error code other than E0 is present. For example, state
     * 3 with E2 is error mode, while state 3 with E0, or before any code has arrived, is not.
     */
    public boolean isErrorMode() {
        return (ApplianceStatus.instance().currentStatusParameters_WCState != null && ApplianceStatus.instance().currentStatusParameters_ErrorCode != null)
                && Objects.equals(ApplianceStatus.instance().currentStatusParameters_WCState, "3")
                && !Objects.equals(ApplianceStatus.instance().currentStatusParameters_ErrorCode, "E0");
    }

    /**
     * Returns resource key names, not display text. For E1, two zones always selects the two-zone
     * key, and otherwise the wifi flag chooses between the one-zone keys. E2 has a single key, and
     * any other code gives an empty string.
     */
    public String getErrorKeyLabel(Boolean isTwoZone, Boolean isWifiEnabled) {
        switch (ApplianceStatus.instance().currentStatusParameters_ErrorCode) {
            case "E1":
                return isTwoZone ? "error_code_E1_two_zone_wifi" : (isWifiEnabled ? "error_code_E1_one_zone_wifi" : "error_code_E1_one_zone_nowifi");
            case "E2":
                return "error_code_E2_two_zone_wifi";
            default:
                return "";
        }
    }

    private static ApplianceStatus instance = null;

    public static ApplianceStatus instance() {
        if(instance == null) {
            instance = new ApplianceStatus();
        }
        return instance;
    }

    /**
     * Replaces the shared object instead of resetting its fields, so references taken earlier
     * through instance() keep the old values.
     */
    public static void clearApplianceStatus() {
        instance = new ApplianceStatus();
    }

    /**
     * getString throws JSONException for any missing key, so a partial response stops part way:
     * earlier fields are already overwritten and no event is emitted.
     */
    public static void updateFromApplianceResponse(JSONObject jsonObject) throws JSONException {
        ApplianceStatus status = instance();
        status.currentStatusParameters_StatoWiFi = jsonObject.getString("r1");  // Related to the Remote Control: 0 -> OFF / 1 -> ON
        status.currentStatusParameters_WCState = jsonObject.getString("r5");
        status.currentStatusParameters_ErrorCode = jsonObject.getString("r2");

        status.currentStatusParameters_ProgramZoneUp = jsonObject.getString("r3");
        status.currentStatusParameters_TemperatureZoneUp = jsonObject.getString("r4");
        status.currentStatusParameters_Light = jsonObject.getString("r10");

        // Uses the two-zone flag as it already stands; this method never changes it.
        if (StatusManager.isTwoZone) {
            status.currentStatusParameters_ProgramZoneDown = jsonObject.getString("r7");
            status.currentStatusParameters_TemperatureZoneDown = jsonObject.getString("r8");
        }

        // Emitted only after every field has been written, so listeners see a complete update.
        WCLibraryEvents.emitApplianceStatus(status.currentStatusParameters_WCState);
    }

    /**
     * Missing top-level ids or r-keys throw here, while the code, model and purchase date fall
     * back to empty strings through optString.
     */
    public static void updateFromLocalNetworkResponse(JSONObject jsonObject) throws JSONException {
        ApplianceStatus status = instance();

        status.id = jsonObject.getString("id");
        status.macAddress = jsonObject.getString("mac_address");
        status.currentStatus = jsonObject.getString("current_status");
        status.ssidName = jsonObject.getString("ssid_name");
        status.encryptionKey = jsonObject.getString("encryption_key");

        status.currentStatusParameters = jsonObject.getJSONObject("current_status_parameters");
        status.currentStatusParameters_StatoWiFi = status.currentStatusParameters.getString("r1");  // Related to the Remote Control: 0 -> OFF / 1 -> ON
        status.currentStatusParameters_ErrorCode = status.currentStatusParameters.getString("r2");
        status.currentStatusParameters_ProgramZoneUp = status.currentStatusParameters.getString("r3");
        status.currentStatusParameters_TemperatureZoneUp = status.currentStatusParameters.getString("r4");
        status.currentStatusParameters_WCState = status.currentStatusParameters.getString("r5");
        status.currentStatusParameters_Light = status.currentStatusParameters.getString("r10");

        status.sixteen_digits_code = jsonObject.optString("sixteen_digits_code");
        status.appliance_model = jsonObject.optString("appliance_model");
        status.purchase_date = jsonObject.optString("purchase_date");

        // The wifi flag changes only when the key is present and non-empty. wifi or wifible turns
        // it on, any other non-empty value turns it off, and an absent key keeps the earlier
        // value.
        if (jsonObject.has("connectivity") && !jsonObject.optString("connectivity").isEmpty()) {
            StatusManager.isWifiEnabled = jsonObject.optString("connectivity").equals("wifi") || jsonObject.optString("connectivity").equals("wifible");
        }

        // zone_2 and zone2 both mean two zones. The lower-zone fields are filled right after the
        // flag is set, so makeUrlLikeCurrentStatusParameters, which adds r7 and r8 whenever the
        // flag is on, finds them filled.
        if (jsonObject.has("interface_type") && !jsonObject.optString("interface_type").isEmpty()) {
            StatusManager.isTwoZone = (jsonObject.optString("interface_type").equals("zone_2") || jsonObject.optString("interface_type").equals("zone2"));
            if (StatusManager.isTwoZone) {
                status.currentStatusParameters_ProgramZoneDown = status.currentStatusParameters.getString("r7");
                status.currentStatusParameters_TemperatureZoneDown = status.currentStatusParameters.getString("r8");
            }
        }

        WCLibraryEvents.emitApplianceStatus(status.currentStatusParameters_WCState);
    }

    /**
     * Keys come out in a fixed order: r1, r5, r2, r3, r4, then r7 and r8 for two zones, then r10.
     * Values are concatenated without encoding, and a null field appears as the text null. For
     * example, one zone with r1 1, r5 3, r2 E0, r3 2, r4 12 and r10 0 gives
     * r1=1&r5=3&r2=E0&r3=2&r4=12&r10=0.
     */
    public static String makeUrlLikeCurrentStatusParameters(){
        ApplianceStatus status = instance();
        String urlLikeParams = "r1=" + status.currentStatusParameters_StatoWiFi
                + "&r5=" + status.currentStatusParameters_WCState
                + "&r2=" + status.currentStatusParameters_ErrorCode
                + "&r3=" + status.currentStatusParameters_ProgramZoneUp
                + "&r4=" + status.currentStatusParameters_TemperatureZoneUp;

        if (StatusManager.isTwoZone) {
            urlLikeParams += "&r7=" + status.currentStatusParameters_ProgramZoneDown
                    + "&r8=" + status.currentStatusParameters_TemperatureZoneDown;
        }

        urlLikeParams += "&r10=" + status.currentStatusParameters_Light;

        return urlLikeParams;
    }
}
