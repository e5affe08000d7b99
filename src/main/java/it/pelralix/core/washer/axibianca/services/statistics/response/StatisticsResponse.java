/*
 * Gson maps the JSON field "statusCounters" onto a Statistics object, which callers read and
 * replace through the getter and setter.
 */
package it.pelralix.core.washer.axibianca.services.statistics.response;

import com.google.gson.annotations.SerializedName;

import it.pelralix.core.washer.axibianca.model.statistics.Statistics;

public class StatisticsResponse {

    /**
     * The Java field name does not affect deserialization; only the serialized name
     * "statusCounters" is matched.
     */
    @SerializedName(value = "statusCounters")
    Statistics mStatistics;

    public Statistics getStatistics() {
        return mStatistics;
    }

    public void setStatistics(Statistics statistics) {
        this.mStatistics = statistics;
    }
}
