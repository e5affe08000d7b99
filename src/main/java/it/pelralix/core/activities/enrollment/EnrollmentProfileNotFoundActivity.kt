/*
 * Screen shown when enrollment finds no profile, judged by its two buttons: one asks to quit
 * enrollment, the other logs out. Logout runs in two stages. logoutStart shows a wait dialog,
 * broadcasts OnWillLogout locally and clears persisted vacuum cleaner data, then, unless the demo
 * path takes over, waits a second on a Timer thread before calling theLogout and logoutFinish.
 * logoutFinish waits another second, then hides the dialog, opens the landing screen and
 * broadcasts OnLogut. The pd field carries the dialog between the two stages.
 */
package it.pelralix.core.activities.enrollment

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivityPhone
import it.pelralix.core.classes.utilities.CandySecurityUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.connectionmanager.CandyUserData
import it.pelralix.core.databinding.ActivityEnrollmentProfileNotFoundBinding
import it.pelralix.core.models.appliances.CandyVacuumCleaner
import java.util.Timer
import java.util.TimerTask

class EnrollmentProfileNotFoundActivity: AppCompatActivity() {

    private lateinit var vm: EnrollmentProfileViewModel
    private lateinit var binding: ActivityEnrollmentProfileNotFoundBinding
    /**
     * Set in logoutStart and read by logoutFinish to hide the dialog; it stays null until a logout
     * starts.
     */
    private var pd: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnrollmentProfileNotFoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vm = ViewModelProviders.of(this).get(EnrollmentProfileViewModel::class.java)

        listeners()

    }


    private fun listeners() {
        binding.closeButton.setOnClickListener {
            CandyUIUtility.askForQuitEnrollment(this@EnrollmentProfileNotFoundActivity)
        }

        binding.logout.setOnClickListener {
            logoutStart()
        }
    }



    private fun logoutStart() {
        val cont = this
        // In demo mode logout is replaced by leaving the demo, with no dialog and no broadcasts.
        if(CandyApplication.isDemo(cont)){
            CandyApplication.quitDemo(cont)
            return
        }

        pd = CandyUIUtility.showWaitProgress(cont,R.string.PRO_LOG_OUT)
        pd?.show()
        // Posting defers the OnWillLogout broadcast until the click handler returns, so receivers
        // run on the main thread after the dialog has been shown.
        Handler(Looper.getMainLooper()).post {
            try {
                val intent = Intent(CandyUserData.NotificationType.OnWillLogout.toString())
                LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        CandyVacuumCleaner.removePersistentData()

        // When runIfDemo reports true, no Timer is scheduled here; otherwise the logout runs one
        // second later on the Timer's background thread.
        if (CandyApplication.runIfDemo(::logoutFinish, cont)) {
            return
        } else {
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    CandySecurityUtility.theLogout(this@EnrollmentProfileNotFoundActivity)
                    logoutFinish()
                }
            }, 1000)
        }
    }

    private fun logoutFinish() {
        val cont = this
        // On the normal path this second one-second delay means the landing screen opens about two
        // seconds after the button press.
        Timer().schedule(object: TimerTask() {
            override fun run() {
                // The Timer thread cannot touch views, so the dialog and navigation work is moved
                // to the UI thread.
                runOnUiThread {
                    CandyUIUtility.hideWaitProgress(cont,pd)

                    // detectPhone picks one of the two landing classes for the current device.
                    val c = Utility.detectPhone(
                        OOTB_LandingActivity::class.java,
                        OOTB_LandingActivityPhone::class.java,
                        cont
                    )

                    val intent = Intent(cont, c)
                    intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(0, 0)

                    // Posting sends OnLogut only after the landing screen has been started and
                    // this activity finished.
                    Handler(Looper.getMainLooper()).post {
                        try {
                            val intent = Intent(CandyUserData.NotificationType.OnLogut.toString())
                            LocalBroadcastManager.getInstance(CandyApplication.getAppContext())
                                .sendBroadcast(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }, 1000)
    }

}
