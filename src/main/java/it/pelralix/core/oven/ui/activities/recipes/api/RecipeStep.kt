package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.appliances.CandyOvenDoubleCavity
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.oven.Constants
import java.io.Serializable

/**
 * Recipe step read from JSON by Gson. It counts as an oven step only when its appliance says so
 * (see isOvenCookingStep).
 */
class RecipeStep: Serializable {

    @SerializedName("appliance")
    var appliance: RecipeStepAppliance? = null

    @SerializedName("number")
    var number = 0

    @SerializedName("description")
    var description = ""

    companion object {
        private const val serialVersionUID = 1L

        /**
         * Get a oven program by type.
         * @param oven A CandyOven instance.
         * @param programType The program type.
         * @return A CandyOvenProgram instance.
         */
        fun getProgram(oven: CandyOven, programType: String): CandyOvenProgram? {
            // Matching ignores case. Any other type, including an empty one, falls back to the
            // static program.
            if (programType.equals("steam", true)) {
                return oven.firstSteamProgram()
            } else if (programType.equals("grill", true)) {
                return oven.firstGrillProgram()
            } else if (programType.equals("ventilated", true)) {
                return oven.fanOvenProgram()
            } else {
                return oven.staticOvenProgram()
            }
        }
    }

    /**
     * Check if this is a cooking step.
     * @return True if this is a cooking step otherwise false.
     */
    fun isOvenCookingStep(): Boolean {
        // A null appliance fails both checks. An empty parameters array still counts as a cooking
        // step; only a null one does not.
        if (appliance?.applianceType.equals("oven", true)
            || appliance?.applianceType.equals("forno", true)) {
            if (appliance?.parameters != null) {
                return true
            }
        }
        return false
    }

    /**
     * Get cooking program used on the step.
     * @param oven An oven object.
     * @return The program if exists, otherwise null.
     */
    fun ovenCookingProgram(oven: CandyOven): CandyOvenProgram? {
        // Non-cooking steps still get the oven's first program here, whereas the per-cavity
        // variant returns null for them.
        if (!isOvenCookingStep()) { return oven.firstProgram() }
        val progType = appliance?.modelType
        if (progType != null) {
            return getProgram(oven, progType)
        } else { return null }
    }

    /**
     * Get cooking program used on the step.
     * @param oven An oven object.
     * @param cavity the cavity selected.
     * @return The program if exists, otherwise null.
     */
    fun ovenCookingProgram(oven: CandyOven, cavity: Constants.CavityType): CandyOvenProgram? {
        when(cavity){
            // TOTAL uses the whole oven, so it keeps the firstProgram fallback.
            Constants.CavityType.TOTAL -> return ovenCookingProgram(oven)
            else -> {
                if (CandyOven.isDoubleCavity(oven.interfaceType)) {
                    // The cast relies on the isDoubleCavity check above.
                    val ovenDC = oven as CandyOvenDoubleCavity
                    if (!isOvenCookingStep()) { return null }
                    val modelType = appliance?.modelType
                    // Steam has no per-cavity lookup here, so a steam step yields null.
                    if (modelType.equals("steam",true)) {
                        return null
                    } else if (modelType.equals("grill",true)) {
                        return ovenDC.firstGrillProgram(cavity)
                    } else if (modelType.equals("ventilated",true)) {
                        return ovenDC.firstFanProgram(cavity)
                    } else {
                        return ovenDC.firstStaticProgram(cavity)
                    }
                } else {
                    return null
                }
            }
        }
    }

    /**
     * Get the cooking temperature.
     * @return The temperature if exists otherwise null.
     */
    fun ovenCookingTemperature(): String? {
        if (!isOvenCookingStep()) { return null }
        // Takes the first parameter named temperature, in any case. The value is returned as raw
        // text, not parsed.
        return appliance?.parameters?.filter { it.name.equals("temperature", true) }
            ?.firstOrNull()
            ?.value
    }

    /**
     * Get the cooking duration.
     * @return The duration if exists otherwise null.
     */
    fun ovenCookingDuration(): String? {
        if (!isOvenCookingStep()) { return null }
        // Same lookup as the temperature, for a parameter named time.
        return appliance?.parameters?.filter { it.name.equals("time", true) }
            ?.firstOrNull()
            ?.value
    }
}
