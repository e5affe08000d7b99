/*
 * Loads a cached JSON key/value list from app storage, picks the entry whose key matches the JWT
 * brand and the user's country, and derives the key suffix used to look up phone and link values.
 * getCachedArray must run first: it fills arrayToFetch and dgCountryAndBrand, then calls
 * getCountryAndType, which sets countryAndType. The number and site getters read both of those
 * fields. The two warranty fields are filled separately by parseStrings and parseStringsFallback
 * through DGStringService.
 */
package it.pelralix.core.dg.viewModel

import android.content.Context
import com.google.gson.Gson
import it.pelralix.core.CandyApplication
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.dg.model.DGExtendedWarranty
import it.pelralix.core.dg.model.DGPayload
import it.pelralix.core.dg.service.DGStringService
import java.io.File
import java.io.FileInputStream

class DGViewModel {

    var arrayToFetch: DGPayload? = null

    var warranty: DGExtendedWarranty? = null
    var warrantyFallback: DGExtendedWarranty? = null
    var countryAndType = ""
    var dgCountryAndBrand = ""

    fun parseStrings(context: Context) {

        warranty = DGStringService.parseStrings(context)
    }

    fun parseStringsFallback(context: Context) {

        warrantyFallback = DGStringService.parseStringsFallback(context)
    }

    fun getCachedArray(context: Context) {

        val cachedFilePath = context.filesDir.absolutePath + "/gd_list." + "txt"
        val cachedFile = File(cachedFilePath)
        // With no cached file, every field keeps its earlier value, so number and site stay null
        // on a fresh instance.
        if (cachedFile.exists()) {
            val mIS = FileInputStream(cachedFile)
            val string = mIS.bufferedReader(Charsets.UTF_8).use { it.readText() }
            val jsonObject: DGPayload = Gson().fromJson(string, DGPayload::class.java)
            arrayToFetch = jsonObject


            val country = CandyDataManager.loadUserData(context).country

            for (entry in jsonObject.payload) {
                // A matching key must split on "-" into exactly four parts, with part 3 equal to
                // the country and part 4 equal to the brand, both compared ignoring case; for
                // example "a-b-it-brandx" matches country "IT" and brand "BrandX".
                val parts = entry.key.split("-");
                if (parts.size == 4 && parts[3].lowercase() == CandyApplication.jwtBrand().lowercase()&& parts[2].lowercase() == country.lowercase()) {

                    // Found the country we need

                    dgCountryAndBrand = entry.key

                    // The first matching entry wins, so a later duplicate key is ignored.
                    break
                }

            }

            getCountryAndType(context)

        }
    }

    fun getCountryAndType(context: Context) {

        val parts = dgCountryAndBrand.split("-")
        // When nothing matched, dgCountryAndBrand is still empty and splits into one part, so
        // countryAndType keeps its old value.
        if (parts.size != 4)
            return

        // Keeps the last two parts, so "a-b-it-brandx" gives "it-brandx".
        countryAndType = parts.takeLast(2).joinToString(separator = "-")
    }

    val number: String? get() {

        val keyToFind = "phone-${countryAndType}"
        // Null when no file was loaded or no entry has exactly this key; the first equal key is
        // used.
        return arrayToFetch?.payload?.firstOrNull{it.key == keyToFind}?.value
    }

    val site: String? get() {

        val keyToFind = "link-${countryAndType}"
        return arrayToFetch?.payload?.firstOrNull{it.key == keyToFind}?.value
    }
}
