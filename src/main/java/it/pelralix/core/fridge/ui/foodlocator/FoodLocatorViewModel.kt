/*
 * Keeps the food-locator screen's state in LiveData and loads the fridge's food categories from
 * FoodLocatorRepository. init wraps the appliance in a UIFridge, then runs the repository Single
 * on an IO thread and delivers its result on the main thread, with the loading flag set to true on
 * subscribe and false on finish. On success the list is published and, if a food type was given,
 * the matching category is selected through the same method a click uses. On failure a string
 * resource id is published as the error, and the subscription is disposed when the ViewModel is
 * cleared.
 */
package it.pelralix.core.fridge.ui.foodlocator

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import it.pelralix.core.R
import it.pelralix.core.fridge.models.FoodCategory
import it.pelralix.core.fridge.repository.FoodLocatorRepository
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.models.appliances.CandyFridge

class FoodLocatorViewModel : ViewModel(){

    private lateinit var fridge: UIFridge
    private val compositeDisposable = CompositeDisposable()
    private val TAG = FoodLocatorViewModel::class.java.simpleName

    val isLoadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val foodCategoryListLiveData: MutableLiveData<List<FoodCategory>> by lazy { MutableLiveData<List<FoodCategory>>() }
    val selectedFoodCategoryLiveData: MutableLiveData<FoodCategory> by lazy { MutableLiveData<FoodCategory>() }
    val errorLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    fun init(appliance: CandyFridge, foodType: String?) {
        fridge = UIFridge(appliance)
        compositeDisposable.add(FoodLocatorRepository.getFoodCategories(appliance)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {isLoadingLiveData.value = true}
            .doFinally {isLoadingLiveData.value = false}
            .subscribeWith(object : DisposableSingleObserver<List<FoodCategory>>() {
                override fun onSuccess(list: List<FoodCategory>) {
                    Log.d(TAG, "foodLocation categories retrieved successfully")
                    foodCategoryListLiveData.value = list
                    selectCategory(foodType, list)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "error while getting foodLocation categories", e)
                    // The error LiveData carries a string resource id, not a message, so observers
                    // resolve the text themselves.
                    errorLiveData.value = R.string.GEN_ERROR
                }
            })
        )
    }

    fun onCategoryClick(category: FoodCategory) {
        selectedFoodCategoryLiveData.value = category
    }

    /**
     * Disposing first stops a pending load from writing to the LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Nothing is selected when foodType is null or blank or matches no category's type; if two
     * categories share the type, the earlier one in the list is chosen.
     */
    private fun selectCategory(foodType: String?, categories: List<FoodCategory>) {
        if (foodType.isNullOrBlank().not()){
            val category = categories.firstOrNull {it.type == foodType}
            category?.let { onCategoryClick(it) }
        }
    }
}
