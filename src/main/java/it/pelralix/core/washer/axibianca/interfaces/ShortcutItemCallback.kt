/*
 * Interface with a single no-argument callback method.
 */
package it.pelralix.core.washer.axibianca.interfaces

interface ShortcutItemCallback {
    fun callback()
}
