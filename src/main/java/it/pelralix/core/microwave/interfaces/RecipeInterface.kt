/*
 * Serializable recipe exposing text fields, a server id, quantity as text and as a number, ordered
 * steps, and images for the recipe and each step, either as files or as demo image names.
 */
package it.pelralix.core.microwave.interfaces

import java.io.File
import java.io.Serializable
import java.util.ArrayList

interface RecipeInterface: Serializable {
    fun getIdString(): String
    fun getServerId(): String
    fun getTitle(): String
    fun getCategory(): String
    fun getTags(): String
    fun getMinutesLocalized(): String
    fun getQuantity(): String
    fun getQuantityInt(): Int
    fun getIngredients(): String
    fun getCooking(): String
    fun getSteps(): ArrayList<RecipeStepInterface>
    fun getStepImageFile(step:Int): File?
    fun getStepImageFileForDemo(step:Int): String?
    fun getImageFile(): File?
    fun getDemoImageName():String?
}
