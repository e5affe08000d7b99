package it.pelralix.core.activities.appliances.dualtech.washer;

/**
 * Phone variant (chosen by Utility.detectPhone); the screen is the same.
 */
public class WSHR_02_QuickStartWasherDryerDualTechPhone extends WSHR_02_QuickStartWasherDryerDualTech {
}
