/*
 * Shows a screen saying NFC isn't available. The close icon finishes the activity, and the help
 * button opens NFCHelpStartActivity on top of it without closing this screen, so going back
 * returns here.
 */
package it.pelralix.core.newnfc.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import it.pelralix.clickwash.ui.view.UnderlineButtonView
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity

class NFCNotSupportedNFCActivity : CandyCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?)  {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.nfc_not_supported_activity)

        findViewById<ImageView>(R.id.close_img).setOnClickListener {
            finish()
        }
        findViewById<UnderlineButtonView>(R.id.nfc_need_help).setOnClickListener {
            startActivity(Intent(this,NFCHelpStartActivity::class.java))
        }
    }


}
