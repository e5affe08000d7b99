/*
 * Holds the washer and tank index for the intro screen and derives the tank text and uid lazily.
 * Each lazy value reads the washer, so init must come first.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import androidx.lifecycle.ViewModel

import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.zelig.utilities.ZeligTankUtils

class TankIntroViewModel : ViewModel() {
    lateinit var washer: Washer
    private var tank = -1

    val tankString by lazy { ZeligTankUtils.tankString(washer, tank) }
    val washerUid: String by lazy { washer.uid }
    fun getTank() = tank

    fun init(uid: String, currentTank: Int) {
        washer = CandyDataManager.getInstance().getApplianceByUid(uid) as Washer
        tank = currentTank
    }
}
