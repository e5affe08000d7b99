/*
 * Callbacks for EnrolmentStepDownloader: parsed steps on success, or failure once retries run out.
 */
package it.pelralix.core.activities.enrollment

interface EnrolmentStepDownloaderInterface {
    fun onSuccess(response: EnrolmentStepResponse)
    fun onFailure()
}
