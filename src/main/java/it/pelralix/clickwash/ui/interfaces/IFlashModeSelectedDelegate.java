package it.pelralix.clickwash.ui.interfaces;

/**
 * Host receives the flash mode chosen, as a string value.
 */
public interface IFlashModeSelectedDelegate {
    /**
     * Method to dispatch a flash mode type event.
     */
    void onFlashModeSelected(String flashMode);
}
