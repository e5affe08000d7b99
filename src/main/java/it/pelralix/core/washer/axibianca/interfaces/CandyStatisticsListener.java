/*
 * Callback pair that reports either the raw JSON result of a statistics request or the error that
 * ended it.
 */
package it.pelralix.core.washer.axibianca.interfaces;

import org.json.JSONObject;

public interface CandyStatisticsListener {

    void onSuccess(JSONObject jsonObject);

    void onFailure(Throwable throwable);
}
