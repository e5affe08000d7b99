/*
 * Pairs an adjusted duration with a flag that ends further adjustment.
 */
package it.pelralix.core.washer.axibianca.helper

internal class NewTimeResult(val time: Int, val stop: Boolean)
