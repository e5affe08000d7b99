package it.pelralix.core.interfaces;

import org.json.JSONArray;

/**
 * Result of the download of the error code list.
 */
public interface CandyErrorDownloadInterface {
    void errorDownloaded(JSONArray errorsResponse);

    void errorDownloaded(String errorResponse);

    void errorNotDownloaded();
}
