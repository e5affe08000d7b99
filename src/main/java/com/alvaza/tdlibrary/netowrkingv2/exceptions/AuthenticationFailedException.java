/*
 * Checked exception carrying a message when authentication fails.
 */
package com.alvaza.tdlibrary.netowrkingv2.exceptions;

public class AuthenticationFailedException extends Exception {

    public AuthenticationFailedException(String message) {
        super(message);
    }
}
