/*
 * Shows an oven command (program, temperature, duration, preheat and optional delayed start) for
 * the oven found by the uid extra, and lets the user edit it before returning it as the activity
 * result. onCreate reads the launch extras, resolves mAppliance and program, wires each row to
 * open a sub-screen, then calls refresUI. Each sub-screen answers through onActivityResult, which
 * stores one returned value and calls refresUI again. start() checks the temperature against the
 * running cavity, then puts the edited values in the result and finishes. mAppliance and program
 * are lateinit and set in onCreate, so refresUI and the edit methods only work once onCreate has
 * got past the appliance lookup.
 */
package it.pelralix.core.oven.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.databinding.OvenCommandDetailActivityBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.oven.Constants
import it.pelralix.core.oven.helper.TimeHelper
import it.pelralix.core.shared.extentions.localized
import java.io.Serializable
import java.util.Calendar
import java.util.Date

open class CommandDetailActivity : CandyCompactActivity() {

    /**
     * Keys for the launch intent, the returned result and sub-screen results; the request codes
     * tell onActivityResult which sub-screen answered.
     */
    companion object {
        const val APPLIANCE_UID = "APPLIANCE_UID"
        const val PROGRAM = "PROGRAM"
        const val TEMPERATURE = "TEMPERATURE"
        const val DURATION = "DURATION"
        const val PRE_HEAT = "PRE_HEAT"
        const val DOUBLE_CAVITY = "DOUBLE_CAVITY"
        const val CAVITY = "CAVITY"
        const val HAS_KEEP_HEAT = "HAS_KEEP_HEAT"
        const val ALREADY_COOKING = "ALREADY_COOKING"
        const val COOKING_CAVITY_TEMPERATURE = "COOKING_CAVITY_TEMPERATURE"
        const val DELAY = "DELAY"
        val REQUEST_TEMPERATURE = 1
        val REQUEST_DURATION = 2
        val REQUEST_PROGRAM = 3
        val REQUEST_DELAY = 4

        /**
         * CAVITY goes in as Serializable and is read back with getSerializableExtra; a null
         * cookingCavityTemperature is read back by getIntExtra as 0.
         */
        fun getIntent(ctx: Context, uid: String, program: String, temperature: Int, duration: Int, preHeat: Boolean,
                      doubleCavity: Boolean, cavity: Constants.CavityType, hasKeepHeat: Boolean,
                      alreadyCooking: Boolean, cookingCavityTemperature: Int?): Intent {
            val it = Intent(ctx, CommandDetailActivity::class.java)
            it.putExtra(APPLIANCE_UID, uid)
            it.putExtra(PROGRAM, program)
            it.putExtra(TEMPERATURE, temperature)
            it.putExtra(DURATION, duration)
            it.putExtra(PRE_HEAT, preHeat)
            it.putExtra(DOUBLE_CAVITY, doubleCavity)
            it.putExtra(CAVITY, cavity as Serializable)
            it.putExtra(HAS_KEEP_HEAT, hasKeepHeat)
            it.putExtra(ALREADY_COOKING, alreadyCooking)
            it.putExtra(COOKING_CAVITY_TEMPERATURE, cookingCavityTemperature as Serializable?)
            return it
        }

        /**
         * Single-cavity shortcut: TOTAL cavity, no keep-heat, not already cooking, cooking
         * temperature 0.
         */
        fun getIntent(ctx: Context, uid: String, program: String, temperature: Int, duration: Int, preHeat: Boolean): Intent {
            return getIntent(ctx, uid, program, temperature, duration, preHeat, false, Constants.CavityType.TOTAL, false, false, 0)
        }
    }

    private lateinit var binding: OvenCommandDetailActivityBinding

    val TAG: String = javaClass.simpleName

    lateinit var mAppliance: CandyOven
    lateinit var program: CandyOvenProgram
    lateinit var applianceUid: String
    var temperature: Int = 0
    var duration: Int = 0
    /**
     * Delay is in seconds, and 0 means no delayed start; the delay button and refresUI both branch
     * on 0.
     */
    var delay: Int = 0
    var preHeat: Boolean = false
    var isDoubleCavity: Boolean = false
    var cavityName: String? = null
    var cavity: Constants.CavityType = Constants.CavityType.TOTAL
    var hasKeepHeat: Boolean = false
    var alreadyCooking: Boolean = false
    var cookingCavityTemperature: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent == null) {
            finish()
            return
        }

        // A missing uid becomes an empty uid, so it fails in the lookup below rather than here.
        applianceUid = intent?.getStringExtra(APPLIANCE_UID) ?: ""
        temperature = intent.getIntExtra(TEMPERATURE, 0)
        duration = intent.getIntExtra(DURATION, 0)
        preHeat = intent.getBooleanExtra(PRE_HEAT, false)
        isDoubleCavity = intent.getBooleanExtra(DOUBLE_CAVITY, false)
        // The cast needs a CAVITY extra; both getIntent overloads always set one.
        cavity = intent.getSerializableExtra(CAVITY) as Constants.CavityType
        cavityName = cavity.name
        hasKeepHeat = intent.getBooleanExtra(HAS_KEEP_HEAT, false)
        alreadyCooking = intent.getBooleanExtra(ALREADY_COOKING, false)
        cookingCavityTemperature = intent.getIntExtra(COOKING_CAVITY_TEMPERATURE, 0)

        val applianceFromUID = CandyDataManager.getInstance(applicationContext).getApplianceByUid(applianceUid)
        val oven = when (applianceFromUID) {
            is CandyOven -> {
                applianceFromUID
            }
            else -> {
                null
            }
        }
        // Anything that is not a CandyOven ends the screen before the layout is inflated, so
        // refresUI never runs with mAppliance unset.
        if (oven == null) {
            finish()
            Log.e(TAG, "No Appliance found for id $applianceUid")
            return
        }
        mAppliance = oven

        val ovenProgramName = intent.getStringExtra(PROGRAM)
        program = mAppliance.programWithName(ovenProgramName)

        binding = OvenCommandDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<View>(R.id.close).setOnClickListener {
            finish()
        }


        findViewById<View>(R.id.start_action).setOnClickListener {
            start()

        }


        // The same button toggles: with no delay it opens the delay picker, otherwise it clears
        // the delay.
        findViewById<View>(R.id.delay_start_action).setOnClickListener {
            if (delay == 0) {
                showStartDelay()
            } else {
                resetDelay()
            }
        }
        if (isDoubleCavity) {
            this.findViewById<View>(R.id.delay_start_action).visibility = View.VISIBLE
            this.findViewById<Button>(R.id.start_action).text = localized(R.string.GEN_START)
        }


        findViewById<View>(R.id.program_name_container).setOnClickListener {
            selectProgram()

        }

        findViewById<View>(R.id.temperature_container).setOnClickListener {

            showSetTemperature()
        }

        findViewById<View>(R.id.duration_container).setOnClickListener {
            showSetDuration()
        }

        // The switch writes straight into preHeat; refresUI sets isChecked from preHeat, so the
        // two stay equal.
        findViewById<SwitchCompat>(R.id.pre_heat).setOnCheckedChangeListener { _, isChecked -> preHeat = isChecked }

        refresUI()
    }


    /**
     * Rebuilds every view from the fields; called at the end of onCreate, after each non-cancelled
     * sub-screen result and after resetDelay.
     */
    fun refresUI() {
        val cavityNameTextView = this.findViewById<TextView>(R.id.cavity_name)
        if (cavityNameTextView != null) {
            // The cavity label shows only for a double-cavity oven with one cavity chosen, not
            // TOTAL.
            if (isDoubleCavity && cavity != Constants.CavityType.TOTAL) {
                cavityNameTextView.visibility = View.VISIBLE
                cavityNameTextView.text = cavityName
            } else {
                cavityNameTextView.visibility = View.GONE
                cavityNameTextView.text = null
            }
        }

        val program_name = this.findViewById<TextView>(R.id.program_name)
        program_name.text = localized(program.name)


        val temperature_view = this.findViewById<TextView>(R.id.temperature)

        // Programs with a small maximum are set by level rather than by degrees
        temperature_view.text = if (program.maxTemp > 10) "$temperature°" else localized(R.string.DW_CARE_DOSE_SETTINGS_LEVEL) + " " + temperature


        // Duration is held in seconds and shown in whole minutes: 5400 shows 90 min, and 90 shows
        // 1 min because the remainder is dropped.
        this.findViewById<TextView>(R.id.duration).text  = "${(duration / 60)} ${localized(R.string.GEN_MIN)}"

        findViewById<SwitchCompat>(R.id.pre_heat).isChecked = preHeat


        binding.ovenProgramNotSupported.visibility = if(mAppliance.settableType() == CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature) View.VISIBLE else View.GONE


        if(delay == 0){

            findViewById<View>(R.id.delay_start_container).visibility = View.GONE
            findViewById<TextView>(R.id.delay_start_action).text = localized(R.string.CW_DELAY_START)


        }else{

            findViewById<View>(R.id.delay_start_container).visibility = View.VISIBLE
            findViewById<TextView>(R.id.delay_start).text = TimeHelper.formatDelayTime(delay)
            findViewById<TextView>(R.id.delay_start_action).text = localized(R.string.OV_RESET_DELAY_START)

        }


        // While cooking, the range is the cavity temperature plus or minus TEMPERATURE_DELTA;
        // otherwise it is the program range. When the bounds are equal the arrow is hidden,
        // matching showSetTemperature, which opens nothing in that case.
        val minTemperature =   if (alreadyCooking) (cookingCavityTemperature - Constants.Temperature.TEMPERATURE_DELTA) else program.minTemp
        val maxTemperature =   if (alreadyCooking) ( cookingCavityTemperature + Constants.Temperature.TEMPERATURE_DELTA) else program.maxTemp

        if(minTemperature == maxTemperature){

            binding.arrowTemperature.visibility = View.INVISIBLE
        }else{

            binding.arrowTemperature.visibility = View.VISIBLE

        }


    }


    fun showSetDuration() {

        val it = Intent(this, SetDurationActivity::class.java)
        it.putExtra("CURRENT_DURATION", duration)
        startActivityForResult(it, REQUEST_DURATION)
    }

    fun showSetTemperature() {

        // While cooking, the lower bound is the larger of program.minTemp and the cavity
        // temperature minus TEMPERATURE_DELTA, so the picker never goes below the program minimum.
        var minTemperature = program.minTemp

        if (alreadyCooking) {

            val clipTemperature = cookingCavityTemperature - Constants.Temperature.TEMPERATURE_DELTA

            if(clipTemperature > minTemperature){

                minTemperature = clipTemperature
            }


        }

        var maxTemperature =  if (alreadyCooking) ( cookingCavityTemperature + Constants.Temperature.TEMPERATURE_DELTA) else program.maxTemp

        // A range with a single value leaves nothing to choose, so no picker opens.
        if(minTemperature == maxTemperature){
            return
        }

        startActivityForResult(SetTemperatureActivity.getIntent(this, minTemperature, maxTemperature, temperature, alreadyCooking), REQUEST_TEMPERATURE)
    }

    fun showStartDelay() {
        // The picker returns DELAY; onActivityResult also stamps nowDateDelay so start() can age
        // the delay.
        startActivityForResult(OvenDelayActivity.getIntent(this, applianceUid), REQUEST_DELAY)
    }

    fun selectProgram() {

        // The program list gets the cavity and cooking state; overridePendingTransition(0, 0)
        // turns off the transition animation.
        val it = OvenProgramListActivity.getIntent(this, applianceUid, program.name, hasKeepHeat, alreadyCooking, cookingCavityTemperature, cavity)
        startActivityForResult(it, REQUEST_PROGRAM)
        overridePendingTransition(0, 0)
    }


    private fun resetDelay() {
        delay = 0

        refresUI()
    }


    lateinit var nowDateDelay: Date
    /**
     * Both times are floored to whole minutes before subtracting. A delay of 3600 chosen at 10:00
     * and started at 10:05 loses 5 × 60 = 300 seconds and becomes 3300.
     */
    private fun start() {
        // Subtract the minutes elapsed since the delay was chosen
        if (delay > 0 && nowDateDelay != null) {

            val dateStart = toCalendar(Date())
            val startTotalMinute = dateStart.timeInMillis / 60000


            val dateEnd = toCalendar(nowDateDelay)
            val endTotalMinute = dateEnd.timeInMillis / 60000

            val diffSeconds = ((startTotalMinute - endTotalMinute ) * 60).toInt()
            delay -= diffSeconds
        }

        // A rejected temperature shows a warning popup and keeps the screen open with nothing
        // returned.
        if(isTemperatureAcceptable(temperature, cookingCavityTemperature)){

            val intent = Intent()
            intent.putExtra(PROGRAM, program.name)
            intent.putExtra(TEMPERATURE, temperature)
            intent.putExtra(DURATION, duration)
            intent.putExtra(DELAY, delay)
            intent.putExtra(PRE_HEAT, preHeat)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }else{

            // The popup title, message and button text are all localized strings, and the user
            // stays on this screen to change the temperature.
            CandyUIUtility.showNaivePopup(localized(R.string.GEN_WARNING), localized(R.string.OV_ALERT_DOUBLE_CAVITY_TEMPERATURE), localized(R.string.GEN_OK), this)
        }

    }

    /**
     * Only limits a double-cavity oven that is already cooking with a single cavity chosen. The
     * program temperature must then lie within the cooking temperature plus or minus
     * TEMPERATURE_DELTA, clipped to MIN_TEMPERATURE and MAX_TEMPERATURE. Every other case is
     * accepted.
     */
    fun isTemperatureAcceptable(programTemperature: Int, cookingTemperature: Int): Boolean {

        var cookingTemperature = cookingTemperature
        // A cooking temperature above 999 is divided by 10 before comparison, so 1800 becomes 180.
        if (cookingTemperature > 999) {
            cookingTemperature = cookingTemperature / 10
        }

        if (this.isDoubleCavity && (this.cavity != Constants.CavityType.TOTAL) && alreadyCooking) {

            val oldTemperatureMin = cookingTemperature - Constants.Temperature.TEMPERATURE_DELTA
            val oldTemperatureMax = cookingTemperature + Constants.Temperature.TEMPERATURE_DELTA
            val minTemperatureClip = if(oldTemperatureMin < Constants.Temperature.MIN_TEMPERATURE)  Constants.Temperature.MIN_TEMPERATURE else oldTemperatureMin
            val maxTemperatureClip = if(oldTemperatureMax > Constants.Temperature.MAX_TEMPERATURE)  Constants.Temperature.MAX_TEMPERATURE  else oldTemperatureMax

            if (minTemperatureClip <= programTemperature && programTemperature <= maxTemperatureClip) {
                return true
            }
            else {
                return false
            }
        }

        return true
    }



    /**
     * A cancelled result changes nothing. Otherwise each request code updates its one field, and
     * refresUI runs even when data is null.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        if (data != null) {
            if (requestCode == REQUEST_DURATION) {
                duration = data.getIntExtra(DURATION, 0)
            } else if (requestCode == REQUEST_TEMPERATURE) {
                temperature = data.getIntExtra(TEMPERATURE, 0)
            } else if (requestCode == REQUEST_PROGRAM) {
                val programName = data.getStringExtra(DURATION)
                program = mAppliance.programWithName(programName)

                // The new program's defaultTemperature string replaces the temperature when it
                // parses as an integer. A non-numeric default keeps the previous temperature.
                this.temperature = program.defaultTemperature.toIntOrNull() ?: temperature
            }
            else if(requestCode == REQUEST_DELAY) {

                // The time the delay was picked, used by start() to subtract the minutes that have
                // passed since.
                nowDateDelay = Date()
                delay = data.getIntExtra(DELAY, 0)

            }
        }
        refresUI()
    }

    /**
     * Wraps the date in a Calendar for the default time zone so start() can read timeInMillis.
     */
    fun toCalendar(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal
    }
}
