/*
 * Shows an oven's programs in swipeable tabs and returns the name of the chosen program to the
 * caller. onCreate reads the appliance uid and cooking options from the launch intent, looks up
 * the oven through CandyDataManager, and builds one tab config per list: a first tab of filtered
 * programs, then one tab for each category that has programs for the cavity. The configs live in
 * mTabList, which the pager adapter holds by reference, so the adapter is attached while the list
 * is still empty and notifyDataSetChanged runs once filling is done. Picking a program on any tab
 * sets the result and closes the screen.
 */
package it.pelralix.core.oven.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import it.pelralix.core.R
import it.pelralix.core.activities.CandyActivity
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.oven.Constants
import it.pelralix.core.oven.ui.view.OvenProgramListView
import it.pelralix.core.shared.extentions.localized

class OvenProgramListActivity : CandyActivity() {

    val TAG = javaClass.simpleName

    companion object {
        /**
         * Passed to setResult as the result code in place of RESULT_OK; the RESULT extra carries
         * the chosen program's name.
         */
        const val RESULT_CODE = 25560
        const val RESULT = "DURATION"

        const val CURRENT = "CURRENT_DURATION"
        const val HAS_KEEP_HEAT = "HAS_KEEP_HEAT"
        const val ALREADY_COOKING = "ALREAD_COOKING"
        const val COOKING_TEMPERATURE = "COOKING_TEMPERATURE"
        const val CAVITY = "CAVITY"
        /**
         * Each extra is read back in onCreate under the same key; "APPLIANCE_UID" is required, and
         * every other extra falls back to a default when absent.
         */
        fun getIntent(ctx: Context, applianceUid: String, programName: String?, hasKeepHeat: Boolean, alreadyCooking: Boolean, temperature: Int, cavity: Constants.CavityType): Intent {
            val intent = Intent(ctx, OvenProgramListActivity::class.java)
            intent.putExtra("APPLIANCE_UID", applianceUid)
            intent.putExtra(CURRENT, programName)
            intent.putExtra(HAS_KEEP_HEAT, hasKeepHeat)
            intent.putExtra(ALREADY_COOKING, alreadyCooking)
            intent.putExtra(COOKING_TEMPERATURE, temperature)
            intent.putExtra(CAVITY, cavity)
            return intent
        }
    }

    private lateinit var mTabViewPager: ViewPager
    private lateinit var mTabViewPagerAdapter: OvenProgramListViewAdapter
    private lateinit var mTabLayout: TabLayout

    lateinit var mAppliance: CandyOven
    lateinit var applianceUid: String
    private var list = arrayListOf<CandyOvenProgram>()
    private val mTabList = ArrayList<OvenProgramListViewConfig>()

    lateinit var closeButton: ImageButton
    var cavity = Constants.CavityType.TOTAL


    private var hasKeepHeat = false
    private var mAlreadyCooking = false
    private var mCookingTemperature = Constants.Temperature.MIN_TEMPERATURE
    private var mCurrentProgram: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.oven_program_list_activity)

        Utility.isPhone(this)

        mTabViewPager = findViewById(R.id.oven_program_tab_view_pager)
        mTabLayout = findViewById(R.id.oven_program_tab_layout)

        findViewById<ImageButton>(R.id.oven_close_button).setOnClickListener {
            finish()
        }

        // finish() only schedules closing, so return is needed to stop onCreate before it touches
        // fields that are still unset.
        applianceUid = intent?.getStringExtra("APPLIANCE_UID") ?: run {
            finish()
            Log.e(TAG, "No Appliance Uid")
            return
        }

        // cavity stays TOTAL unless the caller passed one.
        if (getIntent().hasExtra(CAVITY)) {
            cavity = getIntent().getSerializableExtra(CAVITY) as Constants.CavityType
        }


        hasKeepHeat = getIntent().getBooleanExtra(HAS_KEEP_HEAT, false)
        mAlreadyCooking = getIntent().getBooleanExtra(ALREADY_COOKING, false)
        mCookingTemperature = getIntent().getIntExtra(COOKING_TEMPERATURE, Constants.Temperature.MIN_TEMPERATURE)
        mCurrentProgram = getIntent().getStringExtra(CURRENT)

        // The adapter receives mTabList itself, empty at this point; pages appear once the list is
        // filled and notifyDataSetChanged runs at the end of onCreate.
        mTabViewPagerAdapter = OvenProgramListViewAdapter(this,
            mTabList,
            mCurrentProgram,
            mAlreadyCooking,
            object : OvenProgramListView.IProgramListListener {
                // Every tab shares this one listener, so a pick on any page ends the screen with
                // the same result format.
                override fun onProgramSelected(program: CandyOvenProgram) {
                    val durationVal = program.name


                    // return the result
                    val result = Intent()
                    result.putExtra(RESULT, durationVal)
                    setResult(RESULT_CODE, result)

                    finish()
                }
            })
        mTabViewPager.adapter = mTabViewPagerAdapter
        // The adapter is already attached with no pages, so an early return here leaves an empty
        // pager on a closing screen.
        val appliance = CandyDataManager
            .getInstance(applicationContext)
            .getApplianceByUid(applianceUid) ?: run {
                finish()
                Log.e(TAG, "No Appliance found for id $applianceUid")
                return
            }
        try {
            // An appliance that is not a CandyOven makes the cast throw, which is caught to close
            // the screen.
            mAppliance = appliance as CandyOven
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }

        // The cast requires the returned list to be an ArrayList, so that removeIf can edit it in
        // place.
        list = mAppliance.filterPrograms(null,
            cavity) as ArrayList<CandyOvenProgram>
        try {
            // Pyro programs are removed only from this first-tab list; the category tabs below
            // take filterPrograms output directly and keep them.
            list.removeIf {
                it.isPyro()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var config: OvenProgramListViewConfig
        config = OvenProgramListViewConfig()
        config.title = R.string.OV_TRADITIONAL_PROGRAM.localized()
        // When already cooking, only programs whose default temperature lies within
        // TEMPERATURE_DELTA of the cooking temperature remain; with a cooking temperature of 180
        // and a delta of 20, a program at 200 stays and one at 210 is dropped.
        config.programList = list.filter {
            if (mAlreadyCooking) { // keep only programs close to the cooking temperature
                val minTemp = mCookingTemperature - Constants.Temperature.TEMPERATURE_DELTA
                val maxTemp = mCookingTemperature + Constants.Temperature.TEMPERATURE_DELTA

                // A default temperature that does not parse as an integer counts as
                // MIN_TEMPERATURE, so it passes only when that value falls inside the range.
                val programTemp = it.defaultTemperature.toIntOrNull() ?: Constants.Temperature.MIN_TEMPERATURE
                // filter and exclude the -KEEP- programs
                !it.name.contains(getString(R.string.OV_KEEP_PREFIX)) && programTemp in minTemp..maxTemp
            } else {
                // looking for a normal program, exclude only keep ones
                !it.name.contains(getString(R.string.OV_KEEP_PREFIX))
            }
        }
        mTabList.add(config)

        // The tab strip is made visible only when at least one category tab was added; with just
        // the first tab it keeps its layout visibility.
        var hasCategoryPrograms = false
        if (mAppliance.programsCategories() != null) {
            for (cat in mAppliance.programsCategories()) {
                config = OvenProgramListViewConfig()
                config.title = cat.localized()
                config.programList = mAppliance.filterPrograms(cat, cavity)
                if (config.programList.isNotEmpty()) {
                    mTabList.add(config)
                    hasCategoryPrograms = true
                }
            }
            if (hasCategoryPrograms) {
                mTabLayout.visibility = View.VISIBLE
            }
        }

        // Makes the pager pick up the configs added to the shared list after the adapter was
        // attached.
        mTabViewPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Builds one OvenProgramListView per page on demand and uses that view itself as the page key,
     * so isViewFromObject compares the two and destroyItem removes that same view.
     */
    private class OvenProgramListViewAdapter(
        var mContext: Context,
        var mProgramListFragmentList: List<OvenProgramListViewConfig>,
        var mCurrentProgram: String?,
        var mAlreadyCooking: Boolean,
        var mProgramListListener: OvenProgramListView.IProgramListListener
    ) : PagerAdapter() {

        override fun getCount(): Int {
            return mProgramListFragmentList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: View,
            position: Int,
            `object`: Any) {
            (container as ViewPager).removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup,
            position: Int): Any {
            val config = mProgramListFragmentList[position]

            val programListView = OvenProgramListView(mContext)
            programListView.initialize(config.programList, mCurrentProgram, mAlreadyCooking)
            programListView.mProgramListListener = mProgramListListener
            container.addView(programListView)
            return programListView
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mProgramListFragmentList[position].title
        }
    }

    /**
     * title is lateinit and is always assigned before a config is added to mTabList, since
     * getPageTitle reads it.
     */
    private class OvenProgramListViewConfig {
        lateinit var title: String
        var programList: List<CandyOvenProgram> = ArrayList()
    }
}
