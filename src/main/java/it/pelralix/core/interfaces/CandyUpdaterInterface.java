package it.pelralix.core.interfaces;

import it.pelralix.core.models.appliances.CandyAppliance;
import java.util.ArrayList;

/**
 * Result of the check of the enrolled appliances against the cloud.
 */
public interface CandyUpdaterInterface {
    void onApplianceSynchCheck(ArrayList<CandyAppliance> downloadedAppliances);

    void onCannotCheckApplianceSynch(Throwable error);
}
