/*
 * Names who a push schedule targets; `with` ignores case and falls back to User for unrecognised
 * text.
 */
package it.pelralix.core.shared.scheduler

enum class PushSchedulerTargetType(val value: String) {
    User("User"),
    Appliance("Appliance");

    companion object {
        @JvmStatic
        fun with(value: String): PushSchedulerTargetType {
            return when (value.lowercase()) {
                "user" -> User
                "appliance" -> Appliance
                else -> User
            }
        }
    }
}
