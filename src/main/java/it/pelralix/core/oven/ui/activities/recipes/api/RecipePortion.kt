/*
 * Describes one portion of a recipe: its times, quantity count, steps and ingredients. It builds
 * display text for the ingredient list, and it reads oven settings from the first step that
 * reports itself as an oven cooking step. The temperature, duration and program getters all go
 * through that same first step. When that step gives no program, one overload falls back to the
 * oven's first program and the cavity overload returns null.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import android.text.Html
import android.text.Spanned
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.oven.Constants

import java.io.Serializable

class RecipePortion : Serializable {
    @SerializedName("kind")
    var kind: String = ""

    @SerializedName("preparationMinutes")
    var preparationMinutes: Int = 0

    @SerializedName("ovenCookingMinutes")
    var ovenCookingMinutes: Int = 0

    @SerializedName("quantities")
    var quantities: Int = 0

    @SerializedName("steps")
    var steps = emptyArray<RecipeStep>()

    @SerializedName("ingredients")
    var ingredients = emptyArray<RecipeIngredient>()

    /**
     * Puts a newline before every ingredient, so a non-empty result starts with "\n" and an empty
     * array gives an empty Spanned.
     */
    fun ingredientsString(): Spanned {
        var string: Spanned = Html.fromHtml("")
        for (ingredient in ingredients) {
            string = TextUtils.concat(string, "\n") as Spanned
            string = TextUtils.concat(string, ingredient.attributedString()) as Spanned
        }
        return string
    }

    fun ovenTemperature(): String? {
        // Adds a degree sign to the parsed number, so "180°C" becomes "180°"; it returns null
        // whenever ovenTemperatureValue does.
        ovenTemperatureValue()?.let { value -> return "${value.toString()}°" }
        return null
    }

    fun ovenTemperatureValue(): Int? {
        val ovenCookingSteps = this.steps.filter { step -> step.isOvenCookingStep() }
        if (ovenCookingSteps.isEmpty()) return null
        ovenCookingSteps.firstOrNull()?.ovenCookingTemperature()?.let { temp ->
            // Keep only the digits before parsing
            return Regex("\\D").replace(temp, "").toIntOrNull()
        }
        return null
    }

    /**
     * Only the first matching step counts; any later oven cooking steps are ignored by every
     * getter here.
     */
    fun ovenCookingStep(): RecipeStep? {
        val ovenCookingSteps = this.steps.filter { step -> step.isOvenCookingStep() }
        return ovenCookingSteps.firstOrNull()
    }

    /**
     * Falls back to oven.firstProgram() when there is no oven cooking step or that step gives no
     * program for this oven.
     */
    fun ovenCookingProgram(oven: CandyOven): CandyOvenProgram? {
        val ovenConfig = ovenCookingStep()?.ovenCookingProgram(oven)
        if (ovenConfig != null) {
            return ovenConfig
        }
        return oven.firstProgram()
    }

    fun ovenCookingTemperature(): String? {
        return ovenCookingStep()?.ovenCookingTemperature()
    }

    fun ovenCookingDuration(): String? {
        return ovenCookingStep()?.ovenCookingDuration()
    }

    /**
     * TOTAL goes to the single-argument overload and so gets its fallback; any other cavity
     * returns null when the step or its program for that cavity is missing.
     */
    fun ovenCookingProgram(oven: CandyOven, cavity: Constants.CavityType): CandyOvenProgram? {
        if (cavity == Constants.CavityType.TOTAL) return ovenCookingProgram(oven)
        ovenCookingStep()?.ovenCookingProgram(oven, cavity)?.let { config ->
            return config
        }
        return null
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
