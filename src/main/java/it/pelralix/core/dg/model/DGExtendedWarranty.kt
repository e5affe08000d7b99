/*
 * Gson model that reads the nested warranty object from the JSON key EXTENDED_WARRANTY.
 */
package it.pelralix.core.dg.model

import com.google.gson.annotations.SerializedName

data class DGExtendedWarranty (
        @SerializedName ("EXTENDED_WARRANTY") val payload: ExtendedWarranty,
)
