/*
 * Holds the tips of one category and the tip the user last tapped, both as LiveData observed by
 * TipCategoryFragment. init copies the category's tip list, and onTipClick, called from
 * TipsAdapter, publishes the selection.
 */
package it.pelralix.core.fridge.ui.tips.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.pelralix.core.fridge.models.Tip
import it.pelralix.core.fridge.models.TipCategory

class TipCategoryViewModel: ViewModel() {

    val tipsListLiveData: MutableLiveData<List<Tip>> by lazy { MutableLiveData<List<Tip>>() }

    val selectedTipLiveData: MutableLiveData<Tip> by lazy { MutableLiveData<Tip>() }


    fun init(tipCategory: TipCategory) {
        tipsListLiveData.value = tipCategory.tipList
    }

    fun onTipClick(tip: Tip) {
        selectedTipLiveData.value = tip
    }
}
