/*
 * Shows an hour-delay stepper for one à-la-carte step and starts the program with the chosen
 * delay. The initial delay is read from the step context loaded by setup, so setup must run before
 * onCreateView. Each stepper change wraps around the range and refreshes both the start-time label
 * and the singular or plural hour word. The back button asks the responder for the previous step,
 * and the start button asks it to start with the current delay. Any other click falls back to the
 * base class handler.
 */
package it.pelralix.core.alacarte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import it.pelralix.core.R
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.DateTimeUtility
import it.pelralix.core.customviews.CandyStepperInterface
import it.pelralix.core.customviews.CandyStepperView

/**
 * <p>
 *     Fragment that represents the body of the select Delay UI.
 * </p>
 *
 */
open class ALCGenericDelaySelectFragment : ALCAbstractFragment(), CandyStepperInterface {

    private lateinit var startButton: ImageButton
    private lateinit var startButtonContainer: View

    private lateinit var hoursText: TextView

    private lateinit var delayStepperView: CandyStepperView

    /**
     * The wrap logic in onChangedValue keeps max - 1 as the highest value, so with 24 the delay
     * runs from 0 to 23.
     */
    private var max: Int = 24
    private var min: Int = 0

    /**
     * The current delay in hours, which the labels read and startProgram receives.
     */
    private var delay: Int = 0

    private lateinit var txtStartyBy: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R.layout.general_alc_delay_hours_fragment, container, false)
        initStepsModel()
        this.initUI(v)
        return v
    }


    /**
     * Set the first default delay options for the ALC flow step
     */
    private fun initStepsModel() {
        // A missing default_delay key yields null, which falls back to 0. A value of another type
        // makes the cast throw, and an unset context makes the !! throw.
        delay = currentContext!!["default_delay"] as Int? ?: 0
    }


    /**
     * Set and init subview of the View
     *
     * @param v The root View to init
     */
    fun initUI(v: View?) {
        // DELAY STEPPER VIEW
        this.delayStepperView = v!!.findViewById(R.id.fragment_delay_stepper) as CandyStepperView
        // This fragment is passed as the listener, so every stepper change arrives in
        // onChangedValue.
        this.delayStepperView.init(delay, max, min, 1, true, true, this)

        // HOURS TEXT
        val title = v.findViewById(R.id.start_after_text) as TextView
        CandyUIUtility.setFont(title, context)
        hoursText = v.findViewById(R.id.hours_text) as TextView
        CandyUIUtility.setFont(hoursText, context)

        // START BUTTON
        startButtonContainer = v.findViewById(R.id.start_button)
        // The fragment is the click listener for both the start and back buttons, so their taps
        // are routed through onClick.
        startButton = UICommonControls.initStartButton(startButtonContainer, this, context)

        // BACK BUTTON
        backButtonContainer = v.findViewById(R.id.prev_button)
        backButton = UICommonControls.initBackButton(backButtonContainer, this, context)

        txtStartyBy = startButtonContainer.findViewById(R.id.start_label) as TextView

        // Both labels are filled here from the initial delay, and later updates come from
        // onChangedValue.
        updateStartHours()
        updateHoursLabel()

    }

    /**
     * Implementation of the  {@link View.OnClickListener} interfaces
     */
    override fun onClick(v: View?) {
        if (v == backButton) {
            responder?.onPrev()
        } else if (v == startButton) {
            responder?.startProgram(delay)
        } else {
            // Other views go to the base handler, which compares them against the back and next
            // buttons.
            super.onClick(v)
        }
    }

    ///////////////////////
    // --- STEPPER --- //
    ///////////////////////

    override fun onChangedValue(newValue: Int, stepper: View, callbackType: Int) {
        var value = newValue

        // Values below zero wrap to the top, so with max 24, -1 becomes 23.
        if (value < 0) {
            value = max - 1
        }

        // Values past max - 1 wrap to zero, so 24 becomes 0 and the stepper cycles through 0 to
        // 23.
        if (value > max - 1) {
            value = 0
        }

        // The wrapped value is pushed back to the stepper so that its display matches delay.
        this.delayStepperView.setValue(value)
        delay = value
        updateStartHours()
        updateHoursLabel()
    }

    private fun updateHoursLabel() {
        // Only exactly 1 uses the singular string, while 0 and anything from 2 up use the plural.
        if (delay != 1) {
            hoursText.text = getString(R.string.DEL_HOURS)
        } else {
            hoursText.text = getString(R.string.DEL_HOUR)
        }
    }

    private fun updateStartHours() {
        // The start time is recomputed from the current clock on each call, so the label reflects
        // the moment of the last stepper change.
        val startHours = DateTimeUtility.getStartTimeFromNow(delay, 0)
        // Start at 20:14
        txtStartyBy.text = CandyStringUtility.internationalize(context, R.string.DEL_START_AT_BUTTON,
                *arrayOf(startHours))
    }
}
