/*
 * Shows a dialog where the user turns dryer synchronization on or off, and returns the choice to
 * the caller. The switch starts from the persisted "synch" extra info and is offered only when a
 * dual-tech washer or an axiBianca washer is known to the data manager. Confirming returns
 * RESULT_OK with a "synch" boolean when syncing is possible, otherwise RESULT_CANCELED. The choice
 * is not persisted here.
 */
package it.pelralix.core.activities.appliances

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.persistence.Persistence

open class TDSynchDialogActivity : Activity() {

    /**
     * Switch state returned on confirm; defaults to false and changes only through the switch
     * listener.
     */
    private var synch: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.synch_dialog)

        initUI()

    }

    private fun initUI() {

        val explanationText = findViewById<TextView>(R.id.explanation_text)
        CandyUIUtility.setFont(explanationText, this)

        val synchSwitch = findViewById<Switch>(R.id.synch_switch)
        CandyUIUtility.setFont(synchSwitch, this)
        // The listener is attached before the switch is preset, so presetting it to a stored "on"
        // fires the listener and sets synch to true.
        synchSwitch.setOnCheckedChangeListener { _, isChecked -> this.setSynchStatus(isChecked)}

        val confirmButton = findViewById<Button>(R.id.confirm_button)
        CandyUIUtility.setFont(confirmButton, this)
        confirmButton.setOnClickListener {this.finished(this.synch)}

        // Without a supported washer the switch is hidden and the explanation changes to the
        // can't-sync message.
        if (!canSynch()) {
            synchSwitch.visibility = View.GONE
            explanationText.text = getString(R.string.TD_CANT_SYNCH)
        } else {
            synchSwitch.visibility = View.VISIBLE
            synchSwitch.isChecked = getSynchStatus()
        }

    }

    private fun finished(synch: Boolean) {

        // Checked again on confirm, so a missing washer yields RESULT_CANCELED with no extra.
        if (canSynch()) {
            val intent = Intent()
            intent.putExtra("synch",synch)
            setResult(Activity.RESULT_OK,intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    private fun getSynchStatus(): Boolean {
        val extraInfo = Persistence.getExtraInfo("synch",applicationContext)
        // Only a stored value equal to "on", in any letter case, counts as enabled; null or any
        // other value gives false.
        return null != extraInfo && extraInfo.equals("on", ignoreCase = true)
    }

    private fun canSynch(): Boolean {
        return CandyDataManager.getInstance(applicationContext).washerDualTech != null || CandyDataManager.getInstance(applicationContext).axiBiancaWasher != null
    }

    private fun setSynchStatus(status: Boolean) {
        this.synch = status
    }

    //region costanti

    companion object {
        const val SHOW_SYNCH_DIALOG = 11
    }
}
