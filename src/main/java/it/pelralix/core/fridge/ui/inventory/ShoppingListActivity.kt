/*
 * Activity that opens ShoppingListFragment as its root screen, titled with the shopping list
 * string. It passes on the appliance id from the launching intent and logs an analytics event each
 * time it resumes.
 */
package it.pelralix.core.fridge.ui.inventory

import android.os.Bundle

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.shared.ui.FragmentNavigationActivity

class ShoppingListActivity : FragmentNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the intent has no APPLIANCE_ID extra, the fragment gets an empty string.
        val applianceId: String = intent.getStringExtra(APPLIANCE_ID) ?: ""
        val rootFragment: Fragment = ShoppingListFragment.newInstance(applianceId)
        setRootFragment(rootFragment, getString(R.string.CNY_FRIDGE_SHOPPING_LIST))
    }

    override fun onResume() {
        super.onResume()
        logAnalytic("FR_V05 00_shoppinglist_swipe")
    }

    companion object {
        /**
         * Intent extra key that callers use to supply the appliance id.
         */
        val APPLIANCE_ID = "APPLIANCE_ID"
    }
}
