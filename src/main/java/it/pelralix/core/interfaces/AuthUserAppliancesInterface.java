package it.pelralix.core.interfaces;

import it.pelralix.core.models.appliances.CandyAppliance;
import java.util.ArrayList;

/**
 * Result of the download of the user's enrolled appliances.
 */
public interface AuthUserAppliancesInterface {
    void onEnrolledApplianceDownloaded(CandyAppliance appliance);

    void onEnrolledAppliancesDownloaded(ArrayList<CandyAppliance> downloadedAppliances);

    void onEnrolledAppliancesNotDownloaded();
}
