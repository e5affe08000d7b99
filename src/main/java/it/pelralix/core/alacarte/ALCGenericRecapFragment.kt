/*
 * Shows the final recap step. The "title" and "description" strings from the session context under
 * contextKey are shown on two lines, and the back, start and start-delay buttons are wired up.
 * Start asks the responder to run the program with 0 as its argument. Start-delay only moves the
 * flow on to the following step with onNext.
 */
package it.pelralix.core.alacarte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls
import it.pelralix.core.classes.utilities.CandyUIUtility

open class ALCGenericRecapFragment : ALCAbstractFragment() {

    private lateinit var recapeDescription: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.general_alc_recap_fragment, container, false)
        initUI(v)
        return v
    }

    fun initUI(v: View) {
        val program = this.session!!.getContext(this.contextKey)

        this.title = v.findViewById(R.id.title) as TextView
        this.title?.text = getString(this.step?.title!!)
        CandyUIUtility.setFont(this.title, this.context)
        val backBtn: View = v.findViewById(R.id.prev_button)
        this.backButtonContainer = backBtn
        this.backButton = UICommonControls.initBackButton(this.backButtonContainer, this, this.context) as ImageButton
        // Both values are cast to String without checks, so the context must hold non-null strings
        // under these keys or the cast throws.
        val title = program!!.get("title") as String
        val description = program.get("description") as String
        this.recapeDescription = v.findViewById(R.id.recap_description) as TextView
        this.recapeDescription.text = title + "\n" + description
        CandyUIUtility.setFont(this.recapeDescription, this.context)
        // Phone and tablet layouts go through separate methods that wire the same two buttons with
        // the same handlers.
        if (CandyApplication.isPhone) {
            this.initStartButtonPhone(v)
        } else {
            this.initStartButton(v)
        }
    }

    private fun initStartButtonPhone(v: View) {
        var sbtn = v.findViewById(R.id.start_button) as RelativeLayout
        UICommonControls.initStartButton(sbtn, { view -> startProgram() }, this.context)
        sbtn = v.findViewById(R.id.startdelay_button) as RelativeLayout
        UICommonControls.initStartDelayButton(sbtn, { view -> showDelayFragment() }, this.context)
    }

    private fun initStartButton(v: View) {
        var sbtn = v.findViewById(R.id.start_button) as RelativeLayout
        UICommonControls.initStartButton(sbtn, { view -> startProgram() }, this.context)

        sbtn = v.findViewById(R.id.startdelay_button) as RelativeLayout
        UICommonControls.initStartDelayButton(sbtn, { view -> showDelayFragment() }, this.context)
    }

    /**
     * Delay selection is reached by advancing the flow rather than by opening anything from this
     * fragment.
     */
    private fun showDelayFragment() {
        this.responder?.onNext()
    }

    private fun startProgram() {
        this.responder?.startProgram(0)
    }
}
