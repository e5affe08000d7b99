package it.pelralix.core.fridge.ui.drinkassistant.container

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import it.pelralix.core.fridge.models.drinkassistant.BaseDrinkSelection
import it.pelralix.core.fridge.models.drinkassistant.DrinkContainer
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.repository.SmartDrinkRepository
import it.pelralix.core.fridge.ui.drinkassistant.BaseDrinkSelectionListener

/**
 * This hold all the logic and data for the drink container selection: it provides a list of containers
 * filtered by a selected type.
 *
 */
class DrinkContainerViewModel : ViewModel(), BaseDrinkSelectionListener {
    val drinkContainerListLiveData by lazy { MutableLiveData<List<DrinkContainer>>() }
    val selectedDrinkContainerLiveData by lazy { MutableLiveData<DrinkContainer>() }
    val errorLiveData by lazy { MutableLiveData<Int>() }

    fun init(selectedDrinkType: DrinkType){
        // Each call builds a new repository and replaces the whole list for the given type.
        drinkContainerListLiveData.value = SmartDrinkRepository().getDrinkContainers(selectedDrinkType)
    }

    override fun onBaseDrinkClick(item: BaseDrinkSelection) {
        // Only DrinkContainer items may reach this listener; any other BaseDrinkSelection throws
        // ClassCastException on this cast.
        selectedDrinkContainerLiveData.value = item as DrinkContainer
    }

}
