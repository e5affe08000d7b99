package it.pelralix.core.interfaces;

import org.json.JSONObject;

/**
 * Result of the LAN presence check of an appliance.
 */
public interface CandyApplianceCheckPresenceInterface {
    void onApplianceIsPresent();

    void onApplianceIsPresent(JSONObject response);

    void onApplianceIsNotPresent();
}
