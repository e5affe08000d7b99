/*
 * Fills a dishwasher program from a list of named parameters and derives an icon name and a short
 * code from its selector position and default soil level. applyParameters matches each parameter
 * by its exact name, so a later duplicate overwrites an earlier one. getIconName and code read the
 * values it has set.
 */
package it.pelralix.core.models.programs;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.parameters.CandyParameter;

import java.util.ArrayList;

public class CandyDishWasherProgram extends CandyProgram{

    /**
     * Indicates whether this program is part of the user's favorites or not.
     */
    public boolean isFaved;

    /**
     * Cycle ID of this program.
     */
    public int cycleId;

    /**
     * Soil level text: "+" and "-" choose alternate icon names, and "0" is left out of the code.
     */
    public String defaultSoilLevel;

    public int defaultDuration;

    public int availableOptions;

    public int energy_default;

    public int delta;

    @Override
    public void applyParameters(ArrayList<CandyParameter> paramArray) {



        // Names not listed below are ignored, and fields with no matching parameter keep their
        // current values.
        for (CandyParameter param : paramArray) {

            if (param.name.equals("selector_position")) {

                this.selectorPosition = Integer.parseInt(param.validation);
            }
            else if (param.name.equals("interface_type")) {
                this.interfaceType = param.validation;
            }
            else if (param.name.equals("default_soil_level")) {
                this.defaultSoilLevel = param.validation;
            }
            else if (param.name.equals("available_options")) {
                this.availableOptions =  CandyStringUtility.intValue(param.validation);
            }
            else if (param.name.equals("cycle_name")) {
                this.cycleId = CandyStringUtility.intValue(param.validation);
            }
            else if (param.name.equals("duration_timing")) {

                // An unparsable duration resets the field to 0.
                try {
                    this.defaultDuration = Integer.parseInt(param.validation);
                }
                catch (Exception e){
                    this.defaultDuration = 0;
                }
            }
            else if (param.name.equals("energy_default")) {

                // Unlike the duration, a bad energy value leaves the previous value unchanged.
                try {
                    this.energy_default = Integer.parseInt(param.validation);
                }
                catch (Exception e){

                }
            }
            else if (param.name.equals("load_delta_dw_vs_hand_wash")) {

                String deltaStr = param.validation;

                if (deltaStr != null) {

                    // The percent sign is stripped first, so "20%" gives 20; anything that is
                    // still not an integer becomes 0.
                    deltaStr = deltaStr.replace("%", "");
                    this.delta = fallbackInt(deltaStr);

                } else {
                    this.delta = 0;
                }
            }
        }
    }

    /**
     * Example: selector position 5, soil level "+" and color "white" pass "5", "power_plus" and
     * "white" as the values for the pattern. A null or any other soil level uses "progr".
     */
    public String getIconName(String colorString){

        String p_string = "progr";

        if (this.defaultSoilLevel != null && this.defaultSoilLevel.equals("+"))
            p_string = "power_plus";

        if (this.defaultSoilLevel != null && this.defaultSoilLevel.equals("-"))
            p_string = "power_minus";

        String ret_val = CandyStringUtility.iosString("dw_icon_p%@_%@_%@", ""+this.selectorPosition, p_string, colorString);

        return ret_val;
    }

    /**
     * Returns 0 for null, blank or non-integer input instead of throwing.
     */
    protected int fallbackInt(String strVal) {
        int ret_val = 0;
        try {
            ret_val = Integer.parseInt(strVal);
        }
        catch (Exception e){}

        return ret_val;
    }

    /**
     * Example: selector position 3 with soil level "0" gives "P3", and with "+" gives "P3+".
     */
    public String code() {
        String p_string = this.defaultSoilLevel;
        if (p_string.equals("0"))
            p_string = "";
        String ret_val = "P"+this.selectorPosition+p_string;
        return ret_val;
    }

}
