/*
 * Wraps a string map of appliance info and exposes the model, serial number and purchase date
 * ready for display, each recomputed on every read; a missing key reads as an empty string.
 */
package it.pelralix.core.shared.ui.info

import java.text.SimpleDateFormat
import kotlin.text.chunked

class UIInfo(private val infoMap: HashMap<String, String>) {

    val model: String
        get() = get(KEY_MODEL)

    /**
     * The serial is split into groups of four, so a ten-character value such as 1234567890 becomes
     * 1234 5678 90.
     */
    val serialNumber: String
        get() = get(KEY_SERIAL_NUMBER).chunked(4).joinToString(" ")

    val purchaseDate: String
        get() {
            val dateStr = get(KEY_PURCHASE_DATE)
            val inFormat = SimpleDateFormat(DATE_FORMAT_IN)
            // parse throws ParseException when the stored text does not match DATE_FORMAT_IN,
            // which includes the empty string returned for a missing date key.
            val date = inFormat.parse(dateStr)
            val outFormat = SimpleDateFormat(DATE_FORMAT_OUT)
            return outFormat.format(date)
        }

    private fun get(key: String): String = infoMap[key] ?: ""

    companion object {
        private const val KEY_MODEL = "model"
        private const val KEY_SERIAL_NUMBER = "serial"
        private const val KEY_PURCHASE_DATE = "date"
        const val DATE_FORMAT_IN = "yyyyy-mm-dd"
        const val DATE_FORMAT_OUT = "dd/mm/yyyy"


        // Unused
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"
    }
}
