/*
 * Models one burner of a hob, built either with defaults or from a cook status read through a
 * per-zone key prefix. The status constructor decodes flags, power, timer and phase, and turns the
 * "low" field into a jolly function or a recipe index. burnerLabelText and status derive a display
 * label and a burner state from that data, checking error, then jolly function, then on, then hot.
 */
package it.pelralix.core.models.appliances

import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.hob.recipes.HobRecipe
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.extentions.localizeAndFromat

class CandyHobZone {
    var recipes: List<HobRecipe> = arrayListOf()
    /**
     * Stays -1 until the status constructor reads a "low" code of 7 or more; it then holds that
     * raw code, not a position in recipes.
     */
    var recipeIndex: Int = -1
    val index: Int

    var jollyPhase: Int
    var jollyFunction: HobJollyFunction
    var isOn: Boolean
    var hasPan: Boolean
    var isHot: Boolean
    var isCombined: Boolean
    var isKeepingWarm: Boolean
    var power: Int
    var hours: Int

    var minutes: Int

    var error: String? = null

    constructor(index: Int) {
        this.jollyPhase = 0
        this.jollyFunction = HobJollyFunction.None
        this.isOn = false
        this.hasPan = false
        this.isHot = false
        this.isCombined = false
        this.isKeepingWarm = false
        this.power = 0
        this.hours = 0
        this.minutes = 0
        this.index = index

    }

    constructor(cookStatus: CandyCookStatus, subj: String, index: Int) {
        this.index = index

        // Keys are the prefix followed by a field name, e.g. prefix "Z1" reads "Z1status"; the
        // phase key instead puts the prefix after "Phase".
        val status = cookStatus["${subj}status"]
        val pan = cookStatus["${subj}pan"]
        val hot = cookStatus["${subj}hot"]
        val combi = cookStatus["${subj}combi"]
        val low = cookStatus["${subj}low"]
        val powerS = cookStatus["${subj}power"]
        val errorS = cookStatus["${subj}error"]

        val hoursS = cookStatus["${subj}timeh"]
        val minutesS = cookStatus["${subj}timem"]

        val phase = cookStatus["Phase$subj"]
        // A missing or non-numeric phase becomes 0, which isOnJollyFunction reads as no running
        // phase.
        jollyPhase = phase.toIntOrNull() ?: 0

        isOn = CandyStringUtility.booleanValue(status)
        hasPan = CandyStringUtility.booleanValue(pan)
        isHot = CandyStringUtility.booleanValue(hot)
        isCombined = CandyStringUtility.booleanValue(combi)
        isKeepingWarm = CandyStringUtility.booleanValue(low)
        power = CandyStringUtility.intValue(powerS)
        hours = CandyStringUtility.intValue(hoursS)
        minutes = CandyStringUtility.intValue(minutesS)

        // Values of 7 and above in the "low" field select a recipe
        val onLow = low.toIntOrNull() ?: 0
        // For example, low 9 sets recipeIndex to 9 and selects Recipe, while low 3 is mapped
        // through HobJollyFunction.from.
        if (onLow >= 7) {
            this.recipeIndex = onLow
            this.jollyFunction = HobJollyFunction.Recipe
        }
        else {
            this.jollyFunction = HobJollyFunction.from(onLow)
        }

        // Null, "0" and "00" all mean no error; any other code is kept as text.
        if (errorS == null || errorS == "0" || errorS == "00") {
            error = null
        }
        else {
            error = errorS
        }
    }

    fun burnerLabelText(hob: CandyCooktop, stepNumber: Int): String {
        // Only a numeric code above zero selects the error label here.
        if (error?.toIntOrNull() ?: 0 > 0) {
            return R.string.GEN_ERROR.localized()
        }

        if (jollyFunction != HobJollyFunction.None) {
            return when(jollyFunction) {
                HobJollyFunction.KeepWarm -> R.string.HOB_KEEP_WARM.localized()
                HobJollyFunction.Melt -> R.string.HOB_MELT.localized()
                HobJollyFunction.Simmer -> R.string.HOB_SIMMER.localized()
                HobJollyFunction.Boil -> R.string.HOB_BOIL.localized()
                HobJollyFunction.Pause -> R.string.HOB_PAUSE.localized()
                HobJollyFunction.Fry -> R.string.HOB_FRY.localized()
                HobJollyFunction.Recipe -> getRecipeStepString(stepNumber)
                else -> R.string.HOB_KEEP_WARM.localized()
            }
        }

        if (isOn) {
            val powerString = R.string.HOB_WORKING_LEVEL.localizeAndFromat(power.toString())
            // The top level, equal to the cooktop's level count, shows as booster; e.g. with 9
            // levels, power 9 gives the booster label.
            return if (power == hob.numberOfLevels()) R.string.HOB_BOOSTER.localized() else powerString
        }

        if (isHot) {
            return R.string.HOB_HOT.localized()
        }

        return R.string.HOB_OFF.localized()
    }

    fun getRecipeStepString(stepNumber: Int): String {
        // Shows the current phase over the given total, e.g. phase 2 with stepNumber 5 gives
        // "2/5".
        val stepStr: String = String.format("%s/%s", jollyPhase, stepNumber)
        return R.string.HOB_STEP_N.localizeAndFromat(stepStr)
    }

    val isWorking: Boolean
        get() = power > 0 || jollyFunction != HobJollyFunction.None

    val status:HobBurnerStatus
        get() {
        if (error?.isNotEmpty() == true) {
            return HobBurnerStatus.Error
        }
        if (jollyFunction != HobJollyFunction.None) {
            // Jolly states map by offset: the function's value plus 10 selects the burner status.
            return HobBurnerStatus.from(10+jollyFunction.value)
        }
        if (isOn) {
            return HobBurnerStatus.Working
        }
        if (isHot) {
            return HobBurnerStatus.Hot
        }
        return HobBurnerStatus.Off
    }

    val isOnJollyFunction: Boolean
        get() {
        return jollyPhase > 0
    }
}
