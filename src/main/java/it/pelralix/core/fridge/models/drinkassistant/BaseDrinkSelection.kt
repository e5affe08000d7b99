package it.pelralix.core.fridge.models.drinkassistant

/**
 * One selectable card of the smart drink assistant (drink type, container or start temperature):
 * the key the drink tables use, the name shown (localized by the adapter) and an optional icon
 * resource id.
 */
open class BaseDrinkSelection(val key: String, val name: String, iconId: Int?) {
    val icon: Int? = iconId

    override fun toString(): String = "${javaClass.simpleName}(key=$key, name=$name)"
}
