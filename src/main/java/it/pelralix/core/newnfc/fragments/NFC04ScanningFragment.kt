/*
 * Runs a sequence of NFC commands against a tag and collects the appliance's statistics from the
 * replies. The host activity supplies the command list through the delegate, and `index` tracks
 * the current position in it. Each command is sent with `startCommandNFC`, and a one second
 * delayed check is queued after it. The library then calls back into this fragment: presence
 * confirmation updates the bottom sheet, and a success parses the reply and merges it into the
 * appliance's stored statistics before the next command is sent. Once every command succeeds, the
 * success screen replaces this fragment; any failure shows the failure screen instead.
 */
package it.pelralix.core.newnfc.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.alvaza.tdlibrary.utils.SharedPreferencesUtils

import it.candy.nfclibrary.classes.NFCLibrary
import it.candy.nfclibrary.classes.STDriver
import it.candy.nfclibrary.interfaces.NFCSendCommandInterface
import it.candy.nfclibrary.models.CandyCounter
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase
import it.candy.nfclibrary.models.CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS
import it.candy.nfclibrary.models.CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.nfc.NFCUtility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.newnfc.activities.NFCReadingWritingActivityInterface
import it.pelralix.core.nfc.dialogs.NFCDisabledDialog
import it.pelralix.core.washer.axibianca.model.statistics.Statistics
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar

import java.util.Timer
import java.util.TimerTask

class NFC04ScanningFragment : Fragment(), NFCSendCommandInterface {

    /**
     * Loaded by setAppliance from the UID saved in shared preferences, and it receives the merged
     * statistics. It keeps its old value if a later lookup finds nothing.
     */
    private var appliance: CandyAppliance? = null
    var TAG = "NFCScanningFragment"
    protected var programsCyclesCounters: List<CandyCounter?>? = null
    protected var temperatureCounters: List<CandyCounter?>? = null
    var applianceUid: String? = null
    var progressBar: ProgressBar? = null
    /**
     * Position in the delegate's command list of the command in flight. Only a successful reply
     * advances it.
     */
    var index: Int = 0
    lateinit var imgBottomSheet: ImageView
    lateinit var textBottomSheet: TextView
    /**
     * The three stages the bottom sheet and toolbar can show; textAndImageHelp maps each one to
     * its views.
     */
    enum class nfcState {
        onSearchTag,
        onFoundTag,
        onFailureOrSuccess,
    }
    /**
     * Set only in onAttach, and only when the host implements the interface. While it is null,
     * every delegate call is skipped.
     */
    var delegate: NFCReadingWritingActivityInterface? = null

    companion object {
        /**
         * Puts the UUID into the fragment's arguments, keyed by getUuidAppliance().
         */
        fun newInstance(uuid : String): NFC04ScanningFragment {
            var fragment = NFC04ScanningFragment()
            var bundle = Bundle()
            bundle.putString(getUuidAppliance(), uuid)
            fragment.setArguments(bundle)
            return fragment
        }

        fun getUuidAppliance(): String{
            return uuidAppliance
        }

        private val uuidAppliance = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // Starts the first command while the layout is still being inflated, so the progress bar
        // lookup inside startCommandNFC can find no view yet.
        startCommandNFC(index)
        return inflater.inflate(R.layout.nfc_scanning_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgBottomSheet = view.findViewById(R.id.nfc_wait_img_sheet)
        textBottomSheet = view.findViewById(R.id.text_description_sheet)
        // The lateinit views must be assigned before this call, because textAndImageHelp writes to
        // them.
        textAndImageHelp(nfcState.onSearchTag)
        setAppliance()

        var exit = view.findViewById<Button>(R.id.button_bottom_sheet)

        exit.setOnClickListener(View.OnClickListener {
            this.delegate?.finishActivty()
        })

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NFCReadingWritingActivityInterface) {
            this.delegate = context
        }
    }

    override fun onUpdateJob(currentChunk: Int, numOfChunks: Int, message: CandyNFCCommandMessageBase?) {

    }

    override fun onNFCCommandFailure(e: java.lang.Exception?, message: CandyNFCCommandMessageBase?) {
        failureFragment()

    }

    override fun onNFCCommandSuccess(readResponse: ByteArray?, message: CandyNFCCommandMessageBase?) {
        // Library callbacks may come from another thread, so the index, the parsing and the next
        // send are posted to the UI thread.
        activity?.runOnUiThread{
            index++

            if (message is CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS) {
                programsCyclesCounters = CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS.parseResponse(readResponse)
                val serverJsonWithProgramCounters = Statistics.getServerJsonWithProgramCounters(appliance?.storedStatistics, programsCyclesCounters)
                appliance?.storedStatistics = serverJsonWithProgramCounters

            } else if (message is CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER) {
                // Reloads the appliance from preferences before merging temperatures, so the merge
                // uses the freshly looked-up object.
                setAppliance()
                temperatureCounters = CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER.parseResponse(readResponse)
                val serverJsonWithTemperatures = Statistics.getServerJsonWithTemperatures(appliance?.storedStatistics, temperatureCounters)
                appliance?.storedStatistics = serverJsonWithTemperatures
            }

            // All commands sent: show the success page, otherwise send the next one
            if (index > (delegate?.commands()?.size?.minus(1) ?: 0)) {
                successFragment()

            } else {
                startCommandNFC(index)
            }
        }
    }

    protected fun getlWaitForCheck(): Runnable? {
        var wait = Runnable {
            willWaitForCheck()
        }
        return wait
    }

    // Sends the tag check command after a one second delay
    private fun willWaitForCheck() {
        val secondsDelayed = 1
        // Uses a new java.util.Timer thread, so the check is sent off the UI thread one second
        // after scheduling. The reply comes back to this fragment's callbacks.
        Timer().schedule(object : TimerTask() {

            override fun run() {
                if (CandyApplication.isKiosk) {
                    NFCLibrary.sendCommandKiosk(STDriver.getCommand(), "", this@NFC04ScanningFragment)
                } else {
                    NFCLibrary.sendCommand(STDriver.getCommand(), this@NFC04ScanningFragment)
                }
            }
        }, (secondsDelayed * 1000).toLong())
    }

    /**
     * Called when the tag has been found, so the sheet switches from "waiting" to "in progress".
     */
    override fun onNFCTagPresenceConfirmed(message: CandyNFCCommandMessageBase?) {
        activity?.runOnUiThread {
            textAndImageHelp(nfcState.onFoundTag)
        }
    }


    /**
     * If NFC is switched off, a dialog is shown and no command is sent; index is left unchanged.
     */
    fun startCommandNFC(index: Int) {
            activity!!.runOnUiThread{
            if (!NFCUtility.isNFCEnable(activity)) {
                val dialog = NFCDisabledDialog()
                dialog.show(this@NFC04ScanningFragment.fragmentManager!!, "NFCDisabledDialog")
            } else {
                var favoriteCommand = delegate?.commands()?.get(index)
                // Sends the command without waiting and passes the delayed presence check as the
                // follow-up Runnable.
                NFCLibrary.sendCommandOnTagNoWait(favoriteCommand, getlWaitForCheck())
                var abprogressBar: AbProgressBar? = view?.findViewById(R.id.nfc_progress_bar)
                // Percent of commands already done: index 1 of 4 gives 25. Without a delegate the
                // divisor falls back to 2.
                abprogressBar?.setProgress(index * 100 / (delegate?.commands()?.size ?: 2))

            }
        }
    }


    /**
     * Resets the toolbar and exit state, then replaces this screen with the failure fragment on
     * the back stack.
     */
    fun failureFragment() {
        activity?.runOnUiThread {
            activity?.runOnUiThread {
                textAndImageHelp(nfcState.onFailureOrSuccess)

            }
            val nFC05FailureFragment: Fragment = NFC05FailureFragment()
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.read_write_frame_layout,
                nFC05FailureFragment, "nfc_frame_read_write")?.addToBackStack(null)?.commit()
        }
    }

    /**
     * Called from within a UI-thread block in onNFCCommandSuccess, so the fragment transaction
     * runs on the UI thread.
     */
    fun successFragment() {
        activity?.runOnUiThread{
            textAndImageHelp(nfcState.onFailureOrSuccess)
        }
        val nFCSuccessFragment: Fragment = NFCSuccessFragment()
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.read_write_frame_layout,
            nFCSuccessFragment, "nfc_frame_read_write")?.addToBackStack(null)?.commit()
    }

    /**
     * The appliance UID comes from shared preferences, not from this fragment's arguments. Both
     * failed cases are only logged.
     */
    fun setAppliance() {
        val appliPrefUid = SharedPreferencesUtils.getString(activity, "NFC_KEY_FOR_UIDD", "")
        if (appliPrefUid != null) {
            applianceUid = appliPrefUid
            val appliPrefAppliance = CandyDataManager.getInstance(activity).getApplianceByUid(appliPrefUid)
            if (appliPrefAppliance != null) {
                appliance = appliPrefAppliance
            } else {
                Log.e(TAG, "No Appliance found for id " + appliPrefUid)
            }
        } else {
            Log.e(TAG, "No Appliance Uid")
        }
    }

    /**
     * onSearchTag and onFoundTag need onViewCreated to have run first, or the lateinit views
     * throw.
     */
    fun textAndImageHelp(state: nfcState) {
        val string: String
        when(state) {
            (nfcState.onSearchTag) -> {
                imgBottomSheet.setImageResource(R.drawable.icon_search_tag_bottom_sheet)
                string = getString(R.string.NEW_NFC_ANDROID_READ_WRITE_WAITING_TAG)
                textBottomSheet.text = string
                (this.activity!!.findViewById<View>(R.id.nfc_toolbar) as Toolbar).setBackground(activity?.getDrawable(R.color.system_bar_gray))

                // While searching, the delegate is called with true.
                delegate?.disableExit(true)
            }
            (nfcState.onFoundTag) -> {
                imgBottomSheet.setImageResource(R.drawable.icon_found_tag_bottom_sheet)
                string = getString(R.string.NEW_NFC_ANDROID_READ_WRITE_IN_PROGRESS_TAG)
                textBottomSheet.text = string
            }
            (nfcState.onFailureOrSuccess) -> {
                // At the end of the flow the delegate is called with false, and the toolbar colour
                // changes.
                delegate?.disableExit(false)
                (activity?.findViewById<View>(R.id.nfc_toolbar) as Toolbar).setBackground(activity?.getDrawable(R.color.candy_color3))
            }
        }
    }
}
