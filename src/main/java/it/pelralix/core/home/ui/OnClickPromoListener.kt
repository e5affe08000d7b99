/*
 * Callback that receives the PromoItem the user clicked.
 */
package it.pelralix.core.home.ui

interface OnClickPromoListener {
    fun onClickPromo(item: PromoItem)
}
