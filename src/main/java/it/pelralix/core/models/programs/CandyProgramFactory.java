/*
 * Chooses which CandyProgram subclass instaceWith fills, based on the appliance type string, the
 * connection and the interface. The washer dual-tech test runs before every other rule, so it
 * overrides a plain type match. Any combination that matches no rule gets a plain CandyProgram.
 */
package it.pelralix.core.models.programs;

import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;

public class CandyProgramFactory {


    public static CandyProgram programWithType(String applianceType, String __conn, String __interface) {

        // For dual-tech appliances, a type of "washer" (any case) gives a washer program and every
        // other type gives a washer-dryer program.
        if (CandyWasherDualTech.isDualTech(applianceType, __interface, __conn))
            if (applianceType.equalsIgnoreCase("washer"))
                return new CandyWasherProgram();
            else return new CandyWasherDryerProgram();

        // These type matches are case-sensitive, except the dishwasher check, which accepts any
        // type starting with "dishwasher" in any case and picks the NFC variant only when the
        // connection is exactly "nfc".
        if (applianceType.equals("oven"))
            return new CandyOvenProgram();
        else if (applianceType.equals("washer") || applianceType.equals("washer-nfc"))
            return new CandyWasherProgram();
        else if (applianceType.toLowerCase().startsWith("dishwasher".toLowerCase()))
            if (__conn != null && __conn.equals("nfc"))
                return new CandyDishwasherNFCProgram();
            else return new CandyDishWasherProgram();

        else if (applianceType.equals("fridge"))
            return new CandyFridgeProgram();
        else if (applianceType.equals("washer_dryer"))
            return new CandyWasherDryerProgram();
        else if (applianceType.equals("washer_fat"))
            return new CandyWasherFATProgram();
        else if (applianceType.equals("tumble_dryer") && "nfc".equals(__conn))
            return new CandyTumbleDryerNFCProgram();
        else if (CandyTumbleDryerDualTech.isDualTech(applianceType, __interface, __conn))
            return new CandyTumbleDryerProgram();
        else return new CandyProgram();
    }
}
