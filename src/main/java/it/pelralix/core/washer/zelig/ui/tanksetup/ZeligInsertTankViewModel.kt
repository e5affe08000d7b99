/*
 * Holds the washer, tank index and single-setup flag for the tank-insert step. init must run
 * before washerUid is read, and washerUid keeps the first uid it returns even if init is called
 * again.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import androidx.lifecycle.ViewModel

import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.washer.axibianca.model.Washer

class ZeligInsertTankViewModel: ViewModel() {

    private lateinit var washer: Washer
    val washerUid: String by lazy {
        washer.uid
    }

    var tank = -1
        private set

    var singleTankSetup = false

    fun init(uid: String, currentTank: Int, singleSetup: Boolean) {
        this.washer = CandyDataManager.getInstance().getApplianceByUid(uid) as Washer
        this.tank = currentTank
        this.singleTankSetup = singleSetup
    }

}
