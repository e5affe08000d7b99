/*
 * Declares a Retrofit GET request for a weather forecast that sends latitude, longitude and
 * language as query parameters and parses the reply into a WeatherForecast.
 */
package it.pelralix.core.dishwasher.nautilus.services;

import it.pelralix.core.dishwasher.nautilus.model.weather.WeatherForecast;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * This service provides geographic location based weather information
 *
 */
public interface WeatherService {

    @GET("forecast?appid=YOUR_APP_ID")
    Call<WeatherForecast> getForecast(@Query("lat") double latitude, @Query("lon") double longitudine, @Query("lang") String language);

}
