/*
 * Turns a JSON status response into a CandyWasherStatus whose statusData holds the washer's
 * current parameters. statusWithResponse takes them from the "statusLavatrice" key or, when an
 * "appliance" object carries current_status_parameters, from there instead, then copies the FillR
 * value from additional_info into that same object. Parse errors are printed and swallowed, so a
 * status object is always returned, possibly with partial or no data. The string constants name
 * keys read from these responses, and toString and doLogStatus render the result for logging.
 */
package it.pelralix.core.models.appliances;

import android.util.Log;

import org.json.JSONObject;

public class CandyWasherStatus extends  CandyApplianceStatus {

    public static final String APPLIANCE = "appliance"; //dictionary
    public static final String ADDITIONAL_INFO = "additional_info"; //has FillR
    public static final String INTERFACE_TYPE= "interface_type";
    public static final String WIFIST = "WiFiStatus";
    public static final String DELVAL = "DelVal";
    public static final String LANG = "Lang";
    public static final String PR = "Pr";
    public static final String TEMP = "Temp";
    public static final String SPINSP = "SpinSp";
    public static final String R1 = "r1";
    public static final String R2 = "r2";
    public static final String R3 = "r3";
    public static final String R4 = "r4";
    public static final String R5 = "r5";
    public static final String R6 = "r6";
    public static final String R7 = "r7";
    public static final String R8 = "r8";
    public static final String R9 = "r9";
    public static final String OPT1 = "Opt1";
    public static final String OPT2 = "Opt2";
    public static final String OPT3 = "Opt3";
    public static final String OPT4 = "Opt4";
    public static final String OPT5 = "Opt5";
    public static final String OPT6 = "Opt6";
    public static final String OPT7 = "Opt7";
    public static final String OPT8 = "Opt8";
    public static final String OPT9 = "Opt9";
    public static final String OPT10 = "Opt10";

    public static final String MACHMD = "MachMd";
    public static final String ERR = "Err";
    public static final String PRPH = "PrPh";
    public static final String REMTIME = "RemTime";
    public static final String SLEVEL = "SLevel";
    public static final String FILLING_RATIO = "FillR";


    private static final String LOG_TAG  = "washer-status";

    public static final int NO_TIME_SET = 60000;



    /**
     * Never returns null; null rawData gives a status with nothing set here. The appliance block
     * is read second, so its parameters replace any taken from the status key; without
     * current_status_parameters, FillR is added to the status-key data instead.
     */
    public static CandyApplianceStatus statusWithResponse(JSONObject rawData){
        CandyWasherStatus ws = new CandyWasherStatus();
        if(rawData!= null && !rawData.isNull(getStatusKey())){
            try{
                ws.statusData = rawData.getJSONObject(getStatusKey());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
//GET LAVATRICE STATUS
        if(rawData!=null && (!rawData.isNull(APPLIANCE))){
            try{
                JSONObject appl = rawData.getJSONObject(APPLIANCE);
                if( appl != null){
                    if(!appl.isNull("current_status_parameters")){
                        ws.statusData = appl.getJSONObject("current_status_parameters");
                    }
//GET BASE DATA
                    try{
                        if( !appl.isNull(ADDITIONAL_INFO)){
                            JSONObject inf = appl.getJSONObject(ADDITIONAL_INFO);
                            if(inf != null){
                                if(!inf.isNull(FILLING_RATIO)){
                                    String filledStr = inf.getString(FILLING_RATIO);
                                    if(filledStr!=null){
                                        ws.statusData.put(FILLING_RATIO,filledStr);
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return ws;
    }

    /**
     * Also backs CandyWasherNFC.getStatusKey, so parsing and lookup share this key.
     */
    public static String getStatusKey(){ return "statusLavatrice";}

    /**
     * Logs at error level under the "washer-status" tag.
     */
    public void doLogStatus(){
        Log.e(LOG_TAG, this.toString());
    }

    /**
     * A null statusData makes toString throw, which the catch turns into a fixed marker instead of
     * failing the whole string.
     */
    public String toString(){
        StringBuilder sb = new StringBuilder();

        sb.append("-");
        sb.append("washer status");
        sb.append(" == \n");

        try{sb.append(statusData.toString());}
        catch (Exception e){
            sb.append("CANNOT SERIALIZE WASHER STATUS");
            e.printStackTrace();
        };
        sb.append("             ==");
        return sb.toString();

    }

}
