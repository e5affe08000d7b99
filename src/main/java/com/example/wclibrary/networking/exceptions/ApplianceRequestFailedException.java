/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.example.wclibrary.networking.exceptions;

public class ApplianceRequestFailedException extends Exception {

    public ApplianceRequestFailedException(String message) {
        super(message);
    }
}
