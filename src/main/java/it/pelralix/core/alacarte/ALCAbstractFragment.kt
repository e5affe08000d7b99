package it.pelralix.core.alacarte

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls

/**
 * <p>
 *     Base class of the ALC Fragments, which select a value for one ALC step.
 * </p>
 *
 * <p>
 *     The hosting context receives navigation and start program requests through
 *     {@link ALCGenericInputFragmentInterface}.<b/>
 *
 *     - Call {@link #setup(ALaCarteFlowStep, ALaCarteSession)} before use.<b/>
 *     - Store the selected value with {@link #putParameter(String, String)}.<b/>
 * </p>
 */
abstract class ALCAbstractFragment : Fragment(),
        View.OnClickListener {

    /**
     * The hosting context implements these callbacks; onAttach picks it up as responder.
     */
    interface ALCGenericInputFragmentInterface {
        fun onNext()
        fun onPrev()
        fun skipStep()
        fun startProgram(delay: Int)
    }

    lateinit var title: TextView
    var session: ALaCarteSession? = null
    var step: ALaCarteFlowStep? = null
    var currentContext: Map<String, Any>? = null

    val contextKey: String
        get() = "ctx" + session!!.currentStep

    protected lateinit var backButton: ImageButton
    protected lateinit var nextButton: ImageButton

    protected lateinit var backButtonContainer: View
    protected lateinit var nextButtonContainer: View

    var responder: ALCGenericInputFragmentInterface? = null

    // Common

    fun setup(selectedStep: ALaCarteFlowStep, session: ALaCarteSession?) {
        // contextKey reads session, so session must be assigned before the getContext call below.
        // A null session throws there.
        this.session = session
        this.step = selectedStep
        selectedStep.createModelFunction()
        this.currentContext = session!!.getContext(contextKey)
    }

    // ----------------------------------------------------------------
    // Common UI interface
    // ----------------------------------------------------------------
    protected open fun putParameter(name: String, selectedValue: String) {
        // The value is always stored under the current step's parameter name
        session!!.putParameter(step!!.parameterName, selectedValue)
    }

    /*
    * The hosting context becomes the responder when it implements
    * ALCGenericInputFragmentInterface
    */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement the interface, responder stays null and the button
        // clicks do nothing.
        if (context is ALCGenericInputFragmentInterface)
            this.responder = context
    }
    // ----------------------------------------------------------------
    // Interaction
    // ----------------------------------------------------------------

    protected fun enableNext(enabled: Boolean) {
        if (enabled) {
            nextButtonContainer.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the layout space, so the neighbouring views do not shift.
            nextButtonContainer.visibility = View.INVISIBLE
        }
    }

    protected fun initNextPrevButton(v: View?){
        // Requires a non-null root containing both prev_button and next_button.
        backButtonContainer = v!!.findViewById(R.id.prev_button)
        backButton = UICommonControls.initBackButton(backButtonContainer, this, context) as ImageButton

        nextButtonContainer= v.findViewById(R.id.next_button)
        nextButton = UICommonControls.initNextButton(nextButtonContainer, this, context) as ImageButton
    }

    override fun onClick(v: View?) {
        // Compares the clicked view with the stored buttons using ==.
        if(v == backButton){
            responder?.let {
                it.onPrev()
            }
        } else if(v == nextButton){
            responder?.let {
                it.onNext()
            }
        }
    }


}
