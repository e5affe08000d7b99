/*
 * Preference extensions that store and fetch string values keyed by an appliance uid and key
 * through Persistence, using the application context.
 */
package it.pelralix.core.shared.extentions

import android.preference.Preference

import it.pelralix.core.CandyApplication
import it.pelralix.core.persistence.Persistence

fun Preference.setValue(appliance_uid: String, key: String, value: String) {
    Persistence.setPreferanceInfo(appliance_uid, key, value, CandyApplication.getAppContext())
}

fun Preference.getValue(appliance_uid: String, key: String): String? {
    return Persistence.getPreferanceInfo(appliance_uid, key, CandyApplication.getAppContext())
}
