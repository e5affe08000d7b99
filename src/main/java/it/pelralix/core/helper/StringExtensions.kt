/*
 * Returns true on the first exact equality match, and false when nothing matches or no arguments
 * are given.
 */
package it.pelralix.core.helper

fun String.equalsAny(vararg strings: String): Boolean {
    strings.forEach {
        if (it == this)
            return true
    }
    return false
}
