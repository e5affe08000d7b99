package it.pelralix.core.shared

/**
 * Implement the listener for the Appliances download.
 */
interface DownloadAppliancesListener {
    /**
     * Each callback receives the sender, so one listener can tell several downloads apart.
     */
    fun downloadAppliancesProgressMessage(downloadAppliances: DownloadAppliances, message: String)
    fun onCompleted(downloadAppliances: DownloadAppliances)
    fun onFailure(downloadAppliances: DownloadAppliances)
}
