/*
 * Callback interface that receives a single Int each time the snap position changes.
 */
package it.pelralix.core.helper

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
