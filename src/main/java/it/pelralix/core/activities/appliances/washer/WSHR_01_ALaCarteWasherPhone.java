package it.pelralix.core.activities.appliances.washer;

/**
 * Phone variant (chosen by Utility.detectPhone); the screen is the same.
 */
public class WSHR_01_ALaCarteWasherPhone extends WSHR_01_ALaCarteWasher {
}
