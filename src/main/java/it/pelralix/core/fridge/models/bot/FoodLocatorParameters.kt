/*
 * Gson-mapped holder for an optional food type read from food_type.
 */
package it.pelralix.core.fridge.models.bot

import com.google.gson.annotations.SerializedName

internal class FoodLocatorParameters(@SerializedName("food_type") val type: String?)
