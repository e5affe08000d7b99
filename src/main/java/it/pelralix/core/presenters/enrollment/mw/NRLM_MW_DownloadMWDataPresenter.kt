/*
 * Downloads an appliance type's static content (recipes, tips, product information, out-of-box
 * data and an image archive), stores it, and then registers a new appliance on the server,
 * reporting the outcome to a delegate. The work is a chain of callbacks: start checks the token,
 * then step0 to step4 each ask the server for a ZIP address, fetch and unzip it, and replace the
 * stored rows before calling the next step. downloadZIP unpacks the images and either ends the
 * chain (login mode) or goes on to step5 and step6. step5 checks that the model is not yet
 * registered and step6 creates the appliance, which is saved and refreshed before the delegate's
 * onCompleted. Any failure along the way ends the chain through failure() or the delegate's
 * onFailure.
 */
package it.pelralix.core.presenters.enrollment.mw

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Looper
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.FileAsyncHttpResponseHandler
import com.loopj.android.http.JsonHttpResponseHandler
import cz.msebera.android.httpclient.Header
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.NRLM_01_02_RegisterApplianceDataActivity
import it.pelralix.core.classes.utilities.CandyNetworkUtility
import it.pelralix.core.classes.utilities.DateTimeUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.connectionmanager.ApplianceCreationInterface
import it.pelralix.core.connectionmanager.Connection
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.datamanager.CandyDataManagerInterface
import it.pelralix.core.datamanager.room.AppDatabase
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyStaticAppliance
import it.pelralix.core.models.mw.CMWAccessory
import it.pelralix.core.models.mw.CMWCooking
import it.pelralix.core.models.mw.CMWOOB
import it.pelralix.core.models.mw.CMWRecipe
import it.pelralix.core.models.mw.CMWTip
import it.pelralix.core.models.st.STOOB
import it.pelralix.core.models.st.STProductInfo
import it.pelralix.core.models.st.STRecipe
import it.pelralix.core.models.st.STRecipeStep
import it.pelralix.core.models.st.STTip
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.shared.extentions.localized
import java.io.File
import java.util.Timer
import java.util.TimerTask
import org.json.JSONArray
import org.json.JSONObject

/**
 * Presenter for one appliance type; the delegate receives onCompleted or onFailure, and
 * appliance_type "microwave" selects the microwave parsers while any other value uses the generic
 * Gson and Room path.
 */
class NRLM_MW_DownloadMWDataPresenter(val ctx: Context, val appliance_type: String, private var delegate: StaticApplianceDowanloadInterface?)
    :
    CandyDataManagerInterface {

    /**
     * Set by start(fromLogin); when true the chain stops after the image archive is unpacked and
     * no appliance is checked or created.
     */
    private var forLogin = false

    /**
     * HTTP client handed to ConnectionManager.downloadZIP for the image archive; the other
     * downloads go through ConnectionManager.downloadStaticStep and Connection.
     */
    private val connectionManager = AsyncHttpClient()

    /**
     * Created only when ctx is an Activity, so every use goes through ?. and the chain runs
     * without a dialog for other contexts.
     */
    var progressDoalog: ProgressDialog? = null

    /**
     * Sets up a horizontal bar from 0 to 100; the steps move the primary bar in steps of 10 and
     * the ZIP download drives the secondary bar.
     */
    init {
        if (ctx is Activity) {
            progressDoalog = ProgressDialog(ctx)
            progressDoalog?.max = 100
            progressDoalog?.setMessage(localized(R.string.GEN_PLEASE_WAIT))
            progressDoalog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        }
    }

    /**
     * Drops the delegate so that callbacks arriving later through ?. no longer notify it.
     */
    fun onDestroy() {
        delegate = null
    }

    /**
     * Records the login mode before starting, so downloadZIP can pick complete() over step5.
     */
    fun start(fromLogin: Boolean) {
        this.forLogin = fromLogin
        this.start()
    }

    /**
     * Saves the created appliance and marks it ready on a Timer thread after a 500 ms delay, then
     * hands over to onApplianceSaved.
     */
    private fun saveApplianceInBG(appliance: CandyAppliance, context: Context) {
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {

                CandyDataManager.saveConfiguredAppliance(appliance, context)
                CandyDataManager.markApplianceReady(appliance, context)
                onApplianceSaved()
            }
        }
        timer.schedule(task, 500L)
    }

    /**
     * Registers this presenter for data manager notifications before asking for a refresh, so that
     * onRefreshCompleted is delivered to it and closes the enrollment.
     */
    internal fun onApplianceSaved() {
        val context = this.ctx
        Looper.getMainLooper().run {
            Utility.getSharedDataManager(context).registerForNotification(this@NRLM_MW_DownloadMWDataPresenter)
            Utility.getSharedDataManager(context).refreshConfiguredAppliances(this@NRLM_MW_DownloadMWDataPresenter)
        }
    }

    /**
     * Required by CandyDataManagerInterface; it does nothing here.
     */
    override fun dataReady() {

    }

    /**
     * Last step of a successful enrollment: it stops listening, marks the app as enrolled and
     * clears the enrolling, confirmed and not-ready flags, including the "confirmed.appliance"
     * flag that step6 has just set. The delegate must still be set here, because it is read with
     * !!.
     */
    override fun onRefreshCompleted() {
        val context = this.ctx
        Utility.getSharedDataManager(context).deregisterForNotification(this@NRLM_MW_DownloadMWDataPresenter)
        CandyDataManager.updateAppStatus("already.enrolled.something", context)
        CandyDataManager.removeStatus("enrolling.appliance", context)
        CandyDataManager.removeStatus("confirmed.appliance", context)
        CandyDataManager.removeStatus("not.ready.to.enroll.something", context)
        delegate!!.onCompleted()
    }

    /**
     * Entry point: shows the dialog and runs step0 only if CandyNetworkUtility.checkToken reports
     * a valid token; otherwise the unauthorized handler runs and no download starts.
     */
    fun start() {
        progressDoalog?.show()
        val context = this.ctx
        val self = this
        CandyNetworkUtility.checkToken(this.ctx, {
            self.step0()
        }) {
            CandyNetworkUtility.handleUnauthorized(context)
        }
    }


    /**
     * Fetches the descriptor for one static-content step and passes its body on as a string: text
     * and JSON object responses both reach success, while a null body and failures that carry JSON
     * give failure(null).
     */
    internal fun downloadStep(step: String, success: (String) -> Unit, failure: (Throwable?) -> Unit) {
        ConnectionManager.downloadStaticStep(step, ctx, object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseString: String?) {
                super.onSuccess(statusCode, headers, responseString)
                if (responseString != null) {
                    Looper.getMainLooper().run {
                        success(responseString)
                    }
                } else {
                    failure(null)
                }
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: JSONObject?) {
                super.onSuccess(statusCode, headers, response)
                // A JSON object is turned back into text so that callers parse every response the
                // same way.
                val responseString = response?.toString()
                if (responseString != null) {
                    Looper.getMainLooper().run {
                        success(responseString)
                    }
                } else {
                    failure(null)
                }
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: JSONArray?) {
                super.onSuccess(statusCode, headers, response)
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, throwable: Throwable, errorResponse: JSONArray?) {
                super.onFailure(statusCode, headers, throwable, errorResponse)
                failure(null)
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, throwable: Throwable, errorResponse: JSONObject?) {
                super.onFailure(statusCode, headers, throwable, errorResponse)
                failure(null)
            }

        })
    }

    /**
     * Downloads the archive at url as raw bytes, unzips it with Utility.unzip and passes the
     * resulting text to success; a download error goes to the presenter's failure().
     */
    fun readZip(step: String, url: String, success: (String) -> Unit, failure: (Throwable?) -> Unit) {
        Connection.get(url)
            .setSuccessBytes { data ->
                val response = Utility.unzip(data)
                Looper.getMainLooper().run {
                    success(response)
                }
            }.setFailure { error ->
                this@NRLM_MW_DownloadMWDataPresenter.failure()
            }
            .start()
    }

    /**
     * Shared error exit: closes the dialog and tells the delegate, if one is still set.
     */
    fun failure() {
        Looper.getMainLooper().run {
            progressDoalog?.dismiss()
            delegate?.onFailure()
        }
    }

    /**
     * Successful exit for login mode: closes the dialog and reports onCompleted without creating
     * an appliance.
     */
    fun complete() {
        Looper.getMainLooper().run {
            progressDoalog?.dismiss()
            delegate?.onCompleted()
        }
    }

    /**
     * Recipes step. The descriptor must hold a non-blank "url", otherwise the chain fails here;
     * the archive at that address holds the recipe records.
     */
    internal fun step0() {
        progressDoalog?.progress = 0
        val step = CandyStaticAppliance.recipesServerPath(appliance_type)
        val self = this
        this.downloadStep(step, { response ->
            val jsonObject = JsonParser().parse(response).asJsonObject
            var url = ""
            if (jsonObject.has("url")) {
                url = jsonObject["url"].asString
            }
            if (!url.isBlank()) {
                this.readZip(step, url, { response ->
                    try {
                        // Microwave recipes are parsed by CMWRecipe and stored through
                        // Persistence; any other type gets a JSON array stored in Room.
                        if (appliance_type.equals("microwave")) {
                            val records = CMWRecipe.fromJSON(response)
                            Persistence.insertRecipes(records.toList(), ctx)
                        } else {
                            val jArray = JsonParser().parse(response).asJsonArray

                            // Only fields marked with Gson's @Expose are read from each recipe
                            // object.
                            val gson = GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create();

                            // Removes the existing recipes and recipe steps of this type before
                            // inserting, so each run replaces the stored content.
                            AppDatabase.getInstance().stRecipeDao().deleteAll(appliance_type)
                            AppDatabase.getInstance().stRecipeStepDao().deleteAll(appliance_type)

                            // Each array element wraps the recipe under the key given by
                            // recipesInJSON; the same object also holds a "steps" array of plain
                            // strings.
                            jArray.forEach { el ->

                                val obj = el.asJsonObject.get(CandyStaticAppliance.recipesInJSON(appliance_type))
                                val entity = gson.fromJson(obj.toString(), object : TypeToken<STRecipe>() {}.type) as STRecipe
                                entity.appliance_type = appliance_type

                                AppDatabase.getInstance().stRecipeDao().insert(entity)

                                // Step positions start at 1 and follow array order; for steps
                                // ["Heat","Serve"] the rows get positions 1 and 2, both linked to
                                // the recipe through its guid.
                                var stepNumber = 1
                                obj.asJsonObject.get("steps").asJsonArray.forEach { el2 ->

                                    val step = STRecipeStep()
                                    step.recipe_server_id = entity.guid
                                    step.position = stepNumber
                                    step.description = el2.asString
                                    stepNumber++
                                    step.appliance_type = appliance_type
                                    AppDatabase.getInstance().stRecipeStepDao().insert(step)
                                }
                            }
                        }
                        // Reached only after every record is stored; any parsing or database
                        // exception goes to the catch block and stops the chain.
                        self.step1()
                    } catch (e: Exception) {
                        self.failure()
                    }
                }, {
                    self.failure()

                })
            } else {
                self.failure()
            }
        }, {
            self.failure()

        })
    }

    /**
     * Tips step, built like step0: fetch the descriptor, download and unzip its "url" archive,
     * store the tips, then continue with step2.
     */
    internal fun step1() {
        Looper.getMainLooper().run {
            progressDoalog?.progress = 10

        }
        val step = CandyStaticAppliance.tipsServerPath(appliance_type)
        val self = this
        this.downloadStep(step, { response ->

            val jsonObject = JsonParser().parse(response).asJsonObject
            // Unlike step0, this reads "url" without checking that it is present.
            val url = jsonObject["url"].asString
            self.readZip(CandyStaticAppliance.tipsServerPath(appliance_type), url, { response ->
                try {
                    if (appliance_type.equals("microwave")) {
                        val records = CMWTip.fromJSON(response)
                        Persistence.insertTips(records.toList(), ctx)
                    } else {
                        val jArray = JsonParser().parse(response).asJsonArray
                        val gson = GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create()

                        // Clears this type's tips before the new ones are inserted.
                        AppDatabase.getInstance().stTipDao().deleteAll(appliance_type)

                        // Each element holds the tip under the key given by tipsInJSON, and that
                        // value is mapped to STTip.
                        jArray.forEach { el ->
                            val entity = gson.fromJson(el.asJsonObject.get(CandyStaticAppliance.tipsInJSON(appliance_type)).toString(), object : TypeToken<STTip>() {}.type) as STTip
                            entity.appliance_type = appliance_type
                            AppDatabase.getInstance().stTipDao().insert(entity)

                        }
                    }
                    self.step2()
                } catch (e: Exception) {
                    self.failure()

                }

            }, {
                self.failure()

            })

        }, {
            self.failure()

        })
    }

    /**
     * Product information step; for the microwave the stored records depend on the brand, and
     * other types use the STProductInfo table.
     */
    internal fun step2() {
        Looper.getMainLooper().run {
            progressDoalog?.progress = 20
        }
        val step = CandyStaticAppliance.productInfoServerPath(appliance_type)
        val self = this
        this.downloadStep(step, { response ->
            val jsonObject = JsonParser().parse(response).asJsonObject
            val url = jsonObject["url"].asString
            self.readZip(CandyStaticAppliance.productInfoServerPath(appliance_type), url, { response ->
                try {
                    if (appliance_type.equals("microwave")) {
                        // For a microwave, a Hoover build stores accessories while any other build
                        // stores cooking records.
                        if (CandyApplication.isHoover()) {
                            val records = CMWAccessory.fromJSON(response)
                            Persistence.insertAccessories(records.toList(), ctx)
                        } else {
                            val records = CMWCooking.fromJSON(response)
                            Persistence.insertCookings(records.toList(), ctx)
                        }
                    } else {
                        val jArray = JsonParser().parse(response).asJsonArray
                        val gson = GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create()

                        // Clears this type's product information before inserting the new rows.
                        AppDatabase.getInstance().stProductInfoDao().deleteAll(appliance_type)

                        jArray.forEach { el ->
                            val entity = gson.fromJson(el.asJsonObject.get(CandyStaticAppliance.productInfoInJSON(appliance_type)).toString(), object : TypeToken<STProductInfo>() {}.type) as STProductInfo
                            entity.appliance_type = appliance_type
                            AppDatabase.getInstance().stProductInfoDao().insert(entity)
                        }
                    }
                    self.step3()
                } catch (e: Exception) {
                    self.failure()

                }
            }, {
                self.failure()

            })

        }, {
            self.failure()

        })
    }

    /**
     * Out-of-box step: replaces the stored OOB records for this type, then moves on to the image
     * archive.
     */
    internal fun step3() {
        Looper.getMainLooper().run {
            progressDoalog?.progress = 30
        }
        val step = CandyStaticAppliance.oobServerPath(appliance_type)
        val self = this
        this.downloadStep(step, { response ->
            val jsonObject = JsonParser().parse(response).asJsonObject
            val url = jsonObject["url"].asString
            self.readZip(CandyStaticAppliance.oobServerPath(appliance_type), url, { response ->
                try {
                    if (appliance_type.equals("microwave")) {
                        val records = CMWOOB.fromJSON(response)
                        Persistence.insertOOBS(records.toList(), ctx)
                    } else {
                        val jArray = JsonParser().parse(response).asJsonArray
                        val gson = GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create()

                        // Clears this type's OOB rows before inserting the new ones.
                        AppDatabase.getInstance().stOobDao().deleteAll(appliance_type)

                        // Each element holds the record under the key given by oobInJSON, mapped
                        // to STOOB.
                        jArray.forEach { el ->
                            val entity = gson.fromJson(el.asJsonObject.get(CandyStaticAppliance.oobInJSON(appliance_type)).toString(), object : TypeToken<STOOB>() {}.type) as STOOB
                            entity.appliance_type = appliance_type
                            AppDatabase.getInstance().stOobDao().insert(entity)
                        }
                    }
                    self.step4()
                } catch (e: Exception) {
                    self.failure()

                }

            }, {
                self.failure()

            })

        }, {
            self.failure()

        })
    }

    /**
     * Image step: the descriptor gives the archive address under "zip", not "url", and the file
     * download is handed to downloadZIP.
     */
    internal fun step4() {
        Looper.getMainLooper().run {
            progressDoalog?.progress = 40
        }
        val step = CandyStaticAppliance.imagesUrlServerPath(appliance_type)
        val self = this
        this.downloadStep(step, { response ->

            try {
                val jsonObject = JsonParser().parse(response).asJsonObject
                val gson = GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
                // A missing "zip" field throws here and is turned into failure() by the catch
                // block.
                val url = jsonObject["zip"].asString

                self.downloadZIP(url)

            } catch (e: Exception) {
                self.failure()

            }
        }, {
            self.failure()

        })
    }


    /**
     * Downloads the image archive to a file through FileAsyncHttpResponseHandler and unpacks it
     * into the appliance type's image folder.
     */
    fun downloadZIP(url: String) {
        Looper.getMainLooper().run {
            progressDoalog?.progress = 50
        }
        val manager = this.connectionManager
        val context = this.ctx
        val self = this
        ConnectionManager.downloadZIP(manager, url, object : FileAsyncHttpResponseHandler(context) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, file: File?) {
                try {
                    // The target folder is deleted if it exists and created again before the
                    // archive is unpacked into it.
                    val path = CandyStaticAppliance.imagesPath(self.appliance_type, self.ctx)
                    val fileDir = File(path)
                    if (fileDir.exists()) {
                        fileDir.delete()
                    }
                    fileDir.mkdir()

                    if (file == null) {
                        self.failure()
                    } else {
                        // Utility.unpackZip returning false counts as a failure; on true the flow
                        // ends in login mode or goes on to register the appliance.
                        if (!Utility.unpackZip(file, path)) {
                            self.failure()
                        } else {
                            if (self.forLogin) {
                                self.complete()
                            } else {
                                self.step5()
                            }
                        }
                    }

                } catch (e: Exception) {
                    self.failure()
                }
            }

            // A failed download runs step4 again, which asks for a new archive address and
            // downloads it once more, with no limit on the number of tries.
            override fun onFailure(statusCode: Int, headers: Array<out Header>?, throwable: Throwable?, file: File?) {

                self.step4()
            }

            override fun onProgress(bytesWritten: Long, totalSize: Long) {
                super.onProgress(bytesWritten, totalSize)
                // Percentage of the archive received: 512 of 2048 bytes gives 0.25 × 100 = 25. The
                // division is in float, so a zero totalSize gives NaN (0 after toInt) or Infinity
                // (Int.MAX_VALUE).
                val percent = (bytesWritten.toFloat() / totalSize * 100.0).toInt()
                Looper.getMainLooper().run {
                    self.progressDoalog?.secondaryProgress = percent
                }

            }
        })
    }

    /**
     * This method will check the existence of an appliance into the remote database
     */
    fun step5() {
        Looper.getMainLooper().run {
            progressDoalog?.secondaryProgress = 60
        }
        // The check uses the model kept in the enrollment data; "none" is passed as the second
        // argument.
        ConnectionManager.checkExistingApplianceWithModelConn(CandyDataManager.getEnrollmentTempModel(ctx),
            "none",
            ctx, object : ApplianceCreationInterface {

                override fun onApplianceUpdateFail(throwable: Throwable?, errorResponse: JSONObject?) {
                    failure()
                }

                override fun onApplianceCreationSuccess(appliance: CandyAppliance?) {
                    TODO("not implemented")

                }

                override fun onApplianceExistanceFail(e: Throwable?, obj: JSONObject?) {

                    val sadi = delegate
                    sadi?.onFailure()
                }

                override fun onApplianceCreationFailure(e: Throwable?, obj: JSONObject?) {
                    failure()
                }

                // A null result means no appliance with this model exists yet, so creation goes
                // ahead; an existing appliance ends the chain with failure().
                override fun onApplianceExistanceSuccess(appliance: CandyAppliance?) {
                    if (appliance == null) {
                        step6()
                    } else {
                        failure()
                    }
                }

                override fun onApplianceUpdateSuccess(appliance: CandyAppliance?) {
                    TODO("not implemented")
                }
            })
    }

    /**
     * Registers the appliance on the server using the stored enrollment serial, empty values for
     * the remaining fields, "0", and a date built from the "enroll.dg.date" NFC extra info.
     */
    fun step6() {

        Looper.getMainLooper().run {
            progressDoalog?.secondaryProgress = 70
        }
        ConnectionManager.createNewApplianceWithSerial(CandyDataManager.getEnrollmentTempSerial(ctx),
            "",
            "",
            "",
            "",
            "0",
            "",
            NRLM_01_02_RegisterApplianceDataActivity.getDateForServer(DateTimeUtility.getDateYYYYMMDD(Persistence.getNFCExtraInfo("enroll.dg.date", ctx))),
            ctx, object : ApplianceCreationInterface {

                override fun onApplianceExistanceFail(e: Throwable?, obj: JSONObject?) {
                    failure()
                }

                override fun onApplianceExistanceSuccess(appliance: CandyAppliance?) {
                    TODO("not implemented")
                }

                override fun onApplianceUpdateFail(throwable: Throwable?, errorResponse: JSONObject?) {
                    failure()
                }

                override fun onApplianceCreationFailure(e: Throwable?, obj: JSONObject?) {
                    val sadi = delegate
                    sadi?.onFailure()
                }

                override fun onApplianceUpdateSuccess(appliance: CandyAppliance?) {
                    TODO("not implemented")
                }

                override fun onApplianceCreationSuccess(appliance: CandyAppliance?) {

                    if (appliance == null) {
                        failure()
                    } else {
                        // Marks the appliance as confirmed and takes the model from the enrollment
                        // extra info; the network address, key and Wi-Fi fields are left empty
                        // with security "0".
                        CandyDataManager.updateAppStatus("confirmed.appliance", ctx)
                        appliance.model = Persistence.getExtraInfo("enrollment.data.model", ctx)
                        appliance.ipAddress = ""
                        appliance.macAddress = ""
                        appliance.encryptionKey = ""
                        appliance.ssid = ""
                        appliance.ssid_password = ""
                        appliance.security = "0"

                        // Stores the server-assigned uid as the enrollment's temporary UID before
                        // the background save; completion is reported later through
                        // onRefreshCompleted.
                        CandyDataManager.setEnrollmentTempUID(appliance.uid, ctx)
                        saveApplianceInBG(appliance, ctx)
                    }
                }
            })
    }
}
