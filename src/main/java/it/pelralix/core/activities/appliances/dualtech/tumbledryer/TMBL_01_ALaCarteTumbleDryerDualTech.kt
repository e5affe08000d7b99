/*
 * Hosts a step-by-step tumble dryer setup flow on Android. It builds the screen, creates a
 * presenter with itself as the callback, and asks the presenter for the first step. The hosted
 * fragment's next, previous, skip and start actions are forwarded to the presenter. The presenter
 * answers through onStepReady with the fragment to show in the content frame. While a send is in
 * progress a wait dialog is held in sendingDialog: onStartSending opens it, completion or failure
 * hides it, and completion also closes the activity.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.FrameLayout

import it.pelralix.core.R
import it.pelralix.core.activities.CandyFragmentActivity
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.presenter.ALaCarteTumbleDryerDTPresenter
import it.pelralix.core.alacarte.ALCAbstractFragment
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility

open class TMBL_01_ALaCarteTumbleDryerDualTech : CandyFragmentActivity(),
        ALaCarteTumbleDryerDTPresenter.ALaCarteTumbleDryerDTPresenterInterface,
        ALCAbstractFragment.ALCGenericInputFragmentInterface {

    /**
     * Only hides the dialog; the activity stays open on the current step.
     */
    override fun onFailedSending(e: Throwable?) {
        CandyUIUtility.hideWaitProgress(this, sendingDialog)
    }

    private var presenter: ALaCarteTumbleDryerDTPresenter? = null

    /**
     * Created by onStartSending and hidden by both completion callbacks.
     */
    private var sendingDialog: ProgressDialog? = null

    private var content: FrameLayout? = null

    /**
     * The delay is passed to the presenter unchanged.
     */
    override fun startProgram(delay: Int) {
        presenter?.startProgram(delay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tumbledryer_dt_01_alacarte)

        initUI()

        // Created after setContentView so R.id.content exists if loadFirstStep calls onStepReady
        // right away.
        presenter = ALaCarteTumbleDryerDTPresenter(this)
        presenter?.loadFirstStep()

    }

    override fun onResume() {
        super.onResume()
        // Logs an empty serial number when the presenter or its dryer provides none.
        FirebaseAnalyticsManager.logPage(this, "wifi_a_la_carte", presenter?.getTD()?.serialNumber ?: "")
    }

    private fun initUI() {
        initHeader()
        content = findViewById(R.id.content)
    }

    fun initHeader() {
        // Phones get a single appliance header; other devices get the scrolling appliances bar.
        if(Utility.isPhone(this)) {
            UICommonControls.initTopAppliancePhone(R.id.activity_show_washer_alacarte_bg, R.id.header, R.drawable.icon_washer_phone, this)
        } else {
            UICommonControls.initTopAppliancesBar(R.id.scroll_appliances, "washer-nfc", this)
        }
    }

    override fun onStepReady(frag: ALCAbstractFragment?) {
        // A null fragment is ignored, leaving the current step on screen.
        if (frag != null) {
            val ft = supportFragmentManager.beginTransaction()
            // Replaces the current step without a back stack entry, so the back button does not
            // return to earlier steps.
            ft.replace(R.id.content, frag)
            ft.commit()
        }
    }

    override fun onNext() {
        presenter?.nextStep()
    }

    override fun onPrev() {
        presenter?.prevStep()
    }

    override fun skipStep() {
        presenter?.skipStep()
    }

    override fun onQuit() {
        finish()
        // Passing 0, 0 turns off the closing animation.
        overridePendingTransition(0, 0)
    }

    override fun onStartSending() {
        sendingDialog = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
        sendingDialog?.show()
    }

    override fun onCompleteSending() {
        CandyUIUtility.hideWaitProgress(this, sendingDialog)
        finish()
        overridePendingTransition(0, 0)
    }


}
