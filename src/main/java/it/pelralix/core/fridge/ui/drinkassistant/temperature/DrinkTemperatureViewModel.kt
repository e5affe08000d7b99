/*
 * Supplies the temperature options for one drink type and container, and records which option the
 * user clicks. init fills the list synchronously from the repository. Clicks arrive through the
 * selection listener interface and are published for the fragment to observe.
 */
package it.pelralix.core.fridge.ui.drinkassistant.temperature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.pelralix.core.fridge.models.drinkassistant.BaseDrinkSelection
import it.pelralix.core.fridge.models.drinkassistant.DrinkContainer
import it.pelralix.core.fridge.models.drinkassistant.DrinkTemperature
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.repository.SmartDrinkRepository
import it.pelralix.core.fridge.ui.drinkassistant.BaseDrinkSelectionListener

class DrinkTemperatureViewModel : ViewModel(), BaseDrinkSelectionListener {

    val drinkTemperatureListLiveData by lazy { MutableLiveData<List<DrinkTemperature>>() }

    val selectedDrinkTemperatureLiveData by lazy { MutableLiveData<DrinkTemperature>() }

    val errorLiveData by lazy { MutableLiveData<Int>() }

    fun init(selectedDrinkType: DrinkType, selectedDrinkContainer: DrinkContainer) {
        // A new repository is created for each call, and the previous list is replaced.
        drinkTemperatureListLiveData.value = SmartDrinkRepository().getDrinkTemperatures(
                selectedDrinkType,
                selectedDrinkContainer
        )
    }

    override fun onBaseDrinkClick(item: BaseDrinkSelection) {

        // The cast throws if the adapter passes anything other than a DrinkTemperature.
        selectedDrinkTemperatureLiveData.value = item as DrinkTemperature
    }
}
