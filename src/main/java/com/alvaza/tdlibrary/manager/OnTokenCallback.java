/*
 * Callbacks for auth token validity, refresh and retrieval, plus chatbot typing.
 */
package com.alvaza.tdlibrary.manager;

public interface OnTokenCallback {
    boolean isAuthTokenValid();

    void refreshToken();

    String getToken();

    boolean isSalesForce();

    void chatbotDidType(boolean didType);
}
