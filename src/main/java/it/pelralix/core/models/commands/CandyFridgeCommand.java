/*
 * Builds and parses the fridge's write payload. getParameterString always sends the fridge and
 * freezer set points and the eco, super-freezing, ice-drink and child-lock flags. It adds reset
 * flags on request, and adds super-cooling, antibacterial and ice-drink duration keys only when
 * the attached fridge reports the matching features. updateWithParameters reads back just the six
 * always-present keys.
 */
package it.pelralix.core.models.commands;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.HashMap;

public class CandyFridgeCommand extends CandyCommand {


    public int fridgeTemperature;
    public int freezerTemperature;
    public int superFreezing;
    public boolean ecoOption;
    public boolean iceDrinkOption;
    public boolean childLockOption;
    public boolean antiBacterialOption;
    public boolean superCoolingOption;
    public boolean resetPowerFail;
    public boolean resetIceDrink;
    public int iceDrinkDuration;
    public int iceDrinkModeDuration;

    public boolean isUnlock = false;

    public CandyFridgeCommand() {
        super();
    }

    public CandyFridgeCommand(CandyWasherProgram washerProgram) {
        super(washerProgram);
    }

    public String getParameterString() {

        String cmd;
        // The freezer set point is sent without its minus sign, so -18 is written as FzSet=18.
        String freezerTemp = ("" + freezerTemperature).replace("-", "");

        // Super-freezing is sent as 1 for any non-zero value, and the boolean options as 1 or 0.
        cmd = CandyStringUtility.iosString("Write=1&FrSet=%@&FzSet=%@&Eco=%@&Spr=%@&Ice=%@&Lck=%@",
                "" + fridgeTemperature, freezerTemp, (ecoOption ? "1" : "0"), (superFreezing != 0 ? "1" : "0"), (iceDrinkOption ? "1" : "0"), (childLockOption ? "1" : "0"));

        if (resetPowerFail) {
            cmd += "&ResetPF=1";
        }

        if (resetIceDrink) {
            cmd += "&IceReset=1";
        }

        // Null when no appliance is attached, in which case every feature-dependent key is left
        // out; the appliance must otherwise be a CandyFridge for the cast to work.
        CandyFridge fridge = getFridge();

        if (fridge != null && fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureSuperCooling)) {
            cmd += "&SprC=" + (superCoolingOption ? "1" : "0");
        }

        // One Antib key covers three features: it is sent if the fridge supports any of
        // antibacterial, Puraction Evo or Always Fresh.
        if (fridge != null && (fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureAntibacterial) || fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeaturePuractionEvo) || fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureAlwaysFresh))) {
            cmd += "&Antib=" + (antiBacterialOption ? "1" : "0");
        }

        // NewIce is gated on the super-cooling feature and carries iceDrinkDuration as a plain
        // number.
        if (fridge != null && fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureSuperCooling)) {
            cmd += "&NewIce=" + iceDrinkDuration;
        }

        return cmd;
    }

    private CandyFridge getFridge() {
        return (CandyFridge) this.appliance;
    }

    public void updateWithParameters(HashMap<String, String> hmParams) {

        if (hmParams.get("FrSet") != null) {
            this.fridgeTemperature = CandyStringUtility.intValue(hmParams.get("FrSet"));
        }
        if (hmParams.get("FzSet") != null) {
            this.freezerTemperature = CandyStringUtility.intValue(hmParams.get("FzSet"));
        }
        if (hmParams.get("Eco") != null) {
            this.ecoOption = CandyStringUtility.booleanValue(hmParams.get("Eco"));
        }
        if (hmParams.get("Spr") != null) {
            // Stored as 1 or 0, matching how getParameterString turns any non-zero value into
            // Spr=1.
            this.superFreezing = CandyStringUtility.booleanValue(hmParams.get("Spr")) ? 1 : 0;
        }
        if (hmParams.get("Ice") != null) {
            this.iceDrinkOption = CandyStringUtility.booleanValue(hmParams.get("Ice"));
        }
        if (hmParams.get("Lck") != null) {
            this.childLockOption = CandyStringUtility.booleanValue(hmParams.get("Lck"));
        }
    }

    public int defaultDuration() {
        return 5 * 60;
    }

}
