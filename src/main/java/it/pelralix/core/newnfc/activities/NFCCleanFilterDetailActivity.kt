/*
 * Static clean-filter detail screen. Its back control just finishes the activity, returning to
 * whatever started it.
 */
package it.pelralix.core.newnfc.activities

import android.os.Bundle
import android.view.View
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity

class NFCCleanFilterDetailActivity: CandyCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.nfc_clean_filter_detail_activity)
        findViewById<View>(R.id.back).setOnClickListener {
            finish()
        }

    }


}
