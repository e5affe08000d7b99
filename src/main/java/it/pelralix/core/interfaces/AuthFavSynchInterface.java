package it.pelralix.core.interfaces;

/**
 * Result of the upload of local favourites to the cloud.
 */
public interface AuthFavSynchInterface {
    void onLocalDataUloaded(String remoteTs, String candyApplianceType);

    void onLocalDataUloadedFailed(String candyApplianceType);
}
