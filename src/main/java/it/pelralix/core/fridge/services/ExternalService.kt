/*
 * Fetches brand-specific fridge tips and food-locator categories as RxJava Singles through one
 * Retrofit client that each instance builds. The client combines the base class's OkHttp client, a
 * Gson converter with a fixed date pattern and a base URL from StaticContent. Each public call
 * passes getBrand() into the request path.
 */
package it.pelralix.core.fridge.services

import com.google.gson.GsonBuilder
import io.reactivex.Single
import it.pelralix.core.fridge.models.FoodLocatorResponse
import it.pelralix.core.fridge.models.TipsResponse
import it.pelralix.core.fridge.utils.getBrand
import it.pelralix.core.oven.StaticContent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ExternalService(
        address: String,
        mEncryptionKey: String
) : BaseService(address, mEncryptionKey) {
    private val remoteURL = StaticContent.url("https://fridge-statics.example/")
    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * This stays below remoteURL and dateFormat because initialisers run in declaration order;
     * declared earlier, the builder would read both as null.
     */
    private val httpApi = createRetrofitClient().create(HttpApi::class.java)

    private fun createRetrofitClient(): Retrofit {
        val gson = GsonBuilder()
                .setDateFormat(dateFormat)
                .create()

        val okHttpClient = getOkHttpClient(true)

        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(remoteURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /*
    Tips service
     */
    fun getTips(): Single<TipsResponse> = httpApi.getFridgeTips(getBrand())

    /*
    Food categories service
    */
    fun getFoodCategories(): Single<FoodLocatorResponse> = httpApi.getFridgeFoodCategories(getBrand())
}
