/*
 * Maps the JSON function field onto a fixed set of appliance modes through the SerializedName on
 * each constant. A string matching none of the listed names leaves mode null, because Gson's enum
 * adapter returns null for unknown values.
 */
package it.pelralix.core.fridge.models.bot

import com.google.gson.annotations.SerializedName

class ModeParameters(@SerializedName("function") val mode: Mode?) {
    enum class Mode {
        @SerializedName("eco") ECO,
        /**
         * Eco and eco mode arrive as distinct strings and stay distinct constants; nothing here
         * merges them.
         */
        @SerializedName("eco mode") ECO_MODE,
        @SerializedName("puraction_evo") SUPER_PURACTION,
        @SerializedName("super_cooling") SUPER_COOLING,
        @SerializedName("super_freezing") SUPER_FREEZING,
        @SerializedName("super_boost") SUPER_BOOST,
        @SerializedName("fast_cool") FAST_COOL,
        @SerializedName("smart_cool") SMART_COOL,
        @SerializedName("ice_drink_assistant") ICE_DRINK_ASSISTANT,
        @SerializedName("wake_up") WAKE_UP,
        @SerializedName("holiday") HOLIDAY,
        @SerializedName("anti_bacterial") ANTI_BACTERIAL
    }
}
