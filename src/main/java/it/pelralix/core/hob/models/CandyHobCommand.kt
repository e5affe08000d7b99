/*
 * Builds the query string for a hob write request, which is either a power-management setting or a
 * zone function or recipe with up to five level and time steps. Each of the three constructors
 * fills a different set of fields: a power level alone, a zone plus a function, or a recipe whose
 * levels, times and zone come from the recipe helpers. getParameterString then picks the output. A
 * non-empty powerManagement takes precedence and sends every other field as zero; otherwise levels
 * and times are padded to five entries and joined with the function value, temperature and zone.
 * getBaseWriteUrl returns the fixed write path.
 */
package it.pelralix.core.hob.models

import it.pelralix.core.hob.recipes.HobRecipe
import it.pelralix.core.hob.recipes.stepLevels
import it.pelralix.core.hob.recipes.stepTimes
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.models.commands.CandyCommand

class CandyHobCommand : CandyCommand {

    var temperature: String? = null
    var cookingZone = 1
        set(cookingZone) {
            // Zones outside 1..4 fall back to zone 1, so assigning 0 or 5 stores 1.
            field = if (cookingZone < 1 || cookingZone > 4) 1 else cookingZone
        }
    var levels: List<String> = arrayListOf("", "", "", "", "")
    var times: List<String> = arrayListOf("", "", "", "", "")
    var powerManagement: String? = null
    var function: HobFunction? = null

    val functionValue: Int
        get() {
            return function?.value ?: 0
        }

    /** Command to set a power level  */
    constructor(hob: CandyCooktop, level: Int) : super(hob) {
        // Stored as text so getParameterString can detect a non-empty value and take the
        // power-management branch.
        powerManagement = level.toString()
    }

    constructor(hob: CandyCooktop, cookingZone: Int, function: HobFunction) : super(hob) {
        this.cookingZone = cookingZone
        this.function = function
    }

    constructor(hob: CandyCooktop, recipe: HobRecipe) : super(hob) {
        this.function = HobFunction(recipe.position, "Recipe", "")
        this.levels = recipe.stepLevels(hob)
        this.times = recipe.stepTimes(hob)
        this.cookingZone = recipe.zone

        if (this.cookingZone < 0 || this.cookingZone > 4) {
            this.cookingZone = hob.recipeZoneIndex() + 1
        }
    }

    override fun getParameterString(): String {


        if (this.powerManagement != null && this.powerManagement != "") {
            return this.powerManagementParametersString()
        }


        // Steps missing from shorter lists stay "0"; e.g. levels ["3","5"] give Level1=3, Level2=5
        // and Level3 to Level5=0.
        val levels = arrayListOf("0", "0", "0", "0", "0")
        val times = arrayListOf("0", "0", "0", "0", "0")
        for (i in 0 until this.levels.size) {
            levels[i] = this.levels[i]
        }

        for (i in 0 until this.times.size) {
            times[i] = this.times[i]
        }

        val functionValue = this.function?.value ?: 0

        return "Write=1&JollyFunc=${functionValue}&Level1=${levels[0]}&Level2=${levels[1]}&Level3=${levels[2]}&Level4=${levels[3]}&Level5=${levels[4]}&Time1=${times[0]}&Time2=${times[1]}&Time3=${times[2]}&Time4=${times[3]}&Time5=${times[4]}&Temp=${temperature?:""}&Zone=${cookingZone}&PowerManagement=${powerManagement?:""}"

    }

    fun powerManagementParametersString(): String {
        return "Write=1&JollyFunc=0&Level1=0&Level2=0&Level3=0&Level4=0&Level5=0&Time1=0&Time2=0&Time3=0&Time4=0&Time5=0&Temp=0&Zone=0&PowerManagement=${powerManagement ?: ""}"
    }

    override fun getBaseWriteUrl(): String {
        return "http-write.json"
    }
}
