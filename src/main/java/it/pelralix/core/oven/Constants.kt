/*
 * Groups oven temperature limits as companion constants and defines the cavity types, whose
 * display names come from localized string resources.
 */
package it.pelralix.core.oven

import it.pelralix.core.R
import it.pelralix.core.shared.extentions.localized

class Constants {

    class Temperature {
        companion object {
            val TEMPERATURE_DELTA         = 80
            val MIN_TEMPERATURE           = 40
            val MAX_TEMPERATURE           = 250
            /**
             * The recipe range of 160 to 240 lies inside the general bounds of 40 to 250.
             */
            val RECIPE_MIN_TEMPERATURE    = 160
            val RECIPE_MAX_TEMPERTURE     = 240
        }
    }

    enum class CavityType {
        UPPER, LOWER, TOTAL;

        fun getName(): String {
            return when (this) {
                UPPER -> R.string.OV_UPPER_AREA.localized()
                LOWER -> R.string.OV_LOWER_AREA.localized()
                TOTAL -> ""
            }
        }
    }

}
