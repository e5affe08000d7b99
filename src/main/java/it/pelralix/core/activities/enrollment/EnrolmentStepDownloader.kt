/*
 * Fetches the enrollment step list as JSON for an appliance type and an interface type, and hands
 * the parsed EnrolmentStepResponse to a delegate. downloadStep builds the brand-specific URL and
 * starts a Connection. Any network failure or parse error goes to retry, which drops the last
 * underscore-separated part of the interface type and calls downloadStep again. Attempts therefore
 * move from the most specific interface name to the most general, until one succeeds or no parts
 * remain.
 */
package it.pelralix.core.activities.enrollment

import android.os.Looper
import com.google.gson.Gson
import it.pelralix.core.CandyApplication
import it.pelralix.core.connectionmanager.Connection
import it.pelralix.core.connectionmanager.Constants
import it.pelralix.core.datamanager.CandyDataManager
import java.util.Locale

class EnrolmentStepDownloader {

    companion object {
        /**
         * Returns the stored enrollment temp type in lowercase, or an empty string when none is
         * stored.
         */
        public fun getEnrollmentTempType(): String {
            return CandyDataManager.getEnrollmentTempType(CandyApplication.getAppContext())?.lowercase(Locale.getDefault())?: ""
        }

        fun downloadStep(applianceType: String?, interfaceType: String?, delegate: EnrolmentStepDownloaderInterface?) {
            // A null or empty appliance type or interface type fails at once, without a request.
            if (applianceType == null || applianceType.isEmpty()) {
                Looper.getMainLooper().run { delegate?.onFailure() }
                return
            }
            if (interfaceType == null || interfaceType.isEmpty()) {
                Looper.getMainLooper().run { delegate?.onFailure() }
                return
            }
            // Later brand checks take precedence over earlier ones
            var brand = "candy".lowercase(Locale.getDefault())
            if (CandyApplication.isHoover()) brand = "hoover".lowercase(Locale.getDefault())
            if (CandyApplication.isJinling()) brand = "jinling".lowercase(Locale.getDefault())
            if (CandyApplication.isRosieres()) brand = "rosieres".lowercase(Locale.getDefault())
            // For example, brand hoover, appliance "wm" and interface "wifi_x" give
            // .../v3/hoover/wm/wifi_x/enrollment.json.
            // The host is the setting "enrollment.steps.base.url", else the static content's.
            val url = String.format(System.getProperty("enrollment.steps.base.url", Constants.STATIC_BASE_URL) + "simplyfi-prod/enrollment/v3/%s/%s/%s/enrollment.json",
                                    brand, applianceType, interfaceType)

            val c = Connection.get(url)
            c.setSuccess {
                try {
                    // A body that is not valid JSON for the response type throws here and is
                    // handled like a network failure.
                    val resp = Gson().fromJson(it, EnrolmentStepResponse::class.java)

                    Looper.getMainLooper().run {
                        delegate?.onSuccess(resp)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    retry(applianceType, interfaceType, delegate)
                }
            }
            c.setFailure { e ->
                e.printStackTrace()
                retry(applianceType, interfaceType, delegate)
            }
            c.start()
        }

        private fun retry(
            applianceType: String?,
            interfaceType: String?,
            delegate: EnrolmentStepDownloaderInterface?
        ) {
           // True for a null or empty interface type; comparing with != false covers the null
           // case.
           if(interfaceType?.isEmpty() != false){
               Looper.getMainLooper().run {
                   delegate?.onFailure()
               }
               return
           }

            interfaceType?.let {
               if(it.contains("_")){
                   // Cuts at the last underscore: "wifi_x_2" becomes "wifi_x", then "wifi", after
                   // which no underscore is left and onFailure is called. "_x" becomes "", so
                   // downloadStep then fails at once.
                   val cleanInterfaceType = it.substring(0, it.lastIndexOf('_'))
                   downloadStep(applianceType, cleanInterfaceType, delegate)
               } else {
                   Looper.getMainLooper().run {
                       delegate?.onFailure()
                   }
               }
            }
        }
    }
}
