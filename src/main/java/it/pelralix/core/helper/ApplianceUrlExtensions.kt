/*
 * Extension functions on CandyAppliance that read the default locale's country and the
 * application's isCandy and isHoover checks.
 */
package it.pelralix.core.helper

import it.pelralix.core.CandyApplication
import it.pelralix.core.models.appliances.CandyAppliance

import java.util.Locale

fun CandyAppliance.getManualUrl() {
    val locale = Locale.getDefault()
    if (locale.country == "uk" && !CandyApplication.isCandy()) {
        CandyApplication.isHoover()
    }
}

fun CandyAppliance.getServiceUrl() {

}
