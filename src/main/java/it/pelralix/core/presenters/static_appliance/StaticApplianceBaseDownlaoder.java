/*
 * Declares a no-argument start hook that implementations provide.
 */
package it.pelralix.core.presenters.static_appliance;

public interface StaticApplianceBaseDownlaoder {
    void start();
}
