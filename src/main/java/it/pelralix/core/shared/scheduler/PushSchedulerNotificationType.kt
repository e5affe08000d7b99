/*
 * Maps a notification type string to its enum constant, ignoring letter case.
 */
package it.pelralix.core.shared.scheduler

enum class PushSchedulerNotificationType(val value: String) {
    Push("push");

    companion object {
        @JvmStatic
        fun with(value: String): PushSchedulerNotificationType =
            when (value.lowercase()) {
                "push" -> Push
                else -> Push
            }
    }
}
