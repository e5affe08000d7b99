package it.pelralix.core.fridge.models.drinkassistant

import java.io.Serializable

/**
 * One selectable card of the smart drink assistant (drink type, container or start temperature):
 * the key the drink tables use, the name shown (localized by the adapter) and an optional icon
 * resource id. Serializable, as the fragments pass the selections in their arguments.
 */
open class BaseDrinkSelection(val key: String, val name: String, iconId: Int?) : Serializable {
    val icon: Int? = iconId

    override fun toString(): String = "${javaClass.simpleName}(key=$key, name=$name)"
}
