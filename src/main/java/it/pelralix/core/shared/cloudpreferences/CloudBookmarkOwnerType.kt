/*
 * Enum constants each carry their string form, and a static lookup turns strings back into
 * constants.
 */
package it.pelralix.core.shared.cloudpreferences

import kotlin.jvm.JvmStatic

enum class
CloudBookmarkOwnerType(val value: String) {
    Unknow(""),
    User("User"),
    Appliance("Appliance");
    companion object {
        // Case-insensitive lookup; falls back to Unknow when nothing matches
        @JvmStatic
        fun with(value: String): CloudBookmarkOwnerType {
            // Both sides are lowercased, so "USER" and "user" both yield User.
            return CloudBookmarkOwnerType.values().firstOrNull {it.value.lowercase() == value.lowercase()} ?:
                return Unknow
        }
    }
}
