/*
 * Maps an appliance type string, plus its connectivity and software version, to a concrete
 * CandyAppliance subclass built with the given Context. The tests run in a fixed order: oven
 * first, then the dual-tech and other static predicates of the appliance classes, then
 * connectivity-specific washer variants, then plain type matches. The first matching branch wins,
 * so moving a branch can change which class a device gets. An unmatched type is logged and yields
 * null, so callers must handle a null result.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.hnautilus.model.AxiDishwasher;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.WasherDryer;

public class CandyApplianceFactory {

    public static CandyAppliance applianceForType(String type, String connectivity, String model, String swversion, Context ctx) {


        // Null connectivity and type become empty strings so the equals calls below cannot throw;
        // an empty type matches none of the literal comparisons.
        if (connectivity == null) connectivity = "";
        if (type == null) type = "";

        if (type.equals("oven")) {
            // The software version alone decides between the double-cavity oven class and the
            // single one.
            if (CandyOven.isDoubleCavity(swversion)) return new CandyOvenDoubleCavity(ctx);
            return new CandyOven(ctx);
        }

        else if (CandyWasherDualTech.isDualTech(type, swversion, connectivity)) {
            // Inside this branch, a type other than washer or washer_dryer matches neither inner
            // test and drops out of the chain to the log and null return at the end.
            if (type.equalsIgnoreCase("washer")) {
                return new CandyWasherDualTech(ctx);
            }
            else if (type.equalsIgnoreCase("washer_dryer")) {
                return new CandyWasherDryerDualTech(ctx);
            }
        }
        else if (CandyFridge.isDualTech(type, swversion, connectivity)) {
            return new CandyFridgeDual(ctx);
        }
        else if (CandyTumbleDryerDualTechAxi.Companion.isAxiBianca(type, swversion, connectivity)) {
            return new CandyTumbleDryerDualTechAxi(ctx);
        }
        else if (CandyTumbleDryerDualTech.isDualTech(type, swversion, connectivity)) {
            // Reached only when the AxiBianca predicate above rejected the device, so a device
            // accepted by both gets CandyTumbleDryerDualTechAxi.
            return  new CandyTumbleDryerDualTech(ctx);
        }
        else if (CandyWasherNFC.isTypeNFC(type, connectivity)) {
            // The NFC washer test runs before the wifible and plain washer branches, so it takes
            // precedence for any type it accepts.
            return new CandyWasherNFC(ctx);
        }
        else if (type.equals("washer") && connectivity.equalsIgnoreCase("wifible")) {
            // Connectivity is compared ignoring case, so "WiFiBLE" also selects this Washer, while
            // the type comparison is case-sensitive.
            return new Washer(ctx);
        }
        else if (type.equals("washer_dryer") && connectivity.equalsIgnoreCase("wifible")) {
            return new WasherDryer(ctx);
        }
        else if (type.equals("washer")) return new CandyWasher(ctx);
        else if (type.equals("washer_dryer")) return new CandyWasherDryerNFC(ctx);

        else if (type.equals("dishwasher")
                || type.equals("dishwasher")) {
            // For dishwashers, nfc and wifi in any case pick the two Candy classes; any other
            // connectivity, including the empty string made from a null input, gives
            // AxiDishwasher.
            if (connectivity != null &&  connectivity.equalsIgnoreCase("nfc")) return new CandyNFCDishWasher(ctx);
            else if (connectivity != null &&  connectivity.equalsIgnoreCase("wifi")) return new CandyDishWasher(ctx);
            else return new AxiDishwasher(ctx);
        }
        else if (type.equals("dishwasher")
                || type.equals("dishwasher")) {
            if (connectivity != null &&  connectivity.equalsIgnoreCase("nfc")) return new CandyNFCDishWasher(ctx);
            else return new CandyDishWasher(ctx);
        }
        else if (type.equals("fridge")) {
            // Fridges not taken by the dual-tech check above split only on nfc versus everything
            // else.
            if (connectivity != null &&  connectivity.equalsIgnoreCase("nfc")) return new CandyFridgeNFC(ctx);
            else return new CandyFridge(ctx);
        }

        else if (type.equals("hood")) {
            return new CandyHood(ctx);
        }
        else if (type.equals("hob")) {
            return new CandyCooktop(ctx);
        }
        else if (type.equals("microwave")) {
            // These four types share CandyStaticAppliance, which receives the type string as its
            // second argument.
            return new CandyStaticAppliance(ctx, "microwave");
        }
        else if (type.equals("sous_vide")) {
            return new CandyStaticAppliance(ctx, "sous_vide");
        }
        else if (type.equals("smart_steam")) {
            return new CandyStaticAppliance(ctx, "smart_steam");
        }
        else if (type.equals("chest_freezer")) {
            return new CandyStaticAppliance(ctx, "chest_freezer");
        }
        else if (type.equals("winecool")) {
            return new CandyWineCooler(ctx);
        }
        else if (type.equals("vacuum_cleaner")) {
            return new CandyVacuumCleaner(ctx);
        } else if (type.equals("tumble_dryer")) {
            return new CandyNFCTumbleDryer(ctx);
        } else if (type.equals("washer_fat")) {
            return new CandyWasherNFCFAT(ctx);
        }
        // Logs the unmatched type at error level before the null return.
        Log.e("applianceForType", "CandyApplianceFactory.applianceForType() UNKNOWN TYPE = " + type);

        return null;
    }
}
