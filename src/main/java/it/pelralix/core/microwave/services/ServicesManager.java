/*
 * Reads catalog lists of tips, cookings, recipes and out-of-box items from JSON files under the
 * assets folder "microwave_json/". Each getter caches its list in a field after the first
 * successful read. getList opens the asset through retrieveAssetsStream and parses the JSON array
 * with a Gson that uses the server date format. It returns null when the file is missing or cannot
 * be parsed. retrieveStream separately opens a reader on a URL, over HTTP GET or from a file.
 */
package it.pelralix.core.microwave.services;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.microwave.dto.Cooking;
import it.pelralix.core.microwave.dto.OutOfBox;
import it.pelralix.core.microwave.dto.Recipe;
import it.pelralix.core.microwave.dto.Tips;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

public class ServicesManager {

    /**
     * Date fields in the JSON are parsed with this pattern: four-digit year, then 24-hour time
     * with seconds.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private Context context;
    private static final boolean FROM_URL = false;

    private List<Tips> tips = null;
    private List<Cooking> cookings = null;
    private List<Recipe> recipes = null;
    private List<OutOfBox> outOfBoxs = null;


    ServicesManager(Context context) {
        this.context = CandyMemoryTool.getContext(context);
    }




    /**
     * A null result from getList is not cached, so every later call reads and parses the file
     * again until it succeeds; the same holds for the other three getters.
     */
    List<Tips> getTips() {
        if (tips == null) {
            tips = getList("tips.json","tips.json",Tips.class);
        }
        return tips;
    }

    List<Cooking> getCookings() {
        if (cookings == null) {
            cookings = getList("cookings.json","cookings.json",Cooking.class);
        }
        return cookings;
    }
    List<Recipe> getRecipes() {
        if (recipes == null) {
            recipes = getList("recipes.json","recipes.json",Recipe.class);
        }
        return recipes;
    }

    List<OutOfBox> getOutOfBoxs() {
        if (outOfBoxs == null) {
            outOfBoxs = getList("outofbox.json","outofbox.json",OutOfBox.class);
        }
        return outOfBoxs;
    }

    // Reads the JSON array from the assets folder; pathUrl is not used
    private <T> List<T> getList(final String fileName, final String pathUrl, final Class<? extends T> elemClass){

        List<T> elements = null;
        try {
            // For "tips.json" the asset path is "microwave_json/tips.json".
            final Reader streamReader = retrieveAssetsStream(context, "microwave_json/" + fileName);

            if (streamReader != null) {
                // Builds the array class name, for example
                // "[Lit.pelralix.core.microwave.dto.Tips;", so Gson parses the JSON array into
                // T[]. Arrays.asList then gives a fixed-size list, and add or remove on it throws
                // UnsupportedOperationException.
                final Class<?> arrayClass = Class.forName("[L" + elemClass.getName() + ";");
                elements = Arrays.asList((T[]) createGson().fromJson(streamReader, arrayClass));
            }
        } catch (Exception ex) {
            Log.w(getClass().getSimpleName(), "Error for read file " + fileName, ex);
        }
        return elements;
    }


    /**
     * Captures a generic type argument through an anonymous subclass. For example, new
     * InternalTypeToken<List<Tips>>(){} makes getType return List<Tips>.
     */
    class InternalTypeToken<T> {

        /**
         * The initializer runs during construction with getClass() returning the runtime subclass.
         * A direct instance has Object as its superclass, a plain Class, so construction throws
         * "Missing type parameter."
         */
        final Type type = getSuperclassTypeParameter(getClass());

        protected InternalTypeToken() {
        }

        Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();

            if (superclass instanceof Class)
                throw new RuntimeException("Missing type parameter.");

            ParameterizedType parameterizedtype = (ParameterizedType) superclass;
            return parameterizedtype.getActualTypeArguments()[0];
        }

        public Type getType() {
            return this.type;
        }

    }


    protected Gson createGson() {

        // Builds a new Gson on each call, and it is protected so a subclass can change parsing.
        return new GsonBuilder().setDateFormat(SERVER_DATE_FORMAT).create();
    }


    /**
     * Returning null on IOException makes getList skip parsing and return null. The reader uses
     * the default charset, which on Android is UTF-8.
     */
    protected Reader retrieveAssetsStream(Context context, String path) {
        try {
            return new InputStreamReader(context.getAssets().open(path));
        } catch (IOException ioEx) {
            Log.w(getClass().getSimpleName(), "Error for read file " + path, ioEx);
            return null;
        }
    }



    /**
     * Uses a 10-second read timeout and a 15-second connect timeout. Any exception is logged and
     * the method returns null.
     */
    protected Reader retrieveStream(String path) {

        URL rssUrl = null;
        URLConnection httpUrlConnection = null;
        BufferedReader in = null;
        try {

            rssUrl = new URL(path);

            httpUrlConnection = rssUrl.openConnection();
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setReadTimeout(10000 /* milliseconds */);
            httpUrlConnection.setConnectTimeout(15000 /* milliseconds */);

            // A file URL does not give an HttpURLConnection, so this protocol check keeps the cast
            // from throwing ClassCastException.
            if (!"file".equals(rssUrl.getProtocol())) {
                ((HttpURLConnection) httpUrlConnection).setRequestMethod("GET");
            }

            httpUrlConnection.setRequestProperty("Content-Type", "application/json");


            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);

            if (!"file".equals(rssUrl.getProtocol())) {

                // The request body stays empty: the writer is flushed and closed without writing
                // anything.
                OutputStream os = httpUrlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));

                writer.flush();
                writer.close();
                os.close();
            }

            in =
                    new BufferedReader(
                            new InputStreamReader(httpUrlConnection.getInputStream())
                    );

        } catch (Exception ex) {
            Log.e("EXCEPTION", ex.getLocalizedMessage());
        } finally {
            if (rssUrl != null && httpUrlConnection != null) {
                if (!"file".equals(rssUrl.getProtocol())) {
                    ((HttpURLConnection) httpUrlConnection).disconnect();
                }
            }
        }
        return in;
    }

}
