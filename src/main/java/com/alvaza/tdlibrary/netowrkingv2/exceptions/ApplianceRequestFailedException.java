/*
 * Checked exception carrying a message when an appliance request fails.
 */
package com.alvaza.tdlibrary.netowrkingv2.exceptions;

public class ApplianceRequestFailedException extends Exception {

    public ApplianceRequestFailedException(String message) {
        super(message);
    }
}
