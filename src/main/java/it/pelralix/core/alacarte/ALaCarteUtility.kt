/*
 * Resolves an icon resource for a key by finding the key's position in one list and reading the
 * icon name at that position in a parallel list.
 */
package it.pelralix.core.alacarte

import android.content.Context

import it.pelralix.core.classes.utilities.CandyUIUtility

class ALaCarteUtility {

    companion object {

        fun getIcon(key: String, icons: List<String>?, keys: List<String>?, context: Context) : Int {

            // Returns -1 for null or empty icons, for null keys, or when the key is not found.
            if (icons == null) return -1
            if (icons.isEmpty()) return -1

            val index = getIndex(key, keys)
            if (index >= 0) {
                val iconName = icons[index]
                return CandyUIUtility.getResourceIdWithString(iconName, context, "")
            }

            return -1
        }

        private fun getIndex(key: String, keys: List<String>?): Int {
            if (keys == null) return -1

            for(i in keys.indices) {
                // When keys repeat, the first match wins.
                if (keys[i] == key) return i
            }
            return -1
        }


    }

}
