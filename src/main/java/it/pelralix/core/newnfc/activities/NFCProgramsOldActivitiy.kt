package it.pelralix.core.newnfc.activities

import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.nfc.fragments.CandyNFCProgramsTab

/**
 * The washer's programs as the older NFC screens list them (machine, downloadable and own
 * programs), opened from the NFC washer home for the appliance in APPLIANCE_UID.
 */
class NFCProgramsOldActivitiy : CandyCompactActivity() {
    private val TAG = "NFCProgramsOldActivitiy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_nfc_old_programs)
        findViewById<RelativeLayout>(R.id.back).setOnClickListener {
            this.finish()
        }
        findViewById<TextView>(R.id.toolbar_title_textView).setText(R.string.NFC_TAB_PROGRAMS)

        val applianceUid = this.intent?.getStringExtra(NFCHomeActivity.APPLIANCE_UID)
        if (applianceUid == null) {
            this.finish()
            Log.e(TAG, "No Appliance Uid")
            return
        }

        // After recreation the fragment manager restores the tab itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, CandyNFCProgramsTab.get(applianceUid, true))
                .commit()
        }
    }
}
