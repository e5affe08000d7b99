package it.pelralix.core.interfaces;

/**
 * Told when the synced user data or accepted privacy changed.
 */
public interface CandyUserPersonalDataChangedInterface {
    void onDataChanged();

    void onPrivacyChanged();
}
