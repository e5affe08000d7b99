package it.pelralix.core.activities.appliances.dualtech.washer;

/**
 * Phone variant (chosen by Utility.detectPhone); the screen is the same.
 */
public class WSHR_00_ShowSelectedWasherDualTechPhone extends WSHR_00_ShowSelectedWasherDualTech {
}
