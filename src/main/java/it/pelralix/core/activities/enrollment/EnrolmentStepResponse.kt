/*
 * Gson target for the steps JSON: one map of string-keyed step arrays each for wifi, ble and nfc,
 * and any of them may be null.
 */
package it.pelralix.core.activities.enrollment

data class EnrolmentStepResponse(
    val wifi: Map<String, Array<EnrolmentStep>>?,
    val ble: Map<String, Array<EnrolmentStep>>?,
    val nfc: Map<String, Array<EnrolmentStep>>?,
)
