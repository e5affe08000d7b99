/*
 * Lets the user pick an oven temperature, or a level when the range is small, from a fixed list of
 * values and returns the choice to the caller. The Intent from getIntent carries the range, the
 * current value and whether cooking is already running. onCreate narrows the range, rebuilds items
 * from min, max and increase, and positions the picker on the current value, showing a notice when
 * already cooking. The picker works on indexes into items, so Save maps the selected index back to
 * its label and parses it into the TEMPERATURE result.
 */
package it.pelralix.core.oven.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.shawnlin.numberpicker.NumberPicker
import it.pelralix.core.R
import it.pelralix.core.activities.CandyActivity
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.OvenActivitySetTemperatureBinding
import it.pelralix.core.oven.Constants
import it.pelralix.core.shared.extentions.localized

class SetTemperatureActivity : CandyActivity() {
    companion object {
        const val ALREADY_COOKING = "ALREADY_COOKING"
        const val MIN = "MIN"
        const val MAX = "MAX"
        const val TEMPERATURE = "TEMPERATURE"

        /**
         * This overload starts the screen with alreadyCooking set to false.
         */
        fun getIntent(ctx: Context, min: Int, max: Int, temp: Int): Intent {
            return getIntent(ctx, min, max, temp, false)
        }

        fun getIntent(ctx: Context, min: Int, max: Int, temp: Int, alreadyCooking: Boolean): Intent {
            val intent = Intent(ctx, SetTemperatureActivity::class.java)
            intent.putExtra(MIN, min)
            intent.putExtra(MAX, max)
            intent.putExtra(TEMPERATURE, temp)
            intent.putExtra(ALREADY_COOKING, alreadyCooking)
            return intent
        }
    }

    lateinit var closeButton: ImageButton
    lateinit var upButton: ImageButton
    lateinit var downButton: ImageButton
    lateinit var numberPicker: NumberPicker
    lateinit var saveButton: Button
    lateinit var cancelButton: Button

    lateinit var temperatureNoticeTextView: TextView

    var min: Int = 40
    var max: Int = 250
    var increase: Int = 5

    var alreadyCooking = false
    /**
     * Built at construction from the defaults 40..250 step 5, then rebuilt in onCreate once min,
     * max and increase come from the Intent.
     */
    var items: Array<String> = ovenTemperatures()

    private lateinit var binding: OvenActivitySetTemperatureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = OvenActivitySetTemperatureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent == null) {
            finish()
            return
        }

        // The null-Intent case has already returned above, so these non-null assertions cannot
        // fail on a missing Intent.
        val currentTemperature = intent?.getIntExtra(TEMPERATURE, Constants.Temperature.MIN_TEMPERATURE)!!
        min = intent?.getIntExtra(MIN, Constants.Temperature.MIN_TEMPERATURE)!!
        max = intent?.getIntExtra(MAX, Constants.Temperature.MAX_TEMPERATURE)!!

        // Small ranges are levels rather than temperatures
        if (max <= 10) {
            increase = 1
            binding.ovenMesure.text = R.string.DW_CARE_DOSE_SETTINGS_LEVEL.localized()
        } else {
            // Clamps the requested range into the Constants bounds, while increase stays at 5.
            min = maxOf(min, Constants.Temperature.MIN_TEMPERATURE)
            max = minOf(max, Constants.Temperature.MAX_TEMPERATURE)
        }

        // This must run after min, max and increase are final, because ovenTemperatures reads
        // them. For example, min 1 and max 8 yield "1" to "8" in steps of 1.
        items = ovenTemperatures()

        // An empty list results when min ends up above max, e.g. after clamping; the screen then
        // closes with no result.
        if (items.isNullOrEmpty()) {
            finish()
            return
        }

        alreadyCooking = intent?.getBooleanExtra(ALREADY_COOKING, false) ?: false

        closeButton = findViewById(R.id.oven_close_button)
        upButton = findViewById(R.id.oven_up_button)
        downButton = findViewById(R.id.oven_down_button)
        numberPicker = findViewById(R.id.oven_number_picker)
        saveButton = findViewById(R.id.oven_save_button)
        cancelButton = findViewById(R.id.oven_cancel_button)
        temperatureNoticeTextView = findViewById(R.id.oven_temperature_notice_text_view)

        if (alreadyCooking) {
            temperatureNoticeTextView.visibility = View.VISIBLE
        } else {
            temperatureNoticeTextView.visibility = View.GONE
        }

        // Only an exact match in the list is selected. With 40..250 step 5, 180 sits at index 28,
        // while 182 falls back to index 0, the lowest value.
        val position: Int = if (items.contains("$currentTemperature"))
            items.indexOf("$currentTemperature")
        else
            0

        numberPicker.value = 0
        numberPicker.minValue = 0
        // The picker ranges over indexes, not temperatures, and displayedValues supplies the
        // labels shown for them.
        numberPicker.maxValue = if (items.size - 1 > 0) items.size - 1 else 0
        numberPicker.displayedValues = items
        numberPicker.value = if (position >= 0) position else 0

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
            val index = numberPicker.value
            val selectedTemperature = items[index]
            val returnIntent = Intent()
            // 40 is returned if the selected label cannot be parsed as an integer.
            returnIntent.putExtra(TEMPERATURE, selectedTemperature.toIntOrNull() ?: 40)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Lists every value from min to max in steps of increase as strings. The last entry is the
     * largest step not above max, so 42..250 step 5 ends at 247.
     */
    fun ovenTemperatures(): Array<String> {
        val result: MutableList<String> = mutableListOf<String>()
        for (i in min..max step increase) {
            result += "$i"
        }
        return emptyArray<String>() + result
    }
}
