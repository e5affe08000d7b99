/*
 * Loads the "app.properties" asset into a static Properties object when getInstance first builds
 * the singleton, and the static getters then read from it. getProperty, isCandy and isHoover need
 * getInstance to have run first, because p is only created in the constructor. If the asset cannot
 * be opened, the IOException is printed, the properties stay empty and getProperty returns null
 * for every key.
 */
package it.pelralix.core.datamanager;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CandyPropertiesManager {

	static CandyPropertiesManager instance;
	
	@SuppressWarnings("unused")
	private Context ctx;
	private static Properties p;

	public static final String PROVIDE_DEMO_ACCESS = "provide_demo_access";
	public static final String CANDY_ZEROPUSH_APP_KEY = "zero.push.app.key";
	public static final String CANDY_GCM_PROJECTNUMBER = "zero.push.gcm.project.number";

	public static CandyPropertiesManager getInstance(Context contex) {
		if (instance == null) {
			instance = new CandyPropertiesManager(contex);
		}
		return instance;
	}

	private CandyPropertiesManager(Context ctx) {
		this.ctx = ctx;

		p = new Properties();
		loadProperties(ctx);
	}

	/**
	 * Loads into the same shared p, so calling it again keeps old keys and overwrites any key
	 * present in the file.
	 */
	public static void loadProperties(Context ctx) {

		AssetManager assetManager = ctx.getResources().getAssets();
		InputStream inputStream;
		try {
			inputStream = assetManager.open("app.properties");
			p.load(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * The literal comes first in equals, so a missing appSignature (null) gives false rather than
	 * an exception.
	 */
	public static boolean isCandy() {
		return "candy_simplyfi".equals(getProperty("appSignature"));
	}
	
	public static boolean isHoover() {
		return "hoover_wizard".equals(getProperty("appSignature"));
	}

	public static String getProperty(String key) {
		return p.getProperty(key);
	}

}
