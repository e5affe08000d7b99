package it.pelralix.core.connectionmanager;

import it.pelralix.core.models.appliances.CandyAppliance;
import org.json.JSONObject;

/**
 * Result of the cloud calls that look up, create or update an enrolled appliance.
 */
public interface ApplianceCreationInterface {
    void onApplianceExistanceSuccess(CandyAppliance appliance);

    void onApplianceExistanceFail(Throwable error, JSONObject errorResponse);

    void onApplianceCreationSuccess(CandyAppliance appliance);

    void onApplianceCreationFailure(Throwable error, JSONObject errorResponse);

    void onApplianceUpdateSuccess(CandyAppliance appliance);

    void onApplianceUpdateFail(Throwable error, JSONObject errorResponse);
}
