/*
 * Wraps the hood's part of a status response. statusWithResponse pulls the object under the
 * "StatusHood" key into statusData, and the constants name the fields CandyHood reads from that
 * object.
 */
package it.pelralix.core.models.appliances;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyHoodStatus extends CandyApplianceStatus {
    /**
     * Keys inside the StatusHood object, read by CandyHood.updateWithStatus.
     */
    public static final String STATUS = "Status";
    public static final String LIGHT = "Light";
    public static final String FAN = "Fan";
    public static final String TIMER = "Timer";
    public static final String TIMERCNT = "TimerCnt";
    public static final String BOOSTERCNT = "BoostCnt";
    public static final String ENERGY = "Energy";
    public static final String GREASEFILTER = "GreaseFilter";
    public static final String CARBONFILTER = "CarbonFilter";
    public static final String WARNING = "Warning";
    public static final String WIFISTATUS = "WiFiStatus";

    private static final String LOG_TAG = "hood-status";

    public void doLogStatus() {}

    /**
     * Always returns a status object. A null response, a missing or null StatusHood key, or a
     * parse failure all return it without statusData being set here, and a failure is only
     * printed.
     */
    public static CandyApplianceStatus statusWithResponse(JSONObject response) {
        CandyHoodStatus status = new CandyHoodStatus();
        if(response == null) {
            return status;
        }
        if( response.isNull(getStatusKey())) {
            return status;
        }
        try {
            status.statusData = response.getJSONObject(getStatusKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("-hood status == \n");
        try {
            // Indents the JSON by two spaces. A serialization error is replaced by a fixed
            // message, so toString still returns text.
            sb.append(statusData.toString(2));
        } catch(JSONException e) {
            sb.append("CANNOT SERIALIZE HOOD STATUS");
            e.printStackTrace();
        }
        sb.append("             ==");
        return sb.toString();
    }
    /**
     * Shared by statusWithResponse and CandyHood.getStatusKey, so both look up the same key.
     */
    protected static String getStatusKey() {
        return "StatusHood";
    }
}
