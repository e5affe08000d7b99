package it.pelralix.core.connectionmanager;

import org.json.JSONObject;

/**
 * Result of the validation of an appliance code (serial) by the cloud.
 */
public interface ApplianceValidationInterface {
    void onValidationSuccess(String model, String type, JSONObject response, String interfaceType, String brand, String connectivity);

    void onValidationFailure(Throwable error, JSONObject errorResponse);
}
