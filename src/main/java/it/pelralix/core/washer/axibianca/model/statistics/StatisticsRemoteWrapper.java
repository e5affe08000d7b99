/*
 * Models the appliance statistics record exchanged with the server, with Gson field names given by
 * the SerializedName annotations. It is filled either from an org.json object under
 * appliance_statistic or through setters after the no-argument constructor.
 * setCounters(Statistics) flattens a parsed Statistics into the comma-separated counters string
 * carried in the payload. Stats holds the record metadata and StatsPayload the two counter
 * strings.
 */
package it.pelralix.core.washer.axibianca.model.statistics;

import com.google.gson.annotations.SerializedName;

import it.pelralix.core.dishwasher.nautilus.model.statistics.WasherDryerStatistics;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsRemoteWrapper implements Serializable {

    @SerializedName("appliance_statistic")
    private Stats mStatistics = new Stats();

    public StatisticsRemoteWrapper(){}

    /**
     * Every key is required. A missing one throws JSONException, which is logged and stops
     * reading, and fields set before it are kept.
     */
    public StatisticsRemoteWrapper(JSONObject json) {


        if (json != null) {
            try {
                JSONObject statistics = json.getJSONObject("appliance_statistic");
                if (statistics != null) {
                    getStatistics().setId(statistics.getString("id"));
                    getStatistics().setApplianceId(statistics.getString("appliance_id"));
                    getStatistics().setCreatedAt(statistics.getString("created_at"));
                    getStatistics().setUpdateAt(statistics.getString("updated_at"));
                    getStatistics().setLastUpdateTimeStamp(statistics.getString("lastupload_timestamp"));
                    JSONObject payload = statistics.getJSONObject("payload");
                    if (payload!=null){
                        // counters and last_counters are kept as the raw strings from the server.
                        getStatistics().getPayload().setCounters(payload.getString("counters"));
                        getStatistics().getPayload().setLastCounters(payload.getString("last_counters"));
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCounters(Statistics stat) {
        getStatistics().getPayload().setCounters(prepareRemoteStatisticsParams(stat));
    }

    public void setCountersFromString(String stat) {
        getStatistics().getPayload().setCounters(stat);
    }

    public void setApplianceId(String applianceId) {
        getStatistics().setApplianceId(applianceId);
    }

    public void setLastUploadTimestamp(int timestamp) {
        // Stored as decimal text, so 42 becomes "42".
        getStatistics().setLastUpdateTimeStamp(String.valueOf(timestamp));
    }

    /**
     * The output order is the counters layout: all program counts, then the three temperature
     * counts in Param declaration order, then CounterMV, then each washer-dryer parameter in its
     * enum order. With 21 programs, the temperatures land at positions 22 to 24 and CounterMV at
     * 25.
     */
    private ArrayList<String> prepareRemoteStatisticsParams(Statistics stat) {

        ArrayList<String> remoteStats = new ArrayList<>();
        for (Integer i :  stat.getPrograms())
        {
            remoteStats.add(String.valueOf(i));
        }

        TemperatureStatistics temperatureStatistics = stat.getTemperatureStatistics();

        for (int i = 0; i < TemperatureStatistics.Param.values().length; i++) {
            remoteStats.add(String.valueOf(temperatureStatistics.getParameter(TemperatureStatistics.Param.values()[i])));
        }

        WasherDryerStatistics washerDryerStatistics = stat.getWasherDryerStatistics();

        // CounterMV sits between the temperature block and the washer-dryer block. Moving this
        // line shifts every later position.
        remoteStats.add(String.valueOf(stat.getCounterMV()));

        for (int i = 0; i < WasherDryerStatistics.Param.values().length; i++) {
            remoteStats.add(String.valueOf(washerDryerStatistics.getParameter(WasherDryerStatistics.Param.values()[i])));
        }

        return remoteStats;
    }

    public Stats getStatistics() {
        return mStatistics;
    }

    public void setStatistics(Stats statistics) {
        mStatistics = statistics;
    }

    /**
     * Inner class, so each instance belongs to an enclosing wrapper. Its fields mirror the keys of
     * the server record.
     */
    public class Stats {
        @SerializedName("id")
        private String mId;
        @SerializedName("appliance_id")
        private String mApplianceId;
        @SerializedName("created_at")
        private String mCreatedAt;
        @SerializedName("updated_at")
        private String mUpdateAt;
        @SerializedName("payload")
        private StatsPayload mPayload = new StatsPayload();
        @SerializedName("lastupload_timestamp")
        private String mLastUpdateTimeStamp;

        public StatsPayload getPayload() {
            return mPayload;
        }

        public void setPayload(StatsPayload payload) {
            mPayload = payload;
        }

        public String getLastUpdateTimeStamp() {
            return mLastUpdateTimeStamp;
        }

        public void setLastUpdateTimeStamp(String lastUpdateTimeStamp) {
            this.mLastUpdateTimeStamp = lastUpdateTimeStamp;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public String getApplianceId() {
            return mApplianceId;
        }

        public void setApplianceId(String applianceId) {
            mApplianceId = applianceId;
        }

        public String getCreatedAt() {
            return mCreatedAt;
        }

        public void setCreatedAt(String createdAt) {
            mCreatedAt = createdAt;
        }

        public String getUpdateAt() {
            return mUpdateAt;
        }

        public void setUpdateAt(String updateAt) {
            mUpdateAt = updateAt;
        }

    }

    public class StatsPayload {

        @SerializedName("counters")
        private String mCounters;

        @SerializedName("last_counters")
        private String mLastCounters;

        public String getCounters() {
            // When nothing is set, returns 39 zeros in the same comma-joined form instead of null.
            if (this.mCounters == null)
                return "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
            else
                return this.mCounters;
        }

        public void setCounters(String counters) {
            this.mCounters = counters;
        }

        /**
         * Joins with commas and no trailing separator, so ["3","0","7"] gives "3,0,7" and an empty
         * list gives an empty string.
         */
        public void setCounters(ArrayList<String> counters) {

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < counters.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(counters.get(i));
            }

            this.mCounters = sb.toString();
        }

        /**
         * Same joining as setCounters, applied to last_counters.
         */
        public void setLastCounters(ArrayList<String> counters){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < counters.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(counters.get(i));
            }

            this.mLastCounters = sb.toString();
        }

        public String getLastCounters() {
            // Unlike getCounters, this returns null when nothing was set.
            return mLastCounters;
        }

        public void setLastCounters(String lastCounters) {
            mLastCounters = lastCounters;
        }
    }
}
