/*
 * Fridge variant flagged with "dual" connectivity. It also supplies the text and image names for
 * its two enrollment steps.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;

public class CandyFridgeDual extends CandyFridge {

    public CandyFridgeDual(Context ctx) {
        super(ctx);
        connectivity = "dual";
    }

    /**
     * Two localized step strings, each formatted with one argument and paired by position with the
     * two image names from getStepsImages.
     */
    public static String[] getStepsText(String brand, String interfaceType, Context ctx) {
        return new String[]{
                CandyStringUtility.internationalize(ctx, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_1, new String[]{""}),
                CandyStringUtility.internationalize(ctx, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_2, new String[]{""}),

        };
    }

    public static String[] getStepsImages(String brand, String interfaceType, Context ctx) {
        return new String[]{
                "enrollment_fridge_dual_1",
                "enrollment_fridge_dual_2"
        };
    }
}
