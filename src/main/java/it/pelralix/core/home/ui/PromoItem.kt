/*
 * Immutable promo card data: text, image URL, action link and the id used in analytics.
 */
package it.pelralix.core.home.ui

data class PromoItem(
        val title: String,
        val desc: String,
        val imageUrl: String,
        val actionLink: String,
        val id: String
)
