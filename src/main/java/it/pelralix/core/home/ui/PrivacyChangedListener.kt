/*
 * Reacts to a privacy change by opening the privacy screen that suits the device, through
 * HomeActivity, whose onActivityResult handles request code 14; data changes do nothing.
 */
package it.pelralix.core.home.ui

import android.content.Intent
import it.pelralix.core.activities.CandyPrivacyPolicy
import it.pelralix.core.activities.CandyPrivacyPolicyPhone
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.interfaces.CandyUserPersonalDataChangedInterface

class PrivacyChangedListener constructor(private val activity: HomeActivity) : CandyUserPersonalDataChangedInterface {



    override fun onPrivacyChanged() {

        val intent =  Intent(activity, Utility.detectPhone(CandyPrivacyPolicy::class.java, CandyPrivacyPolicyPhone::class.java,activity))
        intent.putExtra("for.updateSettings", "for.updateSettings")
        // Uses the same key as the line before, so this boolean replaces the string.
        intent.putExtra("for.updateSettings", false)
        activity.startActivityForResult(intent, 14)

    }

    override fun onDataChanged() {

    }
}
