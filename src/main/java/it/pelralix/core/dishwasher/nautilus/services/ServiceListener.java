/*
 * Receives an asynchronous result, or a message with an optional HTTP code, plus a route flag.
 */
package it.pelralix.core.dishwasher.nautilus.services;

public interface ServiceListener<T> {

    void onSuccess(T response, boolean local);

    void onError (String message, Integer code, boolean local);

}
