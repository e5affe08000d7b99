/*
 * Plain checked exception with a message and no cause or extra fields.
 */
package com.example.wclibrary.networking.exceptions;

public class AuthenticationFailedException extends Exception {

    public AuthenticationFailedException(String message) {
        super(message);
    }
}
