/*
 * Loads the tip categories for a fridge appliance and exposes them to the screen through LiveData,
 * together with loading, error and selection state. The screen calls init with the appliance. The
 * repository query runs on the io scheduler, and its result comes back on the main thread, where
 * it fills either the category list or the error id. Category taps go through onCategoryClick into
 * selectedtipCategoryLiveData, and onCleared disposes the pending query.
 */
package it.pelralix.core.fridge.ui.tips

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import it.pelralix.core.R
import it.pelralix.core.fridge.models.TipCategory
import it.pelralix.core.fridge.repository.TipsRepository
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.utils.CNYLog

class TipsViewModel: ViewModel() {

    private var fridge: UIFridge? = null

    /**
     * Holds the repository subscription so onCleared can cancel it, and no callback writes
     * LiveData after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    val isLoadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val tipsCategoryListLiveData: MutableLiveData<List<TipCategory>> by lazy { MutableLiveData<List<TipCategory>>() }

    val selectedtipCategoryLiveData: MutableLiveData<TipCategory> by lazy { MutableLiveData<TipCategory>() }

    /**
     * Carries a string resource id rather than message text, so the observer must resolve it.
     */
    val errorLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    fun init(appliance: CandyFridge) {

        fridge = UIFridge(appliance)

        compositeDisposable.add(
            TipsRepository.getTips(appliance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoadingLiveData.value = true }
                .doFinally { isLoadingLiveData.value = false }
                .subscribeWith(object : DisposableSingleObserver<List<TipCategory>>() {
                    override fun onSuccess(tipsCategories: List<TipCategory>) {
                        CNYLog.d("TipsViewModel", "tips retrieved successfully")
                        tipsCategoryListLiveData.value = tipsCategories
                    }

                    override fun onError(e: Throwable) {
                        CNYLog.e("TipsViewModel", "error while getting tips", e)
                        errorLiveData.value = R.string.GEN_ERROR
                    }
                })
        )
    }

    fun onCategoryClick(category: TipCategory) {
        selectedtipCategoryLiveData.value = category
    }


    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
