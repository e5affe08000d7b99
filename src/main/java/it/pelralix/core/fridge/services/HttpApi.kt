/*
 * Retrofit endpoints for static fridge JSON files. Each call puts the brand string into the
 * {brand_name} path segment, which resolves against the client's base URL.
 */
package it.pelralix.core.fridge.services

import io.reactivex.Single
import it.pelralix.core.fridge.models.FoodLocatorResponse
import it.pelralix.core.fridge.models.TipsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface HttpApi {
    @GET("statics/tips/fridge/v1/{brand_name}/tips.json")
    fun getFridgeTips(@Path("brand_name") brand: String): Single<TipsResponse>

    @GET("statics/fridge/foodlocator/{brand_name}/foodlocator.json")
    fun getFridgeFoodCategories(@Path("brand_name") brand: String): Single<FoodLocatorResponse>
}
