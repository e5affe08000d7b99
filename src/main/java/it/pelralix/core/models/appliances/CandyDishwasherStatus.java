/*
 * Builds a dishwasher status from a JSON reply, taking either a top-level statusDWash object or
 * appliance.current_status_parameters. It also defines the key names used to read single fields
 * from that data.
 */
package it.pelralix.core.models.appliances;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyDishwasherStatus extends CandyApplianceStatus {

    private static final String LOG_TAG = "dishwasher-status";
    public static final String CODICEERRORE = "CodiceErrore";
    public static final String DELAYSTART = "DelayStart";
    public static final String OPZPROG = "OpzProg";
    public static final String REMTIME = "RemTime";
    public static final String WILL_OPEN_DOOR = "OpenDoorOpt";
    public static final String STARTSTOP = "StartStop";
    public static final String EXTRADRY = "ExtraDry";
    public static final String MISSRINSE = "MissRinse";
    public static final String MISSSALT = "MissSalt";
    public static final String TREINUNO = "TreinUno";
    public static final String OPENDOOR = "OpenDoor";
    public static final String ECO = "Eco";
    public static final String STATOWIFI = "StatoWiFi";
    public static final String STATODWASH = "StatoDWash";
    public static final String PROGRAM = "Program";
    public static final String METACARICO = "MetaCarico";

    public static final String R4 = "r4";
    public static final String R5 = "r5";
    public static final String R9 = "r9";


    /**
     * Sentinel that time fields carry when no time has been set.
     */
    public static final int NO_TIME_SET = 65535;

    /**
     * statusDWash wins when both shapes are present; the appliance path is tried only when that
     * key is absent or null. A null response, a missing nested object or an exception while
     * reading leaves statusData unset by this method, but a status object is still returned.
     */
    public static CandyApplianceStatus statusWithResponse( JSONObject response ) {
        CandyDishwasherStatus dStatus = new CandyDishwasherStatus();
        if ( response != null ) {
            if(!response.isNull( "statusDWash" )) {
                try {
                    dStatus.statusData = response.getJSONObject( "statusDWash" );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(!response.isNull( "appliance" )) {
                try {
                    JSONObject a = response.getJSONObject( "appliance" );
                    if(!a.isNull( "current_status_parameters" )) {
                        dStatus.statusData = a.getJSONObject( "current_status_parameters" );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return dStatus;
    }

    @Override
    public void doLogStatus() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("-").append("dishwasher status").append(" == \n");
        try {
            // Pretty-prints with two-space indentation. A JSONException swaps in a fixed marker so
            // toString itself never throws it.
            sb.append(statusData.toString(2));
        } catch (JSONException e) {
            sb.append("CANNOT SERIALIZE DISHWASHER STATUS");
            e.printStackTrace();
        }
        sb.append("             ==");
        return sb.toString();
    }


    /**
     * Same key that statusWithResponse checks first.
     */
    public static String getStatusKey() {
        return "statusDWash";
    }

}
