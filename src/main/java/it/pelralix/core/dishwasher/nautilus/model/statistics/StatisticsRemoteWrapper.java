/*
 * Wraps an appliance statistics record, with Gson names for its JSON fields. The JSON constructor
 * copies the id, the appliance id, the timestamps and the payload's two counters strings from an
 * appliance_statistic object. setCounters goes the other way, flattening a Statistics into one
 * comma-separated counters string that the Statistics remote constructor can parse back. Stats
 * holds the record fields and owns a StatsPayload, which stores both counters strings.
 */
package it.pelralix.core.dishwasher.nautilus.model.statistics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsRemoteWrapper implements Serializable {

    /**
     * Created eagerly with its own payload, so getStatistics().getPayload() returns a payload
     * unless setStatistics or setPayload replaces these objects.
     */
    @SerializedName("appliance_statistic")
    private Stats mStatistics = new Stats();

    public StatisticsRemoteWrapper() {
    }

    public StatisticsRemoteWrapper(JSONObject appliance) {
        if (appliance != null) {
            try {
                // A missing key throws JSONException, which is caught below. Fields set before the
                // failing key keep their values, and later ones stay unset.
                JSONObject statisticsObject = appliance.getJSONObject("appliance_statistic");
                if (statisticsObject != null) {
                    getStatistics().setId(statisticsObject.getString("id"));
                    getStatistics().setApplianceId(statisticsObject.getString("appliance_id"));
                    getStatistics().setCreatedAt(statisticsObject.getString("created_at"));
                    getStatistics().setUpdateAt(statisticsObject.getString("updated_at"));
                    getStatistics().setLastUpdateTimeStamp(statisticsObject.getString("lastupload_timestamp"));

                    // The payload holds both counters strings, and last_counters is read as well
                    // as counters.
                    JSONObject payload = statisticsObject.getJSONObject("payload");
                    if (payload != null) {
                        getStatistics().getPayload().setCounters(payload.getString("counters"));
                        getStatistics().getPayload().setLastCounters(payload.getString("last_counters"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the counters string with the flattened form of statistics, joined by commas through
     * StatsPayload.setCounters(ArrayList).
     */
    public void setCounters(Statistics statistics) {
        getStatistics().getPayload().setCounters(prepareRemoteStatisticsParams(statistics));
    }

    public void setCountersFromString(String counters) {
        getStatistics().getPayload().setCounters(counters);
    }

    public void setApplianceId(String id) {
        getStatistics().setApplianceId(id);
    }

    /**
     * Stored as the decimal text of the int, so 1500 becomes "1500".
     */
    public void setLastUploadTimestamp(int timestamp) {
        getStatistics().setLastUpdateTimeStamp(String.valueOf(timestamp));
    }

    /**
     * Values are appended in a fixed order: every program count, then the three temperature
     * counters, then the 24 numbered counters, each group in its Param declaration order. For a
     * Statistics with 21 programs that gives 48 values. The first 24 are exactly what the
     * Statistics remote constructor reads back, so reordering either Param enum changes the
     * meaning of the string.
     */
    private ArrayList<String> prepareRemoteStatisticsParams(Statistics statistics) {
        ArrayList<String> params = new ArrayList<>();

        for (Integer program : statistics.getPrograms()) {
            params.add(String.valueOf(program));
        }

        TemperatureStatistics temperatureStatistics = statistics.getTemperatureStatistics();
        for (int i = 0; i < TemperatureStatistics.Param.values().length; i++) {
            params.add(String.valueOf(temperatureStatistics.getParameter(TemperatureStatistics.Param.values()[i])));
        }

        WasherDryerStatistics washerDryerStatistics = statistics.getWasherDryerStatistics();
        for (int i = 0; i < WasherDryerStatistics.Param.values().length; i++) {
            params.add(String.valueOf(washerDryerStatistics.getParameter(WasherDryerStatistics.Param.values()[i])));
        }
        return params;
    }

    public Stats getStatistics() {
        return mStatistics;
    }

    public void setStatistics(Stats statistics) {
        this.mStatistics = statistics;
    }

    /**
     * Inner record for the appliance_statistic object. As a non-static inner class, each instance
     * is tied to an enclosing wrapper.
     */
    @SuppressWarnings("unused")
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
        private StatsPayload mPayload;
        @SerializedName("lastupload_timestamp")
        private String mLastUpdateTimeStamp;

        /**
         * Always starts with an empty payload, so counters can be written without a null check.
         */
        public Stats() {
            mPayload = new StatsPayload();
        }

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
            this.mId = id;
        }

        public String getApplianceId() {
            return mApplianceId;
        }

        public void setApplianceId(String applianceId) {
            this.mApplianceId = applianceId;
        }

        public String getCreatedAt() {
            return mCreatedAt;
        }

        public void setCreatedAt(String createdAt) {
            this.mCreatedAt = createdAt;
        }

        public String getUpdateAt() {
            return mUpdateAt;
        }

        public void setUpdateAt(String updateAt) {
            this.mUpdateAt = updateAt;
        }
    }

    @SuppressWarnings("unused")
    public class StatsPayload {
        @SerializedName("counters")
        private String mCounters;
        @SerializedName("last_counters")
        private String mLastCounters;

        /**
         * With no counters set, this returns a fixed comma list of zeros, so parsing an empty
         * wrapper gives zero counts instead of splitting a null string.
         */
        public String getCounters() {
            if (mCounters == null) {
                return "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
            }
            return mCounters;
        }

        public void setCounters(String counters) {
            this.mCounters = counters;
        }

        /**
         * Joins the values with commas and no spaces, with no separator before the first value:
         * ["3", "0", "7"] becomes "3,0,7", and an empty list gives the empty string.
         */
        public void setCounters(ArrayList<String> counters) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < counters.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(counters.get(i));
            }
            mCounters = builder.toString();
        }

        /**
         * Uses the same comma join as setCounters, but stores the result as the last counters.
         */
        public void setLastCounters(ArrayList<String> lastCounters) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < lastCounters.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(lastCounters.get(i));
            }
            mLastCounters = builder.toString();
        }

        public String getLastCounters() {
            return mLastCounters;
        }

        public void setLastCounters(String lastCounters) {
            this.mLastCounters = lastCounters;
        }
    }

}
