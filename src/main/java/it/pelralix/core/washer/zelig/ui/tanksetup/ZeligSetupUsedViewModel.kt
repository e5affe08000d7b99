/*
 * Holds the washer and tank for one setup step. In init the washer is looked up by uid from
 * CandyDataManager, and the cartridge label and uid are derived lazily from the stored values.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import androidx.lifecycle.ViewModel
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.zelig.utilities.ZeligTankUtils

open class ZeligSetupUsedViewModel : ViewModel() {
    private lateinit var washer: Washer
    var singleTankSetup: Boolean = false
    var tank: Int = -1
        private set

    /**
     * This lazy value is computed on first read and then cached. If it is read before init, the
     * label stays fixed for tank -1.
     */
    val currentCartridge: String by lazy {
        ZeligTankUtils.getStringForTank(tank)
    }

    val washerUid: String by lazy {
        washer.uid
    }

    fun init(uid: String, currentTank: Int, singleSetup: Boolean) {
        val appliance = CandyDataManager.getInstance().getApplianceByUid(uid)
        // The cast throws when the uid does not resolve to a Washer, including when the lookup
        // returns nothing.
        washer = appliance as Washer
        tank = currentTank
        singleTankSetup = singleSetup
    }
}
