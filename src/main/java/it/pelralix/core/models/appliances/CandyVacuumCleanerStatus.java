/*
 * Builds a vacuum cleaner status from a response object and accepts two shapes. In the nested
 * shape the data sits under "StatusVacuumCleaner". In the flat shape, recognised by a "DOFU"
 * entry, the whole object becomes statusData. The constants are keys read from statusData
 * afterwards, and VACUUMSTATUS repeats the nesting key that getStatusKey returns.
 */
package it.pelralix.core.models.appliances;

import org.json.JSONObject;

public class CandyVacuumCleanerStatus extends CandyApplianceStatus{


    /**
     * The checks run in order, so the nested key wins and "DOFU" is tested only when that key is
     * missing or JSON-null. With neither present, or with null input, statusData is not set here.
     * A non-object value under the nested key is caught, and the instance is returned without
     * data.
     */
    public static CandyApplianceStatus statusWithResponse(JSONObject info)
    {
        CandyVacuumCleanerStatus ret = new CandyVacuumCleanerStatus();
        if (info != null)
        {
            if (!info.isNull("StatusVacuumCleaner"))
            {
                try {
                    ret.statusData = info.getJSONObject("StatusVacuumCleaner");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (!info.isNull("DOFU")){
                try {
                    ret.statusData = info;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    protected static String getStatusKey()
    {
        return "StatusVacuumCleaner";
    }


    /**
     * This literal is also written out directly in statusWithResponse and getStatusKey, so all
     * three must change together.
     */
    public static final String VACUUMSTATUS           = "StatusVacuumCleaner";
    public static final String MACHMD		="MachMd";
    public static final String BATTERY_STATUS		="BaSt";
    public static final String LOCK_STATUS       	  ="LockSt";
    public static final String LAST_USED_TIME         ="LUTime";
    public static final String TIME_USAGE             = "TMin";
    public static final String AVG_SPEED              = "AvgSpeed";
    public static final String TOTAL_DAYS_OF_USAGE    = "Tdays";
    public static final String AREA_COVERED           = "Tarea";
    public static final String DAYS_OF_FIRST_USAGE    = "DOFU";
    public static final String MINUTES_OF_LAST_WORK   = "MOLW";


    public static final String MAIN_NOZZLE_MOTOR_ERROR   ="BMO";
    public static final String RSS_MOTOR_ERROR	         ="RMO";
    public static final String DUST_BIN_ERROR	         ="DBN";
    public static final String FILTER_BLOCKAGE_ERROR     ="FiErr";
    public static final String TSWON                     ="TSWon";
    public static final String TIME_HOSE                 ="TMIHM";
    public static final String ERROR_CODE                ="Err";
}
