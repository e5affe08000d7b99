/*
 * Sends Firebase Analytics screen views and custom events, each tagged with the same user context:
 * the person account id, the upper-cased registration country and the app name, plus appliance
 * data when a serial has at least 16 characters. The Activity and Fragment overloads of logPage
 * pass the runtime class's simple name to the string overload. The one FirebaseAnalytics instance
 * is created with the application context the first time the object is used, so CandyApplication
 * must already hold a context at that point.
 */
package it.pelralix.core.classes

import android.app.Activity
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import it.pelralix.core.CandyApplication
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.salesforce.SalesforceHelper

object FirebaseAnalyticsManager {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(CandyApplication.getAppContext())
    private const val KEY_person_account_id = "person_account_id"
    private const val KEY_user_registration_country = "user_registration_country"
    private const val KEY_app_name = "app_name"
    private const val KEY_sku = "sku"
    private const val KEY_serial = "serial"
    private const val KEY_isDemo = "is_demo"
    private const val KEY_type = "type"
    private const val KEY_promo_id = "promo_id"
    private const val KEY_promo_title = "promo_title"

    /**
     * Returns the object itself, so code written against an instance accessor reaches the same
     * singleton.
     */
    fun getInstance():FirebaseAnalyticsManager{
        return this
    }

    private fun getPersonAccountId():String{
        return SalesforceHelper.pesonAccountId()
    }

    private fun getCountry():String{
        val userdata = CandyDataManager.loadUserData(CandyApplication.getAppContext())
        // A null stored country falls back to "it", so "fr" gives "FR" and null gives "IT".
        return (userdata.country?:"it").uppercase()
    }

    private fun getAppName():String{
        // Checks isHoover before isRosieres, and uses the last value when neither flag is set.
        return if (CandyApplication.isHoover()) "wizard" else if (CandyApplication.isRosieres()) "e-picurien" else "simply-fi"
    }

    /**
     * Logs a SCREEN_VIEW event whose screen_name is prefixed "page_". Any exception raised while
     * building the bundle or logging is printed and swallowed, so analytics failures never reach
     * the caller.
     */
    fun logPage(className:String,screenName:String,serial:String?){
        try {
            val bundle = Bundle()
            bundle.putString("screen_name", "page_$screenName")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
            bundle.putString(KEY_person_account_id, getPersonAccountId())
            bundle.putString(KEY_user_registration_country, getCountry())
            bundle.putString(KEY_app_name, getAppName())
            bundle.putInt(KEY_isDemo, if (CandyApplication.isDemo()) 1 else 0)
            // A null serial or one shorter than 16 characters adds no appliance fields. For a
            // 16-character serial, sku is its first 8 characters.
            if (serial?.length?:0 >= 16) {
                bundle.putString(KEY_sku, serial?.subSequence(0, 8).toString())
                bundle.putString(KEY_serial, serial)
                bundle.putString(KEY_type, CandyDataManager.applianceTypeWithSerial(serial)?:"")
            }
            Log.d("params: ", bundle.toString())
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }
    fun logPage(activity: Activity,screenName: String,serial: String?){
        try {
            // simpleName is null for anonymous classes, so an empty class name is sent instead.
            logPage(activity::class.simpleName?:"",screenName,serial)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }
    fun logPage(fragment: Fragment,screenName: String,serial: String?){
        try {
            logPage(fragment::class.simpleName ?: "", screenName, serial)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The event name is prefixed "event_". Only the appliance type is added for long serials, and
     * each promo field is left out when it is null. There is no try/catch here, so failures in the
     * lookups propagate to the caller.
     */
    fun logEvent(eventName:String,serial:String?,promoId:String?=null,promoTitle:String?=null){
        val bundle = Bundle()
        bundle.putString(KEY_person_account_id, getPersonAccountId())
        bundle.putString(KEY_user_registration_country, getCountry())
        bundle.putString(KEY_app_name, getAppName())
        if (serial?.length?:0 >= 16) {
            var sku = serial?.subSequence(0, 8)
            var type = CandyDataManager.applianceTypeWithSerial(serial)?:""
            bundle.putString(KEY_type, type)
        }
        if (promoId!=null) bundle.putString(KEY_promo_id,promoId)
        if (promoTitle!=null) bundle.putString(KEY_promo_title,promoTitle)
        Log.d("params: event ", bundle.toString())
        firebaseAnalytics.logEvent("event_${eventName}", bundle)
    }
}
