/*
 * Maps appliance types to analytics strings and sends user identity and chatbot input events to
 * Firebase Analytics, with Crashlytics given the same user id. The Firebase Analytics instance is
 * fetched once, from the application context, when the object is first used, and both public
 * methods share it. setUserProperty picks either the demo identity or the real one. logInputBot
 * builds an event bundle from the input mode and from the string that applianceType returns.
 */
package it.pelralix.core.shared.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import it.pelralix.core.CandyApplication
import it.pelralix.core.salesforce.SalesforceHelper

object CNYAnalytics {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(CandyApplication.getAppContext())
    private val APPLIANCE_TYPE = "appliance_type"

    /**
     * The when covers every enum constant with no else branch, so a new CNYApplianceType constant
     * will not compile until it gets a string here. Multi-word names become snake case, e.g.
     * tumbleDryer gives "tumble_dryer".
     */
    private fun applianceType(applianceType: CNYApplianceType) : String {
        return when (applianceType) {
            CNYApplianceType.blank -> "blank"
            CNYApplianceType.washer -> "washer"
            CNYApplianceType.fridge -> "fridge"
            CNYApplianceType.oven -> "oven"
            CNYApplianceType.hob -> "hob"
            CNYApplianceType.dishwasher -> "dishwasher"
            CNYApplianceType.hood -> "hood"
            CNYApplianceType.microwave -> "microwave"
            CNYApplianceType.tumbleDryer -> "tumble_dryer"
            CNYApplianceType.washerDryer -> "washer_dryer"
            CNYApplianceType.vacuumCleaner -> "vacuum_cleaner"
            CNYApplianceType.chestFreezer -> "chest_freezer"
            CNYApplianceType.sousVide -> "sous_vide"
            CNYApplianceType.smartSteam -> "smart_steam"
            CNYApplianceType.wineCooler -> "wine_cooler"
        }
    }

    @JvmStatic
    fun setUserProperty() {
        // In demo mode, Analytics and Crashlytics both get an empty user id instead of the account
        // id. demo_mode is recorded as the text "true" or "false".
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            firebaseAnalytics.setUserId("")
            firebaseAnalytics.setUserProperty("demo_mode", "true")
            FirebaseCrashlytics.getInstance().setUserId("")

        } else {
            firebaseAnalytics.setUserProperty("demo_mode", "false")
            // pesonAccountId is read once for each SDK, and a null result becomes an empty string
            // in each.
            firebaseAnalytics.setUserId(SalesforceHelper.pesonAccountId() ?: "")
            FirebaseCrashlytics.getInstance().setUserId(SalesforceHelper.pesonAccountId() ?: "")
        }
    }

    @JvmStatic
    fun logInputBot(voice: Boolean, applianceType: CNYApplianceType) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, if (voice) "voice" else "keyboard")
            putString(APPLIANCE_TYPE, applianceType(applianceType))
        }
        firebaseAnalytics.logEvent("chatbot_input", bundle)
    }
}
