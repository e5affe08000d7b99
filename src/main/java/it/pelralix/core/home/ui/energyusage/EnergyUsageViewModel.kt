/*
 * Loads the energy-capable appliances through the repository on an IO thread and publishes them on
 * the main thread through appliancesLiveData. It registers itself as the energy listener on each
 * appliance's model. Every energy callback re-posts the same list so observers redraw with the new
 * levels. Nothing loads until init is called. onCleared deregisters from the appliances in the
 * currently published list and cancels a load that is still pending.
 */
package it.pelralix.core.home.ui.energyusage

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import it.pelralix.core.home.models.UIEnergyAppliance
import it.pelralix.core.home.repository.AppliancesRepository
import it.pelralix.core.interfaces.CandyApplianceEnergyInterface

private const val TAG : String = "EnergyUsageViewModel"

class EnergyUsageViewModel : ViewModel(), CandyApplianceEnergyInterface {

    val errorLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val busyLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val appliancesLiveData: MutableLiveData<List<UIEnergyAppliance>> by lazy { MutableLiveData<List<UIEnergyAppliance>>() }

    /**
     * Listeners are removed first so the appliance models stop referring to this ViewModel before
     * it goes away; disposing then drops any unfinished load so setupAppliances cannot run
     * afterwards.
     */
    override fun onCleared() {
        removeListener()
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Assigning the current value to itself makes LiveData notify observers again without building
     * a new list, so the UI rereads each appliance's level; type, uid and level are only logged.
     * The value setter must run on the main thread.
     */
    override fun onEnergyLevelChanged(type: String?, uid: String?, energyLevel: Int) {
        Log.d(TAG, "Got energy update for $type, level is $energyLevel")
        appliancesLiveData.value = appliancesLiveData.value
    }

    private val compositeDisposable = CompositeDisposable()

    fun init() {
        // subscribeOn moves the repository call to the IO scheduler and observeOn brings the
        // result back to the main thread, where the LiveData value setter is allowed; keeping the
        // disposable lets onCleared cancel it.
        compositeDisposable.add(
            AppliancesRepository.getAllEnergy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<UIEnergyAppliance>>() {
                    override fun onSuccess(list: List<UIEnergyAppliance>) {
                        setupAppliances(list)
                    }

                    // A failed load is only logged, so appliancesLiveData stays unset and
                    // removeListener later returns early.
                    override fun onError(e: Throwable) {
                        Log.e(TAG, "Error while retrieving Appliances", e)
                    }
                })
        )
    }

    /**
     * Each appliance gets this ViewModel as listener, then the same list is stored, so
     * removeListener later deregisters from exactly the appliances registered here.
     */
    private fun setupAppliances(list: List<UIEnergyAppliance>) {
        list.forEach { appliance ->
            appliance.view.model.registerForEnergyUpdate(this@EnergyUsageViewModel)
        }
        appliancesLiveData.value = list
    }

    private fun removeListener() {
        // A null value means no load succeeded and nothing was registered, so there is nothing to
        // undo.
        val list = appliancesLiveData.value ?: return
        list.forEach { appliance ->
            appliance.view.model.deregisterForEnergyUpdate(this@EnergyUsageViewModel)
        }
    }

}
