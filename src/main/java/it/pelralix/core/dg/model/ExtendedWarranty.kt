/*
 * Gson model of warranty text values, each read from an upper-case JSON key.
 */
package it.pelralix.core.dg.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable, mutable String, so a key missing from the JSON leaves its field null
 * instead of failing the parse, and callers must check each one before use.
 */
data class ExtendedWarranty(
        @SerializedName("HEADER_TITLE") var headerTitle: String?,
        @SerializedName("TITLE") var title: String?,
        @SerializedName("SUBTITLE") var subtitle: String?,
        @SerializedName("TITLE_CARD") var titleCard: String?,
        @SerializedName("WARRANTY_YEAR") var warrantyYear: String?,
        @SerializedName("BUTTON_CARD") var buttonCard: String?,
        @SerializedName("BOTTOM_TEXT") var bottomText: String?,
        @SerializedName("BUTTON_PAGE") var buttonPage: String?,
        @SerializedName("BUTTON_UNDERLINED_PAGE") var buttonUnderlinedPage: String?,
)
