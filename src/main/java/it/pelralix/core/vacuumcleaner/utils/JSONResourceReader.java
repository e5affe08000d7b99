/*
 * Holds one JSON document as a string and turns it into objects with Gson. The string comes either
 * from an Android raw resource or straight from the caller. Each constructUsingGson call builds a
 * fresh Gson and registers the optional deserializer for the target class, so the same text can be
 * parsed into several types.
 */
package it.pelralix.core.vacuumcleaner.utils;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.List;

public class JSONResourceReader {

	private static final String LOGTAG = "JSONResourceReader";

	private String jsonString;

	/**
	 * Reads the raw resource as UTF-8 line by line and concatenates the lines; readLine strips
	 * line terminators, so the stored text has none. A read error is printed, and whatever was
	 * written before it is kept.
	 */
	public JSONResourceReader(Resources resources, int resourceId) {
		InputStream rawResource = resources.openRawResource(resourceId);
		Writer writer = new StringWriter();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(rawResource, "UTF-8"));
			String line = reader.readLine();
			while (line != null) {
				writer.write(line);
				line = reader.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				rawResource.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		jsonString = writer.toString();
	}

	public JSONResourceReader(String string) {
		jsonString = string;
	}

	@SuppressWarnings("unchecked")
	public <T> T constructUsingGson(Class<T> clazz, JsonDeserializer deserializer) throws JsonSyntaxException {
		Gson gson;

		if (deserializer != null) {
			gson = new GsonBuilder().registerTypeAdapter(clazz, deserializer).create();
		} else {
			gson = new GsonBuilder().create();
		}

		try {
			// A JsonParseException, including JsonSyntaxException, reaches the caller unchanged.
			return gson.fromJson(jsonString, clazz);
		} catch (JsonParseException e) {
			throw e;
		}
	}
	
	/**
	 * Parses into a collection type, such as a TypeToken for List<T>; the deserializer is
	 * registered for the element class. Any exception gives null instead of a list.
	 */
	public <T> List<T> constructUsingGson(Type type, Class<T> clazz, JsonDeserializer deserializer) {
		List<T> list = null;

		try {
			Gson gson;

			if (deserializer != null) {
				gson = new GsonBuilder().registerTypeAdapter(clazz, deserializer).create();
			} else {
				gson = new GsonBuilder().create();
			}

			list = gson.fromJson(jsonString, type);
		} catch (Exception e) {
		}

		return list;
	}
}
