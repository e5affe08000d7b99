/*
 * Pairs an adapter position with its view's x so the nearest item can be chosen.
 */
package it.pelralix.core.home.ui.promo

internal data class Item(val position: Int, val x: Int) {

}
