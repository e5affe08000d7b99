/*
 * Callback that receives either the JSONObject result or the Throwable behind a failure.
 */
package it.pelralix.core.dishwasher.nautilus.interfaces;

import org.json.JSONObject;

public interface CandyStatisticsListener {
    void onSuccess(JSONObject jsonObject);

    void onFailure(Throwable throwable);

}
