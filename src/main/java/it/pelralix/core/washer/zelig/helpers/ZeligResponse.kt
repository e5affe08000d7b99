/*
 * Holds a decoded result with string codes. Success requires resultCode to be exactly "0", so the
 * default empty code counts as failure.
 */
package it.pelralix.core.washer.zelig.helpers

import it.pelralix.core.shared.extentions.Codable
import it.pelralix.core.shared.extentions.localized

class ZeligResponse : Codable {

    var resultCode: String = ""
    var errorCode: String = ""
    var errorDescription: String = ""

    fun userMassage(): String {
        // Seven known error codes map to localization keys; any other code, such as "1006",
        // returns errorDescription as received.
        return when (this.errorCode) {
            "1004" -> "CNY_ZELIG_ERROR_1004".localized()
            "1005" -> "CNY_ZELIG_ERROR_1005".localized()
            "1009" -> "CNY_ZELIG_ERROR_1009".localized()
            "1010" -> "CNY_ZELIG_ERROR_1010".localized()
            "1018" -> "CNY_ZELIG_ERROR_1018".localized()
            "1019" -> "CNY_ZELIG_ERROR_1019".localized()
            "1020" -> "CNY_ZELIG_ERROR_1020".localized()
            else -> this.errorDescription ?: "An error Occurred"
        }
    }

    fun success(): Boolean = resultCode == "0"
}
