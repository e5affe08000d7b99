/*
 * Holds the status of a hob, read from the statusHob object of a server response, with key names
 * for the WiFi state, two alarm fields, four zones of nine fields each and a lock flag.
 * statusWithResponse always returns a status object; when the response is null, lacks statusHob or
 * holds something other than an object there, statusData stays null and the inherited getters
 * return their defaults.
 */
package it.pelralix.core.models.appliances;

import org.json.JSONObject;

public class CandyCookStatus extends CandyApplianceStatus {

    private static final String LOG_TAG = "hob-status";

    public static final String  STATOWIFI = "StatoWiFi";

    public static final String  ALARMM		= "alarmm";
    public static final String  ALARMH		= "alarmh";

 /**
  * Zone keys follow the pattern Z<n><field> for zones 1 to 4, e.g. Z3TIMEM is "Z3timem".
  */
 public static final String  Z1POWER		= "Z1power";
    public static final String  Z1STATUS		= "Z1status";
public static final String  Z1ERROR		= "Z1error";
public static final String  Z1TIMEH		= "Z1timeh";
public static final String  Z1TIMEM		= "Z1timem";
public static final String  Z1LOW		= "Z1low";
public static final String  Z1PAN		= "Z1pan";
public static final String  Z1HOT		= "Z1hot";
public static final String  Z1COMBI		= "Z1combi";


public static final String  Z2POWER		= "Z2power";
public static final String  Z2STATUS		= "Z2status";
public static final String  Z2ERROR		= "Z2error";
public static final String  Z2TIMEH		= "Z2timeh";
public static final String  Z2TIMEM		= "Z2timem";
public static final String  Z2LOW		= "Z2low";
public static final String  Z2PAN		= "Z2pan";
public static final String  Z2HOT		= "Z2hot";
public static final String  Z2COMBI		= "Z2combi";

public static final String  Z3POWER		= "Z3power";
public static final String  Z3STATUS		= "Z3status";
public static final String  Z3ERROR		= "Z3error";
public static final String  Z3TIMEH		= "Z3timeh";
public static final String  Z3TIMEM		= "Z3timem";
public static final String  Z3LOW		= "Z3low";
public static final String  Z3PAN		= "Z3pan";
public static final String  Z3HOT		= "Z3hot";
public static final String  Z3COMBI		= "Z3combi";

public static final String  Z4POWER		= "Z4power";
public static final String  Z4STATUS		= "Z4status";
public static final String  Z4ERROR		= "Z4error";
public static final String  Z4TIMEH		= "Z4timeh";
public static final String  Z4TIMEM		= "Z4timem";
public static final String  Z4LOW		= "Z4low";
public static final String  Z4PAN		= "Z4pan";
public static final String  Z4HOT		= "Z4hot";
public static final String  Z4COMBI		= "Z4combi";

	public static final String LOCK	 	= "lock";

	/**
	 * Declared to return the base class, so callers see a CandyApplianceStatus.
	 */
	public static CandyApplianceStatus statusWithResponse(JSONObject response) {

        CandyCookStatus status = new CandyCookStatus();

        // isNull is true both for a missing key and for a JSON null, so either case leaves
        // statusData unset.
        if (response != null && !response.isNull("statusHob")) {
            try {
				status.statusData = response.getJSONObject("statusHob");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
        }
				
		return status;
	}

	/**
	 * Prints only a fixed header, with no field values.
	 */
	public String toString () {
		String s =  "-cook status == ";
		return s +  "\n             ==";
	}

    @Override public void doLogStatus() {
    }


	/**
	 * Returns the same key that statusWithResponse reads, so callers can find the hob object in a
	 * response.
	 */
	public static String getStatusKey() {
		return "statusHob";
	}
}
