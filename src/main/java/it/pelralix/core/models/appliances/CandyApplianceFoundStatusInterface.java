package it.pelralix.core.models.appliances;

/**
 * Delegate told when the appliance's found status (CandyAppliance.APPLIANCE_STATUS_*) changes.
 */
public interface CandyApplianceFoundStatusInterface {
    void onStatusApplianceChanged(String applianceStatus);
}
