/*
 * Holds the state of one tank setup step and runs its remote operation. init loads the washer by
 * uid and stores the tank, serial and single-setup flag; the lazy properties then derive their
 * values from the washer and tank the first time they are read. checkSerialValidity and resetTank
 * both post `true` to `loading`, subscribe to a ZeligHelper stream, and then post a success or
 * failure Result followed by `false`.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.shared.utils.CNYLog
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.zelig.helpers.ZeligHelper
import it.pelralix.core.washer.zelig.helpers.ZeligResponse
import it.pelralix.core.washer.zelig.helpers.ZeligTankOptionSet
import it.pelralix.core.washer.zelig.utilities.ZeligTankUtils
import kotlin.Result

class ZeligSetupLoadingViewModel : ViewModel(){
    /**
     * Wraps either the helper's response or the thrown error in kotlin.Result, so one LiveData
     * carries both outcomes.
     */
    private val _callResult = MutableLiveData<Result<ZeligResponse>>()
    val callResult : LiveData<Result<ZeligResponse>> = _callResult
    private val _secondCallResult = MutableLiveData<Result<Boolean>>()
    val secondCallResult : LiveData<Result<Boolean>> = _secondCallResult
    private val _loading = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean> = _loading

    private lateinit var washer : Washer
    /**
     * Stays -1 until init runs; only init can change it.
     */
    var tank = -1
        private set
    lateinit var tankSerial : String
    var disposableZelig : Disposable? = null
    var zeligHelper : ZeligHelper? = null
    var singleTankSetup = false

    /**
     * Each lazy value is computed once, on first read, and is never updated afterwards; reading
     * one before init throws, because `washer` is lateinit.
     */
    val nextTank : Int? by lazy {
        ZeligTankUtils.getFirstEmpty(washer)
    }
    val everythingConfigured : Boolean by lazy { ZeligTankUtils.everythingConfigured(washer) }
    val zeligTankOptionSet : ZeligTankOptionSet by lazy {
        ZeligTankUtils.zeligTankOptionSet(washer, tank)}
    val currentCartridge : String by lazy { ZeligTankUtils.getStringForTank(tank) }
    val washerUid : String by lazy { washer.uid }


    fun init(uid : String, currentTank : Int, singleSetup : Boolean, tankSerial : String){
        // The cast throws an exception if the stored appliance is missing or is not a Washer.
        washer = CandyDataManager.getInstance().getApplianceByUid(uid) as Washer
        tank = currentTank
        this.tankSerial = tankSerial
        singleTankSetup = singleSetup
    }

    fun checkSerialValidity(context : Context, zeligTankOptions : ZeligTankOptionSet){
        // postValue is used in both operations, so the stream callbacks may run on any thread.
        _loading.postValue(true)
        val single = ZeligHelper.checkSerialValidity(context, washer.serialNumber, zeligTankOptions, tankSerial)
        single.subscribe({
            _callResult.postValue(Result.success(it))
            _loading.postValue(false)
            CNYLog.d("[appliance]", "User checked Serial Validity with no errors")
        },{
            _callResult.postValue(Result.failure(it))
            _loading.postValue(false)
            CNYLog.d("[appliance]", "User checked Serial failed")
        })
    }

    fun resetTank(context: Context, lifecycle: Lifecycle, tankOptions: ZeligTankOptionSet){
        _loading.postValue(true)
        zeligHelper = ZeligHelper(lifecycle, washer)
        // Both callbacks dispose the stored subscription and clear the field, so the helper's
        // stream is released after its first outcome.
        disposableZelig = zeligHelper?.resetTank(tankOptions, tankSerial)?.subscribe({
            disposableZelig?.let {
                if (!it.isDisposed){
                    disposableZelig?.dispose()
                }
            }
            disposableZelig = null
            // `it` here is the emitted response; the `it` inside the let block above refers only
            // to the disposable within that block.
            _callResult.postValue(Result.success(it))
            _loading.postValue(false)
            CNYLog.d("[appliance]", "User reset successfully")
        },{
            disposableZelig?.let {
                if (!it.isDisposed){
                    disposableZelig?.dispose()
                }
            }
            disposableZelig = null
            // The same cleanup runs on error, then the exception is posted before loading is
            // cleared.
            _callResult.postValue(Result.failure(it))
            _loading.postValue(false)
            CNYLog.d("[appliance]", "User reset failed")
        })
    }


}
