/*
 * Holds one row of the duration table as parsed by Gson. programType, programCode, steamType and
 * dryType decide whether the row matches. The option, steam, dry and spin fields hold duration
 * entries, where a leading "+" or "-" shifts the time and a bare number replaces it. An empty
 * string means no adjustment.
 */
package it.pelralix.core.washer.axibianca.helper

import it.pelralix.core.shared.extentions.Codable

internal class RemainingTime : Codable {
    var programType: String = ""
    var programCode: String = ""
    var steamType: String = ""
    var dryType: String = ""
    var prewash: String = ""
    var extraDose: String =""
    var hygiene: String = ""
    var anticrease: String = ""
    var goodNight: String = ""
    var extraRinse1: String = ""
    var extraRinse2: String = ""
    var extraRinse3: String = ""
    var aquaplus: String = ""
    var zoom: String = ""
    var spin0: String = ""
    var steam1: String = ""
    var steam2: String = ""
    var steam3: String = ""
    var steam5: String = ""
    var dryWool: String = ""
    var dryProntoStiro: String = ""
    var dryProntoArmadio: String = ""
    var extraDry: String = ""
    var dry120Min: String = ""
    var dry90Min: String = ""
    var dry60Min: String = ""
    var dry30Min: String = ""
}
