/*
 * Hosts the redeem fragment for the appliance uid passed in the intent, and finishes at once if
 * that extra is null or blank. The back button closes without asking, because it calls
 * requestZeligClose(true). Passing false shows a confirmation dialog instead: OK finishes the
 * activity and cancel dismisses the dialog.
 */
package it.pelralix.core.washer.zelig.ui.redeem

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import it.pelralix.core.R
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.axibianca.helper.DialogHelper

class ZeligReedemActivity: AppCompatActivity() {
    companion object {
        /**
         * This intent key is separate from the fragment's argument key. ZeligReedemFragment.get
         * copies the uid into its own bundle.
         */
        val UID_EXTRA = "uid_extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zelig_redeem)
        val applianceUid = intent.getStringExtra(UID_EXTRA)
        if(applianceUid.isNullOrBlank()) {
            finish()
            return
        }
        val fragment = ZeligReedemFragment.get(applianceUid)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left)
        transaction.replace(R.id.container, fragment)
        transaction.commit()

    }



    /**
     * Keeps the last dialog shown so dismissDialog can close it.
     */
    var dialog: AlertDialog? = null
    override fun onBackPressed() {
        requestZeligClose(true)
    }

    fun requestZeligClose(dontAsk: Boolean) {
        if (dontAsk)
            closeSetup(null)
        else {
            dialog = DialogHelper.showDoubleActionCustomDialog(
                this,
                localized(R.string.GEN_WARNING),
                localized(R.string.ZELIG_TANK_SETUP_EXIT_WARNING),
                localized(R.string.GEN_OK),
                localized(R.string.GEN_CANCEL),
                this::closeSetup,
                this::dismissDialog
            )
            dialog?.show()
        }
    }

    /**
     * The View parameter is ignored. It is only there so the method fits the dialog button
     * callback.
     */
    private fun closeSetup(view: View?) {
        finish()
    }

    private fun dismissDialog(view: View?) {
        dialog?.dismiss()
    }
}
