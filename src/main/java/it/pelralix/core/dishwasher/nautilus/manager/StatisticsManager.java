/*
 * Keeps one shared manager that loads dishwasher usage statistics, caches them in Preferences and
 * pushes them to the statistics listener. `init` must run before `get` or any other call, because
 * the context and `StatisticsService` are static and set only there. A local read is never
 * reported directly: its result is sent upward by `updateRemoteStatistics`, and the remote reply
 * becomes the current statistics. Each successful remote reply is saved, reported and passed to
 * the maintenance notifications.
 */
package it.pelralix.core.dishwasher.nautilus.manager;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.interfaces.StatisticsListener;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.model.statistics.StatisticsRemoteWrapper;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.dishwasher.nautilus.services.statistics.StatisticsService;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsManager {

	public static final int PREPARATION_INTERVAL_SECONDS = 15;

	private final String TAG = getClass().getSimpleName();

	private static StatisticsManager ourInstance;

	private static StatisticsService mStatisticsService;

	/**
	 * Creates the instance only on the first call, but replaces the static context and service on
	 * every call. A later call with another address or key changes the service used by the same
	 * instance.
	 */
	public static StatisticsManager init(Context context, String ipAddress, String applianceKey) {
		if (ourInstance == null) {
			ourInstance = new StatisticsManager();
		}

		mContext = context;

		mStatisticsService = new StatisticsService(mContext, ipAddress, applianceKey);

		return ourInstance;
	}

	public static StatisticsManager get() {
		// Returns null until `init` has run once.
		return ourInstance;
	}

	private static Context mContext;
	private StatisticsListener mStatisticsListener;
	private Statistics mStatistics;

	public void setAddress(String address) {
		// Changes only the address of the current service; a later `init` builds a new service and
		// discards it.
		mStatisticsService.setAddress(address);
	}

	public void setStatisticsListener(StatisticsListener statisticsListener) {
		this.mStatisticsListener = statisticsListener;
	}

	/**
	 * Always asks the remote service, and also reads the appliance when on the local network. Both
	 * paths end in the same remote-success handling, so the listener can be called twice.
	 */
	public void refreshStatisticsAfterBootUp() {
		retrieveRemoteStatistics();
		if (CandyNetworkUtility.isLocalNetwork(mContext))
			retrieveLocalStatistics();
	}

	public void refreshStatistics() {
		// Chooses one source: the appliance when on the local network, the remote service
		// otherwise.
		if (CandyNetworkUtility.isLocalNetwork(mContext)) {
			retrieveLocalStatistics();
		} else {
			retrieveRemoteStatistics();
		}
	}

	private void retrieveLocalStatistics() {

		if(mStatisticsService != null) {
			mStatisticsService.retrieveLocalStatistics(new ServiceListener<JSONObject>() {
				@Override
				public void onSuccess(final JSONObject response, boolean isLocal) {
					// The locally read values are sent to the remote service, whose reply becomes
					// the stored result.
					Statistics statistics = new Statistics(response);
					//Update remote
					updateRemoteStatistics(statistics);
				}

				@Override
				public void onError(final String text, Integer responseStatus, boolean isLocal) {
					Log.d(TAG, "Retrieve statistics: failed");
				}
			});
		}
	}

	private void retrieveRemoteStatistics() {
		if(mStatisticsService != null) {
			mStatisticsService.retrieveRemoteStatistics(new ServiceListener<ResponseBody>() {
				@Override
				public void onSuccess(ResponseBody responseBody, boolean isLocal) {
					try {
						// If reading or parsing the body fails, the exception is only logged:
						// nothing is saved, reported or notified.
						JSONObject response = new JSONObject(responseBody.string());
						StatisticsRemoteWrapper wrapper = new StatisticsRemoteWrapper(response);
						// The cast requires the context given to `init` to be the
						// `CandyApplication`.
						DishWasher dw = CandyDataManager.getInstance(((CandyApplication) mContext).getCurrentActivity()).getNautilusDishwasher();
						mStatistics = new Statistics(wrapper, dw);
						Preferences.getInstance(mContext).saveStatistics(mStatistics, mContext);
						if (mStatisticsListener != null) {
							Preferences.getInstance(mContext).saveStatistics(mStatistics, mContext);
							mStatisticsListener.onStatisticsUpdate(mStatistics);
						}
						// Runs whether or not a listener is set, using the `mStatistics` just
						// assigned above.
						notifyMaintenance();
					} catch (JSONException | IOException e) {
						Log.e(TAG, e.getMessage());
					}
				}

				@Override
				public void onError(String text, Integer responseStatus, boolean isLocal) {
					// A remote failure leaves `mStatistics` unchanged and reports the last
					// statistics cached in Preferences instead.
					if (mStatisticsListener != null) {
						Statistics statistics = Preferences.getInstance(mContext).getStatistics(mContext);
						mStatisticsListener.onStatisticsUpdate(statistics);
					}
				}
			});
		}
	}

	private void updateRemoteStatistics(final Statistics statistics) {
		if (mStatisticsService != null) {
			mStatisticsService.updateRemoteStatistics(statistics, new ServiceListener<ResponseBody>() {
				@Override
				public void onSuccess(ResponseBody responseBody, boolean isLocal) {
					try {

						JSONObject response = new JSONObject(responseBody.string());
						StatisticsRemoteWrapper wrapper = new StatisticsRemoteWrapper(response);
						DishWasher dw = CandyDataManager.getInstance((CandyApplication) mContext).getNautilusDishwasher();
						mStatistics = new Statistics(wrapper, dw);
						Preferences.getInstance(mContext).saveStatistics(mStatistics, mContext);
						if (mStatisticsListener != null) {
							Preferences.getInstance(mContext).saveStatistics(mStatistics, mContext);
							mStatisticsListener.onStatisticsUpdate(mStatistics);
						}
						notifyMaintenance();
					} catch (JSONException | IOException e) {
						Log.e(TAG, e.getMessage());
					}
				}

				@Override
				public void onError(String text, Integer responseStatus, boolean isLocal) {
					// When the upload fails, the locally read statistics are saved and reported
					// instead, but only while a listener is set.
					if (mStatisticsListener != null) {
						Preferences.getInstance(mContext).saveStatistics(statistics, mContext);
						mStatisticsListener.onStatisticsUpdate(statistics);
					}
				}
			});
		}
	}

	public Statistics getStatistics() {
		// Null until a remote reply has been parsed successfully.
		return mStatistics;
	}

	private void notifyMaintenance() {
		NotificationManager notificationManager = NotificationManager.get();
		// Each check receives the same total program count; `mStatistics` must be non-null, which
		// both callers ensure by assigning it just before.
		notificationManager.notifyFilterCleaning(mStatistics.getProgramCountTotal(), mContext);
		notificationManager.notifyFullCheckup(mStatistics.getProgramCountTotal(), mContext);
		notificationManager.notifyLimestoneCleaning(mStatistics.getProgramCountTotal(), mContext);
	}
}
