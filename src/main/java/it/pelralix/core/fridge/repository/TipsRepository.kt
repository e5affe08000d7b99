/*
 * Supplies fridge tips grouped into categories, choosing between a JSON copy cached under the tips
 * root folder and a set fetched through ExternalService for one appliance. getTips reads the local
 * copy, using an empty response with version -1 when reading fails, then pairs it with the remote
 * response and compares versions. When the remote set is chosen, the image zip is downloaded and
 * unpacked before the new JSON is written, and both paths end in mapResponse, which builds image
 * paths under the same root. Progress messages and local read errors are pushed as text to
 * logObservable.
 */
package it.pelralix.core.fridge.repository

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import it.pelralix.core.fridge.models.Tip
import it.pelralix.core.fridge.models.TipCategory
import it.pelralix.core.fridge.models.TipsResponse
import it.pelralix.core.fridge.services.ExternalService
import it.pelralix.core.fridge.utils.FRIDGE_DIRECTORY
import it.pelralix.core.fridge.utils.brand
import it.pelralix.core.fridge.utils.fullImagesRelativePath
import it.pelralix.core.fridge.utils.getRootFolder
import it.pelralix.core.fridge.utils.imagesRelativePath
import it.pelralix.core.fridge.utils.jsonRelativePath
import it.pelralix.core.fridge.utils.thumbnailImagesRelativePath
import it.pelralix.core.fridge.utils.unzipFile
import it.pelralix.core.models.appliances.CandyAppliance
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.InputStreamReader
import java.net.URL
import it.pelralix.core.oven.StaticContent
import java.net.HttpURLConnection

internal object TipsRepository {
    private const val TIPS_DIRECTORY = "tips"
    private const val TIPS_JSON_FILE_NAME = "tips.json"
    private const val ZIP_FILE_NAME = "tips.zip"
    private const val BRAND_PLACEHOLDER = "{brand}"
    /**
     * The brand placeholder stays in the URL template and is replaced with the brand value only
     * when a download starts.
     */
    private val IMAGES_ZIP_URL = StaticContent.url("https://assets.example/statics/tips/fridge/v1/$BRAND_PLACEHOLDER/$ZIP_FILE_NAME")

    /**
     * A PublishSubject delivers only to subscribers present at emission time, so messages sent
     * before anyone subscribes are not replayed.
     */
    private val logSubject: PublishSubject<String> = PublishSubject.create()
    val logObservable: Observable<String>
        get() = logSubject

    // Uses whichever of the local and remote tips has the higher version; a newer remote set is cached first.
    fun getTips(candyAppliance: CandyAppliance): Single<List<TipCategory>> {
        return getLocalTips()
            .onErrorReturn {
                logSubject.onNext("local tips errored with ${it.message}")
                emptyTipsResponse()
            }.zipWith(getRemoteTips(candyAppliance)) { localTips, remoteTips ->
                return@zipWith if (remoteTips.version > localTips.version) {
                    logSubject.onNext("remote version is greater")
                    Pair(remoteTips, true)
                } else {
                    logSubject.onNext("local version is greater")
                    Pair(localTips, false)
                }
            }.flatMap {
                val tipsResponse = it.first
                // The boolean marks whether the remote set was chosen and so has to be persisted.
                if (it.second) {
                    // If the download or unzip fails, andThen never runs updateLocalJson, so the
                    // old JSON stays cached and the next call sees the remote version as newer
                    // again.
                    updateTipsImages()
                        .andThen(updateLocalJson(tipsResponse))
                        .toSingleDefault(tipsResponse)
                } else
                    Single.just(tipsResponse)
            }.map { mapResponse(it) }
    }

    private fun getRemoteTips(appliance: CandyAppliance): Single<TipsResponse> {
        val ipAddress = appliance.ipAddress
        val encryptionKey = appliance.encryptionKey
        return ExternalService(ipAddress, encryptionKey).getTips()
    }

    private fun getLocalTips(): Single<TipsResponse> {
        // Any exception thrown inside create, such as a missing file, is delivered as onError,
        // which getTips turns into the empty response.
        return Single.create {
            val rootFolder = getRootFolder(FRIDGE_DIRECTORY, TIPS_DIRECTORY)
            // Paths are joined by plain string concatenation, so the root and relative path values
            // must carry their own separators; the same holds in the other path builders below.
            val tipsFilePath = "$rootFolder$jsonRelativePath"
            val systemFile = File(tipsFilePath, TIPS_JSON_FILE_NAME)
            val fileInputStream = FileInputStream(systemFile)
            val localString = BufferedReader(InputStreamReader(fileInputStream))
            val gson = Gson()
            it.onSuccess(gson.fromJson(localString, TipsResponse::class.java))
        }
    }

    private fun emptyTipsResponse(): TipsResponse = TipsResponse(-1, emptyList())

    private fun updateLocalJson(tipsResponse: TipsResponse): Completable = Completable.create {
        logSubject.onNext("updating local JSON BEGIN")

        val rootFolder = getRootFolder(FRIDGE_DIRECTORY, TIPS_DIRECTORY)
        val tipsFilePath = "$rootFolder$jsonRelativePath"
        val gson = Gson()
        val jsonOutput = gson.toJson(tipsResponse)
        val directory = File(tipsFilePath)
        // mkdirs also creates missing parent folders, so a first run with no tips tree can still
        // write the file.
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // FileWriter replaces any existing tips.json, and use closes the writer even when writing
        // throws.
        FileWriter("$tipsFilePath$TIPS_JSON_FILE_NAME")
            .use {
                it.write(jsonOutput)
                it.flush()
            }

        logSubject.onNext("updating local JSON DONE")
        it.onComplete()
    }

    private fun updateTipsImages(): Completable {
        val rootFolder = getRootFolder(FRIDGE_DIRECTORY, TIPS_DIRECTORY)
        val tipsImagesFolder = "$rootFolder$imagesRelativePath"
        return downloadTipsImages(tipsImagesFolder)
                .andThen(unzipTipsImages(tipsImagesFolder))
    }

    private fun downloadTipsImages(tipsImagesFolder: String) = Completable.create {
        logSubject.onNext("downloading images BEGIN")

        val directory = File(tipsImagesFolder)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val url = URL(IMAGES_ZIP_URL.replace(BRAND_PLACEHOLDER, brand))
        val urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.connect()

        val inputStream = BufferedInputStream(urlConnection.inputStream, 8192)

        val outputStream = FileOutputStream(File(directory, ZIP_FILE_NAME))

        val buffer = ByteArray(1024)
        var bufferLength: Int
        // also stores the read count before it is compared with -1, so each chunk of up to 1024
        // bytes is copied and the loop stops at end of stream.
        while (inputStream.read(buffer).also { bufferLength = it } != -1) {
            outputStream.write(buffer, 0, bufferLength)
        }

        outputStream.flush()
        outputStream.close()
        inputStream.close()
        urlConnection.disconnect()

        logSubject.onNext("downloading images DONE")
        it.onComplete()
    }

    private fun unzipTipsImages(tipsImagesFolder: String) = Completable.create {
        logSubject.onNext("unzipping images BEGIN")

        // Reads the zip saved by downloadTipsImages, so it must run after that Completable
        // completes, which andThen in updateTipsImages ensures.
        unzipFile("$tipsImagesFolder$ZIP_FILE_NAME", tipsImagesFolder)

        logSubject.onNext("unzipping images DONE")
        it.onComplete()
    }

    // Groups the tips by category, keeping the order in which categories first appear.
    private fun mapResponse(tipsResponse: TipsResponse): List<TipCategory> {
        // Built from the same root and images path as updateTipsImages, so the paths point at the
        // unpacked images.
        val tipImagesRoot = "${getRootFolder(FRIDGE_DIRECTORY, TIPS_DIRECTORY)}$imagesRelativePath"

        val list = tipsResponse.tipList
        val map = LinkedHashMap<String, MutableList<TipsResponse.Tip>>()
        for (element in list) {
            val key = element.category
            // getOrPut creates a category list only the first time that category appears; e.g.
            // tips in categories A, B, A yield A with two tips, then B with one.
            map.getOrPut(key) { ArrayList() }.add(element)
        }
        return map.toList().map { pair ->
            val list = ArrayList<Tip>()
            for (tip in pair.second) {
                list.add(Tip(
                    name = tip.name,
                    thumbPath = "$tipImagesRoot$thumbnailImagesRelativePath${tip.image}",
                    imagePath = "$tipImagesRoot$fullImagesRelativePath${tip.image}",
                    description = tip.description)
                )
            }
            // The category thumbnail is the thumbnail of its first tip; every map entry holds at
            // least one tip, because a list is created only while adding one.
            TipCategory(pair.first, list.first().thumbPath, list)
        }
    }
}
