/*
 * Loads drink types from a SmartDrinkRepository into a LiveData and turns item clicks into a
 * selected-type LiveData that the fragment observes. The list stays empty until init is called.
 */
package it.pelralix.core.fridge.ui.drinkassistant.type

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import it.pelralix.core.fridge.models.drinkassistant.BaseDrinkSelection
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.repository.SmartDrinkRepository
import it.pelralix.core.fridge.ui.drinkassistant.BaseDrinkSelectionListener

class DrinkTypesViewModel : ViewModel(), BaseDrinkSelectionListener
{
    val drinkTypeListLiveData: MutableLiveData<List<DrinkType>> by lazy { MutableLiveData<List<DrinkType>>() }

    val selectedDrinkTypeLiveData: MutableLiveData<DrinkType> by lazy { MutableLiveData<DrinkType>() }

    val errorLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    fun init()
    {
        val repository = SmartDrinkRepository()

        this.drinkTypeListLiveData.value = repository.getDrinkTypes()
    }

    // The cast assumes each clicked item is a DrinkType; any other BaseDrinkSelection throws
    // ClassCastException.
    override fun onBaseDrinkClick(item: BaseDrinkSelection)
    {
        this@DrinkTypesViewModel.selectedDrinkTypeLiveData.value = item as DrinkType
    }
}
