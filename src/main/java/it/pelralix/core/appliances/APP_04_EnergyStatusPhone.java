package it.pelralix.core.appliances;

/**
 * Phone variant (chosen by Utility.detectPhone); the screen is the same.
 */
public class APP_04_EnergyStatusPhone extends APP_04_EnergyStatus {
}
