/*
 * Lets the user pick a duration in whole minutes and returns it to the caller in seconds. The
 * incoming CURRENT_DURATION extra is divided by 60 for display, and the up and down buttons step
 * the picker by one. Save multiplies the picked value by 60 into the DURATION result before
 * finishing, while cancel and close finish without setting any result.
 */
package it.pelralix.core.oven.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import com.shawnlin.numberpicker.NumberPicker
import it.pelralix.core.R
import it.pelralix.core.activities.CandyActivity
import it.pelralix.core.classes.utilities.Utility

class SetDurationActivity : CandyActivity() {
    companion object {
        const val CURRENT_DURATION = "CURRENT_DURATION"
        const val DURATION = "DURATION"
    }

    lateinit var closeButton: ImageButton
    lateinit var upButton: ImageButton
    lateinit var downButton: ImageButton
    lateinit var numberPicker: NumberPicker
    lateinit var saveButton: Button
    lateinit var cancelButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Utility.isPhone(this)) {
            // Portrait is locked only when Utility.isPhone returns true; other devices keep their
            // orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.oven_program_duration)

        // The default of 10 applies when the extra is absent; divided below, it becomes 10 / 60 =
        // 0 minutes.
        val currentDuration: Int = intent?.getIntExtra(CURRENT_DURATION, 10) ?: 10
        // Integer division truncates, so 600 gives 10 and 650 also gives 10.
        val currentTemperature = currentDuration / 60

        closeButton = findViewById(R.id.oven_close_button)
        upButton = findViewById(R.id.oven_up_button)
        downButton = findViewById(R.id.oven_down_button)
        numberPicker = findViewById(R.id.oven_number_picker)
        saveButton = findViewById(R.id.oven_save_button)
        cancelButton = findViewById(R.id.oven_cancel_button)

        // Shows the value zero-padded to two digits, e.g. 5 as "05".
        numberPicker.setFormatter("%02d")
        numberPicker.value = currentTemperature

        upButton.setOnClickListener {
            numberPicker.value = numberPicker.value + 1
        }

        downButton.setOnClickListener {
            numberPicker.value = numberPicker.value - 1
        }

        cancelButton.setOnClickListener {
            finish()
        }

        closeButton.setOnClickListener {
            finish()
        }

        saveButton.setOnClickListener {
            val newDuration = numberPicker.value
            val returnIntent = Intent()
            // Converts minutes back to seconds, so picking 12 returns 720.
            returnIntent.putExtra(DURATION, newDuration * 60)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }
}
