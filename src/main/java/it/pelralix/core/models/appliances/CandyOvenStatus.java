/*
 * Holds the key names of the oven status JSON and builds a status object from a server response.
 * statusWithResponse reads the nested object stored under getStatusKey() into statusData.
 * Appliance classes then look up these keys through get and isNotNull. The Low-suffixed keys are
 * the ones the double-cavity oven reads for its lower cavity.
 */
package it.pelralix.core.models.appliances;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyOvenStatus extends CandyApplianceStatus {

    private static final String LOG_TAG = "oven-status";

    public static final String TEMP_READ = "TempRead";

    public static final String MIN = "min";

    public static final String SEC = "sec";

    public static final String TEMP_SET = "TempSet";

    public static final String START_STOP = "StartStop";

    public static final String TIME_PROG = "TimeProgr";

    public static final String RECIPE_STEP = "RecipeStep";

    public static final String RECIPE_ID = "RecipeId";

    public static final String SELETTORE = "Selettore";

    public static final String PROGRAM = "Program";

    public static final String DELAY_START = "DelayStart";

    public static final String REMAINING_TIME = "RemainingTimeProgr";

    public static final String REMAINING_TIME_REMOTE = "RemainingTimeProg";

    public static final String SICUREZZA = "SicurezzaBambini";

    public static final String PAUSA = "Pausa";

    public static final String STATO_WIFI = "StatoWiFi";

    public static final String TEMPSETRAGGIUNTA = "TempSetRaggiunta";

    /**
     * The keys from here to TEMPSETRAGGIUNTA_LOW are read only by the lower-cavity parsing in the
     * double-cavity oven.
     */
    public static final String TEMP_SET_LOW = "TmpTL";

    public static final String TEMP_READ_LOW = "TmpL";

    public static final String TIME_PROGR_LOW = "TL";

    public static final String REMAINING_TIME_LOW = "RemTL";

    public static final String START_STOP_LOW = "StL";

    public static final String PAUSA_LOW = "PaL";

    public static final String SELETTORE_LOW = "SL";

    public static final String PROGRAM_LOW = "PL";

    public static final String DELAY_START_LOW = "DSL";

    public static final String TEMPSETRAGGIUNTA_LOW = "TmpTLOK";


    public static final String CODICE_ERRORE = "CodiceErrore";
    public static final String FWVer = "FWver";
    public static final String SEPARATOR = "tr";
    public static final String DOOR_LOCK = "DoorLock";
    public static final String MEAT_PROBE = "MeatProbe";
    public static final String MEAT_PROBE_TEMP_READ = "MeatProbeTempRead";
    public static final String MEAT_PROBE_TEMP_SET = "MeatProbeTempSet";
    public static final String TEMP_SET_RAGGIUNTA_LOW = "TempTLOK";
    public static final String ORA = "ora";
    public static final String GIRARROSTO = "ts";


    public static final int NO_TIME_SET = 65535;

    public CandyOvenStatus()
    {
        super();
    }

    /**
     * Always returns a status object, never null. With a null response or a missing or null key,
     * statusData is not assigned here, so callers can still call isNotNull on the result.
     */
    public static CandyApplianceStatus statusWithResponse(JSONObject response)
    {
            CandyOvenStatus os = new CandyOvenStatus();
            if ((response != null) && !response.isNull(getStatusKey()))
            {
                    try
                    {
                            // getJSONObject throws when the value is not a JSON object; the catch
                            // then returns the object with statusData unassigned.
                            os.statusData = (JSONObject) response.getJSONObject(getStatusKey());
                    }
                    catch ( Exception e)
                    {
                            e.printStackTrace();
                    }
            }
            return os;
    }

    @Override
    public String toString()
    {
        try {
            statusData.toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override public void doLogStatus()
    {
    }

    /**
     * Static so the parser can find the nested object without an instance.
     */
    public static String getStatusKey() {
        return "statusForno";
    }

}
