/*
 * Gson model mapping the dg_enrollment_date key to a string, kept as raw text with no date
 * parsing.
 */
package it.pelralix.core.dg.model

import com.google.gson.annotations.SerializedName

data class DGSettings (
        @SerializedName("dg_enrollment_date") var dgEnrollmentDate: String
)
