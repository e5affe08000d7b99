/*
 * Supplies tumble dryer enrollment assets: two step texts and two step image names, with the first
 * image chosen by brand.
 */
package it.pelralix.core.managers;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;

public class CandyTumbleDryerInterfaceTypeManager {

    /**
     * Fixed image name; every argument is ignored.
     */
    public static String getReadonlyImage(String brand, String __interfaceType, String __connectivity, Context applicationContext) {
        return "readonly_washer_3D_DUAL";
    }

    /**
     * Step one reuses the washer dual step text, and step two uses the dryer's own text.
     */
    public static String[] getStepsTextDual(String brand, String interfaceType, Context __ctx) {
        String[] res = new String[] {
                CandyStringUtility.internationalize(__ctx,  R.string.ESY_ENR_WASHER_3D_DUAL_STEP_1, new String[] { "" }),
                CandyStringUtility.internationalize(__ctx,  R.string.ESY_ENR_TD_DUAL_STEP_2, new String[] { "" })
        };
        return res;
    }

    public static String[] getStepsImagesDual(String brand, String interfaceType, Context applicationContext) {

        // Initial value, replaced by whichever branch below runs.
        String[] res = new String[] { "", "" };

        // Only the first image differs by brand; the second is shared.
        if (CandyApplication.isHoover(brand)) {
            res = new String[] { "enrollment_tumbledryer_one_1", "enrollment_tumbledryer_2" };
        } else {
            res = new String[] { "enrollment_tumbledryer_1x", "enrollment_tumbledryer_2" };
        }

        return res;
    }
}
