package it.pelralix.core.activities.appliances.washer;

/**
 * Phone variant (chosen by Utility.detectPhone); the screen is the same.
 */
public class WSHR_00_ShowSelectedWasherPhone extends WSHR_00_ShowSelectedWasher {
}
