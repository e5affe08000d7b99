/*
 * Shows two switches that turn a filter-cleaning push and an auto-cleaning push on or off for one
 * appliance. Each push is read, set and removed through static helpers on NFCCleanFilterActivity
 * and NFCAutoCleanActivity. The switches start checked only when a push model is already stored.
 * Each toggle runs an enable or disable method that checks the connection, shows a shared wait
 * dialog and calls the helper. Every callback updates the cached model and calls setUI again, so
 * the switch follows the stored state.
 */
package it.pelralix.core.newnfc.activities

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.connectionmanager.CandyReachability
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer

class NFCSettingsActivity : CandyCompactActivity() {
    private lateinit var applianceId: String
    private lateinit var appliance: CandyAppliance
    private var progress: ProgressDialog? = null
    /**
     * A null model means no push of that kind is stored; setUI derives each switch's checked state
     * from this.
     */
    private var modelFilter: ScheduledEventModelServer? = null
    private var modelAuto: ScheduledEventModelServer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nfc_settings_activity)

        // A missing extra becomes an empty id, which then goes to the appliance lookup.
        applianceId = intent.getStringExtra("APPLIANCE_UID") ?: ""
        // If no appliance matches, the activity finishes and the rest of onCreate, including
        // setUI, is skipped.
        appliance = CandyDataManager.getInstance().getApplianceByUid(applianceId) ?: return finish()
        modelFilter = NFCCleanFilterActivity.getPush(applianceId)
        modelAuto = NFCAutoCleanActivity.getPush(applianceId)
        setUI()
    }
    override fun onResume() {
        super.onResume()
        // Logs the page on every resume, using an empty string when the appliance has no serial
        // number.
        FirebaseAnalyticsManager.logPage(this, "washer_nfc_settings", appliance.serialNumber ?: "")
    }

    fun setUI() {
        findViewById<RelativeLayout>(R.id.back).setOnClickListener { this.finish() }
        val filterSwitch = findViewById<SwitchCompat>(R.id.nfc_filter_switch)
        val autoSwitch = findViewById<SwitchCompat>(R.id.nfc_autoclean_switch)
        // setUI runs again after each operation, so these lines put the switches back in line with
        // the cached models.
        filterSwitch.isChecked = modelFilter != null
        autoSwitch.isChecked = modelAuto != null
        filterSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!CandyApplication.isDemo(this)){
                if(isChecked){
                    enableFilterCleaning()
                } else{
                    disableFilterCleaning()
                }
            }
        }
        autoSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!CandyApplication.isDemo(this)){
                if(isChecked){
                    enableAutoCleaning()
                } else{
                    disableAutoCleaning()
                }
            }
        }
    }
    fun enableFilterCleaning(){
        // When offline, only a popup is shown; the switch keeps its new position and the model is
        // unchanged.
        if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable()) {
            CandyUIUtility.showNaivePopup(
                R.string.SERVER_NOT_REACHABLE_TITLE, R.string.SERVER_NOT_REACHABLE_MESSAGE, R.string.GEN_OK, this
            )
            return
        }
        progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
        progress?.show()
        // The first two callbacks hide the dialog and re-read the stored push. The third re-reads
        // it and reports an error, and genericError hides the dialog.
        NFCCleanFilterActivity.setPush(applianceId,{
            CandyUIUtility.hideWaitProgress(this, progress)
            modelFilter = NFCCleanFilterActivity.getPush(applianceId)
            setUI()
        },{
            CandyUIUtility.hideWaitProgress(this, progress)
            modelFilter = NFCCleanFilterActivity.getPush(applianceId)
            setUI()
        },{
            modelFilter = NFCCleanFilterActivity.getPush(applianceId)
            setUI()
            genericError()
        })
    }
    fun disableFilterCleaning(){
        if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable()) {
            CandyUIUtility.showNaivePopup(
                R.string.SERVER_NOT_REACHABLE_TITLE, R.string.SERVER_NOT_REACHABLE_MESSAGE, R.string.GEN_OK, this
            )
            return
        }
        // There is nothing to remove, so the switch is reset to unchecked from the null model and
        // an error is shown.
        if (modelFilter == null){
            setUI()
            genericError()
            return
        }
        progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
        progress?.show()
        // removePush needs the stored model, not just the appliance id, which is why the null
        // check above comes first.
        NFCCleanFilterActivity.removePush(modelFilter!!,{
            CandyUIUtility.hideWaitProgress(this, progress)
            // After a removal the model is cleared directly instead of being read back.
            modelFilter = null
            setUI()
        },{
            // On failure the push is read again, so the switch shows whatever is still stored.
            modelFilter = NFCCleanFilterActivity.getPush(applianceId)
            setUI()
            genericError()
        })
    }
    /**
     * Works the same way as enableFilterCleaning, but on the auto-cleaning push and its switch.
     */
    fun enableAutoCleaning(){
        if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable()) {
            CandyUIUtility.showNaivePopup(
                R.string.SERVER_NOT_REACHABLE_TITLE, R.string.SERVER_NOT_REACHABLE_MESSAGE, R.string.GEN_OK, this
            )
            return
        }
        progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
        progress?.show()
        NFCAutoCleanActivity.setPush(applianceId,{
            CandyUIUtility.hideWaitProgress(this, progress)
            modelAuto = NFCAutoCleanActivity.getPush(applianceId)
            setUI()
        },{
            CandyUIUtility.hideWaitProgress(this, progress)
            modelAuto = NFCAutoCleanActivity.getPush(applianceId)
            setUI()
        },{
            modelAuto = NFCAutoCleanActivity.getPush(applianceId)
            setUI()
            genericError()
        })
    }
    /**
     * Works the same way as disableFilterCleaning, but on modelAuto.
     */
    fun disableAutoCleaning(){
        if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable()) {
            CandyUIUtility.showNaivePopup(
                R.string.SERVER_NOT_REACHABLE_TITLE, R.string.SERVER_NOT_REACHABLE_MESSAGE, R.string.GEN_OK, this
            )
            return
        }
        if (modelAuto == null){
            setUI()
            genericError()
            return
        }
        progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
        progress?.show()
        NFCAutoCleanActivity.removePush(modelAuto!!,{
            CandyUIUtility.hideWaitProgress(this, progress)
            modelAuto = null
            setUI()
        },{
            modelAuto = NFCAutoCleanActivity.getPush(applianceId)
            setUI()
            genericError()
        })
    }
    fun genericError(){
        // Hides the shared dialog first, so failure paths that never showed it still end with no
        // dialog open.
        CandyUIUtility.hideWaitProgress(this, progress)
        CandyUIUtility.showNaivePopup(
            R.string.GEN_WARNING, R.string.GEN_OPERATION_FAILURE, R.string.CNY_OK, this
        )
    }

}
