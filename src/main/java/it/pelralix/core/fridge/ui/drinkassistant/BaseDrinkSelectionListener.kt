/*
 * Callback through which the drink selection adapter reports a tapped card.
 */
package it.pelralix.core.fridge.ui.drinkassistant

import it.pelralix.core.fridge.models.drinkassistant.BaseDrinkSelection

interface BaseDrinkSelectionListener {
    fun onBaseDrinkClick(item: BaseDrinkSelection)
}
