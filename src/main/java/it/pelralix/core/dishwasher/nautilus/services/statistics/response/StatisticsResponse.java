/*
 * Holds the statistics that Gson reads from the JSON field statusCounters and exposes them through
 * a plain getter and setter.
 */
package it.pelralix.core.dishwasher.nautilus.services.statistics.response;

import com.google.gson.annotations.SerializedName;

import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;

public class StatisticsResponse {

    @SerializedName("statusCounters")
    Statistics mStatistics;

    public Statistics getStatistics() {
        return mStatistics;
    }

    public void setStatistics(Statistics statistics) {
        mStatistics = statistics;
    }
}
