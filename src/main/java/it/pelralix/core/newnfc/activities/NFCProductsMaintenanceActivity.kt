/*
 * Shows a maintenance-products screen for the appliance named by the "APPLIANCE_UID" extra, and
 * closes at once if the data manager has no such appliance. Page views and store-button taps are
 * logged to analytics with the appliance serial number. The button opens a fixed web page in
 * whichever app handles ACTION_VIEW.
 */
package it.pelralix.core.newnfc.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance

class NFCProductsMaintenanceActivity : CandyCompactActivity() {
    private var applianceId = ""
    private lateinit var appliance: CandyAppliance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nfc_producta_maintenance_activity)
        // A missing extra becomes an empty uid and goes to the lookup like any other.
        this.applianceId = intent.getStringExtra("APPLIANCE_UID").orEmpty()
        val appliance = CandyDataManager.getInstance().getApplianceByUid(applianceId)
        if (appliance == null) {
            finish()
            // Returning here leaves appliance unassigned, and onResume and doButton both read it,
            // so neither may run on this path.
            return
        }
        this.appliance = appliance

        findViewById<RelativeLayout>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.store_button).setOnClickListener {
            doButton()
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.logPage(this, "washer_shopping", appliance.serialNumber)
    }

    fun doButton() {
        FirebaseAnalyticsManager.getInstance().logEvent("washer_product_store", appliance.serialNumber)

        val url = "https://appliance-store.example"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }
}
