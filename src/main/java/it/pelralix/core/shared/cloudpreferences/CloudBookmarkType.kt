/*
 * Lists bookmark kinds with their string values and resolves a string back to its kind.
 */
package it.pelralix.core.shared.cloudpreferences

import java.util.Locale

enum class CloudBookmarkType (val value:String) {
    Unknow(""),
    Favourites("Favourites"),
    Settings("Settings");

    companion object {
        // Case-insensitive lookup; falls back to Unknow when nothing matches
        @JvmStatic
        fun with(value:String): CloudBookmarkType {
            // Scans the constants in declaration order, lowercasing both sides with the default
            // locale before comparing.
            return CloudBookmarkType.values().firstOrNull() {
                it.value.lowercase(Locale.getDefault()) == value.lowercase(Locale.getDefault())
            } ?: Unknow
        }
    }
}
