/*
 * Extension helpers that turn a HobRecipe into display data: parts of its id, a bulleted
 * ingredient text, step lists filtered by type, and power and time values chosen for the cooktop's
 * level scale.
 */
package it.pelralix.core.hob.recipes

import android.text.Html
import android.text.Spanned
import android.text.TextUtils

import it.pelralix.core.models.appliances.CandyCooktop

/*
* Just some helper methods to extract infos
* 
* */

fun HobRecipe.generalId(): String = id.split("-").firstOrNull() ?: ""

/**
 * Takes the last part of the id after splitting on "-", so "abc-4" gives "4", and an id without a
 * dash gives the whole id.
 */
fun HobRecipe.portionIndicator(): String = id.split("-").lastOrNull() ?: ""

/**
 * Each ingredient gets a leading newline and a bullet, and stringValue already ends with "\n", so
 * entries are separated by a blank line. Null or empty ingredients give an empty Spanned.
 */
fun HobRecipe.ingredientsString(): Spanned {
    var spanned = Html.fromHtml("");

    ingredients?.let {
        ingredients?.forEach {
            spanned = TextUtils.concat(spanned, "\n") as Spanned
            spanned = TextUtils.concat(spanned, "• ", it.stringValue()) as Spanned
        }
    }

    return spanned
}

/**
 * Keeps preparation and sendData steps in their original order, returns null when steps is null,
 * and returns an empty list when no step matches.
 */
fun HobRecipe.preparationSteps(): List<HobRecipeStep>? {

    return steps?.let {
        var finalArray = mutableListOf<HobRecipeStep>()

        steps?.forEach {
            if (it.step_type == HobRecipeStepType.preparation ||
                it.step_type == HobRecipeStepType.sendData
            ) {
                finalArray.add(it)
            }
        }
        finalArray
    }
}

/**
 * Same as preparationSteps, but keeps cooking and suggestion steps.
 */
fun HobRecipe.cookingSteps(): List<HobRecipeStep>? {
    return steps?.let {
        var finalArray = mutableListOf<HobRecipeStep>()

        steps?.forEach {
            if (it.step_type == HobRecipeStepType.cooking ||
                it.step_type == HobRecipeStepType.suggestion
            ) {
                finalArray.add(it)
            }
        }
        finalArray
    }
}

fun HobRecipe.stepLevels(hob: CandyCooktop): List<String> {
    val _steps = this.steps ?: arrayOf<HobRecipeStep>()

    // With 16 levels power_15 is used, and with 15 or fewer power_9 is used; in both cases only
    // steps with a parsed power_15 are kept.
    val has15Levels = hob.numberOfLevels() > 15

    return _steps
        .filter { it.power_15 != null }
        .map { if (has15Levels) it.power_15.toString() else it.power_9.toString() }
}

fun HobRecipe.stepTimes(hob: CandyCooktop): List<String> {
    // Uses the same power_15 filter as stepLevels, so both lists have the same length.
    val _steps = this.steps ?: return arrayListOf<String>()

    return _steps
        .filter { it.power_15 != null }
        .map { if (hob.has15Levels()) it.time_15.toString() else it.time_9.toString() }
}

fun HobRecipeIngredient.stringValue(): String {

    var builder = StringBuilder("")

    // The quantity is written only when quantoBasta is false and both quantityInt and unit are
    // set; a unit of "n" is dropped, so 2 with "g" gives "2 g ".
    if (!quantoBasta)
        quantityInt?.let {
            unit?.let {
                builder.append(
                    "${quantityInt.toString()} ${
                        if (it == "n") "" else it
                    } "
                )
            }
        }
    // The name is capitalized when it starts the text and lowercased when it follows a quantity.
    builder.append(
        if (builder.toString() == "") name.capitalize()
        else name.lowercase()
    )

    // For quantoBasta ingredients the unit follows the name instead.
    if (quantoBasta)
        builder.append(" $unit")


    builder.append("\n")

    return builder.toString()
}
