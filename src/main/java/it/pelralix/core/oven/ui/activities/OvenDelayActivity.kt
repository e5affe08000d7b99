/*
 * Lets the user pick a clock time with hour and minute pickers and returns to the caller a delay
 * in seconds, measured from now. onCreate looks up the appliance by the uid from getIntent and
 * closes the screen if the uid is missing, no appliance is found, or it is not a CandyOven. A
 * spinner chooses whether the picked time is when cooking starts or when it finishes. The save
 * button turns the picked time into seconds from now and, in finish mode, subtracts the program
 * duration. The result goes back under RESULT_DELAY_NAME with result code REQUEST_CODE.
 */
package it.pelralix.core.oven.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.Spinner

import com.shawnlin.numberpicker.NumberPicker

import it.pelralix.core.R
import it.pelralix.core.activities.CandyActivity
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.washer.axi.adapter.TimeTypeSpinnerAdapter

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class OvenDelayActivity: CandyActivity() {

    lateinit var mAppliance: CandyOven
    lateinit var minutesNumberPicker: NumberPicker
    lateinit var hoursNumberPicker: NumberPicker
    lateinit var applianceUid: String
    val TAG = javaClass.simpleName
    lateinit var typeSpinner: Spinner

    /**
     * True when spinner position 0 ("start at") is chosen; the save handler then returns the delay
     * unchanged, otherwise it subtracts the duration.
     */
    var mStartActive = true

    companion object {
        const val REQUEST_CODE = 1133
        const val RESULT_DELAY_NAME = "DELAY"
        const val REQUEST_CURRENT_DURATION = "REQUEST_CURRENT_DURATION"
        /**
         * Only the appliance uid is set here; callers must add REQUEST_CURRENT_DURATION
         * themselves, or onCreate falls back to a duration of 1.
         */
        fun getIntent(ctx: Context, applianceUid: String): Intent {
            val intent = Intent(ctx, OvenDelayActivity::class.java)
            intent.putExtra("APPLIANCE_UID", applianceUid)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oven_program_delay)

        // Read as seconds: it is divided by 60 to get minutes for the picker preset and subtracted
        // from a seconds value on save.
        val duration = this.intent?.getIntExtra(REQUEST_CURRENT_DURATION, 1)

        val idIntent = this.intent?.getStringExtra("APPLIANCE_UID")
        if (idIntent != null) {
            applianceUid = idIntent
            val appliance = CandyDataManager.getInstance(applicationContext).getApplianceByUid(applianceUid)
            if (appliance == null) {
                finish()
                Log.e(TAG, "No Appliance found for id " + applianceUid)
                return
            } else {
                // A failed cast throws ClassCastException, which is caught so the screen closes
                // instead of crashing.
                try {
                    mAppliance = appliance as CandyOven
                } catch (e: Exception) {
                    e.printStackTrace()
                    finish()
                    return
                }
                mAppliance = appliance as CandyOven
            }
        } else {
            finish()
            Log.e(TAG, "No Appliance Uid")
            return
        }

        Utility.isPhone(this)

        minutesNumberPicker = findViewById(R.id.oven_number_picker_minutes)
        hoursNumberPicker = findViewById(R.id.oven_number_picker_hours)
        minutesNumberPicker.setFormatter("%02d")
        hoursNumberPicker.setFormatter("%02d")


        typeSpinner = findViewById(R.id.start_stop_spinner_oven)
        val typeSpinnerArray = ArrayList<String>()
        typeSpinnerArray.add(getString(R.string.CNY_DELAY_CONTROLLER_START_AT))
        typeSpinnerArray.add(getString(R.string.CNY_DELAY_CONTROLLER_FINISH_AT))
        typeSpinner.adapter = TimeTypeSpinnerAdapter.build(this, typeSpinnerArray)
        typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                mStartActive = position == 0
                // In finish mode the pickers are preset to now plus the duration. For example, at
                // 10:15 a duration of 5400 s gives 90 minutes, so the pickers show 11:45. Integer
                // division drops any leftover seconds.
                if (position == 1) {
                    val currentTime = Calendar.getInstance()
                    val cMilliseconds = currentTime.timeInMillis
                    if (duration != null) {
                        currentTime.time =
                            Date(cMilliseconds + TimeUnit.MINUTES.toMillis((duration / 60).toLong()))
                        minutesNumberPicker.value = currentTime.get(Calendar.MINUTE)
                        hoursNumberPicker.value = currentTime.get(Calendar.HOUR_OF_DAY)
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // The pickers start at the current time, so saving at once in start mode returns a delay
        // of 0.
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
        minutesNumberPicker.value = currentMinute
        hoursNumberPicker.value = currentHour

        findViewById<ImageButton>(it.pelralix.core.R.id.oven_down_button_minutes_delay_activity).setOnClickListener {
            minutesNumberPicker.value = minutesNumberPicker.value - 1
        }

        findViewById<ImageButton>(it.pelralix.core.R.id.oven_up_button_minutes_delay_activity).setOnClickListener {
            minutesNumberPicker.value = minutesNumberPicker.value + 1
        }

        findViewById<ImageButton>(it.pelralix.core.R.id.oven_down_button_hours_delay_activity).setOnClickListener {
            hoursNumberPicker.value = hoursNumberPicker.value - 1
        }

        findViewById<ImageButton>(it.pelralix.core.R.id.oven_up_button_hours_delay_activity).setOnClickListener {
            hoursNumberPicker.value = hoursNumberPicker.value + 1
        }

        findViewById<ImageButton>(R.id.oven_close_button_delay_activity).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.oven_cancel_button_delay_activity).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.oven_save_button_delay_activity).setOnClickListener {
            val calendar = Calendar.getInstance()
            // Seconds since midnight at minute precision; the current seconds field is ignored.
            val hourSeconds = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60
            val minuteSeconds = calendar.get(Calendar.MINUTE) * 60
            val currentDayMinutes = hourSeconds + minuteSeconds
            val hour = hoursNumberPicker.value
            val minute = minutesNumberPicker.value
            // For example, at 22:30 (81000 s) picking 01:00 (3600 s) gives -77400. The next step
            // adds one day, giving 9000 s (2.5 hours).
            val seconds = (hour * 60 * 60) + (minute * 60) - currentDayMinutes

            val DAY_SECONDS = 24 * 60 * 60
            // A negative difference means the picked time falls on the next day, so one day is
            // added.
            var value = if (seconds < 0) seconds + DAY_SECONDS else seconds
            // Any value of a full day or more is replaced by 84960.
            if (value >= DAY_SECONDS) {
                value = 24 * 60 * 60 - 1440
            }
            if (value < 0) {
                value = 0
            }

            val returnIntent = Intent()
            if (mStartActive) {
                returnIntent.putExtra(RESULT_DELAY_NAME, value)
                setResult(REQUEST_CODE, returnIntent)
            } else {
                // In finish mode the delay is the time until the finish minus the duration. For
                // example, 7200 s until finish with 5400 s of duration gives 1800. If the program
                // would not fit, say 3000 s until finish with 5400 s of duration, the result is
                // instead 86400 - 3000 = 83400.
                var v = value
                // When duration is null, no DELAY extra is added, so the caller gets a result
                // intent without a delay.
                if (duration != null) {
                    v = value - duration
                    if (v <= 0) {
                        v = DAY_SECONDS - value
                    }
                    returnIntent.putExtra(RESULT_DELAY_NAME, v)
                }
                setResult(REQUEST_CODE, returnIntent)
            }
            // setResult has already been called, so the caller receives the result when this
            // screen closes.
            finish()
        }
    }
}
