/*
 * Runs the home screen. It loads the user and the appliance list on an IO thread and publishes
 * them on the main thread through LiveData. One-shot events (appliance taps, new programs, privacy
 * policy status) go out through subjects. init runs only once: it registers for reachability and
 * update-checker notifications, then calls refreshData. Appliance status callbacks feed a
 * debounced subject that re-emits the current list so views redraw. onCleared deregisters the
 * listeners and disposes every subscription held in the single CompositeDisposable.
 */
package it.pelralix.core.home.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyNetworkUtility
import it.pelralix.core.connectionmanager.CandyReachability
import it.pelralix.core.connectionmanager.CandyReachabilityStatusChangeInterface
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.dg.service.DGService
import it.pelralix.core.home.models.UIAppliance
import it.pelralix.core.home.models.UserData
import it.pelralix.core.home.repository.AppliancesRepository
import it.pelralix.core.home.repository.UserRepository
import it.pelralix.core.home.ui.promo.PromoService
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface
import it.pelralix.core.interfaces.CandyUpdaterRegisterInterface
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface
import it.pelralix.core.salesforce.SalesforceHelper
import it.pelralix.core.shared.utils.CNYLog
import java.util.concurrent.TimeUnit

private const val TAG = "HomeViewModel"

class HomeViewModel : ViewModel(),
    OnClickApplianceListener,
    CandyReachabilityStatusChangeInterface,
    CandyApplianceStatusUpdateInterface,
    CandyUpdaterRegisterInterface,
    CandyApplianceFoundStatusInterface {

    /**
     * Result of the privacy policy lookup; Error is sent when the lookup fails, so observers still
     * receive a value.
     */
    enum class PrivacyStatus {
        No,
        Yes,
        Error
    }

    //properties
    val promoService = PromoService()
    val errorLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val busyLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val userLiveData by lazy { MutableLiveData<UserData>() }
    val appliancesLiveData by lazy { MutableLiveData<List<UIAppliance>>() }
    val promoLiveData by lazy { MutableLiveData<List<PromoItem>>() }
    val isOutdoorLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * These subjects pass on only items emitted after a subscriber attaches; nothing is replayed
     * to late observers.
     */
    private val selectedApplianceSubject = PublishSubject.create<UIAppliance>()
    /**
     * Each value is only a trigger; the subscriber in refreshData never reads the Boolean it
     * carries.
     */
    private val applianceUpdateSubject = PublishSubject.create<Boolean>()
    private val privacyPolicyUpdatedSubject = PublishSubject.create<PrivacyStatus>()
    private val newProgramSubject = PublishSubject.create<String>()

    /**
     * Recomputed from the data manager's appliances on every read, not cached.
     */
    val userHasApplianceWithWiFIModule get() = CandyDataManager.appliances.any { it.hasWiFiModule() }
    val selectedApplianceObservable: Observable<UIAppliance> get() = selectedApplianceSubject
    val newProgramsObservable: Observable<String> get() = newProgramSubject
    val privacyPolicyUpdatedObservable: Observable<PrivacyStatus> get() = privacyPolicyUpdatedSubject

    private val compositeDisposable = CompositeDisposable()
    private var initilized = false

    fun init() {
        // Repeated calls return here, so listeners are not registered twice and the first load is
        // not repeated.
        if (initilized) return
        initilized = true
        addListeners()
        refreshData()
    }

    fun refreshData() {
        // Collapses bursts of update signals: with a 1 second debounce, triggers at 0.0s, 0.4s and
        // 0.8s give one emission at about 1.8s, then one main-thread refresh.
        compositeDisposable.add(
            applianceUpdateSubject
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Boolean>() {
                    override fun onNext(v: Boolean) {
                        appliancesLiveData.value?.let {
                            // Assigning the same list again makes LiveData dispatch it to
                            // observers, which redraws the appliances without rebuilding the list;
                            // if no list has loaded yet, nothing happens.
                            appliancesLiveData.value = it //notify datasets changed
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        CNYLog.e(TAG, "Error while observing Appliances Updates", e)
                    }
                })
        )

        // Errors are only logged, so on failure userLiveData keeps whatever value it had before,
        // possibly none.
        compositeDisposable.add(
            UserRepository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<UserData>() {
                    override fun onSuccess(t: UserData) {
                        userLiveData.value = t
                    }

                    override fun onError(e: Throwable) {
                        CNYLog.e(TAG, "Error while retrieving UserData", e)
                    }
                })
        )

        // The list goes through setupAppliances so each model has this view model registered as a
        // delegate before observers see it.
        compositeDisposable.add(
            AppliancesRepository.getAllSimple()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<UIAppliance>>() {
                    override fun onSuccess(t: List<UIAppliance>) {

                        CNYLog.e("DB", "Setting up appliances ${t.size}")

                        setupAppliances(t)
                    }

                    override fun onError(e: Throwable) {
                        CNYLog.e(TAG, "Error while retrieving Appliances", e)
                    }
                })
        )

    }

    fun onResume() {
        refreshAppliances()
        refreshPromo()
    }

    private fun refreshAppliances() {

        val list = appliancesLiveData.value

        // Before the first appliance load completes there is no list, so onResume only refreshes
        // promos.
        if (list == null) return

        CNYLog.d(TAG, "refreshing ${list.count()} appliances")

        list.forEach {
            // Asks each model to notify its status listeners, then outside demo mode requests that
            // appliance's state from the server by serial number; both callbacks only log.
            it.view.model.notifyStatusListeners()

            if(!CandyApplication.isDemo(CandyApplication.getAppContext())) {
                DGService.getStateFromServer(
                    it.view.model.serialNumber,
                    CandyApplication.getAppContext(),
                    object : DGService.DGStateInterface {
                        override fun onSuccess(json : String) {
                            Log.d("DGService", "Saved")
                        }

                        override fun onFailure(withError : String) {
                            Log.d("DGService", "Fail with error ${withError}")
                        }
                    }
                )
            }

        }

    }

    private fun refreshPromo() {

        val promo = ArrayList<PromoItem>()

        // When this application flag is set, an empty list is published and the promo service is
        // never called.
        if(CandyApplication.isRosieres()) {
            promoLiveData.value = promo
            return
        }

        // Only the success callback publishes; the failure callback is empty, so a failed load
        // leaves the previous promo list in place.
        promoService.loadData({ items ->
            promoLiveData.value = items.toMutableList()
        }, {

        })

    }

    private fun setupAppliances(appliances: List<UIAppliance>) {

        appliances.forEach {
            // These registrations route the models' callbacks to onStatusUpdated and
            // onStatusApplianceChanged; removeListeners undoes them for the list held in
            // appliancesLiveData.
            it.view.model.registerStatusDelegate(this)
            it.view.model.registerFoundStatusDelegate(this)

            if(!CandyApplication.isDemo(CandyApplication.getAppContext())) {
                DGService.getStateFromServer(
                    it.view.model.serialNumber,
                    CandyApplication.getAppContext(),
                    object : DGService.DGStateInterface {
                        override fun onSuccess(json : String) {
                            Log.d("onApplianceSynchCheck", "Saved")
                        }

                        override fun onFailure(withError : String) {
                            Log.d("onApplianceSynchCheck", "Fail with error ${withError}")
                        }
                    }
                )
            }
        }

        // Published after the loop, so observers only see appliances whose delegates are already
        // registered.
        appliancesLiveData.value = appliances
    }

    private fun addListeners() {
        val app = CandyApplication.getAppContext()
        // Seeds the outdoor flag from the current network before any location callback arrives;
        // later changes come through onLocationChanged.
        isOutdoorLiveData.value = !CandyNetworkUtility.isLocalNetwork(app)
        CandyReachability.getInstance(app).registerForNotification(this)
        CandyApplication.updateChecker(app).registerForNotification(this)
    }

    private fun removeListeners() {
        CandyApplication.updateChecker(CandyApplication.getAppContext()).deregisterForNotification(this)
        CandyReachability.getInstance(CandyApplication.getAppContext()).deregisterForNotification(this)
        // Walks the last published list, the same one setupAppliances registered delegates on.
        appliancesLiveData.value?.forEach {
            it.view.model.deregisterStatusDelegate(this)
            it.view.model.deregisterFoundStatusDelegate(this)
        }
    }

    fun checkPrivacyPolicyStatus() {

        // In demo mode nothing is emitted, so subscribers of privacyPolicyUpdatedObservable get no
        // value at all.
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) return

        compositeDisposable.add(
            SalesforceHelper.getPrivacyPolicyStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        // true maps to Yes and false maps to No.
                        val state = if (t) PrivacyStatus.Yes else PrivacyStatus.No
                        privacyPolicyUpdatedSubject.onNext(state)
                    }

                    override fun onError(e: Throwable) {
                        CNYLog.e(TAG,"Error while retrieving privacy policy status",  e)
                        // A failure is still emitted, as Error, so the screen can react instead of
                        // waiting forever.
                        privacyPolicyUpdatedSubject.onNext(PrivacyStatus.Error)
                    }
                })
        )
    }


    override fun onCleared() {
        // Listeners are removed first so outside callbacks stop reaching this view model; dispose
        // then cancels pending loads and the debounce timer.
        removeListeners()
        compositeDisposable.dispose()
        super.onCleared()
    }

    ////////
    //// OnClickApplianceListener
    ////////
    override fun onClickAppliance(item: UIAppliance) {
        // Forwards the tap to selectedApplianceObservable; if nothing is subscribed, the item is
        // dropped.
        selectedApplianceSubject.onNext(item)
    }


    ////////
    //// CandyReachabilityStatusChangeInterface
    ////////

    override fun onConnectionStatusChangedTo(status: Boolean) {

    }

    override fun onConnectionTypeChangedTo(connectionType: String?) {

    }

    override fun onLocationChanged(location: String?) {
        Log.d(TAG, "onLocationChanged location: " + location)

        // Only the AT_HOME location counts as indoors; any other value marks the user as outdoor.
        val isOutdoor = CandyReachability.AT_HOME != location
        Log.d(TAG, "onLocationChanged isOutdoor: " + isOutdoor)
        // postValue lets this callback come from any thread; the value is delivered on the main
        // thread.
        isOutdoorLiveData.postValue(isOutdoor)
    }


    // //////
    // /// CandyApplianceStatusUpdateInterface
    // //////

    override fun onStatusUpdated() {
        Log.d(TAG, "on status updated")
        // Goes through the debounced subject instead of redrawing directly, so frequent status
        // updates cause at most one refresh per quiet second.
        applianceUpdateSubject.onNext(true)
    }

    override fun onStatusUpdateFailed(e: Throwable?) {

    }

    // //////
    // /// CandyUpdaterRegisterInterface
    // //////

    override fun onFoundUpdates() {
        // Shows busy and pauses all appliances while an update runs; onCompletedUpdate clears busy
        // and restarts them.
        busyLiveData.value = true
        CandyDataManager.pauseAppliances(CandyApplication.getAppContext())
    }

    override fun onCompletedUpdate(appliancesToBoot: ArrayList<CandyAppliance>?) {
        Log.d(TAG, "update completed")

        CandyDataManager.appliances.forEach {
            // Appliances that shouldBoot selects against the given list are booted; every other
            // one is resumed from its pause.
            if (it.shouldBoot(appliancesToBoot)) {
                it.bootUp()
            } else {
                it.resume()
            }
        }

        applianceUpdateSubject.onNext(true)
        busyLiveData.value = false
        // Reloads the user and the appliances after the update so the screen reflects the new
        // state.
        refreshData()
    }

    override fun onFoundNewPrograms(programs: String?) {
        // Null, empty or whitespace-only program strings are not emitted.
        if (programs.isNullOrBlank()) return
        newProgramSubject.onNext(programs)
    }

    // //////
    // /// CandyApplianceFoundStatusInterface
    // //////

    override fun onStatusApplianceChanged(__applianceStatus: String?) {
        Log.d(TAG, "on status appliance changed")
        // Found-status changes use the same debounced redraw as status updates.
        applianceUpdateSubject.onNext(true)
    }
}
