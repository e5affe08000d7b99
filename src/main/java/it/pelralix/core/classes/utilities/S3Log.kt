/*
 * Uploads the app's daily log files for today and the eight days before, but only when some stored
 * appliance is a washer whose supportsZelig() returns true. uploadLogs gets an access token from
 * S3LogToken inside a coroutine. It builds a per-device suffix from deviceModel, getDeviceID and
 * the person account id, then submits each existing file to a single-thread executor, so uploads
 * run one at a time in submission order. getDeviceID prefers ANDROID_ID and falls back to a UUID
 * kept in private preferences.
 */
package it.pelralix.core.classes.utilities

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.Settings

import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyWasher
import it.pelralix.core.salesforce.SalesforceHelper
import it.pelralix.core.shared.extentions.minusDaysDate

import java.io.File
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class S3Log {
    companion object {
       /**
        * There is one worker thread shared by every uploadLogs call, so uploads from repeated
        * calls queue behind each other.
        */
       val ext: ExecutorService =  Executors.newSingleThreadExecutor()

        /**
         * Falls back in order: ANDROID_ID, then a UUID saved in preferences, then a fresh UUID.
         * The last one is not stored, so it can differ between calls.
         */
        internal fun getDeviceID(ctx:Context):String{
            try {
                val andID:String? = Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.ANDROID_ID)
                if (andID != null && andID.length > 0) return andID
            } catch (e:Exception){
                e.printStackTrace()
            }
            try {
                val prefs: SharedPreferences =
                    ctx.getSharedPreferences("LOG_PREF_KEY", Context.MODE_PRIVATE)
                val savedID = prefs.getString("LOG_ID_KEY", "")
                    if (savedID == null || savedID.length == 0) {
                        val newID = UUID.randomUUID().toString()
                        // commit writes synchronously, so the new id is persisted before it is
                        // returned.
                        prefs.edit().putString("LOG_ID_KEY", newID).commit()
                        return newID
                    } else return savedID
            } catch (e:Exception){
                e.printStackTrace()
            }
            return UUID.randomUUID().toString()
        }

        /**
         * Both parts are lower-cased and joined with "_", and an empty part becomes "unknown". For
         * example, "Acme" and "X-1" give "acme_x-1".
         */
        fun deviceModel():String{
            var manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
            if (manufacturer.length==0) manufacturer = "unknown"
            var modelname = Build.MODEL
            if (modelname == null || modelname.length == 0) modelname = "unknown"
            modelname = modelname.lowercase(Locale.getDefault())
            return manufacturer + "_" + modelname
        }

        fun uploadLogs(ctx:Context) {
            if (CandyDataManager.appliances == null) return
            for (a in CandyDataManager.appliances) {
                // Skips appliances that are not washers.
                val w = a as? CandyWasher ?: continue
                if (w.supportsZelig() == true) {
                    // The network work runs in a coroutine, so uploadLogs returns before any
                    // upload starts.
                    GlobalScope.async {
                        val token = S3LogToken.getAccessToken()
                        // Without a token nothing is uploaded for this call.
                        if (token==null) return@async
                        val suffix = deviceModel() + "_" + getDeviceID(ctx) + "_" + SalesforceHelper.pesonAccountId()
                        // Upload the log files of today and of the previous 8 days
                        for (i in 0..8) {
                            // i = 0 is today and i = 8 is eight days ago, so nine days are checked
                            // in total.
                            val date = DateTimeUtility.getNowYYYYMMDD(Date().minusDaysDate(i))
                            val fileName = Utility.logName(date)
                            val log = File(ctx.filesDir,fileName)
                            val uri = Uri.fromFile(log)
                            if (log.exists()) {
                                ext.submit {
                                    // Removes "candy_log.log" from the file name, keeps whatever
                                    // came before it, and appends the device suffix and ".log".
                                    var fName = uri.getLastPathSegment()?.replace("candy_log.log","") + suffix + ".log"
                                    S3LogToken.upload(token,fName,log)
                                }
                            }
                        }
                    }
                    // Stops after the first matching washer, so the logs are uploaded once, not
                    // once per washer.
                    break
                }
            }
        }
    }
}
