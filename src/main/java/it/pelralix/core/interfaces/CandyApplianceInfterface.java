package it.pelralix.core.interfaces;

import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.models.appliances.CandyAppliance;

/**
 * Host of the appliance shelf, told of a tapped appliance.
 */
public interface CandyApplianceInfterface {
    void onClickedAppliance(String type, CandyAppliance model, CandyApplianceView source, boolean shouldUpdateShelf);
}
