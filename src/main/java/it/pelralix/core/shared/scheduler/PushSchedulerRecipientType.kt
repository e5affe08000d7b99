/*
 * Maps a recipient type string to its enum constant, ignoring letter case.
 */
package it.pelralix.core.shared.scheduler

enum class PushSchedulerRecipientType(val value: String) {
    None(""), ClientDevice("ClientDevice");

    companion object {
        @JvmStatic
        fun with(value: String): PushSchedulerRecipientType =
            when (value.lowercase()) {
                "clientdevice" -> ClientDevice
                else -> None
            }
    }
}
