/*
 * Serializable holder for a storage location's name, image path and description.
 */
package it.pelralix.core.fridge.models

import java.io.Serializable

class FoodLocation(val name: String,
                   val imagePath: String,
                   val description: String) : Serializable {
}
