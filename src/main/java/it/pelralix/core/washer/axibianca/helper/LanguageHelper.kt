/*
 * Converts between language tags and integer codes for each interface type, using a JSON list read
 * from the app's assets the first time the object is used. Every lookup scans that in-memory list.
 * A missing or malformed asset leaves it empty, and each conversion then returns its default.
 * languageToInt matches the interface type exactly and case-sensitively, while the other lookups
 * use the two-way prefix match below.
 */
package it.pelralix.core.washer.axibianca.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.pelralix.core.CandyApplication
import java.util.Locale

internal object LanguageHelper {
    private const val fileName = "language_mapping/languages.json"

    private val languages = readFile()

    // Any failure while reading or parsing the asset yields an empty mapping
    private fun readFile(): List<InterfaceLanguages> {
        return try {
            val context = CandyApplication.getAppContext()
            val assetManager = context.assets
            val inputStream = assetManager.open(fileName)
            val json = inputStream.bufferedReader().use { it.readText() }

            // TypeToken keeps the generic List type, so Gson builds InterfaceLanguages elements
            // instead of untyped maps.
            val listType = object : TypeToken<List<InterfaceLanguages>>() {}.type
            Gson().fromJson(json, listType)
        } catch (e: Exception) { emptyList() }
    }

    @JvmStatic
    fun languageToInt(language: String, interfaceType: String) : Int {
        // Empty input short-circuits to code 1, the same default returned when no interface or
        // language matches.
        if (language.isEmpty() || interfaceType.isEmpty()) return 1

        val index = languages.firstOrNull { it.interfaceType == interfaceType }
        return index?.languages?.firstOrNull { it.language == language }?.value
            ?: 1
    }


    @JvmStatic
    fun intToLanguage(code: Int, interfaceType: String) : String {
        // Without an interface type the result is the English tag "en", which is also the fallback
        // for an unknown code.
        if (interfaceType.isEmpty())
            return Locale.ENGLISH.language

        val index = languages.firstOrNull { matchInterfaceType(it.interfaceType, interfaceType) }
        return index?.languages?.firstOrNull {it.value == code}?.language
            ?: Locale.ENGLISH.language
    }

    @JvmStatic
    fun isLanguageSupported(code: Int, interfaceType : String) : Boolean {
        val index = languages.firstOrNull {
            matchInterfaceType(it.interfaceType, interfaceType)
        }

        // Gives false both when no interface type matches and when one matches but does not list
        // the code.
        return index?.languages?.any { it.value == code } ?: false
    }

    @JvmStatic
    fun isLanguageSupported(language: String, interfaceType : String) : Boolean {
        val index = languages.firstOrNull {
            matchInterfaceType(it.interfaceType, interfaceType)
        }
        // Comparing with true turns a null chain, meaning no matching interface, into false.
        return index?.languages?.any { it.language == language } == true
    }

    // Case-insensitive prefix match in either direction
    private fun matchInterfaceType(fromJson: String, toMatch: String) : Boolean {
        // Whichever string is shorter only needs to be a prefix of the other, ignoring case, so
        // "ABC" matches "abc-2" in both argument orders. An empty toMatch is a prefix of
        // everything and so selects the first entry in the list.
        return fromJson.startsWith(toMatch, true) || toMatch.startsWith(fromJson, true)
    }

    private data class InterfaceLanguages(
        val interfaceType: String,
        val languages: List<Language>
    )

    private data class Language(
        val language: String,
        val value: Int
    )

}
