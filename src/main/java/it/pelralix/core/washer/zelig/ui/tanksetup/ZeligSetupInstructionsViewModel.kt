/*
 * Holds the state of the tank instruction walkthrough: the current InstructionStep as LiveData,
 * derived first-step and last-step flags, and the washer, tank, serial and single-setup flag
 * passed through init. The step starts at STEP_ONE, and nextStep or goBack moves it by one
 * position by looking up the new position in the enum. init must run before getCurrentCartridge or
 * getWasherUid, because both are lazy and keep whatever their first read computes.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import it.pelralix.core.R
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.zelig.utilities.ZeligTankUtils

class ZeligSetupInstructionsViewModel: ViewModel() {

    enum class InstructionStep(val position: Int, val text: Int, val image: String) {
        STEP_ONE(1, R.string.ZELIG_TANK_INSTRUCTION_1, "zelig_insert_1"),
        STEP_TWO(2, R.string.ZELIG_TANK_INSTRUCTION_2, "insert_"),
        STEP_THREE(3, R.string.ZELIG_TANK_INSTRUCTION_3, "zelig_lock_"),
        STEP_FOUR(4, R.string.ZELIG_TANK_INSTRUCTION_4, "approved_");

        companion object {
            /**
             * Linear search over the four steps, returning null for any position outside 1 to 4.
             */
            fun fromPosition(position: Int) : InstructionStep? {
                for(extras in values()) {
                    if(extras.position == position) {
                        return extras
                    }
                }

                return null
            }
        }
    }

    private val _currentStep = MutableLiveData<InstructionStep?>()
    val currentStep: MutableLiveData<InstructionStep?> = _currentStep

    /**
     * True only on the step whose position equals the number of steps, which is STEP_FOUR.
     */
    val lastStep: LiveData<Boolean> = currentStep.map {
        it != null && it.position == InstructionStep.values().size
    }

    val firstStep: LiveData<Boolean> = currentStep.map {
        it != null && it.position == 1
    }

    /**
     * Stays -1 until init supplies the real tank.
     */
    private var tank : Int = -1
    var singleTankSetup = false
    lateinit var tankSerial: String
        private set

    /**
     * Computed once on first access from tank, so a read before init would cache the value for
     * tank -1.
     */
    @get:JvmName("currentCartridgeLazy")
    private val currentCartridge: String by lazy { ZeligTankUtils.getStringForTank(tank) }
    /**
     * Reading this before init throws, because washer is still unassigned.
     */
    @get:JvmName("washerUidLazy")
    private val washerUid: String by lazy { washer.uid }

    private lateinit var washer: Washer

    fun getCurrentCartridge() = currentCartridge
    fun getWasherUid() = washerUid
    fun getTank() = tank

    init {
        // postValue applies the value later on the main thread, so value can still be null just
        // after construction. nextStep and goBack treat null as position 1.
        _currentStep.postValue(InstructionStep.STEP_ONE)
    }

    fun init(uid: String, currentTank: Int, singleSetup: Boolean, serial: String) {
        // The cast throws if the appliance found for uid is not a Washer.
        this.washer = (CandyDataManager.getInstance().getApplianceByUid(uid) as Washer )
        this.tank = currentTank
        this.singleTankSetup = singleSetup
        this.tankSerial = serial
    }

    fun nextStep() {
        val currentStep = _currentStep.value?.position ?: 1
        val nextStep = InstructionStep.fromPosition(currentStep + 1)
        // Past STEP_FOUR the lookup gives null, which is posted as is and makes both lastStep and
        // firstStep false.
        _currentStep.postValue(nextStep)
    }

    fun goBack() {
        val currentStep = _currentStep.value?.position ?: 1
        // From STEP_ONE this posts null, and the fragment's back handler avoids calling it there.
        val nextStep = InstructionStep.fromPosition(currentStep - 1)
        _currentStep.postValue(nextStep)
    }
}
