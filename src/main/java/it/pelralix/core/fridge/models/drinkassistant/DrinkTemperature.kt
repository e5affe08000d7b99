/*
 * Temperature choice passing key, name and optional icon id to BaseDrinkSelection.
 */
package it.pelralix.core.fridge.models.drinkassistant

class DrinkTemperature(key: String, name: String, iconId: Int?) : BaseDrinkSelection(key, name, iconId) {
}
