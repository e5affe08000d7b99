/*
 * Gson model of one cycle entry; capitalised JSON keys map here, and absent keys keep empty
 * strings.
 */
package it.pelralix.core.washer.axibianca.chatbot

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WMWizardOutputCycleModel : Serializable {
    @SerializedName("Output")
    var output = ""

    @SerializedName("Priority")
    var priority = ""

    @SerializedName("Name")
    var name = ""
}
