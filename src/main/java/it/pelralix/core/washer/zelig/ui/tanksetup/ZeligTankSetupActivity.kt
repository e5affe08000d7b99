/*
 * Hosts the tank setup navigation graph and receives the washer uid and tank index as intent
 * extras. It also acts as the CloseZeligSetupInterface that its fragments call to leave the flow.
 * Back presses and close requests show a confirmation dialog unless the caller passes dontAsk, and
 * confirming finishes the activity.
 */
package it.pelralix.core.washer.zelig.ui.tanksetup

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.utils.CNYLog
import it.pelralix.core.washer.axibianca.helper.DialogHelper
import it.pelralix.core.washer.zelig.interfaces.CloseZeligSetupInterface

class ZeligTankSetupActivity : AppCompatActivity(), CloseZeligSetupInterface {
    var dialog: AlertDialog? = null

    companion object {
        val UID_EXTRA = "uid_extra"
        val TANK_EXTRA = "tank_extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zelig_tank_setup)

        val cycleUid = intent.getStringExtra(UID_EXTRA)
        // A value of -1 marks a missing tank extra, which is the same as the view models' unset
        // tank.
        val tank = intent.getIntExtra(TANK_EXTRA, -1)

        // setGraph with start arguments is only called when the uid extra is present and not
        // blank.
        cycleUid?.let {
            if (cycleUid.isBlank()) {
                return@let
            }
            val navcontroller = Navigation.findNavController(this, R.id.nav_host_fragment)
            val bundle = Bundle()
            // The bundle keys reuse the extra names, so the start destination's arguments must be
            // declared with these same names to receive the values.
            bundle.putString(UID_EXTRA, cycleUid)
            bundle.putInt(TANK_EXTRA, tank)
            navcontroller.setGraph(R.navigation.tank_setup_navigation, bundle)
        }
        
        // Phones are locked to portrait and all other devices to landscape.
        if (Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * System back is turned into a close request, so it never pops fragments here. Fragments go
     * back with navigateUp instead.
     */
    override fun onBackPressed() {
        requestZeligClose()
    }

    override fun requestZeligClose(dontAsk: Boolean) {
        if (dontAsk) {
            closeSetup(null)
        } else {
            // The dialog is kept in a field so the cancel callback can dismiss it. The OK callback
            // finishes the activity without dismissing the dialog first.
            dialog = DialogHelper.showDoubleActionCustomDialog(this,
                R.string.GEN_WARNING.localized(),
                R.string.ZELIG_TANK_SETUP_EXIT_WARNING.localized(),
                R.string.GEN_OK.localized(),
                R.string.GEN_CANCEL.localized(),
                { closeSetup(it) },
                { dismissDialog(it) })
            dialog?.show()
        }
    }

    private fun closeSetup(view: View?) {
        finish()
        CNYLog.d("[appliance]", "User Closed Tank Flow")
    }

    private fun dismissDialog(view: View?) {
        dialog?.dismiss()
    }
}
