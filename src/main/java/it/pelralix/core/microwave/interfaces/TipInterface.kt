/*
 * Serializable tip entry: title, description, and an optional image file or demo image name.
 */
package it.pelralix.core.microwave.interfaces

import java.io.File
import java.io.Serializable

interface TipInterface: Serializable {
    fun getTitle(): String
    fun getDescription(): String
    fun getImageFile(): File?
    fun getDemoImageName():String?
}
