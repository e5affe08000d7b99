/*
 * Holds a hob function's numeric code, which CandyHobCommand sends as JollyFunc, together with its
 * name and description keys. defaultFunctions returns a new list of six built-in functions with
 * codes 1 to 6.
 */
package it.pelralix.core.hob.models

class HobFunction(var value: Int, var name: String, var desc: String) {
    var isRecipe: Boolean = false

    companion object {

        fun defaultFunctions(): ArrayList<HobFunction> {
            return arrayListOf(
             HobFunction(1, "HOB_KEEP_WARM", "HOB_KEEP_WARM_DESCRIPTION"),
             HobFunction(2, "HOB_MELT", "HOB_MELT_DESCRIPTION"),
             HobFunction(3, "HOB_SIMMER", "HOB_SIMMER_DESCRIPTION"),
             HobFunction(4, "HOB_BOIL", "HOB_BOIL_DESCRIPTION"),
             HobFunction(5, "HOB_PAUSE", ""),
             HobFunction(6, "HOB_FRY", "HOB_FRY_DESCRIPTION")
           )
        }
    }
}
