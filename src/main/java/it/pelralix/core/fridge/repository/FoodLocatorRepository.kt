/*
 * Supplies food-locator categories for an appliance by comparing a JSON file cached on local
 * storage with the data fetched from the appliance's external service. When the remote version is
 * higher, a brand-specific image zip is downloaded and unpacked, and the cached JSON is rewritten
 * before mapping. Otherwise the local copy is mapped as it is. Mapping joins each category to its
 * detail by id and builds thumbnail and full image paths under one images folder. Progress
 * messages and local read failures are published as strings on logObservable.
 */
package it.pelralix.core.fridge.repository

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import it.pelralix.core.fridge.models.FoodCategory
import it.pelralix.core.fridge.models.FoodLocation
import it.pelralix.core.fridge.models.FoodLocatorResponse
import it.pelralix.core.fridge.services.ExternalService
import it.pelralix.core.fridge.utils.FRIDGE_DIRECTORY
import it.pelralix.core.fridge.utils.fullImagesRelativePath
import it.pelralix.core.fridge.utils.getBrand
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

internal object FoodLocatorRepository {
    private const val BRAND_PLACEHOLDER = "{brand}"
    private const val FOOD_LOCATOR_DIRECTORY = "foodlocator"

    private const val JSON_FILE_NAME = "foodlocator.json"
    private const val ZIP_FILE_NAME = "foodlocator.zip"

    /**
     * The placeholder is replaced with the result of getBrand at download time, so the zip is
     * fetched per brand.
     */
    private val IMAGES_ZIP_URL = StaticContent.url("https://assets.example/statics/fridge/foodlocator/$BRAND_PLACEHOLDER/$ZIP_FILE_NAME")

    /**
     * A PublishSubject keeps no history, so subscribers to logObservable see only the messages
     * sent after they subscribe.
     */
    private val logSubject = PublishSubject.create<String>()

    val logObservable: Observable<String> get() = logSubject

    // Uses the newer of the local and remote data; when the remote one is newer, the local images and JSON are refreshed first
    fun getFoodCategories(candyAppliance: CandyAppliance): Single<List<FoodCategory>> {
        // A missing or unreadable local file becomes the version -1 response. Any remote version
        // above -1 then wins and triggers a full refresh.
        return getLocalFoodCategories()
            .onErrorReturn { logSubject.onNext("local tips errored with ${it.message}"); emptyResponse() }
            .zipWith(getRemoteFoodCategories(candyAppliance),
                object : BiFunction<FoodLocatorResponse, FoodLocatorResponse, Pair<FoodLocatorResponse, Boolean>> {
                    override fun apply(localResponse: FoodLocatorResponse, remoteResponse: FoodLocatorResponse): Pair<FoodLocatorResponse, Boolean> {
                        // Equal versions keep the local copy, so nothing is downloaded when the
                        // appliance reports the same version.
                        return if (remoteResponse.version > localResponse.version) {
                            logSubject.onNext("remote version is greater")
                            Pair(remoteResponse, true)
                        } else {
                            logSubject.onNext("local version is greater")
                            Pair(localResponse, false)
                        }
                    }
                })
            .flatMap { (response, isRemoteNewer) ->
                if (isRemoteNewer) updateLocalImages()
                    .andThen(updateLocalJson(response))
                    .toSingleDefault(response)
                else Single.just(response)
            }
            .map { mapResponse(it) }
    }

    /**
     * Each call builds a new ExternalService from the appliance's address and encryption key.
     */
    private fun getRemoteFoodCategories(appliance: CandyAppliance): Single<FoodLocatorResponse> {
        val ipAddress = appliance.ipAddress
        val encryptionKey = appliance.encryptionKey
        return ExternalService(ipAddress, encryptionKey).getFoodCategories()
    }

    private fun getLocalFoodCategories(): Single<FoodLocatorResponse> {
        // Reads and parses on subscription. A missing file makes FileInputStream throw inside
        // create, RxJava routes that to onError, and getFoodCategories turns it into the empty
        // response.
        return Single.create { emitter ->
            val relativePath = getRootFolder(FRIDGE_DIRECTORY, FOOD_LOCATOR_DIRECTORY) + jsonRelativePath
            val inputStream = FileInputStream(File(relativePath, JSON_FILE_NAME))
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            emitter.onSuccess(Gson().fromJson(bufferedReader, FoodLocatorResponse::class.java))
        }
    }

    /**
     * Version -1 sits below any non-negative remote version, and the empty lists map to no
     * categories.
     */
    private fun emptyResponse(): FoodLocatorResponse {
        return FoodLocatorResponse(-1, emptyList(), emptyList())
    }

    internal fun updateLocalJson(response: FoodLocatorResponse): Completable {
        return Completable.create { emitter ->
            logSubject.onNext("updating local JSON BEGIN")
            // The file name is appended by string concatenation, so jsonRelativePath must end with
            // a separator. The folder is created first because FileWriter fails when the parent
            // directory is missing.
            val relativePath = getRootFolder(FRIDGE_DIRECTORY, FOOD_LOCATOR_DIRECTORY) + jsonRelativePath
            val json = Gson().toJson(response)
            val file = File(relativePath)
            if (!file.exists()) file.mkdirs()
            // use closes the writer even when write throws, and the error then reaches the
            // Completable's onError.
            FileWriter(relativePath + JSON_FILE_NAME).use {
                it.write(json)
                it.flush()
            }
            logSubject.onNext("updating local JSON DONE")
            emitter.onComplete()
        }
    }

    internal fun updateLocalImages(): Completable {
        // andThen starts the unzip only after the download completes, and skips it if the download
        // errors.
        val relativePath = getRootFolder(FRIDGE_DIRECTORY, FOOD_LOCATOR_DIRECTORY) + imagesRelativePath
        return downloadImagesZip(relativePath)
            .andThen(unzipImages(relativePath))
    }

    private fun downloadImagesZip(imagesFolderPath: String): Completable {
        return Completable.create { emitter ->
            logSubject.onNext("downloading images BEGIN")
            val imagesFolder = File(imagesFolderPath)
            if (!imagesFolder.exists()) imagesFolder.mkdirs()
            val brand = getBrand()
            val downloadUrl = IMAGES_ZIP_URL.replace(BRAND_PLACEHOLDER, brand)
            val connectionUrl = URL(downloadUrl)
            val connection: HttpURLConnection = connectionUrl.openConnection() as HttpURLConnection
            connection.connect()
            // Bytes are copied in 1 KB chunks until read returns -1 at end of stream.
            // FileOutputStream replaces any earlier zip of the same name.
            val input = BufferedInputStream(connection.inputStream, 8192)
            val output = FileOutputStream(File(imagesFolder, ZIP_FILE_NAME))
            val data = ByteArray(1024)
            while (true) {
                val bytesRead = input.read(data)
                if (bytesRead == -1) break
                output.write(data, 0, bytesRead)
            }

            output.flush()
            output.close()
            input.close()
            connection.disconnect()
            logSubject.onNext("downloading images DONE")
            emitter.onComplete()
        }
    }

    private fun unzipImages(imagesFolderPath: String): Completable {
        return Completable.create { emitter ->
            logSubject.onNext("unzipping images BEGIN")

            // The zip lies in the folder it is unpacked into, so the images path must end with a
            // separator for this concatenation.
            unzipFile(imagesFolderPath + ZIP_FILE_NAME, imagesFolderPath)

            logSubject.onNext("unzipping images DONE")
            emitter.onComplete()
        }
    }

    /**
     * A category with no matching detail id still appears, with an empty name, description and
     * full image path. The thumbnail path always comes from the category's own image. With
     * duplicate detail ids, firstOrNull uses the first match.
     */
    internal fun mapResponse(response: FoodLocatorResponse): List<FoodCategory> {
        val imagesFolderUri = getRootFolder(FRIDGE_DIRECTORY, FOOD_LOCATOR_DIRECTORY) + imagesRelativePath
        return response.categories.map { category ->
            val detail = response.details.firstOrNull { it.id == category.detailId }
            val name = detail?.name ?: ""
            val description = detail?.description ?: ""
            val imagePath = detail?.let { imagesFolderUri + fullImagesRelativePath + it.image } ?: ""
            FoodCategory(
                category.type,
                category.name,
                imagesFolderUri + thumbnailImagesRelativePath + category.image,
                FoodLocation(
                    name,
                    imagePath,
                    description
                )
            )
        }
    }
}
