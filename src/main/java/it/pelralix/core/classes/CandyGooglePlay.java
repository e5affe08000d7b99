package it.pelralix.core.classes;

/**
 * Google Play services check of the old home screen (kept there as a field).
 */
public class CandyGooglePlay {
}
