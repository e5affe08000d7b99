/*
 * Holds the washer and tank index for the first preparation step and derives its bullet text and
 * uid lazily. Because both lazy values read the washer, init must run before either is first read.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import androidx.lifecycle.ViewModel

import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.zelig.utilities.ZeligTankUtils

class TankFirstStepViewModel : ViewModel() {
    private lateinit var washer: Washer
    private var tank = -1

    val tankBullets by lazy { ZeligTankUtils.tankBullets(washer, tank) }
    val washerUid by lazy { washer.uid }
    fun getTank() = tank

    fun init(uid: String, currentTank: Int) {
        washer = CandyDataManager.getInstance().getApplianceByUid(uid) as Washer
        tank = currentTank
    }
}
