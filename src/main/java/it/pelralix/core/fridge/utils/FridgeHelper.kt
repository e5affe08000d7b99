/*
 * Builds file-system paths for fridge content; each piece ends with the separator, so they join
 * directly, e.g. getRootFolder(FRIDGE_DIRECTORY, x) + getJsonRelativePath() gives
 * filesDir/fridge/x/json/.
 */
package it.pelralix.core.fridge.utils

import it.pelralix.core.CandyApplication

import java.io.File

val FRIDGE_DIRECTORY = "fridge"

fun getRootFolder(firstLevelDirectoryName: String, secondLevelDirectoryName: String): String {
    return CandyApplication.getAppContext().filesDir.absolutePath + File.separator + firstLevelDirectoryName + File.separator + secondLevelDirectoryName + File.separator
}

fun getJsonRelativePath(): String =  "json" + File.separator
fun getImagesRelativePath(): String =  "images" + File.separator
fun getFullImagesRelativePath(): String =  "full" + File.separator
fun getThumbnailImagesRelativePath(): String =  "thumbs" + File.separator
/**
 * Picks one of two brand strings, based on the app context.
 */
fun getBrand(): String = if (CandyApplication.isCandy(CandyApplication.getAppContext())) "candy" else "hoover"
