/*
 * Downloads the user's enrolled appliances, saves each one locally, then works through them one at
 * a time to fetch programs or static data by appliance kind, and finishes by downloading error
 * codes. Control goes from download() to ConnectionManager, whose callback reaches
 * saveAppliancesAndProceed on the main thread. downloadNext then takes the head of a shared queue
 * and starts one asynchronous fetch, and that fetch calls downloadNext again when it succeeds or
 * fails. An empty queue starts the error-code download, and onErrorReady reports completion. The
 * queue must be filled before downloadNext first runs.
 */
package it.pelralix.core.shared

import android.content.Context
import android.os.Handler
import android.os.Looper
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.interfaces.AuthUserAppliancesInterface
import it.pelralix.core.interfaces.CandyErrorDataManagerNotifiable
import it.pelralix.core.interfaces.CandyNFCProgramsDownloadInterface
import it.pelralix.core.managers.CandyDownloadableProgramsManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyNFCDishWasher
import it.pelralix.core.models.appliances.CandyWasherNFC
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.presenters.enrollment.mw.NRLM_MW_DownloadMWDataPresenter
import it.pelralix.core.presenters.enrollment.mw.StaticApplianceDowanloadInterface

/**
 * Downloads the enrolled appliances and their related data (programs, static data, error codes),
 * reporting progress to the delegate.
 *
 * @param ctx the context used for the downloads and the persistence
 * @param delegate notified of progress, completion and failure
 */
class DownloadAppliances(val ctx: Context, val delegate: DownloadAppliancesListener) :
    CandyErrorDataManagerNotifiable,
    AuthUserAppliancesInterface {

    companion object {
        private const val TAG = "DownloadAppliances"
    }

    /**
     * Queue of appliances still awaiting data downloads, consumed from the front by downloadNext;
     * it stays null until saveAppliancesAndProceed sets it, and downloadNext dereferences it with
     * !!.
     */
    private var tempApplianceToDownload: ArrayList<CandyAppliance>? = null
    /**
     * True when the saved list held at least one appliance.
     */
    private var userHasAppliance: Boolean = false

    /** trigger the download of the enrolled appliances */
    fun download() {
        ConnectionManager.downloadEnrolledAppliances(ctx, this)
    }

    /**
     * Posting to the main looper means saving and queue processing start on the main thread
     * whichever thread delivered the appliances; both download callbacks funnel through here.
     */
    fun download(downloadedAppliances: ArrayList<CandyAppliance>) {
        Handler(Looper.getMainLooper()).post {
            saveAppliancesAndProceed(downloadedAppliances)
        }
    }

    /** called when the enrolled appliances are downloaded */
    override fun onEnrolledAppliancesDownloaded(downloadedAppliances: ArrayList<CandyAppliance>) {
        download(downloadedAppliances)
    }

    /** called when the enrolled appliances could not be downloaded */
    override fun onEnrolledAppliancesNotDownloaded() {
        Handler(Looper.getMainLooper()).post {
            delegate.onFailure(this)
        }
    }

    /** if the appliance is downloaded */
    override fun onEnrolledApplianceDownloaded(ithCandyAppliance: CandyAppliance) {
        // A single appliance is wrapped in a one-element list so it follows the same
        // save-and-queue path as a full download.
        val al = ArrayList<CandyAppliance>()
        al.add(ithCandyAppliance)
        download(al)
    }

    /** saves the appliances and starts downloading their data */
    private fun saveAppliancesAndProceed(downloadedAppliances: ArrayList<CandyAppliance>?) {

        // A null list is treated as empty, which leads straight to the error-code download.
        val dl = downloadedAppliances ?: ArrayList<CandyAppliance>()
        // The queue is the same list object that was saved, so downloadNext's removals shrink it.
        tempApplianceToDownload = dl
        val size = dl.size
        // One-based counter for the progress text, e.g. with 3 appliances the messages get
        // ("1","3"), ("2","3"), ("3","3").
        var i = 1
        for (appliance in dl) {
            val preDownloadUpdate = CandyStringUtility.internationalize(ctx, R.string.LOG_IN_SAVING_APPLIANCES, *arrayOf("$i", "$size"))
            Handler(Looper.getMainLooper()).post {
                delegate.downloadAppliancesProgressMessage(this, preDownloadUpdate)
            }
            CandyDataManager.saveConfiguredAppliance(appliance, ctx)
            CandyDataManager.markApplianceReady(appliance, ctx)
            i++
        }
        userHasAppliance = dl.size > 0
        downloadNext()
    }

    /** download the data of the next appliance not downloaded yet, then the error codes. */
    internal fun downloadNext() {
        // An empty queue ends the per-appliance phase; error codes are always fetched last.
        if (tempApplianceToDownload!!.size == 0) {
            downloadErrorCodes()
            return
        }

        val appl = this.tempApplianceToDownload!![0]
        tempApplianceToDownload!!.remove(appl)

        // The order of checks matters: an NFC washer takes the first branch even if a later test
        // would also match it, and an appliance matching none is skipped by recursing.
        if (appl is CandyWasherNFC) {
            downloadNFCStorablePrograms(appl)
        } else if (appl.applianceDownloadStaticResources()) {
            downloadStaticData(appl)
        } else if (appl is CandyNFCDishWasher) {
            downloadDWNFC(appl)
        } else if (CandyAppliance.isDual(appl)) {
            // Every remaining dual appliance is pulled out so all of them are fetched in one batch
            // and are not dispatched again later; e.g. queue [A dual, B, C dual] with A current
            // gives batch [C, A] and leaves [B].
            val nfcDualList = ArrayList<CandyAppliance>()
            for (ap in tempApplianceToDownload!!) {
                if (ap.isDual()) {
                    nfcDualList.add(ap)
                }
            }
            tempApplianceToDownload!!.removeAll(nfcDualList)
            nfcDualList.add(appl)

            val update = CandyStringUtility.internationalize(ctx, R.string.NFC_DOWNLOAD_NFC_PROGRAMS, *arrayOf<String>())
            Handler(Looper.getMainLooper()).post {
                delegate.downloadAppliancesProgressMessage(this, update)
            }
            downloadDTDownloadablePrograms(nfcDualList)
        } else {
            // Each skipped appliance adds one stack frame, since the next one is handled
            // recursively.
            downloadNext()
        }
    }

    /** used for the downloadable programs within the dual tech appliances. */
    private fun downloadDTDownloadablePrograms(dualtechApplianceToDownload: ArrayList<CandyAppliance>) {
        // The completion lambda continues the queue, so the batch counts as a single step.
        CandyDownloadableProgramsManager.sharedManager().downloadDTDownloadableProgs(ctx, dualtechApplianceToDownload) {
            // Downloads completed
            downloadNext()
        }
    }

    /** used for downloading the downloadable programs of the NFC dishwasher. */
    private fun downloadDWNFC(appl: CandyAppliance) {
        CandyDownloadableProgramsManager.sharedManager().downloadDWDownloadableProgs(appl, appl.uid) {
            // Downloads completed
            downloadNext()
        }
    }

    /** used for downloading the static data of the appliance type. */
    private fun downloadStaticData(appliance: CandyAppliance) {
        // The type must be non-null; !! throws otherwise.
        val casType = appliance.type!!
        // Both outcomes advance the queue, so one failed static-data download does not stop the
        // remaining appliances.
        val delegate = object : StaticApplianceDowanloadInterface {
            override fun onCompleted() {
                Looper.getMainLooper()
                this@DownloadAppliances.downloadNext()
            }

            override fun onFailure() {
                Looper.getMainLooper()
                this@DownloadAppliances.downloadNext()
            }

        }
        val callee = NRLM_MW_DownloadMWDataPresenter(ctx, casType, delegate)
        callee.start(true)
    }

    /** used for downloading the NFC storable programs. */
    private fun downloadNFCStorablePrograms(finalNfcAppl: CandyAppliance) {
        val brand = CandyApplication.getBrand(ctx)
        // An unrecognized brand is sent as an empty string.
        val brandString = if (CandyApplication.isCandy(brand)) "candy" else if (CandyApplication.isHoover(brand)) "hoover" else if (CandyApplication.isJinling(brand)) "jinling" else ""
        val interfaceType = finalNfcAppl.interfaceType
        var productType = finalNfcAppl.productType
        // A "washer-nfc" product type, compared without case, is requested as "washer";
        // persistence below still stores the appliance's own productType.
        if (productType.equals("washer-nfc", ignoreCase = true)) {
            productType = "washer"
        }

        val update = CandyStringUtility.internationalize(ctx, R.string.NFC_DOWNLOAD_NFC_PROGRAMS, *arrayOf<String>())
        Handler(Looper.getMainLooper()).post {
            delegate.downloadAppliancesProgressMessage(this, update)


        }

        // Each of the four callbacks ends in downloadNext, so exactly one callback per request
        // advances the queue; on failure nothing is persisted.
        ConnectionManager.downloadNFCPrograms(brandString, interfaceType, productType, ctx, object : CandyNFCProgramsDownloadInterface {

            override fun onProgramsDownloaded(result: List<CandyWasherNFCStorableProgram>) {

                val uid = finalNfcAppl.uid
                val type = finalNfcAppl.productType
                // Programs are stored under the appliance uid and its unmodified product type.
                Persistence.insertNFCStorablePrograms(result, ctx, uid, type)
                Looper.getMainLooper()
                downloadNext()
            }

            override fun onStorableProgramsDownloaded(
                result: List<CandyNFCStorableProgram>
            ) {
                val uid = finalNfcAppl.uid
                val type = finalNfcAppl.productType
                Persistence.insertNFCStorableExtendedPrograms(result, ctx, uid, type)
                Looper.getMainLooper()
                downloadNext()
            }

            override fun onFatStorableProgramsDownloaded(result: List<CandyWasherNFCStorableProgram>) {
                val uid = finalNfcAppl.uid
                Persistence.insertNFCFATStorablePrograms(result, ctx, uid)
                Looper.getMainLooper()
                downloadNext()
            }

            override fun onProgramsDownloadFail(throwable: Throwable) {
                Looper.getMainLooper()
                downloadNext()
            }
        })
    }

    /** used for downloading the error codes. */
    private fun downloadErrorCodes() {
        val ctx = ctx
        val update = CandyStringUtility.internationalize(ctx, R.string.DOWNLOAD_ERROR_DATA, *arrayOf<String>())
        Handler(Looper.getMainLooper()).post { delegate.downloadAppliancesProgressMessage(this, update) }
        val mgr = CandyApplication.getInstance().getSharedErrorManager(ctx)

        // Registering before starting the download makes sure onParsed and onErrorReady can reach
        // this object.
        mgr.registerForNotification(this)
        mgr.downloadErrors(false)
    }

    /** callback for the downloaded errors. */
    override fun onErrorReady() {
        // Deregistering stops later error notifications from reaching this object and calling
        // onCompleted again.
        CandyApplication.getInstance().getSharedErrorManager(ctx).deregisterForNotification(this)
        Handler(Looper.getMainLooper()).post { delegate.onCompleted(this) }
    }

    /** Reports the progress of the error parsing. */
    override fun onParsed(done: Int, total: Int) {
        Looper.getMainLooper()
        // Float division then truncation, e.g. done 3 of total 8 gives 37.5, reported as 37; with
        // total 0, done 0 gives NaN, which becomes 0, and any larger done gives Int.MAX_VALUE.
        val perc = (done.toFloat() / total.toFloat() * 100).toInt()
        val update = CandyStringUtility.internationalize(ctx, R.string.LOG_IN_SAVING_ERRORS, *arrayOf(perc.toString() + ""))
        // Unlike the other progress messages, this one is not posted to the main looper, so the
        // delegate runs on whichever thread calls onParsed.
        delegate.downloadAppliancesProgressMessage(this, update)
    }
}
