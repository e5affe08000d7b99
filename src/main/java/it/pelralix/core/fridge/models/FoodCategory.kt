/*
 * Serializable holder tying a food type, name and image to its FoodLocation.
 */
package it.pelralix.core.fridge.models

import java.io.Serializable

class FoodCategory(
        val type: String,
        val name: String,
        val image: String,
        val foodLocation: FoodLocation)
    : Serializable
