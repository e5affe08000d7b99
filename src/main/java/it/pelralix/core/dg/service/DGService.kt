/*
 * Decides whether a warranty-promotion screen should appear for an appliance serial, and records
 * that screen's state on the server and on the device. shouldDGActivityShowAndSave asks the server
 * for the serial's state through getStateFromServer. Only a "404" error leads to a check against
 * the list cached in gd_list.txt, which downloadGDList fills through success. A successful state
 * fetch stores the raw warranty JSON in shared preferences under a per-serial key.
 * shouldDGActivityShow later reads that JSON to check the user, the status and the age. No
 * eligibility check can pass until the list has been downloaded, because a missing file yields
 * null.
 */
package it.pelralix.core.dg.service

import android.content.Context
import android.util.Log
import com.alvaza.tdlibrary.utils.SharedPreferencesUtils
import com.google.gson.Gson
import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.DateTimeUtility
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.dg.model.DGPayload
import it.pelralix.core.dg.model.WarrantyObject
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.salesforce.SalesforceHelper
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

class DGService {
    interface DGListInterface {
        fun onSuccess(json: String)
        fun onFailure()
    }

    interface DGStateInterface {
        fun onSuccess(state: String)
        fun onFailure(withError: String)
    }

    companion object {
        const val DG_DATE_KEY = "DG_DATE_KEY"

        /**
         * Returns false in demo mode; otherwise it returns true at once, and the real answer
         * arrives later through delegate, where onSuccess means eligible.
         */
        @JvmStatic
        fun shouldDGActivityShowAndSave(ctx: Context, applianceType: String, serial: String, delegate: DGListInterface) : Boolean {
            if (CandyApplication.isDemo(ctx)) return false
            getStateFromServer(serial, ctx, object : DGStateInterface {
                override fun onSuccess(state: String) {
                    Log.d("DGService", "with Date $state")
                    // The server already holds a state for this serial, so the screen is not
                    // offered again; state here is the warranty date passed on by
                    // getStateFromServer.
                    delegate.onFailure()
                }

                override fun onFailure(withError: String) {
                    Log.d("DGService", "with error $withError")
                    // Only a missing state (404) makes the appliance a candidate
                    if (withError == "404") {
                        val applianceKeys = areCountryAndJsonCorrect(ctx)
                        if (applianceKeys == null) {
                            Log.d("DGService", "Not Eligible because of country")
                            delegate.onFailure()
                        }
                        else {
                            // For example, with keys "K1|K2" and an appliance key of "K2", the
                            // second piece matches, WARRANTYSHOWN is sent and the caller gets
                            // onSuccess("").
                            for (applianceKey in applianceKeys.split("|")) {
                                if (applianceKey == CandyAppliance.getApplianceKey(applianceType)) {
                                    // Nothing waits for this call; its result is only logged.
                                    setStateToServer(serial, ctx, DGState.WARRANTYSHOWN)
                                    Log.d("DGService", "Eligible with serial $serial")
                                    delegate.onSuccess("")
                                    return
                                }
                            }
                            Log.d("DGService", "Not Eligible because of appliance")
                            delegate.onFailure()
                        }
                    } else {
                        delegate.onFailure()
                    }
                }
            })
            return true
        }

        @JvmStatic
        fun saveDateInDevice(serial: String, date: String, ctx: Context) {
            // With serial "123" the key becomes "DG_DATE_KEY*123"; the value stored is the whole
            // warranty JSON, not just a date.
            SharedPreferencesUtils.putString(ctx, DG_DATE_KEY + "*" + serial, date)
        }

        @JvmStatic
        fun gatDateFromDevice(serial: String, ctx: Context) : String {
            // An empty result means nothing was stored for this serial, which shouldDGActivityShow
            // treats as not showable.
            return SharedPreferencesUtils.getString(ctx, DG_DATE_KEY + "*" + serial, "")
        }

        /**
         * Every early check must pass: the country list matches, stored JSON exists for this
         * serial, it belongs to the current account, and its status is still "warrantyShown".
         */
        @JvmStatic
        fun shouldDGActivityShow(serial: String, fromPromoButton: Boolean, ctx: Context) : Boolean {
            Log.d("DGService", "shouldDGActivityShow")
            if (areCountryAndJsonCorrect(ctx) == null) return false

            val lastDateString = gatDateFromDevice(serial, ctx)
            if (lastDateString == "") return false

            val warrantyObj = Gson().fromJson(lastDateString, WarrantyObject::class.java)
            if (!isSameUser(warrantyObj.warranty.sfUserID)) return false

            if (!isShowableStatus(warrantyObj.warranty.status)) return  false

            // 30 * 24 * 60 = 43200 minutes, that is, 30 days since the stored warranty date.
            val passed30Days = DateTimeUtility.arePassedTotMinsFromDate(30 * 24 * 60, warrantyObj.warranty.date)

            // The recall state is sent only on automatic display, not when the user opens the
            // screen from the promo button.
            if (passed30Days && !fromPromoButton) {
                setStateToServer(serial, ctx, DGState.RECALLVIEWSHOWN)
            }
            // Equivalent to fromPromoButton || passed30Days; after 10 days it is true only from
            // the promo button, and after 31 days it is true either way.
            return (fromPromoButton && !passed30Days) || passed30Days
        }

        // Returns the "|"-separated appliance keys for the user's country and the app brand,
        // taken from payload keys whose third and fourth "-" parts are country and brand
        fun areCountryAndJsonCorrect(ctx: Context) : String? {
            if (CandyApplication.isDemo(ctx)) return null
            val file = File("${ctx.filesDir.absolutePath}/gd_list.txt")
            if (!file.exists()) return null
            val payloadStr = file.bufferedReader().use { it.readText() }
            val payload = Gson().fromJson(payloadStr, DGPayload::class.java)
            val countryCode = CandyDataManager.loadUserData(ctx).country
            var applianceKeys: String? = null
            // A key such as "a-b-IT-Brand" splits into four parts; part 2 is compared with the
            // user's country and part 3 with the app brand, both ignoring case, and the first
            // match wins.
            for (e in payload.payload) {
                val dgCountryElem = e.key.split("-")
                if (dgCountryElem.count() != 4) continue
                if (dgCountryElem[3].lowercase() != CandyApplication.jwtBrand().lowercase()) continue
                if (dgCountryElem[2].lowercase() == countryCode.lowercase()) {
                    applianceKeys = e.value
                    break
                }
            }
            return applianceKeys
        }

        /**
         * Only "warrantyShown" returns true; every other status, known or unknown, hides the
         * screen.
         */
        fun isShowableStatus(status: String) : Boolean{
            return when(status) {
                "warrantyShown" -> true
                "websitePressed" -> false
                "phonePressed" -> false
                "notEligible" -> false
                "alreadyDone" -> false
                "recallViewShown" -> false
                else -> false
            }
        }

        fun isSameUser(user: String) : Boolean {
            return user == SalesforceHelper.pesonAccountId()
        }

        @JvmStatic
        fun getStateFromServer(serial: String, ctx: Context, delegate: DGStateInterface) {
            Log.d("DGService", "getStateFromServer")
            ConnectionManager.getDGState(ctx, object : DGStateInterface{
                override fun onSuccess(state: String) {
                    val warrantyObject  = Gson().fromJson(state, WarrantyObject::class.java)
                    // The delegate receives only the date; the full JSON is saved afterwards for
                    // shouldDGActivityShow to read.
                    delegate.onSuccess(warrantyObject.warranty.date)
                    saveDateInDevice(serial, state, ctx)
                    Log.d("DGService", "FINISHED WITH SUCCESS with serial $serial and ${warrantyObject.warranty.date}" +
                                " with status ${warrantyObject.warranty.status}")
                }

                override fun onFailure(withError: String) {
                    Log.d("DGService", "FAILED with serial $serial")
                    delegate.onFailure(withError)
                }
            }, serial)

        }

        /**
         * The caller gets no callback; the outcome is only logged.
         */
        fun setStateToServer(serial: String, ctx: Context, withState: DGState) {
            Log.d("DGService", "setStateToServer")
            ConnectionManager.setDGState(ctx, object : DGListInterface{
                override fun onSuccess(json: String) {
                    val warranty  = Gson().fromJson(json, WarrantyObject::class.java)
                    Log.d("DGService", "FINISHED WITH SUCCESS${warranty.warranty.date}")
                }

                override fun onFailure() {
                    Log.d("DGService", "FAILED")
                }
            }, serial, withState.value)
        }

        /**
         * Uses the application context, so it can run without an activity; demo mode skips the
         * download.
         */
        fun downloadGDList() {
            val ctx = CandyApplication.getAppContext()
            if (CandyApplication.isDemo(ctx)) return
            ConnectionManager.getDGList(ctx, object : DGListInterface{
                override fun onSuccess(json: String) {
                    success(json)
                    Log.d("DG_LIST_CALL", "FINISHED WITH SUCCESS")
                }
                override fun onFailure() {
                    Log.d("DG_LIST_CALL", "FAILED")
                }
            })
        }
        /**
         * FileWriter without append replaces any previous gd_list.txt contents; an IOException is
         * printed and then dropped.
         */
        fun success(json: String){
            try {
                val file = File("${CandyApplication.getAppContext().filesDir.absolutePath}/gd_list.txt")
                val fileWriter = FileWriter(file.absoluteFile)
                val bufferedWriter = BufferedWriter(fileWriter)
                bufferedWriter.write(json)
                bufferedWriter.close()
                println("GD Rewrited Done")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
