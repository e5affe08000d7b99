/*
 * Builds intents for HomeNavigator by choosing between tablet and phone activity classes through
 * Utility.detectPhone, using the navigator's activity. For NFC-dependent screens, the phone class
 * also depends on whether the device has NFC and whether the app is in demo mode. Every intent is
 * created on the application context, not the activity.
 */
package it.pelralix.core.home.ui.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent

import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.nfc.NFCUtility
import it.pelralix.core.classes.utilities.Utility

fun <T, V>HomeNavigator.getIntentInternal(tabletActivity: Class<T>, phoneActivity: Class<V>): Intent {
    return getIntent(tabletActivity, phoneActivity, activity)
}

fun <T, V, W>HomeNavigator.getIntentInternalDemoOrNFC(tabletActivity: Class<T>, phoneActivityNFC: Class<V>, phoneActivityWithoutNFC: Class<W>): Intent {
    return getIntentDemoOrNFC(tabletActivity, phoneActivityNFC, phoneActivityWithoutNFC, activity)
}

private fun <T, V> getIntent(tabletActivity: Class<T>, phoneActivity: Class<V>, activity: Activity): Intent {
    val clazz = Utility.detectPhone(tabletActivity, phoneActivity, activity)
    return Intent(CandyApplication.getAppContext(), clazz)
}

fun <T, V, W> getIntentDemoOrNFC(tabletActivity: Class<T>, phoneActivityNFC: Class<V>, phoneActivityWithoutNFC: Class<W>, activity: Activity ): Intent {
    val appContext: Context = CandyApplication.getAppContext()
    val isDemo: Boolean = CandyApplication.isDemo(appContext)
    // A non-demo phone without NFC gets phoneActivityWithoutNFC; a demo run on the same phone
    // still gets phoneActivityNFC. The tablet class is passed through unchanged in both cases.
    val clazz = if (!NFCUtility.isNFCPresent(appContext) && !isDemo) phoneActivityWithoutNFC else phoneActivityNFC
    return getIntent(tabletActivity, clazz, activity)
}
