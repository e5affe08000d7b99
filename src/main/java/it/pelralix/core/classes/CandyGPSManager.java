package it.pelralix.core.classes;

/**
 * Location helper of the old home screen (kept there as a field; it asks for nothing yet).
 */
public class CandyGPSManager {
}
