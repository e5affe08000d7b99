/*
 * Reaches a weather forecast service over Retrofit and keeps the last forecast as JSON in the
 * app's private file weather.json. writeToFile serializes a WeatherForecast with the shared
 * pretty-printing Gson, and readFromFile parses the same file back with it, so a read returns data
 * only after some earlier write succeeded.
 */
package it.pelralix.core.washer.axibianca.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.pelralix.core.RetrofitClient;
import it.pelralix.core.washer.axibianca.model.weather.WeatherForecast;
import it.pelralix.core.washer.axibianca.services.WeatherService;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class WeatherUtils {

    /** The forecast server; a setting that runs point at the local stand-in. */
    public static String BASE_URL = "http://api.openweathermap.org/data/2.5/";

    private static final String TAG = WeatherUtils.class.getSimpleName();

    private static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Reads BASE_URL at each call, so a change to it reaches only services created afterwards.
     */
    public static WeatherService getWeatherService() {
        return RetrofitClient.getClient(BASE_URL).create(WeatherService.class);
    }

    public static String serialize(Object body) {
        return gson.toJson(body);
    }

    /**
     * MODE_PRIVATE replaces any earlier weather.json; an IOException is logged and dropped, so the
     * caller cannot tell that a write failed.
     */
    public static void writeToFile(Context ctx, WeatherForecast body) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(ctx.openFileOutput("weather.json", Context.MODE_PRIVATE));
            String data = WeatherUtils.serialize(body);
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    public static WeatherForecast readFromFile(Context ctx) {

        String ret = "";

        try {
            InputStream inputStream = ctx.openFileInput("weather.json");
            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                // Lines are joined with no separator, which leaves the JSON valid because its line
                // breaks are only whitespace.
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e(TAG, "Can not read file: " + e.toString());
        }

        // When the file is missing or unreadable, ret stays empty, and Gson returns null for empty
        // input, so callers must handle a null forecast.
        return gson.fromJson(ret, WeatherForecast.class);
    }
}
