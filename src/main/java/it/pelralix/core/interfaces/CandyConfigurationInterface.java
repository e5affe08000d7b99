package it.pelralix.core.interfaces;

/**
 * Result of sending the Wi-Fi configuration to the appliance.
 */
public interface CandyConfigurationInterface {
    void onConfigurationSuccessful(String data);

    void onConfigurationFailure(Throwable error);
}
