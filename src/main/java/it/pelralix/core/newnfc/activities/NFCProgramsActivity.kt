/*
 * Lists the special programs of the NFC washer named by the "APPLIANCE_UID" extra, in one section
 * per area. loadPrograms reads two JSON asset files with Gson, combines them with the washer
 * through CNYNFCWasherProgram.programs, and groups the result into NFCArea entries. setRecycleView
 * then turns each entry into a section of a SectionedRecyclerViewAdapter. onCreate must set
 * mWasher before loadPrograms, which needs it, and loadPrograms must run before setRecycleView,
 * which reads areas.
 */
package it.pelralix.core.newnfc.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.util.IOUtils
import com.google.gson.Gson
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyWasherNFC
import it.pelralix.core.newnfc.adapters.NFCSpecialProgramsAdapter
import it.pelralix.core.newnfc.models.CNYNFCWasherOutputCluster
import it.pelralix.core.newnfc.models.CNYNFCWasherProgram
import it.pelralix.core.newnfc.models.CNYNFCWhaserProgramPreset
import it.pelralix.core.shared.extentions.localized

class NFCProgramsActivity : CandyCompactActivity() {
    lateinit var applianceUid: String
    private lateinit var mWasher: CandyWasherNFC
    private val TAG = "NFCProgramsActivity"
    lateinit var recycleView: RecyclerView
    lateinit var outputClusters: Array<CNYNFCWasherOutputCluster>
    lateinit var presets: Array<CNYNFCWhaserProgramPreset>
    lateinit var programs: Array<CNYNFCWasherProgram>
    lateinit var adapter: NFCSpecialProgramsAdapter
    /**
     * Holds one entry per distinct area. loadPrograms rebuilds it and setRecycleView reads it.
     */
    private var areas = ArrayList<NFCArea>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.nfc_programs_activity)
        findViewById<RelativeLayout>(R.id.back).setOnClickListener {
            this.finish()
        }
        findViewById<ImageButton>(R.id.info_button).setOnClickListener {
            startActivity(Intent(this, NFCHelpStartActivity::class.java))
        }
        // check for intent exstra
        val applianceUid = if (this.intent != null) this.intent.getStringExtra("APPLIANCE_UID") else null
        // A missing intent or extra closes the screen. The return is needed because finish() does
        // not stop the rest of onCreate.
        if (applianceUid != null) {
            this.applianceUid = applianceUid
        } else {
            this.finish()
            Log.e(TAG, "No Appliance Uid")
            return
        }

        // get Appliance
        val dataManager = CandyDataManager.getInstance(this)
        val appliance = dataManager.getApplianceByUid(this.applianceUid)
        // Only a CandyWasherNFC is accepted, so any other appliance type with this uid also closes
        // the screen.
        if (appliance != null && appliance is CandyWasherNFC) {
            this.mWasher = appliance
        } else {
            this.finish()
            Log.e(TAG, "No Appliance found for id $applianceUid")
            return
        }

        this.loadPrograms()

        // setup recycle view
        this.recycleView = findViewById<RecyclerView>(R.id.nfc_recycler_helper)
        this.setRecycleView()
    }

    override fun onResume() {
        super.onResume()
        // A null serial number is logged as an empty string.
        FirebaseAnalyticsManager.logPage(this, "washer_special_programs", mWasher.serialNumber ?: "")
    }

    fun setRecycleView() {
        val adapter = SectionedRecyclerViewAdapter()
        for (area in areas) {
            // Each area becomes one section, titled with the localized area name and holding only
            // that area's programs.
            adapter.addSection(NFCSpecialProgramsAdapter(this, area.area.localized(), area.programs, this.applianceUid))
        }
        val dividerDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.nfc_programs_divider)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            dividerDecoration.setDrawable(drawable)
        }
        recycleView.addItemDecoration(dividerDecoration)

        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = adapter
    }

    fun loadPrograms() {
        // Every step below can throw: a missing asset, malformed JSON, or a failure while building
        // programs.
        try {
            // Load OutputClusters
            val jsonOutPutClusters = IOUtils.toString(resources.assets.open("new_nfc/OutputClusters.json"))
            val mGson = Gson()
            // read the json file into an array of objects using gson
            outputClusters = mGson.fromJson(jsonOutPutClusters, Array<CNYNFCWasherOutputCluster>::class.java)

            // Load Presets
            val jsonPresets = IOUtils.toString(resources.assets.open("new_nfc/Programs.json"))
            presets = mGson.fromJson(jsonPresets, Array<CNYNFCWhaserProgramPreset>::class.java)

            // Buld Program
            programs = CNYNFCWasherProgram.programs(mWasher, outputClusters, presets).toTypedArray()
        } catch (e: Exception) {
            // Resetting all three arrays keeps the lateinit fields initialized, so the grouping
            // below runs and yields no areas, which gives an empty list.
            outputClusters = arrayOf()
            presets = arrayOf()
            programs = arrayOf()
            e.printStackTrace()
        }

        // init areas
        val allsections = programs.map { it.area }
        areas = ArrayList()

        // distinct keeps the order of first appearance. For example, program areas A, B, A, C give
        // sections A, B, C, and A holds the first and third programs.
        val sectionsDistinct = allsections.distinct()
        for (section in sectionsDistinct) {
            // This local list shadows the programs field and holds only the programs whose area
            // equals section.
            val programs = programs.filter { it.area == section }
            areas.add(NFCArea(section, programs))
        }
    }
}
