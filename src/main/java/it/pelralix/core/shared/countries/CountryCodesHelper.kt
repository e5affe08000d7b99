/*
 * Reads the bundled countries JSON asset with Gson into a map of JsonCountry entries, converts
 * each entry into a Country and emits the resulting list through an RxJava Single. Because
 * Single.create defers its body, the asset is opened and parsed only when the Single is
 * subscribed, not when getCountryCodes is called.
 */
package it.pelralix.core.shared.countries

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import it.pelralix.core.CandyApplication
import java.io.InputStreamReader

class CountryCodesHelper {

    companion object {
        private const val SOURCE = "countries/countries.json"
        /**
         * The anonymous TypeToken keeps the generic Map type at runtime, so Gson can build
         * Map<String, JsonCountry> despite type erasure.
         */
        private val TYPE = object : TypeToken<Map<String, JsonCountry>>() {}.type
    }

    fun getCountryCodes(): Single<List<Country>> {
        return  loadJson()
            .map {
                // Map keys are dropped; list order follows the parsed map's iteration order.
                it.mapValues { Country(it.value.code, it.value.name, it.value.dialCode) }
                    .values
                    .toList()
            }
    }

    private fun loadJson(): Single<Map<String, JsonCountry>> {
        return Single.create<Map<String, JsonCountry>> {
            val context = CandyApplication.getAppContext()
            val gson = GsonBuilder().create()
            // use closes the asset stream once parsing succeeds or fails.
            context.assets.open(SOURCE).use { stream ->
                try {
                    it.onSuccess(gson.fromJson(InputStreamReader(stream), TYPE))
                } catch (err: Throwable) {
                    it.onError(err)
                }
            }
        }
    }
}
