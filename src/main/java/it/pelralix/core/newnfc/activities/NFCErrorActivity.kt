/*
 * Lists an appliance's warning errors for the NFC range. onCreate inflates the layout and runs
 * initUI, which wires the toolbar back button, resolves the appliance from the uid extra and fills
 * the list through setRecycleView. onResume logs the page with the appliance serial, or an empty
 * string when there is none.
 */
package it.pelralix.core.newnfc.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.newnfc.adapters.NFCErrorsAdapter

class NFCErrorActivity : CandyCompactActivity() {

    var appliance: CandyAppliance? = null

    lateinit var recycleView: RecyclerView

    lateinit var adapter: NFCErrorsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nfc_error_activity)
        initUI()
    }
    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.logPage(
            this,
            "washer_error_list",
            appliance?.serialNumber ?: ""
        )
    }

    fun initUI() {
        val toolBar = findViewById<Toolbar>(R.id.nfc_toolbar)
        this.setSupportActionBar(toolBar)
        toolBar.findViewById<View>(R.id.back).setOnClickListener {
            this.finish()
        }
        recycleView = findViewById<RecyclerView>(R.id.nfc_error_recycleview)
        val uid = this.intent.getStringExtra("NFCErrorActivity.APPLIANCE_UID")
        // If this yields null, the list below is empty.
        appliance = CandyDataManager.getInstance().getApplianceByUid(uid)
        setRecycleView()
    }

    fun setRecycleView() {
        val errors = appliance?.warningErrors ?: ArrayList()
        // Order matters here. Duplicates by uid go first, then the list is sorted by code, NFC
        // ranges are kept case-insensitively and the first entry per code is kept. Only then are
        // entries whose app is not exactly "true" dropped, so if the first entry for a code has
        // app "false", that code vanishes even when a later entry has "true".
        val selectedErrors = errors.distinctBy { it.uid }.sortedBy { it.code }.filter { it.product_range.lowercase() == "nfc" }.distinctBy { it.code }.filter { it.app == "true" }
        adapter = NFCErrorsAdapter(selectedErrors, this)
        // Each call adds another divider, so this runs only once, from initUI.
        recycleView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        recycleView.setLayoutManager(LinearLayoutManager(this))
        recycleView.setAdapter(adapter)
    }
}
