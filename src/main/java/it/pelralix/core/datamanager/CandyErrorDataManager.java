/*
 * Downloads error-code definitions through a ConnectionManager, stores each parsed entry with
 * Persistence, reports progress to registered listeners, and then downloads the suggestion images
 * into the app's files folder. The path runs from downloadErrors to one of the errorDownloaded
 * callbacks, then after a 200 ms Timer delay to a __errorDownloaded parser. The parser calls
 * notifyParsed for each entry, then notifyDone and downloadErrorImages. The image step builds a
 * queue off the main thread and drains it one download at a time from the main looper. It reuses
 * the ConnectionManager created by the last downloadErrors call. getErrorEntry and getAllErrors
 * only read what Persistence already holds.
 */
package it.pelralix.core.datamanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.interfaces.CandyErrorDataManagerNotifiable;
import it.pelralix.core.interfaces.CandyErrorDownloadInterface;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CandyErrorDataManager implements CandyErrorDownloadInterface {

	/**
	 * Shared instance; it keeps the Context it was first built with.
	 */
	private static CandyErrorDataManager instance;
	Context ctx;
	
	private static final String logSource = "[errormng]";
	private static String ERROR_FOLDER = "/errors/";
	
	private boolean downloadingErrors;
	
	ArrayList<String> imagesQueue;
	
	private ConnectionManager connectionManager;
	ArrayList<CandyErrorDataManagerNotifiable> listNotifiables = new ArrayList<CandyErrorDataManagerNotifiable>();
	
	private Handler handler;
	
	public CandyErrorDataManager(Context __ctx) {
		this.ctx = __ctx;
		this.handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Lazily creates the instance on the first call; later calls ignore ctx and return the
	 * instance bound to the first Context.
	 */
	public static CandyErrorDataManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new CandyErrorDataManager(ctx);
		}
		return instance;
	}

	/**
	 * Keeps the text after the last '/' and drops any query. For example "img/a.png?v=2" becomes
	 * "a.png", giving filesDir + "/errors/a.png". With no '/', lastIndexOf gives -1 and the whole
	 * string is used. URLs with the same file name map to the same path.
	 */
	public static String getImagePathFromUrl(String imageUrl, Context ctx) {
		String fileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1, imageUrl.length());
		if (fileName.indexOf('?') != -1) {
			fileName = fileName.substring(0, fileName.indexOf('?'));
		}
		return getErrorFolder(ctx) + fileName;
	}
	
	
	private static String getErrorFolder(Context ctx) {
		// Concatenating the File uses its path string, so the result always ends with a slash and
		// can be prefixed to a file name.
		return ctx.getFilesDir() + ERROR_FOLDER;
	}
	
	/**
	 * Duplicates are ignored, so a listener is notified once per event, in registration order.
	 */
	public void registerForNotification(CandyErrorDataManagerNotifiable delegate) {
		if (!listNotifiables.contains(delegate)) {
			listNotifiables.add(delegate);
		}
	}
	
	public void deregisterForNotification(CandyErrorDataManagerNotifiable delegate) {
		if (listNotifiables.contains(delegate)) {
			listNotifiables.remove(delegate);
		}
	}
	
	/**
	 * Every call replaces connectionManager with a new one, and consumeQueueImages later uses that
	 * same instance for the image downloads.
	 */
	public void downloadErrors(Boolean isWasherNFC) {
		this.downloadingErrors = true;
		if (connectionManager != null) {
			connectionManager = null;
		}
		connectionManager = new ConnectionManager();
		connectionManager.downloadErrors(this, ctx, isWasherNFC);
	}
	

	@Override
	public void errorNotDownloaded() {
		// A failure is only logged: no listener gets onErrorReady and no image download starts.
		CNYLog.d(logSource, "!!! errorNotDownloaded", ctx);
	}

	@Override
	public void errorDownloaded(final JSONArray errorsResponse) {
		CNYLog.d(logSource, "error donwloaded. start parsing now", ctx);

		// Parsing is deferred 200 ms onto a new Timer thread, so parsing, persistence and listener
		// callbacks run off the caller's thread.
		new Timer().schedule(new TimerTask() {

			@Override
			public void run() {
				__errorDownloaded(errorsResponse);						
			}
		}, 200);
		
	}

	@Override
	public void errorDownloaded(final String errorResponse) {
		CNYLog.d(logSource, "error donwloaded. start parsing now", ctx);
		
		new Timer().schedule(new TimerTask() {
			
			@Override
			public void run() {
				__errorDownloaded(errorResponse);						
			}
		}, 200);
		
	}
	
	/**
	 * Gson splits the top-level array and each element is reparsed as an org.json JSONObject so
	 * its "error_code" object can be handed to CandyJSONUtility. Any exception stops the remaining
	 * entries, but entries already inserted stay stored.
	 */
	private void __errorDownloaded(String errorResponse) {
		if (errorResponse != null) {
			Gson gson = new Gson();
			JSONObject obj;
			try {
				JsonElement[] elements = gson.fromJson(errorResponse, JsonElement[].class);
				int length = elements.length;
				ArrayList<CandyErrorCodeEntry> entry = new ArrayList<CandyErrorCodeEntry>(length);

				for (int i = 0; i < length; i++) {
					obj = new JSONObject(elements[i].toString());
					CandyErrorCodeEntry error = CandyJSONUtility.errorEntryWithJSON(obj.getJSONObject("error_code"));
					entry.add(error);

					Persistence.insertErrorCode(error, ctx);
					// Progress is 1-based: three entries report (1,3), (2,3), (3,3).
					notifyParsed(i + 1, length);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached even on a null response or a parse exception, so listeners always get
		// onErrorReady after a successful download.
		notifyDone();
		downloadErrorImages();
	}

	/**
	 * Unlike the String variant, a JSONException skips only that element and the loop continues,
	 * so progress counts can jump, for example (1,3) then (3,3).
	 */
	public void __errorDownloaded(JSONArray errorsResponse) {
		
		JSONObject error_tmp;
		if (errorsResponse != null) { // avoid crash
			int length = errorsResponse.length();
			ArrayList<CandyErrorCodeEntry> entry = new ArrayList<CandyErrorCodeEntry>(length);

			for (int i = 0; i < length; i++) {
				try {
					error_tmp = errorsResponse.getJSONObject(i);

					CandyErrorCodeEntry temp = CandyJSONUtility.errorEntryWithJSON((JSONObject) error_tmp.get("error_code"));
					entry.add(temp);
					Persistence.insertErrorCode(temp, ctx);
					notifyParsed(i + 1, length);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
		notifyDone();
		downloadErrorImages();
	}

	/**
	 * Iterating a copy lets a listener register or deregister inside its callback without a
	 * ConcurrentModificationException.
	 */
	private void notifyParsed(int x , int on){
		ArrayList<CandyErrorDataManagerNotifiable> tmp = new ArrayList<CandyErrorDataManagerNotifiable>(listNotifiables);
		for (CandyErrorDataManagerNotifiable listener : tmp) {
			listener.onParsed(x ,on);
		}
	}
	private void notifyDone(){
		ArrayList<CandyErrorDataManagerNotifiable> tmp = new ArrayList<CandyErrorDataManagerNotifiable>(listNotifiables);
		for (CandyErrorDataManagerNotifiable listener : tmp) {
			listener.onErrorReady();
		}
		
	}
	

	/**
	 * On the main thread the work is pushed 200 ms later onto a Timer thread so the Persistence
	 * read stays off it. Called from the parsers, which already run on a Timer thread, it runs
	 * directly.
	 */
	public void downloadErrorImages() {
		if (Utility.isMainThread()) {
			
			new Timer().schedule(new TimerTask() {
				
				@Override
				public void run() {
					__downloadErrorImages();
				}
			}, 200);
		}
		else {
			__downloadErrorImages();
		}
	}
	
	
	/**
	 * The queue is rebuilt from scratch on every run, dropping anything left from an earlier run.
	 */
	private void __downloadErrorImages() {
		if (imagesQueue != null) {
			imagesQueue.clear();
			imagesQueue = null;
		}

		imagesQueue = new ArrayList<String>();

		ArrayList<String> totalSuggestion = Persistence.getErrorSuggestionsImagesUrl(ctx);

		for (String string : totalSuggestion) {
			if (imageNeedsRefresh()) {
				imagesQueue.add(string);
			}
		}

		CNYLog.d(logSource, "found " + imagesQueue.size() + " images to download", ctx);
		
		
		// Draining starts on the main looper; from there each download callback pulls the next
		// URL.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				consumeQueueImages();				
			}
		});
		
		
	}

	private boolean imageNeedsRefresh() {
		return true;
	}

	/**
	 * Downloads strictly one image at a time. Both the success and the failure callback recurse,
	 * so a failed image does not stop the rest, and the chain ends when the queue is empty.
	 */
	private void consumeQueueImages() {
		if (imagesQueue.size() > 0) {
			final String imageUrl = imagesQueue.remove(0);
			final String imagePath = getImagePathFromUrl(imageUrl, ctx);

			// Ensures the errors folder exists before each download writes into it.
			Utility.createPathIfNeeded(getErrorFolder(ctx), ctx);

			connectionManager.downloadImage(imageUrl, imagePath, new Runnable() {

				public void run() {
					CNYLog.d(logSource, "image downloaded to " + imagePath, ctx);
					consumeQueueImages();
				}
			}, new Runnable() {

				public void run() {
					CNYLog.d(logSource, "error downloading " + imageUrl, ctx);
					consumeQueueImages();
				}
			}, ctx);

		}
		else {
			CNYLog.d(logSource, "all images donwloaded", ctx);
		}

	}
	
	
	/**
	 * Pure lookup in stored data; nothing is downloaded here.
	 */
	public CandyErrorCodeEntry getErrorEntry(String errorcode, String applianceType, String language,String productRange) {
		return Persistence.getErrorByCode(errorcode, applianceType, language, ctx, productRange);
	}

	public ArrayList<CandyErrorCodeEntry> getAllErrors(String applianceType, String language) {
		return Persistence.getAllErrors(applianceType, language, ctx);
	}
	

}
