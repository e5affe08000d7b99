/*
 * Wraps the statusRefrigerator object of a fridge JSON reply as a status. It also defines the
 * field key names read from that object.
 */
package it.pelralix.core.models.appliances;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyFridgeStatus extends CandyApplianceStatus {

    private static final String LOG_TAG = "fridge-status";
    public static final String SPR = "Spr";
    public static final String SUPER_COOLING = "SprC";
    public static final String DOOR = "Door";
    public static final String CMPFQ = "CmpFq";
    public static final String FRHITMP = "FrHiTmp";
    public static final String FRSET = "FrSet";
    public static final String CMP = "Cmp";
    public static final String FAN = "Fan";
    public static final String DOOR_OPEN_COUNT = "DoorOpenCnt";
    public static final String FZHITMP = "FzHiTmp";
    public static final String INCRDOORCNT = "IncrDoorCnt";
    public static final String FZSET = "FzSet";
    public static final String LCK = "Lck";
    public static final String HEAT = "Heat";
    public static final String WIFI = "WiFi";
    public static final String ERROR = "Error";
    public static final String ANTI_BACTERIAL = "Antib";
    public static final String ICE = "Ice";
    public static final String PF = "PF";
    public static final String ICE_DRINK_MODE_DURATION = "NewIce";
    public static final String ECO = "Eco";

    /**
     * Only the statusRefrigerator key is accepted. A null response, a missing or null key, or an
     * exception leaves statusData unset by this method, yet a status object is always returned.
     */
    public static CandyApplianceStatus statusWithResponse( JSONObject response ) {
        CandyFridgeStatus status = new CandyFridgeStatus();
        if ( response != null && !response.isNull("statusRefrigerator") ) {
            try {
                status.statusData = response.getJSONObject("statusRefrigerator");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    @Override
    public void doLogStatus() {
    }

    /**
     * Prints the data as two-space-indented JSON between header and trailer lines. A serialization
     * failure is replaced by a fixed marker.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("-").append("fridge status").append(" == \n");
        try {
            sb.append(statusData.toString(2));
        } catch (JSONException e) {
            sb.append("CANNOT SERIALIZE FRIDGE STATUS");
            e.printStackTrace();
        }
        sb.append("             ==");
        return sb.toString();
    }


    /**
     * Must match the key that statusWithResponse reads.
     */
    public static String getStatusKey() {
        return "statusRefrigerator";
    }

}
