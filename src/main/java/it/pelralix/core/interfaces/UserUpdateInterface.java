package it.pelralix.core.interfaces;

/**
 * Result of the update of the user's profile on the cloud.
 */
public interface UserUpdateInterface {
    void onUserUpdateSuccess();

    void onUserUpdateFail(Throwable error);
}
