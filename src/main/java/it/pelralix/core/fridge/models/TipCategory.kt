/*
 * Serializable named group of Tip items with a category image.
 */
package it.pelralix.core.fridge.models

import java.io.Serializable

class TipCategory(
        val name: String,
        val image: String,
        val tipList: List<Tip>)
    : Serializable
