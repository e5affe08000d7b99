package it.pelralix.core.interfaces;

import it.pelralix.core.models.appliances.CandyAppliance;

/**
 * Host of the energy shelf, told of a tapped appliance.
 */
public interface CandyApplianceSelectedEnergyInterface {
    void onClickedEnergyAppliance(CandyAppliance model);
}
