/*
 * Hosts the food locator flow for one fridge, taking the appliance uid and an optional food type
 * from the intent that newIntent builds. The appliance is looked up in CandyDataManager, and the
 * activity finishes if it is missing or is not a CandyFridge. For a fridge it initializes
 * FoodLocatorViewModel, subscribes to its error and selected-category LiveData, and pushes
 * FoodCategoriesFragment as the first screen. A selected category then pushes a
 * FoodLocationFragment for that category's location, while each error shows a warning popup.
 */
package it.pelralix.core.fridge.ui.foodlocator

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ViewModelProviders

import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.fridge.models.FoodCategory
import it.pelralix.core.fridge.ui.foodlocator.categories.FoodCategoriesFragment
import it.pelralix.core.fridge.ui.foodlocator.location.FoodLocationFragment
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import it.pelralix.core.shared.utils.CNYLog

class FoodLocatorActivity : FragmentNavigationActivity()
{
    private lateinit var viewModel: FoodLocatorViewModel

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Devices that are not phones are locked to landscape; phones keep their default
        // orientation.
        if (!Utility.isPhone(this))
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

        // A null result, from a missing uid or no matching appliance, also fails the is-check
        // below and leads to finish.
        val appliance = this.getAppliance()

        if (appliance is CandyFridge)
        {
            this.viewModel = ViewModelProviders.of(this).get(FoodLocatorViewModel::class.java)

            // foodType is null when the caller passed none.
            this.viewModel.init(appliance, this.foodType)

            this.observeViewModel()

            val fragment = FoodCategoriesFragment.newInstance()

            val title = R.string.FR_FOOD_LOCATOR.localized().uppercase()

            this.pushFragment(fragment, title)
        }
        else
        {
            CNYLog.d(TAG, "Unable to cast appliance to CandyFridge")

            this.finish()
        }
    }

    override fun onResume()
    {
        super.onResume()

        // getAppliance repeats the lookup on every resume, and the serial number falls back to an
        // empty string when it returns null.
        FirebaseAnalyticsManager.logPage(this, "fridge_food_locator", this.getAppliance()?.serialNumber ?: "")
    }

    /**
     * Read from the intent on first access, which happens in onCreate; null when the extra is
     * absent.
     */
    private val foodType by lazy { this.intent.getStringExtra(FOOD_TYPE) }

    private fun getAppliance(): CandyAppliance?
    {
        val uid = this.intent?.getStringExtra(APPLIANCE_UID)

        return  if (uid != null)
        {
            CandyDataManager.getInstance(this.applicationContext).getApplianceByUid(uid)
        }
        else
        {
            Log.e(TAG, "No Appliance UID")

            null
        }
    }

    private fun observeViewModel()
    {
        // The error value is an Int string resource id that is localized into the popup's message.
        this.viewModel.errorLiveData.observe(this, androidx.lifecycle.Observer { error ->

            CandyUIUtility.showNaivePopup(
                R.string.GEN_WARNING.localized(),
                error.localized(),
                R.string.GEN_OK.localized(),
                this)
        })

        this.viewModel.selectedFoodCategoryLiveData.observe(this, androidx.lifecycle.Observer { foodCategory ->

            goToFoodLocationFragment(foodCategory)
        })
    }

    private fun goToFoodLocationFragment(foodCategory: FoodCategory)
    {
        val fragment = FoodLocationFragment.newInstance(foodCategory.foodLocation)
        // The title comes from the location's name, localized and uppercased.
        val title = foodCategory.foodLocation.name.localized().uppercase()
        this.pushFragment(fragment, title)
    }

    companion object {

        val TAG = "FoodLocatorActivity"

        private const val APPLIANCE_UID = "applianceUid"
        private const val FOOD_TYPE = "food_type"

        /**
         * A null foodType is stored as a null extra and reads back as null in the foodType
         * property.
         */
        fun newIntent(context: Context, uid: String, foodType: String?): Intent
        {
            val intent = Intent(context, FoodLocatorActivity::class.java)
            intent.putExtra(APPLIANCE_UID, uid)
            intent.putExtra(FOOD_TYPE, foodType)
            return intent
        }
    }
}
