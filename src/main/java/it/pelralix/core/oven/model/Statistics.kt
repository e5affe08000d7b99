/*
 * Keeps a statistics JSON object set by load and reads it two ways: sp-prefixed keys become the
 * appliance's programs paired with their counts, and string values become a comma list of at least
 * 13 entries.
 */
package it.pelralix.core.oven.model

import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.programs.CandyOvenProgram

import org.json.JSONException
import org.json.JSONObject

class Statistics {

    var jsonObject: JSONObject? = null

    fun load(json: String) {
        jsonObject = JSONObject(json)
    }

    fun getMustUsed(appliance: CandyOven): MutableList<StatisticProgram> {
        val statisticsPrograms = mutableListOf<StatisticProgram>()
        (jsonObject ?: return statisticsPrograms).keys().forEach {
            if (it.startsWith("sp")) {
                try {
                    // A key like sp12 gives index 12; a non-numeric suffix or a non-int value
                    // throws, so only that key is skipped.
                    val spIndex = it.removePrefix("sp").toInt()
                    val spCount = jsonObject?.getInt(it) ?: 0
                    appliance.statisticsProgram(spIndex)?.let {
                        statisticsPrograms.add(StatisticProgram(it, spCount))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return statisticsPrograms
    }

    /*
     * Joins the string values with commas, padded with zeros up to 13 entries.
     */
    @Throws(JSONException::class)
    fun getServerString(): String {

        // With nothing loaded, the result is empty rather than thirteen zeros.
        val json = jsonObject ?: return ""

        var resultString = ""
        var validCount = 0

        for (key in json.keys()) {
            if (json.get(key) is String) {
                resultString += if (resultString.isNotEmpty()) ",${json.get(key)}" else json.get(key).toString()
                validCount++
            }
        }

        // With 10 strings, i runs from 10 to 12 and adds three zeros; with 13 or more, the range
        // is empty.
        for(i in validCount .. 12) {
            resultString += if (resultString.isNotEmpty()) ",0" else 0.toString()
        }

        return resultString
    }

    class StatisticProgram(val program: CandyOvenProgram, val count: Int)

}
