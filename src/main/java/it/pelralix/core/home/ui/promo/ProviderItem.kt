package it.pelralix.core.home.ui.promo

/**
 * A provider card listed by the promo content: its id (to download the card) and title.
 */
data class ProviderItem(val id: String, val title: String)
