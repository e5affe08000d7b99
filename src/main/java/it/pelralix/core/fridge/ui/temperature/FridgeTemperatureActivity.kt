/*
 * Shows and edits the compartment temperatures and operating modes of one fridge, chosen by an id
 * passed in the launching intent. onCreate turns that id into an appliance through the data
 * manager, closes at once unless it is a CandyFridge, then hands it to a view model before the
 * layout is inflated. Button presses go to the view model, and its live data streams drive the
 * picker values, group visibility, mode list, dialogs, wait spinner and closing of the screen.
 * initializeViews must run after the view model is set up and before observeLiveData, because the
 * observers write to views that initializeViews looks up.
 */
package it.pelralix.core.fridge.ui.temperature

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shawnlin.numberpicker.NumberPicker
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.fridge.ui.FeatureType
import it.pelralix.core.fridge.ui.UIMode
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.utils.CNYLog

class FridgeTemperatureActivity : CandyCompactActivity() {

    /**
     * Holds the spinner currently on screen, or null when none is shown; only toggleProgressDialog
     * changes it.
     */
    private var progressDialog: ProgressDialog? = null

    //region Companion Object

    companion object {
        private const val TAG = "FridgeTempActivity"

        private const val APPLIANCE_ID_KEY = "appliance_id"

        /**
         * Stores the id under the same key that getAppliance reads back, so both sides depend on
         * this one constant.
         */
        fun newIntent(context: Context, applianceId: String): Intent {
            val i = Intent(context, FridgeTemperatureActivity::class.java)
            i.putExtra(APPLIANCE_ID_KEY, applianceId)

            return i
        }
    }

    //endregion

    //region Views
    private lateinit var temperatureAlert: LinearLayout
    private lateinit var fridgeTemperaturePicker: NumberPicker
    private lateinit var freezerTemperaturePicker: NumberPicker
    private lateinit var groupFridgeTemperature: Group
    private lateinit var groupFreezerTemperature: Group
    private lateinit var groupModeActive: Group
    private lateinit var tvActiveModeTitle: TextView
    private lateinit var tvActiveModeDescription: TextView
    private lateinit var tvCelsiusLabel: TextView
    private lateinit var guidelineCenter: Guideline
    //endregion

    private lateinit var viewModel: FridgeTemperatureViewModel
    /**
     * Receives the view model at construction; its item list is filled later from
     * fridgeModeListLiveData.
     */
    private lateinit var adapterModes: TemperatureModeAdapter

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // tablets are locked to landscape
        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // Null when the intent has no id; null also fails the type check below, so a missing id
        // and a non-fridge appliance both end the screen.
        val appliance = this.getAppliance()

        // Passing this check smart-casts appliance, so it can be given to the view model as a
        // CandyFridge.
        if (appliance !is CandyFridge) {
            CNYLog.d(TAG, "Unable to cast appliance to CandyFridge")
            finish()
            return
        }

        // ViewModelProviders scopes the instance to this activity, so a recreated activity gets
        // the same view model back, and init is called again on it.
        viewModel = ViewModelProviders.of(this).get(FridgeTemperatureViewModel::class.java)
        viewModel.init(appliance)
        adapterModes = TemperatureModeAdapter(viewModel)

        // The layout is inflated only after the view model exists, because initializeViews asks it
        // about freezer support and the starting ranges.
        setContentView(R.layout.activity_fridge_temperature)

        this.initializeViews()
        this.observeLiveData()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not once per creation, so coming back to this screen logs the
        // event again.
        logAnalytic("FR_V03 00_temperature")
    }

    private fun getAppliance(): CandyAppliance? {
        val applianceId = intent?.getStringExtra(APPLIANCE_ID_KEY)

        if (applianceId == null) {
            Log.e(TAG, "No Appliance UID")
            return null
        } else {
            return CandyDataManager.getInstance(applicationContext).getApplianceByUid(applianceId)
        }
    }

    private fun initializeViews() {

        findViewById<ImageButton>(R.id.btClose)?.setOnClickListener { finish() }
        findViewById<Button>(R.id.btConfirm)?.setOnClickListener { viewModel.onConfirmButtonClick() }

        this.groupFridgeTemperature = findViewById(R.id.groupFridgeTemperature)
        this.groupFreezerTemperature = findViewById(R.id.groupFreezerTemperature)
        this.guidelineCenter = findViewById(R.id.guidelineCenter)
        this.groupModeActive = findViewById(R.id.groupModeText)
        this.tvActiveModeTitle = findViewById(R.id.tvModeTitle)
        this.tvActiveModeDescription = findViewById(R.id.tvModeDescription)
        this.tvCelsiusLabel = findViewById(R.id.tvCelsius)
        // Without a freezer temperature the unit label shows a level string instead of a degree
        // symbol, and the fridge picker formatter below shows bare numbers.
        if (viewModel.showFreezerTemperature()) {
            this.tvCelsiusLabel.text = getString(R.string.celsius_symbol)
        } else {
            this.tvCelsiusLabel.text = getString(R.string.GEN_LEVEL)
        }

        // Fridge Temperature
        this.fridgeTemperaturePicker = findViewById(R.id.npFridgeTemperature)
        this.fridgeTemperaturePicker.setFormatter {
            if (viewModel.showFreezerTemperature())
                getString(R.string.fridge_temperature_format, it)
            else
                it.toString()
        }

        // Range and starting value are copied from the snapshot only if one is already present;
        // later observers change only the value, never min or max.
        val fridgeTemperature = viewModel.fridgeLiveData.value

        if (fridgeTemperature != null) {
            this.fridgeTemperaturePicker.minValue = fridgeTemperature.fridgeTemperature.min
            this.fridgeTemperaturePicker.maxValue = fridgeTemperature.fridgeTemperature.max
            // With wrapping off the wheel stops at its ends, e.g. scrolling up at max does not
            // jump back to min.
            this.fridgeTemperaturePicker.wrapSelectorWheel = false
            this.fridgeTemperaturePicker.value = fridgeTemperature.fridgeTemperature.current
        }

        // These buttons never touch the picker directly; the view model changes the value and
        // fridgeTemperatureLiveData then moves the picker.
        findViewById<ImageButton>(R.id.btFridgeTemperatureUp)?.setOnClickListener { viewModel.onFridgeTemperatureUp() }
        findViewById<ImageButton>(R.id.btFridgeTemperatureDown)?.setOnClickListener { viewModel.onFridgeTemperatureDown() }

        // Freezer Temperature
        this.freezerTemperaturePicker = findViewById(R.id.npFreezerTemperature)
        this.freezerTemperaturePicker.setFormatter { getString(R.string.freezer_temperature_format, it) }

        // Reads the same fridge snapshot again, this time for the freezer range and current value.
        val freezerTemperature = viewModel.fridgeLiveData.value

        if (freezerTemperature != null) {
            this.freezerTemperaturePicker.minValue = freezerTemperature.freezerTemperature.min
            this.freezerTemperaturePicker.maxValue = freezerTemperature.freezerTemperature.max
            this.freezerTemperaturePicker.wrapSelectorWheel = false
            this.freezerTemperaturePicker.value = freezerTemperature.freezerTemperature.current
        }

        findViewById<ImageButton>(R.id.btFreezerTemperatureUp)?.setOnClickListener { viewModel.onFreezerTemperatureUp() }
        findViewById<ImageButton>(R.id.btFreezerTemperatureDown)?.setOnClickListener { viewModel.onFreezerTemperatureDown() }

        // AlertDialog
        this.temperatureAlert = findViewById(R.id.llAlert)
        // Tapping the alert bar opens a fixed disclaimer popup; whether the bar shows at all is
        // set by temperatureAlertLiveData.
        this.temperatureAlert.setOnClickListener { this.showDialogForTemperatureAlert() }

        findViewById<RecyclerView>(R.id.rvModes)?.apply {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL

            setLayoutManager(layoutManager)
            setAdapter(adapterModes)

            // The guard keeps decorations from piling up if this setup runs again on a
            // RecyclerView that already has one.
            if (itemDecorationCount == 0) {
                addItemDecoration(TemperatureModeDecorator())
            }
        }
    }

    private fun observeLiveData() {

        // Both the fridge snapshot and fridgeModeLiveData call updateUI, so the screen shows
        // whichever mode was emitted last.
        this.viewModel.fridgeLiveData.observe(this, Observer {
            this.updateUI(it.activeMode)
        })

        // True opens a new wait spinner, false closes the current one.
        this.viewModel.busyLiveData.observe(this, Observer {
            this.toggleProgressDialog(it)
        })

        this.viewModel.errorLiveData.observe(this, Observer {
            // The emitted error value is localized the same way as the title and button resources
            // beside it.
            CandyUIUtility.showNaivePopup(R.string.GEN_WARNING.localized(), it.localized(), R.string.GEN_OK.localized(), this)
        })

        // Only true closes the screen; false values are ignored.
        this.viewModel.finishLiveData.observe(this, Observer {
            if (it) {
                this.finish()
            }
        })

        this.viewModel.fridgeTemperatureLiveData.observe(this, Observer {
            this.fridgeTemperaturePicker.value = it.current
        })

        this.viewModel.freezerTemperatureLiveData.observe(this, Observer {
            this.freezerTemperaturePicker.value = it.current
        })

        this.viewModel.fridgeModeListLiveData.observe(this, Observer {
            this.adapterModes.setModeList(it!!)
        })

        this.viewModel.fridgeModeLiveData.observe(this, Observer {
            this.updateUI(it)
        })

        // Each emission opens a confirmation dialog; the mode is applied only if the user confirms
        // it.
        this.viewModel.fridgeModeDialogLiveData.observe(this, Observer {
            this.showDialogForMode(it)
        })

        this.viewModel.temperatureAlertLiveData.observe(this, Observer {
            this.updateTemperatureAlertView(it)
        })
    }

    //endregion

    //region Ui

    private fun updateUI(mode: UIMode) {

        // Group Visibitiy

        if (mode.type == FeatureType.NONE) {
            // FeatureType.NONE shows both temperature groups and hides the mode text; any other
            // type swaps them. INVISIBLE rather than GONE keeps their space in the layout.
            this.groupFridgeTemperature.visibility = View.VISIBLE
            this.groupFreezerTemperature.visibility = View.VISIBLE
            this.groupModeActive.visibility = View.INVISIBLE
        } else {
            this.groupFridgeTemperature.visibility = View.INVISIBLE
            this.groupFreezerTemperature.visibility = View.INVISIBLE
            this.groupModeActive.visibility = View.VISIBLE
        }

        // if no freezer temperature
        if (!viewModel.showFreezerTemperature()) {
            // Runs after the block above, so it overrides the freezer visibility set there. Moving
            // the center guideline to 1 instead of 0.5 gives the fridge group the whole width,
            // which centres it.
            this.groupFreezerTemperature.visibility = View.GONE

            // move the fridge to middle
            guidelineCenter.setGuidelinePercent(1f)
        } else {
            // reset the fridge position
            guidelineCenter.setGuidelinePercent(0.5f)
        }

        // Strings

        this.tvActiveModeTitle.text = getString(mode.type.titleRes)
        // getString needs valid title and description ids on every mode type, NONE included, even
        // when the mode text group is hidden.
        this.tvActiveModeDescription.text = getString(mode.type.descriptionRes)
    }

    private fun updateTemperatureAlertView(showTemperatureAlert: Boolean) {
        // INVISIBLE rather than GONE keeps the alert's space, so nearby views do not shift when it
        // toggles.
        val visibility = if (showTemperatureAlert) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        this.temperatureAlert.visibility = visibility
    }

    private fun showDialogForMode(mode: UIMode) {
        // Confirm forwards the mode to the view model and closes the dialog; cancel only closes it
        // and leaves the mode unchanged.
        AlertDialog.Builder(this)
                .setTitle(mode.type.titleRes)
                .setMessage(mode.type.descriptionRes)
                .setPositiveButton(getString(R.string.GEN_CONFIRM)) { dialog, _ -> viewModel.onTemperatureModeSelected(mode); dialog.dismiss() }
                .setNegativeButton(getString(R.string.GEN_CANCEL)) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun toggleProgressDialog(visible: Boolean) {
        // Any current spinner is closed first, so repeated true values replace the spinner instead
        // of stacking new ones.
        this.progressDialog?.dismiss()

        if (visible) {
            this.progressDialog = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
            this.progressDialog?.show()
        } else {
            // Drops the reference to the closed dialog, so the next call has nothing left over to
            // dismiss.
            this.progressDialog = null
        }
    }

    private fun showDialogForTemperatureAlert() {
        // Shows the same fixed disclaimer every time, no matter which temperature changed.
        CandyUIUtility.showNaivePopup(R.string.GEN_ALERT, R.string.FR_CHANGE_TEMPERATURE_DISCLAIMER, R.string.GEN_OK, this)
    }

    //endregion
}
