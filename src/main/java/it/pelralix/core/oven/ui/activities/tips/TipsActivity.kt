/*
 * Shows oven tips for one appliance. onCreate checks the ApplianceID extra and the appliance, then
 * parseResult downloads a tips JSON chosen by brand and by keep-heat support. Network callbacks
 * are posted to the UI thread. success parses the payload and caches it per appliance, while
 * failure falls back to the cached copy. Both paths end in loadCategories, which pushes a
 * TipsCategoriesFragment carrying the tip array as JSON.
 */
package it.pelralix.core.oven.ui.activities.tips

import it.pelralix.core.oven.StaticContent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TipsActivity : FragmentNavigationActivity() {

    companion object {

        /**
         * Preference key under which the last tips JSON is cached, scoped by appliance id.
         */
        val SAVEJSON = "34563435534"
    }

    lateinit var applianceID: String
    lateinit var mAppliance: CandyAppliance
    val TAG = javaClass.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish only schedules closing, so the return is what stops onCreate; an early exit
        // leaves mAppliance uninitialized, which is why parseResult must not run after it.
        applianceID = intent?.getStringExtra("ApplianceID") ?: run {
            finish()
            Log.e(TAG, "No Appliance Uid")
            return
        }

        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        mAppliance = CandyDataManager.getInstance(
            applicationContext
        ).getApplianceByUid(applianceID) ?: run {
            finish()
            Log.e(TAG, "No Appliance found for id $applianceID")
            return
        }

        parseResult()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * Items reach the fragment as a JSON string under CATEGORIELIST, which TipsCategoriesFragment
     * parses back into an array.
     */
    fun loadCategories(items: Array<TipItem>) {
        val fragment: Fragment = TipsCategoriesFragment()
        val bundle = Bundle()
        bundle.putString(TipsCategoriesFragment.CATEGORIELIST, Gson().toJson(items))
        fragment.arguments = bundle
        pushFragment(
            fragment,
            localized(R.string.WM_WASHING_TIPS).uppercase()
        )
    }

    /**
     * Rebuilds the categories from the cached JSON; any exception is swallowed, so nothing is
     * pushed and the screen shows no categories.
     */
    fun failure() {
        try {
            val json =
                Persistence.getPreferanceInfo(applianceID, SAVEJSON, baseContext)
            val result = GsonBuilder().create()
                .fromJson(json, TipResult::class.java)
            Persistence.setPreferanceInfo(
                applianceID, SAVEJSON, json,
                baseContext
            )
            loadCategories(result.Result)
        } catch (exc: Exception) {
        }
    }


    /**
     * The payload is cached only after Gson parses it; a parse error, or a null result such as
     * from an empty body, throws here and falls back to the cached copy.
     */
    fun success(json: String) {


        try {
            val result = GsonBuilder().create()
                .fromJson(json, TipResult::class.java)
            Persistence.setPreferanceInfo(
                applianceID, SAVEJSON, json,
                baseContext
            )
            loadCategories(result.Result)
        } catch (e: Exception) {
            failure()
        }
    }

    fun parseResult() {
        val brand =
            if (!CandyApplication.isCandy(applicationContext)) "hoover" else "candy"

        // This is the default file; ovens whose hasKeepHeat returns true get the keep-heat variant
        // instead.
        var url =
            StaticContent.url("https://tips-assets.example/statics/tips/oven/v1/$brand/tips.json")

        if (mAppliance is CandyOven) {
            if ((mAppliance as CandyOven).hasKeepHeat()) {
                url =
                    StaticContent.url("https://tips-assets.example/statics/tips/oven/v1/$brand/tipskeepheat.json")
            }
        }

        val request: okhttp3.Request = Request.Builder()
            .url(url)
            .build()
        // A new OkHttpClient is created for each call; enqueue runs the request off the main
        // thread.
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()

                // OkHttp calls back on a background thread, so fragment work is posted to the UI
                // thread.
                this@TipsActivity.runOnUiThread {

                    failure()
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {


                    this@TipsActivity.runOnUiThread { failure() }
                } else {
                    // The body is read here, off the UI thread; a null body becomes an empty
                    // string, which success hands on to failure.
                    val json = response.body?.string() ?: ""
                    this@TipsActivity.runOnUiThread { success(json) }
                }
            }



        })
    }
}
