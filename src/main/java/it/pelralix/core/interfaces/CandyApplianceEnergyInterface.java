package it.pelralix.core.interfaces;

/**
 * Listener of an appliance's energy level.
 */
public interface CandyApplianceEnergyInterface {
    void onEnergyLevelChanged(String type, String uid, int energyLevel);
}
