/*
 * Holds the washer and tank index for the second preparation step. After init, it lazily derives
 * first-time status, single-setup mode and the uid.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import androidx.lifecycle.ViewModel

import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.zelig.utilities.ZeligTankUtils

class TankSecondStepViewModel : ViewModel() {
    private lateinit var washer: Washer
    private var tank = -1

    val isFirstTime by lazy { ZeligTankUtils.isFirstTime(washer) }
    /**
     * True when a tank index other than the -1 default was passed. It is evaluated once on first
     * read, so reading it before init fixes it at false.
     */
    val singleSetup by lazy { tank != -1 }
    val washerUid by lazy { washer.uid }
    fun getTank() = tank

    fun init(uid: String, currentTank: Int) {
        washer = CandyDataManager.getInstance().getApplianceByUid(uid) as Washer
        tank = currentTank
    }

    // First empty tank, or -1 when there is none
    fun getFirst(): Int {
        return ZeligTankUtils.getFirstEmpty(washer) ?: -1
    }
}
