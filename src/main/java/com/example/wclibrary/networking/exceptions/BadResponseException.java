/*
 * Checked exception whose one constructor takes the message text but no cause.
 */
package com.example.wclibrary.networking.exceptions;

public class BadResponseException extends Exception {

    public BadResponseException(String message) {
        super(message);
    }
}
