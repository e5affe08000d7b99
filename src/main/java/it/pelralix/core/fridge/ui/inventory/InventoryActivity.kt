/*
 * Shows the inventory screen for one appliance, whose id comes from the APPLIANCE_ID intent extra.
 * onCreate inflates the layout, fixes the orientation by device type and installs an
 * InventoryFragment as the root with an uppercased localized title. setRootFragment also wires the
 * back and calendar nav buttons. onResume logs the page to analytics and shows the calendar button
 * only for a CandyFridge that supports the calendar feature.
 */
package it.pelralix.core.fridge.ui.inventory

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.databinding.ActivityFridgeInventoryBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.fridge.ui.calendar.CalendarActivity
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.extentions.localized

class InventoryActivity : CandyCompactActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFridgeInventoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra yields an empty id. It is set here, before the fragment and the calendar
        // click handler read this lateinit field.
        this.applianceId = intent.extras?.getString(APPLIANCE_ID) ?: ""
        // Phones are fixed to portrait and other devices to landscape.
        requestedOrientation = if (CandyApplication.isPhone) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val inventoryFragment = InventoryFragment.newInstance(applianceId)
        val title = R.string.FR_INVENTORY_LIST.localized().uppercase()
        setRootFragment(inventoryFragment, title)
    }

    override fun onResume() {
        super.onResume()
        logAnalytic("FR_V04 00_inventory")

        val appManager = CandyDataManager.getInstance()
        val appliance = appManager.getApplianceByUid(applianceId)
        // If no appliance matches or it is not a CandyFridge, the calendar button keeps its layout
        // visibility.
        if (appliance is CandyFridge) {
            if(appliance.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureCalendar)) {
                findViewById<ImageButton>(R.id.calendar_button_nav)?.visibility = View.VISIBLE
            } else {
                findViewById<ImageButton>(R.id.calendar_button_nav)?.visibility = View.GONE
            }
        }
        // The serial number falls back to empty when no appliance matches the id.
        FirebaseAnalyticsManager.logPage(this, "fridge_inventory", appliance?.serialNumber ?: "")
    }

    private lateinit var binding: ActivityFridgeInventoryBinding
    private lateinit var applianceId: String
    private fun setRootFragment(fragment: Fragment, title: String?) {
        // Popping with a null name and the inclusive flag removes every back stack entry, so the
        // new fragment is left alone. Exceptions are printed and ignored.
        if (this.supportFragmentManager.backStackEntryCount > 0) {
            // clearing back stack
            try {
                this.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        // Allowing state loss lets the commit run even after the activity state has been saved.
        transaction.commitAllowingStateLoss()
        findViewById<TextView>(R.id.title_nav)?.text = title
        findViewById<ImageButton>(R.id.back_button_nav)?.setOnClickListener { finish() }
        findViewById<ImageButton>(R.id.calendar_button_nav)?.setOnClickListener { startActivity(CalendarActivity.newIntent(applicationContext, applianceId)) }
    }

    companion object {
        const val APPLIANCE_ID = "APPLIANCE_ID"

    }
}
