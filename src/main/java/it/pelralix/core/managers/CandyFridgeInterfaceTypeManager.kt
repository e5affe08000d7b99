/*
 * Supplies the localized instruction texts and the image names shown for the two steps of a fridge
 * enrollment flow. Both methods check the brand first and return a two-entry array, step one then
 * step two, so a step's text and image share an index.
 */
package it.pelralix.core.managers

import android.content.Context

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility

class CandyFridgeInterfaceTypeManager {
    companion object {
        fun getStepsText(brand:String, interfacetype : String,  connectivity : String, context : Context) : Array<String> {
            if (CandyApplication.isRosieres(brand)) {
                return arrayOf(
                    CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_1, ""),
                    CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_2, ""))
            }

           return arrayOf(CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_1, ""),
            CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_2, ""))


        }

        /**
         * Returns image names rather than resource ids, so the caller looks them up itself.
         */
        fun getStepsImages(brand:String,interfacetype : String,  connectivity : String, context : Context) : Array<String> {
            if(CandyApplication.isRosieres(brand)){
                    return arrayOf("enrollment_fridge_dual_1","enrollment_fridge_dual_2")
            }

            return arrayOf("enrollment_fridge_dual_1","enrollment_fridge_dual_2")

        }
    }
}
