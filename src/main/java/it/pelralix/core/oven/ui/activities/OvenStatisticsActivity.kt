/*
 * Shows an oven's usage statistics in four fragments: most used programs, last program, last
 * recipe and cleaning. onCreate fixes the orientation by device type, resolves the oven from the
 * "APPLIANCE_UID" extra, hands every fragment the same argument bundle and commits them all in a
 * single transaction. The last-recipe fragment is added only when the oven has a last recipe.
 * onResume logs a page view with the oven's serial number.
 */
package it.pelralix.core.oven.ui.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton

import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.oven.ui.fragments.OvenCleaningFragment
import it.pelralix.core.oven.ui.fragments.OvenLastProgramFragment
import it.pelralix.core.oven.ui.fragments.OvenLastRecipeFragment
import it.pelralix.core.oven.ui.fragments.OvenMostUsedProgramsFragment

import androidx.fragment.app.FragmentActivity

class OvenStatisticsActivity : FragmentActivity() {
    val TAG = javaClass.simpleName
    lateinit var applianceUid: String

    lateinit var mAppliance : CandyOven
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val isPhone = Utility.isPhone(this)

        // Phones are locked to portrait, every other device to landscape.
        requestedOrientation = if (isPhone) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        setContentView(R.layout.fragment_oven_statistics)
        val mostUsedProgramsFragment = OvenMostUsedProgramsFragment()
        val lastProgramFragment = OvenLastProgramFragment()
        val lastRecipeFragment = OvenLastRecipeFragment()
        val cleaningFragment = OvenCleaningFragment()

        // The transaction starts before the appliance lookup; an early return below leaves it
        // uncommitted, so no fragment is shown.
        val transation = supportFragmentManager.beginTransaction()


        applianceUid = intent?.getStringExtra("APPLIANCE_UID") ?: run{
            finish()
            Log.e(TAG, "No Appliance Uid")
            return
        }

        val appliance = CandyDataManager
            .getInstance(applicationContext)
            .getApplianceByUid(applianceUid) ?: run {
            finish()
            Log.e(TAG, "No Appliance found for id $applianceUid")
            return
        }
        try {
            mAppliance = appliance as CandyOven
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }

        // All four fragments share this one Bundle instance, and each reads the appliance uid from
        // it.
        val args = Bundle()
        args.putString("APPLIANCE_UID", mAppliance.uid)
        mostUsedProgramsFragment.arguments = args
        lastProgramFragment.arguments = args
        lastRecipeFragment.arguments = args
        cleaningFragment.arguments = args

        transation.replace(R.id.most_used_programs_container, mostUsedProgramsFragment)
        if (mAppliance.lastRecipe != null) {
            transation.add(R.id.last_recipe_container, lastRecipeFragment)
        }
        transation.add(R.id.last_program_used_container, lastProgramFragment)
       // The tag "cleaning" lets this fragment be found again through the fragment manager.
       transation.add(R.id.cleaning_claim,cleaningFragment,"cleaning")
        transation.commit()
        findViewById<ImageButton>(R.id.close_button_statistics).setOnClickListener {
            finish()
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, so returning to the screen logs the
        // page again.
        FirebaseAnalyticsManager.logPage(this,"oven_statistics",mAppliance.serialNumber)
    }
}
