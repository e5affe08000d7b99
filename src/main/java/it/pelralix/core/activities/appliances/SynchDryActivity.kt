/*
 * Lets the user start a synchronized tumble dryer cycle and reports the outcome to the calling
 * activity. onCreate takes the dual-tech dryer from the shared data manager, reads the program
 * name and message from the launch extras, and looks up the matching sync program before building
 * the UI. Pressing OK starts a 500 ms poll of the dryer's read-only and door state, which swaps
 * the start button for an alert. Start enqueues a command for the program with this activity as
 * delegate. A send success, like cancel, ends the activity with a result.
 */
package it.pelralix.core.activities.appliances

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech
import it.pelralix.core.models.commands.CandyCommand
import it.pelralix.core.models.commands.CandyTumbleDryerCommand
import it.pelralix.core.models.programs.CandyTumbleDryerProgram
import it.pelralix.core.persistence.CandyTumbleDryerDTALaCarteAccess
import org.json.JSONObject
import java.io.Serializable
import java.util.concurrent.TimeUnit

open class SynchDryActivity : Activity(), CandyApplianceCommandsExecutionInterface {

    companion object {

        /**
         * Extra key under which completed() stores COMM_RESULT_OK or COMM_RESULT_CANCEL.
         */
        const val COMM_RESULT = "comm_result"

        const val COMM_RESULT_OK = "comm_ok"

        const val COMM_RESULT_CANCEL = "comm_cancel"

        const val PROGRAM_NAME_PARAM = "program_name"

        const val CANDYMESSAGE_PARAM = "candy_message"

        const val STARTED_TD_SYNCH = "STARTED_TD_SYNCH"
    }

    /**
     * The cast in onCreate is non-nullable, so it throws if the shared dryer is null or of another
     * type.
     */
    var td: CandyTumbleDryerDualTech? = null
    var programName: String? = null
    /**
     * Passed back to the caller unchanged in completed(), and only when it was present in the
     * launch extras.
     */
    private var candyMessage: Serializable? = null
    /**
     * Stays null when no program name was passed or the lookup finds nothing; startTD then returns
     * without sending anything.
     */
    private var programParams: CandyTumbleDryerDTALaCarteAccess.TDSyncProgram? = null

    /**
     * Subscription of the status poll started in confirmedTDLoaded.
     */
    private var timerDisposable: Disposable? = null

    lateinit var text2: TextView
    lateinit var buttonStart: View
    lateinit var alertcontainer: View

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_synch_dry)

        td = Utility.getSharedDataManager(this).tumbleDryerDualTech as CandyTumbleDryerDualTech

        programName = this.intent?.extras?.getString(PROGRAM_NAME_PARAM)

        candyMessage = this.intent?.extras?.getSerializable(CANDYMESSAGE_PARAM)

        // Has to run before initUI, because initUI builds the cycle label from programParams.
        this.searchProgramTD(programName)

        initUI()

    }

    override fun onDestroy() {

        super.onDestroy()

        // Disposing stops the interval, which would otherwise keep running checkTdStatus against
        // this activity's views after it is destroyed.
        if (timerDisposable != null) {
            if (!timerDisposable!!.isDisposed) {
                timerDisposable?.dispose()
            }
        }

    }

    private fun initUI() {

        findViewById<View>(R.id.button_cancel).setOnClickListener { this.cancelAction() }

        var textview = findViewById<TextView>(R.id.text1)
        CandyUIUtility.setFont(textview, this)

        //questo e' un relativeLayout x prendere tutta l'area del bottone

        findViewById<RelativeLayout>(R.id.button_ok).setOnClickListener { this.confirmedTDLoaded() }

        //poi un textview dentro, altrimenti e' il layout a prendere il font
        textview = findViewById(R.id.text_ok_label)
        CandyUIUtility.setFont(textview, this)
        
        // With no program found, this gets a null name.
        val ldescription = CandyStringUtility.localizedPrograName(programParams?.prog?.name, this)

        text2 = findViewById(R.id.texr2)
        CandyUIUtility.setFont(text2, this)

        // One-element array spread as varargs, so the localized program name fills the single
        // placeholder of the cycle string.
        val dfs = arrayOfNulls<String>(1)
        dfs[0] = ldescription
        val dfText = CandyStringUtility.internationalize(this, R.string.WA_DRYING_SELECTED_CYCLE, *dfs)
        text2.text = dfText

        buttonStart = findViewById(R.id.button_start)
        buttonStart.setOnClickListener { this.startTD() }

        textview = findViewById(R.id.text_start_label)
        CandyUIUtility.setFont(textview, this)

        alertcontainer=findViewById<View>(R.id.alertcontainer)
        val alerttext = findViewById<TextView>(R.id.alerttext)
        CandyUIUtility.setFont(alerttext, this)

    }

    private fun searchProgramTD(program: String?) {

        if (program != null) {

            programParams = CandyTumbleDryerDTALaCarteAccess.getSynchProgramForName(program, td, this)

        }

    }

    private fun cancelAction() {

        completed(SynchDryActivity.COMM_RESULT_CANCEL)

    }

    private fun confirmedTDLoaded() {

        // Ticks arrive on the main thread so checkTdStatus can change view visibility.
        val o = Observable
                .interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())

        timerDisposable = o.subscribe { checkTdStatus() }

        // Runs once immediately so the screen updates without waiting for the first 500 ms tick.
        checkTdStatus()

    }

    // Shows the start button only when the dryer is writable and its door is closed
    private fun checkTdStatus() {

        // The !! throws if td is null, since td?. then yields null.
        val isTDReadOnly = td?.readonly!!

        val isDoorOpen = !td?.doorIsClosed!!

        // Either condition hides the cycle text and start button and shows the alert; both must be
        // false to allow starting.
        if(isTDReadOnly ||  isDoorOpen) {

            text2.visibility = View.GONE
            buttonStart.visibility = View.GONE
            alertcontainer.visibility = View.VISIBLE

        } else {

            text2.visibility = View.VISIBLE
            buttonStart.visibility = View.VISIBLE
            alertcontainer.visibility = View.GONE

        }

    }

    private fun startTD() {

        if (null == programParams) return

        // The cast throws if the stored program is not a CandyTumbleDryerProgram.
        val program = programParams!!.prog as CandyTumbleDryerProgram

        val command =  CandyTumbleDryerCommand(program)

        // Auto programs send only the dry level, others only the time level; the other field is
        // left unset.
        if(programParams!!.isAuto)
            command.dryLevel = programParams!!.dryLevel.toString()
        else
            command.timeLevel = programParams!!.timeLevel.toString()
        command.start = true

        // Registered before enqueueing, so the send callbacks for this command reach this
        // activity.
        td!!.registerCommandsExecutionDelegate(this)
        td!!.enqueueCommand(command)

    }

    override fun onCommandSendSuccessful(response: JSONObject?, command: CandyCommand?) {

        td!!.deregisterCommandsExecutionDelegate(this)

        // Marks the dryer active before the result is returned.
        td!!.active = true

        completed(SynchDryActivity.COMM_RESULT_OK)

    }

    override fun onCommandSendFailure(exception: Throwable?, response: JSONObject?, command: CandyCommand?) {

        // On failure the activity only deregisters and stays open, so the user can press start
        // again.
        td!!.deregisterCommandsExecutionDelegate(this)

    }

    private fun completed(result: String) {

        val intent = Intent()
        intent.putExtra(SynchDryActivity.COMM_RESULT, result)
        if(candyMessage != null)
            intent.putExtra(SynchDryActivity.CANDYMESSAGE_PARAM, candyMessage)
        // Cancel and success both set RESULT_OK; the caller tells them apart by the COMM_RESULT
        // extra.
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

}
