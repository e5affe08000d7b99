/*
 * Holds the settings of a dishwasher program delivered as a list of named parameters and parses
 * each one into an integer field. Duration ranges lose their apostrophes and keep their last part,
 * and the load delta loses its percent sign. Temperature ranges keep their upper end. A value that
 * fails to parse becomes 0, and the has* methods report a flag as set only when its field is
 * exactly 1.
 */
package it.pelralix.core.models.programs;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.parameters.CandyParameter;

import java.util.ArrayList;

public class CandyDishwasherNFCProgram extends CandyProgram{

    public int cycleName;
    public int tab;
    public int eco;
    public int xd;
    public int hl;
    public int opendoor;
    public int duration;
    public int delta;
    public int temp;

    /**
     * Each has* check is true only for exactly 1; 0, 2 or a negative value all count as off.
     */
    public boolean hasTab(){
        return this.tab == 1;
    }

    public boolean hasEco(){
        return this.eco == 1;
    }

    public boolean hasXDry(){
        return this.xd == 1;
    }

    public boolean hasHalfLoad(){
        return this.hl == 1;
    }

    public boolean hasOpenDoor(){
        return this.opendoor == 1;
    }

    @Override
    public void applyParameters(ArrayList<CandyParameter> paramArray) {

        // Unknown names are skipped. A repeated name overwrites the value from its earlier
        // occurrence, and names that are absent leave their field as it was.
        for (CandyParameter parameter: paramArray) {

            if (parameter.name.equals("cycle_name")){

                this.cycleName = fallbackInt(parameter.validation);
            } else if (parameter.name.equals("tab")){

                this.tab = fallbackInt(parameter.validation);

            } else if (parameter.name.equals("eco_opt")){

                this.eco = fallbackInt(parameter.validation);
            }
            else if (parameter.name.equals("extradry_opt")){

                this.xd = fallbackInt(parameter.validation);
            }
            else if (parameter.name.equals("halfload_opt")){

                this.hl = fallbackInt(parameter.validation);
            }
            else if (parameter.name.equals("open_door")){

                this.opendoor = fallbackInt(parameter.validation);
            }
            else if (parameter.name.equals("duration_timing")){

                String durationStr = parameter.validation;

                if (durationStr != null) {

                    // Example: "45/120'" loses the apostrophe, splits into "45" and "120", and
                    // sets duration to 120; a plain "90" gives 90.
                    durationStr = durationStr.replace("'", "");

                    if (durationStr.contains("/")) {

                        String[] dr_parts = durationStr.split("/");

                        if (dr_parts != null && dr_parts.length > 0)
                            this.duration = fallbackInt(dr_parts[dr_parts.length - 1]);
                        else
                            this.duration = fallbackInt(durationStr);
                    } else {
                        this.duration = fallbackInt(durationStr);
                    }
                }
                else{
                    // A null value resets duration to 0 rather than keeping an earlier value.
                    this.duration = 0;
                }
            }
            else if (parameter.name.equals("load_delta_dw_vs_hand_wash")){

                String deltaStr = parameter.validation;

                if (deltaStr != null) {

                    // For example "12%" becomes 12; a value that is still not an integer gives 0.
                    deltaStr = deltaStr.replace("%", "");

                    this.delta = fallbackInt(deltaStr);
                }
                else{
                    this.delta = 0;
                }

            }
            else if (parameter.name.equals("temp")){

                // A null value makes contains throw, and the catch turns that into 0, as it does
                // for any exception thrown by Utility.parseInt.
                try {

                    String tempStr = parameter.validation;

                    // For a range such as "50-65" only the last part, 65, is kept.
                    if (tempStr.contains("-")) {

                        String[] temp_parts = tempStr.split("-");

                        if (temp_parts != null && temp_parts.length > 0)
                            this.temp = Utility.parseInt(temp_parts[temp_parts.length - 1]);
                        else{
                            this.temp = 0;
                        }
                    }
                    else
                        this.temp = Utility.parseInt(tempStr);

                } catch (Exception exp) {
                    this.temp = 0;
                }

            }
        }
    }

    /**
     * Returns 0 for null or non-integer strings, so no exception escapes.
     */
    protected int fallbackInt(String strVal) {
        int ret_val = 0;
        try {
            ret_val = Integer.parseInt(strVal);
        }
        catch (Exception e){}

        return ret_val;
    }
}
