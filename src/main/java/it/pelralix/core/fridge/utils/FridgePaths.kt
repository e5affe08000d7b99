package it.pelralix.core.fridge.utils

/*
 * Property forms of the path and brand helpers in FridgeHelper.kt, as the repositories import
 * them. They live in their own file because a top-level val's getter would clash on the JVM with
 * the get...() functions of FridgeHelper.kt.
 */

val jsonRelativePath: String get() = getJsonRelativePath()
val imagesRelativePath: String get() = getImagesRelativePath()
val fullImagesRelativePath: String get() = getFullImagesRelativePath()
val thumbnailImagesRelativePath: String get() = getThumbnailImagesRelativePath()
val brand: String get() = getBrand()
