/*
 * Runs the steps that follow sign-in. It waits for the Salesforce RestClient handed to onResume,
 * finishes the Salesforce login and wipes local appliance and persisted data. It then fetches the
 * user profile and the enrolled appliances. Control moves through callbacks: onDataUserSuccess
 * saves the user and requests appliances, and onEnrolledAppliancesDownloaded saves them and fills
 * a queue that downloadNext drains one appliance at a time, each download calling downloadNext
 * again when it ends. When the queue is empty, error codes are downloaded, configured appliances
 * are refreshed and onRefreshCompleted opens HomeActivity. One progress dialog, held in a field,
 * is updated at every stage.
 */
package it.pelralix.core.activities.outofthebox.login

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.ui.SalesforceActivity

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.outofthebox.OOTB_03_WelcomeActivity
import it.pelralix.core.activities.outofthebox.OOTB_03_WelcomeActivityPhone
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.connectionmanager.AuthUserDataInterface
import it.pelralix.core.connectionmanager.CandyUserData
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.datamanager.CandyCacheDataManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.datamanager.CandyDataManagerInterface
import it.pelralix.core.datamanager.CandyErrorDataManager
import it.pelralix.core.home.ui.HomeActivity
import it.pelralix.core.interfaces.AuthUserAppliancesInterface
import it.pelralix.core.interfaces.CandyErrorDataManagerNotifiable
import it.pelralix.core.interfaces.CandyNFCProgramsDownloadInterface
import it.pelralix.core.managers.CandyDownloadableProgramsManager
import it.pelralix.core.managers.CandyPreferencesManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyNFCDishWasher
import it.pelralix.core.models.appliances.CandyWasherNFC
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.presenters.enrollment.mw.NRLM_MW_DownloadMWDataPresenter
import it.pelralix.core.presenters.enrollment.mw.StaticApplianceDowanloadInterface
import it.pelralix.core.receivers.HmsNotificationService
import it.pelralix.core.receivers.PushNotificationService
import it.pelralix.core.salesforce.SalesforceHelper
import it.pelralix.core.shared.extentions.localized

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

/**
 * Implements the callback interfaces so the activity itself can be passed as the listener to
 * ConnectionManager, the shared data manager and the shared error manager.
 */
open class OOTB_01_PostLoginActivity : SalesforceActivity() , AuthUserDataInterface, AuthUserAppliancesInterface,
    CandyDataManagerInterface, CandyErrorDataManagerNotifiable {

    /**
     * Bridges the SDK's onResume(client) callback into the Rx chain built in onCreate; a
     * PublishSubject does not replay, so the subscription made in onCreate must exist before
     * onResume emits.
     */
    private val restClientSubject = PublishSubject.create<RestClient>()
    /**
     * Holds the login chain's subscription so onDestroy can cut it and stop its callbacks from
     * reaching a destroyed activity.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private var userData: CandyUserData? = null
    private var avatarUrl: String? = null
    /**
     * Copied from userHasAppliance in completeLogin; decides whether completeLoginPart2 records
     * the "already.enrolled.something" status.
     */
    private var appliancesFound = false
    private var progress: ProgressDialog? = null
    /**
     * Queue drained by downloadNext; saveAppliancesAndProceed must set it first, or the non-null
     * assertions in downloadNext throw.
     */
    private var tempApplianceToDownload: ArrayList<CandyAppliance>? = null
    /**
     * True when at least one appliance was downloaded; passed to completeLogin once error codes
     * are ready.
     */
    private var userHasAppliance = false

    companion object {
        private const val TAG = "OOTB_01_PostLogin"
    }

    /**
     * The user-data request failed; the popup's button logs the user out.
     */
    override fun onDataUserFailure(e: Throwable?, errorResponse: JSONObject?) {
        e?.printStackTrace()
        showErrorDialog()
    }

    /**
     * Clears the deprecated-login warning flag before continuing with the shared success path.
     */
    override fun onDataUserSuccess(userData: CandyUserData, response: JSONObject) {
        CandyPreferencesManager.putBoolean("WARNING_DEPRECATED_LOGIN", false)

        postDataUserSuccess(userData)
    }

    override fun onEnrolledAppliancesDownloaded(downloadedAppliances: ArrayList<CandyAppliance>) {
        // The TimerTask runs on the Timer's own thread after 200 ms, not on the UI thread, which
        // is why downloadNext re-posts itself to the main looper.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                saveAppliancesAndProceed(downloadedAppliances)
            }
        }, 200)
    }

    /**
     * No appliances came back: the user is marked logged and sent home directly, skipping program
     * and error-code downloads.
     */
    override fun onEnrolledAppliancesNotDownloaded() {
        CandyUIUtility.hideWaitProgress(this@OOTB_01_PostLoginActivity, progress)

        CandyDataManager.updateAppStatus("user.logged", CandyApplication.getAppContext())

        gotoHome()
    }

    /**
     * Last step of the chain started in completeLoginPart2; deregistering first stops the shared
     * data manager from calling back into this finishing activity.
     */
    override fun onRefreshCompleted() {
        Utility.getSharedDataManager(this).deregisterForNotification(this)
        loginCompletedWithAppliance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUI()

        CandyAnalyticsManager.getInstance().logPage("login")

        // Takes only the first RestClient, completes the Salesforce login with it, then wipes
        // local data; work runs on the io scheduler and results arrive on the main thread.
        compositeDisposable.add(
            restClientSubject
                .firstOrError()
                .flatMapCompletable {
                    SalesforceHelper.completeSalesforceLogin( it )
                }
                .andThen(prepareAppForDataDownload())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe fires when onCreate subscribes, so the progress dialog shows
                    // while the chain is still waiting for the client.
                    runOnUiThread {
                        progress = CandyUIUtility.showWaitProgress(this, getString(R.string.LOG_IN_STARTED))
                        progress?.show()
                    }
                }.subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        // The user-data request is sent before push-token registration starts.
                        onSalesForceLoginCompleted()
                        startServiceNotification()
                    }

                    override fun onError(e: Throwable) {
                        Log.e(TAG, "error while completing Salesforce login", e)
                        showErrorDialog()
                    }

                })
        )
    }

    override fun onResume(client: RestClient) {
        // Later calls still emit, but firstOrError has already taken its value, so login runs only
        // once per activity.
        restClientSubject.onNext(client)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no pending login callback touches the activity during
        // teardown.
        compositeDisposable.dispose()

        super.onDestroy()
    }

    private fun initUI() {
        // Phones are locked to portrait and other devices to landscape.
        requestedOrientation = if (Utility.isPhone(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun showErrorDialog() {
        // The progress dialog is hidden right after the popup appears; logout happens only when
        // its button is pressed.
        CandyUIUtility.showNaivePopup(R.string.AUTH_FAILED_AUTHENTICATION_TITLE.localized(), R.string.AUTH_FAILED_AUTHENTICATION_TITLE.localized(), R.string.GEN_OK.localized(), this) {
            SalesforceHelper.logout(this)
        }
        CandyUIUtility.hideWaitProgress(this, progress)
    }

    /**
     * Completable.create runs its body at subscription time, here on the io thread after the
     * Salesforce login completes; it removes appliances, flash values and persisted data from any
     * earlier session.
     */
    private fun prepareAppForDataDownload() = Completable.create { emitter ->
        CandyDataManager.terminateAppliances()
        CandyDataManager.clearFlashValues(CandyApplication.getAppContext())

        Persistence.clearForLogout(CandyApplication.getAppContext())

        emitter.onComplete()
    }

    private fun onSalesForceLoginCompleted() {

        CandyUIUtility.hideKeyboard(this@OOTB_01_PostLoginActivity)

        CandyUIUtility.updateWaitProgress(getString(R.string.LOG_IN_DOWNLOAD_USER), progress, this@OOTB_01_PostLoginActivity)

        // The JWT from the finished Salesforce session authorises the user request, whose result
        // comes back through onDataUserSuccess or onDataUserFailure.
        val jwt = SalesforceHelper.getJWT()

        Log.d(TAG, "onSalesForceLoginCompleted JWT received")

        ConnectionManager.requestUserData(jwt, false, CandyApplication.getAppContext(), this)
    }

    private fun startServiceNotification() {

        // A null check result means no push registration at all; true picks the Google push
        // service and false the HMS one.
        if( CandyApplication.isPlayServicesInstalled() == null ) return

        if (CandyApplication.isPlayServicesInstalled()) {
            val notificationService = PushNotificationService()
            notificationService.getTokenAndRegisterOrUnregister(true, object : PushNotificationService.PushNotificationInterface {
                override fun onSuccess() {
                    Log.d("CandyApplication", "register token successful")
                }
                override fun onFailure(error: String) {
                    Log.d("CandyApplication", "register token successful")
                }
            })
        } else {
            val notificationService = HmsNotificationService()
            notificationService.getTokenAndRegisterOrUnregister(true, object : PushNotificationService.PushNotificationInterface {
                override fun onSuccess() {
                    Log.d("CandyApplication", "register token successful")
                }
                override fun onFailure(error: String) {
                    Log.d("CandyApplication", "register token successful")
                }
            })
        }
    }

    override fun onEnrolledApplianceDownloaded(ithCandyAppliance: CandyAppliance) {

    }

    // ***********************************************************
    // LOGIN REQUEST - SHARED PART
    // ***********************************************************
    private fun postDataUserSuccess( userData: CandyUserData ) {
        this.userData = SalesforceHelper.fillCandyUserData(userData)

        Log.d(TAG, "postDataUserSuccess email = ${userData.email}"+ " uid = ${userData.uid}")
        // The cache is keyed to this user's email and uid before the user data is saved.
        CandyCacheDataManager.getInstance(CandyApplication.getAppContext()).initKey(userData.email, userData.uid)

        CandyDataManager.saveUserData(userData, CandyApplication.getAppContext())

        CandyUIUtility.updateWaitProgress(getString(R.string.LOG_IN_DOWNLOAD_APPLIANCES), progress, this@OOTB_01_PostLoginActivity)

        // Results come back through onEnrolledAppliancesDownloaded or
        // onEnrolledAppliancesNotDownloaded.
        ConnectionManager.downloadEnrolledAppliances(this@OOTB_01_PostLoginActivity, this)

        val mainHandler = Handler(Looper.getMainLooper())

        // Posted to the main looper, the OnLogin broadcast goes out after this method returns; an
        // exception from sending is only printed and does not stop the login.
        mainHandler.post {
            try {
                val i = Intent(CandyUserData.NotificationType.OnLogin.toString())
                LocalBroadcastManager.getInstance(CandyApplication.getAppContext())
                    .sendBroadcast(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Saves every appliance and marks it ready, updating progress with counter and size; with 3
     * appliances the text shows 1 and 3, then 2 and 3, then 3 and 3. A null list is treated as
     * empty.
     */
    private fun saveAppliancesAndProceed( appliances: ArrayList<CandyAppliance>? ) {

        val downloadedAppliances = appliances ?: ArrayList()

        // The same list object becomes the download queue, so downloadNext removes items from it.
        tempApplianceToDownload = downloadedAppliances

        val size = downloadedAppliances.size
        var counter = 1
        for (appliance in downloadedAppliances) {
            CandyUIUtility.updateWaitProgress(
                    CandyStringUtility.internationalize(this, R.string.LOG_IN_SAVING_APPLIANCES, counter.toString(), size.toString()),
                    progress,
                    this@OOTB_01_PostLoginActivity)

            CandyDataManager.saveConfiguredAppliance(appliance, this)
            CandyDataManager.markApplianceReady(appliance, this)

            counter++
        }

        userHasAppliance = downloadedAppliances.size > 0

        downloadNext()
    }

    /**
     * Takes the head of the queue and picks a download by type, checking in this order:
     * CandyWasherNFC, static resources, CandyNFCDishWasher, then dual. Every branch's completion
     * and failure callbacks call downloadNext again, so appliances are handled one after another;
     * an empty queue starts the final error-code download with false, which leads to onErrorReady.
     */
    fun downloadNext(){
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread {
                downloadNext()
            }
        } else {
            if (tempApplianceToDownload!!.size==0) {
                downloadErrorCodes(false)
                return
            }
            val appliance = tempApplianceToDownload!![0]
            tempApplianceToDownload!!.remove(appliance)
            if (appliance is CandyWasherNFC) {
                // For an NFC washer, the NFC error codes are requested alongside the programs,
                // besides the final request made with false once the queue empties.
                downloadErrorCodes(true)
                downloadNFCStorablePrograms(appliance)
            } else if (appliance.applianceDownloadStaticResources()) {
                downloadStaticData(appliance)
            } else if (appliance is CandyNFCDishWasher ){
                downloadDWNFC(appliance)
            }else if(CandyAppliance.isDual(appliance)){
                val dualtechAppliancesToDownload = ArrayList<CandyAppliance>()
                for(app in tempApplianceToDownload!!){
                    if(app.isDual()){
                        dualtechAppliancesToDownload.add(app)
                    }
                }
                tempApplianceToDownload!!.removeAll(dualtechAppliancesToDownload)
                dualtechAppliancesToDownload.add(appliance)
                CandyUIUtility.updateWaitProgress(getString(R.string.NFC_DOWNLOAD_NFC_PROGRAMS), progress, this@OOTB_01_PostLoginActivity)
                downloadDTDownloadablePrograms(dualtechAppliancesToDownload)
            } else {
                // Nothing to download for this type; since this branch runs on the UI thread,
                // runOnUiThread executes downloadNext at once.
                runOnUiThread { downloadNext() }
            }
        }
    }

    private fun downloadDTDownloadablePrograms(dualtechApplianceToDownload: ArrayList<CandyAppliance>) {
        CandyDownloadableProgramsManager.sharedManager().downloadDTDownloadableProgs(this@OOTB_01_PostLoginActivity , dualtechApplianceToDownload) {
            downloadNext()
        }
    }

    private fun downloadDWNFC(appl: CandyAppliance) {
        CandyDownloadableProgramsManager.sharedManager().downloadDWDownloadableProgs(appl, appl.uid) {
            downloadNext()
        }
    }

    private fun downloadStaticData(appliance: CandyAppliance){

        val sadi = object : StaticApplianceDowanloadInterface {
            override fun onCompleted() {
                runOnUiThread {
                    downloadNext()
                }
            }

            override fun onFailure() {
                runOnUiThread {
                    downloadNext()
                }
            }
        }
        // Completion and failure both move on to the next appliance; appliance.type must be
        // non-null here.
        NRLM_MW_DownloadMWDataPresenter(this, appliance.type!!, sadi).start(true)
    }


    private fun downloadNFCStorablePrograms(finalNfcAppl: CandyAppliance) {
        // The market string is chosen from the app's brand and sent with the interface type to the
        // NFC program request.
        val brand = CandyApplication.getBrand(applicationContext)
        val market = if (CandyApplication.isCandy(brand))
            "candy"
        else if (CandyApplication.isHoover(brand))
            "hoover"
        else if (CandyApplication.isJinling(brand))
            "jinling"
        else
            ""
        val macro = finalNfcAppl.interfaceType

        // NFC washers download the programs of the plain washer product type
        val productType = finalNfcAppl.productType
        // Matching ignores case, so "Washer-NFC" also becomes "washer"; any other product type
        // passes through unchanged.
        val productTypeDownload = if (productType.equals("washer-nfc", ignoreCase = true)) "washer" else productType

        CandyUIUtility.updateWaitProgress(getString(R.string.NFC_DOWNLOAD_NFC_PROGRAMS), progress, this@OOTB_01_PostLoginActivity)
        // Each success callback stores its own kind of program list under the appliance uid and
        // then advances the queue; a failure only advances it, hopping to the UI thread first.
        ConnectionManager.downloadNFCPrograms(market, macro, productTypeDownload, applicationContext, object : CandyNFCProgramsDownloadInterface {
            override fun onProgramsDownloaded(result: List<CandyWasherNFCStorableProgram>) {
                val uid = finalNfcAppl.uid
                val productType = finalNfcAppl.productType
                Persistence.insertNFCStorablePrograms(result, applicationContext, uid, productType)
                downloadNext()
            }

            override fun onStorableProgramsDownloaded(result: List<CandyNFCStorableProgram>) {
                val uid = finalNfcAppl.uid
                val productType = finalNfcAppl.productType
                Persistence.insertNFCStorableExtendedPrograms(result, applicationContext, uid, productType)
                downloadNext()
            }

            override fun onFatStorableProgramsDownloaded(result: List<CandyWasherNFCStorableProgram>) {
                val uid = finalNfcAppl.uid
                Persistence.insertNFCFATStorablePrograms(result, applicationContext, uid)
                downloadNext()
            }

            override fun onProgramsDownloadFail(throwable: Throwable) {
                runOnUiThread {
                    downloadNext()
                }
            }
        })
    }

    private fun downloadErrorCodes(isWasherNFC: Boolean) {

        CandyUIUtility.updateWaitProgress(getString(R.string.DOWNLOAD_ERROR_DATA), progress, this@OOTB_01_PostLoginActivity)

        // Registering before downloadErrors ensures onParsed and onErrorReady reach this activity.
        val errorManager: CandyErrorDataManager = Utility.getApplication( this ).getSharedErrorManager(applicationContext)
        errorManager.registerForNotification( this )
        errorManager.downloadErrors(isWasherNFC)
    }

    override fun onErrorReady() {

        val errorManager: CandyErrorDataManager = Utility.getApplication( this ).getSharedErrorManager(applicationContext)
        // Deregistered before completing login so later error-manager notifications do not reach
        // this activity.
        errorManager.deregisterForNotification( this )

        completeLogin(userHasAppliance)
    }

    override fun onParsed(tot: Int, on: Int) {
        runOnUiThread {
            // The division is done in Float before scaling and truncating: tot 30 and on 120 give
            // 25. With on zero, a positive tot gives Infinity, which toInt turns into
            // Int.MAX_VALUE, and a zero tot gives NaN, which becomes 0.
            val percentage = ((tot / on.toFloat()) * 100).toInt()

            CandyUIUtility.updateWaitProgress(CandyStringUtility.internationalize(this@OOTB_01_PostLoginActivity, R.string.LOG_IN_SAVING_ERRORS, percentage.toString()), progress, this@OOTB_01_PostLoginActivity)
        }
    }

    // ***********************************************************
    // LOGIN COMPLETION
    // ***********************************************************
    private fun completeLogin( appliancesAvailable: Boolean ) {
        Log.e(TAG, "completeLogin")

        appliancesFound = appliancesAvailable

        // With no avatar URL the login goes straight to completeLoginPart2; otherwise the avatar
        // is downloaded first and the same method follows.
        if( avatarUrl == null || avatarUrl!!.isEmpty() ) {
            completeLoginPart2()
        } else {
            runOnUiThread { downloadAvatar(avatarUrl!!) }
        }
    }

    private fun downloadAvatar( avatarUrl: String ) {
        Log.e(TAG, "downloadAvatar")

        // completeLoginPart2 is passed as the lambda that continues the login after the avatar
        // request.
        ConnectionManager.downloadAvatar( avatarUrl, {completeLoginPart2()}, this )
    }

    /**
     * Records the logged status, and the enrolled status when appliances were found, then
     * refreshes configured appliances; registering first is what lets onRefreshCompleted reach
     * this activity.
     */
    private fun completeLoginPart2() {
            CandyDataManager.updateAppStatus("user.logged", CandyApplication.getAppContext())
            if( appliancesFound ) {
              CandyDataManager.updateAppStatus("already.enrolled.something", this )
            }

        runOnUiThread {
            Utility.getSharedDataManager(this).registerForNotification(this)
            Utility.getSharedDataManager(this).refreshConfiguredAppliances(this as CandyDataManagerInterface)
        }
    }

    private fun loginCompletedWithAppliance() {
        CandyUIUtility.hideWaitProgress(this, progress)

        gotoHome()
    }

    private fun loginCompletedWithNoAppliance() {
        CandyUIUtility.hideWaitProgress(this, progress)

        // Opens the welcome screen, choosing the phone or the tablet activity through detectPhone.
        val i = Intent(applicationContext, Utility.detectPhone(OOTB_03_WelcomeActivity::class.java, OOTB_03_WelcomeActivityPhone::class.java, this))

        startActivity(i)
        overridePendingTransition(0,0);

        finish()
    }

    override fun dataReady() {
        // Acts only in demo mode, moving to the activity returned by getActivityToSwitchTo; when
        // that is null the activity stays where it is.
        if( CandyApplication.isDemo(applicationContext) ) {

            CandyUIUtility.hideWaitProgress(this, progress)
                val cl = Utility.getActivityToSwitchTo(this)
                if (cl != null) {
                    val i = Intent(this, cl)
                    startActivity(i)
                    overridePendingTransition(0, 0);
                    finish()
                }
        }
    }

    private fun gotoHome() {
        Log.d(TAG, "goTo Home")
        val i = Intent(applicationContext, HomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task, so Back from home cannot return to the login
        // screens.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        overridePendingTransition(0,0);

        finish()
    }
}
