/*
 * Fetches washer statistics and the latest eco index through a shared StatisticsService and passes
 * the results on, either to the washer and a listener or to Preferences. init must run first,
 * since get returns null until then and both retrieve helpers skip silently while no service
 * exists. Each refresh asks for the eco index, and asks the washer for statistics only on a local
 * network. Results arrive through ServiceListener callbacks: statistics are stored on the washer
 * before the listener is told, and the eco index is parsed from a JSON array into two preference
 * values.
 */
package it.pelralix.core.washer.axibianca.manager;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.washer.axibianca.interfaces.StatisticsListener;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.services.ServiceListener;
import it.pelralix.core.washer.axibianca.services.statistics.StatisticsService;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsManager {

    private final String TAG = getClass().getSimpleName();

    public static final int PREPARATION_INTERVAL_SECONDS = 15;

    private static StatisticsManager ourInstance;
    private static StatisticsService mStatisticsService;
    private static Context mContext;
    private StatisticsListener mStatisticsListener;

    /**
     * Keeps one shared instance but replaces the context and service on every call, so a later
     * init with another ip redirects all later requests.
     */
    public static StatisticsManager init(Context context, String ip, String sake){
        if(ourInstance == null){
            ourInstance = new StatisticsManager();
        }
        mContext = context;
        mStatisticsService = new StatisticsService(mContext, ip, sake);
        return ourInstance;
    }

    public static StatisticsManager get() {
        return ourInstance;
    }

    public void setAddress(String address) {
        mStatisticsService.setAddress(address);
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        mStatisticsListener = statisticsListener;
    }

    /**
     * Unlike refreshStatistics, this skips the washer.offline check, so after boot local
     * statistics are requested even for a washer marked offline.
     */
    public void refreshStatisticsAfterBootUp(Boolean onlyLastMonth, CandyWasher washer){
        retrieveEcoIndex();

        if(CandyNetworkUtility.isLocalNetwork(mContext)){
            retrieveLocalStatistics(onlyLastMonth, washer);
        }
    }

    public  void refreshStatistics(Boolean onlyLastMonth, CandyWasher washer) {

        if(CandyNetworkUtility.isLocalNetwork(mContext) && !washer.offline){
            retrieveLocalStatistics(onlyLastMonth, washer);
        }

        retrieveEcoIndex();

    }

    /**
     * The flag is passed through to the service unchanged. Invalid payloads are dropped without
     * notifying anyone.
     */
    private void retrieveLocalStatistics(Boolean hours, CandyWasher washer){
        if(mStatisticsService != null) {
            mStatisticsService.retrieveLocalStatistics(hours, washer  , new ServiceListener<JSONObject>() {

                @Override
                public void onSuccess(JSONObject jsonObject, boolean isLocal) {
                        if (Statistics.isValid(jsonObject)) {
                            // The washer keeps the raw JSON first, so the listener gets a
                            // Statistics rebuilt from what was stored.
                            washer.setStoredStatistics(jsonObject.toString());
                            if (mStatisticsListener != null) mStatisticsListener.onStatisticsUpdate(new Statistics(washer.getStoredStatistics(), false));
                        }
                }

                @Override
                public void onError(final String message, Integer limit, boolean isLocal) {
                    Log.d(TAG, "Retrieve statistics: failed");
                }
            });
        }
    }

    /**
     * Scans every appliance entry in the response and saves at most two preference values; a parse
     * or read failure anywhere discards both.
     */
    private void retrieveEcoIndex(){
        if(mStatisticsService != null) {
            mStatisticsService.retrieveEcoIndex(new ServiceListener<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody body, boolean isLocal) {

                    try {
                        JSONArray response = new JSONArray(body.string());
                        JSONObject aAppliance;
                        JSONObject activity;

                        Long lastActivityCode = null;
                        Integer lastEcoIndexCode = null;
                        Integer lastEcoIndexProgram = null;
                        for(int i=0;i<response.length();i++){
                            //appliance
                            aAppliance = response.getJSONObject(i);


                            if(aAppliance.has("appliance_activity")){
                                activity = aAppliance.getJSONObject("appliance_activity");
                                Calendar activityCalendar;

                                if (activity.has("activity_ended") && activity.has("eco_index")){
                                    activityCalendar = Calendar.getInstance(TimeZone.getDefault());
                                    // Parses with the device default zone, because the literal 'Z'
                                    // is matched as text rather than read as an offset.
                                    SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                                    iso8601Format.setCalendar(activityCalendar);
                                    activityCalendar.setTime(iso8601Format.parse(activity.getString("activity_ended")));

                                    // The first activity that has both keys is always taken; a
                                    // later one replaces it only if it ended strictly later. For
                                    // example, end times 10:00, 12:00 and 11:00 keep the 12:00
                                    // index.
                                    if(lastEcoIndexCode == null || (lastActivityCode != null && activityCalendar.getTimeInMillis()>lastActivityCode)) {
                                        lastActivityCode = activityCalendar.getTimeInMillis();
                                        lastEcoIndexCode = activity.getInt("eco_index");
                                    }
                                }

                                // Unlike the eco index, the program is not tied to the latest
                                // activity: the last matching entry in array order wins.
                                if(activity.has("status_start") && activity.has("eco_index")){
                                    JSONObject eco = activity.getJSONObject("status_start");

                                    if (eco.has("Pr")){
                                        lastEcoIndexProgram = eco.getInt("Pr");
                                    }
                                }

                            }
                        }
                        // Nothing is written when no entry qualifies, so earlier stored values
                        // remain.
                        if(lastEcoIndexCode != null){
                            Preferences.getInstance(mContext).setEcoIndex(lastEcoIndexCode);
                        }

                        if(lastEcoIndexProgram != null){
                            Preferences.getInstance(mContext).setEcoIndexProgram(lastEcoIndexProgram);
                        }

                    } catch (JSONException | ParseException | IOException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }

                @Override
                public void onError(String message, Integer code, boolean isLocal) {
                    Log.d("StatisticsManager", message);
                }
            });
        }

    }
}
