/*
 * Keeps locally cached copies of downloadable warranty-promo texts, one per current language plus
 * one language-independent fallback. downloadGDStrings fetches a manifest, successDgString
 * compares each entry's version with the one saved in Preferences, and only a changed version
 * triggers downloadGDStringsKey for that entry's path. The key file returned is written by
 * splitAndDownloadkeys to the app's files directory. parseStrings and parseStringsFallback later
 * read those same files back, so they return null until a download has completed.
 */
package it.pelralix.core.dg.service

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.dg.model.DGExtendedWarranty
import it.pelralix.core.dg.model.DGPayloadString
import it.pelralix.core.washer.axibianca.manager.Preferences
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

class DGStringService {

    companion object {

        const val DG_STRING_KEY = "DG_STRING_KEY"

        /**
         * Reads the file for the current language code from resources, so switching language
         * points to another file (gd_list_keys_it.txt for code it), and returns null when no
         * download has written it yet.
         */
        fun parseStrings(context: Context): DGExtendedWarranty? {
            val languageIso = context.getString(R.string.CURRENT_LANGUAGE_ISO_CODE)
            val gdStringFile = File("${context.filesDir.absolutePath}/gd_list_keys_${languageIso}.txt")

            if (!gdStringFile.exists()) {
                return null
            }

            gdStringFile.inputStream().bufferedReader().use { file ->
                val gson = Gson()
                return gson.fromJson(file.readText(), DGExtendedWarranty::class.java)
            }
        }

        /**
         * Same as parseStrings, but the fallback file name does not depend on the language, so one
         * copy serves every language.
         */
        fun parseStringsFallback(context: Context): DGExtendedWarranty? {
            val gdStringFile = File("${context.filesDir.absolutePath}/gd_list_fallback_keys.txt")

            if (!gdStringFile.exists()) {
                return null
            }

            gdStringFile.inputStream().bufferedReader().use { file ->
                val gson = Gson()
                return gson.fromJson(file.readText(), DGExtendedWarranty::class.java)
            }
        }

        /**
         * In demo mode no request is made and existing files stay as they are; a failed request is
         * only logged and leaves cached files untouched.
         */
        fun downloadGDStrings() {
            val context = CandyApplication.getAppContext()

            if (CandyApplication.isDemo(context)) {
                return
            }

            ConnectionManager.getDGListStrings(context, object : DGService.DGListInterface {
                override fun onSuccess(json: String) {
                    successDgString(json)
                    Log.d("downloadGDStrings", "FINISHED WITH SUCCESS")
                }

                override fun onFailure() {
                    Log.d("downloadGDStrings", "FAILED")
                }
            }
            )
        }

        /**
         * The isFallback flag is not sent anywhere; it is carried through to splitAndDownloadkeys
         * only to choose which file the response overwrites.
         */
        fun downloadGDStringsKey(url: String, isFallback: Boolean) {
            val context = CandyApplication.getAppContext()

            if (CandyApplication.isDemo(context)) {
                return
            }

            ConnectionManager.getDGListStringsKey(context, object : DGService.DGListInterface {
                override fun onSuccess(json: String) {
                    splitAndDownloadkeys(json, isFallback)
                    Log.d("downloadGDStrings", "FINISHED WITH SUCCESS")
                }

                override fun onFailure() {
                    Log.d("downloadGDStrings", "FAILED")
                }
            }, url)
        }

        /**
         * The language entry and the fallback entry are handled independently: a null entry, null
         * jsonPath or empty path skips just that entry, and each keeps its own version under a
         * separate Preferences key.
         */
        fun successDgString(json: String) {
            val languageIso = CandyApplication.getAppContext().getString(R.string.CURRENT_LANGUAGE_ISO_CODE)
            val dgPayloadString = Gson().fromJson(json, DGPayloadString::class.java)

            val preferences = Preferences.getInstance(CandyApplication.getAppContext())

            dgPayloadString.payload.language?.apply {
                jsonPath?.let { path ->
                    if (path.isEmpty()) {
                        return@apply
                    }

                    // The new version is saved before the key file is requested, so a later
                    // manifest with the same version makes no new request, whatever the outcome of
                    // this one.
                    if (preferences.getDGStringVersion("${DG_STRING_KEY}_$languageIso") != version.toString()) {
                        preferences.setDGStringVersion(version.toString(), "${DG_STRING_KEY}_$languageIso")
                        downloadGDStringsKey(path, false)
                    }
                }

            }

            dgPayloadString.payload.languageFallback?.apply {
                jsonPath?.let { path ->
                    if (path.isEmpty()) {
                        return@apply
                    }

                    // Fallback versions use a fixed key without a language code, so changing
                    // language does not trigger a fallback download.
                    if (preferences.getDGStringVersion("${DG_STRING_KEY}_fallback") != version.toString()) {
                        preferences.setDGStringVersion(version.toString(), "${DG_STRING_KEY}_fallback")
                        downloadGDStringsKey(path, true)
                    }
                }
            }

        }

        /**
         * Builds the file name with the same rule the parse methods use, so a file written here is
         * exactly what they read.
         */
        fun splitAndDownloadkeys(json: String, isFallback: Boolean) {
            try {
                val languageIso = CandyApplication.getAppContext().getString(R.string.CURRENT_LANGUAGE_ISO_CODE)
                val gdListData =  if (isFallback) "gd_list_fallback_keys.txt" else "gd_list_keys_${languageIso}.txt"

                // The JSON is parsed into the model and serialized again, so the file holds only
                // the fields DGExtendedWarranty maps; malformed JSON throws a Gson runtime
                // exception, which the IOException catch below does not handle.
                val dgExtendedWarranty = Gson().fromJson(json, DGExtendedWarranty::class.java)

                val file = File("${CandyApplication.getAppContext().filesDir.absolutePath}/$gdListData")
                // FileWriter without append truncates the file, so each download fully replaces
                // the previous copy.
                val fileWriter = FileWriter(file.absoluteFile)
                val bufferedWriter = BufferedWriter(fileWriter)
                bufferedWriter.write(Gson().toJson(dgExtendedWarranty))
                bufferedWriter.close()
                println("GD Rewrited Done")

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }
}
