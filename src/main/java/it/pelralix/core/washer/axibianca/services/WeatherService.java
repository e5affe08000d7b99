/*
 * Declares two OpenWeatherMap-style forecast requests, one by latitude and longitude and one by
 * city name, both with a language. The appid query stays fixed in the path, and Retrofit appends
 * the annotated parameters after it.
 */
package it.pelralix.core.washer.axibianca.services;

import it.pelralix.core.washer.axibianca.model.weather.WeatherForecast;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherService {

    @GET("forecast?appid=YOUR_WEATHER_APP_ID")
    Call<WeatherForecast> getForecast(@Query("lat") double lat,
                                      @Query("lon") double lon,
                                      @Query("lang") String lang);

    @GET("forecast?appid=YOUR_WEATHER_APP_ID")
    Call<WeatherForecast> getForecast(@Query("q") String city,
                                      @Query("lang") String lang);

}
