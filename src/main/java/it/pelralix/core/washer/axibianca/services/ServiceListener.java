/*
 * Reports an asynchronous request's result, and whether the local route served it.
 */
package it.pelralix.core.washer.axibianca.services;

import javax.annotation.Nullable;

public interface ServiceListener<T>{
	void onSuccess(T body, boolean isLocalNetwork);

	void onError(@Nullable String message, @Nullable Integer statusCode, boolean isLocalNetwork);
}
