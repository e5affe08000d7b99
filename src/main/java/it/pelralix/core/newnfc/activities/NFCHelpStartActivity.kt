/*
 * Static help start screen: it inflates its layout and its close button finishes the activity,
 * with no other state or logic.
 */
package it.pelralix.core.newnfc.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity

class NFCHelpStartActivity: CandyCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nfc_help_start)
        findViewById<ImageButton>(R.id.close_button).setOnClickListener { finish() }
    }

}
