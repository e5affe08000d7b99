/*
 * Listener for an update pass: updates found, new programs for an appliance type, and completion
 * with the current appliance list.
 */
package it.pelralix.core.interfaces;

import it.pelralix.core.models.appliances.CandyAppliance;

import java.util.ArrayList;

public interface CandyUpdaterRegisterInterface {

    void onFoundUpdates();
    void onFoundNewPrograms(String applianceType);
    void onCompletedUpdate(ArrayList<CandyAppliance> currentAppliances);

}
