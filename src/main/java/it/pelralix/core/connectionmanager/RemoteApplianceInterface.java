package it.pelralix.core.connectionmanager;

import org.json.JSONObject;

/**
 * Result of reading one enrolled appliance from the cloud.
 */
public interface RemoteApplianceInterface {
    void onApplianceFound(JSONObject applianceJson);

    void onApplianceNotFound(Throwable error);
}
